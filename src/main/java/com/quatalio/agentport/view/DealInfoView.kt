/*
 * Shows a property's deal rows in a RecyclerView and keeps an AddHouseRequestBean in step with
 * what is picked. updateDealInfo builds the rows for a purpose and houseType from pairs of
 * Constans key and type arrays. It hides the view when the matching open flag is 0, and it can
 * prefill the rows and the request bean from a PropertyDetailResultBean. Tapping a row dispatches
 * on its keyName to a picker dialog. The dialog's callback writes the chosen text into that row's
 * valueName and the chosen code into the request bean. The pickers' option lists come from
 * getOptionData and the required flags from the esf and czf role lists, so both should be loaded
 * before rows are built or tapped.
 */
package com.quatalio.agentport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.Role
import com.quatalio.agentport.house.fragment.CertificateDialog
import com.quatalio.agentport.house.fragment.LoanTypeDialog
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.house.fragment.MultipleDialog
import com.quatalio.agentport.house.fragment.TransferFeeDialog
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.AddHouseRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyOptionsResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.Constans
import java.util.ArrayList
import java.util.Collections

/**
 * Needs a FragmentActivity context; the one-argument constructor forwards to the two-argument one,
 * which builds the list and its click handling.
 */
class DealInfoView : FrameLayout {

    /**
     * Renames the JVM getter of this property so it does not clash with the explicit
     * getDealAdapter() below, which has the same JVM signature.
     */
    @get:JvmName("dealAdapterValue")
    var dealAdapter = HouseBaseInfoAdapter()

    /** 供写成 getDealAdapter() 的调用处使用 */
    fun getDealAdapter(): HouseBaseInfoAdapter = dealAdapter
    /**
     * Taken from the hosting FragmentActivity in the constructor and used by every picker dialog.
     */
    var fragmentManager: FragmentManager

    /**
     * These option lists start empty and are replaced by getOptionData when its request returns.
     */
    var sellPaymentBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var rentPaymentBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var expensesBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var loanTypeBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var rentWayBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    /**
     * Unlike the other option lists, this holds whole option groups: getOptionData appends both
     * the "Certificate" and the "BearFees" groups here for CertificateDialog.
     */
    var certificateBeanList: MutableList<AddHouseOptionsBean.Data> = ArrayList()
    var transLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var storeCurrentSituationBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    /**
     * Written only by the TransferFeeDialog callback and used to seed that dialog when it opens
     * again; updateDealInfo does not set it.
     */
    var transferFee = ""
    var furnitureBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var homeAppliancesBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    var sourceList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    /**
     * Selects which payment list and role list apply: 2 uses sellPaymentBeanList and esfRoleList,
     * any other value the rent list and czfRoleList. Overwritten by each updateDealInfo call.
     */
    var houseType = 2
    /**
     * Collects the codes chosen in this view's pickers and the values prefilled by updateDealInfo.
     */
    var addHouseRequestBean = AddHouseRequestBean()
    /**
     * Both flags start at 0, which keeps the view GONE in updateDealInfo for houseType 3 (czfOpen)
     * or houseType 2 (esfOpen) until the flag is set to a nonzero value.
     */
    var czfOpen = 0
    var esfOpen = 0
    /**
     * Read by mergeListData through the private updateNeedOption, so they must be assigned
     * directly before rows are built; the public updateNeedOption takes its own lists and does not
     * store them.
     */
    var esfRoleList: MutableList<Role> = ArrayList()
    var czfRoleList: MutableList<Role> = ArrayList()
    /**
     * One date picker shared by every tap on the lease-end row; its callback is replaced on each
     * tap, so it writes to the row tapped last.
     */
    val dateDialog = DateBottomSheetDialogFragment()
    /**
     * Tags picked in the last MultipleDialog, passed back as the preselection the next time it
     * opens.
     */
    var selectList: List<EditPropertyResultBean.Data.TagBean> = ArrayList()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The cast throws if this view is created with any context that is not itself a
        // FragmentActivity.
        fragmentManager = (context as FragmentActivity).supportFragmentManager
        // Inflating with a null root drops the XML root's layout attributes; addView then gives it
        // this FrameLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.view_deal_info, null))
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = dealAdapter
        // Dispatches on the row's keyName rather than its position, because the rows differ per
        // purpose and houseType and a lease-end row can be inserted or removed at runtime. Keys
        // not listed here do nothing when tapped.
        dealAdapter.setOnItemClickListener { _, _, position ->
            when (dealAdapter.data[position].keyName) {
                "交易属性" -> {
                    showDealProperty(position)
                }
                "现状" -> {
                    currentSituationProperty(position)
                }
                "税费" -> {
                    showExpensesDialog(position)
                }
                "付款" -> {
                    showPaymentDialog(position)
                }
                "租约到期时间" -> {
                    dateDialog.setCallBack(object : OnDateCallBack {
                        override fun dateCallBack(date: String, dialog: DateBottomSheetDialogFragment) {
                            // The position was captured when the row was tapped; the date goes
                            // into both the row text and rentEndTime.
                            dealAdapter.data[position].valueName = date
                            dealAdapter.notifyItemChanged(position)
                            addHouseRequestBean.rentEndTime = date
                            dialog.dismiss()
                        }
                    })
                    dateDialog.show()
                }
                "租赁方式" -> {
                    showRentWayDialog(position)
                }
                "贷款" -> {
                    showLoansDialog(position)
                }
                "产证信息" -> {
                    certificateDialogShow(position)
                }
                "转让费" -> {
                    transferFeeDialogShow(position)
                }
            }
        }
    }

    /**
     * Rebuilds the rows, then optionally fills them from a saved property. For example, purpose 3
     * with houseType 3 and czfOpen 1 shows the store rent rows; with czfOpen 0 the view is hidden
     * instead.
     */
    fun updateDealInfo(purpose: Int, houseType: Int, propertyDetailBean: PropertyDetailResultBean.Data? = null) {
        this.houseType = houseType
        dealAdapter.purpose = purpose

        val dealInfoData = getDealInfoData(purpose, houseType)
        if (dealInfoData.size > 0) {
            // When the view is hidden by the open flag, the adapter keeps its previous rows, so
            // the prefill below runs over those rows rather than the new set.
            if ((houseType == 2 && esfOpen == 0) || (houseType == 3 && czfOpen == 0)) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                dealAdapter.setNewData(dealInfoData)
            }
        } else {
            visibility = GONE
            // An unlisted purpose or houseType yields no rows, so the view is hidden and the
            // adapter is emptied.
            dealAdapter.setNewData(null)
        }

        // Each matching row gets its display text, and for most keys the saved code is also copied
        // into addHouseRequestBean, so a row the user never touches still carries the saved value.
        // Rows whose key has no case here stay blank.
        propertyDetailBean?.let {
            for (index in dealAdapter.data.indices) {
                when (dealAdapter.data[index].keyName) {
                    "交易属性" -> {
                        val stringBuilder = StringBuilder()
                        // Tag texts are joined with no separator, e.g. tags "A" and "B" show as
                        // "AB"; only the combined transLabel code is stored, and selectList is
                        // left as it was.
                        for (tags in it.transLabelList.indices) {
                            val tagBean = it.transLabelList[tags]
                            stringBuilder.append(tagBean.text)
                        }
                        dealAdapter.data[index].valueName = stringBuilder.toString()
                        addHouseRequestBean.transLabel = it.transLabel
                    }
                    "现状" -> {
                        dealAdapter.data[index].valueName = it.currentSituationName
                        addHouseRequestBean.currentSituation = it.currentSituation
                    }
                    "税费" -> {
                        dealAdapter.data[index].valueName = it.expensesName
                        addHouseRequestBean.expenses = it.expenses
                    }
                    "付款" -> {
                        dealAdapter.data[index].valueName = it.payWayName
                        addHouseRequestBean.payWay = it.payWay
                    }
                    "贷款" -> {
                        // With isLoan 1 the amount is shown, e.g. loanMoney "50" gives "有贷款，50万";
                        // with 2 the server's name is used; any other value leaves the row text
                        // unchanged, though both fields are still copied.
                        when (it.isLoan) {
                            1 -> {
                                dealAdapter.data[index].valueName = "有贷款，" + it.loanMoney + "万"
                            }
                            2 -> {
                                dealAdapter.data[index].valueName = it.isLoanName
                            }
                        }
                        addHouseRequestBean.isLoan = it.isLoan
                        addHouseRequestBean.loanMoney = it.loanMoney
                    }
                    "产证信息" -> {
                        addHouseRequestBean.certificate = it.certificate
                        // Code 1 appends bearFeesName only when bearFees is above 0, code 2
                        // appends the date only when one is present, and code 3 shows the server's
                        // name; bearFees and the date are each copied only in their own case.
                        when (it.certificate) {
                            1 -> {
                                if (it.bearFees > 0) {
                                    dealAdapter.data[index].valueName = "购房合同，" + it.bearFeesName
                                } else {
                                    dealAdapter.data[index].valueName = "购房合同"
                                }
                                addHouseRequestBean.bearFees = it.bearFees
                            }
                            2 -> {
                                if (it.regCertificateDate.isNotEmpty()) {
                                    dealAdapter.data[index].valueName = "两证，" + it.regCertificateDate
                                } else {
                                    dealAdapter.data[index].valueName = "两证"
                                }
                                addHouseRequestBean.regCertificateDate = it.regCertificateDate
                            }
                            3 -> {
                                dealAdapter.data[index].valueName = it.certificateName
                            }
                        }
                    }
                    "租赁方式" -> {
                        dealAdapter.data[index].valueName = it.rentWayName
                        addHouseRequestBean.rentWay = it.rentWay
                    }
                    "是否唯一住房" -> {
                        // "是否唯一住房", "产权性质", "原购价" and "电功率" only update the display; no request
                        // field is set for them.
                        dealAdapter.data[index].valueName = it.isOnlyHouseName
                    }
                    "产权性质" -> {
                        dealAdapter.data[index].valueName = it.natureName
                    }
                    "原购价" -> {
                        // A value of "0" is treated as unset and leaves the row blank; for the fee
                        // keys below, the raw value is still copied into the request.
                        if (it.oriBuyPrice != "0")
                            dealAdapter.data[index].valueName = it.oriBuyPrice
                    }
                    "水费" -> {
                        if (it.waterRate != "0")
                            dealAdapter.data[index].valueName = it.waterRate
                        addHouseRequestBean.waterRate = it.waterRate
                    }
                    "转让费" -> {
                        // "-1" shows "面议"; otherwise a nonzero fee gets the unit, e.g. "3000"
                        // becomes "3000元", while "0" leaves the row blank.
                        if (it.transferFee == "-1") {
                            dealAdapter.data[index].valueName = "面议"
                        } else {
                            if (it.transferFee != "0")
                                dealAdapter.data[index].valueName = it.transferFee + "元"
                        }
                        addHouseRequestBean.transferFee = it.transferFee
                    }
                    "电费" -> {
                        if (it.electricCharge != "0")
                            dealAdapter.data[index].valueName = it.electricCharge
                        addHouseRequestBean.electricCharge = it.electricCharge
                    }
                    "物业费" -> {
                        if (it.propertyFee != "0")
                            dealAdapter.data[index].valueName = it.propertyFee
                        addHouseRequestBean.propertyFee = it.propertyFee
                    }
                    "免租期" -> {
                        // For the integer fields, only values above 0 are shown; 0 leaves the row
                        // blank but is still stored.
                        if (it.freeHireLong > 0)
                            dealAdapter.data[index].valueName = it.freeHireLong.toString()
                        addHouseRequestBean.freeHireLong = it.freeHireLong
                    }
                    "起租期" -> {
                        if (it.startHireLong > 0) {
                            dealAdapter.data[index].valueName = it.startHireLong.toString()
                        }
                        addHouseRequestBean.startHireLong = it.startHireLong
                    }
                    "电功率" -> {
                        if (it.electricPower != "0")
                            dealAdapter.data[index].valueName = it.electricPower
                    }
                    "首付" -> {
                        if (it.paymentRate > 0)
                            dealAdapter.data[index].valueName = it.paymentRate.toString()
                        addHouseRequestBean.paymentRate = it.paymentRate
                    }

                }
            }
            // A full refresh is used because any number of rows may have changed.
            dealAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Multiple-choice picker over the TransLabel options; its result sets transLabel and
     * selectList.
     */
    private fun showDealProperty(position: Int) {
        multipleDialogShow(position, "交易属性", transLabelBeanList)
    }


    //现状
    private fun currentSituationProperty(position: Int) {
        // The row's own keyName is passed as the title. It must be "现状" for the callback in
        // monopolyDialogShow to store currentSituation and toggle the lease-end row.
        monopolyDialogShow(position, dealAdapter.data[position].keyName, storeCurrentSituationBeanList,
                addHouseRequestBean.currentSituation)
    }

    //显示税款
    private fun showExpensesDialog(position: Int) {
        // Does nothing until getOptionData has filled the list.
        if (expensesBeanList.isNotEmpty()) {
            monopolyDialogShow(position, "税费", expensesBeanList, addHouseRequestBean.expenses)
        }
    }

    //显示付款
    private fun showPaymentDialog(position: Int) {
        // This title is also the string monopolyDialogShow matches to store payWay, so the two
        // must stay equal.
        monopolyDialogShow(position, "付款方式选择", if (houseType == 2) sellPaymentBeanList else
            rentPaymentBeanList, addHouseRequestBean.payWay)
    }


    //显示贷款
    private fun showLoansDialog(position: Int) {
        // The dialog is seeded with the current loanMoney text and isLoan code, and its callback
        // is attached after show().
        LoanTypeDialog()
                .setFragmentManager(fragmentManager)
                .setCancelOutSide(true)
                .setLoanData(loanTypeBeanList)
                .setSelectText(addHouseRequestBean.loanMoney)
                .setSelectValue(addHouseRequestBean.isLoan)
                .show()
                .setLoanTypeCallBack(object : LoanTypeDialog.LoanTypeCallBack {
                    override fun resultData(text: String, value: Int) {
                        addHouseRequestBean.isLoan = value

                        // Only the option whose value equals the picked code changes the row; if
                        // none matches, isLoan is still stored but the row text and loanMoney stay
                        // as they were. Code 1 keeps the amount: option text T with text "80"
                        // gives "T，80万". Any other matching code clears loanMoney and shows the
                        // text as given.
                        for (index in loanTypeBeanList.indices) {
                            val loanType = loanTypeBeanList[index]
                            if (value == loanType.value) {
                                if (value == 1) {
                                    addHouseRequestBean.loanMoney = text
                                    dealAdapter.data[position].valueName = loanType.text + "，$text" + "万"
                                } else {
                                    addHouseRequestBean.loanMoney = ""
                                    dealAdapter.data[position].valueName = text
                                }
                            }
                        }
                        // Refreshes the row even when no option matched.
                        dealAdapter.notifyItemChanged(position)
                    }
                })
    }

    // 显示租赁方式
    fun showRentWayDialog(position: Int) {
        if (rentWayBeanList.isNotEmpty()) {
            monopolyDialogShow(position, "租赁方式", rentWayBeanList, addHouseRequestBean.rentWay)
        }
    }

    // 单选dialog
    private fun monopolyDialogShow(position: Int,
                                   title: String,
                                   beanList: List<AddHouseOptionsBean.Data.SubParam>,
                                   selectValue: Int) {
        MonopolyDialog.create(fragmentManager)
                .setTitle(title)
                .setDialogData(beanList)
                .setCancelOutSide(true)
                .setSelecteValue(selectValue)
                .show()
                .setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
                    override fun resultData(monopolyText: String, monopolyValue: Int) {
                        dealAdapter.data[position].valueName = monopolyText
                        dealAdapter.notifyItemChanged(position)
                        when (title) {
                            "付款方式选择" -> {
                                addHouseRequestBean.payWay = monopolyValue
                            }
                            "税费" -> {
                                addHouseRequestBean.expenses = monopolyValue
                            }
                            "租赁方式" -> {
                                addHouseRequestBean.rentWay = monopolyValue
                            }
                            "现状" -> {
                                addHouseRequestBean.currentSituation = monopolyValue
                                // Picking "租客住" inserts a "租约到期时间" row right after this one unless
                                // it is already there. Any other pick removes that row if present
                                // and clears rentEndTime. Because position + 1 is read, this row
                                // must not be the last one.
                                if (monopolyText == "租客住") {
                                    if (dealAdapter.data[position + 1].keyName != "租约到期时间") {
                                        dealAdapter.addData(position + 1, HouseBaseBean("租约到期时间"))
                                    }
                                } else {
                                    if (dealAdapter.data[position + 1].keyName == "租约到期时间") {
                                        dealAdapter.remove(position + 1)
                                    }
                                    addHouseRequestBean.rentEndTime = ""
                                }

                            }

                        }
                    }
                })
    }

    /**
     * Multiple-choice picker preselected from selectList; copies of both lists are passed, so
     * changes made inside the dialog do not touch the stored lists.
     */
    private fun multipleDialogShow(position: Int,
                                   title: String, beanList: List<AddHouseOptionsBean.Data.SubParam>) {
        MultipleDialog.create(fragmentManager)
                .setTitle(title)
                .setDialogData(beanList.toMutableList())
                .setCancelOutSide(true)
                .setSelectValue(selectList.toMutableList())
                .show()
                .setMultipleCallBack(object : MultipleDialog.MultipleCallBack {
                    override fun resultData(multipleText: String, multipleValue: Int, selectValue: MutableList<EditPropertyResultBean.Data.TagBean>) {
                        dealAdapter.data[position].valueName = multipleText
                        dealAdapter.notifyItemChanged(position)
                        // Only "交易属性" stores results: multipleValue becomes the single transLabel
                        // code, and the picked tags are kept for the next preselection.
                        when (title) {
                            "交易属性" -> {
                                addHouseRequestBean.transLabel = multipleValue
                                selectList = selectValue
                            }
                        }
                    }
                })
    }

    /**
     * Opens only after the certificate option groups are loaded, seeded with the current
     * certificate code, registration date and bearFees.
     */
    private fun certificateDialogShow(position: Int) {
        if (certificateBeanList.isNotEmpty()) {
            CertificateDialog.create(fragmentManager)
                    .setCancelOutSide(true)
                    .setDialogData(certificateBeanList)
                    .setValue(addHouseRequestBean.certificate)
                    .setSelectDateStr(addHouseRequestBean.regCertificateDate)
                    .setBearFees(addHouseRequestBean.bearFees)
                    .show()
                    .setCertificateCallBack(object : CertificateDialog.CertificateCallBack {
                        override fun resultData(text: String, value: Int, dateStr: String, bearFeesValue: Int) {
                            // The date is stored whatever code is picked, while bearFees is kept
                            // only for code 1 and reset to 0 for every other code.
                            addHouseRequestBean.regCertificateDate = dateStr
                            addHouseRequestBean.certificate = value
                            if (value == 1) {
                                addHouseRequestBean.bearFees = bearFeesValue
                            } else {
                                addHouseRequestBean.bearFees = 0
                            }
                            dealAdapter.data[position].valueName = text
                            dealAdapter.notifyItemChanged(position)
                        }
                    })
        }
    }

    private fun transferFeeDialogShow(position: Int) {
        // Unlike the other pickers, the callback here is set before show().
        TransferFeeDialog.create(fragmentManager)
                .setCancelOutSide(true)
                .setTransferFee(transferFee)
                .setTransferFeeCallBack(object : TransferFeeDialog.TransferFeeCallBack {
                    override fun resultData(text: String) {
                        transferFee = text
                        // "-1" shows "面议", "0" clears the row, and any other text gets the unit,
                        // e.g. "5000" shows "5000元"; the raw text is stored in both transferFee
                        // and the request.
                        if (text == "-1") {
                            dealAdapter.data[position].valueName = "面议"
                        } else if (text == "0") {
                            dealAdapter.data[position].valueName = ""
                        } else {
                            dealAdapter.data[position].valueName = text + "元"
                        }
                        addHouseRequestBean.transferFee = text
                        dealAdapter.notifyItemChanged(position)
                    }

                })
                .show()
    }

    /**
     * Collects, in role order, the isRequired of every role whose text contains a title, from
     * esfRoleList when houseType is 2 and from czfRoleList otherwise. Matching is by substring, so
     * title "A" matches roles "A" and "AB" alike. An empty array means no role matched.
     */
    private fun updateNeedOption(tittles: Array<String>): IntArray {
        val intList = mutableListOf<Int>()
        tittles.forEach {
            if (houseType == 2) {
                esfRoleList.forEach { role ->
                    if (role.text.contains(it)) {
                        intList.add(role.isRequired)
                    }
                }
            } else {
                czfRoleList.forEach { role ->
                    if (role.text.contains(it)) {
                        intList.add(role.isRequired)
                    }
                }
            }
        }
        return intList.toIntArray()
    }

    /**
     * Maps purpose and houseType to a pair of Constans key and type arrays. Purpose 13 ignores
     * houseType, and any unlisted combination returns an empty list, which updateDealInfo treats
     * as hidden.
     */
    private fun getDealInfoData(purposes: Int, houseType: Int): List<HouseBaseBean> = when (purposes) {
        1, 5 -> {
            when (houseType) {
                2 -> {
                    mergeListData(Constans.DealInfo.DealInfo_RESIDENCE_SELL, Constans.DealInfo.DealInfo_RESIDENCE_SELL_TYPE)
                }
                3 -> {
                    mergeListData(Constans.DealInfo.DealInfo_RESIDENCE_RENT, Constans.DealInfo.DealInfo_RESIDENCE_RENT_TYPE)
                }
                else -> listOf()
            }
        }
        2 -> {
            when (houseType) {
                2 -> {
                    mergeListData(Constans.DealInfo.DealInfo_VILLA_SELL, Constans.DealInfo.DealInfo_VILLA_SELL_TYPE)
                }
                3 -> {
                    mergeListData(Constans.DealInfo.DealInfo_VILLA_RENT, Constans.DealInfo.DealInfo_VILLA_RENT_TYPE)
                }
                else -> listOf()
            }
        }
        3 -> {
            when (houseType) {
                2 -> {
                    mergeListData(Constans.DealInfo.DealInfo_STORE_SELL, Constans.DealInfo.DealInfo_STORE_SELL_TYPE)
                }
                3 -> {
                    mergeListData(Constans.DealInfo.DealInfo_STORE_RENT, Constans.DealInfo.DealInfo_STORE_RENT_TYPE)
                }
                else -> listOf()
            }
        }
        4 -> {
            when (houseType) {
                2 -> {
                    mergeListData(Constans.DealInfo.DealInfo_OFFICE_SELL, Constans.DealInfo.DealInfo_OFFICE_SELL_TYPE)
                }
                3 -> {
                    mergeListData(Constans.DealInfo.DealInfo_OFFICE_RENT, Constans.DealInfo.DealInfo_OFFICE_RENT_TYPE)
                }
                else -> listOf<HouseBaseBean>()
            }
        }
        9 -> {
            when (houseType) {
                2 -> {
                    mergeListData(Constans.DealInfo.DealInfo_GARAGE_SELL, Constans.DealInfo.DealInfo_GARAGE_SELL_TYPE)
                }
                3 -> {
                    mergeListData(Constans.DealInfo.DealInfo_GARAGE_RENT, Constans.DealInfo.DealInfo_GARAGE_RENT_TYPE)
                }
                else -> listOf()
            }
        }
        7 -> {
            when (houseType) {
                2 -> {
                    mergeListData(Constans.DealInfo.DealInfo_WORKSHOP_SELL, Constans.DealInfo.DealInfo_WORKSHOP_SELL_TYPE)
                }
                3 -> {
                    mergeListData(Constans.DealInfo.DealInfo_WORKSHOP_RENT, Constans.DealInfo.DealInfo_WORKSHOP_RENT_TYPE)
                }
                else -> listOf()
            }
        }
        13 -> {
            mergeListData(Constans.DealInfo.DealInfo_OTHER, Constans.DealInfo.DealInfo_OTHER_TYPE)

        }
        else -> listOf()
    }

    /**
     * Marks the existing rows with the isRequired of roles whose text equals the row key exactly,
     * unlike the substring match used while rows are built; when several roles match, the last one
     * wins. The list is chosen by the houseType last passed to updateDealInfo, and the parameters
     * shadow the fields of the same names, which stay unchanged.
     */
    fun updateNeedOption(esfRoleList: MutableList<Role>, czfRoleList: MutableList<Role>) {
        if (houseType == 2) {
            dealAdapter.data.forEach { dealInfo ->
                esfRoleList.forEach { role ->
                    if (role.text == dealInfo.keyName) {
                        dealInfo.tagType = role.isRequired
                    }
                }
            }
        } else {
            dealAdapter.data.forEach { dealInfo ->
                czfRoleList.forEach { role ->
                    if (role.text == dealInfo.keyName) {
                        dealInfo.tagType = role.isRequired
                    }
                }
            }
        }
        dealAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one blank row per key. keys and types must be the same length, since types is read at
     * each index of keys, and a non-null tag must be too. Without tag, each row takes the required
     * flag of the last role whose text contains its key; no match keeps the default.
     */
    fun mergeListData(keys: Array<String>, types: Array<Int>, tag: IntArray? = null): List<HouseBaseBean> {
        val list = arrayListOf<HouseBaseBean>()
        for (index in keys.indices) {
            val baseBean = HouseBaseBean()
            baseBean.keyName = keys[index]
            baseBean.valueName = ""
            baseBean.modelType = types[index]
            if (tag != null) {
                baseBean.tagType = tag[index]
            } else {
                val op = updateNeedOption(arrayOf(keys[index]))
                if (op.isNotEmpty()) {
                    baseBean.tagType = op.last()
                }
            }
            list.add(baseBean)
        }
        return list
    }

    /**
     * Loads option groups asynchronously through GetPropertyListPresenter; a null result or null
     * data leaves every list as it was. Each group is routed by its value string, and unlisted
     * groups are ignored.
     */
    fun getOptionData() {
        val getPropertyListPresenter = GetPropertyListPresenter()
        getPropertyListPresenter.httpGetEditPropertyOptions(0) { resultBean: EditPropertyOptionsResultBean? ->
            val data = resultBean?.data ?: return@httpGetEditPropertyOptions

            for (index in data.indices) {
                when (data[index].value) {
                    "Furniture" -> {
                        furnitureBeanList = data[index].subParam
                    }
                    "HomeAppliances" -> {
                        homeAppliancesBeanList = data[index].subParam
                    }
                    "SalePaymentWay" // 销售付款方式
                    -> {
                        sellPaymentBeanList = data[index].subParam
                    }
                    "RentPaymentWay" // 出租付款方式
                    -> {
                        rentPaymentBeanList = data[index].subParam

                    }
                    "Expenses" // 税费
                    -> {
                        expensesBeanList = data[index].subParam
                    }
                    "LoanType" // 贷款
                    -> {
                        // Collections.reverse works in place, so the list from the response is
                        // itself reversed and then kept, and LoanTypeDialog receives the options
                        // in reversed order.
                        val temp = data[index].subParam
                        Collections.reverse(temp)
                        loanTypeBeanList = temp
                    }
                    "Certificate" // 证件
                    -> {
                        // Certificate groups are appended rather than assigned, and the BearFees
                        // group joins the same list.
                        certificateBeanList.add(data[index])
                    }
                    "BearFees"
                    -> {
                        certificateBeanList.add(data[index])
                    }
                    "RentWay" // 租贷方式
                    -> {
                        rentWayBeanList = data[index].subParam
                    }
                    "TransLabel" // 交易属性
                    -> {
                        transLabelBeanList = data[index].subParam
                    }
                    "CurrentSituation" // 现状
                    -> {
                        storeCurrentSituationBeanList = data[index].subParam
                    }
                }
            }
        }
    }
}
