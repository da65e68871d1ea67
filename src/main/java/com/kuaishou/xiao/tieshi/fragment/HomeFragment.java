/*
 * Builds the home screen: a grid of tappable tiles and images, plus a list of sport articles read
 * from a JSON file bundled with the app. initView binds the views and registers this fragment as
 * the click listener. initData reads and parses the file and feeds its Content list to the
 * adapter, and setViewData fills the title bar. onClick routes tile taps by view id, while list
 * rows use their own listener. A tap opens an activity with a string "type" extra, a web screen
 * with a "url" extra, or an activity with no extras.
 */
package com.kuaishou.xiao.tieshi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.activity.MyWebActivity;
import com.kuaishou.xiao.tieshi.activity.SportInfoActivity;
import com.kuaishou.xiao.tieshi.activity.SportNewListActivity;
import com.kuaishou.xiao.tieshi.activity.SportPaiHangActivity;
import com.kuaishou.xiao.tieshi.activity.SportStepActivity;
import com.kuaishou.xiao.tieshi.activity.SportTopicActivity;
import com.kuaishou.xiao.tieshi.adapter.SportNewsAdapter2;
import com.kuaishou.xiao.tieshi.base.BaseFragment;
import com.kuaishou.xiao.tieshi.bean.SportNewsBean2;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;
import com.kuaishou.xiao.tieshi.utils.StatusBarUtil;

import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Article list; its rows open web pages through their own item listener instead of onClick.
     */
    private ListView mListView;

    private TextView mTvTitleLeft;

    private TextView mTvTitleDesc;

    /**
     * Tiles 1 to 4 are LinearLayouts and tiles 5 to 8 are RelativeLayouts. These field types have
     * to match the layout, or the casts in initView fail.
     */
    private LinearLayout mLl_home_1;

    private LinearLayout mLl_home_2;

    private LinearLayout mLl_home_3;

    private LinearLayout mLl_home_4;

    private RelativeLayout mLl_home_5;

    private RelativeLayout mLl_home_6;

    private RelativeLayout mLl_home_7;

    private RelativeLayout mLl_home_8;

    private ImageView mIv_image2;

    private ImageView mIv_image;

    /**
     * Parsed article entries, assigned in initData. The same list instance is handed to the
     * adapter, which keeps row positions and list indexes in step.
     */
    private List<SportNewsBean2.ContentBean> mItems;

    private LinearLayout mLl_home_9;

    private LinearLayout mLl_home_10;

    private LinearLayout mLl_home_11;

    private LinearLayout mLl_home_12;

    private LinearLayout mLl_home_13;

    private LinearLayout mLl_home_14;

    private LinearLayout mLl_home_15;

    private LinearLayout mLl_home_16;

    private LinearLayout mLl_home_17;

    private LinearLayout mLl_home_18;

    private LinearLayout mLl_home_19;

    private LinearLayout mLl_home_20;

    private LinearLayout mLl_home_21;

    private LinearLayout mLl_home_22;

    private LinearLayout mLl_home_23;

    private LinearLayout mLl_home_24;

    private LinearLayout mLl_home_25;

    private LinearLayout mLl_home_26;

    private LinearLayout mLl_home_27;

    private LinearLayout mLl_home_28;

    private LinearLayout mLl_home_29;

    private LinearLayout mLl_home_30;

    private LinearLayout mLl_home_31;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Runs before any view is looked up, once each time initView runs.
        setStatusBar();

        mListView = (ListView) findView(R.id.list_view);
        mListView.setFocusable(false);

        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);

        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (RelativeLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (RelativeLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (RelativeLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (RelativeLayout) findView(R.id.ll_home_8);

        mIv_image2 = (ImageView) findView(R.id.iv_image2);

        mIv_image = (ImageView) findView(R.id.iv_image);

        mLl_home_9 = (LinearLayout) findView(R.id.ll_home_9);
        mLl_home_10 = (LinearLayout) findView(R.id.ll_home_10);


        // Only tiles 1 to 10 and the two images get this listener, and onClick has a case for each
        // of them.
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);

        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);

        mIv_image.setOnClickListener(this);
        mIv_image2.setOnClickListener(this);

        mLl_home_9.setOnClickListener(this);
        mLl_home_10.setOnClickListener(this);

        // Row position indexes mItems directly: tapping the third row reads mItems.get(2) and
        // passes its WebViewUrl under the "url" key. If mItems has not been set by initData yet,
        // this lookup throws.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SportNewsBean2.ContentBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, MyWebActivity.class);
                intent.putExtra("url", bean.WebViewUrl);
                startActivity(intent);
            }
        });

    }

    /**
     * Hands the host activity to StatusBarUtil with a null view argument; what the null means is
     * decided by that utility.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {

        // The file is found by this exact name, so renaming the bundled file breaks loading.
        String fileName = "运动推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, fileName);

        // The parsed bean's Content list becomes both the adapter's data and the lookup table for
        // row clicks.
        SportNewsBean2 bean = LocalJsonUtils.JsonToObject(json, SportNewsBean2.class);

        mItems = bean.Content;

        SportNewsAdapter2 adapter = new SportNewsAdapter2(mActivity, mItems);
        mListView.setAdapter(adapter);


    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        // Uses the app name string resource, unlike the literal title on the collection screen.
        mTvTitleDesc.setText(R.string.app_name);
    }

    /**
     * Tiles 1 to 4 open the news list and tiles 5 to 8 open the topic screen, each with type "1"
     * to "4" in order; for example, ll_home_6 opens SportTopicActivity with "2". iv_image sends
     * "5" to SportInfoActivity, beyond the "1" to "4" the collection screen sends there. iv_image2
     * opens the web screen with a fixed address under the same "url" key the list rows use.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_1: {
                Intent intent = new Intent(mActivity, SportNewListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_2: {
                Intent intent = new Intent(mActivity, SportNewListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_3: {
                Intent intent = new Intent(mActivity, SportNewListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_4: {
                Intent intent = new Intent(mActivity, SportNewListActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_5: {
                Intent intent = new Intent(mActivity, SportTopicActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_6: {
                Intent intent = new Intent(mActivity, SportTopicActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_7: {
                Intent intent = new Intent(mActivity, SportTopicActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            }
            case R.id.ll_home_8: {
                Intent intent = new Intent(mActivity, SportTopicActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            }
            case R.id.iv_image: {
                Intent intent = new Intent(mActivity, SportInfoActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            }
            case R.id.iv_image2: {
                Intent intent = new Intent(mActivity, MyWebActivity.class);
                intent.putExtra("url", "https://www.articles.example/ShareView/Article/15");
                startActivity(intent);
                break;
            }
            // The step and ranking screens get no extras at all.
            case R.id.ll_home_9: {
                Intent intent = new Intent(mActivity, SportStepActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_home_10: {
                Intent intent = new Intent(mActivity, SportPaiHangActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

}
