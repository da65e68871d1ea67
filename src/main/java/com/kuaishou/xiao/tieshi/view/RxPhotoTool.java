/*
 * Gets a picture into a fragment. openCameraImage and openLocalImage start the camera or the
 * gallery with fixed request codes. The fragment's onActivityResult then reads the picture from
 * imageUriFromCamera or from the returned data URI. getImageAbsolutePath turns either kind of URI
 * into a file path. State is shared through public static fields, so only one camera request can
 * be tracked at a time.
 */
package com.kuaishou.xiao.tieshi.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera and the gallery for a fragment and turns picture URIs into file paths.
 */
public class RxPhotoTool {

    /**
     * Request codes the receiving fragment compares against in onActivityResult.
     */
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /** Where the camera writes the picture; set when the camera is asked. */
    public static Uri imageUriFromCamera;
    /** Result of a system crop (request 5003); nothing starts one. */
    public static Uri cropImageUri;

    /**
     * Asks the camera for a picture written to a new file in the app's pictures dir; the
     * fragment gets request 5001.
     */
    public static void openCameraImage(Fragment fragment) {
        Context context = fragment.getContext();
        // The millisecond timestamp keeps file names apart between calls; the app-specific
        // external dir needs no storage permission.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        // A file: URI may not leave the app (FileUriExposedException), so the camera gets a content: one.
        imageUriFromCamera = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        fragment.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    /**
     * Asks the gallery for a picture; the fragment gets request 5002 with its URI as data.
     */
    public static void openLocalImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    /**
     * The file path of a file: URI, or of a media store content: URI; null for anything else.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // Asks only for the DATA column; moveToFirst is false on an empty result, which leads
            // to null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // finally closes the cursor on the early return too.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
