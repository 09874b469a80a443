package io.dcloud.uniplugin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import io.dcloud.uniplugin.fk.BottomSortListFragment
import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import io.dcloud.uniplugin.fk.EditFangKanBean
import io.dcloud.uniplugin.fk.FangKangBigTittleActivity
import io.dcloud.uniplugin.fk.VideoFangKanActivity
import io.dcloud.uniplugin.fkcamera.activity.CameraActivity
import io.dcloud.uniplugin.fkcamera.activity.PicActivity
import io.dcloud.uniplugin.fkcamera.activity.PreviewPicActivity
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uni.dcloud.io.uniplugin_module.R
import java.io.File

/** Picture surveys from the host's page: the sheet of showEditPicFk, the survey photo picker, the editor and its submit; and showEditVideoFk's video survey. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the survey camera's photos are real JPEGs with their EXIF
class SurveyPhotoTest {
    @get:Rule val plugin = PluginHost()

    private val house = """{"propertyCode":12,"ExplorationAddType":1,"buildingName":"演示花园","purposeName":"住宅","purpose":1,"trade":1,"countF":2,"countT":1,"countW":1,"mJ":"89","mJUnit":"㎡"}"""

    /** A photo as the survey camera leaves it: a JPEG in its folder, stamped with its kind (室 0). */
    private fun photo(name: String, color: Int): String {
        val file = File(Constans.File.imagePath, name).apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ModifyExif.setExif(file.path, plugin.host, "0", "演示路1号", "演示经纪人")
        return file.path
    }

    /** Taps row [index] of the sheet that showEditPicFk put over the host's page. */
    private fun choose(index: Int) {
        plugin.module.showEditPicFk(house, plugin.callback("fk"))
        plugin.await(5) { false }
        val sheet = (plugin.host as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSortListFragment>().single()
        val rows = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.getChildAt(index).performClick()
    }

    private val asked = mutableMapOf<Activity, android.content.Intent>()

    /** The screen [from] started for a result, opened. */
    private fun <T : Activity> next(from: Activity): T = plugin.launch<T>(shadowOf(from).nextStartedActivityForResult.intent).also { asked[it] = it.intent }

    /** This screen's result handed back to [to], which asked for it. */
    private fun Activity.answer(to: Activity) = shadowOf(to).receiveResult(asked[this], shadowOf(this).resultCode, shadowOf(this).resultIntent)

    @Test
    fun theSheetsCameraChoiceOpensTheEditorOnTheSurveyCamera() {
        choose(0)
        val editor = plugin.launch<DragEditFangKanActivity>(plugin.opened()!!)
        assertEquals(CameraActivity::class.java.name, shadowOf(editor).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aPhotoTappedInThePickerOpensLargeWithWhoShotItWhere() {
        photo("a.jpg", Color.RED)
        choose(1)
        val editor = plugin.launch<DragEditFangKanActivity>(plugin.opened()!!)
        assertTrue(plugin.await { editor.dragAdapter.data.isNotEmpty() })
        val picker = next<PicActivity>(editor)
        val photos = picker.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(plugin.await { photos.childCount >= 2 }) // the photo under its shooting time (and others a test left)
        photos.getChildAt(1).findViewById<View>(R.id.content).performClick()

        val preview = next<PreviewPicActivity>(picker)
        val pages = preview.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(plugin.await { pages.childCount > 0 })
        fun text(id: Int) = pages.getChildAt(0).findViewById<android.widget.TextView>(id).text.toString()
        assertEquals(listOf("演示经纪人", "演示路1号"), listOf(text(R.id.textPerson), text(R.id.textAddress)))
        assertEquals("房勘预览", preview.findViewById<android.widget.TextView>(R.id.textBar).text.toString())
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.layoutSubmit).visibility) // picking: select and done
    }

    @Test
    fun twoPhotosPickedSortedAndTitledAreSubmittedAsTheSurvey() {
        val first = photo("a.jpg", Color.RED)
        val second = photo("b.jpg", Color.BLUE)
        choose(1)
        val editor = plugin.launch<DragEditFangKanActivity>(plugin.opened()!!)
        val grid = editor.findViewById<RecyclerView>(R.id.rlFangKan)
        assertTrue(plugin.await { editor.dragAdapter.data.isNotEmpty() })

        // the picker opened on the editor's entry: both photos picked
        val picker = next<PicActivity>(editor)
        val photos = picker.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(plugin.await { photos.childCount == 4 }) // each photo under its shooting time
        for (i in 0 until photos.childCount) photos.getChildAt(i).findViewById<View>(R.id.layoutClick)?.performClick()
        assertEquals("完成(2)", picker.findViewById<android.widget.TextView>(R.id.textSubmit).text.toString())
        picker.findViewById<View>(R.id.layoutSubmit).performClick()
        picker.answer(editor)
        plugin.await(5) { false }
        val shown = editor.dragAdapter.data.filter { it.viewType == 2 && !it.isAddButton }.map { it.imageUrl }
        assertEquals(setOf(first, second), shown.toSet())

        // sorted: the second photo dragged before the first, as the touch helper drags it
        val rows = editor.dragAdapter.data
        val from = grid.findViewHolderForAdapterPosition(rows.indexOfFirst { it.imageUrl == shown[1] } + 1)!!
        val to = grid.findViewHolderForAdapterPosition(rows.indexOfFirst { it.imageUrl == shown[0] } + 1)!!
        editor.dragAdapter.onItemDragStart(from)
        editor.dragAdapter.onItemDragMoving(from, to)
        editor.dragAdapter.onItemDragEnd(from)
        val sorted = listOf(shown[1], shown[0])
        assertEquals(sorted, editor.dragAdapter.data.filter { it.viewType == 2 && !it.isAddButton }.map { it.imageUrl })

        // titled: the photo now second opened large and made the cover
        val photoRow = editor.dragAdapter.data.indexOfFirst { it.imageUrl == sorted[1] }
        plugin.await(3) { false }
        grid.findViewHolderForAdapterPosition(photoRow + 1)!!.itemView.performClick()
        val large = next<FangKangBigTittleActivity>(editor)
        plugin.await(5) { false }
        large.findViewById<View>(R.id.buttonTittle).performClick()
        large.answer(editor)
        plugin.await(20) { false }

        // submitted: both uploaded, the survey stored with them in order, the second as cover
        editor.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(plugin.await(200) { editor.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        plugin.module.onActivityResult(2019, Activity.RESULT_OK, null) // the host hands the editor's result on
        assertEquals(listOf("fk:null"), plugin.answers)
        val survey = JSONObject(plugin.get("/HouseApi/PropertyExploration/GetPropertyExplorationList?PropertyCode=12")).getJSONArray("Data").getJSONObject(0)
        val images = survey.getJSONArray("ImageList")
        assertEquals(2, images.length())
        assertEquals(listOf(0, 1), (0..1).map { images.getJSONObject(it).getInt("IsTitle") })
        for (i in 0..1) {
            val url = images.getJSONObject(i).getString("ImageUrl")
            assertTrue(url, url.contains("/files/"))
            assertTrue(plugin.get(url.substring(url.indexOf("/files/"))).isNotEmpty()) // the file the server stored
        }
    }

    /** Of two photos, one was deleted after it was picked and fails first; the other, a large one, uploads last: the upload ends in the retry prompt, not in a progress dialog left open. */
    @Test
    fun aFailedPhotoThenTheLastUploadedEndsInTheRetryPrompt() {
        choose(1)
        val editor = plugin.launch<DragEditFangKanActivity>(plugin.opened()!!)
        assertTrue(plugin.await { editor.dragAdapter.data.isNotEmpty() })
        val large = File(editor.filesDir, "large.jpg").apply { writeBytes(ByteArray(4_000_000)) }.path
        val deleted = File(editor.filesDir, "deleted.jpg").path
        val title = editor.dragAdapter.data.indexOfFirst { it.viewType == 1 }
        val subType = editor.dragAdapter.data[title].subType
        editor.dragAdapter.addData(title + 1, EditFangKanBean(viewType = 2, subType = subType, imageUrl = large, isTitle = 1))
        editor.dragAdapter.addData(title + 1, EditFangKanBean(viewType = 2, subType = subType, imageUrl = deleted))
        editor.total += 2
        editor.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(plugin.await(200) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textContent)?.text?.toString() == "已成功上传1 张，1 张上传失败" })
    }

    /** 录视频房勘 (showEditVideoFk): the bar with 提交审核 on top, the list under it at full width; a picked video is uploaded and stored as the survey's. */
    @Test
    fun aVideoPickedIsSubmittedAsTheVideoSurvey() {
        plugin.module.showEditVideoFk("""{"propertyCode":21,"ExplorationAddType":1,"buildingName":"滨江新城","purposeName":"住宅","countF":3,"countT":2,"countW":1,"mJ":"118","mJUnit":"㎡"}""", plugin.callback("fk"))
        val screen = plugin.launch<VideoFangKanActivity>(plugin.opened()!!)
        val list = screen.findViewById<RecyclerView>(R.id.rlVideoFangKan)
        val submit = screen.findViewById<android.widget.TextView>(R.id.textTopRight)
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertEquals("提交审核", submit.text.toString())
        assertTrue(top(submit) < top(list))
        assertEquals(screen.resources.displayMetrics.widthPixels, screen.findViewById<View>(R.id.tvHouseName).parent.let { it as View }.width)

        // the video slot (under the house and the section title) opens the album on videos; a video picked there
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val album = shadowOf(screen).nextStartedActivityForResult.intent
        val video = File(screen.filesDir, "fk.mp4").apply { writeBytes(ByteArray(60_000) { it.toByte() }) }
        val picked = Photo(video.name, android.net.Uri.fromFile(video), video.path, video.lastModified(), 0, 0, video.length(), 35_000, "video/mp4")
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, android.content.Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(picked)))
        assertTrue(plugin.await { screen.videoAdapter.data[1].videoPath == video.path && screen.signature.isNotEmpty() })

        submit.performClick()
        assertTrue(plugin.await(200) { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val image = JSONObject(plugin.get("/HouseApi/PropertyExploration/GetPropertyExplorationList?PropertyCode=21")).getJSONArray("Data").getJSONObject(0)
            .getJSONArray("ImageList").getJSONObject(0)
        assertEquals(12, image.getInt("SubType"))
        assertTrue(image.getString("ImageName").isNotEmpty())
        val url = image.getString("ImageUrl")
        assertTrue(url, url.contains("/files/vod/"))
        assertTrue(java.net.URL(url).readBytes().contentEquals(video.readBytes())) // the video the server stored
    }
}
