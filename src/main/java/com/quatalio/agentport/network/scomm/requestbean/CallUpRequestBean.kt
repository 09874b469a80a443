/*
 * Describes one call request and turns it into HTTP form parameters. The field comments give the
 * rules for each value: what FromMobile holds depends on CallType, FlagPrivate decides whether
 * ObjCode or CallEnterCode is required, and Trade is matched together with the listing code. The
 * class is Serializable, so instances can go through Java serialization. CallType is the only
 * mutable field, and the callType property reads and writes it, so a change made through either
 * name shows up in the next toHttpParams call.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

import java.io.Serializable

data class CallUpRequestBean(
        // 请求字段。CallType = 1时，为员工邮箱，用于获取双呼的主叫号码；CallType为0时，为客户电话号码（座机或手机），注意：ToMobile不是客户电话号码，是员工电话号码。如果CallType不是0，该字段为必填
        val FromMobile: String = "",
        /**被叫号码，为员工号码（座机或手机），通话成功后会播放一段语音。必填*/
        val ToMobile: String = "",
        /**区分原流量平台分配通道、Scomm平台分配通道或盘中盘通道。1：代表原流量平台分配通道；2：代表Scomm平台分配通道。需要与呼叫参数配置接口指定的前缀同时使用，才能指定接入对应通道。盘中盘直接传1。必填*/
        val CallModule: Int = 0,
        /**呼叫发起入口*/
        val CallEnter: Int = 0,
        /**0：双呼，1：直呼，不传默认为0，注意：传入的该字段必须在双呼参数配置接口指定,否则该字段无效*/
        var CallType: Int = 0,
        /**房源编码，仅限BDOC对象， 与上报流程的房源编码是同一个，注意: 此字段在FlagPrivate=0时是必填的，如果要拨打内集房则不填写。*/
        val ObjCode: String = "",
        /**隐号标识：(0 报备隐号、1报备隐号拒绝迟保直呼、2访客报备隐号)非必填，注意: 此字段非必填*/
        val FlagPrivate: Int = 0,
        /**隐号接口的TicketID值（盘中盘隐号是接口的ProjectTicketID值），如果FlagPrivate=1时，该字段必须传，avayaCallType不是1也没用，否则隐号失败.*/
        val CallEnterCode: String = "",
        /**交易类型。1：二手房Escn；2：房屋求购IRS；3：经纪人房源ESales；4：开发商新房；5：租赁；6：内集房
        注意：传入该字段，EscnObjCode字段不传，是为了与软电话进行的呼叫匹配。因为会根据交易类型加上【房源编码】去确定唯一的的房源信息
        该字段对应接口/api/Office/GetLinkTypes的返回值中的Code*/
        val Trade: Int = 0,
        /**客户姓名，隐号通话需要传，仅限BDOC对象，不传不影响隐号*/
        val CustomerName: String = "",
        /**楼盘编码，仅限盘中盘对象，不传不影响隐号*/
        val BuildingCode: Int = 0,
        /**
         * 楼盘名称，盘中盘分机直呼时根据呼叫方式，传入有意义的内容，例如带看、同事直呼等传楼盘名称。如果不传，必影响盘中盘直呼统计*/
        val BuildingName: String = ""
) : Serializable {
    /**
     * Both properties would get the JVM accessors getCallType and setCallType, which would clash.
     * These annotations give the alias other JVM names. The alias has no backing field of its own
     * and always forwards to CallType.
     */
    @get:JvmName("getcallTypeAlias") @set:JvmName("setcallTypeAlias")
    var callType: Int
        get() = CallType
        set(value) { CallType = value }

    /**
     * Puts all twelve fields, including ones the field comments call optional, so the server gets
     * defaults such as FlagPrivate "0" and BuildingCode "0" unless the caller sets them.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("FromMobile", FromMobile)
        params.put("ToMobile", ToMobile)
        params.put("CallModule", CallModule.toString())
        params.put("CallEnter", CallEnter.toString())
        // Reads the mutable CallType at call time, so a value set through callType after
        // construction is the one sent.
        params.put("CallType", CallType.toString())
        params.put("ObjCode", ObjCode.toString())
        params.put("FlagPrivate", FlagPrivate.toString())
        params.put("CallEnterCode", CallEnterCode)
        params.put("Trade", Trade.toString())
        params.put("CustomerName", CustomerName)
        params.put("BuildingCode", BuildingCode.toString())
        params.put("BuildingName", BuildingName)
        return params
    }
}
