/*
 * Uploads local files to Alibaba Cloud OSS through a form POST signed with a policy that the app
 * server issues and that is cached per scene in SharedPreferences. UpdateOSS checks the scene's
 * cached expiry. If the expiry is still ahead it calls UpdateFile; otherwise RequestSecurityToken
 * fetches and stores a new signature and then calls UpdateOSS again. UpdateFile may shrink
 * oversized images to the limits sent by the server and builds the object key from the cached
 * directory. It then posts the form fields and the file, and reports the resulting URL or the
 * failure through OSSUpdateCallback, with optional progress and dialog handling.
 */
package io.dcloud.uniplugin.oss;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.uniplugin.AgentUtilsKt;
import io.dcloud.uniplugin.Constans;
import io.dcloud.uniplugin.GsonUtils;
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif;
import io.dcloud.uniplugin.http.AppCallBack;
import io.dcloud.uniplugin.http.BaseCallBack;
import io.dcloud.uniplugin.http.HttpSComm;

import java.io.File;

public class BaseAppRepository {


    /**
     * Created lazily on the first getInstance call; the constructor is public, so callers can
     * still make separate instances.
     */
    private static BaseAppRepository INSTANCE = null;

    public static BaseAppRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BaseAppRepository();
        }
        return INSTANCE;
    }

    public BaseAppRepository() {
    }


    /**
     * Key prefixes in SharedPreferences; each is joined with getOSSTypeMemory(scene), so every
     * scene keeps its own signature set and expiry.
     */
    private final String DefaultAccessId = "DefaultAccessId";
    private final String DefaultPolicy = "DefaultPolicy";
    private final String DefaultSignature = "DefaultSignature";
    private final String DefaultUrl = "DefaultUrl";
    private final String DefaultAcl = "DefaultAcl";
    private final String DefaultDir = "DefaultDir";
    private final String DefaultExpire = "DefaultExpire";
    private final String DefaultKey = "DefaultKey";


    //请求oss所需要的结构体
    private final String expires = "Expires";
    /**
     * Form field names sent with the OSS POST upload.
     */
    private final String policy = "policy";
    private final String acl = "x-oss-object-acl";
    private final String OSSAccessKeyId = "OSSAccessKeyId";
    private final String signature = "signature";
    private final String key = "key";
    private final String status = "success_action_status";
    private final String Disposition = "Content-Disposition";


    /**
     * 刷新阿里云专属签名
     * Scene 场景值
     */
    public void RequestSecurityToken(int Scene, OSSUpdateCallback Callback) {
        // Uses an empty msgid and no signature callback, so a success only stores the values.
        RequestSecurityToken(Scene, "", Callback, null);
    }

    /**
     * 刷新阿里云专属签名
     * scene 场景值
     */
    public void RequestSecurityToken(final int scene, final String msgid, final OSSUpdateCallback UpdateCallback, GetSignatureCallBack signatureCallBack) {
        HttpSComm.INSTANCE.httpGenerateSignature(new BaseCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                RequestSecurInfo info = GsonUtils.toBean(o, RequestSecurInfo.class);
                // Values are stored only when the code is 2000; a null parse result matches
                // neither branch, so no callback is called.
                if (info != null && info.getCode() == 2000) {
                    //设置用户上传文件时图片的长宽
                    SPUtils.getInstance().put("com.quatalio.oss.maxwidth", info.getData().getImageLimit().getMaxWidth());
                    SPUtils.getInstance().put("com.quatalio.oss.maxheight", info.getData().getImageLimit().getMaxHeight());

                    // The expiry stored here is read back by UpdateOSS as seconds, and the host
                    // and dir stored here become the upload URL and the key prefix.
                    SPUtils.getInstance().put(DefaultAccessId + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getAccessid());
                    SPUtils.getInstance().put(DefaultPolicy + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getPolicy());
                    SPUtils.getInstance().put(DefaultSignature + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getSignature());
                    SPUtils.getInstance().put(DefaultUrl + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getHost());
                    SPUtils.getInstance().put(DefaultAcl + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getAcl());
                    SPUtils.getInstance().put(DefaultExpire + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getExpire());
                    SPUtils.getInstance().put(DefaultKey + getOSSTypeMemory(scene), info.getData().getSignatureInfo().getKey());
                    SPUtils.getInstance().put(DefaultDir + getOSSTypeMemory(scene), info.getData().getBucketInfo().getDir());
                    if (signatureCallBack != null) {
                        signatureCallBack.onSuccess();
                    }
                } else if (info != null) {
                    ToastUtils.showShort(info.getMsg());
                    if (UpdateCallback != null) {
                        UpdateCallback.UpdateFailed(msgid);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A network error reports failure for msgid; the signature callback is not called.
                if (UpdateCallback != null) {
                    UpdateCallback.UpdateFailed(msgid);
                }
            }
        }, scene);
    }

    /**
     * For example, scene 3 gives "com.quatalio.OSSType3", so the expiry key is
     * "DefaultExpirecom.quatalio.OSSType3".
     */
    private String getOSSTypeMemory(int scene) {
        return "com.quatalio.OSSType" + scene;
    }

    /**
     * 上传文件方法之一
     * @param path     本地文件路径
     * @param scene    场景值
     * @param msgId    文件唯一标识
     * @param uploadCallback 回调
     * @return BaseAppRepository
     */
    public BaseAppRepository UpdateOSS(String path, int scene, String msgId, OSSUpdateCallback uploadCallback) {
        // The overloads fill in a null dialog and/or a null progress callback and delegate to the
        // six-argument form.
        return UpdateOSS(path, scene, msgId, null, uploadCallback, null);
    }

    public BaseAppRepository UpdateOSS(final String path, final int scene, final String msgid, Dialog tipDialog, OSSUpdateCallback uploadCallback) {
        return UpdateOSS(path, scene, msgid, tipDialog, uploadCallback, null);
    }


    public BaseAppRepository UpdateOSS(String path, int scene, String msgId, OSSUpdateCallback uploadCallback, UIProgressCallBack uiProgressCallBack) {
        return UpdateOSS(path, scene, msgId, null, uploadCallback, uiProgressCallBack);
    }



    public BaseAppRepository UpdateOSS(final String path, final int scene, final String msgid, Dialog tipDialog, final OSSUpdateCallback updateCallback, final UIProgressCallBack uiProgressCallBack) {
        // The cached expiry is in seconds and compared strictly with the current time: with expire
        // 1000 the upload runs at second 999 but refreshes at second 1000, and an empty value
        // becomes 0 and always refreshes.
        String expire = SPUtils.getInstance().getString(DefaultExpire + getOSSTypeMemory(scene));
        long ExpireTime = StringUtils.isEmpty(expire) ? 0 : Long.parseLong(expire);
        long localtime = TimeUtils.getNowMills() / 1000;
        if (ExpireTime > localtime) {
            UpdateFile(scene, path, msgid, tipDialog, updateCallback, uiProgressCallBack);
        } else {
            //刷新阿里云专属签名成功后再上传
            RequestSecurityToken(scene, msgid, updateCallback, new GetSignatureCallBack() {
                @Override
                public void onSuccess() {
                    // Calling UpdateOSS again re-reads the newly stored expiry and uploads when it
                    // is later than now.
                    UpdateOSS(path, scene, msgid, tipDialog, updateCallback, uiProgressCallBack);
                }

            });
        }
        return this;
    }




    private void UpdateFile(final int scene, final String path, String msgid, Dialog tipDialog,OSSUpdateCallback updateCallback) {
        UpdateFile(scene, path, msgid, tipDialog, updateCallback, null);
    }

    /**
     * 真正更新文件的方法
     */
    private void UpdateFile(final int scene, final String path, final String msgid, final Dialog tipDialog, final OSSUpdateCallback updateCallback, final UIProgressCallBack uiProgressCallBack) {

        //POST 方式上传文件，注：filename 字段是 OSS 的参数，即使本地文件的文件名与此字段不同，上传到 OSS 后，文件名仍然为
        // OSS 的同名参数的字段值
        File file = new File(path);
        // Scene 8 uploads under this local name; every other scene replaces it with a generated
        // name further down.
        String fileName = file.getName();
        LogUtils.d("文件名==",fileName);

        // Orientation is read from the original file before any re-encoding, so that it can be
        // written back onto the resized JPEG copy.
        String exifOrientation=AgentUtilsKt.getExifOrientation(path);

        // Scene 8 skips both the image resize and the renaming.
        if (scene != 8) {
            if (ImageUtils.isImage(file)) {
                Bitmap imageB = ImageUtils.getBitmap(file);
                // If the image cannot be decoded, it shows a toast, reports the failure through
                // updateCallback on the main thread (as the upload's own answers come) and returns.
                // The dialog is not shown.
                if(imageB==null){
                    ToastUtils.showShort("图片获取失败");
                    if (updateCallback != null) {
                        ThreadUtils.runOnUiThread(() -> updateCallback.UpdateFailed(msgid));
                    }
                    return;
                }
                // Limits come from the last signature response and default to 4096 when none were
                // stored.
                int maxwidth = SPUtils.getInstance().getInt("com.quatalio.oss.maxwidth", 4096);
                int maxheight = SPUtils.getInstance().getInt("com.quatalio.oss.maxheight", 4096);
                int width = imageB.getWidth();
                int height = imageB.getHeight();
                //切图限制长宽的问题
                if (width > maxwidth || height > maxheight) {
                    // The ratio keeps three decimals through integer math: 5000x3000 with 4096
                    // limits gives 3000*1000/5000=600, then 600*4096/1000=2457, so the target is
                    // 4096x2457.
                    if (width > maxwidth && height < maxheight) {
                        int newh = height * 1000 / width * maxwidth / 1000;
                        maxheight = newh;
                    } else if (height > maxheight && width < maxwidth) {
                        int neww = width * 1000 / height * maxheight / 1000;
                        maxwidth = neww;
                    } else if (width > maxwidth && height > maxheight) {
                        // When both sides are too large, the longer side is set to its limit:
                        // 6000x8000 gives 6000*1000/8000=750, then 750*4096/1000=3072, so the
                        // target is 3072x4096.
                        if (width > height) {
                            int newh = height * 1000 / width * maxwidth / 1000;
                            maxheight = newh;
                        } else {
                            int neww = width * 1000 / height * maxheight / 1000;
                            maxwidth = neww;
                        }
                    } else {
                        // Reached when one side exceeds its limit and the other equals its limit
                        // exactly (e.g. 5000x4096); the target is then the image's own size.
                        maxwidth = width;
                        maxheight = height;
                    }
                    String Extension = fileName;
                    // The resized copy goes to downloadPath plus the original name plus ".jpeg".
                    // If the save fails, file still points at the original and that file is
                    // uploaded.
                    String url = Constans.File.downloadPath + Extension+".jpeg";
                    FileUtils.createOrExistsFile(url);
                    Bitmap bitmap = AgentUtilsKt.zoomImg(imageB, maxwidth, maxheight);
                    if (ImageUtils.save(bitmap, url, Bitmap.CompressFormat.JPEG)) {
                        //修复图片旋转问题
                        ModifyExif.setExif(url,exifOrientation);
                        file = new File(url);
                        LogUtils.d(bitmap.getWidth()+ "=图片宽高="+ bitmap.getHeight());
                    }
                }
            }
            // The generated name is the current milliseconds, then getRandom(5), then the
            // extension of the file actually uploaded, so a resized image gets "jpeg".
            fileName = TimeUtils.getNowMills() + AgentUtilsKt.getRandom(5) + "." + FileUtils.getFileExtension(file);
        }

        // fileName is reassigned above, so the anonymous callback needs this unchanging copy to
        // capture.
        final String fileName2 = fileName;

        // The object key is the scene's cached directory, a slash and the file name; the success
        // URL is built from the same parts.
        String Key = SPUtils.getInstance().getString(DefaultDir + getOSSTypeMemory(scene)) + "/" + fileName;
        if (tipDialog != null) {
            tipDialog.show();
        }

        // The upload goes to the cached host; success_action_status "200" asks OSS to answer 200
        // instead of its default empty 204.
        EasyHttp.post(SPUtils.getInstance().getString(DefaultUrl + getOSSTypeMemory(scene)))
                .params(policy, SPUtils.getInstance().getString(DefaultPolicy + getOSSTypeMemory(scene)))
                .params(acl, SPUtils.getInstance().getString(DefaultAcl + getOSSTypeMemory(scene)))
                .params(OSSAccessKeyId, SPUtils.getInstance().getString(DefaultAccessId + getOSSTypeMemory(scene)))
                .params(signature, SPUtils.getInstance().getString(DefaultSignature + getOSSTypeMemory(scene)))
                .params(key, Key)
                .params(status, "200")
                .params(Disposition, "inline;filename=" + fileName)
                .params("file", file, fileName, new UIProgressResponseCallBack(){
                    @Override
                    public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                        // Progress is forwarded only when the caller gave a progress callback.
                        if(uiProgressCallBack!=null){
                            uiProgressCallBack.progress(bytesRead,contentLength,done);
                        }
                    }
                })
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                        if (updateCallback != null) {
                            // The URL is host, dir and name, with the host and dir re-read from
                            // preferences when the response arrives.
                            updateCallback.UpdateSucess(SPUtils.getInstance().getString(DefaultUrl + getOSSTypeMemory(scene)) + "/" + SPUtils.getInstance().getString(DefaultDir + getOSSTypeMemory(scene)) + "/" + fileName2,
                                    msgid);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // On failure the caller gets only msgid, and the dialog is dismissed as on
                        // success.
                        if (updateCallback != null) {
                            updateCallback.UpdateFailed(msgid);
                        }
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                    }
                });
    }

}
