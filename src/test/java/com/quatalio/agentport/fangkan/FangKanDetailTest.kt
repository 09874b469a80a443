/*
 * Helpers shared with the entry tests plus tests of the survey detail screen. serverData posts
 * seed records to the server replacement, or reads them, over loopback. landPush logs in, lands a
 * push message from a MainActivity and launches the single screen it started. texts gathers every
 * text in a view tree. Each test first stores a survey, with an optional image list, through
 * serverData. It then lands a 1089 message for that survey and checks what FangKangDetailsActivity
 * shows and where its button leads.
 */
package com.quatalio.agentport.fangkan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.fangkan.activity.FangKanPreViewImage
import com.quatalio.agentport.fangkan.activity.FangKangDetailsActivity
import com.quatalio.agentport.utils.MessageToLandPageUtil
import io.dcloud.uniplugin.fk.DiscreteScrollView
import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import io.dcloud.uniplugin.fk.VideoFangKanActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Sends [json] to the server replacement at /HouseApi/[path] (POST, or GET with no body) and returns its "Data". */
internal fun NativeHost.serverData(path: String, json: String? = null): JSONObject {
    // Connects to the server's port on loopback directly, without going through the app's proxy
    // settings.
    val c = URL("http://127.0.0.1:${server.port()}/HouseApi/$path").openConnection() as HttpURLConnection
    // Giving a body makes it a POST with a JSON body; without one, the connection stays a GET.
    if (json != null) {
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        c.outputStream.use { it.write(json.toByteArray()) }
    }
    // getJSONObject throws if the answer has no "Data" object, which fails the calling test.
    return JSONObject(c.inputStream.bufferedReader().readText()).getJSONObject("Data")
}

/** Logs in as 10001, then a tapped push message ([content]) lands from MainActivity; returns the screen it opened. */
internal fun <T : Activity> NativeHost.landPush(content: String): T {
    val login = submitLogin("10001", "123456")
    // Waits until the login has finished, so that the landing below runs as a logged-in agent.
    assertTrue(await { login.isFinishing })
    val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Drains the starts from the login and MainActivity, so the next started() holds only the
    // landing's screen.
    started()
    MessageToLandPageUtil.JumpToPage(from, content)
    // single() asserts that the landing started exactly one screen.
    val opened = started().single()
    while (shadowOf(from).nextStartedActivityForResult != null) Unit // the landing's own start: later starts are the screen's
    return launch(opened)
}

/** The texts shown in a view tree. */
internal fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A survey (房勘) message opens FangKangDetailsActivity, which reads the survey the server stored and routes its button. */
@RunWith(RobolectricTestRunner::class)
class FangKanDetailTest {
    @get:Rule val host = NativeHost()

    /**
     * One house shared by every stored survey: counts 3, 2 and 1 are expected to show as 3室2厅1卫,
     * and MJ with MJUnit as 89㎡.
     */
    private val house = """"PropertyCode":2001,"PropertyNo":"FY2001","BuildingName":"演示花园","TradeName":"出售",
        "PurposeName":"住宅","CountF":3,"CountT":2,"CountW":1,"MJ":"89","MJUnit":"㎡""""

    private fun open(type: Int, status: Int, statusName: String, more: String = ""): Pair<Int, FangKangDetailsActivity> {
        // The server answers with the new survey's ExplorationCode, which the push message then
        // carries.
        val code = host.serverData("PropertyExploration/InsertPropertyExploration",
            """{$house,"ExplorationType":$type,"Status":$status,"StatusName":"$statusName"$more}""").getInt("ExplorationCode")
        val detail = host.landPush<FangKangDetailsActivity>("""{"MsgType":1089,"ExplorationCode":$code}""")
        val button = detail.findViewById<TextView>(R.id.buttonFangKan)
        // The button text is set only once the survey has loaded from the server, so it marks the
        // screen as ready.
        assertTrue(host.await { button.text.isNotEmpty() })
        return code to detail
    }

    @Test
    fun aPictureSurveyUnderReviewShowsItsHouseAndOpensTheEditorReadOnly() {
        val (code, detail) = open(1, 1, "审核中")
        val wanted = listOf("审核中", "FY2001", "演示花园", "3室2厅1卫", "89㎡", "图片房勘申诉")
        val shown = host.await { texts(detail.window.decorView).containsAll(wanted) }
        assertTrue(texts(detail.window.decorView).toString(), shown)

        detail.findViewById<View>(R.id.buttonFangKan).performClick()
        val editor = shadowOf(detail).nextStartedActivityForResult
        assertEquals(DragEditFangKanActivity::class.java.name, editor.intent.component!!.className)
        // The editor is started for a result with request code 2019 and isModification false,
        // which makes it read-only for a survey under review.
        assertEquals(2019, editor.requestCode)
        assertEquals(code, editor.intent.getIntExtra("ExplorationCode", -1))
        assertFalse(editor.intent.getBooleanExtra("isModification", true))
    }

    @Test
    fun aVideoSurveyUnderReviewOpensTheVideoSurveyScreenToAppeal() {
        val (code, detail) = open(2, 1, "审核中")
        assertEquals("视频房勘申诉", detail.findViewById<TextView>(R.id.buttonFangKan).text.toString())

        detail.findViewById<View>(R.id.buttonFangKan).performClick()
        val video = shadowOf(detail).nextStartedActivityForResult
        assertEquals(VideoFangKanActivity::class.java.name, video.intent.component!!.className)
        assertEquals(code, video.intent.getIntExtra("ExplorationCode", -1))
        // PropertyCode 2001 comes from the shared house fields.
        assertEquals(2001, video.intent.getIntExtra("PropertyCode", -1))
        assertEquals(3, video.intent.getIntExtra("StateType", -1)) // 审批
        assertTrue(video.intent.getStringExtra("HouseDetailStr")!!.contains("演示花园"))
    }

    @Test
    fun tappingTheSurveysPhotoOpensThePreviewWithItsShootingAndCheck() {
        // Two room photos; the first failed its check (CheckStatus 2) with a remark.
        val (_, detail) = open(1, 1, "审核中", ""","ImageList":[{"SubType":1,"SubTypeName":"室","Number":2,"ClassifyList":[
            {"SubType":1,"ImageUrl":"","Photographer":"演示经纪人","PhotoDate":"2026-01-02 10:00","CheckStatus":2,"CheckRemark":"光线太暗"},
            {"SubType":1,"ImageUrl":"","Photographer":"演示经纪人","PhotoDate":"2026-01-02 10:01","CheckStatus":1}]}]""")
        val photos = detail.findViewById<ViewGroup>(R.id.dslFangKanImage)
        assertTrue(host.await { photos.childCount > 0 })
        photos.getChildAt(0).performClick()
        val preview = host.launch<FangKanPreViewImage>(host.started().single())
        // CheckStatus 2 is expected to read 不合规, and the photo's group shows as its SubTypeName
        // with Number, 室(2).
        val wanted = listOf("演示经纪人", "2026-01-02 10:00", "不合规", "光线太暗", "室(2)")
        val shown = host.await { texts(preview.window.decorView).containsAll(wanted) }
        assertTrue(texts(preview.window.decorView).toString(), shown)
    }

    /** The demo account may appeal but not add surveys (options.json): a draft's edit is refused with the tip. */
    @Test
    fun editingADraftWithoutTheRightToAddShowsTheNoPermissionTip() {
        // Status 0 makes a draft, whose button offers editing instead of an appeal.
        val (_, detail) = open(1, 0, "草稿")
        assertEquals("修改图片房勘", detail.findViewById<TextView>(R.id.buttonFangKan).text.toString())

        detail.findViewById<View>(R.id.buttonFangKan).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("无权限操作"))
        // The refused edit starts no screen.
        assertNull(shadowOf(detail).nextStartedActivityForResult)
    }

    /** Door photos (门头照) are numbered apart: the first room photo after two of them is 1 of the survey's 2 photos. */
    @Test
    fun aPhotoAfterTheDoorPhotosIsCountedAmongThePhotosOnly() {
        // Two door photos (SubType 10) come first, followed by two room photos.
        val (_, detail) = open(1, 1, "审核中", ""","ImageList":[{"SubType":10,"SubTypeName":"门头照","ClassifyList":[
            {"SubType":10,"ImageUrl":""},{"SubType":10,"ImageUrl":""}]},{"SubType":1,"SubTypeName":"室","ClassifyList":[
            {"SubType":1,"ImageUrl":""},{"SubType":1,"ImageUrl":""}]}]""")
        val photos = detail.findViewById<DiscreteScrollView>(R.id.dslFangKanImage)
        val counter = detail.findViewById<TextView>(R.id.buttonNum)
        // The first position shows the door-photo counter.
        assertTrue(host.await { counter.text.toString() == "门头照-1" })
        // Two positions on is the first room photo.
        photos.scrollToPosition(photos.currentItem + 2) // swiped on past the two door photos
        // Measured and laid out again at the current size so that the scroll is applied and the
        // counter updates.
        photos.measure(View.MeasureSpec.makeMeasureSpec(photos.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(photos.height, View.MeasureSpec.EXACTLY))
        photos.layout(photos.left, photos.top, photos.right, photos.bottom)
        assertTrue(host.await { counter.text.toString() != "门头照-1" })
        // The room photo is numbered among the two non-door photos only.
        assertEquals("1/2", counter.text.toString())
    }
}
