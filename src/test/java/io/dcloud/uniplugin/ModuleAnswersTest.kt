/*
 * Calls TestModule's methods the way the JS side would, then checks the stored session, the host's
 * view layers and which recorded callback each result reaches. Results are fed in through
 * onActivityResult with chosen request codes. Each callback writes name:data, or name+:data when
 * kept alive, into plugin.answers.
 */
package io.dcloud.uniplugin

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleAnswersTest {
    @get:Rule val plugin = PluginHost()

    /**
     * Employee JSON as setUserInfo receives it; the tests read empCode 10001 and the name back
     * from the stored bean.
     */
    private val emp = """{"EmpCode":10001,"Name":"演示经纪人","Mobile":"13800000001","DepartName":"演示门店","OCityID":1}"""

    /**
     * Counts the direct children of the host's content view: 1 is the host's page alone, and 2
     * means an overlay was added over it.
     */
    private fun layers() = plugin.host.findViewById<ViewGroup>(android.R.id.content).childCount

    @Test
    fun setUserInfoStoresTheSessionThatTheScreensRead() {
        // The fifth argument is stored as the Cookie preference, and each of the config's Data
        // entries becomes a lookup by C that returns V.
        plugin.module.setUserInfo(emp, false, """{"Data":[{"C":"sys-P-FieldClockin","V":"{}"}]}""", "dev-1", "AgentToken=s1", "{}")
        assertEquals("演示经纪人", getEmpInfoBean().name)
        assertEquals(10001, getEmpInfoBean().empCode)
        assertEquals("AgentToken=s1", SPUtils.getInstance().getString("Cookie"))
        assertEquals("{}", getSystemTagConfigStr("sys-P-FieldClockin"))
        // the watermark with name and mobile lies over the host's page
        assertEquals(2, layers())
        // the employee's detail is fetched from the server for that employee
        assertTrue(plugin.await { SPUtils.getInstance().getString("EmployeeDetailBean").contains("10001") })
    }

    @Test
    fun noWatermarkWhenTheConfigTurnsItOff() {
        // With sys-Watermark set to 0 in the config, no overlay is added and the content view
        // keeps its single child.
        plugin.module.setUserInfo(emp, true, """{"Data":[{"C":"sys-Watermark","V":"0"}]}""", "dev-1", "", "{}")
        assertEquals(1, layers())
    }

    @Test
    fun eachResultCodeAnswersItsOwnCallback() {
        val m = plugin.module
        m.gotoSelectVideo("tok", plugin.callback("video"))
        m.gotoWaterMarkCamera(true, plugin.callback("watermark"))
        m.selectFKCamera(plugin.callback("camera"))
        m.selectFKAlbum(plugin.callback("album"))
        m.showEditPicFk("""{"propertyCode":12,"ExplorationAddType":1}""", plugin.callback("fk"))
        // Answers follow the order of these results, not the order in which the callbacks were
        // registered. Code 5000 reaches album, 3000 reaches watermark, 2019 reaches fk, 4000
        // reaches camera and 2000 reaches video; 1000 reaches none of the five.
        m.onActivityResult(5000, Activity.RESULT_OK, Intent().putExtra("imageList", "[\"a.jpg\"]"))
        m.onActivityResult(3000, Activity.RESULT_OK, Intent().putExtra("imagePath", "/w.jpg"))
        // An empty intent still answers fk, with null as its data.
        m.onActivityResult(2019, Activity.RESULT_OK, Intent())
        m.onActivityResult(4000, Activity.RESULT_OK, Intent().putExtra("selectImage", "/c.jpg"))
        m.onActivityResult(2000, Activity.RESULT_OK, Intent().putExtra("videoBean", "{\"videoPath\":\"/v.mp4\"}"))
        m.onActivityResult(1000, Activity.RESULT_OK, Intent().putExtra("respond", "x"))
        assertEquals(listOf("album:[\"a.jpg\"]", "watermark:/w.jpg", "fk:null", "camera:/c.jpg", "video:{\"videoPath\":\"/v.mp4\"}"), plugin.answers)
        // gotoSelectVideo stored its first argument as the Cookie.
        assertEquals("tok", SPUtils.getInstance().getString("Cookie"))
    }

    /** Backing out of the video picker or the watermark camera returns no intent: each answers null. */
    @Test
    fun aCancelledPickerAnswersNull() {
        plugin.module.gotoSelectVideo("tok", plugin.callback("video"))
        plugin.module.gotoWaterMarkCamera(true, plugin.callback("watermark"))
        // A null intent with RESULT_CANCELED still answers each callback once, with null.
        plugin.module.onActivityResult(2000, Activity.RESULT_CANCELED, null)
        plugin.module.onActivityResult(3000, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("video:null", "watermark:null"), plugin.answers)
    }

    @Test
    fun notificationClicksReachTheKeptAliveCallback() {
        // A click message set before jumpToPage registers a callback is not delivered, either then
        // or afterwards.
        TestModule.setClickMessageJson("""{"before":1}""")
        plugin.module.jumpToPage(plugin.callback("push"))
        TestModule.setClickMessageJson("""{"Type":1,"Code":"9"}""")
        TestModule.setClickMessageJson("""{"Type":2,"Code":"10"}""")
        // Both later clicks arrive through invokeAndKeepAlive, so one registration serves every
        // click that follows it.
        assertEquals(listOf("push+:{\"Type\":1,\"Code\":\"9\"}", "push+:{\"Type\":2,\"Code\":\"10\"}"), plugin.answers)
    }
}
