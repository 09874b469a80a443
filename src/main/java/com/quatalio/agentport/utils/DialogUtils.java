/*
 * Static helpers that build, size and show the app's Android dialogs: a loading spinner, a reason
 * or review box, a two-level picker, single-list pickers, share sheets, a house recommendation
 * card, confirm dialogs, an app-update prompt and a reason-entry box. Each method inflates its own
 * layout and sets the window's gravity and size, mostly bottom-anchored at full screen width or
 * centered. It then wires the buttons and hands the user's choice back through one of the nested
 * callback interfaces, which often also receive the dialog so the caller decides when to dismiss
 * it. Only the update flow keeps state between calls: the static dialog, download status,
 * subscription and file path are shared by showUpdateDialog, DownloadFileAPK and resetVal.
 */
package com.quatalio.agentport.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseAndActivity;
import com.quatalio.agentport.base.adapter.BaseAreaAdapter;
import com.quatalio.agentport.base.bean.BaseOptionBean;
import com.quatalio.agentport.base.bean.BaseTextWatcher;
import com.quatalio.agentport.customer.adapter.CustomerAboutSeeCancelAdapter;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.message.activity.IMChatActivity;
import com.quatalio.agentport.network.scomm.HttpSComm;
import com.quatalio.agentport.network.scomm.resultbean.AppUpdateByTypeResultBean;
import com.quatalio.agentport.network.utils.BaseDownloadCallBack;
import com.quatalio.agentport.utils.constants.ConfigConsts;
import com.quatalio.agentport.view.floatingcontroller.FloatActionController;
import com.quatalio.baselibrary.base.BaseActivity;
import com.quatalio.baselibrary.entity.IMHouseBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    public static String op1 = "";
    public static String op2 = "";
    public static String op3 = "";
    private static String op4 = "";

    /**
     * Builds a full-screen, non-cancelable spinner dialog but does not show it; the caller owns
     * showing and dismissing it, since neither the back key nor an outside touch can close it.
     */
    public static Dialog createProgressLoading(final Context context) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.zloading_layout, null);
        RelativeLayout layout = v.findViewById(R.id.dialog_view);

        ImageView img = (ImageView) v.findViewById(R.id.img);

        // The cast assumes the layout's image drawable is an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) img.getDrawable();
        // Starting is posted to the ImageView's message queue so it runs once the view is
        // attached, not during inflation when the frame animation may not run.
        img.post(drawable::start);
        Dialog loadingDialog = new Dialog(context, R.style.DialogStyle_NoAnimation);

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // Only the dialog_view subtree is set as content, stretched to match the dialog's window
        // in both directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    /**
     * Bottom sheet with a 200-character text box whose title and extras depend on status: 0 adds
     * tappable reason chips from optionBeanList, 1 to 3 pick other titles, and any other value
     * falls to the last title. Status 1 and up colour keywords as the user types. Cancel
     * dismisses; OK passes the typed text and the dialog to onClickListener without dismissing, so
     * the listener must close it.
     */
    public static void showCustomerCancelAboutSeeDialog(final Activity activity, final int status, final List<BaseOptionBean> optionBeanList, final OnClickListener onClickListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_cancel_about_see, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width with wrap-content height, so the sheet spans the bottom edge and grows
        // with its content.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);
        TextView textViewOK = view.findViewById(R.id.textViewOK);
        TextView textTitle = view.findViewById(R.id.textTitle);
        EditText editCustomerAboutSeeCancel = view.findViewById(R.id.editCustomerAboutSeeCancel);
        ConstraintLayout layoutXing = view.findViewById(R.id.layoutXing);
        TextView textNowSize = view.findViewById(R.id.textNowSize);
        TextView textSizeLimit = view.findViewById(R.id.textSizeLimit);
        RecyclerView recyclerViewReason = view.findViewById(R.id.recyclerViewReason);
        recyclerViewReason.setHasFixedSize(true);
        // Reason chips scroll sideways in one row.
        recyclerViewReason.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Keeps the live character counter in step with the box; in status 0 a second watcher
        // below also rewrites the same counter.
        editCustomerAboutSeeCancel.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                textNowSize.setText(editCustomerAboutSeeCancel.getText().toString().length() + "");
            }
        });

        // Status 0 is the only path that fills and shows the reason chip list.
        if (status == 0) {
            CustomerAboutSeeCancelAdapter customerAboutSeeCancelAdapter = new CustomerAboutSeeCancelAdapter();
            recyclerViewReason.setAdapter(customerAboutSeeCancelAdapter);
            customerAboutSeeCancelAdapter.setNewData(optionBeanList);
            customerAboutSeeCancelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap flips the chip's flag and redraws just that row, so the same chip
                    // alternates between selected and unselected.
                    customerAboutSeeCancelAdapter.getData().get(position).setFlag(!customerAboutSeeCancelAdapter.getData().get(position).getFlag());
                    customerAboutSeeCancelAdapter.notifyItemChanged(position);
                    // Only a newly selected chip changes the text: its label is put in front of
                    // what is already typed. Example: text "late" plus label "rain" gives
                    // "rainlate". Unselecting a chip leaves its label in the text.
                    if (customerAboutSeeCancelAdapter.getData().get(position).getFlag()) {
                        String oldtext = editCustomerAboutSeeCancel.getText().toString();
                        String newText = customerAboutSeeCancelAdapter.getLabelText(position);
                        editCustomerAboutSeeCancel.setText(newText + oldtext);
                        // Moves the caret to the end, since setText would otherwise place it at
                        // the start.
                        editCustomerAboutSeeCancel.setSelection(editCustomerAboutSeeCancel.getText().toString().length());
                    }

                }
            });
            // Keeps chip state in step with the text: after each edit, any chip whose label no
            // longer appears anywhere in the box is unselected. Deleting a label by hand therefore
            // clears its chip, while labels still present leave their chips as they are.
            editCustomerAboutSeeCancel.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    for (int i = 0; i < optionBeanList.size(); i++) {
                        String text = customerAboutSeeCancelAdapter.getLabelText(i);
                        if (!editCustomerAboutSeeCancel.getText().toString().contains(text)) {
                            customerAboutSeeCancelAdapter.getData().get(i).setFlag(false);
                            customerAboutSeeCancelAdapter.notifyItemChanged(i);
                        }
                    }
                    textNowSize.setText(editCustomerAboutSeeCancel.getText().toString().length() + "");
                }
            });
            recyclerViewReason.setVisibility(View.VISIBLE);
            textTitle.setText("取消约看");
            textSizeLimit.setText(new StringBuilder().append("/").append(200).toString());
            // The LengthFilter rejects input past 200 characters, matching the "/200" shown next
            // to the counter.
            editCustomerAboutSeeCancel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        } else {
            // Every status other than 0 ends here, with any unknown value taking the final title.
            if (status == 1) {
                textTitle.setText("带看评价");
            } else if (status == 2) {
                textTitle.setText("写点评");
            } else if (status == 3) {
                textTitle.setText("取消原因");
            } else {
                textTitle.setText("强制取消");
            }
            textSizeLimit.setText(new StringBuilder().append("/").append(200).toString());
            editCustomerAboutSeeCancel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            // One-element arrays act as mutable holders, because the anonymous watcher can only
            // capture effectively final locals.
            int[] beforesize = new int[]{0};//输入前字符串长度
            int[] aftersize = new int[]{0};//输入后字符串长度
            int[] selected = new int[]{0};//光标位置
            editCustomerAboutSeeCancel.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    super.beforeTextChanged(charSequence, i, i1, i2);
                    // Records the old length and caret position before each edit so
                    // afterTextChanged can compare lengths and restore the caret.
                    beforesize[0] = charSequence.toString().length();
                    selected[0] = editCustomerAboutSeeCancel.getSelectionEnd();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    aftersize[0] = editable.toString().length();
                    // The keyword styling only runs when the length changed. setText below fires
                    // this watcher again, and when the styled text keeps the same length that
                    // second pass sees equal lengths and stops, instead of looping.
                    if (beforesize[0] != aftersize[0]) {
                        // The whole text is rebuilt as a SpannableString by
                        // KeywordUtil.matcherSearchTitle, using the red background colour
                        // resource, and written back into the box.
                        SpannableString spannableString = KeywordUtil.matcherSearchTitle(activity.getResources().getColor(R.color.color_red_bg), editable.toString());
                        editCustomerAboutSeeCancel.setText(spannableString);
                        // setText drops the caret, so it is put back at the saved spot, clamped to
                        // the new length. Example: a saved position of 12 with text now 10 long
                        // puts the caret at 10.
                        if (selected[0] > editCustomerAboutSeeCancel.getText().toString().length()) {
                            editCustomerAboutSeeCancel.setSelection(editCustomerAboutSeeCancel.getText().toString().length());
                        } else {
                            editCustomerAboutSeeCancel.setSelection(selected[0]);
                        }
                    }
                }
            });

            // The star row and chip list are hidden on every non-zero status.
            layoutXing.setVisibility(View.GONE);
            recyclerViewReason.setVisibility(View.GONE);
        }


        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before handing over, so it does not stay up after the
                // listener closes the dialog.
                KeyboardUtils.hideSoftInput(v);
                if (onClickListener != null) {
                    onClickListener.onClick(editCustomerAboutSeeCancel.getText().toString(), dialog);
                }
            }
        });

        dialog.show();
    }

    /**
     * Bottom two-column picker: the left list shows optionBeanList, and the right list shows the
     * sub-options of the left item last tapped. OK returns a new left option whose sub-list holds
     * only the chosen right option.
     */
    public static void showTwoBottomRecycleViewDialog(final Activity activity, String title, List<BaseOptionBean> optionBeanList, final OnSortSelectListener onSortSelectListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.two_recycleview_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // One third of the screen height. Example: a 1920 px screen gives a 640 px tall dialog.
        lp.height = ScreenUtils.getScreenHeight() / 3;
        window.setAttributes(lp);
        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        TextView textTitle = view.findViewById(R.id.tv_title);
        TextView textViewOk = view.findViewById(R.id.tv_ok);
        RecyclerView leftRecyclerView = view.findViewById(R.id.leftRecycleView);
        RecyclerView rightRecyclerView = view.findViewById(R.id.rightRecycleView);

        leftRecyclerView.setHasFixedSize(true);
        rightRecyclerView.setHasFixedSize(true);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseAreaAdapter leftAdapter = new BaseAreaAdapter();
        BaseAreaAdapter rightAdapter = new BaseAreaAdapter();
        // The right list starts empty until a left item is tapped and fills it.
        rightRecyclerView.setVisibility(View.VISIBLE);
        leftRecyclerView.setAdapter(leftAdapter);
        rightRecyclerView.setAdapter(rightAdapter);

        textTitle.setText(title);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does nothing until a right item is chosen; a position of -1, or one past the
                // end of the right list, returns early and keeps the dialog open.
                if (rightAdapter.getPosition() < 0 || rightAdapter.getPosition() >= rightAdapter.getData().size()) {
                    return;
                }
                dialog.dismiss();
                // Copies only text and value into fresh beans, so the result carries just the
                // chosen pair rather than the adapters' own objects with their full sub-lists.
                BaseOptionBean baseOptionBeanRight = new BaseOptionBean(new ArrayList<>(), rightAdapter.getData().get(rightAdapter.getPosition()).getText(), rightAdapter.getData().get(rightAdapter.getPosition()).getValue(), false, 0);
                List<BaseOptionBean> optionBeans = new ArrayList<>();
                optionBeans.add(baseOptionBeanRight);
                BaseOptionBean baseOptionBean =
                        new BaseOptionBean(optionBeans, leftAdapter.getData().get(leftAdapter.getPosition()).getText()
                                , leftAdapter.getData().get(leftAdapter.getPosition()).getValue(), false, 0);
                // onSortSelectListener is called without a null check, so callers must pass one.
                onSortSelectListener.onSelect(baseOptionBean);
            }
        });
        leftAdapter.setNewData(optionBeanList);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the left item already selected is ignored, so the right list and its
                // choice stay as they are.
                if (leftAdapter.getPosition() == position) {
                    return;
                }
                leftAdapter.setPosition(position);
                leftAdapter.notifyDataSetChanged();
                // Clearing the right position before loading the new sub-list blocks OK until the
                // user picks again from the new list.
                rightAdapter.setPosition(-1);
                rightAdapter.setNewData(leftAdapter.getData().get(position).getSubParam());
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A right tap only marks the row; the choice is delivered when OK is pressed.
                rightAdapter.setPosition(position);
                rightAdapter.notifyDataSetChanged();
            }
        });

        dialog.show();
    }


    /**
     * Bottom half-screen list using a caller-supplied adapter, with the OK button hidden because a
     * single tap picks an item. The dialog is only shown while the activity is not finishing.
     */
    public static void showBottomDailog(final Activity activity, String title, BaseAreaAdapter baseAreaAdapter, final OnItemClickListener listener) {
        Dialog mDialog = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dailog_view, null);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        // Half the screen height. Example: 1920 px gives 960 px.
        lp.height = ScreenUtils.getScreenHeight() / 2;
        window.setAttributes(lp);
        if (!mDialog.isShowing()) {
            TextView textViewCancel = view.findViewById(R.id.tv_cancel);
            TextView textTitle = view.findViewById(R.id.tv_title);
            TextView textViewOk = view.findViewById(R.id.tv_ok);
            textTitle.setText(title);
            RecyclerView recyclerView = view.findViewById(R.id.rvOption);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setHasFixedSize(true);
            textViewOk.setVisibility(View.GONE);
            recyclerView.setAdapter(baseAreaAdapter);
            // Showing a dialog on a finishing activity would fail to attach its window, so that
            // case skips show.
            if (!activity.isFinishing()) {
                mDialog.show();
            }
            textViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // This replaces any item click listener already on the caller's adapter.
            baseAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int positionAdapter) {
                    // With a null listener, taps do nothing and the dialog stays open until
                    // Cancel.
                    if (listener != null) {
                        mDialog.dismiss();
                        // The tapped position is stored on the adapter before the callback, so a
                        // later reuse of the same adapter highlights the last choice.
                        baseAreaAdapter.setPosition(positionAdapter);
                        baseAreaAdapter.notifyDataSetChanged();
                        listener.getSelectItem(baseAreaAdapter.getData().get(positionAdapter));
                    }
                }
            });
        }
    }

    /**
     * Bottom share sheet that reports the tapped target as a platform key string. The two ShareSDK
     * names and the mini-program key first call stopMonkServer on the FloatActionController
     * singleton; the IM key does not.
     */
    public static void showShareDialog(final Activity activity, String title, final OnSharePlatFormListener onSharePlatFormListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.share_v_card_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        LinearLayout layoutWeChat = view.findViewById(R.id.layoutWechat);
        LinearLayout layoutWeChatFriend = view.findViewById(R.id.layoutWechatMoment);
        TextView textTitle = view.findViewById(R.id.textTitle);
        LinearLayout layoutIM = view.findViewById(R.id.layoutIM);
        LinearLayout layoutMini = view.findViewById(R.id.layoutMini);

        textTitle.setText(title);
        // The IM option is only revealed when the title is exactly the link-share label, the same
        // string showShareHouseDialog emits for its link option.
        if ("分享链接".equals(title)) {
            layoutIM.setVisibility(View.VISIBLE);
        }
        // Each option dismisses first and then reports its key; with a null listener the dialog
        // still closes and nothing is reported.
        layoutWeChat.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSharePlatFormListener != null) {
                FloatActionController.getInstance().stopMonkServer(activity);
                onSharePlatFormListener.getPlatForm(Wechat.NAME);
            }
        });
        layoutWeChatFriend.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSharePlatFormListener != null) {
                FloatActionController.getInstance().stopMonkServer(activity);
                onSharePlatFormListener.getPlatForm(WechatMoments.NAME);
            }
        });
        layoutMini.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSharePlatFormListener != null) {
                FloatActionController.getInstance().stopMonkServer(activity);
                onSharePlatFormListener.getPlatForm("微信小程序");
            }
        });
        layoutIM.setOnClickListener(v -> {
            dialog.dismiss();
            if (onSharePlatFormListener != null) {
                onSharePlatFormListener.getPlatForm("IM客户");
            }
        });

        // Unlike the pickers, a tap outside closes this sheet without reporting any platform.
        dialog.setCanceledOnTouchOutside(true);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Same flow as showShareDialog with the ShareSDK friend, moments and IM targets, but no
     * mini-program option, and the IM row is not hidden or shown by title.
     */
    public static void showNewHouseShareDialog(final Activity mContext, String title, final OnSharePlatFormListener onSharePlatFormListener) {
        Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.share_newhouse_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        LinearLayout layoutWeChat = view.findViewById(R.id.layoutWechat);
        LinearLayout layoutWeChatFriend = view.findViewById(R.id.layoutWechatMoment);
        TextView textTitle = view.findViewById(R.id.textTitle);
        LinearLayout layoutIM = view.findViewById(R.id.layoutIM);
        View viewRight = view.findViewById(R.id.viewRight);

        textTitle.setText(title);
        layoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    // As in showShareDialog, only the ShareSDK targets call stopMonkServer before
                    // the key is reported.
                    FloatActionController.getInstance().stopMonkServer(mContext);
                    onSharePlatFormListener.getPlatForm(Wechat.NAME);
                }
            }
        });
        layoutWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    FloatActionController.getInstance().stopMonkServer(mContext);
                    onSharePlatFormListener.getPlatForm(WechatMoments.NAME);
                }
            }
        });
        layoutIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    onSharePlatFormListener.getPlatForm("IM客户");
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Bottom sheet of house-sharing actions, each reported as a fixed label string the listener
     * switches on. showVR and showMini decide whether those two rows are visible.
     */
    public static void showShareHouseDialog(final Activity activity, boolean showVR, boolean showMini, final OnSharePlatFormListener onSharePlatFormListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.share_house_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        LinearLayout layoutMini = view.findViewById(R.id.layoutMini);
        LinearLayout layoutMarket = view.findViewById(R.id.layoutMarket);
        LinearLayout layoutUrl = view.findViewById(R.id.layoutUrl);
        LinearLayout layoutMore = view.findViewById(R.id.layoutMore);
        LinearLayout layoutVR = view.findViewById(R.id.layoutVR);
        // Rows hidden with GONE cannot be tapped, so their listeners below only fire when the flag
        // was true.
        if (showVR) {
            layoutVR.setVisibility(View.VISIBLE);
        } else {
            layoutVR.setVisibility(View.GONE);
        }
        if (showMini) {
            layoutMini.setVisibility(View.VISIBLE);
        } else {
            layoutMini.setVisibility(View.GONE);
        }
        layoutMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    onSharePlatFormListener.getPlatForm("小程序");
                }
            }
        });
        layoutMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    onSharePlatFormListener.getPlatForm("速销海报");
                }
            }
        });
        layoutUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    onSharePlatFormListener.getPlatForm("分享链接");
                }
            }
        });
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    onSharePlatFormListener.getPlatForm("分享多图");
                }
            }
        });
        layoutVR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSharePlatFormListener != null) {
                    onSharePlatFormListener.getPlatForm("分享VR");
                }
            }
        });
        // Shown without an isFinishing check, unlike the other share sheets.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Centered confirm card for recommending a house to a chat contact. bundle must hold an
     * IMHouseBean under "imHouseBean", plus "toUserId" and "toUserName". Confirming either returns
     * the data as the activity result when isFromIM is true, or opens IMChatActivity, and then
     * finishes the current activity.
     */
    public static void showSendHouseDialog(final Activity mContext, boolean isFromIM, final Bundle bundle, final AddSharedHouseListener listener) {
        // A missing bean leaves the card with its layout defaults, but the commit still sends the
        // null bean on.
        IMHouseBean imHouseBean = (IMHouseBean) bundle.getSerializable("imHouseBean");

        Dialog dialog = new Dialog(mContext, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.send_house_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width comes from the x600 dimension resource, so it scales with screen density rather
        // than screen width.
        lp.width = (int) mContext.getResources().getDimension(R.dimen.x600);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        /*以下代码给控件绑定数据*/
        TextView textTitle = view.findViewById(R.id.textTitle);
        ImageView imageView = view.findViewById(R.id.imgHouse);
        TextView textHouseName = view.findViewById(R.id.textHouseName);
        TextView textHouseLayoutSquare = view.findViewById(R.id.textContent);
        TextView textHouseContent = view.findViewById(R.id.textContentTwo);
        TextView textHousePrice = view.findViewById(R.id.textHousePrice);
        TextView textHousePriceUnit = view.findViewById(R.id.textHousePriceUnit);
        TextView textHouseAvagePrice = view.findViewById(R.id.textHouseAvagePrice);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);
        TextView textViewCommit = view.findViewById(R.id.textCommit);
        // From a chat the title is generic; otherwise it names the recipient from the bundle.
        if (isFromIM) {
            textTitle.setText("确定推荐房源");
        } else {
            textTitle.setText("确定推荐该房源给" + bundle.getString("toUserName"));
        }
        if (imHouseBean != null) {
            GlideUtils.showNormalImage(imHouseBean.getImgurl(), imageView, R.mipmap.defaltimg);
            textHouseName.setText(imHouseBean.getBuildingname());
            // A purpose of 0 or one of the three listed ConfigConsts.HousePurpose types shows
            // "layout·square"; any other purpose shows the square alone.
            if (imHouseBean.getHousepurpose() == 0 || imHouseBean.getHousepurpose() == ConfigConsts.HousePurpose.Residence.getType() || imHouseBean.getHousepurpose() == ConfigConsts.HousePurpose.Villa.getType() || imHouseBean.getHousepurpose() == ConfigConsts.HousePurpose.BusinessHouse.getType()) {
                textHouseLayoutSquare.setText(imHouseBean.getLayout() + "·" + imHouseBean.getSquare());
            } else {
                textHouseLayoutSquare.setText(imHouseBean.getSquare());
            }
            textHouseContent.setText(imHouseBean.getRenovation() + "  " + imHouseBean.getOrientation());
            textHousePrice.setText(imHouseBean.getPrice());
            // House type 3 hides the average price row; the text is still set on it either way.
            if (imHouseBean.getHousetype() == 3) {
                textHouseAvagePrice.setVisibility(View.GONE);
            } else {
                textHouseAvagePrice.setVisibility(View.VISIBLE);
            }
            textHouseAvagePrice.setText(imHouseBean.getAvgprice());
            // The renovation and orientation line is hidden only when both are empty; if one is
            // present it shows with the two-space separator.
            if (StringUtils.isEmpty(imHouseBean.getOrientation()) && StringUtils.isEmpty(imHouseBean.getRenovation())) {
                textHouseContent.setVisibility(View.GONE);
            }
        }


        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textViewCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bundle is built so only the bean and the two recipient fields travel
                // onward, not everything in the incoming bundle.
                Intent intent_toIM = new Intent();
                Bundle bundle_toIM = new Bundle();
                bundle_toIM.putSerializable("imHouseBean", imHouseBean);
                bundle_toIM.putString("toUserId", bundle.getString("toUserId"));
                bundle_toIM.putString("toUserName", bundle.getString("toUserName"));
                intent_toIM.putExtras(bundle_toIM);
                // From a chat, the result goes back to the activity that started this one for a
                // result.
                if (isFromIM) {
                    mContext.setResult(Activity.RESULT_OK, intent_toIM);
                } else {
                    Intent intent = new Intent(mContext, IMChatActivity.class);
                    intent.putExtras(bundle_toIM);
                    ((BaseActivity) mContext).JumpActivity(intent);
                    if (listener != null) {
                        listener.shareHouse();
                    }
                }
                // The dialog is closed before the activity finishes, so its window is not left
                // attached to a finishing activity.
                dialog.dismiss();
                mContext.finish();
                AndUtils.resetHouseMarketTime();


            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Builds a bottom list of options with centred text and no row highlighted, and returns it
     * unshown; the caller must call show. A tap reports the chosen option, then closes the dialog.
     */
    public static Dialog showFriengDialog(final Activity activity, List<BaseOptionBean> baseOptionBeanList
            , final OnSortSelectListener onSortSelectListener) {
        Dialog dialogHouseSort = new Dialog(activity, R.style.DialogStyle);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.house_sort_dialog, null);
        dialogHouseSort.setContentView(view);
        dialogHouseSort.setCanceledOnTouchOutside(true);
        Window window = dialogHouseSort.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        RecyclerView recyclerViewSort = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView textViewSortCancel = (TextView) view.findViewById(R.id.textViewCancel);
        recyclerViewSort.setHasFixedSize(true);
        recyclerViewSort.setLayoutManager(new LinearLayoutManager(activity));
        BaseAreaAdapter houseOptionAdapter = new BaseAreaAdapter();
        houseOptionAdapter.setNewData(baseOptionBeanList);
        houseOptionAdapter.setTextGravity(Gravity.CENTER);
        houseOptionAdapter.setTextColorSelect(activity.getResources().getColor(R.color.color_gray));
        // Position -1 means no row starts highlighted.
        houseOptionAdapter.setPosition(-1);
        recyclerViewSort.setAdapter(houseOptionAdapter);
        houseOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener runs before dismiss, so it still sees the dialog open; a null
                // listener just closes the dialog.
                if (onSortSelectListener != null) {
                    onSortSelectListener.onSelect(houseOptionAdapter.getData().get(position));
                }
                dialogHouseSort.dismiss();
            }
        });
        textViewSortCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHouseSort.dismiss();
            }
        });
        return dialogHouseSort;
    }

    /**
     * Centered success notice with two exits: the stay button only closes the dialog, while close
     * also finishes the activity.
     */
    public static void showShareIMDialog(final Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.layout_share_success, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) activity.getResources().getDimension(R.dimen.x600);
        // Both sides come from dimension resources, x600 by x421, so the box has a fixed size set
        // by density.
        lp.height = (int) activity.getResources().getDimension(R.dimen.x421);
        window.setAttributes(lp);
        TextView textViewClose = view.findViewById(R.id.textViewClose);
        TextView layoutStay = view.findViewById(R.id.layoutStay);
        layoutStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Centered two-button confirm that an outside touch can close. A null cancel listener just
     * dismisses; a null OK listener dismisses and finishes the activity. A non-null listener gets
     * an empty string and the dialog, and must dismiss it itself.
     */
    public static void showNormalBackDialog(final Activity activity, String title, String content, String textCancel, String textOk, final OnClickListener onClickListenerCancel, final OnClickListener onClickListenerOk) {
        Dialog dialogBack = new Dialog(activity, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_back_all, null);
        dialogBack.setContentView(view);
        dialogBack.setCanceledOnTouchOutside(true);
        Window window = dialogBack.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Only the height is set, so the width stays whatever the DialogStyle_Center style gives.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView textViewTitle = view.findViewById(R.id.textTitle);
        TextView textViewContent = view.findViewById(R.id.textContent);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);
        TextView textViewOk = view.findViewById(R.id.textOK);
        textViewTitle.setText(title);

        textViewContent.setText(content);
        textViewCancel.setText(textCancel);
        textViewOk.setText(textOk);

        // With no title, the title view is removed so the content sits at the top.
        if (StringUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        }

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerCancel == null) {
                    dialogBack.dismiss();
                } else {
                    onClickListenerCancel.onClick("", dialogBack);
                }
            }
        });

        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerOk == null) {
                    dialogBack.dismiss();
                    // Finishing the activity is the default OK action, which suits this dialog's
                    // use as a leave-page confirmation.
                    activity.finish();
                } else {
                    onClickListenerOk.onClick("", dialogBack);
                }
            }
        });
        dialogBack.show();
    }

    /**
     * Single-button variant that cannot be closed by the back key or an outside touch, so pressing
     * OK is the only way out. Same null rule: no listener means dismiss and finish the activity.
     */
    public static void showNormalDialog(final Activity activity, String title, String content, String textOk, final OnClickListener onClickListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_back_all, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView textViewTitle = view.findViewById(R.id.textTitle);
        TextView textViewContent = view.findViewById(R.id.textContent);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);
        TextView textViewOk = view.findViewById(R.id.textOK);
        textViewTitle.setText(title);

        textViewContent.setText(content);
        // The cancel button is hidden on this variant, leaving OK alone.
        textViewCancel.setVisibility(View.GONE);
        textViewOk.setText(textOk);

        if (StringUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        }

        textViewOk.setOnClickListener(v -> {
            if (onClickListener == null) {
                dialog.dismiss();
                activity.finish();
            } else {
                onClickListener.onClick("", dialog);
            }
        });
        dialog.show();
    }

    /**
     * Two-button variant of showNormalBackDialog that cannot be closed by the back key or an
     * outside touch, so the user must press one of the two buttons.
     */
    public static void showNormalDialog(final Activity activity, String title, String content, String textCancel, String textOk, final OnClickListener onClickListenerCancel, final OnClickListener onClickListenerOk) {
        Dialog dialogBack = new Dialog(activity, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_back_all, null);
        dialogBack.setContentView(view);
        dialogBack.setCancelable(false);
        dialogBack.setCanceledOnTouchOutside(false);
        Window window = dialogBack.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView textViewTitle = view.findViewById(R.id.textTitle);
        TextView textViewContent = view.findViewById(R.id.textContent);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);
        TextView textViewOk = view.findViewById(R.id.textOK);
        textViewTitle.setText(title);

        textViewContent.setText(content);
        textViewCancel.setText(textCancel);
        textViewOk.setText(textOk);

        if (StringUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        }

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerCancel == null) {
                    dialogBack.dismiss();
                } else {
                    onClickListenerCancel.onClick("", dialogBack);
                }
            }
        });

        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenerOk == null) {
                    dialogBack.dismiss();
                    activity.finish();
                } else {
                    onClickListenerOk.onClick("", dialogBack);
                }
            }
        });
        dialogBack.show();
    }

    /**
     * Download state for the update dialog: 0 not started, 1 downloading, 2 downloaded, 3 failed.
     * The confirm button's click handler switches on it.
     */
    private static int statusDownLoad = 0;
    /**
     * One update dialog is kept across calls; resetVal clears it so the next showUpdateDialog
     * builds a new one.
     */
    private static Dialog dialogUpdate;
    /**
     * Holds the running download so dismissing the update dialog can cancel it.
     */
    private static Disposable disposable;
    /**
     * Set once a download completes; the install action in state 2 does nothing while it is empty.
     */
    private static String filePath;

    /**
     * Drops the cached update dialog so the next call inflates a fresh one.
     */
    public static void resetVal() {
        dialogUpdate = null;
    }

    /**
     * Shows the app-update prompt, reusing the cached dialog if one exists. The confirm button
     * asks for storage-write permission on each tap and then acts on statusDownLoad: start the
     * download, ignore the tap while downloading, install the finished file, or retry after a
     * failure.
     */
    public static void showUpdateDialog(BaseAndActivity context, AppUpdateByTypeResultBean.Data updateBean) {
        // Each call starts over from not-downloaded, even when the cached dialog is reused.
        statusDownLoad = 0;
        if (dialogUpdate == null) {
            dialogUpdate = new Dialog(context, R.style.DialogStyle_NoAnimation_NoBackground);
            View view = LayoutInflater.from(context).inflate(
                    R.layout.update_dialog, null);
            dialogUpdate.setContentView(view);
            dialogUpdate.setCancelable(false);
            dialogUpdate.setCanceledOnTouchOutside(false);
            Window window = dialogUpdate.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // Zero dim leaves the screen behind undarkened; the full-screen transparent window
            // relies on its own layout for any backdrop.
            window.setDimAmount(0f);
        }
        // Views are found through the dialog because the inflated view is only in scope when the
        // dialog is first built; this works on reuse too.
        TextView textViewInfo = dialogUpdate.findViewById(R.id.textInfo);
        TextView textViewConfirm = dialogUpdate.findViewById(R.id.textConfirm);
        textViewInfo.setText(updateBean.getDocument());
        textViewConfirm.setText("立即更新");
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("===" + statusDownLoad);
                // The download and install steps only run after the permission callback reports
                // true; a denial leaves the state unchanged.
                context.ApplyForPermission(f -> {
                    if (f) {
                        switch (statusDownLoad) {
                            case 0:
                                disposable = DownloadFileAPK(updateBean, textViewConfirm);
                                break;
                            case 1:
                                // A tap while downloading does nothing, so one tap cannot start a
                                // second download.
                                break;
                            case 2:
                                if (StringUtils.isEmpty(filePath)) {
                                    return;
                                }
                                // Installs the file from the saved path, for a user who left the
                                // installer that opened on completion.
                                AppUtils.installApp(FileUtils.getFileByPath(filePath));
                                break;
                            case 3:
                                disposable = DownloadFileAPK(updateBean, textViewConfirm);
                                break;
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        // Closing the dialog cancels the download subscription, so no further progress callbacks
        // update its views.
        dialogUpdate.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EasyHttp.cancelSubscription(disposable);
            }
        });
        // Guards against showing the cached dialog twice when it is already on screen.
        if (!dialogUpdate.isShowing()) {
            dialogUpdate.show();
        }
    }

    /**
     * Starts the APK download and returns its subscription. Callbacks move statusDownLoad through
     * 1, 2 and 3 and rewrite the confirm button label with progress, install or retry text.
     */
    private static Disposable DownloadFileAPK(AppUpdateByTypeResultBean.Data updateBean, TextView textViewConfirm) {
        Disposable disposable = HttpSComm.INSTANCE.DownloadFile(new BaseDownloadCallBack() {

            @Override
            public void onStart() {
                super.onStart();
                statusDownLoad = 1;
            }

            @Override
            public void update(long read, long contentLength, boolean done) {
                super.update(read, contentLength, done);
                // When the progress callback reports done, the state becomes downloaded before
                // onComplete supplies the path, so a tap in that gap finds filePath empty and
                // returns without installing.
                if (done) {
                    statusDownLoad = 2;
                    textViewConfirm.setText("安装");
                } else {
                    statusDownLoad = 1;
                    // The ratio from AndUtils.div is scaled by 100 and cut to an int for the
                    // label. Example: read 3,700,000 of 10,000,000 with a ratio of 0.37 shows
                    // "37%".
                    float progress = (float) AndUtils.div(read, contentLength, 2);
                    textViewConfirm.setText((int) (progress * 100) + "%");
                }
            }

            @Override
            public void onComplete(String path) {
                super.onComplete(path);
                statusDownLoad = 2;
                filePath = path;
                textViewConfirm.setText("安装");
                // Opens the installer at once on completion; the button's state-2 path lets the
                // user reopen it later.
                AppUtils.installApp(FileUtils.getFileByPath(path));
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                textViewConfirm.setText("重新下载");
                // State 3 makes the next tap restart the download from the start.
                statusDownLoad = 3;
            }
        }, updateBean.getPackageX(), Constans.File.downloadPath, "吉家" + updateBean.getVersion() + ".apk", false);
        return disposable;
    }

    /**
     * Centered message dialog closed only by its button. Only type 0 sets the title, button text,
     * content and width; any other type shows the layout's default texts and ignores content.
     */
    public static void showTextContentDialog(Context context, int type/*0：房源管理提示*/, String content) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(context).inflate(
                R.layout.main_today_dialog, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView textViewOk = view.findViewById(R.id.textViewOK);
        TextView textViewContent = view.findViewById(R.id.textContent);
        TextView textViewTitle = view.findViewById(R.id.textTitle);
        if (type == 0) {//房源管理提示
            textViewTitle.setText("房源管理说明");
            textViewOk.setText("知道了");
            textViewContent.setText(content);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus the x200 dimension, leaving a margin of half that on
            // each side.
            lp.width = (int) (ScreenUtils.getScreenWidth() - context.getResources().getDimension(R.dimen.x200));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Centered box asking for a deletion reason. OK refuses empty input with a toast; otherwise it
     * dismisses and passes the text to onClickListener, which must not be null.
     */
    public static void showEditTextContentDialog(Context context, OnClickListener onClickListener) {
        Dialog mDialog = new Dialog(context, R.style.DialogStyle_Center);
        View view = LayoutInflater.from(context).inflate(
                R.layout.edit_text_dialog, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() - context.getResources().getDimension(R.dimen.x200));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView cancel = view.findViewById(R.id.textViewCancel);
        TextView textOK = view.findViewById(R.id.textOK);
        EditText deleteReason = view.findViewById(R.id.delete_reason);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        deleteReason.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is exactly one space is cleared. Example: typing " " first leaves the
                // box empty, but " a" is kept, since only the whole text is compared.
                if (deleteReason.getText().toString().equals(" "))
                    deleteReason.setText("");
            }
        });

        textOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows the prompt toast instead of calling
                // back.
                if (deleteReason.getText().toString().length() <= 0) {
                    ToastUtils.showShort("请输入删除原因");
                    return;
                }
                // Dismissed before the callback, so the listener gets an already-closed dialog.
                mDialog.dismiss();
                onClickListener.onClick(deleteReason.getText().toString(), mDialog);
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }

    /**
     * Receives the chosen option. From showTwoBottomRecycleViewDialog it is a left option whose
     * sub-list holds only the chosen right option.
     */
    public interface OnSortSelectListener {
        void onSelect(BaseOptionBean value);
    }

    /**
     * Called after showSendHouseDialog opens the chat screen, and only on the path not started
     * from a chat.
     */
    public interface AddSharedHouseListener {
        void shareHouse();
    }

    /**
     * input is the typed text, or an empty string for plain buttons. dialog lets the listener
     * decide when to close it.
     */
    public interface OnClickListener {
        void onClick(String input, Dialog dialog);
    }

    /**
     * Receives the tapped item of showBottomDailog's adapter after the dialog has closed.
     */
    public interface OnItemClickListener {
        void getSelectItem(BaseOptionBean baseOptionBean);
    }

    /**
     * Receives a share key: a ShareSDK platform name or one of the fixed label strings the share
     * sheets emit.
     */
    public interface OnSharePlatFormListener {
        void getPlatForm(String plateform);
    }
}
