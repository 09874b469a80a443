/*
 * One String LiveData shared by the whole process, built on first access to getInstance.value.
 */
package com.quatalio.agentport.utils

import androidx.lifecycle.MutableLiveData

class UpdateWatermarkPic() : MutableLiveData<String>() {

    companion object {
        val getInstance: Lazy<UpdateWatermarkPic> = lazy {
            UpdateWatermarkPic()
        }
    }
}
