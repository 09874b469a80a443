// Stands in for the app's backend HTTP servers and their cloud video service (Tencent Cloud VOD), which can't be had here:
// upload signatures, the videos uploaded with them (served back under /files/vod/) and the answers about a stored video by its id.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.List;

/**
 * A signature (resource "VodSignature": Signature, the signed-in employee's EmpCode, Expire in epoch
 * seconds) is issued by CloudSignature for a day; PublishVideo takes one video with a signature
 * still valid and stores it as a "VodVideo" (FileId, FileName, EmpCode, MediaUrl).
 */
final class VodAnswers {
    static final String SIGNATURE = "VodSignature";
    static final String VIDEO = "VodVideo";

    private VodAnswers() {}

    /** HouseAPI/Comm/CloudSignature: a fresh signature for the session's employee. */
    static JsonObject signature(BackendServer s, Request r) {
        byte[] bytes = new byte[16];
        s.random.nextBytes(bytes);
        JsonObject sig = new JsonObject();
        sig.addProperty("Signature", HexFormat.of().formatHex(bytes));
        sig.add("EmpCode", s.currentEmployee(r).get("EmpCode"));
        sig.addProperty("Expire", System.currentTimeMillis() / 1000 + 24 * 60 * 60);
        s.store.put(SIGNATURE, sig);
        JsonObject d = new JsonObject();
        d.add("TencentCloudSignature", sig.get("Signature"));
        return BackendServer.ok(d);
    }

    /** PublishVideo (the upload of TXUGCPublish): one video and a valid signature; answers the stored video. */
    static JsonObject publish(BackendServer s, Request r) throws IOException {
        JsonObject sig = s.store.find(SIGNATURE, "Signature", r.param("Signature"));
        if (sig == null || sig.get("Expire").getAsLong() < System.currentTimeMillis() / 1000) return BackendServer.fail("签名无效");
        if (r.uploads.size() != 1) return BackendServer.fail("请上传一个视频");
        Request.Upload u = r.uploads.get(0);
        JsonObject video = new JsonObject();
        video.addProperty("FileName", u.fileName());
        video.add("EmpCode", sig.get("EmpCode"));
        video = s.store.add(VIDEO, video, List.of("FileId"));
        String name = "vod/" + BackendServer.string(video, "FileId") + "_" + u.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        Path file = s.fileDir.resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, u.bytes());
        JsonObject url = new JsonObject();
        url.addProperty("MediaUrl", "http://" + r.host + "/files/" + name);
        return BackendServer.ok(s.store.merge(video, url, List.of("FileId")).deepCopy(), "上传成功");
    }

    /** GetCloudConvertVodMediaInfos: the stored video's URL by its FileId. */
    static JsonObject mediaUrl(BackendServer s, Request r) {
        JsonObject video = s.store.find(VIDEO, "FileId", r.param("FileId"));
        return video == null ? BackendServer.fail("视频不存在") : BackendServer.ok(video.get("MediaUrl"));
    }

    /** CloudConvertVodFile: a stored video plays as it was uploaded, so its conversion is the stored video itself. */
    static JsonObject convert(BackendServer s, Request r) {
        JsonObject video = s.store.find(VIDEO, "FileId", r.param("FileId"));
        return video == null ? BackendServer.fail("视频不存在") : BackendServer.ok(video.deepCopy(), "操作成功");
    }
}
