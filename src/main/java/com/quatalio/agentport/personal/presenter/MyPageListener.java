/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks left empty, so registering it
 * has no effect unless a subclass overrides them.
 */
package com.quatalio.agentport.personal.presenter;

import androidx.viewpager.widget.ViewPager;

public class MyPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
