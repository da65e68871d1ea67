/*
 * Uses the same row layout as SportNewsAdapter but reads SportNewsBean2's capitalised Title and
 * ImageUrl fields, so both news lists look alike while their JSON differs. WebViewUrl is not read
 * here.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportNewsBean2;

import java.util.List;

/**
 * The recommended list on the Home tab: picture and title per row.
 */
public class SportNewsAdapter2 extends BaseListAdapter<SportNewsBean2.ContentBean> {

    public SportNewsAdapter2(Context context, List<SportNewsBean2.ContentBean> list) {
        super(context, list, R.layout.item_sport_news);
    }

    @Override
    protected void bindView(View row, SportNewsBean2.ContentBean bean, int position) {
        setText(row, R.id.tv_title, bean.Title);
        loadImage(row, R.id.iv_pic, bean.ImageUrl);
    }
}
