/*
 * Hosts four tab fragments in one container and switches them by hiding and showing, not
 * replacing. Each fragment is added on its first visit and keeps its views afterwards. The four
 * bottom-bar TextViews share index order with the fragment array, which is how a click maps to a
 * fragment. Activity results the activity started itself are passed on to every added fragment,
 * and permission results go to XPermission.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.fragment.FourthFragment;
import com.kuaishou.xiao.tieshi.fragment.HomeFragment;
import com.kuaishou.xiao.tieshi.fragment.PersonalFragment;
import com.kuaishou.xiao.tieshi.fragment.SecondFragment;
import com.kuaishou.xiao.tieshi.utils.XPermission;

/**
 * The start: holds the four tabs and switches between them from the bottom bar.
 */
public class MainActivity extends BaseActivity {

    /**
     * These fragments are created with the activity and kept for its lifetime. The array position
     * is the tab index and must match mTabs.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new SecondFragment(),
            new FourthFragment(), new PersonalFragment()};

    private final TextView[] mTabs = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTabs[0] = findViewById(R.id.tab_1);
        mTabs[1] = findViewById(R.id.tab_2);
        mTabs[2] = findViewById(R.id.tab_3);
        mTabs[3] = findViewById(R.id.tab_4);
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        showTab(0);
    }

    /**
     * Builds one transaction. The chosen fragment is added if this is its first showing and is
     * then shown, every other fragment already added is hidden, and all four labels are
     * recoloured. Example: on a fresh start, showTab(2) after showTab(0) adds and shows fragment 2
     * and hides fragment 0, while 1 and 3, never added, are skipped.
     */
    private void showTab(int index) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_content, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.title_text_color : R.color.gray));
            mTabs[i].setBackgroundColor(ContextCompat.getColor(this, i == index ? R.color.title_bg : R.color.job_line));
        }
        // commitNow applies the transaction before returning, so isAdded is already true for this
        // fragment on the next call.
        transaction.commitNow();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the four bar views. Each view appears once in the
        // array, so a click leads to at most one showTab call.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super already handed results of requests a fragment started to that fragment; the
        // others (UCrop is started with this activity) go to every added fragment.
        if (requestCode >> 16 == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
