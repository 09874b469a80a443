package com.quatalio.agentport.customer.bean

/**
 * @Description:修改客户状态
 */
data class ChangeStateBean(val InquiryNo:String,
                           val InquiryCode:String,
                           val Name:String,
                           val FlagPrivate:String,
                           val NextEmpCode:String,
                           val NextEmpName:String,
                           val CreateEmpName:String,
                           val CreateEmpCode:String,
                           val TypeName:String,
                           val IsLeave:String,
                           val IsOpen:String,
                           val WHEmpCode:String,
                           val WHEmpName:String,
                           val CreatorEmpCode:String,
                           val CreatorEmpName:String,
                           val OldStatus:Int,
                           val IsReferral:Int,
                           val TJDepartCode:Int,
                           val TJEmpCode:Int){
}
