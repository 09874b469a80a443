/*
 * Base fragment offering activity-launch helpers, an activity lookup that falls back to the top
 * activity, and a loading tip dialog built once the activity is created.
 */
package com.quatalio.agentport.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends Fragment {
    public QMUITipDialog tipDialog;
    /*activity跳转*/
    public void JumpActivity(Class<? extends Activity> clazz) {
        ActivityUtils.startActivity(clazz);
    }

    public void JumpActivity(Intent intent) {
        ActivityUtils.startActivity(intent);
    }
    /**
     * Uses the fragment's lifecycle activity and falls back to the top activity from ActivityUtils
     * when that lookup yields null.
     */
    public Activity getMyActivity(){
        Activity activity=com.quatalio.baselibrary.base.FragmentExtKt.getLifecycleActivity(this);
        if(activity==null){
            activity= ActivityUtils.getTopActivity();
        }
        return activity;
    }




    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here with getMyActivity, so tipDialog stays null until this callback has run.
        tipDialog=new QMUITipDialog.Builder(getMyActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }
}
