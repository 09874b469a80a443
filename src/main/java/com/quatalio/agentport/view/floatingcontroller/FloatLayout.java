/*
 * A floating head-image bubble that lives in its own WindowManager window; its owner supplies the
 * window layout params through setParams. Dragging moves the window by rewriting those params and
 * copies the position into the static AndUtils.defaultWidth/defaultHeight, which the trash-zone
 * test, the drop reset and the edge-snap animation all read and write. When the trash preference
 * is on, a drag reports through two callback interfaces when the trash should show and when the
 * bubble is over it. Dropping there hides the controller; otherwise the bubble glides to the
 * nearest side edge. A press of at most 100 ms opens the message list.
 */
package com.quatalio.agentport.view.floatingcontroller;

import android.animation.PointFEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.message.activity.MessageIMListActivity;
import com.quatalio.agentport.utils.AndUtils;
import com.quatalio.baselibrary.utils.FriendDBUntils;

public class FloatLayout extends FrameLayout {
    private final ImageView mFloatView;
    private final WindowManager mWindowManager;
    private WindowManager.LayoutParams mWmParams;
    private Context mContext;
    /**
     * These flags make each trash callback fire only when its state changes, not on every move
     * event.
     */
    private boolean isShowTrash = false;
    private boolean isShowTrashAnimation = false;
    private boolean isclick;
    private long startTime;
    private long endTime;
    private float mTouchStartX;
    private float mTouchStartY;

    public FloatLayout(Context context) {
        this(context, null);
        // mContext is only assigned here, but onTouchEvent and moveSmallImageToEdge dereference
        // it, so those paths depend on this constructor being used.
        mContext = context;

    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_littlemonk_layout, this);
        mFloatView = findViewById(R.id.float_id);
        GlideUtils.showNormalCircleImage(FriendDBUntils.getInstance().getIMfFriendHead(), mFloatView, R.mipmap.empty_head_pic);
        mFloatView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.center_in));
        // The image starts GONE and stays hidden until setFloatVisibility is called.
        setFloatVisibility(View.GONE);
    }

    public void setHeadURL(String url) {
        GlideUtils.showNormalCircleImage(url, mFloatView, R.mipmap.empty_head_pic);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        // The raw Y is shifted up by the status bar height, so window Y values are measured from
        // below the status bar.
        int y = (int) event.getRawY() - BarUtils.getStatusBarHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isclick = false;
                startTime = System.currentTimeMillis();
                // getX/getY give the finger's offset inside the bubble. Subtracting that offset
                // from the raw position keeps the same grab point under the finger, e.g. raw x 500
                // with offset 40 puts the window at x 460.
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                isclick = false;
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 3
                        && Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    // 更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    // mWmParams must have been set through setParams before any touch arrives.
                    mWmParams.y = (int) (y - mTouchStartY);
                    // The window position is stored in AndUtils as well, because the trash test
                    // and moveSmallImageToEdge read it from there rather than from mWmParams.
                    AndUtils.defaultWidth = mWmParams.x;
                    AndUtils.defaultHeight = mWmParams.y;
                    mWindowManager.updateViewLayout(this, mWmParams);  //刷新显示

                    if (SPUtils.getInstance().getBoolean(AndUtils.getIMTrash(), false)) {
                        if (!isShowTrash && showTrash != null) {
                            isShowTrash = true;
                            showTrash.showTrash(true);
                        }

                        if (trashAnimation != null) {
                            //判断是否放入垃圾桶内
                            int marginxy = (int) mContext.getResources().getDimension(R.dimen.x100);
                            int maxM = (int) mContext.getResources().getDimension(R.dimen.x200);

                            //计算与右下角垃圾桶的距离
                            int currentx = ScreenUtils.getScreenWidth() - AndUtils.defaultWidth - marginxy;
                            int currenty = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - AndUtils.defaultHeight - marginxy;

                            if (currentx <= maxM && currenty <= maxM) {
                                if (!isShowTrashAnimation) {
                                    isShowTrashAnimation = true;
                                    trashAnimation.showAnimation(true);
                                }
                            } else {
                                // 手指移出了垃圾桶范围
                                if (isShowTrashAnimation) {
                                    isShowTrashAnimation= false;
                                    trashAnimation.showAnimation(false);
                                }
                            }
                        }
                    }

                    // Returning early skips the tap check below; isclick is already false at this
                    // point.
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                endTime=System.currentTimeMillis();
                //判断触摸时间是否大于0.1秒
                if (endTime-startTime > 100f) {
                    //触摸时间超过0.1秒，则认为是拖拽，所以不会触发点击
                    isclick = false;
                }else {
                    //触摸时间未超过0.1秒，认为是单击
                    isclick=true;
                }

                if (isShowTrash && showTrash != null) {
                    isShowTrash = false;
                    showTrash.showTrash(false);
                }
                if (isShowTrashAnimation) {
                    isShowTrashAnimation = false;
                    // 让图片位置正常
                    AndUtils.defaultWidth = ScreenUtils.getScreenWidth();
                    AndUtils.defaultHeight = ScreenUtils.getScreenHeight() / 2;

                    if (SPUtils.getInstance().getBoolean(AndUtils.getIMTrash(), false)) {
                        // Records the trash drop in preferences, then hides the controller.
                        SPUtils.getInstance().put(AndUtils.getTrashISTrue(), true);
                        FloatActionController.getInstance().hide();
                    }
                } else {
                    moveSmallImageToEdge(this);
                }
                break;
            }
        }

        //判断是否单击
        if (isclick) {
            Bundle bundle = new Bundle();
            bundle.putInt("flagEnter",2);
            ActivityUtils.startActivity(bundle,MessageIMListActivity.class);
        }

        return true;
    }

    /**
     * Must be the same params object the window was added with, since both dragging and the snap
     * animation mutate it and pass it to updateViewLayout.
     */
    public void setParams(WindowManager.LayoutParams wmParams) {
        mWmParams = wmParams;
    }

    /**
     * Package-private; called with true on the first qualifying drag move and with false on
     * release.
     */
    setShowTrash showTrash;

    // 是否显示垃圾桶的类型
    interface setShowTrash {
        void showTrash(boolean isShow);
    }

    public void setShowTrash(setShowTrash trash) {
        showTrash = trash;
    }

    /**
     * Receives true when the bubble enters the bottom-right trash zone and false when it leaves.
     */
    setShowTrashAnimation trashAnimation;

    // 是否显示垃圾桶动画的类型
    interface setShowTrashAnimation {
        void showAnimation(boolean isShow);
    }

    public void setShowTrashAnimation(setShowTrashAnimation trash) {
        trashAnimation = trash;
    }

    /**
     * 吸附到屏幕边缘的动画
     */
    private ValueAnimator smallImgMoveToEdgeAnim;

    private void moveSmallImageToEdge(View view) {
        // Any running snap is cancelled first, so two animators never write mWmParams at once.
        if (smallImgMoveToEdgeAnim != null && smallImgMoveToEdgeAnim.isRunning()) {
            smallImgMoveToEdgeAnim.cancel();
        }

        //判断是要吸附在屏幕的左边还是右边
        int toX;
        // The bubble goes left if its x plus half an x100 is left of centre. With a width of 1080
        // and x50 at 50 px, x = 400 gives 450 < 540, so toX is 0; otherwise toX = width − x100,
        // which puts it flush right.
        if ((AndUtils.defaultWidth + mContext.getResources().getDimension(R.dimen.x50)) < ScreenUtils.getScreenWidth() / 2) {
            //触点小于屏幕宽度的一半，则吸附在左边
            toX = 0;
        } else {
            //触点大于屏幕宽度的一半，则吸附在右边
            toX = (int) (ScreenUtils.getScreenWidth() - mContext.getResources().getDimension(R.dimen.x100));
        }

        int toY = AndUtils.defaultHeight;
        //纵向，有统一的节点，不能超出本身的界限
        //1.判断纵向点是否越界
        if (AndUtils.defaultHeight + BarUtils.getStatusBarHeight() < 0) {
            //到达顶端
            toY = 0 - BarUtils.getStatusBarHeight();
        } else if (AndUtils.defaultHeight + BarUtils.getStatusBarHeight() + mContext.getResources().getDimension(R.dimen.x100) > ScreenUtils.getScreenHeight()) {
            //触碰到底部
            toY = (int) (ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - mContext.getResources().getDimension(R.dimen.x100));
        }


        PointF startPointF = new PointF(AndUtils.defaultWidth, AndUtils.defaultHeight);
        PointF endPointF = new PointF(toX, toY);

        // The animation interpolates from the stored position to the target over 500 ms. Each
        // frame writes the params and the AndUtils copy, so an interrupted snap leaves both
        // consistent.
        smallImgMoveToEdgeAnim = ValueAnimator.ofObject(new PointFEvaluator(), startPointF, endPointF);
        smallImgMoveToEdgeAnim.setDuration(500);
        smallImgMoveToEdgeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        smallImgMoveToEdgeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                mWmParams.x = (int) pointF.x;
                mWmParams.y = (int) pointF.y;
                AndUtils.defaultWidth = mWmParams.x;
                AndUtils.defaultHeight = mWmParams.y;
                // Failures from updateViewLayout are printed instead of thrown, so the animation
                // continues.
                try {
                    mWindowManager.updateViewLayout(view, mWmParams);  //刷新显示
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        smallImgMoveToEdgeAnim.start();
    }

    /**
     * 设置悬浮图标的可见性
     */
    public void setFloatVisibility(int visible) {
        mFloatView.setVisibility(visible);
    }
}
