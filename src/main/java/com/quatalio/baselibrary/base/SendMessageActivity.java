/*
 * Abstract chat screen that shows the stored message history with one peer and sends text, voice,
 * image and house messages to that peer through the WebSocket helpers. initVariables runs setup in
 * a fixed order: the subclass hook initViewOfFront, the list (which loads stored messages), a
 * history sync if the peer is not yet synced, the input bar and emoji popup, the saved draft, the
 * connection-status title callback and then keyboard/panel switching. Messages are registered
 * through addMessageBean, which shows each one in the list, saves it to the message database,
 * starts a timeout countdown keyed by its message id and returns the JSON that the send helpers
 * push. The peer id and name in toUserId and toUserName are read by nearly every step, and the
 * static currentToUserId mirrors the last id passed to setToUserId. On back, typed text is stored
 * as a per-peer draft, and a friend-update broadcast goes out when a draft is stored or cleared.
 */
package com.quatalio.baselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.baselibrary.R;
import com.quatalio.baselibrary.adapter.IMChatAdapter;
import com.quatalio.baselibrary.audio.AudioRecorderButton;
import com.quatalio.baselibrary.audio.MediaPlayerManager;
import com.quatalio.baselibrary.entity.IMAudioBean;
import com.quatalio.baselibrary.entity.IMSendMessageBean;
import com.quatalio.baselibrary.entity.MessageDBInfo;
import com.quatalio.baselibrary.utils.BaseAndUtils;
import com.quatalio.baselibrary.utils.BaseCountDownTimer;
import com.quatalio.baselibrary.utils.FriendDBUntils;
import com.quatalio.baselibrary.utils.GsonUtils;
import com.quatalio.baselibrary.utils.MessageConnectCallBack;
import com.quatalio.baselibrary.utils.MessageDBUntils;
import com.quatalio.baselibrary.utils.WebSocketHelp;
import com.quatalio.baselibrary.utils.WebSocketUntils;
import com.quatalio.baselibrary.view.kpswitch.util.KPSwitchConflictUtil;
import com.quatalio.baselibrary.view.kpswitch.util.KeyboardUtil;
import com.quatalio.baselibrary.view.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import java.util.List;

/**
 * Subclasses supply initViewOfFront and may override updateAudio(String) to act on a finished
 * voice recording. Layout, view wiring and message bookkeeping stay here.
 */
public abstract class SendMessageActivity extends BaseActivity {
    public LinearLayout contentIMBase, layoutCamera, layoutMoreManage, layoutSell, layoutRent, layoutBottomBase, layoutPic, layoutBlackStatus;
    public BaseCountDownTimer baseCountDownTimer;
    /**
     * Countdown length for image messages in milliseconds: 1 * 60 * 1000 = 60000, so one minute.
     */
    public final int ImageOutTime = 1 * 60 * 1000;
    /**
     * Countdown length for every other message code in milliseconds: 15 * 1000 = 15000, so fifteen
     * seconds.
     */
    public final int MessageOutTime = 15 * 1000;
    public IMChatAdapter chatAdapter;
    public AudioRecorderButton id_recorder_button;
    public RecyclerView rcvContent;
    public SmartRefreshLayout refreshLayout;
    public String toUserId, toUserName;
    public Activity mContext;
    /**
     * Static, so it is shared by all instances and readable without an activity reference; it
     * holds the id from the most recent setToUserId call.
     */
    public static String currentToUserId;
    public EmojiEditText emojiEditText;
    public TextView textBlackStatus;

    /**
     * Must run before initVariables reads toUserId, at the latest inside initViewOfFront, because
     * every later setup step uses the id.
     */
    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
        currentToUserId=toUserId;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is checked, and only on API 19 or later; on any other
        // key, action or version the event passes straight to the default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When the panel or the soft keyboard is open, the first back press closes both and is
            // consumed, so the screen does not close. A second press with both hidden falls
            // through to super.
            if (mPanelRoot.getVisibility() == View.VISIBLE || KeyboardUtils.isSoftInputVisible(this)) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        KPSwitchConflictUtil.onMultiWindowModeChanged(isInMultiWindowMode);
    }


    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.send_message;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The root view must be found before initEmojiPop, because the emoji popup is built from
        // it.
        contentIMBase = (LinearLayout) findViewById(R.id.contentIMBase);
        mPanelRoot = (KPSwitchPanelLinearLayout) findViewById(R.id.frameLayoutContent);
        mContext = this;
        // The subclass hook runs first so it can set the peer id and name that the list, sync,
        // title and draft steps below read.
        initViewOfFront();
        initRecycleView();
        // A full history fetch is requested only for peers the friend store has not marked as
        // synced; pull-to-refresh requests it again on demand.
        if (!FriendDBUntils.getInstance().isSysnMessage(toUserId)) {
            sysnMessage(toUserId);
        }
        initEmojiPop();
        setTittile(toUserName);
        // A draft left by onBackPressed is restored into the input. This must come after
        // initEmojiPop, which is where emojiEditText is looked up.
        String msg = FriendDBUntils.getInstance().getUnSendMessage(toUserId);
        if (!StringUtils.isEmpty(msg)) {
            emojiEditText.setText(msg);
        }
        // Registers the callback that rewrites the title with the connection state; codes it does
        // not match leave the title unchanged.
        WebSocketUntils.setConnect(connectCallBack);
        KeyboardUtil.attach(this, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                LogUtils.d(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });
        // Needs layoutMore and emojiEditText, which initEmojiPop assigns, so it has to stay after
        // that call.
        KPSwitchConflictUtil.attach(mPanelRoot, layoutMore, emojiEditText,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(View v, boolean switchToPanel) {

                        // Any switch between panel and keyboard also leaves voice mode, restoring
                        // the text box and the voice icon.
                        id_recorder_button.setVisibility(View.GONE);
                        emojiEditText.setVisibility(View.VISIBLE);
                        im_btn_voice.setImageResource(R.mipmap.im_voice);
                        // Focus is dropped when the panel opens, so the keyboard stays closed. It
                        // is requested back when switching to the keyboard.
                        if (switchToPanel) {
                            emojiEditText.clearFocus();
                        } else {
                            emojiEditText.requestFocus();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called with the current peer id on every return to the foreground.
        MessageDBUntils.getInstance().getNoReadMsgId(toUserId);
    }

    private void initRecycleView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rcvContent = (RecyclerView) findViewById(R.id.rcv_content);
        rcvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvContent.setHasFixedSize(true);
        // The adapter starts empty; updateMessage below fills it from the database.
        chatAdapter = new IMChatAdapter(null);
        chatAdapter.setHeadImage(FriendDBUntils.getInstance().getFriendHead(toUserId));
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_layout,
                (ViewGroup) rcvContent.getParent(), false);
        // The empty layout is added as a footer rather than an empty view, so it counts in
        // getFooterLayoutCount and shifts the last scroll position by one.
        chatAdapter.addFooterView(emptyView);
        rcvContent.setAdapter(chatAdapter);
        updateMessage();
        rcvContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // A smaller bottom edge means the list was squeezed, for example by the keyboard
                // or panel opening. After a 100 ms delay it scrolls so the newest item stays in
                // view.
                if (bottom < oldBottom) {
                    rcvContent.postDelayed(() -> scrollRecycle(), 100);
                }
            }
        });

        rcvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger on the list closes the panel and keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
                // Returning false leaves the touch to the list, so scrolling still works.
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-requests the whole history for the peer.
                sysnMessage(toUserId);
                // The indicator is told to finish 30000 ms later, so it stays up for at most
                // thirty seconds unless finished sooner elsewhere.
                refreshLayout.finishRefresh(1000 * 30);
            }
        });
    }

    /**
     * Only issues the request; the results are loaded into the list by updateMessage, not here.
     */
    public void sysnMessage(String toUserId) {
        WebSocketUntils.getMessageAll(toUserId);
    }

    //表情相关
    QMUIRoundButton lib_btn_send;
    private KPSwitchPanelLinearLayout mPanelRoot;
    EmojiPopup emojiPopup;
    RelativeLayout layoutTemplate, layoutVoice, layoutSend, layoutMore;
    LinearLayout layoutEmoji;
    private ImageView im_btn_voice;

    /**
     * Besides the emoji popup, this looks up all input-bar and more-panel views and wires their
     * clicks. It also calls initVoice, which needs chatAdapter, so initRecycleView must run first.
     */
    public void initEmojiPop() {
        layoutBlackStatus = (LinearLayout) findViewById(R.id.layoutBlackStatus);
        textBlackStatus = (TextView) findViewById(R.id.textBlackStatus);
        layoutMoreManage = (LinearLayout) findViewById(R.id.layoutMoreManage);
        layoutPic = (LinearLayout) findViewById(R.id.layoutPic);
        layoutCamera = (LinearLayout) findViewById(R.id.layoutCamera);
        layoutSell = (LinearLayout) findViewById(R.id.layoutSell);
        layoutRent = (LinearLayout) findViewById(R.id.layoutRent);
        layoutBottomBase = (LinearLayout) findViewById(R.id.layoutBottomBase);
        emojiEditText = (EmojiEditText) findViewById(R.id.emojiet);
        im_btn_voice = (ImageView) findViewById(R.id.im_btn_voice);
        lib_btn_send = (QMUIRoundButton) findViewById(R.id.lib_btn_send);
        layoutEmoji = (LinearLayout) findViewById(R.id.layoutEmoji);
        id_recorder_button = (AudioRecorderButton) findViewById(R.id.id_recorder_button);
        layoutVoice = (RelativeLayout) findViewById(R.id.layoutVoice);
        layoutTemplate = (RelativeLayout) findViewById(R.id.layoutTemplate);
        layoutMore = (RelativeLayout) findViewById(R.id.layoutMore);
        layoutSend = (RelativeLayout) findViewById(R.id.layoutSend);

        emojiPopup = EmojiPopup.Builder.fromRootView(contentIMBase).build(emojiEditText);
        emojiEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // With focus, the send button replaces the more button only when text is present.
                // Without focus, the more button always shows.
                if (hasFocus) {

                    emojiEditText.setCursorVisible(true);

                    if (emojiEditText.getText().length() > 0) {
                        layoutMore.setVisibility(View.GONE);
                        layoutSend.setVisibility(View.VISIBLE);
                        layoutMore.setVisibility(View.GONE);
                        layoutSend.setVisibility(View.VISIBLE);

                    } else {
                        layoutMore.setVisibility(View.VISIBLE);
                        layoutSend.setVisibility(View.GONE);
                    }

                } else {
                    emojiEditText.setCursorVisible(false);
                    layoutMore.setVisibility(View.VISIBLE);
                    layoutSend.setVisibility(View.GONE);
                }
            }
        });
        emojiEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                }
            }
        });
        emojiEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send/more swap in step with typing: any non-empty text shows send, and
                // clearing it back to zero length shows more.
                if (s.length() > 0) {
                    layoutMore.setVisibility(View.GONE);
                    layoutSend.setVisibility(View.VISIBLE);
                } else {
                    layoutMore.setVisibility(View.VISIBLE);
                    layoutSend.setVisibility(View.GONE);
                }
            }
        });
        // Runs after id_recorder_button is looked up above, because initVoice configures it.
        initVoice();
        layoutVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both directions of the voice toggle close the panel and keyboard first.
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                // Visible recorder means voice mode is on: switching back shows the text box, the
                // voice icon and gives the text box focus.
                if (id_recorder_button.getVisibility() == View.VISIBLE) {
                    id_recorder_button.setVisibility(View.GONE);
                    emojiEditText.setVisibility(View.VISIBLE);
                    im_btn_voice.setImageResource(R.mipmap.im_voice);
                    emojiEditText.setFocusableInTouchMode(true);
                    emojiEditText.requestFocus();
                } else {
                    // Voice mode is entered only after RECORD_AUDIO is granted. A denial shows a
                    // toast asking the user to enable the permission in settings.
                    PermissionUtils.permission("android.permission.RECORD_AUDIO").callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            id_recorder_button.setVisibility(View.VISIBLE);
                            emojiEditText.setVisibility(View.GONE);
                            im_btn_voice.setImageResource(R.mipmap.im_keyboard);
                            emojiEditText.clearFocus();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            ToastUtils.showShort("在设置-应用-U+-权限中开启录音权限，以正常使用app");
                        }
                    }).rationale((activity, shouldRequest) -> {
                        // When a rationale is due, the request is made again at once without
                        // showing an explanation.
                        shouldRequest.again(true);
                    }).request();
                }
            }
        });
        layoutTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id_recorder_button.setVisibility(View.GONE);
                emojiEditText.setVisibility(View.VISIBLE);
                im_btn_voice.setImageResource(R.mipmap.im_voice);
            }
        });
        layoutSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is blocked with a reconnecting toast while the device reports no
                // network, so nothing is added to the list or the database in that case.
                if (NetworkUtils.isConnected()) {
                    SendMessageAction(v);
                } else {
                    ToastUtils.showShort("重新连接中,请稍后发送消息");
                }

            }
        });

        layoutEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id_recorder_button.setVisibility(View.GONE);
                emojiEditText.setVisibility(View.VISIBLE);
                im_btn_voice.setImageResource(R.mipmap.im_voice);
                // The emoji action also leaves voice mode first, because emojis go into the text
                // box.
                EmojiAction(v);
            }
        });
        layoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layoutSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layoutRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * Target index = data size - 1 + header count + footer count. For example, 5 messages, no
     * header and the one empty footer give 5 - 1 + 0 + 1 = 5, which is the footer row after
     * messages 0 to 4. With no messages it gives 0.
     */
    private void scrollRecycle() {
        rcvContent.scrollToPosition(
                chatAdapter.getData().size() - 1 + chatAdapter.getHeaderLayoutCount() +
                        chatAdapter.getFooterLayoutCount());
    }

    public void initVoice() {
        // The peer name is passed as the recorder's voice directory.
        id_recorder_button.setVoiceDir(toUserName);
        id_recorder_button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the recorder clears the adapter's playing-voice position with -1 and
                // stops playback, so a new recording never overlaps an old clip.
                chatAdapter.setPositionVoice(-1);
                MediaPlayerManager.stop();
                return false;
            }
        });
        // A finished recording arrives in updateAudio(float, String) with the duration and file
        // path.
        id_recorder_button.setFinishRecorderCallBack(this::updateAudio);
    }

    /**
     * Sends whatever the text box holds; the empty check is implicit, since the send button only
     * shows when the text is non-empty.
     */
    public void SendMessageAction(View v) {
        SendV1Message(emojiEditText.getText().toString());
    }

    /**
     * If the popup is open it is dismissed, otherwise toggle opens it.
     */
    public void EmojiAction(View v) {
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else {
            emojiPopup.toggle();
        }
    }

    /**
     * The message is registered and shown locally first, then its JSON is pushed to the socket.
     */
    public void SendV1Message(String message) {
        WebSocketUntils.SendMessage(addMessageBean("", WebSocketHelp.IMText, message, toUserId, toUserName));
        // The box is cleared after sending, which also makes the text watcher swap back to the
        // more button.
        emojiEditText.setText("");
    }

    /**
     * A blank or whitespace-only msgID is replaced by a new one from WebSocketHelp.getMsgId, while
     * a given id is kept; voice messages rely on this to use their file name as the id.
     */
    private String addMessageBean(String msgID, int code, String content, String toUserId, String toUserName) {
        if (StringUtils.isTrimEmpty(msgID)) {
            msgID = WebSocketHelp.getMsgId();
        }
        String finalMsgID = msgID;
        IMSendMessageBean bean = new IMSendMessageBean();
        bean.
                setAct("touser").
                setCode(code).
                setMsg(content).
                setMsgid(finalMsgID).
                setName(WebSocketHelp.UserName).
                setUid(WebSocketHelp.IMId).
                setTouserid(toUserId).
                setTousername(toUserName);
        // The local record is copied from the outgoing bean and starts with read flag 0, status 0
        // and the current time as its timestamp.
        MessageDBInfo dbBean = new MessageDBInfo();
        dbBean.
                setIsRead(0).
                setCode(bean.getCode()).
                setContent(bean.getMsg()).
                setMsgID(bean.getMsgid()).
                setReceiveUserID(bean.getTouserid()).
                setReceiveUserName(bean.getTousername()).
                setSendDevice(bean.getSenddevice()).
                setSendUserID(bean.getUid()).
                setSendUserName(bean.getName()).
                setTime(TimeUtils.getNowString()).
                setStatus(0).
                setUserType(bean.getUsertype());
        // The message is added to the list and scrolled into view before it is saved, so it
        // appears even while the database write runs.
        chatAdapter.addData(dbBean);
        scrollRecycle();
        chatAdapter.notifyDataSetChanged();
        MessageDBUntils.getInstance().saveMessage(dbBean);
        LogUtils.d("SendMessageJson====" + GsonUtils.toJson(bean));
        // Images get the 60000 ms countdown and every other code gets 15000 ms, both ticking every
        // 1000 ms and keyed by the message id.
        if (code == WebSocketHelp.IMImage) {
            baseCountDownTimer = new BaseCountDownTimer(mContext, finalMsgID, ImageOutTime, 1000);
        } else {
            baseCountDownTimer = new BaseCountDownTimer(mContext, finalMsgID, MessageOutTime, 1000);
        }
        // Each call replaces baseCountDownTimer, so the field only refers to the newest message's
        // countdown.
        baseCountDownTimer.start();
        return GsonUtils.toJson(bean);
    }

    //对外接口
    public abstract void initViewOfFront();

    //连接状态变化时更新标题
    private MessageConnectCallBack connectCallBack = new MessageConnectCallBack() {
        @Override
        public void Connect(int code) {
            // Code 1 shows the bare name; 0 and 2 add a not-connected suffix, 3 a reconnecting
            // suffix and 4 a network-error suffix.
            switch (code) {
                case 1:
                    setTittile("" + toUserName);
                    break;
                case 0:
                case 2:
                    setTittile(toUserName + "(" + "未连接" + ")");
                    break;
                case 3:
                    setTittile(toUserName + "(" + "重新连接" + ")");
                    break;
                case 4:
                    setTittile(toUserName + "(" + "网络异常" + ")");
                    break;
            }
        }
    };

    public void updateAudio(String s) {

    }

    @Override
    public void BackAction(View v) {
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
        super.BackAction(v);
    }

    @Override
    public void onBackPressed() {

        // Trimmed non-empty input is stored as the peer's draft, and the friend list is told to
        // refresh through the UpdateOneFriend broadcast.
        if (!StringUtils.isEmpty(emojiEditText.getText().toString().trim())) {
            FriendDBUntils.getInstance().setUnSendMessage(toUserId, emojiEditText.getText().toString().trim());
            Intent loginCallBack = new Intent(WebSocketUntils.UpdateOneFriend);
            sendBroadcast(loginCallBack);
        } else {
            // With empty input, an earlier draft is cleared and the broadcast is sent. If there
            // was no draft, nothing is stored and no broadcast goes out.
            if (!StringUtils.isEmpty(FriendDBUntils.getInstance().getUnSendMessage(toUserId))) {
                FriendDBUntils.getInstance().setUnSendMessage(toUserId, "");
                Intent loginCallBack = new Intent(WebSocketUntils.UpdateOneFriend);
                sendBroadcast(loginCallBack);
            }
        }
        // The screen always closes after the draft handling and then plays the backward
        // transition.
        finish();
        BaseAndUtils.INSTANCE.executeBackwardAnim(this);
    }

    /**
     * Adds the header only when the friend record has isAgent equal to 1. A header raises
     * getHeaderLayoutCount, which scrollRecycle adds to its target.
     */
    public void addHeader() {
        if (FriendDBUntils.getInstance().getFriendInfo(toUserId).getIsAgent() == 1) {
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_layout_header,
                    (ViewGroup) rcvContent.getParent(), false);
            chatAdapter.addHeaderView(emptyView);
        }
    }

    /**
     * Called when a recording finishes, with the duration in v and the audio file path in s.
     */
    public void updateAudio(float v, String s) {
        IMAudioBean bean = new IMAudioBean();
        bean.setFilePath(s);
        // The duration is truncated by the cast, so 3.7 is stored as 3.
        bean.setPhoneticLength((long) v);
        // The file name without extension becomes the message id, so a file named abc.amr gives
        // the id abc and the stored record can be matched to its file.
        String content = saveVoiceMessage(FileUtils.getFileNameNoExtension(bean.getFilePath()), GsonUtils.toJson(bean));
        // The returned JSON is parsed back only to read the message id that was used, which is
        // then handed to updateAudio(String).
        IMSendMessageBean imSendMessage=GsonUtils.toBean(content,IMSendMessageBean.class);
        updateAudio(imSendMessage.getMsgid());
    }

    /**
     * Only shows, saves and starts the countdown for a voice message; it does not send it.
     */
    public String saveVoiceMessage(String msgId, String content) {
        return addMessageBean(msgId, WebSocketHelp.IMVoice, content, toUserId, toUserName);
    }

    /**
     * Voice messages go out through the same socket helper as images.
     */
    public void SendVoiceMessage(String message) {
        WebSocketUntils.SendImageMessage(message);
    }

    public void SendImageMessage(String message) {
        WebSocketUntils.SendImageMessage(message);
    }



    /**
     * Registers an image locally and starts its one-minute countdown without sending it. The
     * returned JSON is what SendImageMessage expects to push.
     */
    public String saveImageMessage(String message) {
        return addMessageBean("", WebSocketHelp.IMImage, message, toUserId, toUserName);
    }

    /**
     * House messages are registered and pushed in one step, like text, and use the fifteen-second
     * countdown.
     */
    public void SendHouseMessage(String message) {
        WebSocketUntils.SendMessage(addMessageBean("", WebSocketHelp.IMHouse, message, toUserId, toUserName));
    }

    /**
     * Replaces the whole list with the stored messages for the peer and scrolls to the end, so it
     * can be called again after a sync to show newly stored messages.
     */
    public void updateMessage() {

        List<MessageDBInfo> messageList = MessageDBUntils.getInstance().loadMessage(toUserId);
        chatAdapter.setNewData(messageList);
        scrollRecycle();
    }
}
