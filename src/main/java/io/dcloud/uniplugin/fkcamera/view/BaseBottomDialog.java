/*
 * DialogFragment that becomes a full-width bottom sheet in three steps: DialogStyle in onCreate,
 * the outside-touch rule and the subclass layout in onCreateView, and width, height and gravity in
 * onStart. bindView runs again whenever the view is recreated.
 */
package io.dcloud.uniplugin.fkcamera.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import uni.dcloud.io.uniplugin_module.R;

/**
 * 底部弹出、占满宽度的对话框：子类给出布局（getLayoutRes）并在 bindView 中绑定视图
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";
    private boolean cancelOutside = false;

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    /** 固定高度（像素），不大于 0 时为包裹内容 */
    public int getHeight() {
        return -1;
    }

    /** 点击外部是否关闭，须在 show 之前设置 */
    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is used as an embedded view instead of being shown
        // as a dialog; then only the layout is inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(cancelOutside);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs on every start, so size and position are applied again after returning from the
        // background.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: a subclass returning 600 gets a 600-pixel-tall window; the default -1 gives
        // wrap content.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /** 页面状态已保存时（IllegalStateException）不显示 */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignore) {
        }
    }
}
