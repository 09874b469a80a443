@file:JvmName("PlayRecordViewKt")

package com.quatalio.agentport.ldt

fun setAudioTimeStr(playingTime:Long,durationTime:Long):String{

    return millis2Minute(playingTime) + "/" + millis2Minute(durationTime) //显示当前播放进度/总时长
}

// 参数按秒计算
fun millis2Minute(millis:Long):String{
    val minute = millis / 60
    val restTime = millis % 60
    return "${minute.toTime()}:${restTime.toTime()}"
}

fun Long.toTime():String{
    return if (this<10) "0$this" else "$this"
}
