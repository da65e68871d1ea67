/*
 * Starts MainActivity, clicks each bottom tab in turn ending back on tab_1, and checks the
 * expected text in the one fragment that is not hidden. visibleText scans every fragment the
 * support FragmentManager holds, so this relies on tabs being shown and hidden rather than
 * replaced.
 */
package com.kuaishou.xiao.tieshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher shows the Home tab, and each bottom tab brings its own screen forward. */
    @Test
    public void tabsSwitchBetweenTheFourScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("运动小贴士", visibleTitle(activity));

        int[] tabs = {R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_1};
        String[] marks = {"运动视频", "精选合集", "生命在于运动", "运动小贴士"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The third click, the Me tab, is checked by its tv_name text instead of
            // tv_title_desc.
            String shown = i == 2 ? visibleText(activity, R.id.tv_name) : visibleTitle(activity);
            assertEquals(marks[i], shown);
        }
    }

    private static String visibleTitle(MainActivity activity) {
        return visibleText(activity, R.id.tv_title_desc);
    }

    /** The text of the one view with this id whose tab is showing. */
    private static String visibleText(MainActivity activity, int id) {
        String found = null;
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment not yet given a view is skipped instead of failing.
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(id);
            if (!fragment.isHidden() && view != null) {
                // Finding a second match means two tabs are visible at once, which fails here.
                assertTrue(found == null);
                found = ((TextView) view).getText().toString();
            }
        }
        return found;
    }
}
