/*
 * One Boolean LiveData shared by the whole process, built on first access to getInstance.value.
 */
package com.quatalio.agentport.utils

import androidx.lifecycle.MutableLiveData

class UpdatePKLiveData : MutableLiveData<Boolean>() {

    companion object {
        val getInstance: Lazy<UpdatePKLiveData> = lazy {
            UpdatePKLiveData()
        }
    }
}
