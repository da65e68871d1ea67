/*
 * Covers the Me tab entries, the settings screen and the topic comment, using helpers from
 * AccountTest to click, open screens, set text and read toasts. meTab writes the login flag before
 * building MainActivity, and that flag decides whether each entry leads to LoginActivity or to its
 * own screen. mMain keeps the controller so a test can pause and resume the activity, which is
 * when the tab shows a changed name or login state.
 */
package com.kuaishou.xiao.tieshi;

import static com.kuaishou.xiao.tieshi.AccountTest.click;
import static com.kuaishou.xiao.tieshi.AccountTest.decorView;
import static com.kuaishou.xiao.tieshi.AccountTest.open;
import static com.kuaishou.xiao.tieshi.AccountTest.set;
import static com.kuaishou.xiao.tieshi.AccountTest.showMeTab;
import static com.kuaishou.xiao.tieshi.AccountTest.text;
import static com.kuaishou.xiao.tieshi.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.kuaishou.xiao.tieshi.activity.AboutActivity;
import com.kuaishou.xiao.tieshi.activity.EditTextActivity;
import com.kuaishou.xiao.tieshi.activity.EmptyActivity;
import com.kuaishou.xiao.tieshi.activity.FeedBackActivity;
import com.kuaishou.xiao.tieshi.activity.LoginActivity;
import com.kuaishou.xiao.tieshi.activity.MainActivity;
import com.kuaishou.xiao.tieshi.activity.SettingActivity;
import com.kuaishou.xiao.tieshi.activity.SportTopicDetailActivity;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab entries logged out and logged in, the settings screen and the topic comment. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private ActivityController<MainActivity> mMain;

    private View meTab(boolean login) {
        // Set before setup, since the tab is built from this flag.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", login);
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        return showMeTab(mMain.get());
    }

    private View openEntry(View me, int id, Class<? extends Activity> type) {
        // The main activity is passed because its recorded starts are read; me is the view the
        // entry is found in.
        return open(mMain.get(), me, id, type);
    }

    @Test
    public void loggedOutEntries() {
        View me = meTab(false);
        assertEquals("生命在于运动", text(me, R.id.tv_name));
        // Logged out, every one of these entries must start LoginActivity.
        for (int id : new int[]{R.id.iv_head, R.id.tv_name, R.id.ll_home_1, R.id.ll_home_2,
                R.id.ll_home_3, R.id.ll_home_7, R.id.ll_home_8, R.id.ll_home_9}) {
            openEntry(me, id, LoginActivity.class);
        }
        // The update entry starts nothing and only shows a toast.
        click(me, R.id.ll_home_4);
        assertEquals("当前是最新版本，无需更新", toast());
        assertEquals("版本 1.0", text(openEntry(me, R.id.ll_home_5, AboutActivity.class), R.id.tv_version));
        openEntry(me, R.id.ll_home_6, SettingActivity.class);
    }

    @Test
    public void loggedInEntries() {
        View me = meTab(true);
        View edit = openEntry(me, R.id.tv_name, EditTextActivity.class);
        set(edit, R.id.et_content, "小明");
        // The new name appears only after a pause and resume of MainActivity, not merely on
        // returning from the edit screen.
        click(edit, R.id.bt_save);
        mMain.pause().resume();
        assertEquals("小明", text(me, R.id.tv_name));

        assertEquals("我的运动", text(openEntry(me, R.id.ll_home_1, EmptyActivity.class), R.id.tv_title_desc));
        assertEquals("我的收藏", text(openEntry(me, R.id.ll_home_3, EmptyActivity.class), R.id.tv_title_desc));
        View feed = openEntry(me, R.id.ll_home_2, FeedBackActivity.class);
        set(feed, R.id.et_content, "很好用");
        click(feed, R.id.bt_submit);
        assertEquals("提交成功，感谢您的反馈", toast());

        // The logout entry asks through a dialog; the change happens on its tv_sure.
        click(me, R.id.ll_home_7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // The OR inside assertFalse demands both that the dialog closed and that isLogin was
        // cleared.
        assertFalse(dialog.isShowing() || RxSPTool.getBoolean(dialog.getContext(), "isLogin"));
        assertNotNull(shadowOf(mMain.get()).getNextStartedActivity());
        // After a resume the tab is back to the default name and the login prompt.
        mMain.pause().resume();
        assertEquals("生命在于运动", text(me, R.id.tv_name));
        assertEquals("立即登录", text(me, R.id.tv_login));
    }

    @Test
    public void settings() {
        Activity activity = Robolectric.setupActivity(SettingActivity.class);
        View screen = decorView(activity);
        click(screen, R.id.rl_2);
        // rl_2 clears and confirms with a toast.
        assertEquals("清除成功！", toast());
        Switch toggle = screen.findViewById(R.id.switch1);
        // Set to checked first, so one click on rl_1 must flip it to unchecked.
        toggle.setChecked(true);
        click(screen, R.id.rl_1);
        assertFalse(toggle.isChecked());
        click(screen, R.id.tv_title_left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topicComment() throws InterruptedException {
        // The first topic from the app's bundled JSON is passed as the "bean" extra, so its type
        // must be Serializable or Parcelable.
        SportTopicListBean list = LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(
                RuntimeEnvironment.getApplication(), "运动辣妈.json"), SportTopicListBean.class);
        ActivityController<SportTopicDetailActivity> detail = Robolectric.buildActivity(
                SportTopicDetailActivity.class, new Intent().putExtra("bean", list.data.get(0))).setup();
        View screen = decorView(detail.get());
        // While logged out, sending opens LoginActivity instead of posting.
        open(detail.get(), screen, R.id.tv_send, LoginActivity.class);
        RxSPTool.putBoolean(detail.get(), "isLogin", true);
        // After the flag is set, the screen is paused and resumed before the same send is tried
        // logged in.
        detail.pause().resume();
        click(screen, R.id.tv_send);
        // An empty comment only shows a toast; no dialog starts.
        assertEquals("评论不能为空", toast());
        set(screen, R.id.et_say, "加油");
        click(screen, R.id.tv_send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog shows and the input is cleared at once, before the answer arrives.
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals("", text(screen, R.id.et_say));
        // The toast comes from another thread after 1 s.
        for (int i = 0; i < 100 && !"提交成功，请静待审核评论内容".equals(toast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("提交成功，请静待审核评论内容", toast());
        // The comment's thread has ended.
        Thread.sleep(200);
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                assertFalse(frame.getClassName().startsWith(SportTopicDetailActivity.class.getName()));
            }
        }

        // A topic without pictures opens with the picture slots hidden.
        SportTopicListBean.DataBean bean = list.data.get(0);
        // With an empty picture list, even the first slot, iv_1, is GONE.
        bean.pic = new ArrayList<>();
        View noPicture = decorView(Robolectric.buildActivity(SportTopicDetailActivity.class,
                new Intent().putExtra("bean", bean)).setup().get());
        assertEquals(View.GONE, noPicture.findViewById(R.id.iv_1).getVisibility());
    }
}
