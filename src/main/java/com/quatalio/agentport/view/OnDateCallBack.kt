/*
 * Callback that hands back a chosen date string together with the bottom-sheet dialog that
 * produced it.
 */
package com.quatalio.agentport.view

interface OnDateCallBack {
    fun dateCallBack(date:String,dialog: DateBottomSheetDialogFragment)
}
