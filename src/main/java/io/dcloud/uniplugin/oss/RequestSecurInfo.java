/*
 * Gson model of the reply from a signing endpoint for direct uploads to object storage. It holds
 * the image size cap, the form signature fields and the target directory. Each field is read from
 * its capitalised JSON name, or from the lower-case name given as the alternate. Every class here
 * has a no-argument constructor and initialised fields. So a member missing from the JSON keeps
 * its default: a nested object, a string, or 4096 for the size cap.
 */
package io.dcloud.uniplugin.oss;

import com.google.gson.annotations.SerializedName;

/**
 * OSS 直传签名接口的返回：图片尺寸上限、表单签名（accessid、policy、signature、上传地址、acl、过期时间、key）和目录
 */
public class RequestSecurInfo {
    /**
     * code is a primitive, so it reads 0 when the reply has neither Code nor code. msg has no
     * default and stays null when absent.
     */
    @SerializedName(value = "Code", alternate = {"code"})
    private int code;
    @SerializedName(value = "Msg", alternate = {"msg"})
    private String msg;
    @SerializedName(value = "Data", alternate = {"data"})
    private Data data = new Data();

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Data getData() { return data; }

    public static class Data {
        @SerializedName(value = "ImageLimit", alternate = {"imageLimit"})
        private ImageLimit imageLimit = new ImageLimit();
        @SerializedName(value = "SignatureInfo", alternate = {"signatureInfo"})
        private SignatureInfo signatureInfo = new SignatureInfo();
        @SerializedName(value = "BucketInfo", alternate = {"bucketInfo"})
        private BucketInfo bucketInfo = new BucketInfo();

        public ImageLimit getImageLimit() { return imageLimit; }
        public SignatureInfo getSignatureInfo() { return signatureInfo; }
        public BucketInfo getBucketInfo() { return bucketInfo; }
    }

    public static class ImageLimit {
        @SerializedName(value = "MaxWidth", alternate = {"maxWidth"})
        private int maxWidth = 4096;
        @SerializedName(value = "MaxHeight", alternate = {"maxHeight"})
        private int maxHeight = 4096;

        public int getMaxWidth() { return maxWidth; }
        public int getMaxHeight() { return maxHeight; }
    }

    /**
     * Fields of the signed upload form. Each starts as an empty string, so a member the reply
     * omits reads as empty rather than null.
     */
    public static class SignatureInfo {
        @SerializedName(value = "Accessid", alternate = {"accessid"})
        private String accessid = "";
        @SerializedName(value = "Policy", alternate = {"policy"})
        private String policy = "";
        @SerializedName(value = "Signature", alternate = {"signature"})
        private String signature = "";
        @SerializedName(value = "Host", alternate = {"host"})
        private String host = "";
        @SerializedName(value = "Acl", alternate = {"acl"})
        private String acl = "";
        @SerializedName(value = "Expire", alternate = {"expire"})
        private String expire = "";
        @SerializedName(value = "Key", alternate = {"key"})
        private String key = "";

        public String getAccessid() { return accessid; }
        public String getPolicy() { return policy; }
        public String getSignature() { return signature; }
        public String getHost() { return host; }
        public String getAcl() { return acl; }
        public String getExpire() { return expire; }
        public String getKey() { return key; }
    }

    public static class BucketInfo {
        /**
         * Directory the upload goes into, defaulting to empty like the signature fields.
         */
        @SerializedName(value = "Dir", alternate = {"dir"})
        private String dir = "";

        public String getDir() { return dir; }
    }
}
