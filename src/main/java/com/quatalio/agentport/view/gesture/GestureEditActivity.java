/*
 * Lets the user set a gesture password by drawing the same pattern twice. Drawings of fewer than 4
 * nodes are rejected, the first valid drawing is copied into list, and the next one is compared
 * with it node by node. On a match, the drawing is saved as JSON in SharedPreferences under
 * AndUtils.GestureAnswer(), and the activity returns RESULT_OK. On a mismatch, the tip shakes and
 * the next drawing counts as a new first input.
 */
package com.quatalio.agentport.view.gesture;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.utils.AndCommonUtils;
import com.quatalio.agentport.utils.AndUtils;
import com.quatalio.baselibrary.utils.BaseAndUtils;
import com.quatalio.baselibrary.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class GestureEditActivity extends BaseAndActivity {

    private GestureLockViewGroup mGestureLockViewGroup;
    private TextView tips_text;
    private TextView textBack;
    private TextView name_text;
    private ImageView imageView;
    /**
     * true while waiting for the first drawing, false while waiting for the confirming one.
     */
    private boolean mIsFirstInput = true;

    private boolean mIsSame = true;
    private boolean flagSwitch;
    private List<Integer> mChoose;
    private List<Integer> list = new ArrayList<>();//第一次输入列表

    @Override
    protected int getLayoutId() {
        return R.layout.gesture_edit;
    }

    @Override
    public boolean isShowFloating(){
        // Mirrors the flagLogin extra, which is false when absent.
        if (getIntent().getBooleanExtra("flagLogin",false)){
            return true;
        }
        return false;
    }
    @Override
    public void initVariables(Bundle savedInstanceState) {
        // When true, saving also stores true under AndUtils.GestureAnswerSwitch().
        flagSwitch = getIntent().getBooleanExtra("flagSwitch",false);
        setTitleGone();
        setTopLineGone(false);

        initView();

        tips_text.setText("请绘制手势密码");
        // Shows the employee's avatar as a circle, with gesture_default_img as the default image.
        GlideUtils.showNormalCircleImage(AndCommonUtils.getEmpInfoBean().getHeadImg(),imageView, R.mipmap.gesture_default_img);
        name_text.setText(AndCommonUtils.getEmpInfoBean().getName());
        textBack.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean isGestureVisible() {
        return false;
    }

    public void initView() {
        imageView = findViewById(R.id.imageView);
        textBack = findViewById(R.id.textBack);
        name_text = findViewById(R.id.name_text);
        tips_text = findViewById(R.id.tips_text);
        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onGestureCodeInput(List<Integer> chooseList) {
                // Holds the latest drawing; on a match it has the same nodes as list, and
                // vailError serializes it before the reset at the end of this callback.
                mChoose = chooseList;
                // A short drawing leaves mIsFirstInput unchanged, so during confirmation the next
                // drawing is still compared with the first one.
                if (chooseList.size() < 4) {
                    tips_text.setText(Html.fromHtml("<font color='#FD3737'>手势密码不少于4格，请重试</font>"));
                    mGestureLockViewGroup.reset();
                    return;
                }

                if (mIsFirstInput) {
                    // list is cleared and refilled with the values, so a previous first drawing
                    // never lingers.
                    list.clear();
                    list.addAll(chooseList);
                    tips_text.setText(Html.fromHtml("<font color='#FD3737'>请再次绘制以确认</font>"));
                    mIsFirstInput = false;
                } else {
                    // A match needs equal length and the same node at every index, so order
                    // matters: [1,2,3,4] against [1,2,4,3] differs at index 2 and the loop breaks
                    // with mIsSame false.
                    if (list.size() == chooseList.size()) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).equals(chooseList.get(i))) {
                                mIsSame = false;
                                break;
                            } else {
                                mIsSame = true;
                            }
                        }
                    } else {
                        mIsSame = false;
                    }
                    if (mIsSame) {
                        vailError();
                        mIsFirstInput = false;
                    } else {
                        tips_text.setText(Html.fromHtml("<font color='#FD3737'>与上一次绘制不一致，请重新绘制"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                        tips_text.startAnimation(shakeAnimation);
                        // Returns to the first-input step; the next valid drawing overwrites list.
                        mIsFirstInput = true;
                    }
                }
                // Clears the drawn pattern after the first input, a match and a mismatch; the
                // short case resets earlier and returns.
                mGestureLockViewGroup.reset();
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
    }

    /**
     * 功能：保存手势密码并返回
     */
    private void vailError() {

        tips_text.setText(Html.fromHtml("<font color='#3eba70'>设置成功</font>"));
        String s = null;
        // If serializing or saving throws, only the stack trace is printed; the success toast, the
        // result and finish still follow.
        try {
            s = GsonUtils.toJson(mChoose);
            SPUtils.getInstance().put(AndUtils.GestureAnswer(), s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.showShort("设置成功");

        if(flagSwitch){
            SPUtils.getInstance().put(AndUtils.GestureAnswerSwitch(),true);
        }
        DefaultAction();
    }
    private void DefaultAction() {
        // The result is set before finish so that the caller receives RESULT_OK; the backward
        // animation is applied to this closing activity.
        setResult(RESULT_OK);
        finish();
        BaseAndUtils.INSTANCE.executeBackwardAnim(this);
    }

    @Override
    public void BackAction(View view) {
        // The back button also finishes with RESULT_OK, even when no pattern has been saved.
        DefaultAction();
    }
}
