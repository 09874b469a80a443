// Stands in for com.zhouyou.http.callback.DownloadProgressCallBack of RxEasyHttp 2.1 (not served): the callback of EasyHttp.downLoad, told of the progress and of the saved file's path, on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    /** contentLength is -1 while the length is unknown; the last call has done = true. */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
