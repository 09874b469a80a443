/*
 * Callback through which a row reports the position to delete.
 */
package com.quatalio.agentport.customer.adapter

interface SwipDeleteClick {
    fun DeleteClic(postion: Int)
}
