package com.quatalio.agentport.personal.activity

const val MobileIntent = "MobileIntent"

const val EmpNoIntent = "EmpNoIntent"

const val PasswordIntent = "PasswordIntent"

const val IsForgetPassword = "isForgetPassword"
