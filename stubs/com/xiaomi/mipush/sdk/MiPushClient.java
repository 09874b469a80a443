// Stand-in for Xiaomi push (MiPush) SDK's com.xiaomi.mipush.sdk.MiPushClient (not obtainable here): the command names.
package com.xiaomi.mipush.sdk;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
}
