/*
 * Mutable type and value string pair, both starting empty until assigned.
 */
package com.quatalio.agentport.house.bean

class BasicHouseInfoBean {
    var type: String = ""
    var value: String = ""
}
