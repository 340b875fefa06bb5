/*
 * Starts taking a photo or picking from the gallery through PictureSelector. Both use
 * CHOOSE_REQUEST, so the caller cannot tell from the request code alone which one produced a
 * result. takePhoto needs an instance and checks permissions through EasyPermissions first.
 * openPictureSelector is static and opens the gallery with no permission check of its own.
 */
package com.galdara.commonbase.utils;

import android.Manifest;
import android.app.Activity;

import com.galdara.commonbase.R;
import com.luck.picture.lib.PictureSelector;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 拍照和相册选图。结果都回到 Activity 的 onActivityResult，requestCode 为 CHOOSE_REQUEST(188)，
 * 用 PictureSelector.obtainMultipleResult(data) 取出。
 * enableCrop、circleCrop（头像裁剪）和 compress 由选图器处理：这里用的替代选图器不裁剪，总是给出本地文件。
 */
public class CameraPermissionHelper {

    public static final int CHOOSE_REQUEST = 188;
    /**
     * This code belongs to the permission dialog only and is separate from CHOOSE_REQUEST, which
     * tags picker results.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private final Activity activity;

    public CameraPermissionHelper(Activity activity, boolean enableCrop) {
        this.activity = activity;
    }

    /**
     * 有相机和存储权限时直接拍照，否则先申请权限（授权后再点一次拍照）
     */
    public void takePhoto() {
        // Both permissions must be granted, and if either one is missing the camera does not open.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            PictureSelector.create(activity).openCamera(CHOOSE_REQUEST);
        } else {
            // This only asks for permission, and the camera does not open afterward. The rationale
            // text and dialog theme come from this module's resources.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, REQUEST_CAMERA_PERMISSION, perms)
                    .setRationale(activity.getString(R.string.base_camera_rationale))
                    .setTheme(R.style.my_fancy_style)
                    .build());
        }
    }

    /**
     * 打开相册，selectionMode 1 单选、2 多选，最多选 maxSelectNum 张
     */
    public static void openPictureSelector(Activity activity, boolean enableCrop, boolean circleCrop,
                                           int maxSelectNum, int selectionMode, boolean compress) {
        // Only the count limit and the single or multiple mode reach the picker here.
        PictureSelector.create(activity).openGallery(maxSelectNum, selectionMode, CHOOSE_REQUEST);
    }
}
