/*
 * Full-screen image viewer: loads extra url through GlideUtils, shows the confirm button only when
 * extra name equals 设为封面照, and returns pos with RESULT_OK when it is tapped.
 */
package io.dcloud.uniplugin.field.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.dcloud.uniplugin.GlideUtils
import uni.dcloud.io.uniplugin_module.databinding.ActivityPictureBigBinding

/**
 * 全屏查看一张图片（extra "url"）。extra "name" 为“设为封面照”时显示确认按钮，把 "pos" 原样返回。
 */
class PictureBigActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPictureBigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPictureBigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("url")
        val name = intent.getStringExtra("name")
        val pos = intent.getIntExtra("pos", 0)
        GlideUtils.showNormalImage(url, binding.imageView)
        binding.textCommit.visibility = if ("设为封面照" == name) View.VISIBLE else View.GONE
        binding.textCommit.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("pos", pos))
            finish()
        }
        // Tapping the image closes without setResult, so the caller gets RESULT_CANCELED and no
        // pos; pos itself defaults to 0 when absent.
        binding.imageView.setOnClickListener { finish() }
    }
}
