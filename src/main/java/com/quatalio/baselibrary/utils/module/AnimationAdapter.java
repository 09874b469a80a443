/*
 * Gives all three AnimationListener callbacks empty bodies, so an anonymous subclass overrides
 * only the one it needs.
 */
package com.quatalio.baselibrary.utils.module;

import android.view.animation.Animation;

/**
 * 动画监听基类（三个回调都不做事）：子类只重写需要的那个，一般是 onAnimationEnd
 */
public abstract class AnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
