package com.kuaishou.xiao.tieshi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.kuaishou.xiao.tieshi.activity.*;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Account jobs 1 and 2: register checks; log in, then the Me tab shows the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View r(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The Me tab's own views (the Home tab reuses the ids). */
    static View me(MainActivity m) {
        click(r(m), R.id.tab_4);
        return m.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void set(View v, int id, String s) {
        ((TextView) v.findViewById(id)).setText(s);
    }

    static void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    /** Clicks id in v; a must start a c, which is launched. */
    static View open(Activity a, View v, int id, Class<? extends Activity> c) {
        click(v, id);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return r(Robolectric.buildActivity(c, i).setup().get());
    }

    /** A new register screen (new 4 s click guard), the agreement ticked. */
    private static View register() {
        View v = r(Robolectric.setupActivity(RegisterActivity.class));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("请阅读隐私协议", toast());
        assertTrue(d.isShowing());
        ((CheckBox) d.findViewById(R.id.cb_agree)).setChecked(true);
        d.findViewById(R.id.tv_sure).performClick();
        assertFalse(d.isShowing());
        return v;
    }

    private static String submit(String phone, String code) {
        View v = register();
        set(v, R.id.et_phone, phone);
        set(v, R.id.et_password, "pw");
        set(v, R.id.et_password2, code);
        click(v, R.id.bt_login);
        return toast();
    }

    @Test
    public void registerChecks() {
        View v = register();
        click(v, R.id.tv_getcode);
        assertEquals("请输入手机号", toast());
        set(v, R.id.et_phone, "1380013800");
        click(v, R.id.tv_getcode);
        assertEquals("手机号格式有误", toast());
        // The SMS goes where nothing listens: only the countdown is looked at.
        System.setProperty("okgo.server", "http://localhost:1");
        set(v, R.id.et_phone, "13800138000");
        click(v, R.id.tv_getcode);
        System.clearProperty("okgo.server");
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        l.idle();
        assertFalse(v.findViewById(R.id.tv_getcode).isEnabled());
        assertEquals("59秒", text(v, R.id.tv_getcode));
        l.idleFor(Duration.ofSeconds(61));
        assertTrue(v.findViewById(R.id.tv_getcode).isEnabled());
        assertEquals("重新获取", text(v, R.id.tv_getcode));

        set(v, R.id.et_password, "pw");
        set(v, R.id.et_password2, "0");
        click(v, R.id.bt_login);
        assertEquals("验证码错误，请确认后重新输入", toast());
        click(v, R.id.bt_login);
        assertEquals("请勿多次点击", toast());
        assertEquals("请输入手机号", submit("", "1234"));
        assertEquals("账号格式错误,请重新输入手机号", submit("23800138000", "1234"));
        assertEquals("", RxSPTool.getString(v.getContext(), "phone"));
    }

    @Test
    public void loginShowsAccountOnMeTab() {
        Context c = RuntimeEnvironment.getApplication();
        RxSPTool.putString(c, "phone", "13800138000");
        RxSPTool.putString(c, "pwd", "pw");
        RxSPTool.putFloat(c, "1", 90.5f);
        RxSPTool.putFloat(c, "7", 60f);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = me(main.get());
        View v = open(main.get(), me, R.id.ll_home_7, LoginActivity.class);
        Activity login = (Activity) v.findViewById(R.id.bt_login).getContext();
        open(login, v, R.id.tv_register, RegisterActivity.class);
        set(v, R.id.et_phone, "13800138000");
        set(v, R.id.et_password, "wrong");
        click(v, R.id.bt_login);
        assertEquals("账号或密码错误", toast());
        assertFalse(RxSPTool.getBoolean(c, "isLogin") || login.isFinishing());

        set(v, R.id.et_password, "pw");
        click(v, R.id.bt_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        main.pause().resume();
        assertEquals("13800138000", text(me, R.id.tv_name));
        assertEquals("退出登录", text(me, R.id.tv_login));
        assertEquals("90.5", text(me, R.id.tv_1));
        assertEquals("60.0", text(me, R.id.tv_7));
    }
}
