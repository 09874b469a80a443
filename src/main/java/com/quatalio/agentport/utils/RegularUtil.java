/*
 * Static string helpers built on java.util.regex. The filter methods strip every character outside
 * an allowed set and return the rest, while the is* and FY methods test whether the whole string
 * matches a pattern. Most validators return false for null or blank input before matching.
 * isMobile and isTel take their pattern from configuration and fall back to a built-in one, and
 * getRegexMatcherResults collects the first capture group of each match.
 */
package com.quatalio.agentport.utils;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.utils.constants.ConfigConsts;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegularUtil {
    private static final String TAG = "RegularUtil";


    //过滤特殊字符
    public static String numFilter(String regEx) throws PatternSyntaxException {
        // Removes everything but ASCII letters and digits, spaces included, so "A-1 b" becomes
        // "A1b". numFilter1 below also keeps the hyphen and gives "A-1b".
        Pattern p = Pattern.compile(("[^a-zA-Z0-9]"));
        Matcher m = p.matcher(regEx);
        return m.replaceAll("").trim();
    }

    //过滤特殊字符,带-的
    public static String numFilter1(String regEx) throws PatternSyntaxException {
        Pattern p = Pattern.compile(("[^a-zA-Z0-9-]"));
        Matcher m = p.matcher(regEx);
        return m.replaceAll("").trim();
    }

    //只允许字母、数字和汉字
    public static String textFilter(String regEx) throws PatternSyntaxException {
        // Adds the two Han character ranges to the kept set, the same ranges that isAllChinese and
        // isHaveChinese test.
        Pattern p = Pattern.compile(("[^a-zA-Z0-9\u4E00-\u9FA5\uF900-\uFA2D]"));
        Matcher m = p.matcher(regEx);
        return m.replaceAll("").trim();
    }


    //过滤特殊字符
    public static String NumFilter(String regEx) throws PatternSyntaxException {
        // Keeps digits only, so "138-0013" becomes "1380013".
        Pattern p = Pattern.compile(("[^0-9]"));
        Matcher m = p.matcher(regEx);
        return m.replaceAll("").trim();
    }


    /**
     * 判断字符串是否为纯数字
     */
    public static boolean isAllNumric(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        // The star alone would accept an empty string, but the blank check has already returned
        // false, so at least one digit is needed. Any space makes the match fail.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * 判断字符串是否为数字或字母
     */
    public static boolean isNumOrLet(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        return Pattern.compile("[0-9A-Za-z]+").matcher(str).matches();
    }


    /**
     * 判断是否是字母
     */
    public static boolean isAllLetter(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        return Pattern.compile("[A-Za-z]+").matcher(str).matches();
    }

    /**
     * 判断是否是汉字
     */
    public static boolean isAllChinese(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        return Pattern.compile("[\u4E00-\u9FA5\uF900-\uFA2D]+").matcher(str).matches();
    }


    /**
     * 判断是否只由字母和数字组成
     */
    public static boolean isLetterAndNumber(String str)
            throws PatternSyntaxException {
        // 只能为26个英文字母和数字组成的 字符串
        String regex = "^[A-Za-z0-9]+$";
        // There is no blank check here, but the + still makes an empty string false.
        return Pattern.compile(regex).matcher(str).matches();
    }


    /**
     * 验证微信号
     *
     * @return boolean 验证结果
     */
    public static boolean isWX(String str)
            throws PatternSyntaxException {
        // A letter followed by 5 to 19 letters, digits, hyphens or underscores, so 6 to 20
        // characters in all: "a12345" passes and "a1234" does not.
        String regex = "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$";
        return Pattern.compile(regex).matcher(str).matches();
    }


    /**
     * 判断是否含有汉字
     */
    public static boolean isHaveChinese(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        for (int i = 0; i < str.length(); i++) {
            String temp = String.valueOf(str.charAt(i));
            if (temp.matches("[\u4E00-\u9FA5\uF900-\uFA2D]"))
                return true;
        }
        return false;
    }

    /**
     * 判断是否是由数字、字母、中文及下划线组成
     */
    public static boolean isStringOK(String str, int len) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        // Han characters plus \w (ASCII letters, digits and underscore), from 2 to len characters
        // long. len must be at least 2 for the range to be valid, and len 10 accepts "ab" up to
        // ten characters.
        return Pattern
                .compile("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D\\w]{2," + len + "}$",
                        Pattern.CASE_INSENSITIVE).matcher(str).matches();
    }

    /**
     * 判断是否是E-Mail
     */
    public static boolean isEmail(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        return Pattern
                .compile("^[a-z0-9A-Z]([-|\\_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$",
                        Pattern.CASE_INSENSITIVE).matcher(str).matches();
    }

    /**
     * 判断是否是手机号码（不能带国家号）
     */
    public static boolean isMobile(String str) {
        if (str != null) {
            String formatPhone = AndCommonUtils.getConfigValue(ConfigConsts.Config.TelFormat.getKey());
            // A configured TelFormat pattern replaces the default. The default needs 11 digits
            // starting with 1 and then 3 to 9, e.g. "13812345678", and matches() tests the whole
            // string.
            Pattern pMobile = Pattern.compile(StringUtils.isEmpty(formatPhone) ? "^1[3456789]\\d{9}$" : formatPhone);
            Matcher m = pMobile.matcher(str);
            if (m.matches()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否是固定电话号码(国内的)
     */
    public static boolean isTel(String str) {
        if (str != null) {
            String formatPhone = AndCommonUtils.getConfigValue(ConfigConsts.Config.PhoneFormat.getKey());
            // The default is 0 plus two or three digits, an optional hyphen, then seven or eight
            // digits, e.g. "010-12345678". A configured PhoneFormat pattern replaces it.
            Pattern pTel = Pattern.compile(StringUtils.isEmpty(formatPhone) ? "^(0\\d{2,3}-?)\\d{7,8}$" : formatPhone);

            Matcher m = pTel.matcher(str);
            if (m.matches()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否是电话号码(国内的) 包含手机
     */
    public static boolean isMobileOrTel(String str) {
        return isMobile(str) || isTel(str);
    }

    /**
     * 判断是否是QQ
     */
    public static boolean isQQ(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        // A non-zero first digit and 4 to 9 more, so 5 to 10 digits in all.
        return Pattern.compile("[1-9][0-9]{4,9}").matcher(str).matches();
    }

    /**
     * 返回每次匹配中第一个分组的内容
     */
    public static ArrayList<String> getRegexMatcherResults(String myContent, String regularExpression) {
        ArrayList<String> list = null;
        try {
            if (myContent == null || myContent.trim().equalsIgnoreCase(""))
                return null;
            // Returns null for blank content or when anything throws, such as an invalid pattern
            // or one without a group 1. Otherwise it returns a list, empty if nothing matched:
            // "a=1;b=2" with "=(\d)" gives ["1","2"].
            Pattern pattern = Pattern.compile(regularExpression);
            Matcher matcher = pattern.matcher(myContent);
            ArrayList<String> rexResults = new ArrayList<>();
            while (matcher.find()) {
                Log.e(TAG, "getRegexMatcherResults=" + matcher.group(1));
                rexResults.add(matcher.group(1));
            }
            return rexResults;
        } catch (Exception lException) {
            lException.printStackTrace();
            Log.e(TAG, "getRegexMatcherResults is Error! errorCode = " + lException.getMessage());
        }
        return list;
    }


    // 截取第一个 { 到最后一个 } 之间的内容（含括号）
    public static String getRegexString(String myContent) {
        // For example "x{a{b}}y" gives "{a{b}}". The content must contain a "{" before a "}",
        // since otherwise indexOf returns -1 and substring throws.
        return myContent.substring(myContent.indexOf("{"), myContent.lastIndexOf("}") + 1);
    }


    /**
     * 验证房号 字母或数字
     *
     * @return boolean 验证结果
     */
    public static boolean AddFYFHString1(String str) {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        // FY 房号 字母+数字
        String regex = "[a-zA-Z0-9]+";
        return Pattern.compile(regex).matcher(str).matches();
    }


    /**
     * 验证房号 四位数
     *
     * @return boolean 验证结果
     */
    public static boolean AddFYFHString2(String str) throws PatternSyntaxException {
        if (str == null || str.trim().equalsIgnoreCase(""))
            return false;
        // FY 房号 四位数字
        String regex = "[0-9]{2}[0-9]{2}";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean FHString(int flag, String str) {
        if (flag == 1 && AddFYFHString1(str)) {
            return true;
        } else if (flag == 2 && AddFYFHString2(str) && !"00".equals(str.substring(0, 2)) && !"00".equals(str.substring(2, 4))) {
            return true;
        }
        return false;
    }
}
