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
import com.kuaishou.xiao.tieshi.bean.SportPaiHangBean;

import java.util.List;

/**
 * The weekly ranking: place (the list is in rank order), avatar, name and earnings per row.
 */
public class SportPaiHangAdapter extends BaseAdapter {

    private Context mContext;

    private List<SportPaiHangBean.DataBean.ListBean> mList;

    public SportPaiHangAdapter(Context context, List<SportPaiHangBean.DataBean.ListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_paihang, parent, false);
        }
        SportPaiHangBean.DataBean.ListBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.nickname);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.money);
        Glide.with(mContext).load(bean.avatar).into((ImageView) convertView.findViewById(R.id.iv_head));
        return convertView;
    }
}
