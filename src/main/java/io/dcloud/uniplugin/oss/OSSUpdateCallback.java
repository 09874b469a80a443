/*
 * Receives an upload's result: the file URL with msgid, or failure.
 */
package io.dcloud.uniplugin.oss;

public interface OSSUpdateCallback {

    // 更新失败的回调
    void UpdateFailed(String msgid);

    // 更新成功的回调
    void UpdateSucess(String value, String msgid);

}
