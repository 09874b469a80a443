@file:JvmName("MortgageCalculatorActivityKt")

package io.dcloud.uniplugin.calculator

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * These are the extra keys under which price and square travel to MortgageCalculatorActivity.
 */
const val CalculatorPrice = "CalculatorPrice"
const val CalculatorSquare = "CalculatorSquare"
fun newMortgageCalculatorInstance(
    activity: Activity,
    price: String,
    square: String
) {
    val intent = Intent(
        activity,
        MortgageCalculatorActivity::class.java
    )
    intent.putExtra(CalculatorPrice, price)
    intent.putExtra(CalculatorSquare, square)
    ActivityUtils.startActivity(intent)
}
