/*
 * Keeps the list reference it is given, so counts and rows follow later changes to that list once
 * the ListView is told to refresh. getView reuses a recycled row when one arrives and inflates a
 * new one only otherwise, then passes the row, item and position to bindView. The setText and
 * loadImage helpers look up a view by id inside that row.
 */
package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A ListView adapter over the list it is given: each row inflates one layout and the subclass
 * fills it.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;

    private List<T> mList;

    private int mLayoutId;

    protected BaseListAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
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
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows an earlier item, so bindView must set every view the row
        // uses.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        bindView(convertView, mList.get(position), position);
        return convertView;
    }

    protected abstract void bindView(View row, T bean, int position);

    protected void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    protected void loadImage(View row, int id, String url) {
        Glide.with(mContext).load(url).into((ImageView) row.findViewById(id));
    }
}
