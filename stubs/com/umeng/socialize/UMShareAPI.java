// Stand-in for the umeng share SDK's UMShareAPI (plain stand-in): no third-party login or share
// activity runs, so there is no result to take.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing; the umeng SDK passes the result on to the share or login in progress.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
