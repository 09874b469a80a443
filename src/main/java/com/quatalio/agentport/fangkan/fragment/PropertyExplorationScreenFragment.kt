package com.quatalio.agentport.fangkan.fragment

/**
 * Factory taking no arguments, so each call gives a fresh fragment.
 */
fun newPropertyExplorationScreenFragmentInstance() = PropertyExplorationScreenFragment()
