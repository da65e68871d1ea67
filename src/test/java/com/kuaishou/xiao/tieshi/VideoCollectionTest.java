package com.kuaishou.xiao.tieshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.activity.MainActivity;
import com.kuaishou.xiao.tieshi.activity.SportInfoActivity;
import com.kuaishou.xiao.tieshi.activity.SportInfoDetailActivity;
import com.kuaishou.xiao.tieshi.activity.SportVideoInfoActivity;
import com.kuaishou.xiao.tieshi.activity.SportVideoPlayActivity;
import com.kuaishou.xiao.tieshi.activity.StringActivity;
import com.kuaishou.xiao.tieshi.activity.TextActivity;
import com.kuaishou.xiao.tieshi.activity.VideoPlayActivity;
import com.kuaishou.xiao.tieshi.fragment.FourthFragment;
import com.kuaishou.xiao.tieshi.fragment.HomeFragment;
import com.kuaishou.xiao.tieshi.fragment.SecondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class VideoCollectionTest {

    private static View tab(MainActivity main, int tabId, Class<?> type) {
        main.findViewById(tabId).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type);
    }

    /** Checks the list screen a tap opened: title, rows, and that row 0 opens detail with its id. */
    private static void checkList(Intent next, Class<? extends Activity> list, String title,
                                  Class<?> detail, String firstId) {
        assertEquals(list.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(list, next).setup().get();
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_title_desc)).getText().toString());
        ListView lv = a.findViewById(R.id.list_view);
        assertEquals(2, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(detail.getName(), open.getComponent().getClassName());
        assertEquals(firstId, open.getStringExtra("ID"));
    }

    @Test
    public void videosTabRowPlaysItsUrl() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView lv = tab(main, R.id.tab_2, SecondFragment.class).findViewById(R.id.list_view);
        assertEquals(3, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("零基础跳绳入门", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        lv.performItemClick(row, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, next).setup();
        JzvdStd player = c.get().findViewById(R.id.videoplay);
        assertEquals("https://video.example.com/rope.mp4", player.getCurrentUrl());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        // leaving the screen releases playback
        c.pause();
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void collectionTilesAndHomeImageOpenTheirLists() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = tab(main, R.id.tab_1, HomeFragment.class);
        home.findViewById(R.id.iv_image).performClick();
        checkList(shadowOf(main).getNextStartedActivity(), SportInfoActivity.class, "运动装备",
                SportInfoDetailActivity.class, "1501");

        View root = tab(main, R.id.tab_3, FourthFragment.class);
        int[] tiles = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7};
        String[] titles = {"健身视频", "云麦访谈", "蜜桃臀养成记", "营养饮食", "花式俯卧撑", "跑步那些事", "精选打卡"};
        String[] ids = {"2101", "1101", "2201", "1201", "2301", "1301", "1401"};
        for (int i = 0; i < tiles.length; i++) {
            root.findViewById(tiles[i]).performClick();
            boolean video = i % 2 == 0 && i < 6;
            checkList(shadowOf(main).getNextStartedActivity(),
                    video ? SportVideoInfoActivity.class : SportInfoActivity.class, titles[i],
                    video ? SportVideoPlayActivity.class : SportInfoDetailActivity.class, ids[i]);
        }
    }

    @Test
    public void stringShowsHtmlAndTextShowsExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StringActivity.class)
                .putExtra("content", "<p>跑前热身</p><img src=\"https://pic.example.com/a.jpg\">");
        TextView tv = Robolectric.buildActivity(StringActivity.class, intent).setup().get()
                .findViewById(R.id.tv_content);
        assertTrue(tv.getText().toString().contains("跑前热身"));
        ImageSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals("https://pic.example.com/a.jpg", spans[0].getSource());
        assertTrue(spans[0].getDrawable() instanceof LevelListDrawable);

        intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class)
                .putExtra("title", "关于").putExtra("content", "多运动");
        Activity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        assertEquals("关于", ((TextView) text.findViewById(R.id.tv_title_desc)).getText().toString());
        assertEquals("多运动", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
    }
}
