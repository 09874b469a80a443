/*
 * Runs a picture-only camera screen where the user first picks a shooting category from a
 * horizontal list. Each shot is saved to a file, tagged through ModifyExif and appended to taken.
 * The category list and the save path share the types list: the adapter keeps one entry flagged,
 * and currentType reads it when each picture is saved.
 */
package io.dcloud.uniplugin.fkcamera.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.empInfoBean
import io.dcloud.uniplugin.fkcamera.bean.CameraTypeBean
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo
import io.dcloud.uniplugin.fkcamera.utils.BaseUtils
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityCameraFkBinding
import uni.dcloud.io.uniplugin_module.databinding.ItemCameratypeLayoutBinding
import java.io.File
import java.io.Serializable

/**
 * Intent extra key for the maximum number of shots, read into selectNum.
 */
const val SelectNum = "SelectNum"

/**
 * 房勘相机：选好分类后拍照，照片存入相册目录并在 EXIF 中写入分类、拍摄地点和拍摄人。
 * isSelect 为 true 时按“完成”返回本次拍的照片（"selectPic" 列表与 "selectImage" JSON），
 * SelectNum 大于 0 时最多拍这么多张；否则照片留在相册（PicActivity）中。
 */
class CameraActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCameraFkBinding
    /**
     * Holds every photo saved in this session, in capture order; its size enforces the shot limit,
     * and the list is what done() returns.
     */
    private val taken = ArrayList<PicExifInfo>()
    private var isSelect = false
    /**
     * Zero or a negative value means there is no limit on the number of shots.
     */
    private var selectNum = 0
    private var flashOn = false

    /** 拍摄分类，写入照片 EXIF 的型号字段，房勘编辑页据此归类 */
    private val types = arrayListOf(
        CameraTypeBean("室", true, 0), CameraTypeBean("厅", false, 1), CameraTypeBean("卫", false, 4),
        CameraTypeBean("阳台", false, 5), CameraTypeBean("户型图", false, 10), CameraTypeBean("其它", false, 100)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraFkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isSelect = intent.getBooleanExtra("isSelect", false)
        selectNum = intent.getIntExtra(SelectNum, 0)

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.mode = Mode.PICTURE
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val file = File(BaseUtils.getHousePicPath())
                // Saving runs asynchronously; a null file means the write failed, and then nothing
                // is tagged or recorded.
                result.toFile(file) { saved -> if (saved != null) onPictureSaved(saved) }
            }
        })
        binding.ivTakepic.setOnClickListener {
            // Blocks a new capture once the limit is reached; for example, with selectNum 3 and
            // three photos in taken, the tap only shows a toast.
            if (selectNum > 0 && taken.size >= selectNum) {
                ToastUtils.showShort("最多拍摄${selectNum}张")
                return@setOnClickListener
            }
            binding.cameraView.takePicture()
        }
        binding.layoutLight.setOnClickListener {
            flashOn = !flashOn
            binding.cameraView.flash = if (flashOn) Flash.TORCH else Flash.OFF
            binding.cameraLight.isSelected = flashOn
        }
        binding.seekbarOne.max = 100
        binding.seekbarOne.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps seek progress 0..100 onto the camera's 0..1 zoom range, so progress 25
                // gives a zoom of 0.25.
                binding.cameraView.zoom = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
        })
        binding.viewBack.setOnClickListener { finish() }
        binding.ivCamera.setOnClickListener {
            startActivity(Intent(this, PicActivity::class.java).putExtra("isCamera", true))
        }
        binding.textDone.setOnClickListener { done() }
        binding.textDone.visibility = if (isSelect) View.VISIBLE else View.GONE
        binding.boostLineText.text = "保持手机水平拍摄"
        // The location badge appears only when a non-blank address is stored under
        // VideoAddressAction, which is the same value written into each photo.
        binding.cameraLocation.visibility =
            if (SPUtils.getInstance().getString("VideoAddressAction").isBlank()) View.GONE else View.VISIBLE

        binding.rlCameratype.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rlCameratype.adapter = typeAdapter
    }

    /**
     * Falls back to the first category if no entry is flagged, so every shot still gets a type id.
     */
    private fun currentType(): CameraTypeBean = types.firstOrNull { it.selecte } ?: types[0]

    private fun onPictureSaved(file: File) {
        ModifyExif.setExif(
            file.absolutePath, this, currentType().typeId.toString(),
            SPUtils.getInstance().getString("VideoAddressAction"), empInfoBean.name
        )
        // Added only after setExif has run on the file, so the returned list never holds an
        // untagged path.
        taken.add(PicExifInfo(file.absolutePath, true))
        GlideUtils.showNormalImage(file.absolutePath, binding.imageOr)
        // In select mode with a limit, the shot that reaches the limit closes the screen at once;
        // with no limit, the user must press done.
        if (isSelect && selectNum > 0 && taken.size >= selectNum) done()
    }

    private fun done() {
        // Outside select mode, no result is set and done only closes the screen.
        if (!isSelect) {
            finish()
            return
        }
        if (taken.isEmpty()) {
            ToastUtils.showShort("请先拍摄照片")
            return
        }
        val intent = Intent()
        // Returns the same session in two forms: the PicExifInfo list as a Serializable, and a
        // JSON array built from each entry's t field.
        intent.putExtra("selectPic", taken as Serializable)
        intent.putExtra("selectImage", GsonUtils.toJson(taken.map { it.t }))
        setResult(RESULT_OK, intent)
        finish()
    }

    private val typeAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemCameratypeLayoutBinding.inflate(layoutInflater, parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = types[position]
            val name = ItemCameratypeLayoutBinding.bind(holder.itemView).tvCameratypeName
            name.text = bean.typeName
            name.setTextColor(ContextCompat.getColor(this@CameraActivity, if (bean.selecte) R.color.mainColor else R.color.white))
            holder.itemView.setOnClickListener {
                types.forEach { it.selecte = false }
                // Uses the holder's current adapter position rather than the bound one, then
                // rebinds all rows so only the tapped category shows in mainColor.
                types[holder.adapterPosition].selecte = true
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = types.size
    }
}
