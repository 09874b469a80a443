/*
 * Single-method interface, usable as a lambda, that receives a selected Date.
 */
package io.dcloud.uniplugin

import java.util.Date

/**
 * 时间选择回调
 */
fun interface TimePickerCallBack {
    fun onSelected(date: Date)
}
