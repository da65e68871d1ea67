/*
 * Robolectric tests that drive the register, login and main screens through their views. The
 * static helpers find views by id on a screen's decor view, click them and read the latest toast,
 * and open checks that a click started the expected activity, then builds that activity.
 * registerChecks walks the register screen's input checks and the code button's countdown on the
 * main looper's fake clock. loginShowsAccountOnMeTab stores an account in preferences, logs in
 * from the Me tab and checks the tab after main resumes.
 */
package com.kuaishou.xiao.tieshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.activity.LoginActivity;
import com.kuaishou.xiao.tieshi.activity.MainActivity;
import com.kuaishou.xiao.tieshi.activity.RegisterActivity;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register checks; log in, then the Me tab shows the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static String toast() {
        // Only the newest toast is read, so each check must come right after the click that shows
        // it.
        return ShadowToast.getTextOfLatestToast();
    }

    static View decorView(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The Me tab's own views (the Home tab reuses the ids). */
    static View showMeTab(MainActivity main) {
        click(decorView(main), R.id.tab_4);
        // Searches the fragment in fl_content rather than the whole window, so the Home tab's
        // identical ids are not found.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void set(View v, int id, String value) {
        ((TextView) v.findViewById(id)).setText(value);
    }

    static void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    /** Clicks id in screen; activity must start a type, which is launched. */
    static View open(Activity activity, View screen, int id, Class<? extends Activity> type) {
        click(screen, id);
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // checked once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from that same intent, so any extras the click passed reach the new activity.
        return decorView(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** A new register screen (new 4 s click guard), the agreement ticked. */
    private static View register() {
        View screen = decorView(Robolectric.setupActivity(RegisterActivity.class));
        // The agreement dialog appears as soon as the register screen starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirming without the tick leaves the dialog open and shows a toast.
        assertEquals("请阅读隐私协议", toast());
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        return screen;
    }

    private static String submit(String phone, String code) {
        // Each submit gets its own screen, so the click guard from the previous submit does not
        // apply.
        View screen = register();
        set(screen, R.id.et_phone, phone);
        set(screen, R.id.et_password, "pw");
        set(screen, R.id.et_password2, code);
        click(screen, R.id.bt_login);
        return toast();
    }

    @Test
    public void registerChecks() {
        View screen = register();
        click(screen, R.id.tv_getcode);
        assertEquals("请输入手机号", toast());
        set(screen, R.id.et_phone, "1380013800");
        click(screen, R.id.tv_getcode);
        assertEquals("手机号格式有误", toast());
        // The SMS goes where nothing listens: only the countdown is looked at.
        System.setProperty("okgo.server", "http://localhost:1");
        set(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.tv_getcode);
        // Cleared right after the click, so later requests use the normal server.
        System.clearProperty("okgo.server");
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // idle runs what is due now, including the countdown's first tick.
        looper.idle();
        assertFalse(screen.findViewById(R.id.tv_getcode).isEnabled());
        assertEquals("59秒", text(screen, R.id.tv_getcode));
        // 61 s of fake time is past the countdown's end, so onFinish has run.
        looper.idleFor(Duration.ofSeconds(61));
        assertTrue(screen.findViewById(R.id.tv_getcode).isEnabled());
        assertEquals("重新获取", text(screen, R.id.tv_getcode));

        set(screen, R.id.et_password, "pw");
        set(screen, R.id.et_password2, "0");
        click(screen, R.id.bt_login);
        assertEquals("验证码错误，请确认后重新输入", toast());
        // A second click right after the first is refused by the click guard before any other
        // check.
        click(screen, R.id.bt_login);
        assertEquals("请勿多次点击", toast());
        assertEquals("请输入手机号", submit("", "1234"));
        assertEquals("账号格式错误,请重新输入手机号", submit("23800138000", "1234"));
        // None of the rejected submits stored a phone; an unwritten key reads as empty.
        assertEquals("", RxSPTool.getString(screen.getContext(), "phone"));
    }

    @Test
    public void loginShowsAccountOnMeTab() {
        Context context = RuntimeEnvironment.getApplication();
        // The account is written to preferences first, so the login screen has something to check
        // against.
        RxSPTool.putString(context, "phone", "13800138000");
        RxSPTool.putString(context, "pwd", "pw");
        // Values under keys 1 and 7 come back on the Me tab in tv_1 and tv_7.
        RxSPTool.putFloat(context, "1", 90.5f);
        RxSPTool.putFloat(context, "7", 60f);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = showMeTab(main.get());
        View screen = open(main.get(), me, R.id.ll_home_7, LoginActivity.class);
        // The login activity is taken from a view's context, since open returns only the decor
        // view.
        Activity login = (Activity) screen.findViewById(R.id.bt_login).getContext();
        // The register link is only checked for starting RegisterActivity; screen is still the
        // login screen.
        open(login, screen, R.id.tv_register, RegisterActivity.class);
        set(screen, R.id.et_phone, "13800138000");
        set(screen, R.id.et_password, "wrong");
        click(screen, R.id.bt_login);
        assertEquals("账号或密码错误", toast());
        // A failed login neither marks the account as logged in nor closes the screen.
        assertFalse(RxSPTool.getBoolean(context, "isLogin") || login.isFinishing());

        set(screen, R.id.et_password, "pw");
        click(screen, R.id.bt_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        // The Me tab is checked after a pause and resume of main, when it shows the new login.
        main.pause().resume();
        assertEquals("13800138000", text(me, R.id.tv_name));
        assertEquals("退出登录", text(me, R.id.tv_login));
        // The floats come back as their Float strings, so 60f reads as 60.0.
        assertEquals("90.5", text(me, R.id.tv_1));
        assertEquals("60.0", text(me, R.id.tv_7));
    }
}
