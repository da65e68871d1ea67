/*
 * Exercises the Home tab of MainActivity and the screens it opens, checking row texts and the
 * Intent each click records. click and clickRow perform a click and take the next started Intent
 * from ShadowActivity. open asserts the Intent's target class and builds that activity from it, so
 * a list screen and then its detail screen are followed inside Robolectric. text and row read
 * TextViews of laid-out list children.
 */
package com.kuaishou.xiao.tieshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.activity.MainActivity;
import com.kuaishou.xiao.tieshi.activity.MyWebActivity;
import com.kuaishou.xiao.tieshi.activity.MyWebActivity2;
import com.kuaishou.xiao.tieshi.activity.SportNewListActivity;
import com.kuaishou.xiao.tieshi.activity.SportPaiHangActivity;
import com.kuaishou.xiao.tieshi.activity.SportTopicActivity;
import com.kuaishou.xiao.tieshi.activity.SportTopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Home tab and the news, topic and ranking screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    /**
     * Web rows load PAGE plus a section folder and the 1-based row number, so row index 1 of the
     * recommended list gives PAGE + "tuijian/2.html".
     */
    private static final String PAGE = "https://page.example.com/";

    private MainActivity mMain;

    @Before
    public void setUp() {
        // A new MainActivity, created through resume, for each test, so the Home tab is showing.
        mMain = Robolectric.setupActivity(MainActivity.class);
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The shown row at position, clicked; returns the screen it starts. */
    private static Intent clickRow(Activity a, int position) {
        ListView list = a.findViewById(R.id.list_view);
        // getChildAt only returns rows already laid out, so position must be a visible row; the
        // same number is passed as both position and id.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first gives a clear failure if the wrong screen was started,
        // before anything is built from the Intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the Intent hands its extras, such as type or url, to the new activity's
        // getIntent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view also reaches the title bar views, such as tv_title_desc,
        // not only the content.
        return text(a.getWindow().getDecorView(), id);
    }

    private static View row(Activity a, int position) {
        return ((ListView) a.findViewById(R.id.list_view)).getChildAt(position);
    }

    private static String loadedUrl(Activity web) {
        // The shadow WebView only records the last URL given to loadUrl; nothing is fetched.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void recommendedRowAndArticleOpenTheWebScreen() {
        assertEquals(3, ((ListView) mMain.findViewById(R.id.list_view)).getCount());
        assertEquals("久坐上班族的五个拉伸动作", text(row(mMain, 1), R.id.tv_title));

        MyWebActivity web = open(MyWebActivity.class, clickRow(mMain, 1));
        assertEquals(PAGE + "tuijian/2.html", loadedUrl(web));
        web.findViewById(R.id.tv_title_left).performClick();
        assertTrue(web.isFinishing());

        // The article image passes its address in the "url" extra rather than through a row
        // position.
        assertEquals("https://www.articles.example/ShareView/Article/15",
                click(mMain, R.id.iv_image2).getStringExtra("url"));
    }

    @Test
    public void newsTilesOpenTheirListsAndRowsTheirPages() {
        int[] tiles = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_4};
        String[] titles = {"运动指南", "饮食攻略", "瘦身故事", "防弹资讯"};
        String[] firstRows = {"新手跑步的正确姿势", "运动后吃什么恢复最快", "半年瘦下二十斤的经历", "防弹咖啡到底能不能减肥"};
        String[] pages = {"zhinan", "yinshi", "gushi", "fangdan"};
        for (int i = 0; i < 4; i++) {
            Intent intent = click(mMain, tiles[i]);
            // type is the tile's 1-based index as a string, for example "3" for the third tile;
            // the list screen's title and rows follow from it.
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("type"));
            SportNewListActivity list = open(SportNewListActivity.class, intent);
            assertEquals(titles[i], text(list, R.id.tv_title_desc));
            assertEquals(firstRows[i], text(row(list, 0), R.id.tv_title));

            // News rows open MyWebActivity2, not MyWebActivity, with the page under that section's
            // folder.
            MyWebActivity2 web = open(MyWebActivity2.class, clickRow(list, 1));
            assertEquals(PAGE + pages[i] + "/2.html", loadedUrl(web));
        }
    }

    @Test
    public void topicTilesOpenTheirListsAndRowsTheirDetails() {
        int[] tiles = {R.id.ll_home_5, R.id.ll_home_6, R.id.ll_home_7, R.id.ll_home_8};
        String[] titles = {"辣妈变身之路", "七月适合减肥", "无深蹲不翘臀", "好身材Show出来"};
        String[] firstRows = {"小鱼妈妈", "夏天的风", "健身小白", "阳光少年"};
        // Holds the last list opened, type "4", whose rows the detail checks below click.
        SportTopicActivity list = null;
        for (int i = 0; i < 4; i++) {
            Intent intent = click(mMain, tiles[i]);
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("type"));
            list = open(SportTopicActivity.class, intent);
            assertEquals(titles[i], text(list, R.id.tv_title_desc));
            assertEquals(firstRows[i], text(row(list, 0), R.id.tv_name));
        }

        // The last list: row n has n + 1 pictures; the middle one has no title.
        String[] names = {"阳光少年", "小鹿", "跑者老王"};
        String[] commenters = {"路人甲", "运动达人", "小雨"};
        String[] heads = {"晒晒我的训练成果", "", "五十岁的身材"};
        String[] texts = {"练了一年，终于有了腹肌。", "今天的运动装，心情也跟着好起来。", "坚持跑步十年，体重一直没变。"};
        for (int n = 0; n < 3; n++) {
            SportTopicDetailActivity detail = open(SportTopicDetailActivity.class, clickRow(list, n));
            assertEquals(names[n], text(detail, R.id.tv_name));
            // The time text ends in a digit two above the row index.
            assertEquals("2019-07-1" + (2 + n), text(detail, R.id.tv_time));
            // A row with an empty title has its title view GONE, while its text is still read as
            // "".
            assertEquals(n == 1 ? View.GONE : View.VISIBLE, detail.findViewById(R.id.tv_title).getVisibility());
            assertEquals(heads[n], text(detail, R.id.tv_title));
            assertEquals(texts[n], text(detail, R.id.tv_content));
            // Picture slots past the row's count stay INVISIBLE, keeping their space: row 0 shows
            // one picture, row 1 two and row 2 three.
            assertEquals(n >= 1 ? View.VISIBLE : View.INVISIBLE, detail.findViewById(R.id.iv_2).getVisibility());
            assertEquals(n == 2 ? View.VISIBLE : View.INVISIBLE, detail.findViewById(R.id.iv_3).getVisibility());
            assertEquals(2, ((ListView) detail.findViewById(R.id.list_view)).getCount());
            assertEquals(commenters[n], text(row(detail, 0), R.id.tv_name));
        }
    }

    @Test
    public void rankingShowsTheList() {
        // ll_home_10 opens the ranking screen, whose rows show rank, name and an amount with two
        // decimals and a 元 suffix.
        SportPaiHangActivity ranking = open(SportPaiHangActivity.class, click(mMain, R.id.ll_home_10));
        assertEquals("周赚榜单", text(ranking, R.id.tv_title_desc));
        assertEquals(3, ((ListView) ranking.findViewById(R.id.list_view)).getCount());
        View first = row(ranking, 0);
        assertEquals("1", text(first, R.id.tv_rank));
        assertEquals("跑者老王", text(first, R.id.tv_name));
        assertEquals("128.50元", text(first, R.id.tv_money));
    }
}
