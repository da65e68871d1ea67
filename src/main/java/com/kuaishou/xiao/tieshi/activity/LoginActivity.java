/*
 * Checks the phone and password fields against the "phone" and "pwd" keys in RxSPTool storage. On
 * a match it rewrites the stored password, sets "isLogin" to true and finishes, so the flag is
 * stored before the previous screen resumes. The register label starts RegisterActivity on top and
 * leaves this screen in the back stack. Empty fields are refused one at a time, phone first.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.PasswordUtils;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;

/**
 * Logs in with the phone and password that RegisterActivity stored.
 */
public class LoginActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEtPhone;
    private EditText mEtPassword;
    private Button mBtLogin;
    private TextView mTvRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mBtLogin = findViewById(R.id.bt_login);
        mTvRegister = findViewById(R.id.tv_register);
        mTvTitleLeft.setOnClickListener(this);
        mBtLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.bt_login:
                // Neither field is trimmed. " 138" and "138" compare unequal, and a password made
                // only of spaces passes the empty check.
                String phone = mEtPhone.getText().toString();
                String pwd = mEtPassword.getText().toString();
                // Phone is checked before password, so with both fields empty only the phone toast
                // appears. Each break leaves the switch before the stored values are read.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showMyToast(this, "请输入密码");
                    break;
                }
                // Nothing registered: the stored values read "" and never match a filled field.
                if (phone.equals(RxSPTool.getString(this, "phone"))
                        && PasswordUtils.matches(pwd, RxSPTool.getString(this, "pwd"))) {
                    // Stored again as a fresh hash on every login, which also replaces a plain
                    // password kept before hashing.
                    RxSPTool.putString(this, "pwd", PasswordUtils.hash(pwd));
                    RxSPTool.putBoolean(this, "isLogin", true);
                    ToastUtils.showMyToast(this, "登录成功");
                    finish();
                } else {
                    // The same message covers a wrong phone and a wrong password, so the user is
                    // not told which one failed.
                    ToastUtils.showMyToast(this, "账号或密码错误");
                }
                break;
            default:
                break;
        }
    }
}
