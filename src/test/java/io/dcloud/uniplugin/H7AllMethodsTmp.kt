package io.dcloud.uniplugin

import com.quatalio.agentport.start.PluginExample
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

// temporary driver (helper 7): runs PluginExample for every @UniJSMethod in one JVM; deleted after use
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class H7AllMethodsTmp {
    @Test
    fun all() {
        val server = BackendServer.start(0)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        if (System.getProperty("h7version") != null) org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        val emp = """{"EmpCode":10001,"Name":"演示经纪人","Mobile":"13800000001","DepartName":"演示门店","OCityID":1}"""
        val fk = """{"propertyCode":12,"buildingName":"B","ExplorationAddType":1,"ExplorationCode":0}"""
        val calls = (System.getProperty("h7calls") ?: "").split("|").filter { it.isNotBlank() }.ifEmpty { listOf(
            "gotoVideoCamera;[]", "gotoSelectVideo;[\"tok\",0]", "gotoWaterMarkCamera;[true,0]",
            "setUserInfo;" + org.json.JSONArray(listOf(emp, false, "{}", "dev1", "AgentToken=x", "{}")),
            "jumpToPage;[0]", "gotoFKCamera;[]", "selectFKCamera;[0]", "selectFKAlbum;[0]", "mapFindHouse;[0]",
            "backMapFindHouse;[]", "startFaceRecognition;[]", "startFaceAuthentication;[0]",
            "jumpToPlayVideo;[\"{\\\"videoPath\\\":\\\"/sdcard/a.mp4\\\",\\\"onlyPlay\\\":true}\"]",
            "showEditPicFk;" + org.json.JSONArray(listOf(fk, 0)), "showEditVideoFk;" + org.json.JSONArray(listOf(fk, 0)),
            "getVersionName;[]", "startMainWebViewActivity;[\"http://127.0.0.1/page\",false,\"c=1\",0]",
            "startContrastWebActivity;[1,\"http://127.0.0.1/contrast\",0]", "backWebView;[]", "updateApp;[]",
            "jumpToHouseLocationMap;[30.5,114.3,\"演示小区\"]", "jumpToVideoPlayer;[\"http://127.0.0.1/v.mp4\",5]",
            "getVideoImage;[\"http://127.0.0.1/v.mp4\",0]", "jumpToFkPicPreView;[\"[]\",0,2]", "jumpToXHAppCode;[\"B1\"]",
            "jumpToVr123App;[\"http://127.0.0.1/vr\",\"tk\"]", "jumpToCalculator;[\"3000000\",\"4.9\"]", "jumpToCalculator;[]",
            "jumpToVCard;[]", "jumpToFieldRecord;[]", "jumpToFieldSign;[1,114.3,30.5]", "jumpToBackSign;[7,114.3,30.5]")
        }
        for (c in calls) {
            val (name, args) = c.split(";", limit = 2)
            System.setProperty("method", name)
            System.setProperty("args", args)
            println("=== H7 $name $args")
            try {
                PluginExample().call()
            } catch (t: Throwable) {
                var e: Throwable? = t
                while (e?.cause != null && e.cause !== e) e = e.cause
                println("H7 CRASH $name: $e")
                e?.stackTrace?.take(12)?.forEach { println("H7    at $it") }
            }
            Thread.sleep(300)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            println("H7 toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            org.robolectric.shadows.ShadowToast.reset()
        }
        server.stop()
    }
}
