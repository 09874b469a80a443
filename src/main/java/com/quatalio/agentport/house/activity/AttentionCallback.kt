/*
 * Result handler for the follow/unfollow request. On success it flips the local isAttention flag
 * and updates the attention icon, label and colour to match, so the screen changes without
 * reloading the detail.
 */
package com.quatalio.agentport.house.activity

import android.widget.ImageView
import android.widget.TextView
import com.quatalio.agentport.R

internal class AttentionCallback(private val activity: HouseDetailActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.run {
            // A false result leaves both the bean and the views unchanged.
            if (p1) {
                if (propertyDetailBean.data.isAttention == 0) {
                    propertyDetailBean.data.isAttention = 1 //已关注
                    findViewById<ImageView>(R.id.imageAttention).setImageResource(R.mipmap.house_attention)
                    findViewById<TextView>(R.id.textAttention).text = "已关注"
                    findViewById<TextView>(R.id.textAttention).setTextColor(resources.getColor(R.color.color_main))
                } else {
                    propertyDetailBean.data.isAttention = 0  //取消关注
                    findViewById<ImageView>(R.id.imageAttention).setImageResource(R.mipmap.house_unattention)
                    findViewById<TextView>(R.id.textAttention).text = "关注"
                    findViewById<TextView>(R.id.textAttention).setTextColor(resources.getColor(R.color.color_font_three))
                }
            }
        }
    }

}
