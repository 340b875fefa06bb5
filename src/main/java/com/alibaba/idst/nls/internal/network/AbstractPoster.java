/*
 * Turns recognition events into messages for a Handler on the main looper, so the listener set by
 * init gets word results, sentence results, reset and stop callbacks on the main thread. Each post
 * method packs a type into a Bundle, and for results also a flag, an id and serializable content;
 * ResultHandler unpacks the Bundle and dispatches by type. A post is dropped while no listener is
 * set, and the handler checks the listener again on delivery, so messages queued before stop
 * clears it still arrive.
 */
package com.alibaba.idst.nls.internal.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.idst.nls.result.SentenceResult;
import com.alibaba.idst.nls.result.WordResult;
import com.alibaba.idst.nls.internal.config.RecognitionConfig;

public abstract class AbstractPoster implements Poster {
	protected ResultListener listener;
	protected RecognitionConfig config;
	protected ResultHandler handler;
	protected boolean active;
	protected Context context;
	
	public AbstractPoster(Context context, RecognitionConfig config) {
		// The handler is bound to the context's main looper, so listener callbacks run on the main
		// thread whichever thread posts them.
		this.handler = new ResultHandler(context.getMainLooper());
		this.config = config;
		this.context = context;
	}

	@Override
	public void init(ResultListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean isReady() {
		// True only while no listener is attached: before init, or once the clear that stop queues
		// has run.
		return listener == null;
	}
			
	@Override
	public void stop() {
		// A word result with flag -2, no content and no id goes out before the finish message;
		// both use the same queue, so the listener sees them in that order.
		postWordResult(null,-2, null);
		notifyStop();
		// cleared after the handler has delivered the two messages above
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener = null;
			}
		});
	}

	@Override
	public abstract void start();
	
	@Override
	public void flush() {
	}
	
	/**
	 * Queues a TYPE_FINISH message that the handler turns into onStop; nothing is queued while no
	 * listener is set.
	 */
	protected void notifyStop() {
		if (this.listener != null) {
			Message m = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt(MessageKeys.TYPE_KEY, MessageKeys.TYPE_FINISH);
			m.setData(bundle);
			m.sendToTarget();
		}
	}

	/**
	 * Queues TYPE_REPORT, which the handler delivers as onReset.
	 */
	protected void notifyReset() {
		if (this.listener != null) {
			Message m = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt(MessageKeys.TYPE_KEY, MessageKeys.TYPE_REPORT);
			m.setData(bundle);
			m.sendToTarget();
		}
	}

	/**
	 * Callers must not pass flag 2 here, since the handler reads flag-2 content as a
	 * SentenceResult and every other flag as a WordResult.
	 */
	protected void postWordResult(WordResult result,int flag, String id ) {
		if (this.listener != null) {
			Message m = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt(MessageKeys.TYPE_KEY, MessageKeys.TYPE_RESULT);
			bundle.putInt(MessageKeys.FLAG_KEY, flag);
			bundle.putString(MessageKeys.ID_KEY, id);
			bundle.putSerializable(MessageKeys.CONTENT_KEY, result);
			m.setData(bundle);
			m.sendToTarget();
		}
	}
	
	/**
	 * The content reaches onSentenceResult only when flag is 2; with any other flag the handler
	 * casts it to WordResult.
	 */
	protected void postSentenceResult(SentenceResult result, int flag, String id) {
		if (this.listener != null) {
			Message m = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt(MessageKeys.TYPE_KEY, MessageKeys.TYPE_RESULT);
			bundle.putInt(MessageKeys.FLAG_KEY, flag);
			bundle.putString(MessageKeys.ID_KEY, id);
			bundle.putSerializable(MessageKeys.CONTENT_KEY, result);
			m.setData(bundle);
			m.sendToTarget();
		}
	}
	
	@SuppressLint("HandlerLeak")
	protected class ResultHandler extends Handler {
		
		public ResultHandler(Looper mainLooper) {
			super(mainLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			// The outer listener is read at delivery time rather than at post time, so messages
			// still queued after stop's clear has run are dropped.
			ResultListener listener = AbstractPoster.this.listener;
			if (listener == null) {
				return;
			}
			Bundle bundle = msg.getData();
			int type = bundle.getInt(MessageKeys.TYPE_KEY);
			if (type == MessageKeys.TYPE_RESULT) {
				int flag = bundle.getInt(MessageKeys.FLAG_KEY);
				String tid = bundle.getString(MessageKeys.ID_KEY);
				// flag 2 carries a sentence result, every other flag a word result
				if (flag == 2) {
					SentenceResult sentence = (SentenceResult) bundle.getSerializable(MessageKeys.CONTENT_KEY);
					listener.onSentenceResult(sentence, flag, tid);
				} else {
					WordResult word = (WordResult) bundle.getSerializable(MessageKeys.CONTENT_KEY);
					listener.onWordResult(word, flag, tid);
				}
			} else if (type == MessageKeys.TYPE_REPORT) {
				listener.onReset();
			} else if (type == MessageKeys.TYPE_FINISH) {
				listener.onStop();
			}
		}

	}
	
	/**
	 * Bundle keys and type codes shared by the post methods and ResultHandler; the three type
	 * codes must stay distinct for dispatch to work.
	 */
	protected static class MessageKeys {
		protected static final String TYPE_KEY = "TYPE";
		protected static final String CONTENT_KEY = "CONTENT";
		protected static final String FLAG_KEY = "FLAG";
		protected static final String ID_KEY = "ID";	
		
		protected static final int TYPE_REPORT = 1;
		protected static final int TYPE_RESULT = 2;
		protected static final int TYPE_FINISH = 3;
		
	}
}
