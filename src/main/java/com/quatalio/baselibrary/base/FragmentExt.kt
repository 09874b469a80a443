package com.quatalio.baselibrary.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 不继承 BaseFragment 的 Fragment/DialogFragment 用：所在的 activity，未 attach 时为 null
 * （与 lifecycleActivity 相同，供写成 getLifecycleActivity() 的调用处使用）
 */
fun Fragment.getLifecycleActivity(): FragmentActivity? = activity
