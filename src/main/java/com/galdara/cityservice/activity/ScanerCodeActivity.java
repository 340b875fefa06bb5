/*
 * Takes each decoded barcode, first notifying the camera helper and playing a beep, then either
 * passing the raw result to a callback registered through a static setter or handling the text
 * itself. Handling it itself means opening a web page for one known host and closing the scanner,
 * or showing an error dialog for any other text. The static callback is shared by every instance
 * and is cleared in onDestroy.
 */
package com.galdara.cityservice.activity;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.galdara.commonbase.activity.BaseScanerCodeActivity;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.BeepPlayer;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.view.scan.ScanCallback;
import com.galdara.commonbase.view.scan.camera.CameraHelper;
import com.galdara.commonbase.webview.CommonWebViewActivity;
import com.galdara.global.R;

@Route(path = "/cityService/scaner")
public class ScanerCodeActivity extends BaseScanerCodeActivity {

    /**
     * Passed to the beep player on each scan and never changed here.
     */
    private boolean vibrate = true;
    private CameraHelper idleTimer;
    /**
     * Static so it can be set before the activity is started; because onDestroy clears it, it must
     * be set again for each scanning session.
     */
    private static ScanCallback scanResultCallback;

    public ScanerCodeActivity() {
        // Created in the constructor with this activity and released in onDestroy.
        idleTimer = new CameraHelper(ScanerCodeActivity.this);
    }

    @Override
    public void onBarcodeResult(Result rawResult) {
        idleTimer.onScanned();
        BeepPlayer.playBeep(ScanerCodeActivity.this, vibrate);
        String mQrCode = rawResult.getText();
        Log.v("二维码/条形码 扫描结果", mQrCode);
        // A registered callback receives the raw result instead of it being handled here
        if (scanResultCallback == null) {
            handleQrCode(mQrCode);
        } else {
            scanResultCallback.onScanResult("From to Camera", rawResult);
        }
    }

    private void handleQrCode(String mQrCode) {
        LogUtils.error("扫一扫 mQrCode： " + mQrCode);
        // Any text lacking this host falls through to the error dialog and the scanner stays open.
        if (mQrCode.contains("monitor.city.example")) {
            if (mQrCode.contains("redirectWxa/")) {
                // Takes the text after the first marker, so ".../redirectWxa/42" becomes "42";
                // with limit -1 a trailing marker yields an empty string instead of an
                // out-of-range index.
                mQrCode = mQrCode.split("redirectWxa/", -1)[1];
            }
            Intent intent = new Intent(ScanerCodeActivity.this, CommonWebViewActivity.class);
            intent.putExtra("WEBVIEW_URL", ApiUrls.WEB_BASE_URL + "security-monitoring.html?officeId=" + mQrCode);
            startActivity(intent);
            // Finishing the scanner means going back from the web page does not return to the
            // camera.
            finish();
        } else {
            showErrorDialog(getString(R.string.scaner_code_xiaoneng));
        }
    }

    public static void setScanResultCallback(ScanCallback callback) {
        scanResultCallback = callback;
    }

    @Override
    protected void onDestroy() {
        idleTimer.release();
        scanResultCallback = null;
        super.onDestroy();
    }

}
