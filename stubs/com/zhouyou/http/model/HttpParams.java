// Stands in for com.zhouyou.http.model.HttpParams of RxEasyHttp 2.1 (not served): the ordered key/value parameters of a request.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub keeps only text parameters, while RxEasyHttp's HttpParams also holds file parameters;
 * here PostRequest keeps the files itself.
 */
public class HttpParams {

    private final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    public void put(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty();
    }

    public void clear() {
        urlParamsMap.clear();
    }

    public LinkedHashMap<String, String> getUrlParamsMap() {
        return urlParamsMap;
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
