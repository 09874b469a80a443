// Stand-in for Xiaomi push (MiPush) SDK's com.xiaomi.mipush.sdk.ErrorCode (not obtainable here).
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
