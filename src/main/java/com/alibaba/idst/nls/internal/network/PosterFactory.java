/*
 * Builds a Poster of the requested kind, WebSocket by default, keeps the last one built for the
 * static start method, and points ServletRequester at the matching server list.
 */
package com.alibaba.idst.nls.internal.network;

import android.content.Context;

import com.alibaba.idst.nls.internal.config.RecognitionConfig;

public class PosterFactory {
	public static PosterType defaultType = PosterType.WEBSOCKET_POSTER;
	private static Poster instance;
	public static enum PosterType {
		HTTP_POSTER, WEBSOCKET_POSTER
	}
	
	public static Poster create(Context context, RecognitionConfig config) {
		return create(context, config, defaultType);
	}
	
	public static Poster create(Context context, RecognitionConfig config, PosterType posterType) {
		instance = null;
		switch (posterType) {
		case WEBSOCKET_POSTER:
			instance = new WebSocketPoster(context, config);
			break;
		case HTTP_POSTER:
			instance = new HttpPoster(context, config);
			break;
		default:
			break;
		}
		ServletRequester.selectServers(posterType);
		return instance;
	}
	
	/**
	 * Starts the poster from the most recent create call, so create must run first.
	 */
	public static void start() {
		instance.start();
	}
}
