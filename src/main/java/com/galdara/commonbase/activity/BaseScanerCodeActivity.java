/*
 * Shows a camera preview on a SurfaceView and decodes barcodes from it one frame at a time. Each
 * frame comes from a one-shot preview callback, and onPreviewFrame hands the bytes to a background
 * decode thread. A failed decode posts back to the main thread to ask for the next frame. A
 * successful one goes to onBarcodeResult and asks for no further frame. The camera opens only when
 * the surface exists, the activity is resumed and camera permission is granted; onPause and
 * surfaceDestroyed release it. The decode thread lives from onResume to onPause.
 */
package com.galdara.commonbase.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.galdara.commonbase.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码页基类：相机预览，逐帧用 zxing 识别二维码/条形码，识别到后交给 onBarcodeResult。
 * 识别到一次后暂停；子类调用 showErrorDialog 提示后，关闭对话框继续扫描。
 */
public abstract class BaseScanerCodeActivity extends AppCompatActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Carries decode outcomes back to the UI thread, where the camera is driven and the subclass
     * callback runs.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader serves every frame; it is used only inside decode, which runs on the decode
     * thread, and is reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder surfaceHolder;
    /**
     * Lets onResume and the permission callback start the camera only when the preview has a
     * surface to draw on.
     */
    private boolean surfaceReady;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    public abstract void onBarcodeResult(Result rawResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaner_code);
        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        surfaceHolder = ((SurfaceView) findViewById(R.id.sv_scan_preview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quits the old one and a finished
        // HandlerThread cannot be started again.
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // If the surface does not exist yet, surfaceCreated starts the camera instead.
        if (surfaceReady) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed before the thread quits, which clears the one-shot callback so no
        // new frame gets posted to a quitting looper.
        closeCamera();
        decodeThread.quit();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    private void startCamera() {
        // Makes repeat calls from surfaceCreated, onResume and the permission result do nothing
        // while a camera is open.
        if (camera != null) {
            return;
        }
        // Without permission it asks and returns; onRequestPermissionsResult starts the camera
        // once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview for portrait. Frames given to the callback keep
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Asks for the first frame; later frames are requested only after a failed decode or a
            // dismissed error dialog.
            requestFrame();
        } catch (Exception e) {
            // Releases whatever was acquired before the failure; when the error dialog closes, its
            // requestFrame call does nothing, because camera is null.
            closeCamera();
            showErrorDialog(getString(R.string.base_scan_camera_error));
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before release, so no frame is delivered for a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array, as when the request is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (surfaceReady) {
                    startCamera();
                }
            } else {
                showErrorDialog(getString(R.string.base_scan_camera_error));
            }
        }
    }

    private void requestFrame() {
        if (camera != null) {
            // A one-shot callback delivers one frame, so at most one decode is pending at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // The preview size is read here on the camera's thread, so the background task gets plain
        // numbers and never touches the camera.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        try {
            // With the default NV21 preview format, the first width*height bytes are the luminance
            // plane. A 1280x720 frame gives 921600 bytes read, the crop covers the whole frame,
            // and false means no mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onBarcodeResult(result);
                }
            });
        } catch (ReaderException e) {
            // 这一帧没有识别到，继续取下一帧
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestFrame();
                }
            });
        } finally {
            // Clears the reader's per-decode state whether this frame decoded or not.
            reader.reset();
        }
    }

    /**
     * 提示扫码结果不可用，关闭提示后继续扫描
     */
    public void showErrorDialog(String message) {
        // The OK button has a null listener, which just dismisses the dialog. Closing it by that
        // button, by back or by a touch outside all reach onDismiss, so scanning resumes in every
        // case.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.btn_true, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestFrame();
                    }
                })
                .show();
    }
}
