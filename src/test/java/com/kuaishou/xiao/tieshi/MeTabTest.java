package com.kuaishou.xiao.tieshi;

import static com.kuaishou.xiao.tieshi.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.kuaishou.xiao.tieshi.activity.*;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;
import com.kuaishou.xiao.tieshi.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Me tab jobs 3 to 5 and the topic comment (job 6). */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private ActivityController<MainActivity> mMain;

    private View meTab(boolean login) {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", login);
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        return me(mMain.get());
    }

    private View go(View me, int id, Class<? extends Activity> c) {
        return open(mMain.get(), me, id, c);
    }

    @Test
    public void loggedOutEntries() {
        View me = meTab(false);
        assertEquals("生命在于运动", text(me, R.id.tv_name));
        for (int id : new int[]{R.id.iv_head, R.id.tv_name, R.id.ll_home_1, R.id.ll_home_2,
                R.id.ll_home_3, R.id.ll_home_7, R.id.ll_home_8, R.id.ll_home_9}) {
            go(me, id, LoginActivity.class);
        }
        click(me, R.id.ll_home_4);
        assertEquals("当前是最新版本，无需更新", toast());
        assertEquals("版本 1.0", text(go(me, R.id.ll_home_5, AboutActivity.class), R.id.tv_version));
        go(me, R.id.ll_home_6, SettingActivity.class);
    }

    @Test
    public void loggedInEntries() {
        View me = meTab(true);
        View edit = go(me, R.id.tv_name, EditTextActivity.class);
        set(edit, R.id.et_content, "小明");
        click(edit, R.id.bt_save);
        mMain.pause().resume();
        assertEquals("小明", text(me, R.id.tv_name));

        assertEquals("我的运动", text(go(me, R.id.ll_home_1, EmptyActivity.class), R.id.tv_title_desc));
        assertEquals("我的收藏", text(go(me, R.id.ll_home_3, EmptyActivity.class), R.id.tv_title_desc));
        View feed = go(me, R.id.ll_home_2, FeedBackActivity.class);
        set(feed, R.id.et_content, "很好用");
        click(feed, R.id.bt_submit);
        assertEquals("提交成功，感谢您的反馈", toast());

        click(me, R.id.ll_home_7);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_sure).performClick();
        assertFalse(d.isShowing() || RxSPTool.getBoolean(d.getContext(), "isLogin"));
        assertNotNull(shadowOf(mMain.get()).getNextStartedActivity());
        mMain.pause().resume();
        assertEquals("生命在于运动", text(me, R.id.tv_name));
        assertEquals("立即登录", text(me, R.id.tv_login));
    }

    @Test
    public void settings() {
        Activity a = Robolectric.setupActivity(SettingActivity.class);
        View s = r(a);
        click(s, R.id.rl_2);
        assertEquals("清除成功！", toast());
        Switch sw = s.findViewById(R.id.switch1);
        sw.setChecked(true);
        click(s, R.id.rl_1);
        assertFalse(sw.isChecked());
        click(s, R.id.tv_title_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void topicComment() throws InterruptedException {
        SportTopicListBean list = LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(
                RuntimeEnvironment.getApplication(), "运动辣妈.json"), SportTopicListBean.class);
        ActivityController<SportTopicDetailActivity> dc = Robolectric.buildActivity(
                SportTopicDetailActivity.class, new Intent().putExtra("bean", list.data.get(0))).setup();
        View d = r(dc.get());
        open(dc.get(), d, R.id.tv_send, LoginActivity.class);
        RxSPTool.putBoolean(dc.get(), "isLogin", true);
        dc.pause().resume();
        click(d, R.id.tv_send);
        assertEquals("评论不能为空", toast());
        set(d, R.id.et_say, "加油");
        click(d, R.id.tv_send);
        Dialog p = ShadowDialog.getLatestDialog();
        assertTrue(p instanceof ProgressDialog && p.isShowing());
        assertEquals("", text(d, R.id.et_say));
        // The toast comes from another thread after 1 s.
        for (int i = 0; i < 100 && !"提交成功，请静待审核评论内容".equals(toast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("提交成功，请静待审核评论内容", toast());
    }
}
