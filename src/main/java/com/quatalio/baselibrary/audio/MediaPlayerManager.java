/*
 * Keeps one static MediaPlayer shared by every caller, along with isPause and isPlaying flags.
 * Each play call goes through newPlayer, which creates the player on first use and otherwise
 * resets it, so starting a new clip stops the previous one. pause sets isPause, and resume and
 * resumePre act only when it is set. release drops the player so the next play builds a new one.
 * All methods are static and take no lock.
 */
package com.quatalio.baselibrary.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * 全局唯一的语音/录音播放器：播放、暂停、继续、按百分比定位、停止、释放。
 * isIsPlaying 由调用方在播放结束等时机通过 setIsPlaying 维护
 */
public class MediaPlayerManager {

    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;
    private static boolean isPlaying;

    private static MediaPlayer newPlayer(MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e("MediaPlayer error " + what + "/" + extra);
                    // A failed player is reset to idle and marked as not playing. Returning false
                    // makes MediaPlayer also call the completion listener.
                    mMediaPlayer.reset();
                    isPlaying = false;
                    return false;
                }
            });
        } else {
            // Resetting returns the reused player to idle so setDataSource can be called again.
            mMediaPlayer.reset();
        }
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        isPause = false;
        return mMediaPlayer;
    }

    /**
     * 播放本地文件（或地址），放完回调 onCompletionListener
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            MediaPlayer player = newPlayer(onCompletionListener);
            player.setDataSource(filePath);
            player.prepare();
            player.start();
            // prepare blocks until the source is ready, so a slow source holds the calling thread.
            isPlaying = true;
        } catch (Exception e) {
            LogUtils.e(e);
            isPlaying = false;
        }
    }

    /**
     * 异步准备网络音频：准备好后回调 onPreparedListener（由调用方 start），放完回调 onCompletionListener
     */
    public static void playSoundPre(String url, MediaPlayer.OnPreparedListener onPreparedListener,
                                    MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            MediaPlayer player = newPlayer(onCompletionListener);
            player.setDataSource(url);
            player.setOnPreparedListener(onPreparedListener);
            // isPlaying is not set here. The caller sets it through setIsPlaying once playback
            // starts.
            player.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(e);
            isPlaying = false;
        }
    }

    /**
     * 从 progress（0-100，占总时长的百分比）处继续播放
     */
    public static void playProgress(int progress, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            return;
        }
        // Only seeks and leaves the playback state as it is. Example: a duration of 30000 ms and
        // progress 40 seek to 12000 ms. Nothing happens while the duration is unknown (0 or less).
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        int duration = mMediaPlayer.getDuration();
        if (duration > 0) {
            mMediaPlayer.seekTo(duration * progress / 100);
        }
    }

    /**
     * 当前播放进度（0-100）
     */
    public static int getProgress() {
        if (mMediaPlayer == null) {
            return 0;
        }
        try {
            int duration = mMediaPlayer.getDuration();
            if (duration <= 0) {
                return 0;
            }
            // Widened to long before multiplying so a long position cannot overflow int. For
            // example, 12000 of 30000 ms gives 40.
            return (int) ((long) mMediaPlayer.getCurrentPosition() * 100 / duration);
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public static void pause() {
        // isPause is set only when something was actually playing, so resuming a player that was
        // never playing does nothing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 暂停后继续播放；playing 为继续后是否记为正在播放
     */
    public static void resume(boolean playing) {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
            // Unlike resumePre, this also records whether the resumed clip counts as playing.
            isPlaying = playing;
        }
    }

    /**
     * 暂停后继续播放（网络音频）
     */
    public static void resumePre() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 切换听筒/扬声器后继续播放；fromStart 为 true 时从头播放
     */
    public static void restart(boolean fromStart) {
        // Acts only while isPlaying is set. It starts a paused player again and clears isPause.
        if (mMediaPlayer == null || !isPlaying) {
            return;
        }
        if (fromStart) {
            mMediaPlayer.seekTo(0);
        }
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        isPause = false;
    }

    public static void stop() {
        if (mMediaPlayer != null) {
            try {
                // stop throws IllegalStateException if the player was never prepared, but the
                // reset after it still returns the player to idle. isPlaying is left for the
                // caller to clear.
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtils.e(e);
            }
            mMediaPlayer.reset();
        }
        isPause = false;
    }

    public static void release() {
        if (mMediaPlayer != null) {
            // After release the player is dropped, so the next play creates a fresh one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
        isPlaying = false;
    }

    public static boolean isIsPlaying() {
        return isPlaying;
    }

    public static void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }
}
