/*
 * Turns a stream of accelerometer samples into steps and distance. refreshAcc must be called in
 * time order, because it keeps the previous magnitude, whether the signal was rising and the
 * lowest value since the last step. A sample that falls after a rise marks the previous one as a
 * peak. Every sample also goes to drawData.
 */
package com.kuaishou.xiao.tieshi.utils.steputils;

/**
 * Counts steps from accelerometer readings. A step is a peak of the acceleration's magnitude above
 * PEAK_THRESHOLD, at least MIN_STEP_INTERVAL after the previous step.
 */
public class StepController {

    public interface StepCallback {
        void refreshStep(int step, float stepLength, float distance);

        void setText(String s);

        void drawData(float[] series);
    }

    /** m/s², about 1.2 above gravity: a phone lying still never gets there. */
    private static final float PEAK_THRESHOLD = 11f;
    /** ms; nobody walks faster than four steps a second. */
    private static final long MIN_STEP_INTERVAL = 250;
    /** m; step length = K * (peak - valley)^(1/4). */
    private static final float K = 0.45f;

    public int Step = 0;
    private float mDistance = 0;
    private StepCallback mCallback;
    private float mLast = 0;
    private boolean mRising = false;
    private float mValley = Float.MAX_VALUE;
    private long mLastStepTime = 0;

    public StepController(StepCallback callback) {
        mCallback = callback;
    }

    /**
     * @param acc  x, y, z in m/s²
     * @param time when it was read, in ms
     */
    public void refreshAcc(float[] acc, long time) {
        float magnitude = (float) Math.sqrt(acc[0] * acc[0] + acc[1] * acc[1] + acc[2] * acc[2]);
        mCallback.drawData(new float[]{magnitude});
        // The valley is the lowest magnitude since the last counted step, so each peak's height is
        // measured from the dip before it.
        mValley = Math.min(mValley, magnitude);
        // Equal samples leave mRising unchanged, so a flat top still ends in one peak when the
        // signal falls; mLast starting at 0 makes the first sample rising.
        if (magnitude > mLast) {
            mRising = true;
        } else if (magnitude < mLast && mRising) {
            // The previous reading was a peak.
            mRising = false;
            if (mLast > PEAK_THRESHOLD && time - mLastStepTime >= MIN_STEP_INTERVAL) {
                // Example: peak 13 and valley 9 give 0.45 * 4^0.25 ≈ 0.45 * 1.414 ≈ 0.64 m.
                float stepLength = K * (float) Math.pow(mLast - mValley, 0.25);
                mDistance += stepLength;
                mLastStepTime = time;
                mValley = magnitude;
                Step++;
                mCallback.refreshStep(Step, stepLength, mDistance);
            }
        }
        mLast = magnitude;
    }
}
