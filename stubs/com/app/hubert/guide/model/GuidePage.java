// Stands in for NewbieGuide's com.app.hubert.guide.model.GuidePage (com.github.huburt-Hu:NewbieGuide, not served).
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: background colour, highlighted views, its layout and what closes it. */
public class GuidePage {
    private int mBackgroundColor = 0xb2000000;
    private boolean mEverywhereCancelable = true;
    private final List<HighLight> mHighLights = new ArrayList<>();
    private int mLayoutResId;
    private int[] mClickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    /** @param everywhereCancelable true: a click anywhere closes the page */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    /** @param padding px added around the view (negative: inside it) */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        mHighLights.add(new HighLight(view, shape, padding));
        return this;
    }

    /** @param id the page's layout; @param clickToDismissIds views in it whose click closes the page */
    public GuidePage setLayoutRes(int id, int... clickToDismissIds) {
        mLayoutResId = id;
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }
}
