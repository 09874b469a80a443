/*
 * Provides a base screen that its subclasses share: it sets a common layout with a title bar,
 * inflates the subclass layout into that layout's content area, and routes title-bar taps to hook
 * methods that subclasses can override. Setters show, hide or restyle the bar's text, images and
 * line. Clicks pass through a per-view-id throttle kept in one shared map, which also closes the
 * keyboard before running the action. Navigation helpers start screens, some with extras and
 * transition animations, and showBaseFinish decides how back is handled.
 */
package com.quatalio.baselibrary.base

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.baselibrary.R
import com.quatalio.baselibrary.entity.BaseIntentBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.BaseAndUtils.closeAllKeybord
import com.quatalio.baselibrary.utils.BaseAndUtils.executeBackwardAnim
import com.quatalio.baselibrary.utils.BaseAndUtils.executeForwardAnim
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.activity_base.*
import java.util.HashMap

/**
 * 基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 防快速点击功能。保证每个控件在一定的时间段内只会响应一次事件。
     */
    private val hashMap = HashMap<Int, Long>()
    /**
     * The JVM getter is renamed because the default getter name for this property would clash with
     * the explicit getMContext() below. The property is set in onCreate, so reading it before then
     * throws.
     */
    @get:JvmName("getBaseActivityContext")
    lateinit var mContext: BaseActivity

    /**
     * 当前页面（供写成 getMContext() 的调用处使用）
     */
    fun getMContext(): BaseActivity = mContext
    /**
     * The order matters here. The base layout must be set before initBaseView looks up title-bar
     * views. The subclass layout must be inflated before initVariables so that subclasses can find
     * their own views. initWebView runs before any content view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        if (isTranslucent()) {
            QMUIStatusBarHelper.translucent(this)
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initWebView()
        setContentView(R.layout.activity_base)

        initBaseView()
        setContentLayout(getLayoutId());

        initVariables(savedInstanceState)
    }

    protected abstract fun getLayoutId(): Int

    open fun initWebView() {}
    private fun setContentLayout(layoutId: Int) {
        // A layout id of -1 lets a subclass show only the title bar, with no content layout.
        if (layoutId == -1) {
            return
        }

        var inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        // The view is inflated without a parent, so its root layout params are dropped and the
        // MATCH_PARENT params below make it fill the content area.
        var view = inflater.inflate(layoutId, null);
        var layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var content = findViewById<RelativeLayout>(R.id.content);
        content.addView(view, layoutParams);
    }

    /**
     * 是否透明状态栏
     */
    open fun isTranslucent(): Boolean {
        return false
    }

    /**
     * Both the back image and the left text call BackAction. The back image uses a 200 ms throttle
     * instead of the default 2000 ms.
     */
    private fun initBaseView() {
        layoutTipsEar = findViewById(R.id.layoutTipsEar);
        addClickListener(findViewById<View>(R.id.right_action)) {
            RightAction()
        }
        addClickListener(findViewById<View>(R.id.layoutTopRightImage)) {
            RightImageAction(it)
        }
        addClickListener(findViewById<View>(R.id.layoutTopBack), 200) {
            BackAction(it)
        }
        addClickListener(findViewById<View>(R.id.left_action)) {
            //默认作为回退按钮使用，右键没许走右键的处理
            BackAction(it)
        }
        addClickListener(findViewById<View>(R.id.layoutTopClose)) {
            // The hook runs first. The screen then finishes directly with the backward animation,
            // whatever showBaseFinish returns.
            TopCloseAction()
            finish()
            executeBackwardAnim(mContext)
        }
    }
    /**
     * Assigned in initBaseView during onCreate, so reading it before then throws.
     */
    lateinit var layoutTipsEar: LinearLayout

    /**
     * 设置头部高度，因为有的界面得使用沉浸式状态，所以，高度得跟随变化
     */
    fun setTopBarHeight(height: Int) {
        // The height is in pixels and replaces the bar's layout height, for example to leave room
        // under a translucent status bar.
        var layoutParams = layoutTop.getLayoutParams();
        layoutParams.height = height;
        layoutTop.setLayoutParams(layoutParams);
    }

    //设置标题内容
    fun setTittile(tittle: String) {
        //需要设置的内容
        common_title_tv.text = tittle
    }


    fun setTittleColor(color: Int) {
        // color is a color resource id resolved through resources, not an ARGB value. The other
        // color setters here take the same kind of id.
        common_title_tv.setTextColor(resources.getColor(color))
    }

    fun setRightText(text: String) {
        right_action.text = text
    }

    fun getRightText(): String {
        return right_action.text.toString()
    }

    fun setRightTextNew(text: String) {
        textRightNew.text = text
    }


    fun setRightImage(resource: Int) {
        // The single-line icon and the wrap icon never show together: each setter shows its own
        // icon and hides the other.
        iv_more.setVisibility(View.VISIBLE)
        iv_moreWrap.setVisibility(View.GONE)
        iv_more.setImageResource(resource)
    }

    fun setRightImageNew(resource: Int) {
        imageRightNew.setImageResource(resource)
    }

    //设置换行的图标样式
    fun setRightImageWrap(resource: Int) {
        iv_more.setVisibility(View.GONE)
        iv_moreWrap.setVisibility(View.VISIBLE)
        iv_moreWrap.setImageResource(resource)
    }

    fun setLeftImage(resource: Int) {
        iv_back.setImageResource(resource)
    }

    fun setLeftText(text: String) {
        left_action.text = text
    }

    fun setLeftCloseImage(resource: Int) {
        iv_close.setImageResource(resource)
    }

    fun setTitleGone(show: Boolean = false) {
        // true shows the bar together with its top line; false, the default, hides both.
        if (show) {
            layoutTop.visibility = View.VISIBLE
            setTopLineGone(true)
        } else {
            layoutTop.visibility = View.GONE
            setTopLineGone(false)
        }
    }

    fun setTitleGone() {
        setTitleGone(false)
    }

    fun setTittleBarBgColor(color: Int) {
        layoutTop.setBackgroundColor(resources.getColor(color))
    }

    fun setRightTextColor(color: Int, isclick: Boolean = true) {
        right_action.setTextColor(resources.getColor(color))
        // Passing false also stops the right text from taking taps, so RightAction is not reached.
        right_action.setClickable(isclick);
    }

    fun setRightTextGone(isShow: Boolean) {
        right_action.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setRightTextNewGone(isShow: Boolean) {
        layoutRightNew.visibility = if (isShow) View.VISIBLE else View.GONE;
        textRightNew.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setLeftTextGone(isShow: Boolean) {
        left_action.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setRightImageGone(isShow: Boolean) {
        layoutTopRightImage.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setRightImageNewGone(isShow: Boolean) {
        layoutRightNew.visibility = if (isShow) View.VISIBLE else View.GONE;
        imageRightNew.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setLeftImageGone(isShow: Boolean) {
        layoutTopBack.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setLeftCloseImageGone(isShow: Boolean) {
        layoutTopClose.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    fun setTopLineGone(isShow: Boolean) {
        topLine.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    abstract fun initVariables(savedInstanceState: Bundle?)

    //主要用来屏蔽返回按钮时间，只有标题栏的右边按钮时间才需要处理
    open fun RightAction() {
    }

    open fun RightImageAction(view: View?) {
    }

    //右上角的关闭按钮
    open fun TopCloseAction() {
    }

    open fun BackAction(v: View?) {
        //关闭界面
        onBackPressed();
    }

    /**
     * Only String, Int, Double and Float values become extras; values of any other type are
     * skipped without error. With no beans the loop is never entered and the target starts without
     * extras. Unlike the other JumpActivity overloads, this one also plays the forward animation.
     */
    fun JumpActivity(clz: Class<out Activity>, vararg baseIntentBean: BaseIntentBean) {
        val intent = Intent(this, clz)
        val len = baseIntentBean.size
        var i = 0
        if (len > 0) {
            do {
                if (baseIntentBean[i].getValue()is String) {
                    intent.putExtra(baseIntentBean[i].getKey(), baseIntentBean[i].getValue() as? String)
                } else if (baseIntentBean[i].getValue()is Int) {
                    intent.putExtra(baseIntentBean[i].getKey(), baseIntentBean[i].getValue() as? Int)
                } else if (baseIntentBean[i].getValue()is Double) {
                    intent.putExtra(baseIntentBean[i].getKey(), baseIntentBean[i].getValue() as? Double)
                } else if (baseIntentBean[i].getValue()is Float) {
                    intent.putExtra(baseIntentBean[i].getKey(), baseIntentBean[i].getValue() as? Float)
                }
            } while (++i < len)
        }
        ActivityUtils.startActivity(intent);
        executeForwardAnim(this);
    }

    /**
     * 5.0以上支持带滑动元素跳转
     */
    fun JumpShareViewActivity(intent: Intent, activity: Activity, shareView: ImageView, shareName: String) {

        // On API 21 and up, shareView animates into the target under shareName. The options are
        // built from the activity argument, but the new screen is started from this one.
        if (Build.VERSION.SDK_INT >= 21) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, shareView, shareName)
            this.startActivity(intent, options.toBundle())
        } else {
            // Below API 21 the screen starts without a shared-element transition.
            JumpActivity(intent)
        }
    }

    fun JumpActivity(intent: Intent?) {
        if (intent == null) {
            return;
        }
        ActivityUtils.startActivity(intent);
    }

    fun JumpActivity(clz: Class<out Activity>) {
        ActivityUtils.startActivity(clz);
    }

    fun JumpActivity(intent: Intent, bundle: Bundle) {
        ActivityUtils.startActivity(intent, bundle);
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 是否直接关闭界面
     */
    open fun showBaseFinish(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // true gives the platform's default back handling; false finishes the screen and plays the
        // backward animation. BackAction also ends up here.
        if (showBaseFinish()) {
            super.onBackPressed();
        } else {
            this.finish();
            executeBackwardAnim(this);
        }
    }


    private var mPressedTime: Long = 0


    /**
     * 添加点击事件的封装，
     * 1，可以防止多次点击
     * 2，可以在这个函数里，将当前键盘关闭，减少出现键盘的遮挡问题
     */
    fun addClickListener(id: Int, onclick: (View) -> Unit) {
        var view = findViewById<View>(id)
        addClickListener(view, onclick)
    }

    fun addClickListener(id: Int, view1: View, onclick: (View) -> Unit) {
        var view = view1.findViewById<View>(id)
        addClickListener(view, onclick)
    }

    fun addClickListener(vararg id: View) {
        for (view in id) {
            // Each view gets a listener that only closes the keyboard. It replaces any listener
            // set earlier and has no throttle.
            view.setOnClickListener { BaseAndUtils.closeAllKeybord(this) }
        }
    }

    /**
     * 写成 view.addClickListener { } 的点击监听，同 addClickListener(view, onclick)
     */
    @JvmName("addClickListenerOnView")
    fun View.addClickListener(onclick: (View) -> Unit) {
        // Inside the class, this calls the outer addClickListener(View, onclick) with the receiver
        // view.
        addClickListener(this, onclick)
    }

    fun addClickListener(view1: View, onclick: (View) -> Unit) {
        view1.setOnClickListener {
            val curTimeMillis = System.currentTimeMillis()
            // The window runs from the last accepted click, because dropped clicks do not update
            // the map. For example, if a click is accepted at 1000 ms, a tap at 2500 is dropped
            // (1500 < 2000) and one at 3000 runs (2000 is not below the limit). Views that share
            // an id also share one timestamp.
            if (hashMap.containsKey(view1.id) && curTimeMillis - hashMap[view1.id]!! < 2000)
                return@setOnClickListener
            hashMap[view1.id] = curTimeMillis
            closeAllKeybord(this)
            onclick(it)
        }

    }


    //需要设置多个点击时常要重载一下
    fun addClickListener(view1: View, time: Int, onclick: (View) -> Unit) {
        view1.setOnClickListener {
            val curTimeMillis = System.currentTimeMillis()
            // This applies the same rule with a window in milliseconds chosen by the caller. The
            // map is shared with the 2000 ms version, so each tap on an id is checked against the
            // window of the listener it triggers, using the last time any listener accepted that
            // id.
            if (hashMap.containsKey(view1.id) && curTimeMillis - hashMap[view1.id]!! < time)
                return@setOnClickListener
            hashMap[view1.id] = curTimeMillis
            closeAllKeybord(this)
            onclick(it)
        }
    }

}
