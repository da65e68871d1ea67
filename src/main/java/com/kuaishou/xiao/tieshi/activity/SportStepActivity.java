/*
 * Shows a step count on an arc against a 10000-step goal and keeps a running total in shared
 * preferences across sessions. Accelerometer readings go from the sensor callback into
 * StepController, whose Step field drives the display; step-counter readings also trigger a redraw
 * after the first one. onResume reads the stored total into mSaveStep, and onStop and onDestroy
 * add the steps not yet stored. mStoredStep records how much of this session has already been
 * written, so no step is added twice.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.steputils.SensorController;
import com.kuaishou.xiao.tieshi.utils.steputils.StepController;

/**
 * @Description: 记步
 */
public class SportStepActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private ArcProgress mArcProgress;

    /**
     * First step-counter reading of the session. While it is 0, the next reading is taken as the
     * baseline and the arc is not redrawn.
     */
    private int Osysstep = 0;
    private int Omystep = 0;
    private SensorController sensorController;
    private StepController stepController;
    private int Rsysstep = 0;
    private int Rmystep = 0;
    /**
     * Latest StepController.Step value. This is the session count that onStop and onDestroy store.
     */
    private int myStep = 0;
    private int mSaveStep;
    /**
     * This session's steps already added to the stored "step".
     */
    private int mStoredStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_step);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the arc adds the total stored by earlier sessions to this
        // session's count; the part of this session already stored is left out.
        mSaveStep = RxSPTool.getInt(this, "step") - mStoredStep;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mLl_home_1 = findViewById(R.id.ll_home_1);
        mLl_home_2 = findViewById(R.id.ll_home_2);
        mArcProgress = findViewById(R.id.arc_progress);
         /*
         * 创建传感器管理器
         */
        sensorController = new SensorController((SensorManager) getSystemService(SENSOR_SERVICE), sensorCallback);
        /*
         * 注册传感器——TYPE_ACCELEROMETER(加速度传感器)
         */
        sensorController.registerSensor(Sensor.TYPE_ACCELEROMETER,SensorManager.SENSOR_DELAY_UI);
        sensorController.registerSensor(Sensor.TYPE_STEP_COUNTER,SensorManager.SENSOR_DELAY_UI); // 计步传感器——自版本4.4（api 19）开始提供
        /*
         * 创建步进控制器
         */
        stepController = new StepController(stepCallback);

        //事件注册
        mTvTitleLeft.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("运动赚");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                // Sends the task to the background instead of finishing, so this click does not
                // destroy the activity and the sensors stay registered.
                moveTaskToBack(true);
                break;
            case R.id.ll_home_2:
                Intent intent = new Intent(this, EmptyActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 传感器数据变化回调,负责处理加速度和步数
     */
    private SensorController.SensorCallback sensorCallback = new SensorController.SensorCallback() {
        /**
         * 变换步数数据
         *
         * @param step
         */
        @Override
        public void refreshStep(int step) {
            Rsysstep = step;
            if (Osysstep == 0) {
                Osysstep = step;
            } else {
                // The arc uses StepController's count plus the stored total, not the counter
                // value. For example, 2350 steps give progress 2350 / 100 = 23 and the text
                // "2350/10000步".
                mArcProgress.setProgress((stepController.Step + mSaveStep) / 100);
                mArcProgress.setBottomText(stepController.Step + mSaveStep + "/10000步");
                myStep = stepController.Step;
            }
        }

        /**
         * 刷新加速度信息
         * @param accs
         */
        @Override
        public void refreshAcc(float[] accs) {
            // Each reading is stamped with the wall-clock time in milliseconds.
            if (stepController != null) stepController.refreshAcc(accs, System.currentTimeMillis());
        }
    };

    /**
     * 步进结果回调——负责处理步数，步长，距离
     */
    private StepController.StepCallback stepCallback = new StepController.StepCallback() {
        @Override
        public void refreshStep(int step, float stepLength, float distance) {
            Rmystep = step;
            // Redraws the same way as the sensor callback. The step argument is kept in Rmystep,
            // while the display reads stepController.Step.
            mArcProgress.setProgress(((stepController.Step) + mSaveStep) / 100);
            mArcProgress.setBottomText((stepController.Step) + mSaveStep + "/10000步");
            myStep = stepController.Step;
        }

        /**
         * 设置传感器解析数据
         *
         * @param s
         */
        @Override
        public void setText(String s) {

        }

        /**
         * 设置图表数据
         *
         * @param series
         */
        @Override
        public void drawData(float[] series) {
        }
    };

    @Override
    public void onBackPressed() {
        // Back also moves the task to the background rather than finishing, so counting goes on.
        moveTaskToBack(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores the steps counted since the last store, so they are kept if the process is
        // killed in the background.
        RxSPTool.putInt(this, "step", RxSPTool.getInt(this, "step") + myStep - mStoredStep);
        // Example: with 500 stored, myStep 120 and mStoredStep 0, this stores 620 and sets
        // mStoredStep to 120. onResume then sets mSaveStep to 620 - 120 = 500, and the arc shows
        // 120 + 500.
        mStoredStep = myStep;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops sensor events before the last store reads myStep.
        sensorController.unregisterSensor();
        // Adds the part of this session's myStep not yet stored to the value stored now, not to
        // mSaveStep.
        RxSPTool.putInt(this, "step", RxSPTool.getInt(this, "step")+myStep - mStoredStep);
    }

}
