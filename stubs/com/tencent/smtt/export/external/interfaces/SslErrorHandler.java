// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.export.external.interfaces.SslErrorHandler (not obtainable here).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
