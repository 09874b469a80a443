/*
 * Gson parses the option lists for adding or editing a customer requirement into these mutable
 * beans. The top level carries the code, the message and a DataBean that starts out empty, not
 * null. DataBean nests three trees. Areas have ParameterBean children. Option groups have text, a
 * value and ParameterBean children. Trade entries have OptionsBean children, which have their own
 * ParameterBean children, so the trade tree is three levels deep.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.customer.bean.ParameterBean

/**
 * 新增/编辑客源的选项（区域商圈、各项需求选项、租售付款方式）
 */
class InquiryOption {
    @SerializedName("Data")
    var data: DataBean = DataBean()
    @SerializedName("Code")
    var code: Int = 0
    @SerializedName("Msg")
    var msg: String = ""

    class DataBean {
        //区域，子项为商圈
        @SerializedName("Area")
        var area: MutableList<AreaBean> = mutableListOf()
        //各项需求选项，按服务器顺序取用
        @SerializedName("Options")
        var options: MutableList<OptionsBean> = mutableListOf()
        //租售，子项为付款方式分组
        @SerializedName("Trade")
        var trade: MutableList<TradeBean> = mutableListOf()

        /**
         * AreaBean inherits every field of ParameterBean and adds only the child list. An area
         * therefore has the same item shape as its children.
         */
        class AreaBean : ParameterBean() {
            @SerializedName("SubParam")
            var subParam: MutableList<ParameterBean> = mutableListOf()
        }

        class OptionsBean {
            @SerializedName("Value")
            var value: String = ""
            @SerializedName("Text")
            var text: String = ""
            @SerializedName("SubParam")
            var subParam: MutableList<ParameterBean> = mutableListOf()
        }

        /**
         * value is an Int here, while OptionsBean.value is a String. Comparing a trade value with
         * an option value needs a conversion.
         */
        class TradeBean {
            @SerializedName("Value")
            var value: Int = 0
            @SerializedName("Text")
            var text: String = ""
            @SerializedName("SubParam")
            var subParam: MutableList<OptionsBean> = mutableListOf()
        }
    }
}
