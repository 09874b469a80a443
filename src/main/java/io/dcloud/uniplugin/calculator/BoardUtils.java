/*
 * Shows a numeric keypad dialog at the bottom of the screen and builds the typed number one key at
 * a time, checking a decimal-place limit and an upper bound before each key is appended.
 * ShowKeyBoard inflates the layout, fills a three-column grid from KeyBoardNum through
 * KeyBoardAdapter and wires three handlers. Key taps edit the text, the clear button removes the
 * last character, and the confirm button passes the current text to the caller's listener while
 * leaving the dialog open. The dialog is kept in a static field shared by every caller, so dismiss
 * closes only the keypad shown most recently.
 */
package io.dcloud.uniplugin.calculator;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import uni.dcloud.io.uniplugin_module.R;

public class BoardUtils {
    /**
     * The only reference to the open keypad; each ShowKeyBoard call overwrites it and it is never
     * cleared, so dismiss may run on a dialog that is already closed.
     */
    public static Dialog dialog;
    /**
     * Grid order in three columns, left to right: 1 to 9, then the decimal point, 0 and the
     * sentinel -1, which the adapter draws as an icon and the tap handler treats as close.
     */
    public static final String[] KeyBoardNum = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "-1"};

    public interface OnClickListener {
        void onClick(String nums);
    }

    /**
     * Does nothing if no keypad has been shown yet.
     */
    public static void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * @param Context       Context
     * @param demical       最大小数点后面保留几位
     * @param msg           标题提示
     * @param max           允许输入的最大值
     * @param onClickListener 点击确定回调
     */
    public static void ShowKeyBoard(final Context Context, final String msg, final int demical, final double max,final OnClickListener onClickListener) {
         // The static reference is replaced first, so an earlier keypad that is still showing can
         // no longer be closed through dismiss.
         dialog = new Dialog(Context, R.style.DialogStyle);
        View view = LayoutInflater.from(Context).inflate(R.layout.keyboard_layout, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        // Holds the value being typed; every check in the tap handler reads the current value from
        // this view.
        final TextView textView = view.findViewById(R.id.text);
        TextView textView1 = view.findViewById(R.id.textMemo);
        textView1.setText(msg);
        LinearLayout layoutClear = view.findViewById(R.id.layoutClear);
        LinearLayout layoutSubmit = view.findViewById(R.id.layoutSubmit);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(Context, 3));
        KeyBoardAdapter adapter = new KeyBoardAdapter();
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < KeyBoardNum.length; i++) {
            list.add(KeyBoardNum[i]);
        }
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String text = adapter.getData().get(position);

                // The sentinel key closes the keypad without calling the listener, so the typed
                // value is discarded.
                if ("-1".equals(text)){
                    dialog.dismiss();
                }else {

                    // When no decimals are allowed, the point key is ignored.
                    if (demical==0&& ".".equals(text)){
                        return;
                    }else {
                        StringBuilder stringBuilder=new StringBuilder();
                        stringBuilder.append(textView.getText().toString());
                        // 处理第一个为小数点时
                        if (".".equals(text)){
                            if ("".equals(stringBuilder.toString())){
                                text="0.";
                            }else {
                                if (stringBuilder.toString().contains(".")){
                                    return;
                                }
                            }
                        }

                        // 以0开头时只能接小数点
                        if (stringBuilder.toString().length()==1
                                && "0".equals(stringBuilder.toString().substring(0,1))
                                && !".".equals(text)){
                            return;
                        }

                        //当大于某个数时
                        BigDecimal first=new BigDecimal(textView.getText().toString()+text);
                        BigDecimal second=new BigDecimal(max+"");

                        if (first.subtract(second).doubleValue()>0){
                            ToastUtils.showShort("超过最大限制");
                            return;
                        }

                        // 小数位数达到 demical 时不再输入
                        if (stringBuilder.toString().contains(".")){
                            int index=stringBuilder.toString().indexOf(".");
                            if (stringBuilder.toString().length()-index-1==demical){
                                return;
                            }
                        }
                        textView.setText(stringBuilder.append(text).toString());
                    }
                }
            }
        });

        // 清除
        layoutClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only the last character; a value of one character, or an empty one,
                // becomes empty.
                String string=textView.getText().toString();
                String strNum="";
                if (string.length()>1){
                    strNum=string.substring(0,string.length()-1);
                }else {
                    strNum="";
                }
                textView.setText(strNum);
            }
        });

        // 确定
        layoutSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is passed as it stands, which may be empty or end in a point such
                // as "12.", and the dialog stays open.
                onClickListener.onClick(textView.getText().toString());
            }
        });
    }
}
