/*
 * Receives recognition results, each with a flag and an id, plus reset and stop notices.
 */
package com.alibaba.idst.nls.internal.network;

import com.alibaba.idst.nls.result.SentenceResult;
import com.alibaba.idst.nls.result.WordResult;

public interface ResultListener {
	void onWordResult(WordResult wresult, int flag, String tid);
	void onSentenceResult(SentenceResult sresult, int flag, String tid);
	void onStop();
	void onReset();
}
