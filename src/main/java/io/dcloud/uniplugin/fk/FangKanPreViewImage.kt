package io.dcloud.uniplugin.fk

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

import io.dcloud.uniplugin.GsonUtils

/**
 * Both lists travel as JSON strings rather than objects. houseDetail false marks this list form,
 * and the "potion" key must match the reader.
 */
fun jumpFangKanPreViewImage(
    fangKanImages: List<FangKanImageBean>,
    fangKanDetail: List<FangKangBean>,
    potion: Int,
    propertyCode: String,
    trade: Int
) {
    ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(),FangKanPreViewImage::class.java).apply {
        putExtra(
            "FangKanImagesJson", GsonUtils.toJson(fangKanImages))
        putExtra(
            "FangKanTypeImageJson", GsonUtils.toJson(fangKanDetail))
        putExtra(
            "potion", potion)
        putExtra(
            "houseDetail", false)
        putExtra(
            "PropertyCode", propertyCode)
        putExtra("trade", trade)
    })

}

/**
 * Single-image form: sends code and one URL instead of lists, with houseDetail set to true.
 */
fun jumpFangKanPreViewImage(activity: Activity, code: Int, position: Int, imageUrl: String) {
    ActivityUtils.startActivity(Intent(activity, FangKanPreViewImage::class.java).apply {
        putExtra("code", code)
        putExtra("potion", position)
        putExtra("imageUrl", imageUrl)
        putExtra("houseDetail", true)
    })
}
