/*
 * Inflates a title bar and exposes setters for its title text and for the back, preview and share
 * click handlers.
 */
package com.quatalio.agentport.onlinestore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatalio.agentport.R

class OnLineStoreTittleBar(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_store_tittle_bar, this, true)
    }

    fun setTittle(tittle: String) {
        findViewById<TextView>(R.id.tvOnlineTittle).text = tittle
    }

    /**
     * Each action setter replaces the view's previous click listener, so only the last callback
     * passed in is invoked.
     */
    fun backAction(backCallBack: () -> Unit) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { backCallBack() }
    }

    fun previewAction(previewCallBack: () -> Unit) {
        findViewById<TextView>(R.id.tvOnlinePreview).setOnClickListener { previewCallBack() }
    }

    fun shareAction(shareCallBack: () -> Unit) {
        findViewById<TextView>(R.id.tvOnLineShare).setOnClickListener { shareCallBack() }
    }
}
