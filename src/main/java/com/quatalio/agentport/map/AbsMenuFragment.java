/*
 * Hosts a drop-down filter panel that slides its container in from above and fades a backdrop,
 * while subclasses fill the panel for a given menu id through loadMenuQueryFactorById. showMenu
 * and dismissMenu share the flags isShowing and isAnimation: both set isAnimation at the start and
 * clear it when the slide ends, and touches are swallowed while it is set. A second showMenu while
 * open only reloads content for the new id. Listeners hear of the state change when the slide
 * ends, and dismissMenu also fires a close callback chosen by the last shown id.
 */
package com.quatalio.agentport.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatalio.agentport.R;
import com.quatalio.baselibrary.utils.ViewHelper;
import com.quatalio.baselibrary.utils.module.AnimationAdapter;

import java.util.Objects;

public abstract class AbsMenuFragment extends BaseFragment {
    FrameLayout    mFlContainer;
    View           mBlankView;
    private View   mContentView;
    /**
     * True from the start of a show or dismiss until its slide animation ends; both touch handlers
     * return early while it is set, so a half-finished transition is not interrupted.
     */
    public boolean isAnimation  = false;
    /**
     * Set as soon as a show or dismiss starts, not when its animation ends, so a second
     * dismissMenu during the closing slide returns at once.
     */
    public boolean isShowing    = false;
    /**
     * Id of the view last passed to showMenu; it is not reset on dismiss, and dismissMenu picks
     * its close callback from it.
     */
    public int mCurrentShowId=0;
    /**
     * Only the slide gets the end listener, so the slide's duration decides when isAnimation
     * clears and when listeners are notified.
     */
    int            TRANSLATE_DURATION = 300;
    int            ALPHA_DURATION     = 200;

    /**
     * Set through setOnMenuDisplayListener; dismissMenu calls HouseTypeClose or MoreClose when the
     * current id is the matching header view.
     */
    public interface OnMenuDisplayListener {
        void onMenuStateChanage(boolean isShow);

        void HouseTypeClose();

        void MoreClose();
    }

    /**
     * Set through the chained setOnMenuDismissCallBack; it receives the same show and hide
     * notifications as the other listener, plus the area and price close events from dismissMenu.
     */
    public interface onMenuDismissCallBack {
        void onMenuStateChanage(boolean isShow);

        void AreaClose();

        void PriceClose();


        void RegionalClose();
    }

    OnMenuDisplayListener mOnMenuDisplayListener;
    onMenuDismissCallBack onMenuDismissCallBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with the container's layout params but not attached to it; the
        // inflated root is returned.
        mContentView = inflater.inflate(R.layout.frag_abs_menu, container, false);
        // The panel starts hidden; showMenu makes it visible and the end of dismissMenu's slide
        // hides it again.
        mContentView.setVisibility(View.GONE);
        mBlankView = mContentView.findViewById(R.id.blankView);
        mFlContainer = mContentView.findViewById(R.id.flContainer);
        initTouchEvent();
        // Runs last, after mBlankView and mFlContainer are bound and the touch handlers are set,
        // so subclasses can use those views.
        initVariables(inflater, container, savedInstanceState);
        return mContentView;
    }

    private void initTouchEvent() {
        // The root consumes every touch; when idle it forwards each event by hand to every direct
        // child, and during an animation it drops the event.
        mContentView.setOnTouchListener((v, event) -> {
            if (isAnimation) {
                return true;
            }
            ViewGroup parentViewGroup = (ViewGroup) mContentView;
            for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
                View childView = parentViewGroup.getChildAt(i);
                childView.dispatchTouchEvent(event);
            }
            return true;
        });
        // Tapping the backdrop closes the menu on finger lift; every event is consumed so nothing
        // behind the menu receives it, and lifts during an animation are ignored.
        mBlankView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isAnimation) {
                    return true;
                }
                dismissMenu();
            }
            return true;
        });
    }


    /**
     * showMenu calls this on every request, both when first opening and when switching to another
     * menu while open.
     */
    protected abstract void loadMenuQueryFactorById(int menuId);

    /**
     * Returns at once if already hidden; otherwise slides the container from 0 to -1 and fades the
     * backdrop from 1 to 0, and the view turns GONE only when the slide ends.
     */
    public void dismissMenu() {
        if (!isShowing)
            return;
        isAnimation = true;
        isShowing = false;
        AnimationAdapter animationListener = new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.setVisibility(View.GONE);
                isAnimation = false;
                if (mOnMenuDisplayListener != null) {
                    mOnMenuDisplayListener.onMenuStateChanage(false);
                }
                if (onMenuDismissCallBack != null) {
                    onMenuDismissCallBack.onMenuStateChanage(false);
                }
            }
        };
        ViewHelper.INSTANCE.createTranslateAtY(mFlContainer,0.f,-1,
                TRANSLATE_DURATION,animationListener);
        ViewHelper.INSTANCE.createAlphaAnim(mBlankView, 1.0f, 0, ALPHA_DURATION);
        // The fragment's view must exist here, or requireNonNull throws.
        KeyboardUtils.hideSoftInput(Objects.requireNonNull(getView()));
        // These close callbacks fire at once, before the slide ends. After
        // showMenu(R.id.ll_price), for example, PriceClose runs and then priceDismiss; an id
        // matching none of the four views fires no close callback.
        if(mCurrentShowId== R.id.ll_hosetype){
            mOnMenuDisplayListener.HouseTypeClose();
        }else if(mCurrentShowId== R.id.ll_more){
            mOnMenuDisplayListener.MoreClose();
        }else if(mCurrentShowId== R.id.llArea){
            onMenuDismissCallBack.AreaClose();
        }else if(mCurrentShowId== R.id.ll_price){
            onMenuDismissCallBack.PriceClose();
            priceDismiss();
        }

    }
    /**
     * Empty hook called by dismissMenu after the price menu closes; subclasses may override it.
     */
    public void priceDismiss(){

    }
    /**
     * The id is recorded first so a later dismiss targets the latest menu. On first opening the
     * root becomes visible and content is loaded before the container slides from -1 to 0 and the
     * backdrop fades in.
     */
    public void showMenu(int menuId) {
        this.mCurrentShowId=menuId;
        if (isShowing) {
            loadMenuQueryFactorById(menuId);
            return;
        }
        isAnimation = true;
        isShowing = true;
        mContentView.setVisibility(View.VISIBLE);
        loadMenuQueryFactorById(menuId);
        AnimationAdapter animationListener = new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mOnMenuDisplayListener != null) {
                    mOnMenuDisplayListener.onMenuStateChanage(true);
                }
                if (onMenuDismissCallBack != null) {
                    onMenuDismissCallBack.onMenuStateChanage(true);
                }
                // isAnimation clears after listeners are notified here, while dismissMenu clears
                // it before notifying.
                isAnimation = false;
            }
        };
        ViewHelper.INSTANCE.createTranslateAtY(mFlContainer,-1,0f,
                TRANSLATE_DURATION,animationListener);
        ViewHelper.INSTANCE.createAlphaAnim(mBlankView, 0f, 1.0f, ALPHA_DURATION);
    }

    public void setOnMenuDisplayListener(OnMenuDisplayListener listener) {
        mOnMenuDisplayListener = listener;
    }

    /**
     * Returns this so the call can be chained.
     */
    public AbsMenuFragment setOnMenuDismissCallBack(
            AbsMenuFragment.onMenuDismissCallBack listener) {
        onMenuDismissCallBack = listener;
        return this;
    }

    public abstract void initVariables(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState);

}
