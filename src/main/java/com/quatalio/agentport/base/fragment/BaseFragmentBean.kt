/*
 * Pairs a title with the list fragment shown under it.
 */
package com.quatalio.agentport.base.fragment

data class BaseFragmentBean(val title: String, val fragment: ListBaseFragment)
