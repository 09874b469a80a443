/*
 * Mutable holder for share content: title, text, image URL, link and an optional bitmap.
 */
package com.quatalio.agentport.index.bean

import android.graphics.Bitmap

class NewHouseShareModel {
    var title: String? = ""
    var text: String? = ""
    var imageurl: String? = ""
    var shareLink: String? = ""
    var bitmap: Bitmap? = null
    /**
     * Joins each field as label:value with no separator between pairs; null fields print as
     * "null".
     */
    fun getString(): String{
        return "title:"+title+"text:"+text+"imageurl:"+imageurl+"shareLink:"+shareLink+"bitmap:"+bitmap
    }
}
