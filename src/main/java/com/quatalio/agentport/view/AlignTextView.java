/*
 * Text view that spreads words to both edges on API 26 and later, and shows ordinary text on older
 * systems.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文字（文案说明）
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from API 26, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    /**
     * 设置两端对齐显示的文字
     */
    public void setAlingText(CharSequence text) {
        setText(text);
    }
}
