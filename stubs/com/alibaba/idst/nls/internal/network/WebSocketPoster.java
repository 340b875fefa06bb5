// Stand-in for the speech client's WebSocket poster (not served). No WebSocket service can be had
// here, so it asks the speech servlet the way HttpPoster does.
package com.alibaba.idst.nls.internal.network;

import android.content.Context;

import com.alibaba.idst.nls.internal.config.RecognitionConfig;

public class WebSocketPoster extends HttpPoster {
	public WebSocketPoster(Context context, RecognitionConfig config) {
		super(context, config);
	}
}
