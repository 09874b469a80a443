/*
 * A radio group whose buttons stand for colors, so callers read and set the selection by color
 * value instead of by button id. getCheckColor maps the checked id to that child's color, and
 * setCheckColor walks the children and checks the first one whose color matches.
 */
package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;

public class IMGMskColorGroup extends RadioGroup {

    public IMGMskColorGroup(Context context) {
        super(context);
    }

    public IMGMskColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        IMGColorRadio radio =
                (IMGColorRadio) findViewById(getCheckedRadioButtonId());
        // With nothing checked, the checked id is -1, no view is found, and the group reports
        // white.
        return radio != null ? radio.getColor() : Color.WHITE;
    }

    public void setCheckColor(@ColorInt int color) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is cast to IMGColorRadio, so any other child type throws here.
            IMGColorRadio colorRadio = (IMGColorRadio) getChildAt(i);
            if (colorRadio.getColor() == color) {
                colorRadio.setChecked(true);
                break;
            }
        }
    }
}
