package io.dcloud.uniplugin.fkcamera.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferce的封装类
 * 调用此类，实现获取，保存数据
 */
public class SharedPreUtils {

    /**
     * 文件名称
     */
    private static String mShareMenu = "MyAppPreferences";
    /**
     * Cached on first access, so the file name is fixed from then on.
     */
    private static SharedPreferences preferences;
    /**
     * Type codes for the byte-typed putValue and getValue; there is no float code.
     */
    public static final byte STRING = 0;
    public static final byte INT = 1;
    public static final byte BOOLEAN = 2;
    public static final byte LONG = 3;


    /**
     * 调用此函数，修改SharedPreferce文件的名称
     *
     * @param userInfo 新的文件名称
     */
    public static synchronized void init(String userInfo) {
        // Only takes effect before the first access, because the opened preferences are cached and
        // never reopened.
        mShareMenu = userInfo;

    }

    /**
     * get方法,封装化SharedPreferce对象
     *
     * @param context 当前SharedPreferce对象的Context对象
     */
    public static synchronized void getSharedPreferencesInstance(
            Context context) {

        // Opens the file once. If opening throws, the field stays null and the next call tries
        // again.
        if (preferences == null)
            try {
                preferences = context.getSharedPreferences(
                        mShareMenu, Context.MODE_PRIVATE);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * 修改值
     *
     * @param key   The key of the value being saved
     * @param value The value being saved
     * @param type  The data type of value
     */
    public static void putValue(String key, Object value, byte type,
                                Context context) {
        getSharedPreferencesInstance(context);
        // value must be the boxed type matching the code or the cast throws. An unknown code
        // commits an empty edit.
        SharedPreferences.Editor edit = preferences.edit();

        switch (type) {
            case STRING:
                edit.putString(key, (String) value);
                break;
            case INT:
                edit.putInt(key, (Integer) value);
                break;
            case BOOLEAN:
                edit.putBoolean(key, (Boolean) value);
                break;
            case LONG:
                edit.putLong(key, (Long) value);
                break;
        }

        // commit writes to disk synchronously on the calling thread.
        edit.commit();
    }




    /**
     * 统一处理put数据的操作
     * @param key
     * @param data
     * @param context
     */
    private static void putValue(String key, Object data, Context context) {
        getSharedPreferencesInstance(context);
        SharedPreferences.Editor edit = preferences.edit();
        // Chosen by runtime type; anything that is not one of these is cast to String, so other
        // objects throw ClassCastException.
        if (data instanceof Integer) {
            edit.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            edit.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            edit.putFloat(key, (Float) data);
        } else if (data instanceof Boolean) {
            edit.putBoolean(key, (Boolean) data);
        }else {
            edit.putString(key, (String) data);
        }
        edit.commit();
    }

    /**
     * 存储string值
     * @param key
     * @param value
     * @param context
     */
    public static void putString(String key, String value,  Context context){
        putValue(key,value,context);
    }

    /**
     * 存储int值
     * @param key
     * @param value
     * @param context
     */
    public static void putInt(String key, int value,  Context context){
        // value is boxed to Integer, so the instanceof chain picks putInt; the other typed setters
        // rely on the same boxing.
        putValue(key,value,context);
    }

    /**
     * 存储long值
     * @param key
     * @param value
     * @param context
     */
    public static void putLong(String key, long value,  Context context){
        putValue(key,value,context);
    }

    /**
     * 存储float值
     * @param key
     * @param value
     * @param context
     */
    public static void putFloat(String key, float value,  Context context){
        putValue(key,value,context);
    }

    /**
     * 存储boolean值
     * @param key
     * @param value
     * @param context
     */
    public static void putBoolean(String key, boolean value,  Context context){
        putValue(key,value,context);
    }



    /**
     * 获得SharedPreferce的数据String
     *
     * @param key      对应的Key
     * @param defValue 如果未找到对应数据，返回的默认值
     * @return 对应Key的数据
     */
    public static String getString(String key, String defValue,
                                   Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getString(key, defValue);
    }

    public static String getString(String key,
                                   Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getString(key, "");
    }

    /**
     * 获得SharedPreferce的数据int
     *
     * @param key      对应的Key
     * @param defValue 如果未找到对应数据，返回的默认值
     * @return 对应Key的数据
     */
    public static int getInt(String key, int defValue, Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getInt(key, defValue);
    }

    public static int getInt(String key, Context context) {
        getSharedPreferencesInstance(context);
        // A missing key and a stored 0 both return 0; use contains to tell them apart.
        return preferences.getInt(key, 0);
    }

    /**
     * 获得SharedPreferce的数据long
     *
     * @param key      对应的Key
     * @param defValue 如果未找到对应数据，返回的默认值
     * @return 对应Key的数据
     */
    public static long getLong(String key, long defValue, Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getLong(key, defValue);
    }

    /**
     * 获得SharedPreferce的数据long
     *
     * @param key      对应的Key
     * @return 对应Key的数据
     */
    public static long getLong(String key, Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getLong(key, 0);
    }

    /**
     * 获得SharedPreferce的数据float
     *
     * @param key      对应的Key
     * @param defValue 如果未找到对应数据，返回的默认值
     * @return 对应Key的数据
     */
    public static float getFloat(String key, float defValue, Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getFloat(key, defValue);
    }

    /**
     * 获得SharedPreferce的数据float
     *
     * @param key      对应的Key
     * @return 对应Key的数据
     */
    public static float getFloat(String key, Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getFloat(key, 0.0f);
    }

    /**
     * 获得SharedPreferce的数据boolean
     *
     * @param key      对应的Key
     * @param defValue 如果未找到对应数据，返回的默认值
     * @return 对应Key的数据
     */
    public static boolean getBoolean(String key, boolean defValue,
                                     Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 获得SharedPreferce的数据
     *
     * @param key      对应的Key
     * @return 对应Key的数据
     */
    public static boolean getBoolean(String key,
                                     Context context) {
        getSharedPreferencesInstance(context);
        return preferences.getBoolean(key, false);
    }

    /**
     * @param key Checks if the key exists
     * @return If the value exists, return true while not return false
     */
    public static boolean contains(String key, Context context) {
        getSharedPreferencesInstance(context);
        return preferences.contains(key);
    }

    /**
     * 获得SharedPreferce的数据值
     *
     * @param key  对应的Key
     * @param type 数据类型
     * @return 对应Key的数据
     */
    public static Object getValue(String key, byte type, Context context) {

        getSharedPreferencesInstance(context);

        // These defaults differ from the typed getters: INT gives -1 and BOOLEAN gives true. An
        // unknown code returns null.
        switch (type) {
            case STRING:
                return preferences.getString(key, "");
            case INT:
                return preferences.getInt(key, -1);
            case BOOLEAN:
                return preferences.getBoolean(key, true);
            case LONG:
                return preferences.getLong(key, 0);

        }
        return null;
    }

    /**
     * 获得SharedPreferce的数据值
     *
     * @param key      The key of the value
     * @param type     the data type of the value
     * @param defValue If key doesn't exist, return the default value
     * @return The value of the key
     */
    public static Object getValue(String key, byte type, Object defValue, Context context) {
        getSharedPreferencesInstance(context);
        switch (type) {
            case STRING:
                return preferences.getString(key, (String) defValue);
            case INT:
                // defValue must be a boxed value of the matching type; null unboxes and throws. A
                // key stored under another type throws ClassCastException.
                return preferences.getInt(key, (Integer) defValue);
            case BOOLEAN:
                return preferences.getBoolean(key, (Boolean) defValue);
            case LONG:
                return preferences.getLong(key, (Long) defValue);
        }
        return null;
    }

    /**
     * 删除SharedPreferce的某个值
     *
     * @param key
     */
    public static void remove(Context context, String key) {
        getSharedPreferencesInstance(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        // apply writes in the background, unlike the commit used by putValue, but the in-memory
        // removal is visible to reads at once.
        edit.apply();
    }

}
