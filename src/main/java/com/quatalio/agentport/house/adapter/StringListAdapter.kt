package com.quatalio.agentport.house.adapter

/**
 * 文字列表（一行一个选项）：the adapter stands in the plug-in's fk package; this name joins the
 * native callers to it.
 */
typealias StringListAdapter = io.dcloud.uniplugin.fk.StringListAdapter
