// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.export.external.interfaces.SslError (not obtainable here).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}
