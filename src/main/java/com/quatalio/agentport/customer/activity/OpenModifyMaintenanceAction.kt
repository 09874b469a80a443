/*
 * Opens the modify-maintenance screen for the inquiry shown in the detail activity, but only when
 * invoked with true.
 */
package com.quatalio.agentport.customer.activity

import com.quatalio.agentport.customer.bean.CustomerModifyMaintenanceJumpBean

class OpenModifyMaintenanceAction (private val activity: CustomerBeltSeeDetailActivity) : (Boolean) -> Unit {
    override fun invoke(execute: Boolean) {
         if (execute) {
             // The inquiry name, number and code must all be loaded; a null bean, data or field
             // throws NullPointerException here. The result comes back under
             // activity.JumpModifyCode.
             newCustomerModifyMaintenanceInstance(
                 activity,
                 CustomerModifyMaintenanceJumpBean(
                     activity.beltWatchInfoResultBean?.data?.inquiryName!!,
                     activity.beltWatchInfoResultBean?.data?.inquiryNo!!,
                     activity.beltWatchInfoResultBean?.data?.inquiryCode!!,
                     0,
                     "0"
                 ), activity.JumpModifyCode)

         }
    }
}
