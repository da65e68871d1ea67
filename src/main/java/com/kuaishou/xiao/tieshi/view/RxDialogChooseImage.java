/*
 * Dialog with camera, gallery and cancel entries. Each click hands the choice to RxPhotoTool along
 * with the owning fragment, then closes the dialog. The fragment must later handle request codes
 * 5001 and 5002 in its onActivityResult.
 */
package com.kuaishou.xiao.tieshi.view;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.kuaishou.xiao.tieshi.R;

/**
 * Picture source choice: camera, gallery or cancel. The picture is asked for by the fragment,
 * so its result comes back to that fragment's onActivityResult.
 */
public class RxDialogChooseImage extends Dialog implements View.OnClickListener {

    public enum LayoutType {
        TITLE
    }

    private final Fragment mFragment;

    public RxDialogChooseImage(Fragment fragment, LayoutType layoutType) {
        // The fragment must be attached, since its context builds the dialog.
        super(fragment.getContext());
        mFragment = fragment;
        // TITLE is the only layout: its title is part of dialog_choose_image.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                RxPhotoTool.openCameraImage(mFragment);
                break;
            case R.id.tv_file:
                RxPhotoTool.openLocalImage(mFragment);
                break;
        }
        // Cancel has no case and falls through to here, so every entry closes the dialog.
        dismiss();
    }
}
