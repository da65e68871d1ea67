/*
 * Fills item_sport_news rows from SportNewsListBean entries: the title goes into tv_title, and
 * Glide loads the pic url into iv_pic. The h5Url field is not read here.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportNewsListBean;

import java.util.List;

/**
 * The news lists behind Home tiles 1 to 4: picture and title per row.
 */
public class SportNewsAdapter extends BaseListAdapter<SportNewsListBean.DataBean> {

    public SportNewsAdapter(Context context, List<SportNewsListBean.DataBean> list) {
        super(context, list, R.layout.item_sport_news);
    }

    @Override
    protected void bindView(View row, SportNewsListBean.DataBean bean, int position) {
        setText(row, R.id.tv_title, bean.title);
        loadImage(row, R.id.iv_pic, bean.pic);
    }
}
