// Stand-in for PictureSelector (the served picker needs androidx): hands picking to the phone's own
// gallery (ACTION_GET_CONTENT) and camera (ACTION_IMAGE_CAPTURE); the result comes back to the
// activity's onActivityResult, where obtainMultipleResult turns it into LocalMedia with a local
// file copy. Preview opens the phone's image viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** 多选 */
    public static final int MULTIPLE = 2;

    private static Context appContext;
    /** 最近一次拍照的输出文件，结果回来时读取 */
    private static File pendingCameraFile;
    /** 相册最多取几张 */
    private static int pendingMaxSelect = Integer.MAX_VALUE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public void openGallery(int maxSelectNum, int selectionMode, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MULTIPLE);
        pendingCameraFile = null;
        pendingMaxSelect = maxSelectNum;
        activity.startActivityForResult(intent, requestCode);
    }

    public void openCamera(int requestCode) {
        File dir = new File(activity.getCacheDir(), "picker");
        dir.mkdirs();
        pendingCameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pendingCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * PictureSelector opens its own in-app preview screen; this stub opens whatever image viewer
     * the phone offers, using the local copy when there is one.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        String local = media.getCompressPath();
        Uri uri = local != null
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(local))
                : Uri.parse(media.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** 取消或没有结果时返回空列表 */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads the picked list from the result intent's extras, but this stub
        // collects the system picker's uris and copies each one to the cache. It falls back to the
        // last camera file only when no uri came.
        List<LocalMedia> result = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // The system picker has no count limit, so any extra picks are dropped here.
        for (Uri uri : uris.subList(0, Math.min(uris.size(), pendingMaxSelect))) {
            result.add(new LocalMedia(uri.toString(), copyToLocal(uri)));
        }
        if (uris.isEmpty() && pendingCameraFile != null && pendingCameraFile.length() > 0) {
            result.add(new LocalMedia(pendingCameraFile.getPath(), pendingCameraFile.getPath()));
        }
        pendingCameraFile = null;
        pendingMaxSelect = Integer.MAX_VALUE;
        return result;
    }

    private static String copyToLocal(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(appContext.getCacheDir(), "picker");
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
