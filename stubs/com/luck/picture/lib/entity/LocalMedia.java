// Stand-in for PictureSelector's LocalMedia (the served picker needs androidx): one picked picture,
// its original path or uri and the local file the app uploads.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** 原图路径或 content uri */
    public String getPath() {
        return path;
    }

    /** 本地文件路径（拍照文件或相册图片的本地副本），取不到时为空 */
    public String getCompressPath() {
        // Here this is the local copy, not a compressed image as in PictureSelector.
        return compressPath;
    }
}
