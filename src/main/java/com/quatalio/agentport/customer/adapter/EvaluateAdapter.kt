/*
 * Draws one star per item, casting each untyped item to Boolean and passing it to the typed
 * overload. A non-Boolean item throws ClassCastException.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R

class EvaluateAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.image_item) {

    public override fun convert(holder: BaseViewHolder, o: Any) {
        convert(holder, o as Boolean)
    }

    /**
     * A true item shows the yellow star and a false item shows the grey one.
     */
    protected fun convert(helper: BaseViewHolder, item: Boolean) {
        if(item){
            helper.setImageResource(R.id.imageView,R.mipmap.star_yellow)
        }else{
            helper.setImageResource(R.id.imageView,R.mipmap.star_grey)
        }
    }
}
