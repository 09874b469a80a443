package io.dcloud.uniplugin.fkcamera.activity

/**
 * Intent extra key; its value matches the constant's name.
 */
const val SelectNum = "SelectNum"
