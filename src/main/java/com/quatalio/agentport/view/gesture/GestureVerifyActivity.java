/*
 * Locks the app behind a gesture pattern, with the login password as a fallback. initVariables
 * calls FloatActionController's stopMonkServer, finds the views, builds the password dialog, then
 * shows the employee's avatar and name. The GestureLockViewGroup listener drives the result. A
 * match records the unlock time and returns RESULT_OK, and each miss uses up one of five attempts
 * before the app exits to LoginActivity. The left text opens the dialog, where a typed password
 * matching the cached login password opens GestureEditActivity. The hardware back key is
 * swallowed.
 */
package com.quatalio.agentport.view.gesture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseModuleApplication;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.personal.activity.LoginActivity;
import com.quatalio.agentport.utils.AndCommonUtils;
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils;
import com.quatalio.agentport.view.floatingcontroller.FloatActionController;
import com.quatalio.baselibrary.base.BaseActivity;

import java.util.List;

public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageView;
    private TextView text_name;
    private TextView text_tips;
    private GestureLockViewGroup gestureLockViewGroup;
    private LinearLayout right_text;
    private TextView left_text;
    /**
     * Gesture attempts left. Each checkedFail lowers it by one, so after two misses the tip reads
     * 3. Once it reaches 0, ToLogin runs.
     */
    private int psd_count = 5;

    /**
     * Built once in initDialog and reused, so onClick only shows it again.
     */
    private Dialog dialog;
    private EditText editPassword;
    private Activity context;
    private View view;
    private TextView ok;
    private TextView cancel;
    private EditText pw;
    private String textMemo;


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        FloatActionController.getInstance().stopMonkServer(mContext);
        context = this;
        setTitleGone();
        setTopLineGone(false);
        // Views must be found before the image and name are bound below. The dialog must exist
        // before the left text can be tapped.
        initView();
        initDialog();

        GlideUtils.showNormalCircleImage(AndCommonUtils.getEmpInfoBean().getHeadImg(), imageView, R.mipmap.gesture_default_img);
        text_name.setText(AndCommonUtils.getEmpInfoBean().getName());
    }

    public void initView() {
        imageView = (ImageView) findViewById(R.id.imageView);
        text_name = (TextView) findViewById(R.id.text_name);
        text_tips = (TextView) findViewById(R.id.text_tips);
        left_text = (TextView) findViewById(R.id.left_text);
        right_text = (LinearLayout) findViewById(R.id.right_text);
        left_text.setOnClickListener(this);
        right_text.setOnClickListener(this);

        gestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.gestureLockViewGroup);
        gestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onGestureCodeInput(List<Integer> geture) {

            }

            @Override
            public void checkedSuccess() {
                // Clears the drawn pattern so the view is blank if it is shown again.
                gestureLockViewGroup.reset();
                // Stores the unlock moment in epoch milliseconds under this key.
                SPUtils.getInstance().put("com.quatalio.GestureTime3.0", System.currentTimeMillis());
                // The result is set before onBackPressed finishes the screen, so the caller
                // receives RESULT_OK.
                GestureVerifyActivity.this.setResult(RESULT_OK);
                GestureVerifyActivity.this.onBackPressed();
            }

            @Override
            public void checkedFail() {
                // The decrement happens before the message, so the tip shows the attempts still
                // left.
                psd_count--;
                gestureLockViewGroup.reset();
                text_tips.setVisibility(View.VISIBLE);
                text_tips.setText(Html.fromHtml("手势密码错误,还可以再试" + psd_count + "次"));
                Animation shake = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                text_tips.startAnimation(shake);
                // The check is <= rather than == so that extra failures after zero still send the
                // user to login.
                if (psd_count <= 0) {
                    ToLogin();
                }
            }
        });
    }

    public void initDialog() {
        dialog = new Dialog(this, R.style.DialogStyle_Center);
        //获取LayoutInflater
        View view = LayoutInflater.from(this).inflate(R.layout.gesture_password_dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.textCancel);
        TextView ok = (TextView) view.findViewById(R.id.textCommit);
        editPassword = (EditText) view.findViewById(R.id.editPassword);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//点击外部不关闭对话框
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is the screen width minus the x150 dimension. With center gravity, that
        // margin is split evenly between both sides.
        lp.width = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.x150));//宽度占屏幕
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
        window.setAttributes(lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden before checking, so the toast or next screen is not
                // covered.
                SoftHideKeyBoardUtils.closeAllKeybord(view, context);
                HttpCheckPwd(editPassword.getText().toString());
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.gesture_verify;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_text:
                if (dialog != null) {
                    // Clears any earlier entry each time the dialog reopens.
                    editPassword.setText("");
                    dialog.show();
                }
                break;
            case R.id.right_text:
                ToLogin();
                break;
        }
    }

    private void ToLogin() {
        // Exits the app before opening LoginActivity, so the user must sign in again.
        BaseModuleApplication.Companion.getBaseModuleApplication().exitAPP();
        JumpActivity(LoginActivity.class);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false for both key down and key up means the system back handling never runs.
        // This screen is left through the gesture success path, ToLogin, or the password dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void HttpCheckPwd(String pwd) {
        // The typed text is compared locally with the string cached under this SPUtils key; no
        // request is made. The text comes from an EditText, so pwd is never null.
        if (pwd.equals(SPUtils.getInstance().getString("cache_consts_login_password"))) {
            Intent intent = new Intent(GestureVerifyActivity.this, GestureEditActivity.class);
            intent.putExtra("flagLogin", false);
            intent.putExtra("flagSwitch", true);
            JumpActivity(intent);
            // The dialog is dismissed after the jump, while this activity stays behind
            // GestureEditActivity.
            dialog.dismiss();
        } else {
            // A mismatch only clears the field and shows a toast. Unlike gesture failures, it has
            // no attempt limit.
            editPassword.setText("");
            ToastUtils.showShort("密码验证不正确");
        }
    }


}
