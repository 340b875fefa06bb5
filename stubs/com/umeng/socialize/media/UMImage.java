// Stand-in for the umeng share SDK's UMImage (plain stand-in): a share thumbnail given by URL or
// drawable id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Keeps nothing; the umeng SDK's UMImage holds the image for the thumbnail.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
