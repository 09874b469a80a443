// Stands in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateParser (com.github.xuexiangjys:XUpdate, not served).
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/**
 * Turns the version-check answer into an UpdateEntity. A synchronous parser
 * (isAsyncParser() false) answers through parseJson(json); an asynchronous one through the callback.
 */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
