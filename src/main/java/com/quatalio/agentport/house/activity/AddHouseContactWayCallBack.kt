package com.quatalio.agentport.house.activity

import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.house.fragment.SelectNumDialog
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean

class AddHouseContactWayCallBack(private val activity: AddHouseActivity) :
    SelectNumDialog.CallBack {

    override fun resultData(contactWayResultBean: ContactWayResultBean) {
        activity.proprietorView.findViewById<EditText>(R.id.etName).setText(contactWayResultBean.name)
        // The phone field gets a 12-character limit only for a 12-character tel2. It is set before
        // setText, so a shorter limit cannot cut the number. The limit stays for later input.
        if (contactWayResultBean.tel2.length == 12) {
            activity.proprietorView.findViewById<EditText>(R.id.etPhoneNun).filters =
                arrayOf(InputFilter.LengthFilter(12))
        }
        activity.proprietorView.findViewById<EditText>(R.id.etPhoneNun).setText(contactWayResultBean.tel2)
        activity.proprietorView.findViewById<TextView>(R.id.tvRelation).text = contactWayResultBean.relationName
        activity.tempPhoneNum = contactWayResultBean.tel2
        activity.encryptTel = contactWayResultBean.encryptTel
        activity.contactWayCode = contactWayResultBean.contactWayCode
        // Every relation whose text equals relationName is marked selected and every other one is
        // cleared. If several match, the
        // last one sets the relation value. With no match, the raw name stays shown and
        // contactWayJson.relation is left as it was.
        val size = activity.relationList.size
        if (size > 0) {
            for (i in 0 until size) {
                if (activity.relationList[i].text == contactWayResultBean.relationName) {
                    activity.relationList[i].isSelecte = true
                    activity.proprietorView.findViewById<TextView>(R.id.tvRelation).text = activity.relationList[i].text
                    activity.contactWayJson.relation = activity.relationList[i].value
                } else {
                    activity.relationList[i].isSelecte = false
                }
            }
        }
    }
}
