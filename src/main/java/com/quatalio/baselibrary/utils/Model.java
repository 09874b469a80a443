/*
 * Holds one shared string constant, topFriend, namespaced under the app package.
 */
package com.quatalio.baselibrary.utils;

public interface Model {
    String topFriend = "com.base.quatalio.topFriend";
}
