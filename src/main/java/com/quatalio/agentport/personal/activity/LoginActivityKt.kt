package com.quatalio.agentport.personal.activity

/**
 * Request codes must stay distinct so each result can be told apart.
 */
const val JumpAuthCode = 101
const val GestureCode = 102
const val VerifyMobileCode = 103
