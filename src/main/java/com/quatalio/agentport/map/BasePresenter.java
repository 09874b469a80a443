/*
 * Base presenter whose two loading methods do nothing unless overridden.
 */
package com.quatalio.agentport.map;

import android.app.Dialog;

public abstract class BasePresenter {
    public  void  getHttpData(Dialog dialog){
    }
    public void getHttpData(){

    }

}
