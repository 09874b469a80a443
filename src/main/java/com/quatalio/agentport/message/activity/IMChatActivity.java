/*
 * Runs the one-to-one chat screen on top of a shared message-sending base activity. It adds
 * proximity-sensor voice playback, message templates that fill the input box, sensitive-word
 * highlighting and blocking, house sharing, and upload, send and retry for image and voice
 * messages. onCreate prepares the power, keyguard and sensor state before the base setup runs, and
 * initVariables then builds the template adapter, loads templates and wires the click listeners.
 * Picked images come back through onActivityResult, are saved locally, uploaded one by one through
 * HttpUploadImage, and sent one per second by sendImImageMessage once every upload has reported
 * back. The fields stateHead, stateSpeak and isPause are shared by the sensor listener, the
 * broadcast receiver and onPause, and together they decide the audio route and whether playback
 * survives a pause.
 */
package com.quatalio.agentport.message.activity;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.bean.BaseTextWatcher;
import com.quatalio.agentport.base.oss.BaseAppRepository;
import com.quatalio.agentport.base.oss.OSSUpdateCallback;
import com.quatalio.agentport.house.activity.HouseDetailActivity;
import com.quatalio.agentport.message.adapter.IMTemplateAdapter;
import com.quatalio.agentport.message.bean.MessageTemplateBean;
import com.quatalio.agentport.utils.AndCommonUtils;
import com.quatalio.agentport.utils.DialogUtils;
import com.quatalio.agentport.utils.KeywordUtil;
import com.quatalio.agentport.view.floatingcontroller.FloatActionController;
import com.quatalio.baselibrary.audio.MediaPlayerManager;
import com.quatalio.baselibrary.audio.PlayerManager;
import com.quatalio.baselibrary.base.SendMessageActivity;
import com.quatalio.baselibrary.entity.IMAudioBean;
import com.quatalio.baselibrary.entity.IMHouseBean;
import com.quatalio.baselibrary.entity.IMSendMessageBean;
import com.quatalio.baselibrary.entity.MessageDBInfo;
import com.quatalio.baselibrary.utils.BaseCountDownTimer;
import com.quatalio.baselibrary.utils.FriendDBUntils;
import com.quatalio.baselibrary.utils.GsonUtils;
import com.quatalio.baselibrary.utils.MessageDBUntils;
import com.quatalio.baselibrary.utils.WebSocketUntils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话聊天界面
 */
public class IMChatActivity extends SendMessageActivity {

    /**
     * Tapping an item copies its template text into the input box, not into a sent message.
     */
    private IMTemplateAdapter imTemplateAdapter;    // 自定义聊天话术适配器
    /**
     * Holds only the templates whose text is non-empty. It is created in initVariables, cleared
     * and refilled by initData, and handed to imTemplateAdapter.
     */
    private List<MessageTemplateBean.DataBean> list;    // 聊天模板

    /**
     * A house passed in the launch intent. It is sent as a house message as soon as the screen
     * starts.
     */
    private IMHouseBean imHouseBean;    // 分享的房源信息

    /**
     * Request codes checked in onActivityResult: messageCode reloads the templates and
     * messageCodeHouse receives a house picked in RecommandHouseActivity.
     */
    public final int messageCode = 1001;
    public final int messageCodeHouse = 1002;
    public final int messageCodeAddBlack = 1003;

    /**
     * 1    扬声器
     * 0    听筒
     */
    private int stateSpeak = 1;


    private boolean isUpdateComOpp;
    /**
     * True while the input's last length change left a sensitive-word match. It lets a deletion
     * that removes the match re-render the text once and drop the red highlight.
     */
    private boolean flagRule;
    /**
     * Text lengths recorded before and after each edit, so the watcher can tell an insertion from
     * a deletion; equal lengths trigger neither branch.
     */
    private int beforeSize = 0;
    private int afterSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // mPowerManager must be set before openKeyguardLock and preventTouch, because both use it.
        mPowerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        openKeyguardLock();
        // preventTouch must run before the listener is registered, because it creates
        // mSensorEventListener and chooses mProximitySensor.
        preventTouch();
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            sensorManager.registerListener(mSensorEventListener, mProximitySensor,          //注册距离传感器监听事件
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        super.onCreate(savedInstanceState);
        FloatActionController.getInstance().stopMonkServer(mContext);
    }

    PowerManager mPowerManager;
    /**
     * True when the system proximity screen-off wake lock is used; false means the screen is
     * darkened by setting window brightness to 0 instead.
     */
    private boolean isNew;
    /**
     * Captured before any change so that setScreenOn can restore the original brightness in the
     * fallback mode.
     */
    private float defaultScreenBrightness;
    PowerManager.WakeLock wakeLock;
    private Sensor mProximitySensor;
    /**
     * Set only in the brightness fallback. While it is true, dispatchTouchEvent swallows every
     * touch, so a cheek against the dark screen cannot press buttons.
     */
    private boolean isProximity;//是不是接近
    SensorManager sensorManager;
    private SensorEventListener mSensorEventListener;
    private KeyguardManager mKeyguardManager = null;
    private KeyguardManager.KeyguardLock mKeyguardLock = null;

    /**
     * Acquires a wake-up wake lock to light the screen, disables the keyguard with a KeyguardLock,
     * then releases the wake lock at once. The keyguard stays disabled until releaseWakeLock
     * re-enables it in onDestroy.
     */
    private void openKeyguardLock() {
        PowerManager.WakeLock lock = mPowerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "wakeLock");
        if (!lock.isHeld()) {
            lock.acquire();
        }
        mKeyguardManager = (KeyguardManager) this.getSystemService(this.KEYGUARD_SERVICE);
        mKeyguardLock = mKeyguardManager.newKeyguardLock("");
        mKeyguardLock.disableKeyguard();
        lock.release();
    }

    private void preventTouch() {
        // 系统支持距离感应熄屏锁时使用该锁，否则通过调节亮度处理
        if (Build.VERSION.SDK_INT >= 21 && mPowerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            isNew = true;
            wakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CALL_ACTIVITY#" + this.getClass().getName());
        } else {
            isNew = false;
        }
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        defaultScreenBrightness = this.getWindow().getAttributes().screenBrightness;
        // Takes the first proximity sensor. If the device has none, mProximitySensor stays null.
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
        if (deviceSensors.size() > 0) {
            mProximitySensor = deviceSensors.get(0);
        }
        mSensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    if (event.values.length > 0) {
                        // A reading of 0.0 is treated as near and any other value as far. The near
                        // case switches to the earpiece only when no headset is connected, a voice
                        // is playing and the earpiece is not already active.
                        if (event.values[0] == 0.0) {   //接近(听筒模式)
                            if (stateHead == 1 || !MediaPlayerManager.isIsPlaying()){
                                return;
                            }
                            if (stateSpeak == 0){
                                return;
                            }
                            LogUtils.d("听筒模式");
                            stateSpeak = 0;
                            // isPause is set so that onPause, triggered when the screen goes off,
                            // does not stop the voice that is playing.
                            isPause = true;
                            setScreenOff();
                        } else {    //远离(扬声器模式)
                            if (stateSpeak == 1){
                                return;
                            }
                            LogUtils.d("扬声器模式");
                            stateSpeak = 1;
                            isPause = false;
                            setScreenOn();
                        }
                        // Reached only on a real change of stateSpeak, because the repeated near
                        // or far readings return early above.
                        setVoiceMode();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    /**
     * Blanks the screen either by holding the proximity wake lock or by setting brightness to 0
     * and blocking touches through isProximity.
     */
    private void setScreenOff() {
        if (isNew) {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            //距离感应屏幕锁定
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = 0;
            isProximity = true;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Undoes setScreenOff. It also runs when a voice finishes playing, so the screen returns even
     * if the phone is still held to the ear.
     */
    private void setScreenOn() {
        if (isNew) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } else {
            //解开锁定
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = defaultScreenBrightness;
            isProximity = false;
            getWindow().setAttributes(params);
        }
    }

    /**
     * A connected headset (stateHead 1) always takes priority. Otherwise stateSpeak selects the
     * earpiece or the speaker. Only the earpiece switch calls MediaPlayerManager.restart(true).
     */
    public void setVoiceMode() {
        if (stateHead == 1){
            PlayerManager.getManager().changeToHeadsetMode();
        }else {
            if (stateSpeak == 0){
                PlayerManager.getManager().changeToEarpieceMode();
                MediaPlayerManager.restart(true);
            }else {
                PlayerManager.getManager().changeToSpeakerMode();
            }
        }
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The base setup runs first. list must exist before initAdapter and initData fill it.
        super.initVariables(savedInstanceState);

        list = new ArrayList<>();

        // 获取分享的房源
        imHouseBean = (IMHouseBean) getIntent().getSerializableExtra("imHouseBean");
        if (imHouseBean != null) {
            // A shared house arriving in the intent is sent immediately and then followed by the
            // share dialog.
            SendHouseMessage(GsonUtils.toJson(imHouseBean));
            DialogUtils.showShareIMDialog(this);
        }
        initAdapter();
        initData();
        initListener();

        // handler is created here, and sendImImageMessage uses it later to pace batch image sends.
        handler = new Handler();
    }

    private void initAdapter() {
        imTemplateAdapter = new IMTemplateAdapter();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_net_no_module, null);

        TextView tv_tips_null = inflate.findViewById(R.id.tv_tips_null);
        // The empty view shows a prompt when there are no templates.
        tv_tips_null.setText("点击下面的按钮，自定义消息模板");
        imTemplateAdapter.setEmptyView(inflate);

        // 使用自定义消息模板，填充输入框
        imTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 设置 edittext 的内容
                emojiEditText.setText(imTemplateAdapter.getData().get(position).getTemplate());
                // 设置光标到最后
                emojiEditText.setSelection(emojiEditText.getText().toString().length());
            }
        });
    }

    /**
     * 获取自定义消息
     */
    private void initData() {

        // 设置消息模板
        String tempMsg = SPUtils.getInstance().getString("com.quatalio.MessageTemplateBean");
        if (!TextUtils.isEmpty(tempMsg)) {
            MessageTemplateBean bean = GsonUtils.toBean(tempMsg, MessageTemplateBean.class);

            list.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                // Templates with empty text are dropped, so the adapter never shows a blank row.
                if (!TextUtils.isEmpty(bean.getData().get(i).getTemplate())) {
                    list.add(bean.getData().get(i));
                }
            }
            imTemplateAdapter.setNewData(list);

        } else {
            HttpGetImTemplateForAgentByCode();
        }
    }

    private void initListener() {
        // Item子控件点击监听
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MessageDBInfo> listMessageDB;
                List<String> list;
                switch (view.getId()) {
                    case R.id.left_img:// 打开大图
                        ImageView left_img = view.findViewById(R.id.left_img);
                        Intent intentImg = new Intent(mContext, PicturePreviewQuataLioActivity.class);
                        // Builds the preview list from every image message stored for this chat
                        // partner. The start index is the last stored image whose content equals
                        // the clicked one; for contents [a, b, a], clicking a opens at index 2.
                        listMessageDB = MessageDBUntils.getInstance().loadImageMessage(toUserId);
                        list = new ArrayList<>();
                        for (int i = 0; i < listMessageDB.size(); i++) {
                            list.add(listMessageDB.get(i).getContent());
                            if (chatAdapter.getData().get(position).getContent().equals(listMessageDB.get(i).getContent())) {
                                intentImg.putExtra("position", i);
                            }
                        }
                        intentImg.putExtra("list", (Serializable) list);
                        intentImg.putExtra("title", toUserName);
                        intentImg.putExtra("JumpPath", "IM");
                        JumpShareViewActivity(intentImg, IMChatActivity.this, left_img, getResources().getString(R.string.transition_movie_img));
                        break;
                    case R.id.left_bub_layout:// 播放语音
                        // Toggles playback of a received voice message; see playVoice.
                        playVoice(view, position, true);

                        // 播放未读语音,更新已读数据
                        if (chatAdapter.getData().get(position).getIsRead() != 2) {
                            chatAdapter.getData().get(position).setIsRead(2);
                            chatAdapter.notifyItemChanged(position);

                            // 发送socket ， 更新对方当前消息为已读
                            WebSocketUntils.updateMessageState(chatAdapter.getData().get(position).getMsgID(),
                                    chatAdapter.getData().get(position).getSendUserID(), 2, chatAdapter.getData().get(position).getCode());
                            MessageDBUntils.getInstance().UpdateUserReadMessage(chatAdapter.getData().get(position).getMsgID());
                            FriendDBUntils.getInstance().clearUnReadNum(chatAdapter.getData().get(position).getSendUserID());
                        }
                        break;
                    case R.id.right_img:// 打开大图
                        ImageView right_img = view.findViewById(R.id.right_img);
                        Intent intentImg2 = new Intent(mContext, PicturePreviewQuataLioActivity.class);
                        listMessageDB = MessageDBUntils.getInstance().loadImageMessage(toUserId);
                        list = new ArrayList<>();
                        for (int i = 0; i < listMessageDB.size(); i++) {
                            list.add(listMessageDB.get(i).getContent());
                            if (chatAdapter.getData().get(position).getContent().equals(listMessageDB.get(i).getContent())) {
                                intentImg2.putExtra("position", i);
                            }
                        }
                        intentImg2.putExtra("list", (Serializable) list);
                        intentImg2.putExtra("title", toUserName);
                        intentImg2.putExtra("JumpPath", "IM");
                        JumpShareViewActivity(intentImg2, IMChatActivity.this, right_img, getResources().getString(R.string.transition_movie_img));
                        break;
                    case R.id.right_bub_layout:// 点击右侧气泡，播放语音
                        // Your own voice bubble plays only when its status is 1.
                        if (chatAdapter.getData().get(position).getStatus() == 1) {
                            playVoice(view, position, false);
                        }
                        break;
                    case R.id.layoutError:// 重新发送
                        // Retry depends on the message code: 204 for images, 205 for voice,
                        // anything else for plain messages. Content containing "http:" is treated
                        // as already uploaded, so only the socket send is repeated.
                        if (chatAdapter.getData().get(position).getCode() == 204) {
                            if (chatAdapter.getData().get(position).getContent().contains("http:")) {// 内容为网络地址，说明图片已上传
                                // Each retry starts a BaseCountDownTimer for the message id with a
                                // 1000 ms tick. The total is 15000 ms, except for an image
                                // re-upload, which gets 60000 ms.
                                baseCountDownTimer = new BaseCountDownTimer(mContext, chatAdapter.getData().get(position).getMsgID(), 15000, 1000);
                                baseCountDownTimer.start();
                                // 图片已经上传
                                WebSocketUntils.SendErrorMessage(chatAdapter.getData().get(position));
                            } else {// 图片还没有上传成功，重新上传
                                // 更新状态，正在发送状态
                                MessageDBUntils.UpdateErrorSendMessage(chatAdapter.getData().get(position).getMsgID());

                                baseCountDownTimer = new BaseCountDownTimer(mContext, chatAdapter.getData().get(position).getMsgID(), 60000, 1000);
                                baseCountDownTimer.start();

                                // 重新上传图片
                                HttpUploadImage(chatAdapter.getData().get(position).getMsgID(), chatAdapter.getData().get(position).getContent(), false);
                            }
                        } else if (chatAdapter.getData().get(position).getCode() == 205) {// 语音消息发送失败
                            if (chatAdapter.getData().get(position).getContent().contains("http:")) {
                                baseCountDownTimer = new BaseCountDownTimer(mContext, chatAdapter.getData().get(position).getMsgID(), 15000, 1000);
                                baseCountDownTimer.start();
                                // 语音已上传成功，发送socket信息
                                WebSocketUntils.SendErrorMessage(chatAdapter.getData().get(position));
                            } else {
                                // 更新状态，正在发送状态
                                MessageDBUntils.UpdateErrorSendMessage(chatAdapter.getData().get(position).getMsgID());
                                MessageDBInfo messageDBInfo = chatAdapter.getData().get(position);

                                baseCountDownTimer = new BaseCountDownTimer(mContext, chatAdapter.getData().get(position).getMsgID(), 15000, 1000);
                                baseCountDownTimer.start();
                                // The voice file is uploaded again from the local path stored in
                                // the message's JSON content; updateAudio sends it after the
                                // upload succeeds.
                                updateAudio(messageDBInfo.getMsgID());
                            }
                        } else {// 其他消息发送失败
                            // 重新发送消息
                            WebSocketUntils.SendErrorMessage(chatAdapter.getData().get(position));

                            baseCountDownTimer = new BaseCountDownTimer(mContext, chatAdapter.getData().get(position).getMsgID(), 15000, 1000);
                            baseCountDownTimer.start();
                        }
                        break;
                    case R.id.layoutHouse:// 点击分享的房源，查看房源详情
                        // House content is JSON. If it cannot be parsed, the click does nothing.
                        IMHouseBean imHouseBean = GsonUtils.toBean(chatAdapter.getData().get(position).getContent(), IMHouseBean.class);
                        if (imHouseBean == null) {
                            break;
                        }
                        // A house with a positive city id that differs from the agent's current
                        // city is not opened. The toast names that city when it is in the agent's
                        // city list, or gives a generic message otherwise. A city id of 0 or less
                        // skips this check.
                        if (imHouseBean != null && imHouseBean.getCityid() > 0 && imHouseBean.getCityid() != AndCommonUtils.getEmpInfoBean().getOCityID()) {
                            for (int i = 0; i < AndCommonUtils.getEmpInfoBean().getCityInfo().size(); i++) {
                                if (AndCommonUtils.getEmpInfoBean().getCityInfo().get(i).getValue().equals("" + imHouseBean.getCityid())) {
                                    ToastUtils.showShort("此房源为" + AndCommonUtils.getEmpInfoBean().getCityInfo().get(i).getText() + "房源，请切换城市查看");
                                    return;
                                }
                            }
                            ToastUtils.showShort("此房源非本城市房源，暂无法查看");
                            return;
                        }

                        Intent intent = new Intent(mContext, HouseDetailActivity.class);
                        // The detail screen is keyed by the house's syscode.
                        intent.putExtra("HouseDetailJumpID", imHouseBean.getSyscode());
                        intent.putExtra("JumpPath", "IM");
                        JumpActivity(intent);
                        break;
                }
            }

        });

        // 发送图片
        layoutPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery and the camera both use PictureConfig.CHOOSE_REQUEST, so their
                // results follow the same upload path in onActivityResult.
                initPhoto();
            }
        });
        // 发送照片
        layoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCamera();
            }
        });
        // 发送出售房源
        layoutSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentShareS = new Intent(mContext, RecommandHouseActivity.class);
                // trade 2 asks for houses for sale and trade 3 for rentals. Either pick returns
                // through messageCodeHouse.
                intentShareS.putExtra("trade", 2);
                startActivityForResult(intentShareS, messageCodeHouse);
            }
        });
        // 发送出租房源
        layoutRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentShareW = new Intent(mContext, RecommandHouseActivity.class);
                intentShareW.putExtra("trade", 3);
                startActivityForResult(intentShareW, messageCodeHouse);
            }
        });

    }


    /**
     * 上传文件到 OSS
     */
    private void HttpUploadImage(String msgid, String localPath, boolean ifList) {
        // 上传到 OSS 服务器
        BaseAppRepository.getInstance().UpdateOSS(localPath, 9, msgid, new OSSUpdateCallback() {
            @Override
            public void UpdateSucess(String Path, String msgID) {
                // 更新本地缓存图片路径
                MessageDBInfo messageDBInfo = MessageDBUntils.getInstance().getMessageDBInfo(msgID);
                messageDBInfo.setContent(Path);
                MessageDBUntils.getInstance().saveMessage(messageDBInfo);

                // 是否已图片列表形式上传
                if (ifList) {
                    // Example: three images with one failing. After three callbacks upLoadSize is
                    // 3 and the batch starts, and the failed image is skipped there because its
                    // content has no "http".
                    upLoadSize++;
                    if (listMsgID.size() == upLoadSize) {
                        // 所有图片上传完成，开始分批发送
                        sendImImageMessage();
                    }
                } else {
                    // 发送图片消息
                    SendImageMessage(msgID);
                }
            }

            @Override
            public void UpdateFailed(String msgID) {
                // The message is marked as not sent, and UpdateMessage is broadcast so the
                // receiver refreshes the list and shows the error state.
                MessageDBUntils.UpdateNotSendMessage(msgID);
                sendBroadcast(new Intent(WebSocketUntils.UpdateMessage));

                if (ifList) {
                    upLoadSize++;
                    if (listMsgID.size() == upLoadSize) {
                        // 所有图片上传完成，开始分批发送
                        sendImImageMessage();
                    }
                }
                LogUtils.d("图片上传失败==" + upLoadSize);
            }
        });
    }

    /**
     * 播放语音
     */
    public void playVoice(View view, int position, boolean state) {
        // Clicking the voice that is already playing stops it. Otherwise the cached file at
        // filePath is played, or the remote file is downloaded first.
        if (position == chatAdapter.getPositionVoice()) {
            // 点击同一个语音
            chatAdapter.setPositionVoice(-1);
            MediaPlayerManager.stop();
        } else {
            String FilePath = filePath(toUserName, chatAdapter.getItem(position).getMsgID());
            // When the content cannot be parsed as an IMAudioBean and no cached file exists,
            // nothing happens.
            IMAudioBean l_agent_audio_play = GsonUtils.toBean(chatAdapter.getItem(position).getContent(), IMAudioBean.class);
            if (FileUtils.isFileExists(FilePath)) {
                // 文件存在，播放本地文件
                // Play audio
                chatAdapter.setPositionVoice(position);
                rcvContent.scrollBy(0, 1);
                // The completion callback clears the playing position and the playing flag, and
                // calls setScreenOn so a proximity blackout ends with the voice.
                MediaPlayerManager.playSound(FilePath, mPlayer -> {
                    chatAdapter.setPositionVoice(-1);
                    MediaPlayerManager.setIsPlaying(false);
                    setScreenOn();
                });
            } else {
                // 下载语音文件，播放网络文件
                if (l_agent_audio_play != null) {
                    downLoadVoice(l_agent_audio_play.getFilePath(), position, FilePath, null);
                }
            }
        }
    }

    /**
     * 选择图片，支持多选
     */
    private void initPhoto() {
        // Multi-select of up to 6 gallery images with compression enabled; the camera is hidden
        // here and has its own entry in initCamera.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .compress(true)
                .minimumCompressSize(3072)
                .maxSelectNum(6)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initCamera() {
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(3072)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private Handler handler;
    int position;

    /**
     * 批量发送图片
     */
    private void sendImImageMessage() {
        // position is a shared field reset for each batch. The Runnable posts itself again every
        // 1000 ms and sends at most one image per tick, so three ids are handled at about 1 s, 2 s
        // and 3 s, and the fourth tick stops the loop.
        position = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listMsgID.size() > position) {
                    String imageUrl = listMsgID.get(position);
                    // Only images whose stored content now holds a remote URL are sent; a failed
                    // upload is logged and skipped.
                    if (MessageDBUntils.getInstance().getMessageDBInfo(imageUrl).getContent().contains("http")) {
                        // 发送图片消息
                        LogUtils.d("满足条件===" + position);
                        SendImageMessage(imageUrl);
                    } else {
                        LogUtils.d("图片上传失败了===" + position + "===" + MessageDBUntils.getInstance().getMessageDBInfo(imageUrl).getContent());
                    }

                    position++;
                    handler.postDelayed(this, 1000);
                } else {
                    LogUtils.d("不满足条件了===" + position);
                }
            }
        }, 1000);
    }

    /**
     * Message ids of the current image batch, in selection order. They are reset on each pick and
     * compared against upLoadSize.
     */
    private List<String> listMsgID = new ArrayList<>();     // 待发送列表
    private int upLoadSize;     // 已上传图片数量

    /**
     * Builds the local voice cache path from a folder on external storage, then the first
     * argument, then msgID with an .amr extension. playVoice passes toUserName as the first
     * argument.
     */
    public String filePath(String ToUserID, String msgID) {
        return Environment.getExternalStorageDirectory() + "/jjwAgent_voice/" + ToUserID + "/" + msgID + ".amr";
    }

    /**
     * 下载语音文件并播放
     */
    public void downLoadVoice(String downloadPath, int currPos, String filePath, ImageView voice) {
        LogUtils.d("downLoadVoice", downloadPath);
        // The download is named after the message id and saved in the directory of filePath.
        // onComplete plays whatever path the library reports.
        EasyHttp.downLoad(downloadPath)
                .saveName(chatAdapter.getItem(currPos).getMsgID())
                .savePath(FileUtils.getDirName(filePath))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                        LogUtils.d("downLoadVoice", "开始下载");
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort("文件下载失败");
                        LogUtils.d("downLoadVoice", "下载失败" + e.toString());
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {

                    }

                    @Override
                    public void onComplete(String path) {
                        LogUtils.d("downLoadVoice", "开始成功");
                        // Play audio
                        chatAdapter.setPositionVoice(currPos);
                        rcvContent.scrollBy(0, 1);
                        MediaPlayerManager.playSound(path, mPlayer -> {
                            chatAdapter.setPositionVoice(-1);
                            MediaPlayerManager.setIsPlaying(false);
                            setScreenOn();
                        });
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewOfFront() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The chat partner's id and name come from the intent; playVoice uses the name to build
        // voice cache paths.
        setToUserId(getIntent().getStringExtra("toUserId"));
        setToUserName(getIntent().getStringExtra("toUserName"));

        //注册广播接收者
        IntentFilter ilF = new IntentFilter();
        ilF.addAction(WebSocketUntils.UpdateMessage);// 更新消息列表
        ilF.addAction(WebSocketUntils.UpdateOneFriendAgent); // 更新好友列表
        ilF.addAction(ConnectivityManager.CONNECTIVITY_ACTION);// 网络状态改变
        ilF.addAction(Intent.ACTION_HEADSET_PLUG);  // 耳机
        ilF.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);    // 蓝牙

        // Registered here and unregistered in onDestroy. It covers message refreshes, friend
        // updates, network loss and wired or Bluetooth headsets.
        registerReceiver(receiver, ilF);

        PlayerManager.getManager().init(this);
    }

    @Override
    public void initEmojiPop() {
        super.initEmojiPop();

        emojiEditText.addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Records the old length; afterTextChanged compares it with the new one.
                beforeSize = s.toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                afterSize = s.toString().length();

                // On an insertion that creates a match, the text is replaced with a
                // red-highlighted SpannableString and the cursor goes to the end.
                if (beforeSize < afterSize) {
                    if (KeywordUtil.isMatcherSearch(s.toString())) {
                        flagRule = true;
                        SpannableString keyword = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_red_bg), s.toString());
                        emojiEditText.setText(keyword);
                        emojiEditText.setSelection(emojiEditText.getText().toString().length());
                    } else {
                        flagRule = false;
                    }
                } else if (beforeSize > afterSize) {// 删除操作
                    if (KeywordUtil.isMatcherSearch(s.toString())) {
                        flagRule = true;
                        SpannableString keyword = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_red_bg), s.toString());
                        emojiEditText.setText(keyword);
                        emojiEditText.setSelection(emojiEditText.getText().toString().length());
                    } else if (flagRule) {// 已经去除敏感词的字符串
                        SpannableString keyword = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_red_bg), s.toString());
                        emojiEditText.setText(keyword);
                        emojiEditText.setSelection(emojiEditText.getText().toString().length());
                        flagRule = false;
                    }
                }
            }
        });
    }

    @Override
    public void SendMessageAction(View view) {
        String content1 = emojiEditText.getText().toString();

        // Empty input or input with no sensitive word goes to the base send; otherwise sending is
        // refused with a toast.
        if (StringUtils.isEmpty(content1) || !KeywordUtil.isMatcherSearch(content1)) {// 正常消息
            super.SendMessageAction(view);
        } else {// 消息存在敏感字符
            ToastUtils.showShort("消息存在敏感词");
        }
    }

    /**
     * 上传语音到OSS
     */
    @Override
    public void updateAudio(String msgID) {
        // The stored content is an IMAudioBean JSON whose filePath is still local. It is uploaded
        // with type 8.
        MessageDBInfo messageDBInfo = MessageDBUntils.getInstance().getMessageDBInfo(msgID);
        IMAudioBean l_agent_audio_play = GsonUtils.toBean(messageDBInfo.getContent(), IMAudioBean.class);
        String fileName = l_agent_audio_play.getFilePath();
        // 上传到 OSS 服务器
        BaseAppRepository.getInstance().UpdateOSS(fileName, 8, msgID, new OSSUpdateCallback() {
            @Override
            public void UpdateSucess(String Path, String msgID) {
                MessageDBInfo messageDBInfo = MessageDBUntils.getInstance().getMessageDBInfo(msgID); // 消息体，OSS路径
                IMAudioBean iimAudio = GsonUtils.toBean(messageDBInfo.getContent(), IMAudioBean.class); // 语音
                // On success, only filePath is swapped for the remote path, the JSON is saved
                // back, and the send runs on the UI thread.
                iimAudio.setFilePath(Path);
                messageDBInfo.setContent(GsonUtils.toJson(iimAudio));
                MessageDBUntils.getInstance().saveMessage(messageDBInfo);
                IMChatActivity.this.runOnUiThread(() -> {
                    SendVoiceMessage(msgID);
                });
            }

            @Override
            public void UpdateFailed(String msgID) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // True only in the brightness fallback while the screen is dark, so all touches are
        // consumed.
        if (isProximity) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The keyguard is re-enabled and the wake lock freed before the base teardown; the
        // receiver, player and sensor are released after it.
        releaseWakeLock();
        super.onDestroy();
        unregisterReceiver(receiver);

        MediaPlayerManager.release();

        sensorManager.unregisterListener(mSensorEventListener);

        // The wake lock is checked again here because releaseWakeLock swallows exceptions and may
        // not have finished.
        if (null != wakeLock) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        mPowerManager = null;
    }

    private void releaseWakeLock() {
        // Exceptions are ignored so that a failure here cannot stop the rest of onDestroy.
        try {
            if (null != mKeyguardLock) {
                mKeyguardLock.reenableKeyguard();
                mKeyguardLock = null;
            }
            if (null != wakeLock) {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 1 when a wired or Bluetooth headset is connected, 0 otherwise. setVoiceMode and the sensor
     * listener read it.
     */
    private int stateHead;  // 耳机状态，1 为已连接耳机

    //动态广播
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateMessage)) {
                // A message update ends any pull-to-refresh in progress, then reloads the
                // messages.
                refreshLayout.finishRefresh();  // 关闭下拉刷新界面
                updateMessage();                // 刷新消息
            } else if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateOneFriendAgent)) {// 更新指定经纪人头像信息
                addHeader();
            } else if (StringUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {// 监听网络
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("重新连接中,请稍后发送消息");
                }
            } else if (StringUtils.equals(intent.getAction(), Intent.ACTION_HEADSET_PLUG)) {// 耳机
                // ACTION_HEADSET_PLUG reports state 1 when plugged in and 0 when unplugged.
                // Clearing isPause lets onPause stop playback again.
                stateHead = intent.getIntExtra("state", 0);
                isPause = false;
                setVoiceMode();
            } else if (StringUtils.equals(intent.getAction(), BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {// 蓝牙
                // Only STATE_CONNECTED counts as a headset; every other Bluetooth state turns
                // stateHead back to 0.
                stateHead = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0) == BluetoothHeadset.STATE_CONNECTED ? 1 : 0;
                isPause = false;
                LogUtils.d("蓝牙模式");
                setVoiceMode();
            }
        }
    };

    private Disposable disposable;
    /**
     * True while the earpiece mode has blanked the screen, so onPause leaves the current voice
     * playing.
     */
    private boolean isPause;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == messageCode) {// 添加模板ok，刷新数据
                initData();
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 选择照片回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                listMsgID.clear();
                upLoadSize = 0;

                for (int i = 0; i < selectList.size(); i++) {
                    String picturePath;
                    // The compressed file is preferred when compression happened; otherwise the
                    // original path is used.
                    if (selectList.get(i).isCompressed()) {// 是否压缩
                        picturePath = selectList.get(i).getCompressPath();
                    } else {
                        picturePath = selectList.get(i).getPath();
                    }

                    // 保存图片信息到本地
                    IMSendMessageBean imMessage = GsonUtils.toBean(saveImageMessage(picturePath), IMSendMessageBean.class);
                    listMsgID.add(imMessage.getMsgid());

                    HttpUploadImage(imMessage.getMsgid(), picturePath, true);

                }
            } else if (requestCode == messageCodeHouse) {// 房源回调
                // A house picked for sharing is sent as JSON. A missing extra sends nothing.
                IMHouseBean imHouse = (IMHouseBean) data.getSerializableExtra("imHouseBean");
                if (imHouse != null) {
                    SendHouseMessage(GsonUtils.toJson(imHouse));
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen stops voice playback unless the earpiece mode is holding it. The
        // recorder is always finished.
        if (!isPause) {
            chatAdapter.setPositionVoice(-1);
            MediaPlayerManager.stop();
            LogUtils.d("暂停了===");
        }
        id_recorder_button.finishAudio();
    }

    @Override
    public boolean isTranslucent() {
        // Declares the activity as not translucent.
        return false;
    }

    private void HttpGetImTemplateForAgentByCode(){
    }
}
