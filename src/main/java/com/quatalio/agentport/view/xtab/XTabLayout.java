/*
 * Material TabLayout subclass that creates its tabs as its own Tab type, so the casts in newTab
 * and getTabAt hold for tabs it hands out, and offers a listener API typed to that Tab. Each
 * XTabLayout listener is wrapped in a TabLayout listener that casts and forwards, and a map keeps
 * the wrapper for each listener so it can be removed later.
 */
package com.quatalio.agentport.view.xtab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签栏：基于 Material TabLayout，标签与监听用本类自己的 Tab / OnTabSelectedListener 类型
 */
public class XTabLayout extends TabLayout {

    /**
     * 本控件的标签
     */
    public static class Tab extends TabLayout.Tab {
        /**
         * Changed only through setChecked; tab selection does not change it here.
         */
        private boolean checked;

        /**
         * 是否为选中态（由选中监听维护）
         */
        public boolean isChecked() {
            return checked;
        }

        /**
         * 设置选中态，同步到标签视图的 activated 状态，供背景/文字的状态选择器使用
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            // view is the tab's view; it is null before the tab belongs to a layout, and then only
            // the flag is stored.
            if (view != null) {
                view.setActivated(checked);
            }
        }
    }

    /**
     * 标签选中监听
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final Map<OnTabSelectedListener, TabLayout.OnTabSelectedListener> listeners = new HashMap<>();

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        // An out-of-range index yields null, which passes through the cast.
        return (Tab) super.getTabAt(index);
    }

    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        TabLayout.OnTabSelectedListener wrapper = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        };
        // Adding the same listener again replaces its map entry while both wrappers stay
        // registered, so a later remove unregisters only the newest wrapper.
        listeners.put(listener, wrapper);
        // The wrapper's declared type selects the TabLayout overload rather than this method.
        addOnTabSelectedListener(wrapper);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        // An unknown listener has no wrapper, so nothing is removed.
        TabLayout.OnTabSelectedListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            removeOnTabSelectedListener(wrapper);
        }
    }
}
