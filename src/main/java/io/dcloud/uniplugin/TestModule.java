/*
 * Exposes native Android screens and services to a uni-app JavaScript page through the methods
 * marked @UniJSMethod. Most of them first check that the module's SDK instance runs in an
 * Activity, then start a native screen, sometimes from inside a location or storage permission
 * helper. Results reach JavaScript in two ways. For the first, an instance callback field is
 * stored before startActivityForResult, and onActivityResult then picks it by request code. For
 * the second, a static callback field is read by static methods such as jumpToUniPage or
 * jumpToHomePage, which other native code calls and which use invokeAndKeepAlive so the same
 * callback can fire again. setUserInfo writes session values into the default SPUtils store before
 * it starts several HttpSComm requests.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.uniplugin.bean.WebUniBean;
import io.dcloud.uniplugin.calculator.MortgageCalculatorActivityKt;
import com.caojing.cameralibrary.activity.VideoPlayerActivity;
import com.caojing.cameralibrary.activity.VideosActivity;
import com.caojing.cameralibrary.bean.VideoBean;
import io.dcloud.uniplugin.card.VCardActivity;
import io.dcloud.uniplugin.face.FaceAuthenticationActivityKt;
import io.dcloud.uniplugin.face.FaceRecognitionActivityKt;
import io.dcloud.uniplugin.field.activity.FieldRecordActivityKt;
import io.dcloud.uniplugin.field.activity.FieldSignActivityKt;
import io.dcloud.uniplugin.fk.DragEditFangKanActivityKt;
import io.dcloud.uniplugin.fk.FangKanPreViewImageKt;
import io.dcloud.uniplugin.fk.FkHouseInfo;
import io.dcloud.uniplugin.fkcamera.activity.CameraActivity;
import io.dcloud.uniplugin.fkcamera.activity.PicActivity;
import io.dcloud.uniplugin.fkcamera.activity.TXPlayVideoActivityKt;
import io.dcloud.uniplugin.fkcamera.utils.BaseUtils;
import io.dcloud.uniplugin.http.HttpSComm;
import io.dcloud.uniplugin.map.HouseLocationMapActivityKt;
import io.dcloud.uniplugin.map.MapFindHouseActivity;
import io.dcloud.uniplugin.map.MapFindHouseActivityKt;
import io.dcloud.uniplugin.video.TakeVideoActivity;
import io.dcloud.uniplugin.video.WatermarkCameraActivity;

public class TestModule extends UniModule {
    String TAG = "TestModule";
    /**
     * Static callbacks are shared by every module instance. A JS-facing method sets each one, and
     * a static method or onActivityResult reads it. webViewCallBack is set by both web launchers,
     * so the later call wins.
     */
    static UniJSCallback webViewCallBack;
    /**
     * Set by mapFindHouse and read by jumpToHouseDetails.
     */
    static UniJSCallback mapFindHouseBack;
    /**
     * Set by startFaceAuthentication and read by jumpToHomePage.
     */
    static UniJSCallback faceSuccessCallBack;
    /**
     * Set by showEditPicFk and showEditVideoFk, then invoked once with null when a result arrives
     * with FangKangRequestCode.
     */
    static UniJSCallback fkSubmitCallBack;
    /**
     * These request codes must stay distinct from each other and from FangKangRequestCode (2019),
     * or onActivityResult would hand one screen's result to another screen's callback.
     */
    public static int REQUEST_CODE = 1000;
    /**
     * Each code pairs one launcher with one callback field. REQUEST_VIDEO goes with
     * gotoSelectVideo, REQUEST_WATERMARK with gotoWaterMarkCamera, REQUEST_FK_TAKE_PIC with
     * selectFKCamera, and REQUEST_FK_ALBUM_TAKE_PIC with selectFKAlbum.
     */
    public static int REQUEST_VIDEO = 2000;
    public static int REQUEST_WATERMARK = 3000;
    public static int REQUEST_FK_TAKE_PIC = 4000;
    public static int REQUEST_FK_ALBUM_TAKE_PIC = 5000;

    boolean isAddWatermark = false;

    /**
     * 处理回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When requestCode is 1000 but no Intent came back, this test fails, no other branch
        // matches 1000, and the result falls through to super. Only a reply carrying "respond" is
        // logged and consumed here.
        if (requestCode == REQUEST_CODE && data != null && data.hasExtra("respond")) {
            Log.e(TAG, "原生页面返回----" + data.getStringExtra("respond"));
            return;
        } else if (requestCode == REQUEST_VIDEO) {
            // resultCode is not consulted, so a screen that closes without data still fires the
            // callback, with null.
            String videoBean = data != null ? data.getStringExtra("videoBean") : null;
            if (videoCallback != null)
                videoCallback.invoke(videoBean);
            return;
        } else if (requestCode == REQUEST_WATERMARK) {
            String imagePath = data != null ? data.getStringExtra("imagePath") : null;
            LogUtils.d(imagePath);
            if (waterMarkCallback != null)
                waterMarkCallback.invoke(imagePath);
            return;
        } else if (requestCode == REQUEST_FK_TAKE_PIC) {
            // Each picture branch reads its own extra key: "selectImage" for the camera and
            // "imageList" for the album. Both are read as a single string.
            String imagePath = data != null ? data.getStringExtra("selectImage") : null;
            if (fkCameraCallBack != null)
                fkCameraCallBack.invoke(imagePath);
            return;
        } else if (requestCode == REQUEST_FK_ALBUM_TAKE_PIC) {
            String imagePath = data != null ? data.getStringExtra("imageList") : null;
            if (fkAlbumCallBack != null)
                fkAlbumCallBack.invoke(imagePath);
            return;
        } else if (requestCode == DragEditFangKanActivityKt.FangKangRequestCode) {
            // 房勘提交完成
            if (fkSubmitCallBack != null) {
                // Plain invoke carries no payload and only signals completion. The JS side then
                // has to register again through showEditPicFk or showEditVideoFk.
                fkSubmitCallBack.invoke(null);
            }
            return;
        }
        // Codes not handled above are forwarded to the base module.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开视频拍摄页面
     */
    @UniJSMethod(uiThread = true)
    public void gotoVideoCamera() {
        // The same guard appears in most methods. Without an Activity context the call silently
        // does nothing, and any callback passed in is never invoked.
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {

            Intent intent = new Intent(mUniSDKInstance.getContext(), TakeVideoActivity.class);
            // Started with startActivity, so nothing is reported back to JavaScript.
            mUniSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * Instance field, so only this module instance's onActivityResult can answer it.
     */
    UniJSCallback videoCallback;

    /**
     * 选择视频
     */
    @UniJSMethod(uiThread = true)
    public void gotoSelectVideo(String token, UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // The callback is stored before launch so onActivityResult can find it. A second call
            // before the first screen returns replaces it.
            videoCallback = callback;
            // Writes to the same "Cookie" key that setUserInfo uses, overwriting the stored
            // session value.
            SPUtils.getInstance().put("Cookie", token);
            Intent intent = new Intent(mUniSDKInstance.getContext(), VideosActivity.class);
            intent.putExtra("isSelect", true);
            ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, REQUEST_VIDEO);
        }
    }

    UniJSCallback waterMarkCallback;

    /**
     * 打开水印相机
     */
    @UniJSMethod(uiThread = true)
    public void gotoWaterMarkCamera(boolean isTakePic, UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            waterMarkCallback = callback;
            // The intent is built and started only inside the lambda given to the permission
            // helper. The lambda returns null to satisfy the helper's function type, and it
            // captures isTakePic.
            AgentUtilsKt.openLocationPermission(() -> {
                Intent intent = new Intent(mUniSDKInstance.getContext(), WatermarkCameraActivity.class);
                intent.putExtra("isTakePic", isTakePic);
                ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, REQUEST_WATERMARK);
                return null;
            });

        }
    }

    /**
     * 设置用户信息
     */
    @UniJSMethod(uiThread = true)
    public void setUserInfo(String loginEmpInfo, boolean isTestEnv, String LoginSystemTagConfig, String deviceId, String Cookie, String empPermissionInfo) {
        // Each argument is written to SPUtils under its own key. The environment flag is also
        // pushed straight into HttpSComm.
        LogUtils.d("相机配置：" + isTestEnv);
        SPUtils.getInstance().put("LoginEmpInfoBean", loginEmpInfo);
        SPUtils.getInstance().put("isTestEnv", isTestEnv);
        HttpSComm.INSTANCE.setTestEnv(isTestEnv);
        SPUtils.getInstance().put("deviceId", deviceId);
        SPUtils.getInstance().put("Cookie", Cookie);
        SPUtils.getInstance().put("LoginSystemTagConfig", LoginSystemTagConfig);
        SPUtils.getInstance().put("LoginEmpPermission", empPermissionInfo);
        LogUtils.d(loginEmpInfo);

        // All four requests start only after the preference writes above, in this order: update
        // check, app id, employee detail, device number.
        HttpSComm.INSTANCE.checkUpdateApp();

        HttpSComm.INSTANCE.httpGetWxAppId();

        HttpSComm.INSTANCE.httpGetEmployeeDetail();

        HttpSComm.INSTANCE.httpPostAppDeviceNumber();

        // After the watermark is shown, isAddWatermark is set to record it.
        AgentUtilsKt.showWatermark();
        isAddWatermark = true;
    }

    /**
     * Static so that setClickMessageJson, which has no module instance, can reach the callback.
     */
    static UniJSCallback jumpToCallback;

    /**
     * 注册消息点击跳转回调
     */
    @UniJSMethod(uiThread = true)
    public void jumpToPage(UniJSCallback callback) {
        jumpToCallback = callback;
    }

    /**
     * 处理消息回调
     */
    public static void setClickMessageJson(String json) {
        // A click that arrives before jumpToPage has registered a callback is dropped.
        // invokeAndKeepAlive lets every later click reach the same callback.
        if (jumpToCallback != null)
            jumpToCallback.invokeAndKeepAlive(json);
    }

    /**
     * 跳转相机拍照功能
     */
    @UniJSMethod(uiThread = true)
    public void gotoFKCamera() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Same permission-gated launch as the watermark camera, but without a result code, so
            // JavaScript hears nothing back.
            AgentUtilsKt.openLocationPermission(() -> {
                Intent intent = new Intent(mUniSDKInstance.getContext(), CameraActivity.class);
                mUniSDKInstance.getContext().startActivity(intent);
                return null;
            });
        }
    }

    UniJSCallback fkCameraCallBack;
    UniJSCallback fkAlbumCallBack;

    /**
     * 跳转相机拍照功能(选择图片)
     */
    @UniJSMethod(uiThread = true)
    public void selectFKCamera(UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Stored before the permission prompt, so it is in place before the camera can return.
            fkCameraCallBack = callback;
            AgentUtilsKt.openLocationPermission(() -> {
                Intent intent = new Intent(mUniSDKInstance.getContext(), CameraActivity.class);
                // isSelect switches the camera into a mode whose result goes back through
                // REQUEST_FK_TAKE_PIC.
                intent.putExtra("isSelect", true);
                ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, REQUEST_FK_TAKE_PIC);
                return null;
            });
        }
    }

    /**
     * 跳转相册选择图片
     */
    @UniJSMethod(uiThread = true)
    public void selectFKAlbum(UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            fkAlbumCallBack = callback;
            // The album is gated by storage permission rather than location permission.
            AgentUtilsKt.openStoragePermission(() -> {
                Intent intent = new Intent(mUniSDKInstance.getContext(), PicActivity.class);
                intent.putExtra("isCamera", false);
                intent.putExtra("isJump", false);
                ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, REQUEST_FK_ALBUM_TAKE_PIC);
                return null;
            });
        }
    }

    /**
     * 跳转地图找房源
     */
    @UniJSMethod(uiThread = true)
    public void mapFindHouse(UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // The callback is stored now, but it only fires later, when native map code calls
            // jumpToHouseDetails.
            mapFindHouseBack = callback;
            AgentUtilsKt.openLocationPermission(() -> {
                // Any map screen already in the stack is finished before a new one is started.
                if (ActivityUtils.isActivityExistsInStack(MapFindHouseActivity.class))
                    ActivityUtils.finishActivity(MapFindHouseActivity.class);
                MapFindHouseActivityKt.startMapFindHouseActivity();
                return null;
            });
        }
    }

    /**
     * 返回找房地图首页
     */
    @UniJSMethod(uiThread = true)
    public void backMapFindHouse() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Unlike mapFindHouse, this does not finish an existing map screen first.
            MapFindHouseActivityKt.startMapFindHouseActivity();
        }
    }

    /**
     * 处理找房地图点击意向房源返回
     */
    public static void jumpToHouseDetails(String json) {
        // With no registered callback the JSON is ignored and the task stays in front.
        if (mapFindHouseBack != null) {
            mapFindHouseBack.invokeAndKeepAlive(json);
            // After JavaScript has the data, the task of the top activity is moved behind other
            // tasks.
            ActivityUtils.getTopActivity().moveTaskToBack(true);
        }
    }

    /**
     * 跳转到人脸识别（签到）
     */
    @UniJSMethod(uiThread = true)
    public void startFaceRecognition() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Sign-in recognition takes no callback, so no result is passed back to JavaScript
            // here.
            FaceRecognitionActivityKt.startFaceRecognitionActivity();
        }
    }

    /**
     * 跳转到人脸识别（登录）
     */
    @UniJSMethod(uiThread = true)
    public void startFaceAuthentication(UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // The callback fires later, through jumpToHomePage.
            faceSuccessCallBack = callback;
            FaceAuthenticationActivityKt.startFaceAuthenticationActivity();
        }
    }

    /**
     * 人脸识别成功返回到uniApp
     */
    public static void jumpToHomePage(String json) {
        if (faceSuccessCallBack != null) {
            faceSuccessCallBack.invokeAndKeepAlive(json);
            // Finishes whichever activity is on top once the callback has run.
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
        }
    }

    /**
     * 播放视频
     */
    @UniJSMethod(uiThread = true)
    public void jumpToPlayVideo(String json) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // A null or empty string opens nothing.
            if (json != null && !json.isEmpty()) {
                LogUtils.d(json);
                // The parsed VideoBean travels as an Intent extra, so it has to be Serializable or
                // Parcelable for putExtra to accept it.
                VideoBean videoBean = GsonUtils.toBean(json, VideoBean.class);
                Intent intent = new Intent(mUniSDKInstance.getContext(), VideoPlayerActivity.class);
                intent.putExtra("videoBean", videoBean);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * 房勘 跳转编辑采集图片
     */
    @UniJSMethod(uiThread = true)
    public void showEditPicFk(String json, UniJSCallback callback) {
        // The callback is stored before parsing, so it stays registered even when the JSON fails
        // to parse and nothing opens.
        fkSubmitCallBack = callback;
        Log.d("跳转房勘带的房源信息", json);
        FkHouseInfo houseInfo = GsonUtils.toBean(json, FkHouseInfo.class);
        if (houseInfo == null)
            return;
        // The raw JSON is passed on together with two fields read from the parsed bean.
        AgentUtilsKt.showEditFKBottomDialog(json, houseInfo.getExplorationAddType(), houseInfo.getExplorationCode());
    }

    /**
     * 房勘 跳转编辑采集视频
     */
    @UniJSMethod(uiThread = true)
    public void showEditVideoFk(String json, UniJSCallback callback) {
        fkSubmitCallBack = callback;
        Log.d("跳转房勘带的房源信息", json);
        // Unlike the picture path, the JSON is handed over without being parsed here.
        AgentUtilsKt.jumpToVideoFKActivity(json);
    }

    /**
     * 获取版本名字号
     */
    @UniJSMethod(uiThread = true)
    public String getVersionName() {
        // Runs without the Activity guard and returns the value directly to the JS caller.
        return AppUtils.getAppVersionName();
    }

    /**
     * 跳转原生混合页面
     */
    @UniJSMethod(uiThread = true)
    public void startMainWebViewActivity(String url, boolean noTittleBar, String Cookie, UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Shares this field with startContrastWebActivity, so opening one web page replaces
            // the other's callback.
            webViewCallBack = callback;
            LogUtils.d("跳转网页地址", url);
            Intent intent = new Intent(mUniSDKInstance.getContext(), MainWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("cookie", Cookie);
            intent.putExtra("noTittleBar", noTittleBar);
            mUniSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * 跳转原生对比网页
     */
    @UniJSMethod(uiThread = true)
    public void startContrastWebActivity(int type, String url, UniJSCallback webContrastCall) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            webViewCallBack = webContrastCall;
            // The third argument is fixed to false.
            ContrastWebActivityKt.startContrastWebActivity(type, url, false);
        }
    }

    /**
     * 网页跳转回uniApp页面
     */
    public static void jumpToUniPage(String s, String s1) {
        if (webViewCallBack != null) {
            // The two strings are wrapped in a WebUniBean and sent to JavaScript as JSON, after
            // which the top activity's task is moved to the back.
            WebUniBean bean = new WebUniBean(s, s1);
            webViewCallBack.invokeAndKeepAlive(GsonUtils.toJson(bean));
            ActivityUtils.getTopActivity().moveTaskToBack(true);
        }
    }

    /**
     * H5原生调用方法
     */
    @UniJSMethod(uiThread = true)
    public void backWebView() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Starts the web screen with no url or cookie extras.
            ActivityUtils.startActivity(new Intent(mUniSDKInstance.getContext(), MainWebViewActivity.class));
        }
    }

    /**
     * uniapp 检查版本更新
     */
    @UniJSMethod(uiThread = true)
    public void updateApp() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            HttpSComm.INSTANCE.checkUpdateApp();
        }
    }

    /**
     * 跳转房源地图
     */
    @UniJSMethod(uiThread = true)
    public void jumpToHouseLocationMap(double x, double y, String name) {
        // The LatLng is built before the guard, from x as latitude and y as longitude, the same
        // order the field-sign methods document.
        LatLng latLngBean = new LatLng(x, y);
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            HouseLocationMapActivityKt.startHouseLocationMapActivity(latLngBean, name);
        }
    }

    @UniJSMethod(uiThread = true)
    public void jumpToVideoPlayer(String url, int videoId) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Only url and videoId come from JavaScript. The other arguments are fixed at empty
            // strings, -1 and false.
            TXPlayVideoActivityKt.JumpTXPlayVideoActivity(mUniSDKInstance.getContext(), url, "", -1, "", "", videoId, false);
        }
    }

    /**
     * The frame is extracted on a new thread, separate from the calling thread.
     */
    @UniJSMethod(uiThread = false)
    public void getVideoImage(String url, UniJSCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = AgentUtilsKt.getVideoFrame(url);
            // When no frame can be read, the callback is never invoked.
            if (bitmap == null)
                return;
            String pathStr = BaseUtils.getHousePicPath();
            ImageUtils.save(bitmap, pathStr, Bitmap.CompressFormat.JPEG);
            LogUtils.d("bitmapStr", pathStr);
            // The callback runs on the worker thread and receives the saved JPEG's path.
            callback.invoke(pathStr);
        }).start();


    }

    /**
     * 房勘图片预览
     */
    @UniJSMethod(uiThread = true)
    public void jumpToFkPicPreView(String json, int currentPosition, int totalSize) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // The preview index and total count are passed through unchecked along with the JSON.
            FangKanPreViewImageKt.jumpFangKanPreViewImage((Activity) mUniSDKInstance.getContext(), currentPosition, totalSize, json);
        }
    }

    /**
     * 微信小程序 针对楼盘
     */
    @UniJSMethod(uiThread = true)
    public void jumpToXHAppCode(String code) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            AgentUtilsKt.jumpToXHApp(code);
        }
    }

    /**
     * UniApp 打开Vr123
     */
    @UniJSMethod(uiThread = true)
    public void jumpToVr123App(String url, String token) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity)
            AgentUtilsKt.jumpToVr123AppToken(url, token);
    }

    /**
     * H5跳转 原生计算器
     *
     * @param price        房源价格
     * @param yearInterest 年利率
     */
    @UniJSMethod(uiThread = true)
    public void jumpToCalculator(String price, String yearInterest) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Launches from ActivityUtils' top activity, even though the guard checks the SDK
            // context.
            MortgageCalculatorActivityKt.newMortgageCalculatorInstance(ActivityUtils.getTopActivity(), price, yearInterest);
        }
    }

    /**
     * H5跳转 原生计算器(无参)
     */
    @UniJSMethod(uiThread = true)
    public void jumpToCalculator() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            // Empty strings take the place of price and rate when none are given.
            MortgageCalculatorActivityKt.newMortgageCalculatorInstance(ActivityUtils.getTopActivity(), "", "");
        }
    }

    /**
     * H5跳转 原生VCard（名片页面）
     */
    @UniJSMethod(uiThread = true)
    public void jumpToVCard() {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            ActivityUtils.startActivity(VCardActivity.class);
        }
    }

    /**
     * H5跳转 原生跟访记录页面
     */
    @UniJSMethod(uiThread = true)
    public void jumpToFieldRecord() {
        // No Activity guard, so this launches whatever context the module has.
        FieldRecordActivityKt.startFieldRecordActivity();
    }

    /**
     * H5跳转 原生跟访签到页面
     *
     * @param recordType 签到方式
     * @param x          纬度
     * @param y          经度
     */
    @UniJSMethod(uiThread = true)
    public void jumpToFieldSign(int recordType, double x, double y) {
        LatLng latLngBean = new LatLng(x, y);
        // recordType goes into the same slot that jumpToBackSign fills with a record id. The false
        // flag marks this as a sign-in.
        FieldSignActivityKt.startFieldSignActivity(recordType, latLngBean, false);
    }

    /**
     * H5跳转 原生跟访签退页面
     *
     * @param recordId 记录id
     * @param x        纬度
     * @param y        经度
     */
    @UniJSMethod(uiThread = true)
    public void jumpToBackSign(int recordId, double x, double y) {
        LatLng latLngBean = new LatLng(x, y);
        // The same launcher as sign-in, with true marking a sign-out and the record id passed
        // where recordType goes.
        FieldSignActivityKt.startFieldSignActivity(recordId, latLngBean, true);
    }


}
