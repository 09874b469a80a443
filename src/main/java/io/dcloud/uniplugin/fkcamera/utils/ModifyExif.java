/*
 * Reads and writes EXIF tags on image files through android.media.ExifInterface, and keeps a
 * per-picture header name in SharedPreferences. The setExif overloads write orientation, camera
 * model, timestamps and URL-encoded text into a file, and getPicExifMessage, getType and
 * getDatrTime read those same tags back, so each value must use the same tag on both sides. Most
 * methods open a new ExifInterface, store it in the shared static field, and log failures instead
 * of throwing. setHead keys a stored JSON list of headers by a picture's TAG_DATETIME text, and
 * getHead later matches that text against the string it is given.
 */
package io.dcloud.uniplugin.fkcamera.utils;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.dcloud.uniplugin.AgentUtilsKt;
import io.dcloud.uniplugin.GsonUtils;
import io.dcloud.uniplugin.fkcamera.bean.PicExifMessage;
import io.dcloud.uniplugin.fkcamera.bean.PicHead;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModifyExif {

    /**
     * Every method except getExif replaces this with a new instance for the file it opens. getExif
     * returns it only when its own read fails, so it then holds whatever file an earlier call
     * opened, or null if no call has opened one yet.
     */
    private static ExifInterface exif;
    /**
     * SharedPreferences key under which setHead stores a JSON array of PicHead entries, each
     * pairing a datetime string with a header name.
     */
    static String CameraHead = "cache_consts_CameraHead";

    public static String CameraName= "JJWCamera";

    /**
     * rotation is written to TAG_ORIENTATION unchanged, so it must already be the EXIF orientation
     * code as a decimal string, such as "1" for normal. If the read fails, nothing is written. If
     * the save fails, the error is only logged.
     */
    public static void setExif(String pictureName, String rotation) {
        try {
            exif = new ExifInterface(pictureName);
        } catch (IOException e) {
            Log.e("Mine", "cannot read exif", e);
            return;
        }
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, rotation);
        try {
            exif.saveAttributes();
        } catch (Exception e) {
            Log.e("Mine", "cannot save exif", e);
        }

    }

    /**
     * cameraModel goes into TAG_MODEL, and getType and getPicExifMessage parse that tag as an
     * Integer. A non-numeric model makes them fall back to -1 or to an empty message.
     */
    public static void setExif(String pictureName, Context context,String cameraModel) {
        try {
            exif = new ExifInterface(pictureName);
        } catch (IOException e) {
            Log.e("Mine", "cannot read exif", e);
            return;
        }
        exif.setAttribute(ExifInterface.TAG_MAKE, CameraName);
        exif.setAttribute(ExifInterface.TAG_MODEL, cameraModel);
        // getDatrTime reads this combined timestamp string back, and setHead then uses it as the
        // lookup key for headers.
        exif.setAttribute(ExifInterface.TAG_DATETIME, AgentUtilsKt.getTimeStamp() + "-" + BaseUtils.getTimeNumZero(context));
        try {
            exif.saveAttributes();
        } catch (Exception e) {
            Log.e("Mine", "cannot save exif", e);
        }

    }

    /**
     * All writes share one try block, so any failure, whether opening, setting or saving, skips
     * every later step, and the file keeps its old tags.
     */
    public static void setExif(String pictureName, Context context, String cameraModel, String address,String personName ) {
        try {
            exif = new ExifInterface(pictureName);
            exif.setAttribute(ExifInterface.TAG_MAKE, "JJWCamera");
            exif.setAttribute(ExifInterface.TAG_MODEL, cameraModel);
            exif.setAttribute(ExifInterface.TAG_DATETIME, AgentUtilsKt.getTimeStamp() + "-" + BaseUtils.getTimeNumZero(context));
            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, AgentUtilsKt.getTimeStamp() + "-" + BaseUtils.getTimeNumZero(context));
            // The address, device string and person name are URL-encoded so the tags hold plain
            // ASCII text. getPicExifMessage decodes them back.
            exif.setAttribute(ExifInterface.TAG_ARTIST, EncodeUtils.urlEncode(address));
            exif.setAttribute(ExifInterface.TAG_MAKER_NOTE, EncodeUtils.urlEncode(Build.MODEL + "-" + Build.BRAND));
            exif.setAttribute(ExifInterface.TAG_USER_COMMENT, EncodeUtils.urlEncode(personName));
            // TAG_COPYRIGHT carries the local wall-clock time as "yyyy/MM/dd HH:mm:ss", and
            // getPicExifMessage reads it back as the time.
            exif.setAttribute(ExifInterface.TAG_COPYRIGHT, TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")));
            exif.saveAttributes();
        } catch (Exception e) {
            Log.e("Mine", "cannot read exif", e);
        }
    }

    public static void setExif(String pictureName, ExifInterface mExif) {
        try {
            exif = new ExifInterface(pictureName);
            exif.setAttribute(ExifInterface.TAG_MAKE, "JJWCamera");
            exif.setAttribute(ExifInterface.TAG_MODEL, mExif.getAttribute(ExifInterface.TAG_MODEL));
            exif.setAttribute(ExifInterface.TAG_DATETIME, mExif.getAttribute(ExifInterface.TAG_DATETIME));
            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, mExif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
            exif.setAttribute(ExifInterface.TAG_ARTIST, mExif.getAttribute(ExifInterface.TAG_ARTIST));
            exif.setAttribute(ExifInterface.TAG_MAKER_NOTE, mExif.getAttribute(ExifInterface.TAG_MAKER_NOTE));
            exif.setAttribute(ExifInterface.TAG_USER_COMMENT, mExif.getAttribute(ExifInterface.TAG_USER_COMMENT));
            exif.setAttribute(ExifInterface.TAG_COPYRIGHT, mExif.getAttribute(ExifInterface.TAG_COPYRIGHT));
            exif.saveAttributes();
        } catch (Exception e) {
            Log.e("Mine", "cannot read exif", e);
        }

    }

    /**
     * Logs the main tags at debug level and returns the file's own instance.
     */
    public static ExifInterface getExif(String pictureName) {
        try {
            ExifInterface exifInterface = new ExifInterface(pictureName);
            Log.d("quatalioAgent",String.valueOf(exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)));
            Log.d("quatalioAgent",String.valueOf(exifInterface.getAttribute(ExifInterface.TAG_DATETIME)));
            Log.d("quatalioAgent",String.valueOf(exifInterface.getAttribute(ExifInterface.TAG_MAKE)));
           Log.d("quatalioAgent",String.valueOf(exifInterface.getAttribute(ExifInterface.TAG_MODEL)));
           Log.d("quatalioAgent",String.valueOf(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION)));
           Log.d("quatalioAgent",EncodeUtils.urlDecode(exifInterface.getAttribute(ExifInterface.TAG_ARTIST)));
           Log.d("quatalioAgent",EncodeUtils.urlDecode(exifInterface.getAttribute(ExifInterface.TAG_MAKER_NOTE)));
           Log.d("quatalioAgent",EncodeUtils.urlDecode(exifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT)));
           Log.d("quatalioAgent",EncodeUtils.urlDecode(exifInterface.getAttribute(ExifInterface.TAG_COPYRIGHT)));
            return exifInterface;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("quatalioAgent",e.toString());
        }
        // Reached only when the read or logging fails. It returns the shared field, not an
        // instance for pictureName.
        return exif;
    }

    public static PicExifMessage getPicExifMessage(String pictureName) {
        try {
            exif = new ExifInterface(pictureName);
            PicExifMessage picExifMessage = new PicExifMessage();
            //将urlEncoder后的文本解码
            picExifMessage.setAddress(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_ARTIST)));
            picExifMessage.setFileName(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_MAKE)));
            picExifMessage.setPersonName(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_USER_COMMENT)));
            picExifMessage.setPhoneName(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_MAKER_NOTE)));
            picExifMessage.setTime(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_COPYRIGHT)));
            picExifMessage.setTimeTemp(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_DATETIME)));
            // Integer.valueOf throws on a missing or non-numeric model. The catch then discards
            // every field set so far, and the method returns a blank message.
            picExifMessage.setType(Integer.valueOf(exif.getAttribute(ExifInterface.TAG_MODEL)));
            picExifMessage.setOrientation(EncodeUtils.urlDecode(exif.getAttribute(ExifInterface.TAG_ORIENTATION)));
            return picExifMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PicExifMessage();
    }

    /**
     * Returns the raw TAG_DATETIME text, which is null when the tag is absent, or "" if the file
     * cannot be opened.
     */
    public static String getDatrTime(String pictureName) {
        try {
            exif = new ExifInterface(pictureName);
            return exif.getAttribute(ExifInterface.TAG_DATETIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static int getType(String pictureName) {
        try {
            exif = new ExifInterface(pictureName);
            return Integer.valueOf(exif.getAttribute(ExifInterface.TAG_MODEL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 covers an unreadable file as well as a missing or non-numeric model tag.
        return -1;
    }

    /**
     * date is a picture path, not a date. Its TAG_DATETIME text becomes the key, and null2Length0
     * turns a missing tag into "".
     */
    public static void setHead(String date, String header) {
        String string = SPUtils.getInstance().getString(CameraHead);
        String datrTime = StringUtils.null2Length0(getDatrTime(date));
        if (StringUtils.isEmpty(string)) {
            List<PicHead> list = new ArrayList<>();
            list.add(new PicHead(datrTime, header));
            SPUtils.getInstance().put(CameraHead, GsonUtils.toJson(list));
        } else {
            // For each stored entry whose date equals the key, the name is overwritten. For
            // example, with [{A,x}], a picture dated A and header y gives [{A,y}], while a picture
            // dated B gives [{A,x},{B,y}].
            List<PicHead> picHeadList = GsonUtils.parseJsonArrayWithGson(string, PicHead[].class);
            boolean isNotHasData = true;

            for (int j = 0; j < picHeadList.size(); j++) {
                if (picHeadList.get(j).getDate().equals(datrTime)) {
                    picHeadList.get(j).setName(header);
                    isNotHasData = false;
                }
            }

            // The entry is appended only when no entry matched. Either way, the whole list is
            // written back as JSON.
            if (isNotHasData) {
                List<PicHead> list = new ArrayList<>();
                list.addAll(picHeadList);
                list.add(new PicHead(datrTime, header));
                SPUtils.getInstance().put(CameraHead, GsonUtils.toJson(list));
            } else {
                SPUtils.getInstance().put(CameraHead, GsonUtils.toJson(picHeadList));
            }

        }
    }


    /**
     * Unlike setHead, this compares date directly with the stored datetime keys without opening
     * any file. It returns the first matching name, or date itself when nothing is stored or
     * nothing matches.
     */
    public static String getHead(String date) {
        String string = SPUtils.getInstance().getString(CameraHead);
        if (StringUtils.isEmpty(string)) {
            return date;
        } else {
            List<PicHead> picHeadList = GsonUtils.parseJsonArrayWithGson(string, PicHead[].class);
            for (int i = 0; i < picHeadList.size(); i++) {
                if (picHeadList.get(i).getDate().equals(date)) {
                    return picHeadList.get(i).getName();
                }
            }
            return date;
        }
    }
}
