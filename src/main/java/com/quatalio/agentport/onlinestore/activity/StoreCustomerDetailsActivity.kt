/*
 * Shows one store visitor's details. On start it reads `userId` from the intent and fetches the
 * visitor's browse timeline. The parsed response fills the header, the blacklist button and the
 * embedded track fragment, and stores `visitorRelation` and `userInfo` for later clicks. The
 * blacklist button's label doubles as the blacklist state: a click picks add or remove from it,
 * and each successful call flips it. Remark edits are sent to the server and shown only after the
 * call succeeds. `startStoreCustomerDetailsActivity` opens the screen from the current top
 * activity, passing the id under the "userId" extra.
 */
package com.quatalio.agentport.onlinestore.activity

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.MarkUserDetails
import com.quatalio.agentport.index.bean.RelationshipUserInfo
import com.quatalio.agentport.index.bean.TellCustomerDetailsDto
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import com.quatalio.agentport.onlinestore.fragment.FindHouseTrackFragment
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 *  店铺-访客详情
 */

class StoreCustomerDetailsActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_store_customer_details
    }

    private var userId:String = ""
    var dialogBuilder: QMUIDialog.EditTextDialogBuilder? =  null
    var findHouseTrackFragment : FindHouseTrackFragment ? = null
    //访客关系链
    var visitorRelation: RelationshipUserInfo? = null

    var userInfo : MarkUserDetails. UserInfo? = null

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("访客详情")

        // The id is kept in a field so the blacklist, remark and relation handlers all reuse the
        // same visitor id.
        userId = intent.getStringExtra("userId").toStr()

        // The cast requires the layout to hold a `FindHouseTrackFragment` under this id. It is
        // looked up before the request so the success callback can hand it the track list.
        findHouseTrackFragment = supportFragmentManager.findFragmentById(R.id.findHouseTrackFragment) as FindHouseTrackFragment

        storeCustomerDetailsRequest(userId)

        initDialog()

        this.findViewById<QMUIRoundButton>(R.id.btnSetBlacklist).setOnClickListener {

            // The label is the only record of blacklist state. The "设为黑名单" label triggers an add,
            // and any other label triggers a removal. Labels are written by
            // `storeCustomerDetailsRequest`, `httpSetBlackList` and `httpDelBlackList`.
            if (this.findViewById<QMUIRoundButton>(R.id.btnSetBlacklist).text == "设为黑名单"){
                httpSetBlackList(userId)
            }else{
                httpDelBlackList(userId)
            }

        }

        this.findViewById<TextView>(R.id.tvEditName).setOnClickListener {

            // The dialog is prefilled with the currently shown remark and capped at 20 characters.
            // OK dismisses it and sends the entered text as the new remark.
            EditDialogFragment(this).
            setTitle("备注昵称")
                .setEditTextHint("备注昵称，最多允许输入20字").setTextLength(20)
                .setDialogCancelable(true)
                .setContent(findViewById<TextView>(R.id.tvCustomName).text.toString())
                .setOkextListener(object : EditDialogFragment.OnDialogClickListener{
                    override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                        dialog.dismiss()
                        httpUpdateVisitorsRemark(content)
                    }

                })
                .show()
        }

        this.findViewById<TextView>(R.id.tvVisitorRelation).setOnClickListener {

            // Empty strings stand in when the fetch has not returned or the fields are null.
            var avatarUrl = userInfo?.avatarUrl ?: ""
            var s = userInfo?.nickName ?: ""

            // The click does nothing until a successful fetch has set `visitorRelation`. The
            // string id is converted with `toIntNumNull` for `VisitorCustomer`.
            visitorRelation?.let { it1 -> startVisitorRelationActivity(it1, VisitorCustomer(userId.toIntNumNull(),avatarUrl,s)) }
        }

    }

    /**
     * Builds a QMUI edit dialog with cancel and confirm actions. Confirm dismisses it and sends
     * the edit text as the remark.
     */
    private fun initDialog(){
        //备注昵称
        dialogBuilder = QMUIDialog.EditTextDialogBuilder(this)
        dialogBuilder!!.setPlaceholder("备注昵称，最多允许输入20字")
        dialogBuilder!!.setTitle("备注昵称")
        dialogBuilder!!.addAction("取消") { dialog, index -> dialog.dismiss() }

        dialogBuilder!!.addAction("确定") { dialog, index ->
            dialog.dismiss()

            httpUpdateVisitorsRemark(dialogBuilder!!.editText.text.toStr())

        }

    }


    /**
     * 更新备注
     *
     */
    fun httpUpdateVisitorsRemark(remarkName:String){
        // The displayed name changes only inside the success callback, so a failed request leaves
        // the old remark on screen.
        HttpMarket.httpUpdateVisitorsRemark(
            userId.toStr(),
            remarkName,
            {

                this.findViewById<TextView>(R.id.tvCustomName).text = remarkName
          })
    }


    /**
     * 添加黑名单
     *
     */
    private fun httpSetBlackList(userId: String){

        // On success the label switches to the remove text, so the next click takes the removal
        // branch.
        HttpMarket.httpSetBlackList(userId.toStr(),{

            this.findViewById<QMUIRoundButton>(R.id.btnSetBlacklist).text = "移除黑名单"
        })

    }


    /**
     * 移除黑名单
     *
     */
    private fun httpDelBlackList(userId: String){

        // On success the label returns to the add text, so the next click blacklists again.
        HttpMarket.httpDelBlackList(userId.toStr(),{

            this.findViewById<QMUIRoundButton>(R.id.btnSetBlacklist).text = "设为黑名单"
        })

    }

    private fun storeCustomerDetailsRequest(userId: String?) {

        // A null id is sent as an empty string.
        HttpMarket.httpGetUserBrowsTimeAxis(
            userId ?: "",
            object :
                BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                override fun onSuccessTwo(result: String) {

                    // `data` is read without a null check, so the response must contain it.
                    val tellCustomerDetailsDto = GsonUtils.toBean(result, TellCustomerDetailsDto::class.java)

                    findHouseTrackFragment?.setListData(tellCustomerDetailsDto.data.finHouseTrackList)

                    visitorRelation = tellCustomerDetailsDto.data.visitorRelation
                    userInfo = tellCustomerDetailsDto.data.userInfo

                    // The relation count is shown in brackets, e.g. a count of 3 gives "访客关系链(3)".
                    // A null `visitorRelation` makes the template print "null".
                    findViewById<TextView>(R.id.tvVisitorRelation).text = "访客关系链(${visitorRelation?.relationshipUserCount})"

                    // Only `isBlack == 1` shows the remove label. Any other value, or a null
                    // `userInfo`, shows the add label.
                    this@StoreCustomerDetailsActivity.findViewById<QMUIRoundButton>(R.id.btnSetBlacklist).text = if (tellCustomerDetailsDto.data.userInfo?.isBlack == 1) "移除黑名单" else "设为黑名单"


                    tellCustomerDetailsDto.data.userInfo?.let {
                        GlideUtils.showNormalCircleImage(
                            it.avatarUrl,
                            findViewById<ImageView>(R.id.ivHeadPic),
                            R.mipmap.empty_head_pic
                        )

                        this@StoreCustomerDetailsActivity.findViewById<TextView>(R.id.tvCustomName).text = it.customName

                        this@StoreCustomerDetailsActivity.findViewById<TextView>(R.id.tvCustomerName).text = "昵称：" + it.nickName

                        // The cast assumes the button's background is a `QMUIRoundButtonDrawable`,
                        // whose fill colour is then changed in place.
                        var visitorTypeDrawabl =
                            this@StoreCustomerDetailsActivity.findViewById<QMUIRoundButton>(R.id.visitorType).background as QMUIRoundButtonDrawable



                        // A source of exactly "营销客" gets the yellow fill. Every other source,
                        // including null, gets the main colour.
                        if (it.shareSourceStr == "营销客"){
                            visitorTypeDrawabl.setBgData(mContext.resources.getColorStateList(R.color.store_yellow_text))
                        }else{
                            visitorTypeDrawabl.setBgData(mContext.resources.getColorStateList(R.color.mainColor))
                        }

                        this@StoreCustomerDetailsActivity.findViewById<QMUIRoundButton>(
                            R.id.visitorType
                        ).text = it.shareSourceStr

                    }





                }
            })
    }
}

/**
 *  启动店铺-访客详情
 * userId 目标用户
 */
fun startStoreCustomerDetailsActivity(userId: String){
    // The current top activity serves as the launch context, so the caller needs no context of its
    // own.
    var intent = Intent(ActivityUtils.getTopActivity(), StoreCustomerDetailsActivity::class.java)
    intent.putExtra("userId",userId)
    ActivityUtils.startActivity(intent)
}
