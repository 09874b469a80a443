/*
 * Reuses the sell fragment's workload screen and overrides tradId to 3 instead of 2.
 */
package com.quatalio.agentport.index.fragment

class IndexRentFragment : IndexSellFragment() {

    override val tradId: Int
        get() {
            return 3
        }
}
