/*
 * Single instance, created on first use, that forwards every call to the plugin's repository
 * singleton, which is fetched when this instance is built. The upload methods pass their arguments
 * straight through and return this for chaining. This module's signature and progress callbacks
 * are wrapped in adapters of the plugin's types, and a null callback stays null. OSSUpdateCallback
 * needs no wrapping because it extends the plugin's interface.
 */
package com.quatalio.agentport.base.oss;

import android.app.Dialog;

/**
 * OSS 文件上传：交给插件的 io.dcloud.uniplugin.oss.BaseAppRepository（签名获取、缓存、表单上传都在那里），
 * 这里只把本模块的进度/签名回调转成插件的回调类型
 */
public class BaseAppRepository {

    private static BaseAppRepository INSTANCE = null;

    public static BaseAppRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BaseAppRepository();
        }
        return INSTANCE;
    }

    /**
     * Fetched once, when this wrapper is constructed.
     */
    private final io.dcloud.uniplugin.oss.BaseAppRepository repository = io.dcloud.uniplugin.oss.BaseAppRepository.getInstance();

    /**
     * 获取（刷新）某场景的上传签名
     */
    public void RequestSecurityToken(int scene, OSSUpdateCallback callback) {
        // Passed straight through, since this module's OSSUpdateCallback is a subtype of the
        // plugin's callback.
        repository.RequestSecurityToken(scene, callback);
    }

    public void RequestSecurityToken(int scene, String msgid, OSSUpdateCallback callback, final GetSignatureCallBack signatureCallBack) {
        // A null callback is forwarded as null. Otherwise the plugin's onSuccess is relayed to
        // this module's callback.
        repository.RequestSecurityToken(scene, msgid, callback, signatureCallBack == null ? null : new io.dcloud.uniplugin.oss.GetSignatureCallBack() {
            @Override
            public void onSuccess() {
                signatureCallBack.onSuccess();
            }
        });
    }

    public BaseAppRepository UpdateOSS(String path, int scene, String msgId, OSSUpdateCallback uploadCallback) {
        repository.UpdateOSS(path, scene, msgId, uploadCallback);
        return this;
    }

    public BaseAppRepository UpdateOSS(String path, int scene, String msgId, Dialog tipDialog, OSSUpdateCallback uploadCallback) {
        repository.UpdateOSS(path, scene, msgId, tipDialog, uploadCallback);
        return this;
    }

    public BaseAppRepository UpdateOSS(String path, int scene, String msgId, OSSUpdateCallback uploadCallback, UIProgressCallBack uiProgressCallBack) {
        repository.UpdateOSS(path, scene, msgId, uploadCallback, toPlugin(uiProgressCallBack));
        return this;
    }

    public BaseAppRepository UpdateOSS(String path, int scene, String msgId, Dialog tipDialog, OSSUpdateCallback uploadCallback, UIProgressCallBack uiProgressCallBack) {
        repository.UpdateOSS(path, scene, msgId, tipDialog, uploadCallback, toPlugin(uiProgressCallBack));
        return this;
    }

    /**
     * Relays each progress report unchanged, so halfway through a 1024-byte upload the callback
     * receives (512, 1024, false).
     */
    private static io.dcloud.uniplugin.oss.UIProgressCallBack toPlugin(final UIProgressCallBack callBack) {
        if (callBack == null) {
            return null;
        }
        return new io.dcloud.uniplugin.oss.UIProgressCallBack() {
            @Override
            public void progress(long bytesRead, long contentLength, boolean done) {
                callBack.progress(bytesRead, contentLength, done);
            }
        };
    }
}
