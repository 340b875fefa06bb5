/*
 * Contract for a recognition transport: a caller configures it, attaches a ResultListener through
 * init, starts it and sends start, audio, data or text tagged with an id. It can also be paused,
 * resumed, stopped or released, and results come back through the listener.
 */
package com.alibaba.idst.nls.internal.network;

import com.alibaba.idst.nls.internal.config.RecognitionConfig;

import java.io.ByteArrayOutputStream;

public interface Poster {
	void start();
	void sendStart(String tid);
	void sendEnd(String tid);
	boolean sendAudio(ByteArrayOutputStream buffer);
	boolean sendData(ByteArrayOutputStream buffer);
	boolean sendText(String text, String tid, boolean flush);
	boolean sendAudio(ByteArrayOutputStream buffer, boolean flush);
	boolean setConfig(RecognitionConfig config);
	void init(ResultListener listener);
	boolean isRunning();
	boolean isReady();
	boolean isActive();
	
	void configure(String appKey, String token, String id, String s, String profile);
	
	void setTimeoutMillis(Integer timemoutMillis);
	void setPriority(Integer priority);
	void setUrl(String url);
	void setUserId(String userId);
	void setToken(String token);
	void resume();
	void pause();
	void stop();
	void flush();
	void release();
	void setSessionId(String sessionId);
	String getSessionId();
	void setEventType(int buildEventType);

	void notifyStatus(boolean b, String string);
	
}
