package com.quatalio.agentport.base.fragment

/**
 * Implemented by the container. Children pass their own position so the parent knows which one is
 * meant.
 */
interface ParentFragmentUI {
    /**
     * 根据position 显示相应的 Fragmengt
     * @param position 不同的数据 ，需要显示不同的 Fragment
     */
    fun showFragment(position: Int)

    /**
     * * 根据position更换Title
     * @param position 不同的数据，需要更换不同的Title
     * @param title 所显示的title
     */
    fun showTitle(position: Int, title: String)

    /**
     * 点击按钮，使对应的Fragment消失
     * @param position 不同的数据 ，需要消失不同的 Fragment
     */
    fun dismissFragment(position: Int)

    fun onRefresh()
}
