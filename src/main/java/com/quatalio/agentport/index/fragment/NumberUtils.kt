package com.quatalio.agentport.index.fragment

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 金额换算（战报业绩的金额以分为单位）
 */
object NumberUtils {
    /**
     * 分转元；null 按 0 分
     */
    fun fen2yuan(fen: Long?): BigDecimal = BigDecimal.valueOf(fen ?: 0L).divide(BigDecimal(100))
}

/**
 * 按 DecimalFormat 的格式输出，如 "0" 为取整后的整数
 */
fun Number.toStringByFormat(pattern: String): String = DecimalFormat(pattern).format(this)
