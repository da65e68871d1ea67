/*
 * Shows the user's profile screen. On each resume it reads the login flag, avatar path, name,
 * phone and seven float stats from RxSPTool preferences and fills the header and stat labels, or
 * shows defaults when logged out. onClick routes taps by view id, and most entries send a
 * logged-out user to LoginActivity instead of their own screen. A logged-in tap on the avatar asks
 * for camera permission, opens an image chooser and sends the picked or captured image through a
 * UCrop square crop. The cropped file's path is saved as "headPath", so each later onResume shows
 * it.
 */
package com.kuaishou.xiao.tieshi.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.activity.AboutActivity;
import com.kuaishou.xiao.tieshi.activity.EditTextActivity;
import com.kuaishou.xiao.tieshi.activity.EmptyActivity;
import com.kuaishou.xiao.tieshi.activity.FeedBackActivity;
import com.kuaishou.xiao.tieshi.activity.LoginActivity;
import com.kuaishou.xiao.tieshi.activity.SettingActivity;
import com.kuaishou.xiao.tieshi.activity.SportWeiActivity;
import com.kuaishou.xiao.tieshi.activity.SportZhongActivity;
import com.kuaishou.xiao.tieshi.base.BaseFragment;
import com.kuaishou.xiao.tieshi.utils.DateUtils;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;
import com.kuaishou.xiao.tieshi.utils.XPermission;
import com.kuaishou.xiao.tieshi.view.RxDialogChooseImage;
import com.kuaishou.xiao.tieshi.view.RxDialogSureCancel;
import com.kuaishou.xiao.tieshi.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PersonalFragment extends BaseFragment {
    private TextView mTvTitleLeft, mTvTitleDesc;
    /**
     * Cached login flag, refreshed only in onResume. onClick branches on this copy, so a change to
     * the stored flag is seen only after the next resume.
     */
    private boolean mIsLogin;
    private String mHeadPath,mMyName,mPhone;
    private ImageView mIv_head;
    private TextView mTv_name,mTv_login,mTv_1,mTv_2,mTv_3,mTv_4,mTv_5,mTv_6,mTv_7;
    private LinearLayout mLl_home_1,mLl_home_2,mLl_home_3,mLl_home_4,mLl_home_5,mLl_home_6,mLl_home_8,mLl_home_9;
    private RelativeLayout mLl_home_7;
    private LinearLayout mRLView,mRLView2,mRLView3,mRLView4;
    private RelativeLayout mRLView5;
    /**
     * Option list filled in initData and read by the options picker below, whose selected index
     * picks an entry.
     */
    private ArrayList<String> marryItems = new ArrayList<>();
    private OptionsPickerView mPickerView;
    private TimePickerView mTimePickerView;
    /**
     * Uri of the last successful UCrop output.
     */
    private Uri mResultUri;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        super.onResume();
        // State is re-read on every resume rather than once in initView, so changes made in the
        // login, name-editing or other screens appear when the user returns here.
        mIsLogin = RxSPTool.getBoolean(mActivity,"isLogin");
        mHeadPath = RxSPTool.getString(mActivity,"headPath");
        mMyName = RxSPTool.getString(mActivity,"name");
        mPhone = RxSPTool.getString(mActivity,"phone");
        // Stats are stored under the keys "1" to "7" and map in order onto mTv_1 to mTv_7.
        float value1 = RxSPTool.getFloat(mActivity,"1");
        float value2 = RxSPTool.getFloat(mActivity,"2");
        float value3 = RxSPTool.getFloat(mActivity,"3");
        float value4 = RxSPTool.getFloat(mActivity,"4");
        float value5 = RxSPTool.getFloat(mActivity,"5");
        float value6 = RxSPTool.getFloat(mActivity,"6");
        float value7 = RxSPTool.getFloat(mActivity,"7");
        if (mIsLogin) {
            mTv_login.setText("退出登录");
            // If the stored path can't be loaded, Glide falls back to the default head icon.
            Glide.with(mActivity).load(mHeadPath).error(R.mipmap.icon_head).into(mIv_head);
            // An empty stored name falls back to the phone number as the display name.
            mTv_name.setText(mMyName.equals("") ? mPhone : mMyName);

            setFValueInfo(value1,mTv_1);
            setFValueInfo(value2,mTv_2);
            setFValueInfo(value3,mTv_3);
            setFValueInfo(value4,mTv_4);
            setFValueInfo(value5,mTv_5);
            setFValueInfo(value6,mTv_6);
            setFValueInfo(value7,mTv_7);

        } else {
            // When logged out, the view shows the default icon, a placeholder name and all stats
            // as "0.0", whatever is still stored.
            Glide.with(mActivity).load(R.mipmap.icon_head).into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("生命在于运动");

            mTv_1.setText("0.0");
            mTv_2.setText("0.0");
            mTv_3.setText("0.0");
            mTv_4.setText("0.0");
            mTv_5.setText("0.0");
            mTv_6.setText("0.0");
            mTv_7.setText("0.0");
        }
    }

    /**
     * Formats one stat. Positive values use Java's float-to-string conversion, so 2.5f shows "2.5"
     * and 10f shows "10.0". Zero, negative values and NaN all fail the > 0 test and show "0.0".
     */
    private void setFValueInfo(float value,TextView tvInfo) {
        if(value > 0){
            tvInfo.setText("" + value);
        }else{
            tvInfo.setText("0.0");
        }
    }


    @Override
    protected void initView() {
        // Views are bound once here. The stat TextViews must exist before onResume writes to them.
        mIv_head = (ImageView) findView(R.id.iv_head);
        mTv_name = (TextView) findView(R.id.tv_name);
        mTv_login = (TextView) findView(R.id.tv_login);

        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);
        // ll_home_7 is a RelativeLayout, unlike the other entries, so it is cast differently.
        mLl_home_7 = (RelativeLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (LinearLayout) findView(R.id.ll_home_8);
        mLl_home_9 = (LinearLayout) findView(R.id.ll_home_9);

        mTv_1 = (TextView) findView(R.id.tv_1);
        mTv_2 = (TextView) findView(R.id.tv_2);
        mTv_3 = (TextView) findView(R.id.tv_3);
        mTv_4 = (TextView) findView(R.id.tv_4);
        mTv_5 = (TextView) findView(R.id.tv_5);
        mTv_6 = (TextView) findView(R.id.tv_6);
        mTv_7 = (TextView) findView(R.id.tv_7);


        // This fragment is the single click handler for every entry, and onClick dispatches on the
        // view id.
        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);
        mLl_home_9.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Three marital-status labels (unmarried, married, divorced). Their order is the index the
        // picker returns.
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");

    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        // Shared holder for the LoginActivity intent used by most logged-out branches.
        Intent intentB ;
        switch (v.getId()) {
            case R.id.iv_head:
                if (mIsLogin) {
                    doCamera();
                } else {
                    intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_1:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    // EmptyActivity is reused for several entries and told which one by the string
                    // extra "type": "1" here and "3" for ll_home_3.
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                } else {
                    intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_2:
                if(mIsLogin){
                    Intent intent1 = new Intent(mActivity, FeedBackActivity.class);
                    startActivity(intent1);
                }else{
                    intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
            case R.id.ll_home_3:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "3");
                    startActivity(intent1);
                } else {
                    intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_4:
                 // No version check is made. This entry only shows a fixed "already up to date"
                 // message.
                 ToastUtils.showMyToast(mActivity,"当前是最新版本，无需更新");
                break;
            case R.id.ll_home_5:
                // The about and settings entries open whether or not the user is logged in.
                Intent intent5 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_home_6:
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_home_7:  //退出登录
                // Logout needs confirmation. Sure writes isLogin false, closes the dialog and
                // opens LoginActivity, while cancel only closes the dialog. mIsLogin itself stays
                // true until onResume runs again.
                if (mIsLogin) {
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxSPTool.putBoolean(mActivity,"isLogin",false);
                            dialogSureCancel.cancel();

                            Intent intentB = new Intent(mActivity, LoginActivity.class);
                            startActivity(intentB);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                } else {
                    intentB = new Intent(mActivity,LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_8:
                if (mIsLogin) {
                    Intent intent8 = new Intent(mActivity, SportZhongActivity.class);
                    startActivity(intent8);
                } else {
                    intentB = new Intent(mActivity,LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_9:
                if(mIsLogin){
                    Intent intent9 = new Intent(mActivity,SportWeiActivity.class);
                    startActivity(intent9);
                }else{
                    intentB = new Intent(mActivity,LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.tv_name:
                // A logged-in user edits the name in EditTextActivity with type "1", and onResume
                // picks up the saved name on return.
                if (mIsLogin) {
                    intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "1");
                    startActivity(intentB);
                } else {
                    intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
        }
    }

    private void doCamera() {
        // Request code 101 tags this camera permission request. The image chooser opens only when
        // the permission is granted. On denial, a tips dialog says photos can't be uploaded.
        XPermission.requestPermissions(mActivity, 101, new String[]{Manifest.permission.CAMERA}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initDialogChooseImage();
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
            }
        });

    }

    private void initDialogChooseImage() {
        // The chooser is built with this fragment, not mActivity, and uses the layout with a
        // title.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Avatar results come in two stages. A gallery or camera result starts UCrop, and the crop
        // result then saves and shows the avatar.
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE: // 选择相册之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick carries the image Uri in the result intent.
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:// 调用照相机后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // A camera result uses the Uri that RxPhotoTool kept when it launched the
                    // camera, not the intent's data.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5003: // 调用剪切后的处理
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP://UCrop框架的剪切
                // Only a successful crop updates the avatar. An error shows a "crop failed" toast,
                // and any other result code, such as a cancelled crop, does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    ToastUtils.showMyToast(mActivity, "裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                break;
        }
        // The superclass runs after the cases above, so its handling still applies to every
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化UCrop
     */
    private void initUCrop(Uri sourceUri) {
        // The output file is named from the current time with the pattern yyyyMMdd_HHmmss plus
        // ".jpeg" in the cache dir. Each crop gets a new file unless two crops start in the same
        // second, in which case they share and overwrite one file.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));

        //设置UCrop的样式
        UCrop.Options options = new UCrop.Options();
        // UCrop takes one gesture set per tab: scale, rotate and all.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        // Zoom is capped at 5x the starting scale.
        options.setMaxScaleMultiplier(5);
        // The image takes 666 ms to animate back inside the crop bounds. The builder chain after
        // this forces a 1:1 crop capped at 1000x1000, so a 3000x3000 selection comes out as
        // 1000x1000. It launches from mActivity with UCrop.REQUEST_CROP as the request code.
        options.setImageToCropBoundsAnimDuration(666);

        //设置源uri及目标uri
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)//设置剪切的宽高比
                .withMaxResultSize(1000, 1000)//设置最大的结果
                .withOptions(options)
                .start(mActivity);
    }

    /**
     * 保存头像路径并显示头像
     */
    private void roadHeadView(Uri data) {
        // The Uri is turned into a file path and stored under "headPath", the key onResume loads
        // the avatar from, so the new picture stays after later resumes.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, data);
        RxSPTool.putString(mActivity,"headPath",headPath);
        File file = new File(headPath);
        // Glide first shows a half-size thumbnail, caches the transformed result on disk and loads
        // at low priority.
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }


    /**
     * 单项选择器
     */
    private void ShowPickerView(final ArrayList<String> listItem,final TextView textView, boolean isDialog) {// 弹出选择器

        // options1 indexes listItem because only one column of data is set. The chosen entry is
        // stored under "marry" and shown in textView.
        mPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity,"marry",info);

                textView.setText(info);
            }
        })
                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // This custom layout replaces the library's buttons. Finish calls
                        // returnData, which fires the select listener, and then dismisses; the
                        // cancel icon only dismisses. These handlers read the field mPickerView,
                        // which is assigned when build returns, before any tap can reach them.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.job_line))
                .isDialog(isDialog)
                .build();
        // The data must be set before show so the wheel has entries.
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }


    /**
     * 时间选择器
     */
    private void ShowTimePickerView(final TextView textView) {// 弹出时间选择器
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is formatted as yyyy-MM-dd HH:mm, stored under "brithday" and
                // shown in textView.
                String brithday = DateUtils.getDateToString2(date,"yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity,"brithday",brithday);
                textView.setText(brithday);

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The type array shows year, month, day, hour and minute and hides seconds, matching the
        // stored format. A tap outside the dialog does not dismiss it.
        mTimePickerView.show();
    }
}
