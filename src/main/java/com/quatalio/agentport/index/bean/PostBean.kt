/*
 * Immutable data class holding two integers, w and h, with value equality.
 */
package com.quatalio.agentport.index.bean

data class PostBean(val w: Int, val h: Int)
