package com.quatalio.agentport.base.oss;

/**
 * 文件上传结果回调；与插件的上传回调同一接口（io.dcloud.uniplugin.oss.OSSUpdateCallback），
 * 上传统一由插件的 BaseAppRepository 完成
 */
public interface OSSUpdateCallback extends io.dcloud.uniplugin.oss.OSSUpdateCallback {
}
