package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;

import java.util.List;

/**
 * The comments under a topic: name and text per row.
 */
public class SportTextAdapter extends BaseAdapter {

    private Context mContext;

    private List<SportTopicListBean.DataBean.ItemsBean> mList;

    public SportTextAdapter(Context context, List<SportTopicListBean.DataBean.ItemsBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_text, parent, false);
        }
        SportTopicListBean.DataBean.ItemsBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.username);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.content);
        return convertView;
    }
}
