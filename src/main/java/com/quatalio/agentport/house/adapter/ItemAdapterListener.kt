/*
 * Callbacks for previewing, deleting and updating an image, each addressed by a row position and
 * an item position.
 */
package com.quatalio.agentport.house.adapter

interface ItemAdapterListener {
    fun previewImage(position: Int, itemPosition: Int)
    fun deletePic(position: Int, itemPosition: Int, adapte: FKItemImageAdapter)
    fun updataImage(position: Int, itemPosition: Int)
}
