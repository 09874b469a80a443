/*
 * A bottom-anchored, full-width dialog that shows a caller-supplied view and turns taps on three
 * of that view's items into calls on a JumpListener. The caller sets the cancel flags when
 * building the dialog. Window sizing and click wiring happen in onCreate.
 */
package com.quatalio.agentport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quatalio.agentport.R;

/**
 * The two flags are split: iscancelable controls the back key and general cancelling, while
 * isBackCancelable only controls whether a touch outside dismisses the dialog.
 */
public class ButtomDialogView extends Dialog implements View.OnClickListener {

    private final Context context;
    private final View view;
    private final boolean iscancelable;
    private final boolean isBackCancelable;

    public ButtomDialogView(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The supplied view must contain tv_take_photo, tv_take_pic and tv_record_cancel, because
        // the lookups below would return null and the listener calls would throw.
        setContentView(view);

        //这里设置Dialog是否可以取消
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);//true--点击外部可以消失，false--点击外部不可以消失

        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height pins the content to the
        // bottom edge at its natural height.
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        findViewById(R.id.tv_take_photo).setOnClickListener(this::onClick);
        findViewById(R.id.tv_take_pic).setOnClickListener(this::onClick);
        findViewById(R.id.tv_record_cancel).setOnClickListener(this::onClick);

    }




    @Override
    public void onClick(View view) {
        // Taps before a listener is set are ignored. The dialog never dismisses itself here, so
        // the cancel item only calls diss and leaves dismissal to the listener.
        if (mJumpListener == null) {
            return;
        }

        switch(view.getId()) {
            case R.id.tv_take_photo:
                mJumpListener.jumpPhoto();
                break;
            case R.id.tv_take_pic:
                mJumpListener.jumpPic();
                break;
            case R.id.tv_record_cancel:
                mJumpListener.diss();
                break;
            default:
                break;
        }
    }

    /**
     * May be set or replaced at any time, and it is read on every click.
     */
    private JumpListener mJumpListener;

    public void setJumpListener(JumpListener jumpListener) {
        this.mJumpListener = jumpListener;
    }


    public interface JumpListener {
        void jumpPhoto();
        void jumpPic();
        void diss();
    }
}
