/*
 * Base class for the IM request beans, carrying appversion preset to "2.1"; if it is set to null,
 * the getter returns "".
 */
package com.quatalio.baselibrary.entity;

public class IMBean {
    private String appversion = "2.1";

    public String getAppversion() {
        return appversion == null ? "" : appversion;
    }

    public IMBean setAppversion(String appversion) {
        this.appversion = appversion;
        return this;
    }
}
