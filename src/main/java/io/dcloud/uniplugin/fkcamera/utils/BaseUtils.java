/*
 * Static helpers for the camera's files: new jpg paths under Constans.File.imagePath named by the
 * current millisecond, a sorted list of images already there, and a per-day photo counter kept in
 * the SPUtils store "fk_camera".
 */
package io.dcloud.uniplugin.fkcamera.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import io.dcloud.uniplugin.Constans;

/**
 * 房勘相机的文件工具：照片保存路径、本机已拍照片列表、当天拍照序号
 */
public class BaseUtils {

    /** 新的房源图片保存路径（时间戳命名的 jpg） */
    public static String getHousePicPath() {
        // imagePath is joined without a separator, so it must end with one; two calls in the same
        // millisecond return the same path.
        return Constans.File.imagePath + "house_" + System.currentTimeMillis() + ".jpg";
    }

    /** 图片编辑后的保存路径 */
    public static String getFilePath() {
        return Constans.File.imagePath + "edit_" + System.currentTimeMillis() + ".jpg";
    }

    /** 图片目录下已保存的照片（jpg/jpeg/png），按文件名排序 */
    public static List<String> getImagePathFromSD() {
        List<String> list = new ArrayList<>();
        File[] files = new File(Constans.File.imagePath).listFiles();
        if (files == null) {
            return list;
        }
        // Files sort by path, so all edit_ files come before house_ ones, and each group runs in
        // time order.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }

    /** 当天的拍照序号，四位补零，每天从 0001 开始 */
    public static String getTimeNumZero(Context context) {
        String today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"));
        SPUtils sp = SPUtils.getInstance("fk_camera");
        // Example: a stored day equal to today with TimeNum 7 gives 8, padded below to "0008"; a
        // different stored day, or none, restarts at 1. Each call uses up a number.
        int num = today.equals(sp.getString("TimeNumDay")) ? sp.getInt("TimeNum", 0) + 1 : 1;
        sp.put("TimeNumDay", today);
        sp.put("TimeNum", num);
        return String.format(Locale.ROOT, "%04d", num);
    }
}
