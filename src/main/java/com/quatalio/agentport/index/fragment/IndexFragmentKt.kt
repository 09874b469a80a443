package com.quatalio.agentport.index.fragment

fun newIndexFragmentInstance(): IndexFragment {
    // Takes no arguments and builds a new fragment on every call.
    return IndexFragment()
}
