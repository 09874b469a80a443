/*
 * Shows the employee's profile as a list of row titles. Depending on the cached employee data and
 * a system tag config, it drops the virtual-number and employee-number rows. Taps on the first
 * four rows open a photo picker, a screen, a permission-gated screen or a city picker. The adapter
 * gets its data through setBeanAndRefresh, which runs on every onStart and after a city switch
 * succeeds. The picker's result comes back through onActivityResult under request code 909.
 */
package com.quatalio.agentport.personal.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.GlideEngine
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.personal.adapter.PersionalRecAdapter
import com.quatalio.agentport.personal.bean.EmployeeDetailBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.PersonChangeCityFragment
import com.quatalio.agentport.utils.fragment.UpPhotoInfoFragment
import com.quatalio.baselibrary.utils.GsonUtils

class PersionalAct : BaseAndActivity(){
    override fun getLayoutId(): Int = R.layout.activity_person_data

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("个人资料")
        val recyclerView = findViewById<RecyclerView>(R.id.personal_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = persionalRecAdapter
        // Parses the same cached personal-info JSON that setBeanAndRefresh reads; here it only
        // decides which rows stay.
        val bean = GsonUtils.toBean(
                SPUtils.getInstance().getString("cache_consts_personal_info"),
                EmployeeDetailBean::class.java
        )
        // Only an empty string removes the row; a null bean.data or null virtualTel makes the
        // comparison false, so the row stays.
        if (bean.data?.virtualTel?.isEmpty() == true) {
            list.removeAt(list.indexOf("虚拟小号"))
        }
        // With the tag at "0" the employee-number row is always removed; with any other value it
        // is removed only when customEmpNo is an empty string.
        if (AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CustomEmpNo.key) != "0") {
            if (bean.data?.customEmpNo?.isEmpty() == true) {
                list.removeAt(list.indexOf("员工工号"))
            }
        } else {
            list.removeAt(list.indexOf("员工工号"))
        }
        persionalRecAdapter.setNewData(list)
        persionalRecAdapter.setOnItemClickListener { _, _, position ->
                val `val` = persionalRecAdapter.data[position] as String
                // Matching compares against list[0] to list[3], which stay "我的头像", "微信二维码", "手机号"
                // and "城市" because the only removals are at positions 5 and 8; e.g. after both
                // removals list has 7 entries and list[3] is still "城市".
                when (`val`) {
                    list[0] -> {
                        UpPhotoInfoFragment(this@PersionalAct)
                                .setUpHeadImgListener(object : UpPhotoInfoFragment.UpHeadImgListener {
                                    override fun upImg() {
                                        // Opens a single-photo album with no puzzle menu from the
                                        // top activity, under request code 909, which
                                        // onActivityResult matches.
                                        EasyPhotos.createAlbum(
                                            ActivityUtils.getTopActivity(),
                                            false,
                                            true,
                                            GlideEngine.getInstance()
                                        ).setCount(1).setPuzzleMenu(false).start(909);

                                    }

                                })
                                .show()
                    }
                    list[1] -> JumpActivity(
                        Intent(
                            this@PersionalAct,
                            ZxActivity::class.java
                        )
                    )
                    // The phone-number screen opens only through the "wd-edittel" check passed to
                    // isFlagNextToast.
                    list[2] -> PermissionConsts.isFlagNextToast(
                        "wd-edittel"
                    ) {
                        val intent = Intent(
                            this@PersionalAct,
                            ReSetPhoneNumActivity::class.java
                        )
                        JumpActivity(intent)
                    }
                    list[3] -> {
                        PersonChangeCityFragment(this@PersionalAct)

                                .setOkextListener(object : PersonChangeCityFragment.OnDialogClickListener {
                                    override fun onClick(
                                            baseOptionBean: BaseOptionBean,
                                            dialog: PersonChangeCityFragment
                                    ) {
                                        // Sends the chosen option's value to switch city; the
                                        // callback refreshes the rows from the cache and then
                                        // closes the dialog.
                                        GetEmpNavMenuListPresenter().httpSwitchToCity(
                                                this@PersionalAct,
                                                baseOptionBean.value
                                        ) {
                                            setBeanAndRefresh()
                                            dialog.dismiss()
                                        }
                                    }
                                })
                                .show()



                    }
                }
        }
    }

    /**
     * Rebinds the adapter with the current employee info bean and the cached personal-info bean,
     * then redraws every row, so the rows reflect whatever the cache holds at that moment.
     */
    fun setBeanAndRefresh() {
        persionalRecAdapter.setBean(
                AndCommonUtils.getEmpInfoBean(),
                GsonUtils.toBean(
                        SPUtils.getInstance().getString("cache_consts_personal_info"),
                        EmployeeDetailBean::class.java
                )
        )

        persionalRecAdapter.notifyDataSetChanged()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that comes back without an Intent is ignored for every request code.
        if (data ==null  ) return
        when (requestCode) {

            // result of the album picker opened for the head image
            909 -> {
               val photos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                // Takes the path of the first picked photo; setCount(1) limits the picker to one.
                val url: String? = photos?.get(0)?.path
                toStr(url)
                ToastUtils.showShort("上传图像")
            }

        }
    }

    /**
     * Refreshing on every start picks up cache changes made while another activity was in front.
     */
    override fun onStart() {
        super.onStart()
        setBeanAndRefresh()
    }


    /**
     * Created with the activity, so it exists before initVariables attaches it to the
     * RecyclerView.
     */
    val persionalRecAdapter      = PersionalRecAdapter()
    /**
     * Row titles in display order; initVariables removes entries by their text, so click matching
     * relies on the first four keeping their positions.
     */
    private val list: MutableList<String> = mutableListOf(
            "我的头像",
            "微信二维码",
            "手机号",
            "城市",
            "登录账号",
            "员工工号",
            "推广码",
            "业务范围",
            "虚拟小号"
    )
}
