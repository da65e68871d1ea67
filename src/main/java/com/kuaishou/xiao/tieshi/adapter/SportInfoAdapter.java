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
import com.kuaishou.xiao.tieshi.bean.SportInfoBean;

import java.util.List;

/**
 * The article lists (SportInfoActivity): picture and title per row.
 */
public class SportInfoAdapter extends BaseAdapter {

    private Context mContext;

    private List<SportInfoBean.DataBean.RowsBean> mList;

    public SportInfoAdapter(Context context, List<SportInfoBean.DataBean.RowsBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_info, parent, false);
        }
        SportInfoBean.DataBean.RowsBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.title);
        Glide.with(mContext).load(bean.imgUrl).into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
