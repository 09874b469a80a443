/*
 * Wraps each subclass layout in a shared frame view, runs the subclass setup hooks in a fixed
 * order, and adds helpers for starting activities and handling clicks. onCreateView inflates the
 * frame, finds its RelativeLayout container and adds the layout from getLayoutId at full size;
 * onViewCreated then calls initVariables and after it initChildView. The start helpers run a
 * forward transition animation on the host activity after launching. The click helpers share one
 * map of last accepted click times keyed by view id, so they drop repeated taps and close the
 * keyboard before calling back. onDestroy cancels the one stored disposable.
 */
package com.quatalio.baselibrary.base

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.baselibrary.R
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.zhouyou.http.EasyHttp

import io.reactivex.disposables.Disposable

/**
 * 不继承 BaseFragment 的 Fragment/DialogFragment 用：所在的 activity，未 attach 时为 null
 */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

/**
 * 功能：fragment
 */
abstract class BaseFragment : Fragment() {

    protected abstract fun getLayoutId(): Int

    /**
     * Set to this in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseFragment: BaseFragment

    /**
     * 所在的 activity，未 attach 时为 null
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * Null until onCreateView runs initBaseView; setContentLayout asserts it non-null, so
     * initBaseView must run first.
     */
    private var contentBaseLibrary: RelativeLayout? = null    // content layout

    /**
     * Holds a single reference, so assigning a new disposable replaces the old one and only the
     * last one assigned is passed to cancelSubscription in onDestroy.
     */
    var baseDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        EasyHttp.cancelSubscription(baseDisposable)
    }

    /**
     * 0.定义BaseFragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        initBaseView(view)
        // Must follow initBaseView, since it adds the subclass layout into the container that
        // initBaseView looks up.
        setContentLayout(getLayoutId())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initVariables runs before initChildView, so state set up in the first is ready when the
        // second builds the views.
        initVariables(view, savedInstanceState)
        initChildView(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * 1.1 Jump to the Activity with sharedElement
     */
    fun JumpShareViewActivity(intent: Intent, activity: Activity, shareView: View, shareName: String) {
        // Scene transitions with a shared element need API 21; on older versions the call falls
        // back to a plain start with the forward animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //创建activity的管理器，用于管理我们选择的共享元素
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, shareView, shareName)
            startActivity(intent, options.toBundle())
        } else {
            JumpActivity(intent)
        }
    }

    /**
     * 1.2 Jump to the Activity with ActivityForResult and sharedElement
     */
    fun JumpShareViewActivityForResult(intent: Intent, requestcode: Int, activity: Activity, shareView: View, shareName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //创建activity的管理器，用于管理我们选择的共享元素
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, shareView, shareName)
            // The three-argument overload is not overridden here, so unlike the older-version
            // branch no forward animation runs on this path.
            startActivityForResult(intent, requestcode, options.toBundle())
        } else {
            startActivityForResult(intent, requestcode)
        }
    }

    /**
     * 1.3 Jump to the Activity--Intent
     */
    fun JumpActivity(intent: Intent) {
        ActivityUtils.startActivity(intent)
        // lifecycleActivity!! throws NullPointerException if the fragment is not attached; the
        // activity has already been started by then.
        BaseAndUtils.executeForwardAnim(lifecycleActivity!!)
    }

    /**
     * 1.4 Jump to the Activity--Class<? extends Activity>
     */
    fun JumpActivity(clz: Class<out Activity>) {
        ActivityUtils.startActivity(clz)
        //使用当前Activity的方法就可以了
        BaseAndUtils.executeForwardAnim(lifecycleActivity!!)
    }

    /**
     * 1.5 Jump to the Activity--intent and bundle
     */
    fun JumpActivity(intent: Intent, bundle: Bundle) {
        ActivityUtils.startActivity(intent, bundle)
        BaseAndUtils.executeForwardAnim(lifecycleActivity!!)
    }

    /**
     * 1.6 Jump to the Activity--no bundle
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Because this overrides the two-argument form, every such call on this fragment also runs
        // the forward animation.
        super.startActivityForResult(intent, requestCode)
        //使用当前Activity的方法就可以了
        BaseAndUtils.executeForwardAnim(lifecycleActivity!!)
    }

    private fun initBaseView(view: View) {
        contentBaseLibrary = view.findViewById<RelativeLayout>(R.id.contentBaseLibraryUJ)
    }

    /**
     * 设置主体部分是的内容
     */
    private fun setContentLayout(layoutId: Int) {
        // With a null parent the root's layout_ attributes from XML are dropped, which is why
        // full-size MATCH_PARENT params are supplied when adding it.
        val view = LayoutInflater.from(lifecycleActivity).inflate(layoutId, null)
        val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        contentBaseLibrary!!.addView(view, params)
    }

    abstract fun initVariables(view: View?, savedInstanceState: Bundle?)

    open fun initChildView(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Maps view id to the time of the last accepted click; shared by all click helpers, so views
     * with the same id share one throttle window.
     */
    private val hashMap: MutableMap<Int, Long> = HashMap()

    /**
     * 2.1 View click Listener
     */
    /**
     * 写成 view.addClickListener { } 的点击监听，同 addClickListener(view, onclick)
     */
    @JvmName("addClickListenerOnView")
    fun View.addClickListener(onclick: (view: View) -> Unit) {
        addClickListener(this, onclick)
    }

    fun addClickListener(view1: View?, onclick: (view: View) -> Unit) {
        // A null view gets no listener at all.
        view1?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // 首先 是否存储过这个view
            if (hashMap.containsKey(view1.id)) {
                // 判断是否过了2秒
                if ((currentTime - (hashMap.get(view1.id) ?: 0)) < 2 * 1000) {
                    return@setOnClickListener
                }
            }
            hashMap.put(view1.id, currentTime)
            // 关闭键盘
            BaseAndUtils.closeAllKeybord(lifecycleActivity!!)
            // 返回信息
            onclick(it)
        }
    }

    /**
     * 2.2 View click Listener hashMap 时间间隔
     */
    fun addClickListener(view1: View, time: Int, onclick: (view: View) -> Unit) {
        view1.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // 首先 是否存储过这个view
            if (hashMap.containsKey(view1.id)) {
                // 判断是否过了时间间隔
                if ((currentTime - (hashMap.get(view1.id) ?: 0)) < time) {
                    return@setOnClickListener
                }
            }
            hashMap.put(view1.id, currentTime)
            // 关闭键盘
            BaseAndUtils.closeAllKeybord(lifecycleActivity!!)
            // 返回信息
            onclick(it)
        }

    }

    /**
     * 2.3 View click Listener
     */
    fun addClickListener(i: Int, view1: View, onclick: (view: View) -> Unit) {
        // findViewById searches view1 and its descendants; if nothing matches it returns null and
        // no listener is set.
        addClickListener(view1.findViewById<View>(i), onclick)
    }

    /**
     * 2.4 View click Listener
     */
    fun addClickListener(vararg views: View) {
        views.forEach {
            // Replaces any existing click listener on each view with one that only closes the
            // keyboard.
            it.setOnClickListener {
                BaseAndUtils.closeAllKeybord(lifecycleActivity!!)
            }
        }
    }

    /**
     * 2.5 View touch Listener
     */
    fun addTouchListener(vararg views: View) {
        views.forEach {
            it.setOnTouchListener { view, motionEvent ->
                //关闭键盘
                BaseAndUtils.closeAllKeybord(lifecycleActivity!!)
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                false
            }
        }
    }
}
