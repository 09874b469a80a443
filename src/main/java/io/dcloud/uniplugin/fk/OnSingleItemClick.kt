/*
 * Single callback that reports the key name of the chosen item.
 */
package io.dcloud.uniplugin.fk

interface OnSingleItemClick {
    fun OkClick(keyName: String)
}
