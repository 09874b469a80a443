/*
 * Records an AMR voice clip while the button is held and hands its duration and file path to the
 * callback on release. onTouchEvent drives the flow: ACTION_DOWN starts the recorder, and
 * ACTION_MOVE sets wantToCancel while the finger is outside the button area. ACTION_UP then either
 * discards the file or sends it through stopAndSend. releaseRecorder is the one place that stops
 * the recorder and resets isRecording, wantToCancel and the label, so after a clip stops at the
 * 60-second limit the later ACTION_UP is ignored.
 */
package com.quatalio.baselibrary.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 按住说话按钮：按下开始录音，松开结束并回调（时长秒数、文件路径），
 * 手指上滑出按钮后松开则取消；不足 1 秒不发送
 */
public class AudioRecorderButton extends AppCompatButton {

    /**
     * 录音完成回调
     */
    public interface AudioFinishRecorderCallBack {
        void onFinish(float seconds, String filePath);
    }

    /**
     * Vertical slack in pixels: the finger may move 50 px above or below the button before a
     * release cancels. There is no slack sideways.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final float MIN_SECONDS = 1f;
    /**
     * Passed to setMaxDuration in milliseconds (60000). It also caps the duration that is
     * reported.
     */
    private static final float MAX_SECONDS = 60f;

    private AudioFinishRecorderCallBack finishRecorderCallBack;
    private MediaRecorder mediaRecorder;
    private String voiceDir = "";
    private String currentFilePath;
    private long startTime;
    private boolean isRecording;
    private boolean wantToCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack callBack) {
        this.finishRecorderCallBack = callBack;
    }

    /**
     * 录音文件存放的子目录（按聊天对象分开）
     */
    public void setVoiceDir(String dir) {
        // null is stored as an empty string, which puts the files directly under voice/.
        this.voiceDir = dir == null ? "" : dir;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Recomputed on every move, so sliding back inside the button before release
                    // sends the clip again.
                    wantToCancel = isOutside((int) event.getX(), (int) event.getY());
                    setText(wantToCancel ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    if (wantToCancel) {
                        finishAudio();
                    } else {
                        stopAndSend();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards any recording in progress.
                finishAudio();
                break;
            default:
                break;
        }
        // Passing the event on keeps the button's pressed state and click handling.
        return super.onTouchEvent(event);
    }

    private boolean isOutside(int x, int y) {
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    private void startRecord() {
        // Falls back to internal storage when the external files dir is unavailable. Files are
        // named voice/<voiceDir>/<millis>.amr.
        File dir = new File(Utils.getApp().getExternalFilesDir(null) == null ? Utils.getApp().getFilesDir() : Utils.getApp().getExternalFilesDir(null), "voice" + File.separator + voiceDir);
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort("无法创建录音文件");
            return;
        }
        currentFilePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setMaxDuration((int) (MAX_SECONDS * 1000));
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        // Runs when the setMaxDuration limit is reached. Afterwards isRecording is
                        // false, so the following ACTION_UP does nothing.
                        stopAndSend();
                    }
                }
            });
            mediaRecorder.setOutputFile(currentFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            isRecording = true;
            wantToCancel = false;
            setText("松开 结束");
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtils.showShort("录音失败，请检查麦克风权限");
            // On any setup failure the recorder is released and the partial file is removed,
            // leaving the button ready for the next press.
            releaseRecorder();
            deleteCurrentFile();
        }
    }

    private void stopAndSend() {
        if (!isRecording) {
            return;
        }
        // Measured from the start() call by wall clock. For example, 0.8 s is dropped and 60.3 s
        // is reported as 60.
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        boolean stopped = releaseRecorder();
        // MediaRecorder.stop throws when no audio data was captured, and that case is treated like
        // a clip that is too short.
        if (!stopped || seconds < MIN_SECONDS) {
            ToastUtils.showShort("录音时间太短");
            deleteCurrentFile();
            return;
        }
        if (finishRecorderCallBack != null) {
            finishRecorderCallBack.onFinish(Math.min(seconds, MAX_SECONDS), currentFilePath);
        }
    }

    /**
     * 结束录音并丢弃（取消发送、页面关闭时）
     */
    public void finishAudio() {
        // Does nothing when no recording is running, so it can be called whenever the page closes.
        if (isRecording) {
            releaseRecorder();
            deleteCurrentFile();
        }
    }

    private boolean releaseRecorder() {
        boolean stopped = true;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                stopped = false;
            }
            // Release runs even when stop failed, and the field is cleared so a new recorder is
            // built on the next press.
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
        wantToCancel = false;
        setText("按住 说话");
        return stopped;
    }

    private void deleteCurrentFile() {
        // currentFilePath is cleared, so a second call does nothing.
        if (currentFilePath != null) {
            File file = new File(currentFilePath);
            if (file.exists()) {
                file.delete();
            }
            currentFilePath = null;
        }
    }
}
