/*
 * Keeps an EditText in a money format. beforeTextChanged saves the old text, and afterTextChanged
 * trims extra decimals, drops a leading zero, adds one before a leading point and restores the
 * saved text when the integer part grows past num. Set the limits with the chained setters.
 */
package com.quatalio.agentport.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.LogUtils

open class MoneyTextWatcher(var editText: EditText) : TextWatcher {

    private var digits = 2

    private var num = 6

    fun setNum(num: Int): MoneyTextWatcher {
        this.num = num
        return this
    }

    fun setDigits(digits: Int): MoneyTextWatcher {
        this.digits = digits
        return this
    }

    private var beforeText: String = ""

    override fun afterTextChanged(s: Editable?) {

        var temp: CharSequence = editText.text;
        //判断小数点位数，小数点后为0位时删除小数点
        if (digits <= 0 && temp.contains(".")) { //不允许有小数点
            temp = temp.toString().replace(".", "")
            // Each setText in this method runs this watcher again, and the nested
            // beforeTextChanged overwrites beforeText.
            editText.setText(temp)
            editText.setSelection(temp.length)
        }
        //判断小数点前面开头输入第一个为0的时候，第二个输入不是点，则把第一个0删除
        val string = s.toString()
        val str = string.trim().toString()
        // Example: "05" becomes "5", while "0.5" is kept.
        if (str.length > 1 && str.startsWith("0")) {
            val where = str.substring(1, 2)
            if (where != ".") {
                editText.editableText?.replace(0, 1, "");
            }
        }
        //小数点后超过digits位后，不能输入
        if (temp.toString().contains(".")) {
            // Example with digits at 2: "1.234" gives 5-1-1 = 3, which is more than 2, so the text
            // is cut at index 1+2+1 = 4, giving "1.23".
            if (temp.toString().length - 1 - temp.toString().indexOf(".") > digits) {
                temp = temp.toString().subSequence(0,
                        temp.toString().indexOf(".") + digits + 1)
                editText.setText(temp)
                editText.setSelection(temp.length)
            }
            //小数点前长度超过num位后，不能输入
            if (temp.toString().indexOf(".") > num) {
                // Example with num at 6: "1234567.1" has its point at index 7, which is more than
                // 6, so the text saved before the change is restored.
                editText.setText(beforeText);
                editText.setSelection(editText.text.length);
                return;
            }
            //没有小数点的时候，且超过num的时候，判断长度
        } else {
            if (temp.length > num) {
                editText.setText(beforeText)
                editText.setSelection(editText.text.length)
                return;
            }
        }
        //以小数点开头时前面补0
        if (temp.toString().startsWith(".")) {
            // Example: ".5" becomes "0.5".
            temp = "0".plus(temp)
            editText.setText(temp)
            editText.setSelection(editText.text.toString().length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Saved on every change so that afterTextChanged can roll back to it.
        beforeText = s.toString()
        LogUtils.d("==$beforeText")
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        LogUtils.d("==onTextChanged")
    }

}
