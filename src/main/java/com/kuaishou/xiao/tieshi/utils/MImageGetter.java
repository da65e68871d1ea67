/*
 * Html.fromHtml asks getDrawable for each image while it builds the text and keeps the returned
 * holder inside that text. Because that same holder object is filled later, setting the TextView's
 * current text again shows the picture without parsing the HTML again.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Pictures of HTML shown in a TextView: each <img> gets an empty holder at once; Glide loads the
 * picture into it and the text is set again so the TextView makes room for it.
 */
public class MImageGetter implements Html.ImageGetter {

    private TextView mTextView;

    private Context mContext;

    public MImageGetter(TextView textView, Context context) {
        mTextView = textView;
        mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(mContext).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                holder.addLevel(1, 1, new BitmapDrawable(mContext.getResources(), resource));
                // The bounds take the bitmap's own pixel size, for example 640 by 480, with no
                // scaling to the TextView's width.
                holder.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                // Level 1 falls in the range 1 to 1 just added, so the holder switches from
                // drawing nothing to drawing the bitmap.
                holder.setLevel(1);
                mTextView.setText(mTextView.getText());
            }
        });
        return holder;
    }
}
