/*
 * Holds an access key id and secret, a security token and an expiration string, together with a
 * success flag, message and code. Setters return this so calls can be chained. Every String getter
 * returns "" instead of null.
 */
package com.quatalio.agentport.personal.bean;

public class OSSTokenBean {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String Msg;
    private String SecurityToken;
    private boolean Success;
    private String code;

    public String getAccessKeyId() {
        // An unset or null field reads as "", so callers can compare or concatenate without
        // checking for null. The other String getters follow the same rule.
        return AccessKeyId == null ? "" : AccessKeyId;
    }

    public OSSTokenBean setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
        return this;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret == null ? "" : AccessKeySecret;
    }

    public OSSTokenBean setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
        return this;
    }

    public String getExpiration() {
        return Expiration == null ? "" : Expiration;
    }

    public OSSTokenBean setExpiration(String expiration) {
        Expiration = expiration;
        return this;
    }

    public String getMsg() {
        return Msg == null ? "" : Msg;
    }

    public OSSTokenBean setMsg(String msg) {
        Msg = msg;
        return this;
    }

    public String getSecurityToken() {
        return SecurityToken == null ? "" : SecurityToken;
    }

    public OSSTokenBean setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
        return this;
    }

    /**
     * Unlike the String fields, this has no fallback, so a bean that was never set reports false.
     */
    public boolean isSuccess() {
        return Success;
    }

    public OSSTokenBean setSuccess(boolean success) {
        Success = success;
        return this;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public OSSTokenBean setCode(String code) {
        this.code = code;
        return this;
    }
}
