/*
 * Drives the avatar flow of MainActivity's Me tab under Robolectric. tapHead writes the login
 * flag, may grant the camera permission, builds the activity and clicks tab_4 and then the head
 * image. The tests read the Intents recorded by ShadowActivity and answer each one with
 * receiveResult: a pick or capture result should start UCrop, and the crop result should store a
 * path. A second MainActivity in the gallery test reads back the headPath that the first one saved
 * in preferences.
 */
package com.kuaishou.xiao.tieshi;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.bumptech.glide.request.GenericRequest;
import com.kuaishou.xiao.tieshi.activity.MainActivity;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    // Logged in, Me tab, tap the head
    private static MainActivity tapHead(boolean granted) {
        // The flag is written before setupActivity so the activity is created logged in; logged
        // out, the head opens LoginActivity instead of the chooser.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        if (granted) {
            // Without this grant, clicking the head records a permission request instead of
            // showing the chooser dialog, which refusedCameraShowsTipsNotChoice relies on.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // tab_4 is clicked first so the Me tab's views, including iv_head, are on screen before
        // the head is tapped.
        a.findViewById(R.id.tab_4).performClick();
        a.findViewById(R.id.iv_head).performClick();
        return a;
    }

    // what the head's Glide request loads
    private static Object headModel(Activity a) throws Exception {
        // Reads Glide's private model field from the GenericRequest stored as the view's tag. This
        // gives the path Glide was asked to load without decoding an image, but it depends on the
        // request being kept in that tag.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(a.findViewById(R.id.iv_head).getTag());
    }

    @Test
    public void galleryPictureIsCroppedAndKeptAsHead() throws Exception {
        MainActivity a = tapHead(true);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_file).performClick();
        assertFalse(choose.isShowing());

        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A fragment's startActivityForResult passes through the support FragmentActivity, which
        // packs the fragment index into the upper 16 bits. So a bare 5002 would mean the activity
        // itself asked.
        assertNotEquals(5002, pick.requestCode); // asked by the fragment
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // receiveResult answers with the recorded request code, so the fragment's handler receives
        // the chosen content Uri and is expected to start UCrop with it as input.
        sa.receiveResult(pick.intent, RESULT_OK, new Intent().setData(picture));
        Intent crop = sa.getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picture, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // A real file under the cache dir makes Uri.fromFile give a file Uri whose path equals
        // file.getPath(), the value compared with the stored headPath.
        File file = File.createTempFile("head", ".jpeg", a.getCacheDir());
        sa.receiveResult(crop, RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
        assertEquals(file.getPath(), RxSPTool.getString(a, "headPath"));

        // A new instance proves the head is restored from preferences rather than remembered by
        // the first activity.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        again.findViewById(R.id.tab_4).performClick();
        assertEquals(file.getPath(), headModel(again));
    }

    @Test
    public void refusedCameraShowsTipsNotChoice() {
        MainActivity a = tapHead(false);
        // The shadow records the permission request instead of showing a system prompt; its
        // requestCode is fed back below with PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_DENIED});
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(tips).getMessage().toString().contains("相机"));
        // Only the tips dialog has been shown, which proves the chooser never opened.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Earlier recorded starts are dropped so the next one read is the one the positive button
        // triggers.
        shadowOf(a).clearNextStartedActivities();
        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the button before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraPictureIsCropped() {
        MainActivity a = tapHead(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        ShadowActivity sa = shadowOf(a);
        Intent capture = sa.getNextStartedActivityForResult().intent;
        // RxPhotoTool keeps the capture target in the static imageUriFromCamera; the same Uri must
        // be the capture's EXTRA_OUTPUT and, later, the crop input.
        assertNotNull(RxPhotoTool.imageUriFromCamera);
        assertEquals(RxPhotoTool.imageUriFromCamera, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The data Intent is null, as a capture writing to EXTRA_OUTPUT returns none, so the crop
        // input can only come from the static Uri.
        sa.receiveResult(capture, RESULT_OK, null);
        Intent crop = sa.getNextStartedActivity();
        assertEquals(RxPhotoTool.imageUriFromCamera, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }
}
