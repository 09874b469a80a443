/*
 * Rotates notification rows vertically with the marquee in and out animations. bindData rebuilds
 * one child row per NotificationBean, keeps a copy of the list and restarts flipping. The
 * overridden start and stop calls check that copy, so a list of zero or one item never flips.
 */
package com.quatalio.agentport.onlinestore.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.quatalio.agentport.R
import com.quatalio.agentport.onlinestore.bean.NotificationBean

class VerticalViewFlipper(context: Context, attributeSet: AttributeSet) :
    ViewFlipper(context, attributeSet) {
    private var mCurrentIndex = 0
    private val mData = mutableListOf<NotificationBean>()
    private var mTimeInterval = 3000L
    private var mSwitchHandler = Handler()

    init {
        setInAnimation(R.anim.anim_marquee_in)
        setOutAnimation(R.anim.anim_marquee_out)
    }

    private fun setInAnimation(resID: Int) {
        inAnimation = AnimationUtils.loadAnimation(context, resID)
    }

    private fun setOutAnimation(resID: Int) {
        outAnimation = AnimationUtils.loadAnimation(context, resID)
    }

    fun bindData(data: MutableList<NotificationBean>, onClick: (NotificationBean) -> Unit) {
        // stopFlipping runs before mData is cleared, so its size check is made against the
        // previous list.
        stopFlipping()
        mData.clear()
        removeAllViews()
        mData.addAll(data)
        for (item in mData) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.item_notification_view, null)
            inflate.findViewById<TextView>(R.id.tvNotificationName).text = item.name
            inflate.findViewById<TextView>(R.id.tvNotificationContent).text = item.content()
            // The arrow shows only on shareType 0 rows, which are the only rows the top view's
            // click handler acts on.
            if (item.shareType == 0)
                inflate.findViewById<ImageView>(R.id.ivRightArrow).visibility = VISIBLE
            else
                inflate.findViewById<ImageView>(R.id.ivRightArrow).visibility = GONE
            addView(inflate)
            inflate.setOnClickListener {
                onClick(item)
            }
        }
        startFlipping()
    }

    override fun startFlipping() {
        // With zero or one item there is nothing to rotate, so the super call is skipped and the
        // single row stays in place.
        if (mData.size <= 1) {
            return
        }
        super.startFlipping()
    }

    override fun stopFlipping() {
        if (mData.size <= 1) {
            return
        }
        super.stopFlipping()
    }
}
