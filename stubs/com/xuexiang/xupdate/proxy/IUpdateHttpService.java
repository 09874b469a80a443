// Stands in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateHttpService (com.github.xuexiangjys:XUpdate, not served).
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** The HTTP layer an updater uses for the version check and the package download. */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    /** Answer of a version-check request. */
    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    /** Progress and end of a download. */
    interface DownloadCallback {
        void onStart();

        /** @param progress done fraction, 0..1; @param total the length in bytes */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
