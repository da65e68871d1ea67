/*
 * Builds a collection screen of seven tappable images, each of which opens one of two detail
 * activities with a string "type" extra. The base class supplies the layout hook, the view lookup
 * through findView, the host mActivity and the click callback. initView binds the views and
 * registers this fragment as their shared listener, setViewData fills the title bar, and onClick
 * routes a tap by view id. setViewData and onClick read fields that initView assigns, so the views
 * must be bound before either runs.
 */
package com.kuaishou.xiao.tieshi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.activity.SportInfoActivity;
import com.kuaishou.xiao.tieshi.activity.SportVideoInfoActivity;
import com.kuaishou.xiao.tieshi.base.BaseFragment;

public class FourthFragment extends BaseFragment {

    /**
     * Title bar views; setViewData hides the left one and gives the centre one a fixed literal
     * title.
     */
    private TextView mTvTitleLeft;

    private TextView mTvTitleDesc;

    /**
     * The seven tap targets: images 1, 3 and 5 lead to the video screen, and images 2, 4, 6 and 7
     * lead to the info screen.
     */
    private ImageView mIv_1;

    private ImageView mIv_2;

    private ImageView mIv_3;

    private ImageView mIv_4;

    private ImageView mIv_5;

    private ImageView mIv_6;

    private ImageView mIv_7;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        // Each cast must match the view type declared in the layout, or it throws
        // ClassCastException.
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);

        mIv_1 = (ImageView) findView(R.id.iv_1);
        mIv_2 = (ImageView) findView(R.id.iv_2);
        mIv_3 = (ImageView) findView(R.id.iv_3);
        mIv_4 = (ImageView) findView(R.id.iv_4);
        mIv_5 = (ImageView) findView(R.id.iv_5);
        mIv_6 = (ImageView) findView(R.id.iv_6);

        mIv_7 = (ImageView) findView(R.id.iv_7);

        // Passing this compiles only because an ancestor implements View.OnClickListener; all
        // seven images share onClick, which tells them apart by id.
        mIv_1.setOnClickListener(this);
        mIv_2.setOnClickListener(this);
        mIv_3.setOnClickListener(this);
        mIv_4.setOnClickListener(this);
        mIv_5.setOnClickListener(this);
        mIv_6.setOnClickListener(this);
        mIv_7.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        // INVISIBLE, unlike GONE, keeps the hidden view's space in the title bar.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("精选合集");
    }

    /**
     * The type value is sent as a string, so a receiver must read it with getStringExtra. A number
     * only has meaning together with its target class: iv_3 opens the video screen with "2", while
     * iv_4 opens the info screen with "2". Only the info screen gets "4", from iv_7. An id with no
     * case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1: {
                Intent intent = new Intent(mActivity, SportVideoInfoActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.iv_2: {
                Intent intent = new Intent(mActivity, SportInfoActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.iv_3: {
                Intent intent = new Intent(mActivity, SportVideoInfoActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }
            case R.id.iv_4: {
                Intent intent = new Intent(mActivity, SportInfoActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }
            case R.id.iv_5: {
                Intent intent = new Intent(mActivity, SportVideoInfoActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            }
            case R.id.iv_6: {
                Intent intent = new Intent(mActivity, SportInfoActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            }
            case R.id.iv_7: {
                Intent intent = new Intent(mActivity, SportInfoActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            }
        }
    }

}
