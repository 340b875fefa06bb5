// Stand-in for OkGo's com.lzy.okgo.request.PutRequest: a PUT with a JSON, form or multipart body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/**
 * PUT to the url with the body of BodyRequest.
 */
public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        return new okhttp3.Request.Builder().url(url).put(body());
    }
}
