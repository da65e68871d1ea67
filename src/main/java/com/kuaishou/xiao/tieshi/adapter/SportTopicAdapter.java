package com.kuaishou.xiao.tieshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;

import java.util.List;

/**
 * A topic list: who wrote it, the text and the first picture per row.
 */
public class SportTopicAdapter extends BaseAdapter {

    private Context mContext;

    private List<SportTopicListBean.DataBean> mList;

    public SportTopicAdapter(Context context, List<SportTopicListBean.DataBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_topic, parent, false);
        }
        SportTopicListBean.DataBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.username);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.content);
        Glide.with(mContext).load(bean.pic.get(0)).into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
