/*
 * Delivers a picked date string together with the dialog that produced it.
 */
package io.dcloud.uniplugin.map

interface OnDateCallBack {
    fun dateCallBack(date: String, dialog: DateBottomSheetDialogFragment)
}
