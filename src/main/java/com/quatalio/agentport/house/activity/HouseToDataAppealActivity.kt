/*
 * A form screen for appealing a property's conversion to data (转资料申诉). It shows the property
 * passed in by the launcher, collects a written reason and up to ten photos, uploads each photo,
 * and submits the appeal as a JSON payload. The photo list listImage is shared by the grid
 * adapter, the album result handler, the preview action and the upload loop. Submission runs in
 * two steps: the first request returns a next step, which opens the department/employee picker.
 * The picker's result then fills in the auditor and sends the same bean again.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.GlideEngine
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.HouseToDataAppealBean
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.message.adapter.SurveyPhotoAdapter
import com.quatalio.agentport.message.bean.ImageBean
import com.quatalio.agentport.message.bean.SurveyImageModel
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_house_todata_appeal.*
import java.util.Date
import com.quatalio.baselibrary.utils.BaseAndUtils

//转资料申诉

class HouseToDataAppealActivity : BaseAndActivity() {

    /**
     * The property chosen by the caller, read from the "HouseDetailJumpBean" extra in
     * initVariables; it must be set before any submit builds the payload.
     */
    private lateinit var houseBean: PropertyDetailResultBean.Data
    /**
     * Assigned only inside httpApplyTransformDataAppeal, so the picker result branch in
     * onActivityResult relies on a first submission having already happened.
     */
    private lateinit var houseToDataBean: HouseToDataAppealBean

    private var surveyPhotoAdapter: SurveyPhotoAdapter? = null
    /**
     * The adapter is given this same list object, so removals and additions here show up in the
     * grid after notifyDataSetChanged.
     */
    val listImage : MutableList<ImageBean> = ArrayList()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("转资料申诉")
        setLeftImageGone(false)
        setLeftTextGone(true)

        // The adapter reports an action type with the item position: 0 opens the album, 1 deletes
        // the photo and 2 previews all photos from that position.
        surveyPhotoAdapter = SurveyPhotoAdapter(this) { type, position ->
            when (type) {
                // Asks only for the remaining slots out of ten; for example, with 3 photos already
                // picked the album allows 7 more, and the result comes back under request code
                // 909.
                0 -> {
                    EasyPhotos.createAlbum(
                        ActivityUtils.getTopActivity(),
                        false, true,
                        GlideEngine.getInstance()
                    )
                        .setCount(10 - (surveyPhotoAdapter?.list?.size).toMInt())
                        .setPuzzleMenu(false)
                        .start(909)
                }
                1 -> {
                    listImage.removeAt(position)
                    surveyPhotoAdapter?.notifyDataSetChanged()
                }
                2 -> {
                    // Collects every local path so the viewer can page through all photos,
                    // starting at the tapped position.
                    val picList = mutableListOf<String>()
                    val picSize = listImage.size
                    if (picSize > 0) {
                        for (j in 0 until picSize) {
                            picList.add(listImage[j].path)
                        }
                    }
                    newPicListInstance(this, picList, position)
                }
            }
        }
        surveyPhotoAdapter?.list = listImage
        surveyPhotoAdapter?.setMax(10)
        recyclerViewImage.setHasFixedSize(false)
        recyclerViewImage.layoutManager = GridLayoutManager(this, 3)
        recyclerViewImage.adapter = surveyPhotoAdapter
        recyclerViewImage.isNestedScrollingEnabled = false

        // The key must match the one written by newHouseToDataAppealInstance below; a missing
        // extra fails the cast.
        houseBean = intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
        textName.text = houseBean.buildingName
        textNo.text = houseBean.propertyNo
        // Shows "Dept A-Emp B" when a department name exists, otherwise just "Emp B"; the same
        // text is later sent as the handler name in the payload.
        textPerson.text = (if(houseBean.whDepartName.isEmpty()) "" else houseBean.whDepartName + "-") + houseBean.whEmpName
        textPersonApply.text = AndCommonUtils.getEmpInfoBean().departName + "-" + AndCommonUtils.getEmpInfoBean().name
        textTimeApply.text = AndTimeUtils.getFormatTime(Date())

        // Keeps the character counter in step with the reason field on every edit.
        editText.addTextChangedListener(object: BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                textNowSize.text = editText.text.toString().length.toString()
            }
        })

        addClickListener(buttonSubmit) {
            val text = editText.text.toString()
            // A reason made only of spaces counts as empty, and the submit is refused with a tip
            // dialog.
            if (StringUtils.isEmpty(text.trim())) {
                AndTipDialogUtils.showTipDialogHandler(this@HouseToDataAppealActivity, "请填写申诉理由", 3, false, 2000L)
            } else {
                // With no photos there is nothing to upload, so the appeal is submitted at once
                // with an empty file list.
                if(listImage.size == 0){
                    httpApplyTransformDataAppeal(arrayListOf())
                }else{
                    val dialog = AndTipDialogUtils.showTipDialog(this@HouseToDataAppealActivity, "上传中", 1, false)
                    // Uploads are started from a background thread, one call per photo; their
                    // callbacks update the counters declared below.
                    Thread {
                        // Current counts every finished upload, CurrentSuccess only the successful ones
                        var Current = 0
                        var CurrentSuccess = 0
                        val listFileInfo = arrayListOf<HouseToDataAppealBean.FileInfoBean>()
                        val nSize = listImage.size
                        if (nSize > 0) {
                            for (j in 0 until nSize) {
                                // The photo's index is passed as the upload's message id, which
                                // lets each callback find its own ImageBean again.
                                val nID = j
                                BaseAppRepository.getInstance().UpdateOSS(
                                    listImage.get(j).path,
                                    0, nID.toString(),
                                    object : OSSUpdateCallback {
                                        override fun UpdateSucess(filePath: String, msgId: String) {
                                            // Upload state 2 marks success, and the returned
                                            // remote path replaces nothing but is stored as
                                            // imageUrl.
                                            listImage.get(msgId.toInt()).setUpload(2)
                                            listImage.get(msgId.toInt()).imageUrl = filePath

                                            val str = FileUtils.getFileName(listImage[msgId.toIntNumNull()].path)
                                            val suffix = AndFileUtils.getLastName(str)
                                            LogUtils.d("==$str==$suffix")

                                            // The display name is built from the index and the
                                            // original file's suffix, e.g. "图片-2" plus the suffix
                                            // for the third photo; entries are added in completion
                                            // order, not index order.
                                            listFileInfo.add(HouseToDataAppealBean.FileInfoBean("图片-$msgId$suffix", filePath))

                                            Current += 1
                                            CurrentSuccess += 1

                                            // The progress dialog closes once every upload has
                                            // reported back, whether it succeeded or failed.
                                            if (Current == listImage.size) {
                                                dialog.dismiss()
                                            }
                                            // The appeal is sent only when all photos uploaded
                                            // successfully; a single failure leaves CurrentSuccess
                                            // short, so no request goes out.
                                            if (CurrentSuccess == listImage.size) {
                                                httpApplyTransformDataAppeal(listFileInfo)
                                            }
                                        }

                                        override fun UpdateFailed(msgId: String) {
                                            // Upload state 3 marks the photo as failed; only the
                                            // finished count moves forward.
                                            listImage.get(msgId.toInt()).setUpload(3)
                                            Current += 1
                                            if (Current == listImage.size) {
                                                dialog.dismiss()
                                            }
                                        }
                                    })
                            }
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Builds the property payload from houseBean, the trimmed reason and the uploaded file list.
     * It serializes the payload to JSON, wraps it with the ToDataAppeal approval code, and sends
     * it.
     */
    fun httpApplyTransformDataAppeal(FileInfo: MutableList<HouseToDataAppealBean.FileInfoBean>){
        val appealReason = editText.text.toString().trim()
        val property = HouseToDataAppealBean.Property(houseBean.propertyNo, houseBean.buildingName, houseBean.propertyCode.toString(),
            houseBean.whEmpCode.toString(), (if(houseBean.whDepartName.isEmpty()) "" else houseBean.whDepartName + "-") + houseBean.whEmpName,
            appealReason, FileInfo)
        val content = GsonUtils.toJson(property)
        houseToDataBean = HouseToDataAppealBean(content, ConfigConsts.ApprovalCode.ToDataAppeal.code)

        val getPropertyListPresenter = GetPropertyListPresenter()
        // The response's next step id is kept on the bean before the flow picker opens, so the
        // second submission carries it.
        getPropertyListPresenter.httpApplyTransformDataAppeal(this@HouseToDataAppealActivity, houseToDataBean.toHttpParams()) {
            houseToDataBean.NextStepID = it!!.data.nextStepID
            newHouseSearchFlowDeptInstance(this@HouseToDataAppealActivity, it, JumpWebCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_todata_appeal
    }

    /**
     * Request code used for the department/employee picker result, matched in onActivityResult.
     */
    private var JumpWebCode = 0

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results from either the picker or the album are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //网页查询
                JumpWebCode -> {
                    val bean = data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
                    if (bean != null) {
                        // Adds the chosen auditor to the bean built by the first submission; the
                        // name is stored as "department-employee".
                        houseToDataBean.SetAuditEmpCode = bean.EmpCode
                        houseToDataBean.SetAuditEmpName = bean.DepartName + "-" + bean.EmpName
                        val getPropertyListPresenter = GetPropertyListPresenter()
                        // Resubmits the same bean, now carrying the next step id and the auditor,
                        // and does nothing with the response.
                        getPropertyListPresenter.httpApplyTransformDataAppeal(this@HouseToDataAppealActivity, houseToDataBean.toHttpParams()) {
                        }
                    }
                }
                //EasyPhotos
                909 ->{
                    // Photos picked in the album opened by adapter action 0.
                    val resultPhotos: ArrayList<Photo?>? = data?.getParcelableArrayListExtra<Photo>(
                        EasyPhotos.RESULT_PHOTOS
                    )
                    val nCount = resultPhotos?.size.toMInt()
                    if (nCount > 0) {
                        for (j in 0 until nCount) {
                            val listBean = ImageBean()
                            listBean.path = resultPhotos?.get(j)?.path
                            // Newly picked photos are marked as having no watermark added and get
                            // an empty image model.
                            listBean.isAddShuiYin = "0"
                            listBean.imgListBean = SurveyImageModel.ImgListBean()
                            listImage.add(listBean)
                        } //END FOR
                    }
                    // Reassigns the same list object and refreshes the grid to show the appended
                    // photos.
                    surveyPhotoAdapter?.list = listImage
                    surveyPhotoAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}

/**
 * Starts the appeal screen for a result, passing the property under the key that initVariables
 * reads back.
 */
fun newHouseToDataAppealInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val data = Intent(activity, HouseToDataAppealActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    data.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, data, requestCode)
}
