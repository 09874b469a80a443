/*
 * Shows a tappable text field; when it is tapped, it opens a bottom dialog for editing that text
 * and copies the confirmed text back into the field. The init method reads the title, hint,
 * maximum length and paddings from XML attributes, inflates the inner layout, and wires click and
 * touch listeners on the content view. The first click builds the dialog and caches it in mDialog,
 * and later clicks reuse it. mInputContent is the shared state: setText and confirm write it, and
 * the show and dismiss listeners copy it back into the dialog's EditText. If flagSwitch is on, the
 * dialog's text watcher rebuilds the text through KeywordUtil each time its length changes.
 */
package com.quatalio.agentport.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.utils.KeywordUtil;

/**
 * 编辑文本输入框
 */
public class EditTextInputLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Also used as the dialog EditText hint when the dialog is built.
     */
    private String mEditTextHint;// 输入框中内容 "请输入XXX" 默认输入框隐藏内容
    /**
     * Kept as a string from XML. The dialog parses it with Integer.parseInt, so it must hold a
     * decimal integer before the first click.
     */
    private String mMaxLength;// 最大输入长度
    private String mTitle;// 输入框标题
    private RelativeLayout mInputLayout;
    private TextView mTvContent, mLayoutTextNum;
    private Dialog mDialog;
    private Context mContext;
    /**
     * Last confirmed or set text. It is restored into the dialog on show and after dismiss, but
     * only when it is non-empty.
     */
    private String mInputContent;// 输入的内容
    /**
     * Text lengths taken before and after each edit in the dialog watcher. The rebuild runs only
     * when they differ.
     */
    int beforeSize = 0;
    int afterSize = 0;
    private boolean flagSwitch;
    /**
     * Cursor end position captured before an edit, used to restore the cursor after the text is
     * replaced.
     */
    private int seletion;


    public EditTextInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Attributes are read by styleable index. Both paddings fall back to the x40 dimension
        // when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextInputLayout);
        mTitle = typedArray.getString(4);
        mEditTextHint = typedArray.getString(0);
        mMaxLength = typedArray.getString(2);
        float paddingStart = typedArray.getDimension(1, getResources().getDimension(R.dimen.x40));
        float paddingEnd = typedArray.getDimension(3, getResources().getDimension(R.dimen.x40));
        // Inflating with this as root attaches the layout to this view, and the returned view is
        // this layout itself.
        mInputLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.input_layout, this);
        mTvContent = (TextView) mInputLayout.findViewById(R.id.tv_content);
        mLayoutTextNum = (TextView) mInputLayout.findViewById(R.id.tv_textNum);
        TextView tvTextNum = (TextView) mInputLayout.findViewById(R.id.layout_max_textNum);
        mTvContent.setHint(mEditTextHint);
        // The counter suffix shows "/" plus the raw max-length string, so an unset attribute
        // appears as "/null".
        tvTextNum.setText(String.format("/%s", mMaxLength));
        setmLayoutContentPadding(paddingStart, paddingEnd);
        mTvContent.setOnClickListener(this);
        // The scrolling movement method and the touch listener together let long content scroll
        // inside the field.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setOnTouchListener(this);
        typedArray.recycle();
    }

    public EditTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Bottom padding is half the end padding and values are truncated to int, so 40.0 px end
     * padding gives 20 px bottom.
     */
    private void setmLayoutContentPadding(float paddingStart, float paddingEnd) {
        mTvContent.setPadding((int) paddingStart, 0, (int) paddingEnd, (int) (paddingEnd / 2));
    }

    /**
     * 开启编辑文本关键字匹配 是否关闭
     *
     * @param flagSwitch false 关闭 true 开启
     */
    public void setFlagSwitch(boolean flagSwitch) {
        this.flagSwitch = flagSwitch;
    }

    /**
     * content must be non-null because its length is read. Only the outer view changes here; the
     * dialog picks up the value on its next show.
     */
    public void setText(String content) {
        this.mInputContent = content;
        mTvContent.setText(mInputContent);
        mLayoutTextNum.setText(String.valueOf(content.length()));
    }

    @Override
    public void onClick(View v) {
        //弹出自定义dailog
        showInputDailog(mTitle, mEditTextHint, mMaxLength);
    }

    /**
     * The cast requires the view's context to be an Activity. The built dialog and its listeners
     * are kept for later calls, so the arguments only take effect the first time.
     */
    private void showInputDailog(String customTitle, String inputHint, String maxLength) {
        Activity activity = (Activity) mContext;
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.DialogStyle);
            View view = LayoutInflater.from(activity).inflate(R.layout.input_dailog_view, null);
            mDialog.setContentView(view);
            mDialog.setCanceledOnTouchOutside(false);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth();
            // The dialog spans full screen width and 37% of screen height, so a 2000 px screen
            // gives int(740.0) = 740 px.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.37);
            window.setAttributes(lp);
            //控件
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            TextView tvTitle = (TextView) view.findViewById(com.quatalio.baselibrary.R.id.tv_title);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_comfirm);
            TextView tvCurrentCount = (TextView) view.findViewById(R.id.tv_current_count);
            TextView tvTotal = (TextView) view.findViewById(R.id.tv_total);
            EditText etInput = (EditText) view.findViewById(R.id.et_input);
            //设置数据
            tvCurrentCount.setText("0");
            tvTotal.setText(maxLength);
            tvTitle.setText(customTitle);
            etInput.setHint(inputHint);
            // This filter caps typed length at maxLength, which matches the total shown beside the
            // live counter.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Captured before the change so afterTextChanged can compare lengths and
                    // restore the cursor.
                    beforeSize = s.toString().length();
                    seletion = etInput.getSelectionEnd();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int curCount = s.toString().length();
                    tvCurrentCount.setText(String.valueOf(curCount));
                    afterSize = s.toString().length();
                    // 长度变化时重新高亮敏感词，并恢复光标位置
                    if (flagSwitch && beforeSize != afterSize) {
                        SpannableString matchString = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_red_bg), s.toString());
                        etInput.setText(matchString);
                        // Clamps the saved cursor to the new length. For example, with the cursor
                        // at 4 in "abcd", one character is deleted; seletion stays 4 but the
                        // length is now 3, so the cursor is placed at 3.
                        if (seletion > etInput.getText().toString().length()) {
                            etInput.setSelection(etInput.getText().toString().length());
                        } else {
                            etInput.setSelection(seletion);
                        }
                    }
                }
            });
            //延时0.1s 显示小键盘
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The 100 ms delay lets the dialog window settle before the text is restored
                    // and the keyboard is requested.
                    mInputLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(mInputContent)) {
                                etInput.setText(mInputContent);
                                etInput.setSelection(mInputContent.length());
                            }
                            showSoftInput(etInput);
                        }
                    }, 100);
                }
            });
            tvCancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves mInputContent unchanged, so the dismiss listener restores the
                    // previously confirmed text into the EditText.
                    mDialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm is refused with a toast while KeywordUtil reports a match, and
                    // nothing is copied out.
                    if (KeywordUtil.isMatcherSearch(etInput.getText().toString())) {
                        ToastUtils.showShort("文本框存在敏感词");
                        return;
                    }
                    // Only a confirmed edit updates the shared content, the outer counter and the
                    // outer text.
                    mInputContent = etInput.getText().toString();
                    mLayoutTextNum.setText(String.valueOf(mInputContent.length())); //更新外部数量显示
                    mTvContent.setText(mInputContent); //更新外部输入显示
                    mDialog.dismiss();
                }
            });
            //延时0.1s 隐藏小键盘
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Runs after both cancel and confirm. It resets the EditText to the saved
                    // content so the next opening starts from it, then hides the keyboard.
                    mInputLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(mInputContent)) { //内容不为空,设置内容并且焦点定义到尾行
                                etInput.setText(mInputContent);
                                etInput.setSelection(mInputContent.length());
                            }
                            hideSoftInput(etInput);
                        }
                    }, 100);
                }
            });
        }
        // Guards against a second show when the dialog is already visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput(EditText et) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, so the call is skipped in that case.
        if (manager != null) {
            manager.showSoftInput(et, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(EditText et) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hides the keyboard through the EditText's window token, not through focus.
            manager.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * 获取输入结果
     */
    public String getContent() {
        // Reads the visible outer text, not mInputContent. Surrounding whitespace is trimmed, so
        // whitespace-only text returns "".
        String trim = mTvContent.getText().toString().trim();
        return TextUtils.isEmpty(trim) ? "" : trim;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move stop ancestors from intercepting, so a scrolling parent does not take the
        // gesture while the content scrolls.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTvContent.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mTvContent.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Intercepting is allowed again once the finger lifts.
            mTvContent.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the TextView still scrolls and its click
        // listener still opens the dialog.
        return false;
    }
}
