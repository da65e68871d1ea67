/*
 * Registers a phone-number account entirely on the device. A code is generated locally and sent by
 * SMS through an HTTP form post. The register button checks the typed code against it, stores the
 * phone and the PasswordUtils.hash output of the password in shared preferences, and opens
 * LoginActivity. onCreate calls initData before setViewData, so the strings it reads exist when
 * setViewData decides whether to show the agreement dialog. mCode and isRead carry state between
 * clicks: the agreement must be accepted and a code requested before registration can succeed.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.CodeUtils;
import com.kuaishou.xiao.tieshi.utils.PasswordUtils;
import com.kuaishou.xiao.tieshi.utils.RxRegTool;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.StatusBarUtil;
import com.kuaishou.xiao.tieshi.utils.TimeCountUtil;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;
import com.kuaishou.xiao.tieshi.view.RxDialogAgreement;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RegisterActivity extends BaseActivity {
    private ImageView mClose;
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private EditText mEtPassword2;
    private TextView mGetVerifyCode;
    private Button mBtLogin;
    /**
     * Last code produced by CodeUtils on a get-code click. It is null until then, so the equals
     * check in onClick fails every registration attempt made before a code is requested; each new
     * request replaces it.
     */
    private String mCode;
    private String mMsgTitle;
    private String mOpen;
    private TextView mTv_agreement;
    private TextView mTv_question;
    private String mValidate;
    private RelativeLayout mRl_view;
    /**
     * Time in milliseconds of the last register click that passed the throttle; starting at 0 lets
     * the first click always pass the 4000 ms gap check.
     */
    private long lastClickTime = 0;
    /**
     * Becomes true only when the agreement dialog is confirmed with its checkbox ticked; while
     * false, every register click reopens the dialog instead of validating.
     */
    private boolean isRead = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setStatusBar();
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initView() {
        mClose = findViewById(R.id.iv_close);
        mEtPhoneNum = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mEtPassword2 = findViewById(R.id.et_password2);
        mGetVerifyCode = findViewById(R.id.tv_getcode);
        mBtLogin = findViewById(R.id.bt_login);
        mTv_agreement = findViewById(R.id.tv_agreement);
        mTv_question = findViewById(R.id.tv_question);
        mRl_view = findViewById(R.id.rl_view);

        mGetVerifyCode.setOnClickListener(this);
        mBtLogin.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mTv_agreement.setOnClickListener(this);
        mTv_question.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mMsgTitle = getString(R.string.message_title);
        // Only the exact value "1" makes setViewData show the agreement dialog at start; any other
        // value skips it until the first register click.
        mOpen = getString(R.string.open);
    }

    @Override
    protected void setViewData() {
        if (mOpen.equals("1")) {
            showDialog();
        }
    }

    /**
     * Builds a new dialog on every call. Confirm closes it only when the checkbox is ticked;
     * otherwise it stays open with a toast, so isRead can only become true through the checkbox.
     */
    private void showDialog() {
        final RxDialogAgreement agreement = new RxDialogAgreement(this);
        agreement.setContent(R.string.agreement);
        agreement.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = agreement.getCheckBox().isChecked();
                if (checked) {
                    isRead = true;
                    agreement.cancel();
                } else {
                    ToastUtils.showMyToast(RegisterActivity.this, "请阅读隐私协议");
                }
            }
        });
        agreement.show();
    }

    /**
     * Sends the phone and a message made of mMsgTitle, a fixed prefix and the code as form
     * parameters, tagged with this activity. Success does nothing and failure only shows a toast,
     * so mCode keeps the new code even if no message went out.
     */
    private void sendMsg(String phone, String code) {
        OkGo.<String>post("http://m.5c.com.cn/api/send/index.php")
                .tag(this)
                .params("username", "YOUR_SMS_USERNAME")
                .params("password_md5", "YOUR_PASSWORD_MD5")
                .params("apikey", "YOUR_API_KEY")
                .params("mobile", phone)
                .params("content", mMsgTitle + "您的验证码是：" + code)
                .params("encode", "UTF-8")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showMyToast(RegisterActivity.this, "验证码发送失败");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Read once for every click because both the register and the get-code branches need it.
        String phone = mEtPhoneNum.getText().toString();
        switch (view.getId()) {
            case R.id.bt_login:
                // Without an accepted agreement this only reopens the dialog and leaves
                // lastClickTime untouched, so the first click after accepting is not throttled.
                if (!isRead) {
                    showDialog();
                    break;
                }
                long currentTime = System.currentTimeMillis();
                // A click counts only if more than 4000 ms passed since the last counted one. For
                // example, with counted clicks at 10000 ms, a click at 13000 ms is rejected and
                // the stored time stays 10000, so a click at 14500 ms passes. Clicks that then
                // fail validation still update the time, so a corrected retry within 4 s is
                // rejected.
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                    String pwd = mEtPassword.getText().toString();
                    String pwd2 = mEtPassword2.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showMyToast(this, "请输入手机号");
                        break;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showMyToast(this, "请输入密码");
                        break;
                    }
                    // The second field acts as the verification code: it is compared with mCode
                    // below.
                    if (TextUtils.isEmpty(pwd2)) {
                        ToastUtils.showMyToast(this, "请输入验证码");
                        break;
                    }
                    // A number such as "13800000000" (leading 1, 11 characters) passes. A number
                    // starting with another digit, or shorter than 11 characters, gets the format
                    // toast.
                    if (phone.startsWith("1") && phone.length() >= 11) {
                        if (!pwd2.equals(mCode)) {
                            ToastUtils.showMyToast(this, "验证码错误，请确认后重新输入");
                            break;
                        }
                        // Fixed keys overwrite any earlier registration, so only one account is
                        // kept; sex is always written as 1.
                        RxSPTool.putInt(this, "sex", 1);
                        RxSPTool.putString(this, "phone", phone);
                        RxSPTool.putString(this, "pwd", PasswordUtils.hash(pwd));
                        ToastUtils.showMyToast(this, "注册成功");
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes the form, so going back from LoginActivity does not
                        // return here.
                        finish();
                    } else {
                        ToastUtils.showMyToast(this, "账号格式错误,请重新输入手机号");
                    }
                } else {
                    ToastUtils.showMyToast(this, "请勿多次点击");
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入手机号");
                    break;
                }
                boolean isPhone = RxRegTool.isMobile(phone);
                if (!isPhone) {
                    ToastUtils.showMyToast(this, "手机号格式有误");
                    break;
                }
                // Starts a 60 s countdown ticking each second on the get-code view; a new timer is
                // created on every accepted click.
                TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60 * 1000, 1000, mGetVerifyCode);
                timeCountUtil.start();
                // The code is generated before sending and kept for the register check.
                mCode = CodeUtils.getInstance().createCode();
                sendMsg(phone, mCode);

                break;
            default:
                break;
        }
    }
}
