// Stand-in for Tencent push (TPNS/XG) SDK's com.tencent.android.tpush.XGPushRegisterResult (not obtainable here): the token of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{token=" + token + "}";
    }
}
