package com.quatalio.agentport.ldt

/**
 * Titles in tab order; initFirst reads indices 0 to 3.
 */
val callCustomerTitleList = arrayOf("状态","意向","类型","更多",)
