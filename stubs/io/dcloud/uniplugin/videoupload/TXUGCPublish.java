// Stands in for Tencent Cloud VOD's TXUGCPublish (short-video upload, not obtainable here): the cloud service cannot be reached, so every upload ends with a failed result and no video id.
package io.dcloud.uniplugin.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class TXUGCPublish {
    /** Returned by publishVideo when the video file does not exist. */
    public static final int ERR_FILE_NOT_EXIST = 1003;
    /** retCode of the result: the upload service is not available. */
    public static final int ERR_UPLOAD_UNAVAILABLE = 1001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean cancelled;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** Starts the upload; 0 when it started, ERR_FILE_NOT_EXIST when the file is missing. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || param.videoPath == null || !new File(param.videoPath).exists()) {
            return ERR_FILE_NOT_EXIST;
        }
        cancelled = false;
        handler.post(() -> {
            if (cancelled || listener == null) {
                return;
            }
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = ERR_UPLOAD_UNAVAILABLE;
            result.descMsg = "upload service unavailable";
            listener.onPublishComplete(result);
        });
        return 0;
    }

    public void canclePublish() {
        cancelled = true;
    }
}
