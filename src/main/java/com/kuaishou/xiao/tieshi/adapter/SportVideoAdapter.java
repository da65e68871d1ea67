/*
 * Binds Videos tab rows into item_sport_video: the title as text and the imgUrl picture through
 * Glide. videoSource is not read here.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportVideoBean;

import java.util.List;

/**
 * The Videos tab list: picture and title per row.
 */
public class SportVideoAdapter extends BaseListAdapter<SportVideoBean.DataBean> {

    public SportVideoAdapter(Context context, List<SportVideoBean.DataBean> list) {
        super(context, list, R.layout.item_sport_video);
    }

    @Override
    protected void bindView(View row, SportVideoBean.DataBean bean, int position) {
        setText(row, R.id.tv_title, bean.title);
        loadImage(row, R.id.iv_pic, bean.imgUrl);
    }
}
