/*
 * Adds nothing to SportInfoAdapter and uses the same layout and bindings, so any change there
 * changes these rows too.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;

import com.kuaishou.xiao.tieshi.bean.SportInfoBean;

import java.util.List;

/**
 * The video lists (SportVideoInfoActivity): the same rows as the article lists.
 */
public class SportInfoVideoAdapter extends SportInfoAdapter {

    public SportInfoVideoAdapter(Context context, List<SportInfoBean.DataBean.RowsBean> list) {
        super(context, list);
    }
}
