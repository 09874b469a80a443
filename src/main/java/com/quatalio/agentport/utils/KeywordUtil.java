/*
 * Builds SpannableStrings that colour regex matches in a text. The pattern is either given by the
 * caller or taken from a comma-separated list of patterns read from SPUtils under
 * "com.quatalio.Sensitivity". isMatcherSearch runs the same stored list only to report whether
 * anything matched.
 */
package com.quatalio.agentport.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeywordUtil {
    /**
     * 正则标红搜索字段
     *
     * @param color 标记颜色
     * @param str 完整的字符
     * @param key 要搜索的字符
     */
    public static SpannableString matcherSearchTitle(int color, String str, String key) {
        SpannableString sp = new SpannableString(str);
        try {
            // The key is used as a case-insensitive regular expression. A key that is not valid
            // regex throws here, the catch swallows it, and the text comes back without colour.
            Pattern p = Pattern.compile(key, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(sp);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }
        return sp;

    }

    /**
     * 正则标红不可以发布字段
     *
     * @param str 完整的字符
     */
    public static SpannableString matcherSearchTitle(int color, String str) {
        String key = SPUtils.getInstance().getString("com.quatalio.Sensitivity");

        SpannableString sp = new SpannableString(str);
        if (!StringUtils.isEmpty(key)) {
            // Each comma-separated entry is compiled on its own and case-sensitively, so an
            // invalid entry is skipped by its own catch without stopping the others.
            String strs[] = key.split(",");
            for (String s : strs) {
                try {
                    Pattern p = Pattern.compile(s);
                    Matcher m = p.matcher(sp);

                    while (m.find()) {
                        int start = m.start();
                        int end = m.end();
                        sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {

                }
            }
        }
        return sp;
    }


    public static boolean isMatcherSearch(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        String key = SPUtils.getInstance().getString("com.quatalio.Sensitivity");
        boolean flag = false;
        SpannableString sp = new SpannableString(str);
        if (!StringUtils.isEmpty(key)) {
            String strs[] = key.split(",");
            for (String s : strs) {
                try {
                    Pattern p = Pattern.compile(s);
                    Matcher m = p.matcher(sp);
                    // The flag is never reset, so the result is true if at least one stored
                    // pattern matches anywhere in str.
                    while (m.find()) {
                        flag = true;
                    }
                } catch (Exception e) {

                }
            }
        }
        return flag;
    }


    /**
     * 设置高亮词的颜色
     */
    public static SpannableString setHighColorText(int color, String str) {
        SpannableString sp = new SpannableString(str);
        try {
            // Colours the first four characters. A str shorter than four makes setSpan throw,
            // which is caught, and the text is returned without colour.
            sp.setSpan(new ForegroundColorSpan(color), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        return sp;

    }
}
