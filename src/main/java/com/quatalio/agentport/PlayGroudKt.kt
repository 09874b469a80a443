/*
 * Shows that filter copies only the list and not its elements: the Test picked from list is the
 * same object, so reassigning its child list also changes the entry inside list.
 */
package com.quatalio.agentport

fun main() {
    val list = ArrayList<Test>()
    val arrayList = ArrayList<Test>()
    arrayList.add(Test("子haha","子张三"))
    arrayList.add(Test("子lala","子李四"))
    list.add(Test("haha", "张三", arrayList))
    val twoSelectList = list.filter {
        it.name.equals("张三")
    }
    twoSelectList[0].arrayList = twoSelectList[0].arrayList!!.filter {
        it.name.equals("子李四")
    }.toMutableList()
    println("twoSelectList："+twoSelectList.joinToString(separator = ","))
    println("list         ："+list.joinToString(separator = ","))

}
