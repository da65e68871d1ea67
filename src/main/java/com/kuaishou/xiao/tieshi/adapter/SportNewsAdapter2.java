package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportNewsBean2;

import java.util.List;

/**
 * The recommended list on the Home tab: picture and title per row.
 */
public class SportNewsAdapter2 extends BaseAdapter {

    private Context mContext;

    private List<SportNewsBean2.ContentBean> mList;

    public SportNewsAdapter2(Context context, List<SportNewsBean2.ContentBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_news, parent, false);
        }
        SportNewsBean2.ContentBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.Title);
        Glide.with(mContext).load(bean.ImageUrl).into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
