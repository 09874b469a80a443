package com.quatalio.agentport.fkcamera.activity

import android.content.Intent
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.quatalio.agentport.R
import com.quatalio.baselibrary.utils.BaseAndUtils

const val PreviewBigLoadUrl = "PreviewBigLoadUrl"

/**
 * 预览图片 FragmentActivity
 */
fun newPreviewBigInstance(
    baseActivity: FragmentActivity,
    url: String,
    imageView: ImageView?
) {
    // With a source ImageView the launch runs a shared-element transition under the
    // transition_movie_img name; without one it is a plain start.
    val intent = Intent(baseActivity, com.quatalio.agentport.fkcamera.activity.PreviewBigActivity::class.java)
    intent.putExtra(PreviewBigLoadUrl, url)
    imageView?.let {
        BaseAndUtils.JumpShareViewActivity(intent,baseActivity,imageView,baseActivity.getResources().getString(R.string.transition_movie_img));
    } ?: run {
        BaseAndUtils.JumpActivity(baseActivity,intent)
    }
}
