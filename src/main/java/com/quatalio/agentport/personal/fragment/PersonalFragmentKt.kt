package com.quatalio.agentport.personal.fragment

/**
 * Takes no arguments; the fragment reads employee data itself.
 */
fun newPersonalFragmentInstance(): PersonalFragment {
    return PersonalFragment()
}
