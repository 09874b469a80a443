package com.quatalio.agentport.house.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.UpdatePKLiveData
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.agentport.utils.fragment.HouseCallMobileFragmentNew
import com.quatalio.agentport.view.GyroscopeManager
import com.luck.picture.lib.compress.Luban
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_house_detail.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class HouseDetailActivity : BaseAndActivity() {

    companion object {
        val JumpHouseContrast = 0x1000
        val JumpCustomFollowCode = 0x1010
    }

    private var progressDialog: Dialog? = null

    private lateinit var animation: TranslateAnimation

    lateinit var propertyDetailBean: PropertyDetailResultBean


    /** Screenshots the share view, compresses it and hands it to WeChat or the Moments copywriting page. */
    private fun downLoadImage(platform: String) {
        progressDialog = showDialog()
        // INVISIBLE rather than GONE keeps the view laid out, so shotScrollView has real
        // dimensions to draw from.
        scrollViewDialog.visibility = View.INVISIBLE
        // The screenshot, save and compression are started 2000 ms later on the main thread; the
        // progress dialog stays up for the whole wait.
        scrollViewDialog.postDelayed({
            val path = AndFileUtils.GetFilePathTemp()
            val bitmap = AndImageUtils.shotScrollView(scrollViewDialog)

            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
            // The media scanner broadcast makes the saved JPEG visible to the gallery and to other
            // apps reading media.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(path))
            mediaScanIntent.data = contentUri
            this@HouseDetailActivity.sendBroadcast(mediaScanIntent)
            val files = ArrayList<String>()
            files.add(path)
            FileUtils.createOrExistsDir(Constans.File.compressPath)
            // Compression runs on the io scheduler and the result is observed on the main thread,
            // because the subscriber touches views and starts activities.
            Flowable.just(files)
                    .observeOn(Schedulers.io())
                    .map { list ->
                        Luban.with(mContext)
                                .setTargetDir(Constans.File.compressPath)
                                .ignoreBy(5 * 1024)
                                .load(list)
                                .get() ?: ArrayList()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        when (platform) {
                            WechatMoments.NAME -> {
                                val intent = Intent()
                                intent.putExtra("type", 2)
                                intent.putExtra("picPath", files[0])
                                intent.putExtra("proId", propertyDetailBean.data.propertyID)
                                intent.putExtra("PropertyNo", propertyDetailBean.data.propertyNo)
                                intent.putExtra("TradeInt", propertyDetailBean.data.trade.toString())
                                intent.putExtra("PropertyCode", propertyDetailBean.data.propertyCode.toString())
                                newShareCopywritingInstance(this@HouseDetailActivity, intent)
                            }
                            Wechat.NAME -> {
                                // The share is recorded as type 3 on channel "1", and the market
                                // time is reset, only when the WeChat call reports success.
                                if (AndShareUtils.shareImageToWeChatOne(files[0], Wechat.NAME)) {
                                    AndUtils.resetHouseMarketTime()
                                    httpAddSharedHouse(3, "1")
                                }
                            }
                        }
                        // This cleanup runs for every platform value, including ones matching
                        // neither branch.
                        scrollViewDialog.visibility = View.GONE
                        progressDialog?.let { di ->
                            if (di.isShowing) {
                                di.dismiss()
                            }
                        }
                    }
        }, 2000)
    }


    fun httpAddSharedHouse(shareType: Int, Channel: String) {
        MarketPresenter.httpAddSharedHouse(AddSharedHouseRequestBean(AndCommonUtils.getEmployeeDetailBean().ID,
                "", 2, propertyDetailBean.data.propertyID, propertyDetailBean.data.propertyNo,
                propertyDetailBean.data.trade, shareType,
                Channel, 0).toHttpParams())
    }

    /** Opens the share copywriting page for this house. */
    private fun JumpToURLShareActivity(type: Int, title: String, text: String, imageUrl: Any?, url: String) {
        val intent = Intent(this@HouseDetailActivity, ShareCopywritingActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        intent.putExtra("text", text)
        intent.putExtra("url", url)
        // A Bitmap is never put into the intent; it becomes an empty imageUrl. Any other type
        // leaves the extra unset.
        if (imageUrl is Bitmap) {
            intent.putExtra("imageUrl", "")
        } else if (imageUrl is String) {
            intent.putExtra("imageUrl", imageUrl)
        }
        intent.putExtra("proId", propertyDetailBean.data.propertyID)
        intent.putExtra("PropertyNo", propertyDetailBean.data.propertyNo)
        intent.putExtra("TradeInt", propertyDetailBean.data.trade.toString())
        intent.putExtra("PropertyCode", propertyDetailBean.data.propertyCode.toString())
        JumpActivity(intent)
    }

    /**
     * Bounces the market tip unless it was already dismissed today.
     */
    private fun showMarketAnimation() {
        // This slides from half the view's own height above its place down to its place.
        // repeatCount 2 gives three runs of 1000 ms, about 3 s in all.
        animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0f)
        animation.repeatCount = 2
        animation.interpolator = BounceInterpolator()
        animation.duration = 1000
        layoutMarketView.post {
            // This is posted so it runs after layout. A stored date equal to today's yyyy-MM-dd
            // means the tip was dismissed today and stays hidden.
            if (SPUtils.getInstance().getString(AndUtils.IsRemindSharedHouseDetailGetTime())
                    == com.blankj.utilcode.util.TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))) {
                layoutMarketView.visibility = View.GONE
            } else {
                layoutMarketView.visibility = View.VISIBLE
                layoutMarketView.startAnimation(animation)
            }
        }
    }

    /**
     * Any touch anywhere on the screen stops and hides the market tip before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (null != layoutMarketView) {
            // A touch can arrive before showMarketAnimation has assigned the animation. Touching
            // an unassigned lateinit would throw.
            if (this::animation.isInitialized) {
                animation.cancel()
            }
            layoutMarketView.clearAnimation()
            layoutMarketView.visibility = View.GONE
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showBottomPic(onSortSelectListener: BottomSortListFragment.OnSortSelectListener) {
        val condition = BaseAreaAdapter()
        val beans = ArrayList<BaseOptionBean>()
        beans.add(BaseOptionBean(ArrayList(), "拍摄房勘", "0"))
        beans.add(BaseOptionBean(ArrayList(), "图库上传", "1"))
        condition.setNewData(beans)
        BottomSortListFragment(this, condition)
                .setOnSortListener(onSortSelectListener)
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregister in onPause, so the gyroscope listener is
        // only active while the screen is in the foreground.
        GyroscopeManager.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        GyroscopeManager.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers tied to this activity are removed so the shared LiveData stops delivering to
        // it after it is destroyed.
        UpdatePKLiveData.getInstance.value.removeObservers(this)
    }

    private fun initCallListener(houseCallMobileFragment: HouseCallMobileFragmentNew) {
        houseCallMobileFragment.setCallPhone(CallPhoneListener(this@HouseDetailActivity))
        houseCallMobileFragment.setAddFollow(AddFollowListener(this@HouseDetailActivity))
        houseCallMobileFragment.setCallMobile(CallMobileListener(this@HouseDetailActivity))
    }

    /** Whether a follow-up record must be written after a call. */
    fun isForceaddfollow(isOpenForceWriteFollow: Int, forceWriteFollow: Int): Boolean {
        // When the switch is 1, the result is forceWriteFollow == 1. Otherwise the result is true
        // unless the fy-foll-forceaddfollow flag is set.
        if (isOpenForceWriteFollow == 1) {
            if (forceWriteFollow != 1) {
                return false
            }
        } else {
            if (PermissionConsts.isFlag("fy-foll-forceaddfollow")) {
                if (PermissionConsts.isFlag("fy-foll-addfollow")) {
                }
                return false
            }
        }
        return true
    }

    fun httpCancelPropertyWhEmp() {
        HttpSProperty.httpCancelPropertyWhEmp(propertyDetailBean.data.propertyCode) {
            // The local collect flag is only cleared once the cancel request's callback runs, and
            // then the collect UI is refreshed.
            isCollectHouse = false
            houseUpDateCollect()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_detail
    }

    override fun isTranslucent(): Boolean {
        return true
    }

}
