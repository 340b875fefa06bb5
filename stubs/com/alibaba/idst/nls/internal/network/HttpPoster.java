// Stand-in for the speech client's HTTP poster (not served). It carries no audio: start() sends the
// session's event to the speech servlet through ServletRequester (with its retries) on a worker
// thread and hands the answer to the listener as a sentence result, or reports a reset when no
// server answered.
package com.alibaba.idst.nls.internal.network;

import android.content.Context;

import com.alibaba.idst.nls.internal.config.RecognitionConfig;
import com.alibaba.idst.nls.result.SentenceResult;

import java.io.ByteArrayOutputStream;

public class HttpPoster extends AbstractPoster {
	private final ServletRequester requester = new ServletRequester();
	private volatile boolean running;
	private String sessionId;
	private int eventType;

	public HttpPoster(Context context, RecognitionConfig config) {
		super(context, config);
	}

	@Override
	public void start() {
		running = true;
		active = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String answer = requester.requestWithRetry(sessionId, eventType);
				if (answer != null) {
					postSentenceResult(new SentenceResult(answer), 2, sessionId);
				} else {
					notifyReset();
				}
				running = false;
			}
		}).start();
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public boolean setConfig(RecognitionConfig config) {
		this.config = config;
		return true;
	}

	@Override
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public void setEventType(int buildEventType) {
		this.eventType = buildEventType;
	}

	// No audio channel in the stand-in: nothing is sent.
	@Override
	public boolean sendAudio(ByteArrayOutputStream buffer) {
		return false;
	}

	@Override
	public boolean sendAudio(ByteArrayOutputStream buffer, boolean flush) {
		return false;
	}

	@Override
	public boolean sendData(ByteArrayOutputStream buffer) {
		return false;
	}

	@Override
	public boolean sendText(String text, String tid, boolean flush) {
		return false;
	}

	@Override
	public void sendStart(String tid) {
	}

	@Override
	public void sendEnd(String tid) {
	}

	@Override
	public void configure(String appKey, String token, String id, String s, String profile) {
	}

	@Override
	public void setTimeoutMillis(Integer timemoutMillis) {
	}

	@Override
	public void setPriority(Integer priority) {
	}

	@Override
	public void setUrl(String url) {
	}

	@Override
	public void setUserId(String userId) {
	}

	@Override
	public void setToken(String token) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void release() {
	}

	@Override
	public void notifyStatus(boolean b, String string) {
	}
}
