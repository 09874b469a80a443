/*
 * Makes a TextView in onCreate, then a main-dispatcher coroutine loads and reformats a string on
 * the IO dispatcher and sets the result back on the main thread.
 */
package com.quatalio.agentport

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PracticeActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = TextView(this)
        // GlobalScope 是全局作用域，即生命周期将伴随整个应用程序
        GlobalScope.launch(Dispatchers.Main) {
            val data = getData()
            val processedData = processData(data)
            v.text = processedData
        }
    }

    private suspend fun getData(): String = withContext(Dispatchers.IO) {
        "hen_coder"
    }

    private suspend fun processData(data: String): String = withContext(Dispatchers.IO) {
        // Splits on "_", capitalizes each part and joins them with reduce: "hen_coder" gives "Hen"
        // + "Coder" = "HenCoder".
        data.split("_").map { it.capitalize() }.reduce { total, item -> total + item }
    }
}
