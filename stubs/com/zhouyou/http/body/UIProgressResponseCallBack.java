// Stands in for com.zhouyou.http.body.UIProgressResponseCallBack of RxEasyHttp 2.1 (not served): upload progress of a file parameter, reported on the main thread.
package com.zhouyou.http.body;

public abstract class UIProgressResponseCallBack {
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
