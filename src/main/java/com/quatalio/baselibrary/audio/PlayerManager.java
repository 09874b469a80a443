/*
 * Switches voice output between speaker, earpiece and wired headset through one lazily created
 * AudioManager holder. init must run before any switch; until then every change method returns
 * without doing anything.
 */
package com.quatalio.baselibrary.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * 语音外放模式切换：扬声器、听筒、耳机
 */
public class PlayerManager {

    private static PlayerManager playerManager;

    private AudioManager audioManager;

    public static PlayerManager getManager() {
        // Created on first use with double-checked locking.
        if (playerManager == null) {
            synchronized (PlayerManager.class) {
                if (playerManager == null) {
                    playerManager = new PlayerManager();
                }
            }
        }
        return playerManager;
    }

    public void init(Context context) {
        // The application context is used so the held AudioManager does not keep an activity
        // alive.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 扬声器外放
     */
    public void changeToSpeakerMode() {
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * 贴近耳朵时用听筒
     */
    public void changeToEarpieceMode() {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
        // The speaker is turned off before entering the communication mode that routes sound to
        // the earpiece.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * 插入耳机时由耳机播放
     */
    public void changeToHeadsetMode() {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
