// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYBaseActivityDetail (not obtainable here): an activity
// that sets its player up from the subclass's options, sends the full-screen button to clickForFullScreen, turns
// with the sensor when asked, and pauses, resumes and releases the player with its own lifecycle.
package com.shuyu.gsyvideoplayer;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity {
    private boolean playerReady;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        T player = getGSYVideoPlayer();
        getGSYVideoOptionBuilder().build(player);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickForFullScreen();
            }
        });
        if (getDetailOrientationRotateAuto()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        playerReady = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerReady) getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerReady) getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerReady) getGSYVideoPlayer().release();
    }
}
