/*
 * A width and height pair, compared by value as a data class.
 */
package io.dcloud.uniplugin.bean

data class PostBean(val w: Int, val h: Int)
