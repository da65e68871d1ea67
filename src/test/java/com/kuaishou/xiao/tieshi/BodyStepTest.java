/*
 * Checks the body measurement rulers and the pedometer. drag sends a down, two moves and an up
 * across a ruler; the weight and girth tests compare the shown value with the float saved through
 * RxSPTool under key "7" or "1" to "6". The pedometer test adds accelerometer and step-counter
 * sensors to the shadow SensorManager and seeds the stored step total. It feeds both sensors while
 * SportStepActivity listens, then steps through the lifecycle to see when the total is written
 * back and the listeners removed.
 */
package com.kuaishou.xiao.tieshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.kuaishou.xiao.tieshi.activity.EmptyActivity;
import com.kuaishou.xiao.tieshi.activity.SportStepActivity;
import com.kuaishou.xiao.tieshi.activity.SportWeiActivity;
import com.kuaishou.xiao.tieshi.activity.SportZhongActivity;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BodyStepTest {

    /** Drags the finger dx px to the left across a laid-out ruler. */
    private static void drag(View ruler, float dx) {
        // All events share down time t, and both moves sit at the same x, 100 ms and 900 ms after
        // the down. The finger has therefore been still for the last 100 ms before the up at 1000
        // ms.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300 - dx, 20, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 300 - dx, 20, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300 - dx, 20, 0));
    }

    /**
     * The label must hold a plain number such as "64.5", or parseFloat throws.
     */
    private static float shown(SportWeiActivity a, int id) {
        return Float.parseFloat(((TextView) a.findViewById(id)).getText().toString());
    }

    @Test
    public void weightRulerShowsAndSavesUnderSeven() {
        SportZhongActivity a = Robolectric.setupActivity(SportZhongActivity.class);
        View ruler = a.findViewById(R.id.scaleWheelView_weight);
        TextView value = a.findViewById(R.id.tv_user_weight_value);
        // A positive width shows setupActivity laid the ruler out, so the touch x positions fall
        // on its scale.
        assertTrue(ruler.getWidth() > 0);
        a.findViewById(R.id.tv_save).performClick();
        // Saving without a drag stores the starting 60; a delta of 0 demands an exact float match.
        assertEquals(60f, RxSPTool.getFloat(a, "7"), 0);

        // A 100 px drag to the left must raise the weight to strictly between 60 and 100; the
        // exact step depends on the ruler's scale.
        drag(ruler, 100);
        float weight = Float.parseFloat(value.getText().toString());
        assertTrue(weight > 60 && weight < 100);
        a.findViewById(R.id.tv_save).performClick();
        assertEquals(weight, RxSPTool.getFloat(a, "7"), 0);
        // The ruler stops at the screen's maximum, 200.
        drag(ruler, 100000);
        // The cap shows as the float's toString, "200.0", not "200".
        assertEquals("200.0", value.getText().toString());
    }

    @Test
    public void eachGirthRulerSavesUnderItsKey() {
        SportWeiActivity a = Robolectric.setupActivity(SportWeiActivity.class);
        int[] rulers = {R.id.rule_1, R.id.rule_2, R.id.rule_3, R.id.rule_4, R.id.rule_5, R.id.rule_6};
        int[] values = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6};
        int[] saves = {R.id.tv_save1, R.id.tv_save2, R.id.tv_save3, R.id.tv_save4, R.id.tv_save5,
                R.id.tv_save6};
        // Drags of 20, 40 … 120 px give six different values, so a set of size six shows no two
        // rulers write the same key.
        Set<Float> stored = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            drag(a.findViewById(rulers[i]), 20 * (i + 1));
            a.findViewById(saves[i]).performClick();
            // Ruler i saves under its 1-based index as a string, for example the third ruler under
            // "3".
            float v = RxSPTool.getFloat(a, String.valueOf(i + 1));
            assertEquals(shown(a, values[i]), v, 0);
            assertTrue(v > 60);
            stored.add(v);
        }
        assertEquals(6, stored.size());
    }

    private SensorManager mSensors;

    private void send(int type, float value) {
        // A step counter gets the cumulative count as its only value; an accelerometer gets x and
        // y zero and z equal to value, so the vector's length is exactly value.
        shadowOf(mSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(mSensors.getDefaultSensor(type))
                .setValues(type == Sensor.TYPE_STEP_COUNTER ? new float[]{value} : new float[]{0, 0, value})
                .build());
    }

    private void walkStep() throws InterruptedException {
        Thread.sleep(300); // the screen times steps by the real clock
        // Rise to a peak, fall to a valley, then a bounce too soon after it to be a step.
        for (float m : new float[]{9.8f, 12.5f, 7.5f, 12f, 9f}) send(Sensor.TYPE_ACCELEROMETER, m);
    }

    @Test
    public void pedometerCountsWalkAndKeepsTotal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The sensors are added before the activity is set up, since getDefaultSensor returns null
        // for a type not added to the shadow.
        mSensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(mSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(mSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // Seeding 2497 means three counted steps give 2500, which is 25% of the 10000 goal.
        RxSPTool.putInt(app, "step", 2497);

        ActivityController<SportStepActivity> first = Robolectric.buildActivity(SportStepActivity.class).setup();
        ArcProgress arc = first.get().findViewById(R.id.arc_progress);
        // The counter moves from 800 to 803 while three walked steps happen. The expected 2500
        // (2497 + 3) shows these two sources of three are not both added.
        send(Sensor.TYPE_STEP_COUNTER, 800);
        for (int i = 0; i < 3; i++) walkStep();
        send(Sensor.TYPE_STEP_COUNTER, 803);
        assertEquals("2500/10000步", arc.getBottomText());
        // Progress is the percentage 2500 × 100 / 10000 = 25.
        assertEquals(25, arc.getProgress());
        // Kept when the screen stops (the process may be killed in the background), once.
        first.pause().stop();
        // The total is written when the screen stops.
        assertEquals(2500, RxSPTool.getInt(app, "step"));
        first.destroy();
        // Destroy must not add the same steps a second time, so the total stays 2500.
        assertEquals(2500, RxSPTool.getInt(app, "step"));
        // An empty listener list shows the activity unregistered from both sensors by the time it
        // is destroyed.
        assertTrue(shadowOf(mSensors).getListeners().isEmpty());

        // Next visit: a phone lying still counts nothing and the arc starts from the kept total.
        SportStepActivity a = Robolectric.setupActivity(SportStepActivity.class);
        arc = a.findViewById(R.id.arc_progress);
        // Magnitudes within 0.1 of 9.8 never form a peak and a valley, so no step is counted.
        for (float m : new float[]{9.8f, 9.7f, 9.9f, 9.8f, 9.75f, 9.85f}) send(Sensor.TYPE_ACCELEROMETER, m);
        // Repeating 803, the counter's last value from the earlier visit, adds nothing even when
        // sent twice.
        send(Sensor.TYPE_STEP_COUNTER, 803);
        send(Sensor.TYPE_STEP_COUNTER, 803);
        assertEquals("2500/10000步", arc.getBottomText());

        // The entry ll_home_2 opens EmptyActivity with type "2".
        a.findViewById(R.id.ll_home_2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }
}
