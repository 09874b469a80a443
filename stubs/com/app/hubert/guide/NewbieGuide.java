// Stands in for NewbieGuide's com.app.hubert.guide.NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/** Entry point: NewbieGuide.with(activity).setLabel(..).addGuidePage(..).build().show(). */
public class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
