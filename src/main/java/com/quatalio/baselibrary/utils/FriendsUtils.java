/*
 * Keeps the IDs of pinned friends as a JSON string array in SharedPreferences under a single key.
 * Each method reads the stored string, parses it into a list, changes the list and writes the
 * whole list back. New IDs go at the end, so the stored order is the order in which friends were
 * pinned.
 */
package com.quatalio.baselibrary.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendsUtils {


    ///得到置顶的好友集合
    public static List<String> getTopFriends() {
        List<String> list = new ArrayList<>();
        String TopFriends = SPUtils.getInstance().getString("com.base.quatalio.topFriend");

        // An empty stored string means nothing is pinned yet, and the empty list is returned.
        if (!"".equals(TopFriends)) {
            list.addAll(GsonUtils.parseJsonArrayWithGson(TopFriends, String[].class));
        }

        return list;
    }

    ///传入置顶的用户ID
    public static void setTopFriends(String UID) {
        //获取之前的置顶用户集合
        String TopFriends = SPUtils.getInstance().getString("com.base.quatalio.topFriend");
        List<String> list = new ArrayList<>();

        // Unlike the other methods, this uses TextUtils.isEmpty, so a null string also counts as
        // no data.
        if (TextUtils.isEmpty(TopFriends)) {
            LogUtils.d("无数据");
        } else {

            list.addAll(GsonUtils.parseJsonArrayWithGson(TopFriends, String[].class));
            LogUtils.d("有数据" + TopFriends + "==" + list);

        }
        // A UID already in the list is not added again.
        if (!list.contains(UID)) {
            list.add(UID);
        }
        // For example, a stored ["a"] with UID "b" is saved as ["a","b"], while UID "a" leaves it
        // as ["a"].
        SPUtils.getInstance().put("com.base.quatalio.topFriend", GsonUtils.toJson(list));
    }

    ///移除置顶的用户ID
    public static void removeTopFriends(String UID) {
        //获取之前的置顶用户集合
        String TopFriends = SPUtils.getInstance().getString("com.base.quatalio.topFriend");
        List<String> list = new ArrayList<>();
        if (!"".equals(TopFriends)) {
            list.addAll(GsonUtils.parseJsonArrayWithGson(TopFriends, String[].class));
        }
        // Every copy goes: a list stored before duplicates were refused may hold a UID twice.
        list.removeAll(Collections.singleton(UID));

        SPUtils.getInstance().put("com.base.quatalio.topFriend", GsonUtils.toJson(list));
    }


    /**
     * Removes UID from the same pinned list in the same way as removeTopFriends; no other stored
     * list is touched.
     */
    public static void removFriends(String UID) {
        //获取之前的置顶用户集合
        String TopFriends = SPUtils.getInstance().getString("com.base.quatalio.topFriend");
        List<String> list = new ArrayList<>();
        if (!"".equals(TopFriends)) {
            list.addAll(GsonUtils.parseJsonArrayWithGson(TopFriends, String[].class));
        }
        list.removeAll(Collections.singleton(UID));

        SPUtils.getInstance().put("com.base.quatalio.topFriend", GsonUtils.toJson(list));
    }
}
