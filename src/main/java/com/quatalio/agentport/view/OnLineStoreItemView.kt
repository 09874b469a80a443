/*
 * Compound card view that inflates its layout and reads a title and two page labels from XML
 * attributes. setOnLineItemData then fills it from an OnLineStoreMini snapshot. That call sets
 * three progress bars as percentages of the 30-day visitor count, four count texts, two red-dot
 * badges and two avatar strips. Tapping either page hides that page's badge and opens a visitor
 * screen.
 */
package com.quatalio.agentport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.index.activity.MiniVisitorActivity
import com.quatalio.agentport.index.activity.TellCustomerActivity
import com.quatalio.agentport.network.scomm.resultbean.OnLineStoreMini
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.network.scomm.resultbean.OnLineStoreCustomer

class OnLineStoreItemView(context: Context?,attrs: AttributeSet?):RelativeLayout(context, attrs){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_online_store, this, true)
        // Attributes are read by index into the R.styleable.OnLineStoreItemView array: index 2
        // feeds the title, and 0 and 1 feed the two page labels. With a null context the typed
        // array is null and all three labels are skipped.
        val typedArray=context?.obtainStyledAttributes(attrs,R.styleable.OnLineStoreItemView)
        typedArray?.apply {
            setTittle(getString(2))
            setPageOne(getString(0))
            setPageTwo(getString(1))
        }
        // The typed array is returned to the framework once the values are read, so it must not be
        // touched after this line.
        typedArray?.recycle()

        // Each click hides that page's badge locally before navigating. The badge comes back only
        // when a later setOnLineItemData call sees a positive red-point count.
        findViewById<RelativeLayout>(R.id.rlRecentVisitor).setOnClickListener {
            findViewById<TextView>(R.id.tvReadOne).visibility = View.INVISIBLE
            ActivityUtils.startActivity(MiniVisitorActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.rlVisitorSort).setOnClickListener {
            findViewById<TextView>(R.id.tvReadTwo).visibility = View.INVISIBLE
            ActivityUtils.startActivity(TellCustomerActivity::class.java)
        }
    }

    fun setOnLineItemData(data: OnLineStoreMini){
        // This guards the divisions against zero. With no 30-day visitors the bars are not touched
        // and keep their earlier progress, while the texts below still update.
        if(data.uvDay30>0){
            // Each bar shows a share of the 30-day count as a percentage. For example, uvDay0 = 5
            // and uvDay30 = 20 give a ratio of 0.25 from AndUtils.div, which is drawn as 25f.
            setProgressToday((AndUtils.div(data.uvDay0,data.uvDay30,2)*100).toFloat())
            setProgressSeven((AndUtils.div(data.uvDay7,data.uvDay30,2)*100).toFloat())
            // Here the 30-day count is divided by itself, so this bar is drawn at the full share.
            setProgressThirty((AndUtils.div(data.uvDay30,data.uvDay30,2)*100).toFloat())
        }
        setTotalText(data.uVTotal.toString())
        setTodayNumText(data.uvDay0.toString())
        setSevenNumText(data.uvDay7.toString())
        setThirtyNumText(data.uvDay30.toString())
        // A badge shows for any positive red-point count and is hidden for zero or less.
        setReadOne(data.redPointUV>0)
        setReadTwo(data.redPointMark>0)
        setPageOneImages(data.uVCustomerList.getImageUrls())
        setPageTwoImages(data.markCustomerList.getImageUrls())
    }

    private fun setTittle(tittle:String?){
        findViewById<TextView>(R.id.tvTittle).text=tittle
    }
    private fun setPageOne(pageOne:String?){
        findViewById<TextView>(R.id.tvPageOne).text=pageOne
    }
    private fun setPageTwo(pageTwo:String?){
        findViewById<TextView>(R.id.tvPageTwo).text=pageTwo
    }
    private fun setTotalText(total:String){
        findViewById<TextView>(R.id.tvTotalNum).text=total
    }
    private fun setTodayNumText(text:String){
        findViewById<TextView>(R.id.tvTodayAddNum).text=text
    }
    private fun setSevenNumText(text:String){
        findViewById<TextView>(R.id.tvSevenAddNum).text=text
    }
    private fun setThirtyNumText(text:String){
        findViewById<TextView>(R.id.tvThirtyAddNum).text=text
    }
    /*  今日访客占30天访客的比例 */
    private fun setProgressToday(progress:Float){
        findViewById<SProgress>(R.id.spToday).setProgress(progress)
    }
    /*  7天访客占30天访客的比例 */
    private fun setProgressSeven(progress:Float){
        findViewById<SProgress>(R.id.spSeven).setProgress(progress)
    }
    /*  30天访客的比例 */
    private fun setProgressThirty(progress:Float){
        findViewById<SProgress>(R.id.spThirty).setProgress(progress)
    }
    private fun setPageOneImages(images:List<String>){
        findViewById<HeadFlowLayout>(R.id.hflPageOne).setUrls(images)
    }
    private fun setPageTwoImages(images:List<String>){
        findViewById<HeadFlowLayout>(R.id.hflPageTwo).setUrls(images)
    }

    /**
     * INVISIBLE keeps the badge's space in the layout, so neighbouring views do not shift when it
     * toggles.
     */
    private fun setReadOne(visible:Boolean){
        findViewById<TextView>(R.id.tvReadOne).apply {
            visibility = if(visible) View.VISIBLE else View.INVISIBLE
        }
    }
    private fun setReadTwo(visible:Boolean){
        findViewById<TextView>(R.id.tvReadTwo).apply {
            visibility = if(visible) View.VISIBLE else View.INVISIBLE
        }
    }
}

/**
 * Collects the avatarUrl of each customer, in list order, into a new list. An empty list yields an
 * empty result.
 */
fun List<OnLineStoreCustomer>.getImageUrls():MutableList<String>{
    val images=ArrayList<String>()
    this.forEach {
        images.add(it.avatarUrl)
    }
    return images
}
