/*
 * Plays a short beep and can also vibrate as feedback for a successful scan. All calls reuse one
 * lazily created ToneGenerator.
 */
package com.galdara.commonbase.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫码成功的提示：响一声，vibrate 为 true 时同时振动。
 */
public class BeepPlayer {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;
    /**
     * The generator is shared by all calls and created on first use. Nothing here ever releases
     * it.
     */
    private static ToneGenerator toneGenerator;

    public static void playBeep(Activity activity, boolean vibrate) {
        if (toneGenerator == null) {
            // The tone plays on the music stream at full generator volume, so the media volume
            // setting controls how loud it is.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            // The lookup may return null on a device that has no vibrator service, and then only
            // the beep plays.
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_MS);
            }
        }
    }
}
