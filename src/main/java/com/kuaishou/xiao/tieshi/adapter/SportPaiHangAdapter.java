/*
 * Fills item_sport_paihang rows for the ranking. The nickname and money strings go in unchanged,
 * and Glide loads the avatar into iv_head.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportPaiHangBean;

import java.util.List;

/**
 * The weekly ranking: place (the list is in rank order), avatar, name and earnings per row.
 */
public class SportPaiHangAdapter extends BaseListAdapter<SportPaiHangBean.DataBean.ListBean> {

    public SportPaiHangAdapter(Context context, List<SportPaiHangBean.DataBean.ListBean> list) {
        super(context, list, R.layout.item_sport_paihang);
    }

    @Override
    protected void bindView(View row, SportPaiHangBean.DataBean.ListBean bean, int position) {
        // The rank comes from the row position, not the data: position 0 shows "1". The list must
        // therefore stay in rank order.
        setText(row, R.id.tv_rank, String.valueOf(position + 1));
        setText(row, R.id.tv_name, bean.nickname);
        setText(row, R.id.tv_money, bean.money);
        loadImage(row, R.id.iv_head, bean.avatar);
    }
}
