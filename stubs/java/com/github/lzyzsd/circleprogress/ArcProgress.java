/*
 * Stands in for ArcProgress of the circleprogress library (com.github.lzyzsd:circleprogress), which
 * no registry serves. Only what our code calls: inflation from XML, setProgress, setBottomText.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open ring (270°) filled in proportion to the progress 0..100, the percentage in the middle
 * and a line of text in the gap at the bottom.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;

    private int mProgress = 0;
    private String mBottomText = "";
    private Paint mArcPaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();
    private float mDensity;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(12 * mDensity);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#212121"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setBottomText(String bottomText) {
        mBottomText = bottomText;
        invalidate();
    }

    public String getBottomText() {
        return mBottomText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mArcPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float start = 270 - ARC_ANGLE / 2;
        mArcPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(mRect, start, ARC_ANGLE, false, mArcPaint);
        mArcPaint.setColor(Color.parseColor("#FF9800"));
        canvas.drawArc(mRect, start, ARC_ANGLE * mProgress / 100, false, mArcPaint);

        mTextPaint.setTextSize(40 * mDensity);
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f + 14 * mDensity, mTextPaint);
        mTextPaint.setTextSize(14 * mDensity);
        canvas.drawText(mBottomText, getWidth() / 2f, getHeight() - 8 * mDensity, mTextPaint);
    }
}
