/*
 * Draws a horizontal ruler and lets the user drag or fling it to pick a value to one decimal. All
 * values are kept as whole tenths, and mOffset alone holds the position. Dragging moves it through
 * moveTo, a fling feeds it through the Scroller in computeScroll, and snap lines it up with the
 * current tenth when the motion ends. moveTo clamps the offset and tells the listener only when
 * the rounded tenth changes. onDraw derives every tick's x from the offset.
 */
package com.kuaishou.xiao.tieshi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Horizontal ruler from min to max with a tick every 0.1 and a number on every whole value. The
 * mark in the middle stays put; dragging or flinging moves the ticks under it.
 */
public class DecimalScaleRulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /** Gap between two 0.1 ticks before the factor is applied, in dp. */
    private static final float BASE_GAP_DP = 8;

    /**
     * Limits in tenths, so 5.5 is stored as 55 and tick counting stays in integers.
     */
    private int mMinTenths;
    private int mMaxTenths;
    /** Current value in tenths, the one last reported. */
    private int mValueTenths;
    /** Distance in px from the minimum to the point under the mark. */
    private float mOffset;
    /**
     * Pixels between two adjacent tenths: 8 dp times density times factor, for example 24 px at
     * density 3 with factor 1.
     */
    private float mTickGap;
    /**
     * X of the previous touch event, so each move adds only the change since then.
     */
    private float mLastX;
    private float mDensity;

    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mMarkPaint;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinFlingVelocity;
    private OnValueChangeListener mListener;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#9E9E9E"));
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#616161"));
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMarkPaint.setColor(Color.parseColor("#FF9800"));
        mMarkPaint.setStrokeWidth(3 * mDensity);
        mScroller = new Scroller(context);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // Starts at 0 on a 0 to 100 ruler until a caller sets its own range.
        initViewParam(0, 0, 100, 1);
    }

    /**
     * Puts value under the mark on a ruler from min to max. factor multiplies the gap between two
     * ticks (1 = 8dp for each 0.1).
     */
    public void initViewParam(float value, float min, float max, int factor) {
        // Rounding keeps only tenths: 62.37 becomes 624.
        mMinTenths = Math.round(min * 10);
        mMaxTenths = Math.round(max * 10);
        mValueTenths = Math.round(value * 10);
        mTickGap = BASE_GAP_DP * mDensity * factor;
        // Example: value 60, min 0 and a 24 px gap give an offset of 600 * 24 = 14400 px.
        mOffset = (mValueTenths - mMinTenths) * mTickGap;
        // The listener is not told about this value; only moveTo reports changes.
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            // One tracker per gesture: it is obtained on the first event and recycled on up or
            // cancel.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling at once, so the ruler halts under the finger.
                mScroller.forceFinished(true);
                mLastX = event.getX();
                // Keep a ScrollView around us from taking the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger to the left brings bigger values under the mark.
                moveTo(mOffset + mLastX - event.getX());
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // Pixels per second; positive when the finger moves right.
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // The fling runs along the offset axis, so the velocity's sign is flipped, and its
                // bounds are the same 0 to full length that moveTo clamps to; a slower release
                // just snaps to the nearest tenth.
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // A third of the finger's speed keeps flings short.
                    mScroller.fling((int) mOffset, 0, -velocity / 3, 0,
                            0, (int) ((mMaxTenths - mMinTenths) * mTickGap), 0, 0);
                    // computeScroll then reads the Scroller's position on each frame.
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame goes through moveTo, so the listener hears the value whenever it changes
            // between frames.
            moveTo(mScroller.getCurrX());
            if (mScroller.isFinished()) {
                // When the fling stops, the offset is squared to the last reported tenth.
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Moves the ruler, kept within min and max, and reports a new value. */
    private void moveTo(float offset) {
        mOffset = Math.max(0, Math.min(offset, (mMaxTenths - mMinTenths) * mTickGap));
        // Rounds to the nearest tick: a 24 px gap and an offset of 14410 give 600.4, which rounds
        // to 600, that is 60.0.
        int tenths = mMinTenths + Math.round(mOffset / mTickGap);
        if (tenths != mValueTenths) {
            mValueTenths = tenths;
            if (mListener != null) mListener.onValueChange(tenths / 10f);
        }
        invalidate();
    }

    /** Lines the nearest tick up with the mark. */
    private void snap() {
        // Uses the tenth that moveTo already rounded to, so no new value is reported.
        mOffset = (mValueTenths - mMinTenths) * mTickGap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float height = getHeight();
        // Only the ticks that fit in the view.
        int first = Math.max(mMinTenths, mMinTenths + (int) ((mOffset - centre) / mTickGap));
        int last = Math.min(mMaxTenths, mMinTenths + (int) ((mOffset + centre) / mTickGap) + 1);
        for (int t = first; t <= last; t++) {
            float x = centre + (t - mMinTenths) * mTickGap - mOffset;
            // Whole values get half the height, halves a third, other tenths a fifth.
            float length = t % 10 == 0 ? height / 2 : (t % 5 == 0 ? height / 3 : height / 5);
            canvas.drawLine(x, 0, x, length, mLinePaint);
            if (t % 10 == 0) {
                canvas.drawText(String.valueOf(t / 10), x, height - 6 * mDensity, mTextPaint);
            }
        }
        // The mark is drawn last so it sits over the ticks, always at the centre.
        canvas.drawLine(centre, 0, centre, height * 0.6f, mMarkPaint);
    }
}
