/*
 * Functional callback that receives the Date picked in a time picker.
 */
package com.quatalio.agentport.base.userinterface

import java.util.Date

fun interface TimePickerCallBack {
    fun onSelected(date: Date)
}
