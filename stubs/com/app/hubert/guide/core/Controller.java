// Stands in for NewbieGuide's com.app.hubert.guide.core.Controller (com.github.huburt-Hu:NewbieGuide, not served).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Shows a guide's pages one after the other as overlays over the activity's window, once per
 * label: when the last page is closed the label is recorded, and later show() calls for it do
 * nothing.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity mActivity;
    private final String mLabel;
    private final List<GuidePage> mPages;
    private final SharedPreferences mPrefs;
    private int mIndex = -1;
    private GuideLayout mCurrent;

    Controller(Builder builder) {
        mActivity = builder.activity;
        mLabel = builder.label;
        mPages = builder.guidePages;
        mPrefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (mPrefs.getInt(mLabel, 0) >= 1 || mPages.isEmpty() || mIndex >= 0) {
            return;
        }
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mIndex = 0;
        decor.post(new Runnable() {
            @Override
            public void run() {
                showPage(decor);
            }
        });
    }

    private void showPage(final ViewGroup decor) {
        if (mActivity.isFinishing()) {
            return;
        }
        mCurrent = new GuideLayout(mActivity, mPages.get(mIndex), new Runnable() {
            @Override
            public void run() {
                decor.removeView(mCurrent);
                mIndex++;
                if (mIndex < mPages.size()) {
                    showPage(decor);
                } else {
                    mPrefs.edit().putInt(mLabel, mPrefs.getInt(mLabel, 0) + 1).apply();
                }
            }
        });
        decor.addView(mCurrent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
