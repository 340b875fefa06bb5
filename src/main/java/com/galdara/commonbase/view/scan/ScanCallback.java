/*
 * Receives one scan result: a source string and the ZXing Result that was read.
 */
package com.galdara.commonbase.view.scan;

import com.google.zxing.Result;

/**
 * 接收扫码结果：source 说明结果来源，result 为原始识别结果。
 */
public interface ScanCallback {
    void onScanResult(String source, Result result);
}
