/*
 * Binds each topic's username and content as text and loads only the first entry of its pic list
 * with Glide.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;

import java.util.List;

/**
 * A topic list: who wrote it, the text and the first picture per row.
 */
public class SportTopicAdapter extends BaseListAdapter<SportTopicListBean.DataBean> {

    public SportTopicAdapter(Context context, List<SportTopicListBean.DataBean> list) {
        super(context, list, R.layout.item_sport_topic);
    }

    @Override
    protected void bindView(View row, SportTopicListBean.DataBean bean, int position) {
        setText(row, R.id.tv_name, bean.username);
        setText(row, R.id.tv_content, bean.content);
        // Needs at least one url in pic. An empty list throws IndexOutOfBoundsException, and a
        // null list throws NullPointerException.
        loadImage(row, R.id.iv_pic, bean.pic.get(0));
    }
}
