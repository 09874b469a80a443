/*
 * Integer codes that tell event types apart: large-image edit, camera shot and guide line.
 */
package com.quatalio.agentport.fkcamera.utils;

public class Constants {
    //大图编辑
    public static final int RX_JAVA_TYPE_IMAGE_EDIT=10001;
    // 拍照
    public static final int RX_JAVA_TYPE_CAMERA_SHOOT=10002;
    // 牵引线
    public static final int RX_JAVA_TYPE_LINE=10005;


}
