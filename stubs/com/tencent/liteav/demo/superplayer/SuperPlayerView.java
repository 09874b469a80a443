// Stand-in for Tencent's SuperPlayerKit demo module com.tencent.liteav.demo.superplayer.SuperPlayerView (not
// obtainable here), as customised by the app (setDownBtnIsGone). A plain player view built in code over an
// android.widget.VideoView: a model with a url is played; a cloud file id can't be turned into an address
// without the video service, so it is only shown. Its buttons (back, full screen, download, floating window)
// report through OnSuperPlayerViewCallback; switchPlayMode reports the full-screen start and stop.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onDownloadVideo();
    }

    private final VideoView videoView;
    private final TextView messageView;
    private final ImageView downloadButton;
    private final ImageView floatButton;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private boolean playing;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(-1, -2, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, android.R.drawable.ic_menu_revert, "back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                } else if (callback != null) {
                    callback.onClickSmallReturnBtn();
                }
            }
        }), new LinearLayout.LayoutParams(size, size));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        floatButton = button(context, android.R.drawable.ic_menu_slideshow, "floating window", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback hears of the click, and no floating window opens. The kit's
                // own view also switches itself into its floating-window player here.
                if (callback != null) callback.onStartFloatWindowPlay();
            }
        });
        bar.addView(floatButton, new LinearLayout.LayoutParams(size, size));
        downloadButton = button(context, android.R.drawable.stat_sys_download, "download", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onDownloadVideo();
            }
        });
        bar.addView(downloadButton, new LinearLayout.LayoutParams(size, size));
        bar.addView(button(context, android.R.drawable.ic_menu_crop, "full screen", new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayMode(playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                        ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        }), new LinearLayout.LayoutParams(size, size));
        addView(bar, new LayoutParams(-1, size, Gravity.TOP));
    }

    private static ImageView button(Context context, int icon, String description, OnClickListener listener) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setContentDescription(description);
        button.setOnClickListener(listener);
        return button;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setDownBtnIsGone(int visibility) {
        downloadButton.setVisibility(visibility);
    }

    public void playWithModel(SuperPlayerModel model) {
        floatButton.setVisibility(SuperPlayerGlobalConfig.getInstance().enableFloatWindow ? VISIBLE : GONE);
        videoView.stopPlayback();
        playing = false;
        if (model == null) return;
        if (model.url != null && !model.url.isEmpty()) {
            messageView.setText("");
            videoView.setVideoURI(Uri.parse(model.url));
            videoView.start();
            playing = true;
        } else if (model.videoId != null && model.videoId.fileId != null) {
            messageView.setText("video " + model.videoId.fileId + " (app " + model.appId
                    + "): no video service here to play it");
        }
    }

    public void onResume() {
        if (playing) videoView.start();
    }

    public void onPause() {
        if (playing) videoView.pause();
    }

    public void resetPlayer() {
        videoView.stopPlayback();
        playing = false;
        messageView.setText("");
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    /**
     * Only the stored mode changes and the callback is told. The view's layout and controls stay
     * as they are, whereas the kit's player also swaps between its window and full-screen
     * controls.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == null || mode == playerMode) return;
        playerMode = mode;
        if (callback == null) return;
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) callback.onStartFullScreenPlay();
        else callback.onStopFullScreenPlay();
    }
}
