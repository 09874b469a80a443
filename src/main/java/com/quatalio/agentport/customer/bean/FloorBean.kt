/*
 * Models a Serializable list of floors, each holding a number, a name and a selection flag.
 * Equality of the wrapper rests on the list's elements in order, and each Floor compares all three
 * of its fields.
 */
package com.quatalio.agentport.customer.bean

import java.io.Serializable

data class FloorBean (var mutableList: MutableList<Floor> = ArrayList<Floor>()): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means an instance of any subclass never equals a plain FloorBean.
        if (javaClass != other?.javaClass) return false

        other as FloorBean

        if (mutableList != other.mutableList) return false

        return true
    }

    override fun hashCode(): Int {
        return mutableList.hashCode()
    }

    data class Floor(var floor: Int = 0, var floorname: String = "", var isSelect: Boolean = false) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Floor

            if (floor != other.floor) return false
            if (floorname != other.floorname) return false

            // Because isSelect takes part, flipping the flag changes both equality and hashCode.
            return isSelect == other.isSelect
        }

        override fun hashCode(): Int {
            // The hash is 31*(31*floor + floorname hash) + isSelect hash.
            var result = floor
            result = 31 * result + floorname.hashCode()
            result = 31 * result + isSelect.hashCode()
            return result
        }
    }
}
