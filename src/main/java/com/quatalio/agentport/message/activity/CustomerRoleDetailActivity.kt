package com.quatalio.agentport.message.activity

/**
 * 客源绑卡详情
 */
class CustomerRoleDetailActivity : HouseRoleDetailActivity() {

}
