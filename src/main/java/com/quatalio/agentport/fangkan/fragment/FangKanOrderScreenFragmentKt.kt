package com.quatalio.agentport.fangkan.fragment

/**
 * Takes no arguments and returns a new fragment on every call.
 */
fun newFangKanOrderScreenFragmentInstance(): FangKanOrderScreenFragment {
    return FangKanOrderScreenFragment()
}
