/*
 * Builds placeholder views for lists that have nothing to show, from a no-permission layout or a
 * no-data layout; the overloads can set the text, hide the image or change the text size. Each
 * call inflates a new view with no parent. The caller adds it to a container, such as an adapter's
 * empty view, and that container supplies its layout params.
 */
package io.dcloud.uniplugin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.LayoutNetNopermissionBinding

object EmptyViewUtils {
    /**
     * The binding only wraps the inflated view, so setting tvTips changes the view that is
     * returned.
     */
    fun getNoPermissionView(activity: Activity,tips:String): View {
        val view =
            activity.layoutInflater.inflate(R.layout.layout_net_nopermission, null, false)
        val binding = LayoutNetNopermissionBinding.bind(view)
        binding.tvTips.text=tips
        return view
    }

    fun getNoPermissionView(activity: Activity?):View? {
        return activity?.layoutInflater?.inflate(R.layout.layout_net_nopermission, null, false)
    }

    fun getNoDataView(activity: Activity): View {
        return activity.layoutInflater.inflate(R.layout.layout_net_nodata, null, false)
    }

    fun getNoDataView(activity: Activity?,text:String,showImage:Boolean=true): View? {
        val view: View? =
            activity?.layoutInflater?.inflate(R.layout.layout_net_nodata, null, false)
        val view2 =
            view?.findViewById<TextView>(R.id.textName)
        val view4 =
            view?.findViewById<ImageView>(R.id.imageViewEmpty)
        view2?.text=text
        if(!showImage){
            view4?.visibility=View.GONE
        }
        // Deferred with post so it runs once the view has a parent and layout params, then the
        // height is widened to fill that parent.
        view?.post {
            val params = view.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }
        return view
    }

    fun getNoDataView(activity: Activity, text:String, showImage:Boolean=true, height:Float, textSize:Float): View {
        val view =
            activity.layoutInflater.inflate(R.layout.layout_net_nodata, null, false)
        val view2 =
            view.findViewById<TextView>(R.id.textName)
        val view4 =
            view.findViewById<ImageView>(R.id.imageViewEmpty)
        view2.text=text
        if(!showImage){
            view4.visibility=View.GONE
        }
        view2.textSize = textSize


        return view
    }
}
