package io.dcloud.uniplugin.face

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ClickUtils

import uni.dcloud.io.uniplugin_module.databinding.ActivityAddFaceSuccessBinding

class AddFaceSuccessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddFaceSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFaceSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    private fun initVariables() {
        // Debouncing drops rapid repeat taps, so face authentication opens once. This screen then
        // closes.
        ClickUtils.applySingleDebouncing(binding.btnSubmit) {
            startFaceAuthenticationActivity()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
