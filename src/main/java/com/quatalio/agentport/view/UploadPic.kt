/*
 * Holds one grid cell: either a picked image or, when isPic is false, the add-image placeholder.
 */
package com.quatalio.agentport.view

data class UploadPic(var isPic :Boolean = false ,var picUrl:String = "",var picCode:Int = 0 ,var picName:String = "")
