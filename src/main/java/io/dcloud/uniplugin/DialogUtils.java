/*
 * Shows a centered confirmation dialog built from the dialog_back_all layout, with an optional
 * title, a message and two buttons. Each button hands the dialog to its listener when one is
 * given, so the caller decides whether and when to dismiss. Without a listener, cancel just closes
 * the dialog and OK closes it and finishes the activity.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import uni.dcloud.io.uniplugin_module.R;

public class DialogUtils {


    public interface OnDialogClickListener {

        /**
         * Both buttons in showNormalBackDialog pass an empty string as text; the dialog is passed
         * because a supplied listener replaces the default dismiss and must close it itself.
         */
        void onDialogClick(String text, final Dialog dialog);
    }

    public static String op1 = "";
    public static String op2 = "";
    public static String op3 = "";
    private static String op4 = "";
    private static int statusDownLoad;
    private static Dialog dialogUpdate;
    private static String filePath;
    private static Disposable disposable;


    /**
     * Builds and shows the dialog at once; activity supplies the context for the dialog and its
     * layout, and is the one finished on the default OK path.
     */
    public static void showNormalBackDialog(final Activity activity, String title, String content, String cancel, String ok, final OnDialogClickListener onClickListenerCancel, final OnDialogClickListener onClickListenerOk) {
        final Dialog dialogBack = new Dialog(activity, R.style.DialogStyle_Center);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View viewMessage = layoutInflater.inflate(R.layout.dialog_back_all, null);
        dialogBack.setContentView(viewMessage);
        // Tapping outside closes the dialog without calling either listener.
        dialogBack.setCanceledOnTouchOutside(true);

        Window window = dialogBack.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Height wraps the inflated layout so the window sizes to its content; width stays as the
        // DialogStyle_Center style sets it.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView textTitle = (TextView) viewMessage.findViewById(R.id.textTitle);
        TextView textContent = (TextView) viewMessage.findViewById(R.id.textContent);
        TextView textCancel = viewMessage.findViewById(R.id.textCancel);
        TextView textOK = viewMessage.findViewById(R.id.textOK);
        textTitle.setText(title);
        textContent.setText(content);
        textCancel.setText(cancel);
        textOK.setText(ok);
        // A null or empty title hides the title view, so an untitled dialog leaves no blank gap
        // above the content.
        if (StringUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        }
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener the dialog only closes and the activity stays.
                if (onClickListenerCancel == null) {
                    dialogBack.dismiss();
                } else {
                    onClickListenerCancel.onDialogClick("", dialogBack);
                }
            }
        });
        textOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default OK path closes the dialog and then finishes the activity, so a null
                // listener turns OK into a leave-this-screen action.
                if (onClickListenerOk == null) {
                    dialogBack.dismiss();
                    activity.finish();
                } else {
                    onClickListenerOk.onDialogClick("", dialogBack);
                }
            }
        });
        dialogBack.show();
    }

}
