/*
 * Binds each SportInfoBean row into item_sport_info: the title as text and the imgUrl picture
 * loaded by Glide. The row's id is not read here.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportInfoBean;

import java.util.List;

/**
 * The article lists (SportInfoActivity): picture and title per row.
 */
public class SportInfoAdapter extends BaseListAdapter<SportInfoBean.DataBean.RowsBean> {

    public SportInfoAdapter(Context context, List<SportInfoBean.DataBean.RowsBean> list) {
        super(context, list, R.layout.item_sport_info);
    }

    @Override
    protected void bindView(View row, SportInfoBean.DataBean.RowsBean bean, int position) {
        setText(row, R.id.tv_title, bean.title);
        loadImage(row, R.id.iv_pic, bean.imgUrl);
    }
}
