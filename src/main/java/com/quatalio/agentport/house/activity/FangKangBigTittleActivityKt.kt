package com.quatalio.agentport.house.activity

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.baselibrary.utils.GsonUtils

const val EDITFANGKANBEAN = "editFangKanBean"
const val FANGKANLIST = "fangKangList"
const val FKIMAGEBEAN = "mEditFangKanBean"
const val ISCOVER = "isCover"

fun jumpFangKangBigTittleActivity(
    activity: BaseAndActivity, view: View, data: List<EditFangKanBean>,
    editFangKanBean: EditFangKanBean
) {
    val intent = Intent(activity, FangKangBigTittleActivity::class.java)
    // The list travels as a JSON string; the single bean travels as a Serializable.
    intent.putExtra(FANGKANLIST, GsonUtils.toJson(data))
    intent.putExtra(EDITFANGKANBEAN, editFangKanBean)
    val options =
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            view,
            activity.resources.getString(R.string.imageBig)
        );
    // Request code 4. The caller's result handler must check 4 and read the bean under
    // FKIMAGEBEAN.
    activity.startActivityForResult(intent, 4, options.toBundle())
}
