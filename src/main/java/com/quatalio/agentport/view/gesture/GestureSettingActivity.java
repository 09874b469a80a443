/*
 * Shows the gesture-lock settings screen, with an on/off switch whose image mirrors two stored
 * preferences and a reset row that asks for the login password before opening GestureEditActivity.
 * initVariables binds the views and builds the password dialog once, then paints the switch, so
 * all of these exist before any listener can fire. The switch only toggles when a gesture answer
 * is stored. onActivityResult repaints it by the same rules after a successful result with request
 * code 0.
 */
package com.quatalio.agentport.view.gesture;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.utils.AndUtils;
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 手势密码设置页面
 */
public class GestureSettingActivity extends BaseAndActivity {
	
	private RelativeLayout relativeLayoutBack, layoutSwitch, layoutResetGesture;
	private ImageView imageBack, imageSwitch, imageArrow;
	private TextView textBack, textBar;

	private EditText editPassword;
	private Dialog dialog;
	/**
	 * Read from the "flag" extra and defaults to 0 when absent; a value of 1 makes the page leave
	 * itself once the switch is turned on.
	 */
	private int flag;
	/**
	 * The only request code that onActivityResult reacts to.
	 */
	private final int setCode = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gesture_setting;
	}

	@Override
	public boolean isTranslucent() {
		return false;
	}

	@Override
	public void initVariables(Bundle savedInstanceState) {

		//状态栏浅色模式
		QMUIStatusBarHelper.setStatusBarLightMode(this);

		Intent intent = getIntent();
		flag = intent.getIntExtra("flag", 0);

		setTitleGone();

		initView();

		initDialog();

		textBar.setText("设置");

		// An empty stored answer means no gesture is set, so the switch shows off whatever the
		// stored switch value is.
		if ("".equals(SPUtils.getInstance().getString(AndUtils.GestureAnswer()))) {//未设置
			imageSwitch.setImageResource(R.mipmap.switch_off);
		} else {
			if (SPUtils.getInstance().getBoolean(AndUtils.GestureAnswerSwitch())) {
				imageSwitch.setImageResource(R.mipmap.switch_on);
			} else {
				imageSwitch.setImageResource(R.mipmap.switch_off);
			}
		}

		initListener();

	}

	private void initView() {
		relativeLayoutBack = (RelativeLayout) findViewById(R.id.relativeLayoutBack);
		imageBack = (ImageView) findViewById(R.id.imageBack);
		textBack = (TextView) findViewById(R.id.textBack);
		textBar = (TextView) findViewById(R.id.textBar);
		layoutSwitch = (RelativeLayout) findViewById(R.id.layoutSwitch);
		imageSwitch = (ImageView) findViewById(R.id.imageSwitch);
		layoutResetGesture = (RelativeLayout) findViewById(R.id.layoutResetGesture);
		imageArrow = (ImageView) findViewById(R.id.imageArrow);
	}

	public void initDialog() {
		// Built once and reused for every reset; editPassword points into this dialog's view, so
		// initDialog must run before the reset listener or HttpCheckPwd touches that field.
		dialog = new Dialog(GestureSettingActivity.this, R.style.DialogStyle_Center);
		LayoutInflater inflater = LayoutInflater.from(GestureSettingActivity.this);
		View view = inflater.inflate(R.layout.gesture_password_dialog, null);
		TextView textCancel = view.findViewById(R.id.textCancel);
		TextView textCommit = view.findViewById(R.id.textCommit);
		editPassword = view.findViewById(R.id.editPassword);

		dialog.setContentView(view);
		// Touches outside do not close the dialog, so it closes through Cancel, a matching
		// password or the system back key.
		dialog.setCanceledOnTouchOutside(false);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
		// The width is the screen width less the x150 dimension, which leaves side margins, while
		// the height follows the content.
		attr.width = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.x150));
		attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(attr);

		textCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		textCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//关闭软键盘
				SoftHideKeyBoardUtils.closeAllKeybord(view, mContext);	
				
				// The typed text is compared exactly as entered, with no trimming.
				HttpCheckPwd(editPassword.getText().toString());
			}
		});

	}

	private void initListener() {
		layoutSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both preferences are read again on every click rather than cached, so a gesture
				// set or cleared on another screen is picked up.
				if ("".equals(SPUtils.getInstance().getString(AndUtils.GestureAnswer()))) {
					ToastUtils.showShort("未设置手势密码");
				} else {
					if (SPUtils.getInstance().getBoolean(AndUtils.GestureAnswerSwitch())) {//开→关
						SPUtils.getInstance().put(AndUtils.GestureAnswerSwitch(), false);
						imageSwitch.setImageResource(R.mipmap.switch_off);
					} else {//关→开
						SPUtils.getInstance().put(AndUtils.GestureAnswerSwitch(), true);
						imageSwitch.setImageResource(R.mipmap.switch_on);
						
						// The page only leaves when the switch goes from off to on and the screen
						// was opened with flag 1; turning it off always keeps the page open.
						if(flag == 1){
							//自动退出当前页面
							onBackPressed();
						}
					}
				}
			}
		});

		layoutResetGesture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (dialog != null) {
					// Clears any earlier entry so each showing starts empty.
					editPassword.setText("");
					dialog.show();
				}
			}
		});
	}
	
	/**
	 * 校验密码
	 */
	private void HttpCheckPwd(String password){
		// On a match with the string stored under this key, opens GestureEditActivity with
		// flagLogin false and flagSwitch true, then dismisses the dialog. On a mismatch, the field
		// is cleared and the dialog stays open for another try.
		if(password.equals(SPUtils.getInstance().getString("cache_consts_login_password"))){
			Intent setGesture = new Intent(GestureSettingActivity.this, GestureEditActivity.class);
			setGesture.putExtra("flagLogin", false);
			setGesture.putExtra("flagSwitch", true);
			JumpActivity(setGesture);
			dialog.dismiss();
		}else{
			editPassword.setText("");
			ToastUtils.showShort("密码输入错误");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without RESULT_OK, or with any request code other than setCode, leave the switch
		// image as it is.
		if (resultCode == RESULT_OK) {
			if (setCode == requestCode) {
				if ("".equals(SPUtils.getInstance().getString(AndUtils.GestureAnswer()))) {//未设置
					imageSwitch.setImageResource(R.mipmap.switch_off);
				} else {
					if (SPUtils.getInstance().getBoolean(AndUtils.GestureAnswerSwitch())) {
						imageSwitch.setImageResource(R.mipmap.switch_on);
					} else {
						imageSwitch.setImageResource(R.mipmap.switch_off);
					}
				}
			}
		}
	}

}
