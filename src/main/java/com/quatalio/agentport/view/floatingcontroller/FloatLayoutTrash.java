/*
 * Provides the drop target shown while the floating ball is dragged. It inflates a layout with two
 * frames and keeps the inner hint frame hidden until a caller sets its visibility. When the ball
 * is over the target, the outer frame is shown and a short vibration plays.
 */
package com.quatalio.agentport.view.floatingcontroller;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quatalio.agentport.R;

public class FloatLayoutTrash extends RelativeLayout {


    private final FrameLayout relativeLayout;
    private final FrameLayout frameLayoutOut;
    private WindowManager.LayoutParams mWmParams;
    private Context mContext;

    public FloatLayoutTrash(Context context) {
        this(context, null);
        // Set only after delegation, so setAnimationTrash needs this one-argument constructor to
        // have been used, because it reads this context to get the vibrator service.
        mContext = context;
    }

    public FloatLayoutTrash(Context context, AttributeSet attrs) {
        super(context, attrs);

        //关联XML
        View inflate = LayoutInflater.from(context).inflate(R.layout.float_littlemonk_layout_trash, this);
        relativeLayout = (FrameLayout)inflate.findViewById(R.id.frameLayout);
        frameLayoutOut = (FrameLayout)inflate.findViewById(R.id.frameLayoutOut);
        // The hint frame starts hidden, so it only appears once a caller passes View.VISIBLE.
        setDragFlagViewVisibility(View.GONE);

    }

    public void setDragFlagViewVisibility(int visibility) {
        relativeLayout.setVisibility(visibility);
    }


    public void setParams(WindowManager.LayoutParams params) {
        mWmParams = params;
    }

    public void setAnimationTrash() {
        frameLayoutOut.setVisibility(VISIBLE);
        Vibrator vibratorService = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern {100,100} waits 100 ms and then vibrates for 100 ms; the repeat index -1
        // plays it once with no loop.
        vibratorService.vibrate(new long[]{100,100},-1);
    }

    public void clearAnimationTrash() {
        frameLayoutOut.setVisibility(INVISIBLE);
    }
}
