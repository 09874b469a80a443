// Stands in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView 4.1): the panel a picker shows at the bottom of its decor view (or in a dialog), over a shade that can cancel it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The shade filling the decor view; holds the panel. */
    protected FrameLayout rootView;
    /** The panel: title bar (or custom layout) and wheels. */
    protected LinearLayout contentContainer;
    protected View clickView;
    private Dialog mDialog;
    private boolean showing;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        rootView.addView(contentContainer, lp);
        if (!options.isDialog) {
            rootView.setBackgroundColor(options.outSideColor);
            rootView.setClickable(true);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.outSideCancelable) {
                    dismiss();
                }
            });
        }
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable && isShowing()) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable;
        });
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Cancel on the left, title in the middle, submit (which returns the picked data) on the right. */
    protected void addTitleBar() {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(mPickerOptions.titleBgColor);
        TextView cancel = barText("取消", mPickerOptions.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(mPickerOptions.titleText, mPickerOptions.titleColor);
        TextView submit = barText("确定", mPickerOptions.submitColor);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_START);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(cancel, left);
        bar.addView(title, center);
        bar.addView(submit, right);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.subCalSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    /** A wheel styled from the options, filling an equal share of the row. */
    protected WheelView newWheel(LinearLayout row) {
        WheelView wheel = new WheelView(context);
        styleWheel(wheel);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void styleWheel(WheelView wheel) {
        wheel.setTextSize(mPickerOptions.contentTextSize);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setTypeface(mPickerOptions.typeface);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheel.setDividerColor(mPickerOptions.dividerColor);
    }

    /** Hands what is picked to the picker's listener. */
    public void returnData() {
    }

    private ViewGroup decorView() {
        if (mPickerOptions.decorView != null) {
            return mPickerOptions.decorView;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

    public void show() {
        show(true);
    }

    /** Adds the picker to its decor view (or opens its dialog); withAnim slides the panel in. */
    public void show(boolean withAnim) {
        if (isShowing()) {
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (mPickerOptions.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.outSideCancelable);
            mDialog.setCancelable(keyBackCancelable);
            mDialog.setContentView(rootView);
            mDialog.setOnDismissListener(d -> showing = false);
            mDialog.show();
        } else {
            ViewGroup decor = decorView();
            if (decor == null) {
                return;
            }
            decor.addView(rootView);
            rootView.requestFocus();
        }
        showing = true;
        if (withAnim) {
            contentContainer.setAlpha(0f);
            contentContainer.animate().alpha(1f).setDuration(200).start();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    /** Whether the back key closes the picker. */
    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
        if (mDialog != null) {
            mDialog.setCancelable(isCancelable);
        }
    }
}
