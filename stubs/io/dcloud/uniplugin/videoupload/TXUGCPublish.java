// Stands in for Tencent Cloud VOD's TXUGCPublish (short-video upload, not obtainable here): publishVideo posts the video with its signature through the app's HTTP client (RxEasyHttp over OkHttp, so the JVM proxy setting reaches the server replacement) to the VOD host's PublishVideo; the listener gets the bytes sent, then the video id and URL the server answers, or its refusal, on the main thread.
package io.dcloud.uniplugin.videoupload;

import android.content.Context;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import io.reactivex.disposables.Disposable;

public class TXUGCPublish {
    /** Returned by publishVideo when the video file does not exist. */
    public static final int ERR_FILE_NOT_EXIST = 1003;
    /** The cloud video service's upload (the server replacement answers it through the proxy). */
    static final String PUBLISH_URL = "http://vod.cloud-service.example/vod/PublishVideo";

    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private Disposable upload;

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
        File video = new File(param.videoPath);
        upload = EasyHttp.post(PUBLISH_URL)
                .params("Signature", param.signature)
                .params("video", video, video.getName(), new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                        if (listener != null) {
                            listener.onPublishProgress(bytesRead, contentLength);
                        }
                    }
                })
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                        result.retCode = e.getCode();
                        result.descMsg = e.getMessage();
                        complete(result);
                    }

                    /** The server's envelope: Code 2000 with Data {FileId, MediaUrl}, else its Code and Msg. */
                    @Override
                    public void onSuccess(String body) {
                        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                        try {
                            JSONObject answer = new JSONObject(body);
                            result.descMsg = answer.optString("Msg");
                            if (answer.optInt("Code") == 2000) {
                                result.videoId = answer.getJSONObject("Data").getString("FileId");
                                result.videoURL = answer.getJSONObject("Data").getString("MediaUrl");
                            } else {
                                result.retCode = answer.optInt("Code");
                            }
                        } catch (JSONException e) {
                            result.retCode = ApiException.ERROR.PARSE_ERROR;
                            result.descMsg = e.getMessage();
                        }
                        complete(result);
                    }
                });
        return 0;
    }

    private void complete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }

    public void canclePublish() {
        if (upload != null) {
            upload.dispose();
        }
    }
}
