/*
 * Shows an intro screen whose start button opens the face-enrollment screen and then closes
 * itself, so leaving enrollment does not come back here. onCreate inflates the binding before
 * initVariables reads it. startFaceRecognitionActivity launches the screen from whatever activity
 * is on top.
 */
package io.dcloud.uniplugin.face

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClickUtils
import uni.dcloud.io.uniplugin_module.databinding.ActivityFaceRecognitionBinding
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class FaceRecognitionActivity : FragmentActivity() {

    private lateinit var binding: ActivityFaceRecognitionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceRecognitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    private fun initVariables() {
        // Single debouncing drops rapid repeat taps, so one tap starts one enrollment screen.
        ClickUtils.applySingleDebouncing(binding.btnStartInput) {
            startAddFaceActivity()
            finish()
        }
    }

}

fun startFaceRecognitionActivity() {
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            FaceRecognitionActivity::class.java
        )
    )
}
