// Stands in for com.zhouyou.http.request.GetRequest of RxEasyHttp 2.1 (not served): a GET with the parameters as the URL's query.
package com.zhouyou.http.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return requestBuilder(urlWithQuery()).get().build();
    }
}
