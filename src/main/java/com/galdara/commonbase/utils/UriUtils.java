package com.galdara.commonbase.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片地址(文件路径、file:// 或 content:// 地址)与文件之间的转换.
 */
public class UriUtils {

    /**
     * content:// 地址先查媒体库的文件路径, 查不到时把内容复制到缓存目录; 失败时返回 null.
     */
    public static File getFileFromUri(Activity activity, String uriString) {
        Uri uri = Uri.parse(uriString);
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return new File(normalizePath(uriString));
        }
        ContentResolver resolver = activity.getContentResolver();
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Providers that lack the DATA column or reject the query throw here. The exception is
        // logged and the copy below is used instead.
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path can be listed but still be unreadable to this app, and then the bytes are
                // copied instead.
                if (path != null && new File(path).canRead()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException e) {
            LogUtils.error("UriUtils : " + e);
        }
        // The timestamp in the name keeps repeated uploads of the same URI from overwriting each
        // other. These copies are not deleted here.
        File copy = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        // If openInputStream returns null, the read throws NullPointerException, which is caught
        // below and gives null.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (IOException | RuntimeException e) {
            LogUtils.error("UriUtils : " + e);
            return null;
        }
    }

    /**
     * file:// 地址转为文件路径, 其他原样返回.
     */
    public static String normalizePath(String path) {
        if (path != null && path.startsWith(ContentResolver.SCHEME_FILE + "://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
