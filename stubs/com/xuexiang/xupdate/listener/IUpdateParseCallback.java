// Stands in for XUpdate's com.xuexiang.xupdate.listener.IUpdateParseCallback (com.github.xuexiangjys:XUpdate, not served).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Receives the result of an asynchronous update parser. */
public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
