/*
 * Confirms that face data was added. Its single button is debounced. On tap it starts the next
 * step through startFaceAuthenticationActivity and then closes this screen, so going back does not
 * return here.
 */
package io.dcloud.uniplugin.face

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ClickUtils
import uni.dcloud.io.uniplugin_module.databinding.ActivityAddFaceSuccessBinding
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class AddFaceSuccessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddFaceSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFaceSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    private fun initVariables() {
        // The single debounce stops rapid repeated taps from starting the next screen more than
        // once.
        ClickUtils.applySingleDebouncing(binding.btnSubmit) {
            startFaceAuthenticationActivity()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

fun startAddFaceSuccessActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceSuccessActivity::class.java)
    ActivityUtils.startActivity(intent)
}
