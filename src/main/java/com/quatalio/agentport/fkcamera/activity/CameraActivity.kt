package com.quatalio.agentport.fkcamera.activity

/**
 * Intent extra key for the SelectNum value; the sender and the receiver must use this same string.
 */
const val SelectNum="SelectNum"//传入的SelectNum
