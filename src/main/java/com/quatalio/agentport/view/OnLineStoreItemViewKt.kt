package com.quatalio.agentport.view

import com.quatalio.agentport.network.scomm.resultbean.OnLineStoreCustomer

/**
 * The result keeps the list order and any duplicates. An empty list gives an empty result.
 */
fun List<OnLineStoreCustomer>.getImageUrls():MutableList<String>{
    val images=ArrayList<String>()
    this.forEach {
        images.add(it.avatarUrl)
    }
    return images
}
