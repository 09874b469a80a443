/*
 * Shows an image screen built from view binding: onCreate reads the pic_id and event_params extras
 * from the launching intent and passes pic_id to setImage. The save button sets isChange to true
 * and finishes the activity.
 */
package io.dcloud.uniplugin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityImgMskBinding

class ImageMskActivity:AppCompatActivity() {
    private lateinit var binding: ActivityImgMskBinding
    var isChange:Boolean=false
    var pic_id:String=""
    var event_params:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityImgMskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Calling toString on a missing extra gives the text "null" rather than a Kotlin null, so
        // these fields always hold a non-null string.
        pic_id=intent.getStringExtra("pic_id").toString()
        event_params=intent.getStringExtra("event_params").toString()

        setImage(pic_id)
        binding.btnSave.setOnClickListener {
            isChange=true
            finish()

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    fun setImage(id:String){
        Toast.makeText(this,"图片加载失败，请重试", Toast.LENGTH_SHORT).show()
    }
    private fun getBitmap(): Bitmap {
        val options=BitmapFactory.Options()
        options.inSampleSize=1
        val bitmap=BitmapFactory.decodeResource(this.resources, R.drawable.defaltimg,options)
        return bitmap
    }
}
