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
import com.kuaishou.xiao.tieshi.bean.SportVideoBean;

import java.util.List;

/**
 * The Videos tab list: picture and title per row.
 */
public class SportVideoAdapter extends BaseAdapter {

    private Context mContext;

    private List<SportVideoBean.DataBean> mList;

    public SportVideoAdapter(Context context, List<SportVideoBean.DataBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_video, parent, false);
        }
        SportVideoBean.DataBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.title);
        Glide.with(mContext).load(bean.imgUrl).into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
