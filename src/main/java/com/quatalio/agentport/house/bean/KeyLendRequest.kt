/*
 * Request body for lending a key: the key's code and status, the property and building codes,
 * receipt attachments and the receiver record. Every field is mutable with a default, so it can be
 * filled step by step.
 */
package com.quatalio.agentport.house.bean

/**
 * 钥匙借用bean
 */
data class KeyLendRequest (
        var KeyCode: Int = 0,
        var KeyReceiptList: MutableList<KeyReceipt> = ArrayList(),
        var KeyRecordModel: KeyRecordModelBean = KeyRecordModelBean(),
        var KeyStatus: Int = 0,
        var PropertyCode: Int = 0,
        var BuildingCode: Int = 0) {

    /**
     * One receipt attachment, given by code, name, subtype and URL.
     */
    data class KeyReceipt(
            var AccessoryCode: Int = 0,
            var AccessoryName: String = "",
            var AccessorySubType: Int = 0,
            var AccessoryUrl: String = ""
    )

    /**
     * Who receives the key, plus a remark.
     */
    data class KeyRecordModelBean(
            var IsOurStore: Int = 0,
            var ReceiveEmpCode: Int = 0,
            var ReceiveName: String = "",
            var Remark: String = "")
}
