package com.quatalio.agentport.utils.fragment

import android.os.Bundle
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Argument keys shared with the code that reads these arguments back; renaming one breaks the
 * lookup.
 */
const val DeptEmployeeListBean = "DeptEmployeeListBean"
const val DeptEmployeeListList = "DeptEmployeeListList"
const val DeptEmployeeListSystemTag = "DeptEmployeeListSystemTag"
const val DeptEmployeeListCityID = "DeptEmployeeListCityID"
const val DeptEmployeeListSearchType = "DeptEmployeeListSearchType"
const val DeptEmployeeListApplyType = "DeptEmployeeListApplyType"
const val EmpCode = "EmpCode"
const val IsRemoveCurrenName = "IsRemoveCurrenName" //是否不显示当前用户姓名
const val IsDep = "isDep" //是否部门  传过来的可能是部门code 也可能是员工 common  empCode
//定义新增实例方法
fun newDeptEmployeeListFragmentInstance(
    bean: DefaultDeptEmpBean?,
    cityID: Int,
    systemTag: String,
    searchType: Int = 0,
    applyType: Int = 0,
    isRemoveCurrenName:Boolean = false,
    empCode:Int = 0,
    isDep:Boolean = false
): DeptEmployeeListFragment {
    var fragment = DeptEmployeeListFragment()
    val bundle = Bundle()
    // A null bean is stored as null under its key.
    bundle.putSerializable(DeptEmployeeListBean, bean)
    bundle.putInt(DeptEmployeeListCityID, cityID)
    bundle.putString(DeptEmployeeListSystemTag, systemTag)
    bundle.putInt(DeptEmployeeListSearchType, searchType)
    bundle.putInt(DeptEmployeeListApplyType, applyType)
    bundle.putInt(EmpCode, empCode)
    bundle.putBoolean(IsRemoveCurrenName,isRemoveCurrenName)
    bundle.putBoolean(IsDep,isDep)
    fragment.arguments = bundle
    return fragment
}

//定义新增实例方法
fun newDeptEmployeeListFragmentInstance(
    bean: DefaultDeptEmpBean?,
    list: List<BaseOptionBean>
): DeptEmployeeListFragment {
    val fragment = DeptEmployeeListFragment()
    val bundle = Bundle()
    bundle.putSerializable(DeptEmployeeListBean, bean)
    // The key is always written as a JSON array string, so an empty list is stored as an empty
    // array rather than left out.
    if (list.isEmpty()){
        bundle.putString(DeptEmployeeListList, GsonUtils.toJson(arrayListOf<BaseOptionBean>()))
    }else{
        bundle.putString(DeptEmployeeListList, GsonUtils.toJson(list))
    }
    fragment.arguments = bundle
    return fragment
}
