/*
 * Two-string pair that Gson fills from the JSON keys "C" and "V".
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class CustomFocusBook(
    @SerializedName("C")
    val c :String ="",
    @SerializedName("V")
    val v :String ="")
