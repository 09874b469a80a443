/*
 * Factory that returns the custom GET and POST requests under their library base types, so callers
 * get response unwrapping without naming the subclasses.
 */
package com.quatalio.baselibrary.network;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public class HttpManager {
    public static GetRequest get(String url){
        return new CustomGetRequest(url);
    }
    
    public static PostRequest post(String url){
        return new CustomPostRequest(url);
    }
}
