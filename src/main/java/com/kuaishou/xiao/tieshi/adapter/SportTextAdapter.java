/*
 * Shows text only: each comment's username and content go into tv_name and tv_content of
 * item_sport_text, and no picture is loaded. The position argument is unused.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;

import java.util.List;

/**
 * The comments under a topic: name and text per row.
 */
public class SportTextAdapter extends BaseListAdapter<SportTopicListBean.DataBean.ItemsBean> {

    public SportTextAdapter(Context context, List<SportTopicListBean.DataBean.ItemsBean> list) {
        super(context, list, R.layout.item_sport_text);
    }

    @Override
    protected void bindView(View row, SportTopicListBean.DataBean.ItemsBean bean, int position) {
        setText(row, R.id.tv_name, bean.username);
        setText(row, R.id.tv_content, bean.content);
    }
}
