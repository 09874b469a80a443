/*
 * Collects a report against one property: a report type from two radio buttons filled by a server
 * options request, a reason typed in a text box, and up to ten gallery images. Picked images are
 * appended to listImage, which the three-column grid adapter displays. The reason watcher and the
 * image add and remove paths switch the right-hand submit text between the main colour and the
 * disabled text colour. Submitting uploads each image on a background thread, using its list index
 * as the upload id, and once every upload has succeeded it fills in the file list and posts the
 * report. The launcher function at the end supplies the property code the activity reads when it
 * starts.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.bean.HouseToDataAppealBean
import com.quatalio.agentport.message.adapter.SurveyPhotoAdapter
import com.quatalio.agentport.message.bean.ImageBean
import com.quatalio.agentport.message.bean.SurveyImageModel
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.AddPropertyReport
import com.quatalio.agentport.network.sproperty.resultbean.PropertyReportOption
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.house_report_activity.*
import kotlin.jvm.internal.Ref

class HouseReportActivity:BaseAndActivity() {
    private var surveyPhotoAdapter: com.quatalio.agentport.message.adapter.SurveyPhotoAdapter? = null
    /**
     * Shared by the adapter, the picker result and the upload callbacks. Upload ids are indices
     * into this list, so it must not change while an upload is running.
     */
    var listImage: MutableList<ImageBean> = ArrayList()
    /**
     * Mirrors the edit text and is copied into Remark at submit time.
     */
    private var reason: String = ""
    /**
     * Request body built in stages: PropertyCode on start, ReportType from the options request or
     * the radio group, then Remark and FileModel on submit.
     */
    var addPropertyReport: AddPropertyReport = AddPropertyReport()
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("房源举报")
        setRightTextGone(true)
        setRightText("提交")
        setRightTextColor(R.color.textColor,false)
        setReportType()
        // Falls back to 0 when the launcher did not pass the extra.
        addPropertyReport.PropertyCode=intent.getIntExtra("propertyCode",0)
        // The callback's first argument selects the action (0 add, 1 delete, 2 preview) and the
        // second is the tapped item's position.
        surveyPhotoAdapter = com.quatalio.agentport.message.adapter.SurveyPhotoAdapter(this){
            position, pos -> when(position){
               0->  run {
                   PictureSelector.create(mContext as Activity?)
                       .openGallery(1) // 1: images
                       .compress(true)
                       .minimumCompressSize(3 * 1024)
                       .maxSelectNum(10 - surveyPhotoAdapter?.list?.size!!)
                       .forResult(188)

               }
            1-> run {
                // Removing the last image turns the submit text back to the disabled colour.
                listImage.removeAt(pos)
                surveyPhotoAdapter?.notifyDataSetChanged()
                if (listImage.size <= 0) {
                    setRightTextColor(R.color.textColor, false)
                }
            }

            2->  run {
                // Collects every image path so the previewer opens on the tapped position.
                val mlistPath: MutableList<String> = ArrayList()
                run {
                    var i = 0
                    val len = listImage.size
                    while (i < len) run {
                        mlistPath.add(listImage[i].path)
                        i++
                    }
                }
                newPicListInstance(this, mlistPath, pos)

            }

            }
        }
        surveyPhotoAdapter?.setList(listImage)
        surveyPhotoAdapter?.setMax(10)
        recyclerViewImage.setHasFixedSize(false)
        recyclerViewImage.layoutManager = GridLayoutManager(this, 3)
        recyclerViewImage.adapter = surveyPhotoAdapter
        recyclerViewImage.isNestedScrollingEnabled = false
        // The radio tags hold the server values set in setReportType. toString().toInt() needs
        // those tags to be numeric.
        choice.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rb_sham-> run {
                    addPropertyReport.ReportType=rb_sham.tag.toString().toInt()
                }
                R.id.rb_flaw-> run {
                    addPropertyReport.ReportType=rb_flaw.tag.toString().toInt()
                }
            }
        }
        editText.hint = "请输入举报原因"
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Text made of one space is cleared, so a lone space never counts as a reason.
                if (editText.text.toString() == " ") {
                    editText.setText("")
                }
                textNowSize.text = editText.text.toString().length.toString()
                // Only shows a toast at 200 characters or more; this code does not cut the text.
                if (editText.text.toString().length >= 200) {
                    ToastUtils.showShort("最多输入200字")
                }
                reason = editText.text.toString()
                // Submit uses the main colour only when both a reason and at least one image
                // exist.
                if (editText.text.toString().length > 0 && listImage.size>0) {
                    setRightTextColor(R.color.mainColor, true)
                } else setRightTextColor(R.color.textColor, false)
            }
        })
    }

    /**
     * Leaves the screen only after the user confirms in the two-button dialog; cancelling keeps
     * what was entered.
     */
    override fun onBackPressed() {  //点击返回的事件回调
        TipTwoButtonDialogFragment(mContext as FragmentActivity)
            .setContent("已填写的内容不会保存")
            .setTitle("确认取消？")
            .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                override fun onClick(dialog: Dialog) {
                    finish()
                    BaseAndUtils.executeBackwardAnim(mContext as Activity)
                }
            }).show()
    }

    override fun getLayoutId(): Int {
      return R.layout.house_report_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code passed to forResult in the add action.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.size > 0) {
                var i = 0
                val len = selectList.size
                while (i < len) {
                    val imageBean = ImageBean()
                    imageBean.path = selectList[i].path
                    imageBean.setIsAddShuiYin("0")
                    val info = SurveyImageModel.ImgListBean()
                    imageBean.imgListBean = info
                    // Image name is the file name without directory or last extension. For
                    // example, "/dcim/a.b.jpg" becomes "a.b".
                    imageBean.setImageName(
                        imageBean.path.substringAfterLast("/").substringBeforeLast(".")
                    )
                    LogUtils.d("==" + imageBean.imageName)
                    listImage.add(imageBean)
                    i++
                }
            }
            // This check looks at the reason only, because images were just added.
            if (reason.length > 0) {
                setRightTextColor(R.color.mainColor, true)
            }
            surveyPhotoAdapter?.setList(listImage)
            surveyPhotoAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Reads entries 0 and 1 of the returned report types into the two buttons. The group stays
     * hidden until this succeeds, and the first value becomes the default ReportType, so a report
     * has a type even if the user never taps a button.
     */
    fun setReportType(){
        HttpSProperty.postPropertyReportOption(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, PropertyReportOption::class.java)
                rb_sham.text = bean?.data!!.reportType[0].text
                rb_sham.tag = bean?.data!!.reportType[0].value
                rb_flaw.text = bean?.data!!.reportType[1].text
                rb_flaw.tag = bean?.data!!.reportType[1].value
                choice.visibility= View.VISIBLE
                addPropertyReport.ReportType=bean?.data!!.reportType[0].value
            }

        })
    }

    /**
     * Submit action: shows a non-cancellable progress tip, then starts the uploads.
     */
    override fun RightAction() {
       val dialog= AndTipDialogUtils.showTipDialog(this, "上传中", 1, false)
        addPropertyReport.Remark=reason
        // Uploads are started off the main thread; completion is tracked only through the
        // callbacks below.
        Thread {
            val listFile:MutableList<HouseToDataAppealBean.FileInfoBean> = ArrayList()
            // i counts finished uploads, whether they failed or succeeded, and j counts successes.
            // Ref.IntRef lets the anonymous callbacks change them.
            val i = Ref.IntRef()
            val j = Ref.IntRef()
            var i1 = 0
            // len is fixed before the loop, so images added later are not uploaded in this round.
            val len = listImage.size
            while (i1 < len) {
            // The break means this inner loop runs once for each image.
            while (true) {
                // The index is sent as the message id so each callback can find its list entry
                // with msgid.toInt().
                BaseAppRepository.getInstance().UpdateOSS(
                    listImage[i1].getPath(), 2, i1.toString(), object :
                        OSSUpdateCallback {
                        override fun UpdateFailed(msgid: String) {
                            // Failed entries are marked with status 3; successful ones get 2
                            // below.
                            listImage[msgid.toInt()].upload = 3
                            ++i.element
                            // Closes the progress tip once every callback has come back. For
                            // example, with 3 images where one fails, i reaches 3 and the tip
                            // closes, but j stops at 2, so no report is posted.
                            if (i.element == listImage.size) {
                                dialog.dismiss()
                            }
                        }

                        override fun UpdateSucess(
                            path: String,
                            msgid: String
                        ) {
                              listImage[msgid.toInt()].upload = 2
                                    listImage[msgid.toInt()].imageUrl = path
                            listFile.add(HouseToDataAppealBean.FileInfoBean("图片-"+msgid+ AndFileUtils.getLastName(FileUtils.getFileName(listImage[toIntNumNull(msgid)].path)),path))
                            ++i.element
                            ++j.element
                            if (i.element == listImage.size) {
                                dialog.dismiss()
                            }
                            // j equals the list size only when every upload succeeded. FileModel
                            // is then built in list order, not in the order uploads finished.
                            if (j.element == listImage.size) {
                                //上传属性到服务器
                                val mlistFileModel  = java.util.ArrayList<AddPropertyReport.FileModelItem>()
                                run {
                                    var i = 0
                                    val len = listImage.size
                                    while (i < len) {

                                        mlistFileModel.add(AddPropertyReport.FileModelItem(listImage[i].getImageName(),listImage[i].getImageUrl()) )

                                        i++
                                    }
                                }
                                addPropertyReport.FileModel=mlistFileModel
                                httpAddPropertyReport(addPropertyReport)
                            }
                        }
                    })
                break
            }
            ++i1
        }
        }.start()
    }

    /**
     * Posts the report with a progress dialog. On success it returns RESULT_OK, shows the server
     * message and closes. On any other result it shows the message and stays open so the user can
     * try again.
     */
    fun httpAddPropertyReport(addPropertyReport: AddPropertyReport):Unit{
        HttpSProperty.postAddPropertyReport(object : BaseProgressCallBack<String>(
            BaseIProgressDialog(
                this@HouseReportActivity
            )
        ) {
            override fun onSuccessTwo(result: String) {
                setResult(Activity.RESULT_OK)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                finish()
            }

            override fun onSuccessNotTwo(result: String) {
               ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
            }
        },addPropertyReport)
    }
}

/**
 * Opens the report screen for one property; the caller gets RESULT_OK under requestCode after a
 * successful submit.
 */
fun JumpToHouseReportActivity(baseActivity: Activity, propertyCode:Int, requestCode:Int){
        val intent = Intent(baseActivity,HouseReportActivity::class.java)
        intent.putExtra("propertyCode",propertyCode)
        BaseAndUtils.startActivityForResult(baseActivity,intent,requestCode)
}
