/*
 * Holds a key text, a value text and a mutable list of labels, each with text, an int value and a
 * selection flag.
 */
package com.quatalio.agentport.house.bean

class HouseInfoLabeBean {
    var keyText: String = ""
    var transLabelList: MutableList<Label> = arrayListOf()
    var valueText: String = ""

    class Label {
        var isSelecte: Boolean = false
        var labelText: String = ""
        var labeValue: Int = 0
    }
}
