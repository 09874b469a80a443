/*
 * Title bar that inflates its own layout and shows a title taken from the first entry of
 * R.styleable.TittleBarView. Code can replace that text later through setTittle.
 */
package com.quatalio.agentport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quatalio.agentport.R

class TittleBarView(context: Context , attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_tittle_bar, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TittleBarView)
        // A missing attribute gives an empty title instead of null.
        val tittle=typedArray.getString(0)?:""
        typedArray.recycle()
        setTittle(tittle)
    }
    fun setTittle(tittle:String){
        findViewById<TextView>(R.id.tvTittle).text=tittle
    }
}
