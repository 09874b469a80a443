/*
 * Shows the logged-in employee's profile (name, department, points, grade, avatar) and a list of
 * honor certificate images. On setup, initData renders cached employee details when AndCommonUtils
 * returns them; otherwise it fetches them over HTTP, stores the raw JSON, and renders inside the
 * callback. showPersonalMessage fills the views and then starts the honor-image request, so
 * certificates load only after profile data is on screen. Taps open the settings screen, a large
 * preview of the head image, or the personal info page.
 */
package com.quatalio.agentport.personal.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.fkcamera.activity.newPreviewBigInstance
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.personal.activity.PersionalAct
import com.quatalio.agentport.personal.activity.newPersonSettingInstance
import com.quatalio.agentport.personal.adapter.HonorImageAdapter
import com.quatalio.agentport.personal.bean.EmployeeDetailBean
import com.quatalio.agentport.personal.bean.EmployeeHonorImgBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.GsonUtils

class PersonalFragment : BaseFragment() {

    /**
     * Read once when the fragment is constructed; its empCode identifies the employee in the
     * detail request.
     */
    val empInfoBean: LoginForMobileBean.Data = AndCommonUtils.getEmpInfoBean()

    /**
     * One adapter reused for every honor-image response; it is attached to the RecyclerView only
     * when a response arrives.
     */
    var honorImgAdapter = HonorImageAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    /**
     * All views here are found through requireView(), so this expects the fragment's view to exist
     * already; initData runs before the listeners are wired.
     */
    override fun initVariables(mRootView: View?, savedInstanceState: Bundle?) {

        initData()

        addClickListener(requireView().findViewById<View>(R.id.layoutSetting), 1000) {

            lifecycleActivity?.let { newPersonSettingInstance(it) }
        }

        addClickListener(requireView().findViewById<View>(R.id.headImg), 1000) {
            // StringUtils.isEmpty treats null as empty, so a tap does nothing unless cached
            // details exist and carry a non-empty headImg.
            if (!StringUtils.isEmpty(AndCommonUtils.getEmployeeDetailBean()?.headImg)) {
                lifecycleActivity?.let { newPreviewBigInstance(it, AndCommonUtils.getEmployeeDetailBean().headImg, null) }
            }
        }

        addClickListener(requireView().findViewById<View>(R.id.changepersiondate), 1000) {
            // 跳转个人信息页面
            JumpActivity(PersionalAct::class.java)

        }
    }

    /**
     * When the cached details are null, rendering is deferred to the network callback rather than
     * done here.
     */
    fun initData() {
        val employeeDetailBean = AndCommonUtils.getEmployeeDetailBean()
        if (employeeDetailBean == null) {
            httpGetEmployeeDetail()
        } else {
            showPersonalMessage(employeeDetailBean)
        }
    }

    fun httpGetEmployeeDetail() {
        HttpSPersonnel.HttpGetEmployeeDetail(object : BaseCallBack<String>() {

            override fun onSuccessTwo(result: String) {
                val bean: EmployeeDetailBean = GsonUtils.toBean(result, EmployeeDetailBean::class.java)
                val mEmployeeData: EmployeeDetailBean.Data? = bean.data
                mEmployeeData?.let {
                    // The response may arrive after the view is gone, so rendering is skipped when
                    // view is null, while the raw JSON is still stored and logged; a null data
                    // field likewise skips only rendering.
                    if (view != null) showPersonalMessage(mEmployeeData)
                }
                SPUtils.getInstance().put("cache_consts_personal_info", result)
                Log.i("个人信息", result)

            }
        }, empInfoBean.empCode)
    }

    /**
     * 获取JJ币余额
     */
    fun getEmployeeJJMoneyNow(empCode: Int) {
        HttpSPersonnel.getEmployeeJJMoneyNow(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                val bean: BaseDataStringBean = GsonUtils.toBean(result, BaseDataStringBean::class.java)
                // The data string from the response is shown as is, with no formatting.
                requireView().findViewById<TextView>(R.id.quataLioBiNum).text = bean.data
            }
        }, empCode)
    }

    /**
     * 获取荣誉证书
     */
    fun getEmployeeHonorImg(empCode: Int) {
        HttpSPersonnel.getEmployeeHonorImg(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                val bean = GsonUtils.toBean(result, EmployeeHonorImgBean::class.java)
                // With no view, the ?. chain skips attaching, yet setNewData still runs on the
                // adapter.
                view?.findViewById<RecyclerView>(R.id.honorRV)?.adapter = honorImgAdapter
                honorImgAdapter.setNewData(bean.data)
            }
        }, empCode)
    }

    fun showPersonalMessage(mEmployeeData: EmployeeDetailBean.Data) {
        val rootView = requireView()
        rootView.findViewById<TextView>(R.id.name).text = mEmployeeData.name
        rootView.findViewById<TextView>(R.id.departName).text = mEmployeeData.departName
        rootView.findViewById<TextView>(R.id.integral).apply {
            // Null and empty both fall back to "0": null gives "0", "" gives "0", and "120" stays
            // "120".
            text = (mEmployeeData.integralString?.let {
                if (it.isEmpty()) {
                    "0"
                } else {
                    it
                }
            } ?: "0")
        }
        // The avatar URL comes from the login info, not from mEmployeeData, and loading is skipped
        // when that URL is empty.
        if (AndCommonUtils.getEmpInfoBean().headImg.isNotEmpty()) GlideUtils.showNormalCircleImage(
            AndCommonUtils.getEmpInfoBean().headImg,
            rootView.findViewById(R.id.headImg),
            R.mipmap.persion_pic
        )
        // Visibility is set in both branches, so a label hidden by an earlier render is shown
        // again when a grade name appears.
        if (StringUtils.isEmpty(mEmployeeData.gradeName)) {
            rootView.findViewById<TextView>(R.id.gradeName).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.gradeName).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.gradeName).text = mEmployeeData.gradeName
        }
        // 获取荣誉证书
        getEmployeeHonorImg(mEmployeeData.empCode)
    }
}

/**
 * Builds a fresh fragment with no arguments.
 */
fun newPersonalFragmentInstance(): PersonalFragment {
    return PersonalFragment()
}
