/*
 * Offers a bottom sheet where the user picks a key number from a list or types one. setData fills
 * the list and marks the entry equal to the given number, setCallBack wraps a lambda, and show()
 * attaches the sheet to the top activity. setData may run before the view exists, so the number is
 * kept and written into the field in onCreateView. Pressing OK hands the field's current text to
 * the callback and closes the sheet.
 */
package com.quatalio.agentport.house.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.KeyNo

class KeyNumBottomDialog : BottomSheetDialogFragment() {
    /**
     * Created with the dialog, so setData can fill it before onCreateView has run.
     */
    var mAdapter = KeyNumAdapter()
    var etKeyNum:EditText?=null
    var callBack:OnKeyNumCallBack?=null
    /**
     * Holds the number from setData until the edit field exists.
     */
    private var pendingKeyNum: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var view = LayoutInflater.from(context).inflate(R.layout.dialog_key_num,null)
        etKeyNum = view.findViewById<EditText>(R.id.etKeyNum)
        pendingKeyNum?.let { etKeyNum?.setText(it) }
        var rvKeyNum = view.findViewById<RecyclerView>(R.id.rvKeyNum)
        rvKeyNum.setLayoutManager(LinearLayoutManager(rvKeyNum.context))
        rvKeyNum.setAdapter(mAdapter)

        // A tap copies the item text into the field, puts the cursor at its end, checks only the
        // tapped row and refreshes every row.
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, itemView, i ->
            etKeyNum?.setText(mAdapter.data[i].text)
            etKeyNum?.setSelection(view.findViewById<EditText>(R.id.etKeyNum).text.length)
            mAdapter.data.forEachIndexed { index, keyNo -> keyNo.isCheck=(i==index) }
            mAdapter.notifyDataSetChanged()
        })
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener {

            // The text is passed as typed, whether empty or absent from the list.
            callBack?.keyNumCallBack(view.findViewById<EditText>(R.id.etKeyNum).text.toString(),this)
            dismiss()
        }

        return view
    }

    fun setData(
        list: List<KeyNo>,
        keyNum: String    ): KeyNumBottomDialog {
        // etKeyNum is assigned only in onCreateView, so the value is kept and applied there. The
        // check marks below are still applied.
        pendingKeyNum = keyNum
        etKeyNum?.post {  etKeyNum?.setText(keyNum) }
        // Matching is exact string equality, and all other items are cleared. Example: keyNum "3"
        // with texts "1" and "3" checks only "3". The flags are set on the caller's own KeyNo
        // objects.
        list.forEachIndexed { index, keyNo -> keyNo.isCheck=keyNum.equals(keyNo.text) }
        mAdapter.setNewData(list)
        return this
    }
    /**
     * The dialog argument of the interface is dropped; the lambda receives only the text.
     */
    fun setCallBack(resultBack: (String) -> Unit):KeyNumBottomDialog {
        callBack= object : OnKeyNumCallBack{
            override fun keyNumCallBack(date: String, dialog: KeyNumBottomDialog) {
                resultBack.invoke(date)
            }

        }
        return this
    }
    fun show(){
        // Attaches to whatever activity is currently on top; the cast needs that activity to be a
        // FragmentActivity.
        this.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,this.tag)
    }
}
