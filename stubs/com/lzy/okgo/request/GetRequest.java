// Stand-in for OkGo's com.lzy.okgo.request.GetRequest: a GET whose parameters go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * GET: the text parameters are added to the url's query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        return new okhttp3.Request.Builder().url(urlWithParams()).get();
    }
}
