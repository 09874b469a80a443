@file:JvmName("FangKangBigTittleActivityKt")

package io.dcloud.uniplugin.fk

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import io.dcloud.uniplugin.GsonUtils

const val FANGKANLIST = "fangKangList"
const val EDITFANGKANBEAN = "editFangKanBean"
const val ISCOVER = "isCover"
const val FKIMAGEBEAN = "mEditFangKanBean"


fun jumpFangKangBigTittleActivity(
    activity: Activity,
    view: View,
    data: List<EditFangKanBean>,
    editFangKanBean: EditFangKanBean,
    isHouseTypePic: Boolean = false
) {
    val startIntent = Intent(activity, FangKangBigTittleActivity::class.java).apply {
        // The list travels as JSON and is parsed back in initData. The selected bean travels as
        // Serializable.
        putExtra(FANGKANLIST, GsonUtils.toJson(data))
        putExtra(EDITFANGKANBEAN, editFangKanBean)
        putExtra("isHouseTypePic", isHouseTypePic)
    }
    // "ImageBig" must match the shared element's transition name in the target layout.
    val mActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view,"ImageBig");
    // Request code 4. The result carries the toggled bean under FKIMAGEBEAN.
    activity.startActivityForResult(startIntent,4, mActivityOptions.toBundle());
}
