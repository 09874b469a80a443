@file:JvmName("MortgageCalculatorActivityKt")

package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Intent extra keys. Price and square travel as unparsed strings.
 */
const val CalculatorPrice = "CalculatorPrice"
const val CalculatorSquare = "CalculatorSquare"


fun newMortgageCalculatorInstance(
    activity: Activity,
    price: String,
    square: String
) {
    val intent = Intent(activity, MortgageCalculatorActivity::class.java)
    intent.putExtra(CalculatorPrice, price)
    intent.putExtra(CalculatorSquare, square)

    BaseAndUtils.JumpActivity(activity, intent)
}
