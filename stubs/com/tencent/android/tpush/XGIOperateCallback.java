// Stand-in for Tencent push (TPNS/XG) SDK's com.tencent.android.tpush.XGIOperateCallback (not obtainable here).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
