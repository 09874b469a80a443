/*
 * Limits what can be typed or pasted into an amount field. Android calls filter with source about
 * to replace the range dstart to dend of dest, and it inserts whatever filter returns. An empty
 * string drops the input, the replaced range of dest leaves the field unchanged, and the source
 * text accepts it. Character rules are checked first. Then the whole resulting text is parsed and
 * compared with the upper bound, with a toast when the bound is exceeded.
 */
package com.quatalio.agentport.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额EditText输入过滤器
 */
public class InputFilterAmount implements InputFilter {

    Pattern mPattern;
    private String mToastContent = "";
    private double MAX_VALUE = 999999.99;
    private double MIN_VALUE = 0;
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;

    public InputFilterAmount(double min, double max, String hintContent) {
        this.mToastContent = hintContent;
        this.MAX_VALUE = max;
        this.MIN_VALUE = min;
        // Digits or a point, so this constructor allows decimals.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public InputFilterAmount(int min, int max, String hintContent) {
        this.mToastContent = hintContent;
        this.MAX_VALUE = max;
        this.MIN_VALUE = min;
        // Both alternatives are digits, so with this constructor a point never matches and only
        // whole numbers pass.
        mPattern = Pattern.compile("([0-9]|\\d)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning the empty replacement lets it proceed.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // 只能输入一个小数点
                if (POINTER.equals(source.toString())) {
                    return "";
                }
                // 验证小数点精度，保证小数点后只能输入两位小数
                int index = destText.indexOf(POINTER);
                // Distance from the point to the end of the replaced range. In "1.23" with the
                // cursor at the end, dend 4 minus index 1 gives 3, so a third decimal is refused.
                // Edits left of the point give zero or less and pass.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
            // 没有输入小数点的情况下，可以输入小数点跟整数
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // 不能以点号开头
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // 不能以0开头
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    // With dest exactly "0", only a point may be added, so "05" is refused and
                    // "0." is allowed.
                    return "";
                }

                // 验证当已经输入了 0. 的时候，最多只能再输入两位（保证精度只有小数点后两位）
                if (POINTER.equals(source.toString()) && (destText.length() - dend) > POINTER_LENGTH) {
                    return "";
                }
            }
        }

        // 验证输入金额的大小
        double sumText;
        try {
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            // Unparsable text, such as a pasted second point, leaves the field unchanged.
            return dest.subSequence(dstart, dend);
        }
        // The value checked is dest with the input put in place of the replaced range, e.g. "12"
        // + "3" is 123. The lower bound is not checked here, since partial input may be below it.
        if (sumText > MAX_VALUE) {

            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);//去掉千位符
            ToastUtils.showShort(String.format(mToastContent + "输入范围%s-%s", MIN_VALUE, nf.format(MAX_VALUE)));
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
