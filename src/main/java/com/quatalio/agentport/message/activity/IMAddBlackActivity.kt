package com.quatalio.agentport.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.fkcamera.activity.PictureBigActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.message.adapter.SurveyPhotoAdapter
import com.quatalio.agentport.message.bean.ImageBean
import com.quatalio.agentport.message.bean.SurveyImageModel
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Screen for filing a report: it shows the signed-in employee's department and name, today's date,
 * a report category picked from a bottom dialog, up to 20 photos in a three-column grid and a memo
 * with a length counter. On submit it checks the inputs, uploads every photo through
 * BaseAppRepository.UpdateOSS, joins the returned URLs with commas and passes them with the memo
 * to HttpAddBlackList.
 */
class IMAddBlackActivity : BaseAndActivity() {
    private lateinit var layoutBaseTitleTop: RelativeLayout
    private lateinit var relativeLayoutBack: RelativeLayout
    private lateinit var imageBack: ImageView
    private lateinit var layoutClose: RelativeLayout
    private lateinit var textBar: TextView
    private lateinit var textTopRight: TextView
    private lateinit var relativeLayoutRight: RelativeLayout
    private lateinit var imageRight: ImageView
    private lateinit var textPerson: TextView
    private lateinit var textPersonName: TextView
    private lateinit var line1: View
    private lateinit var textTime: TextView
    private lateinit var textTimeName: TextView
    private lateinit var line2: View
    private lateinit var textType: TextView
    private lateinit var textTypeName: TextView
    private lateinit var layoutType: LinearLayout
    private lateinit var line3: View
    private lateinit var textImage: TextView
    private lateinit var textImageTips: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var line4: View
    private lateinit var textMemo: TextView
    private lateinit var editMemo: EditText
    private lateinit var textMemoTips: TextView
    private lateinit var qmuiButton: QMUIRoundButton
    /**
     * Filled in initData from the launching intent's extra of the same name.
     */
    private var JJWUid = ""
    /**
     * Stays empty until an option is chosen in the category dialog, and the submit button refuses
     * to go on while it is empty.
     */
    private var Category = ""
    /**
     * Holds one unselected BaseOptionBean per label in array, in the same order, and is handed to
     * baseAdapter for the category dialog.
     */
    private val list = ArrayList<BaseOptionBean>()
    private val array = arrayOf("竞争对手", "广告推销", "恶意骚扰", "员工黑名单", "其他")
    private var position = -1
    /**
     * Shared with surveyPhotoAdapter through setList, so the positions the adapter reports index
     * straight into this list. Its contents are what gets uploaded on submit.
     */
    private val listImage = ArrayList<ImageBean>()
    private var surveyPhotoAdapter: SurveyPhotoAdapter? = null

    /**
     * Holds only the most recent picker batch, because each picker result clears it first.
     */
    private val listSelect = ArrayList<LocalMedia>()

    private val baseAdapter = BaseAreaAdapter()

    /**
     * initView has to run first, because initData and initListener read the lateinit views it
     * assigns.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        initView()
        initData()
        initListener()
    }

    fun initView() {
        layoutBaseTitleTop = findViewById(R.id.layoutBaseTitleTop)
        relativeLayoutBack = findViewById(R.id.relativeLayoutBack)
        imageBack = findViewById(R.id.imageBack)
        layoutClose = findViewById(R.id.layoutClose)
        textBar = findViewById(R.id.textBar)
        textTopRight = findViewById(R.id.textTopRight)
        relativeLayoutRight = findViewById(R.id.relativeLayoutRight)
        imageRight = findViewById(R.id.imageRight)
        textPerson = findViewById(R.id.textPerson)
        textPersonName = findViewById(R.id.textPersonName)
        line1 = findViewById(R.id.line1)
        textTime = findViewById(R.id.textTime)
        textTimeName = findViewById(R.id.textTimeName)
        line2 = findViewById(R.id.line2)
        textType = findViewById(R.id.textType)
        layoutType = findViewById(R.id.layoutType)
        textTypeName = findViewById(R.id.textTypeName)
        line3 = findViewById(R.id.line3)
        textImage = findViewById(R.id.textImage)
        textImageTips = findViewById(R.id.textImageTips)
        recyclerView = findViewById(R.id.recyclerView)
        line4 = findViewById(R.id.line4)
        textMemo = findViewById(R.id.textMemo)
        editMemo = findViewById(R.id.editMemo)
        textMemoTips = findViewById(R.id.textMemoTips)
        qmuiButton = findViewById(R.id.qmuiButton)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_im_addblack
    }

    fun initData() {
        textBar.setText("IM举报")
        textPersonName.setText(
            AndCommonUtils.getEmpInfoBean().departName + "-" + AndCommonUtils.getEmpInfoBean().name
        )
        textTimeName.setText(
            TimeUtils.date2String(Date(), SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()))
        )
        JJWUid = intent.getStringExtra("JJWUid").toStr()
        for (str in array) {
            val bean = BaseOptionBean(ArrayList(), str, "", false)
            list.add(bean)
        }
        baseAdapter.setNewData(list)
        // The adapter reports an action code and an item position: 0 opens the picker, 1 removes
        // an image and 2 opens a full-size preview.
        surveyPhotoAdapter = SurveyPhotoAdapter(this) { i, position ->
            when (i) {
                0 -> { //添加
                    val selectorModel: PictureSelectionModel =
                        PictureSelector.create(mContext as Activity)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .minimumCompressSize(3072)

                    // Caps the picker at the room left under 20, so with 7 images already listed
                    // at most 13 more can be chosen. The list is set at setList below before any
                    // tap can happen. Request code 909 is the one onActivityResult checks.
                    selectorModel.maxSelectNum(20 - surveyPhotoAdapter?.list?.size!!)
                        .forResult(909)
                }
                1 -> {
                    // Removing from listImage also changes the adapter's data because both share
                    // the list, so a notify is enough to refresh the grid.
                    listImage.removeAt(position)
                    surveyPhotoAdapter?.notifyDataSetChanged()
                }

                2 -> {
                    val intent = Intent(this, PictureBigActivity::class.java)
                    // Sends the local path of the tapped image to the preview screen as its "url"
                    // extra.
                    intent.putExtra("url", listImage[position].path)
                    this.JumpActivity(intent)
                }
            }
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        surveyPhotoAdapter?.setList(listImage)
        // Matches the 20-image cap applied when the picker opens.
        surveyPhotoAdapter?.setMax(20)
        recyclerView.adapter = surveyPhotoAdapter
        recyclerView.isNestedScrollingEnabled = false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code leaves listImage unchanged.
        if (resultCode == RESULT_OK) {
            //多图选择返回
            if (requestCode == 909) {
                val result = PictureSelector.obtainMultipleResult(data)
                listSelect.clear()
                listSelect.addAll(result)

                if (result.size > 0) {
                    for (bean in result) {
                        // Each picked file is appended after the existing images with an empty
                        // ImgListBean. Its upload field is set later, to 2 on success or 3 on
                        // failure.
                        val imageBean = ImageBean()
                        imageBean.path = bean.path
                        imageBean.isAddShuiYin = "0"
                        imageBean.imgListBean = SurveyImageModel.ImgListBean()
                        listImage.add(imageBean)
                    }
                }
                surveyPhotoAdapter?.setList(listImage)
                surveyPhotoAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun initListener() {
        layoutType.setOnClickListener {
            // The chosen option's text is both stored in Category, which submit checks, and shown
            // in the type row.
            DialogUtils.showBottomDailog(this, "举报类型", baseAdapter) {
                Category = it.text
                textTypeName.setText(it.text)
            }
        }

        editMemo.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Counts the raw text, spaces included, so 37 typed characters show "37/200".
                textMemoTips.setText(s.toString().length.toString() + "/200")
            }
        })

        qmuiButton.setOnClickListener {
            // Checks run in order (category, then images, then memo), and the first failure shows
            // a toast and returns before any upload or dialog starts.
            if (Category.length == 0) {
                ToastUtils.showShort("请选择举报类型")
                return@setOnClickListener
            }

            if (listImage.size == 0) {
                ToastUtils.showShort("请上传图片证据")
                return@setOnClickListener
            }
            if (editMemo.text.toString().trim().length == 0) {
                ToastUtils.showShort("请输入举报原因")
                return@setOnClickListener
            }
            // The memo is read once here, so edits made while uploads run do not reach the
            // request.
            val strMemo: String = editMemo.getText().toString().trim()
            var imgStr: String = ""
            // The blocking dialog stays up until every upload has reported back.
            val qmuiTipDialog = AndTipDialogUtils.showTipDialog(this, "上传中", 1, false)
            // count tallies every finished upload, successful or not, and countSuc tallies only
            // successes. Both are compared against listImage.size to find the last callback.
            var count = 0
            var countSuc = 0
            for (i in 0 until listImage.size) {
                // Each callback keeps its own index so it can update the right ImageBean whenever
                // it finishes.
                val index = i
                BaseAppRepository.getInstance().UpdateOSS(
                    listImage[index].path,
                    9,
                    "",
                    object : OSSUpdateCallback {
                        override fun UpdateSucess(newPath: String, msgid: String?) {
                            listImage[index].upload = 2
                            listImage[index].imageUrl = newPath
                            // URLs are appended in the order uploads complete, each followed by a
                            // comma, so the joined string need not follow list order.
                            imgStr += newPath + ","
                            count++
                            countSuc++
                            if (count == listImage.size) {
                                qmuiTipDialog!!.dismiss()
                                if (countSuc < listImage.size) {
                                    ToastUtils.showShort("图片上传失败，请重试")
                                }
                            }
                            // The request is made only when every upload has succeeded. For
                            // example, "u1,u2," is trimmed to "u1,u2" before HttpAddBlackList is
                            // called. If one upload fails, countSuc never reaches the size and
                            // nothing is submitted.
                            if (countSuc == listImage.size) {
                                if (imgStr.length > 0) {
                                    imgStr = imgStr.substring(0, imgStr.length - 1)
                                }
                                HttpAddBlackList(strMemo, imgStr)
                            }
                        }

                        override fun UpdateFailed(msgid: String?) {
                            // A failed image is marked with upload 3. If it is the last callback,
                            // the dialog closes and the retry toast is shown, and no request is
                            // made.
                            listImage[index].upload = 3
                            count++
                            if (count == listImage.size) {
                                qmuiTipDialog!!.dismiss()
                                ToastUtils.showShort("图片上传失败，请重试")
                            }
                        }
                    })
            }

        }
    }

    fun HttpAddBlackList(memo: String, Url: String) {
    }
}
