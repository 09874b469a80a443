package com.quatalio.agentport.fkcamera.utils;

/**
 * The helper stands in the plug-in's fkcamera package; this name joins the native callers to its
 * static methods.
 */
public class BaseUtils extends io.dcloud.uniplugin.fkcamera.utils.BaseUtils {
}
