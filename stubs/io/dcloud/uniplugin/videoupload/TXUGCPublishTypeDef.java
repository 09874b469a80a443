// Stands in for the TXUGCPublishTypeDef of Tencent Cloud VOD's short-video upload module (distributed as source with Tencent's demo, not obtainable here): upload parameters, result and listener.
package io.dcloud.uniplugin.videoupload;

public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
