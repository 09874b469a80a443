/*
 * Limits an EditText to a money amount. beforeTextChanged saves the prior text. afterTextChanged
 * then strips the dot when digits is zero or less, drops a leading zero, cuts the fraction to
 * digits places, restores the saved text when the integer part exceeds num, and turns a leading
 * dot into "0.". setNum and setDigits change the limits and return the watcher for chaining.
 */
package io.dcloud.uniplugin.fkcamera.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.LogUtils
import io.dcloud.uniplugin.toMInt

open class MoneyTextWatcher(var editText: EditText?) :
    TextWatcher {
    private var digits = 2
    private var num = 6
    /**
     * Text before the current edit, restored when the integer part grows too long.
     */
    private var beforeText = ""

    /**
     * 限制整数部分位数
     */
    fun setNum(d: Int): MoneyTextWatcher {
        num = d
        return this
    }

    /**
     * 限制保留小数位数
     */
    fun setDigits(d: Int): MoneyTextWatcher {
        digits = d
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
        LogUtils.d("==$beforeText")
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        LogUtils.d("==onTextChanged")
    }

    override fun afterTextChanged(s: Editable?) {
        // Each setText below fires this watcher again, so a rewritten value is checked once more
        // by a nested call.
        var temp: CharSequence = editText?.text.toString()
        if (digits <= 0) {
            if (temp.contains(".")) {
                temp = temp.toString().replace(".", "")
                editText?.setText(temp)
                editText?.setSelection(temp.length)
            }
        }
        val content = s.toString().trim { it <= ' ' }
        // Drops a leading zero unless a dot follows: "05" becomes "5", while "0.5" stays.
        if (content.length > 1 && content.startsWith("0")) {
            val num = content.substring(1, 2)
            if (num != ".") {
                editText?.editableText?.replace(0, 1, "")
            }
        }
        if (temp.toString().contains(".")) {
            // Counts characters after the dot: with digits 2, "12.345" gives 6-1-2=3, so it is cut
            // at index 2+2+1 to "12.34".
            if (temp.length - 1 - temp.toString().indexOf(".") > digits) {
                temp = temp.toString()
                    .subSequence(0, temp.toString().indexOf(".") + digits + 1)
                editText?.setText(temp)
                editText?.setSelection(temp.length)
            }
            // The dot index equals the integer length: with num 6, "1234567.1" has the dot at 7
            // and is reverted.
            if (temp.toString().indexOf(".") > num) {
                editText?.setText(beforeText)
                editText?.setSelection(editText?.text?.length.toMInt())
                return
            }
        } else {
            if (temp.length > num) {
                editText?.setText(beforeText)
                editText?.setSelection(editText?.text?.length.toMInt())
                return
            }
        }
        if (temp.toString().startsWith(".")) {
            temp = "0$temp"
            editText?.setText(temp)
            editText?.setSelection(editText?.text.toString().length)
        }
    }
}
