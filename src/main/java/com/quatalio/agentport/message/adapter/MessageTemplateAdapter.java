/*
 * Binds editable message templates into a draggable list whose rows each hold an EditText, a
 * number image and a swipe menu. Each bind swaps in a fresh text watcher that pushes every edit to
 * the hosting context through SaveEditListener, and recolors keywords with KeywordUtil when the
 * text length changes. The two size fields are shared by the watchers of all rows. The swipe
 * menu's clear action blanks the template in the adapter data and redraws the whole list.
 */
package com.quatalio.agentport.message.adapter;

import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.bean.BaseTextWatcher;
import com.quatalio.agentport.message.bean.MessageTemplateBean;
import com.quatalio.agentport.utils.KeywordUtil;
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils;
import com.quatalio.agentport.view.EasySwipeMenuLayout;

import java.util.List;

public class MessageTemplateAdapter extends BaseItemDraggableAdapter<MessageTemplateBean.DataBean, BaseViewHolder> {
    private List<MessageTemplateBean.DataBean> list;
    /**
     * Length before the latest edit, written in beforeTextChanged and compared in
     * afterTextChanged; one pair serves every row's watcher.
     */
    int beforesize=0;
    int aftersize=0;


    public MessageTemplateAdapter(List<MessageTemplateBean.DataBean> data) {
        super(R.layout.message_template_item, data);
    }

    public List<MessageTemplateBean.DataBean> getList() {
        return list;
    }

    public void setList(List<MessageTemplateBean.DataBean> list) {
        this.list = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageTemplateBean.DataBean item) {
        final EditText editText = helper.getView(R.id.editContent);
        // The watcher attached on an earlier bind is kept in the view tag and removed here, so a
        // recycled EditText does not keep saving into the position it showed before.
        Object oldWatcher = editText.getTag(R.id.editContent);
        if (oldWatcher instanceof BaseTextWatcher) {
            editText.removeTextChangedListener((BaseTextWatcher) oldWatcher);
        }
        BaseTextWatcher watcher = new BaseTextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforesize = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hosting context must implement SaveEditListener, or this cast throws
                // ClassCastException on the first edit.
                SaveEditListener listener = (SaveEditListener) mContext;
                // The cursor is captured before the text is replaced below, so it can be put back
                // afterwards.
                int SelectPosition = editText.getSelectionEnd();
                if (s != null) {
                    // Layout position is read at edit time, so the saved index follows the row's
                    // current place in the list.
                    listener.SaveEdit(helper.getLayoutPosition(), s.toString());
                    aftersize = s.toString().length();

                    // Setting the recolored text re-enters this watcher with an unchanged length,
                    // so this check also ends the recursion: typing into "ab" gives 2 then 3 and
                    // recolors, and the nested call sees 3 and 3 and stops.
                    if (aftersize != beforesize) {//当内容长度变化时，才需要对字符作处理
                        //通过公共方法变换颜色
                        SpannableString spannableString = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_red_bg), s.toString());
                        //更新ui显示
                        helper.setText(R.id.editContent, spannableString);
                        //光标位置不超过当前文本长度
                        if (SelectPosition > editText.getText().toString().length()) {
                            editText.setSelection(editText.getText().toString().length());
                        } else {
                            editText.setSelection(SelectPosition);
                        }
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.editContent, watcher);
        // Set after the watcher is attached, so binding also runs it: the template is saved back,
        // and it is colored when its length differs from the old text.
        helper.setText(R.id.editContent, item.getTemplate());

        helper.addOnClickListener(2131297550);
        // Rows 0 to 4 get their own number image; other positions leave the image as it was.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.imageNum, R.mipmap.template_one);
                break;
            case 1:
                helper.setImageResource(R.id.imageNum, R.mipmap.template_two);
                break;
            case 2:
                helper.setImageResource(R.id.imageNum, R.mipmap.template_three);
                break;
            case 3:
                helper.setImageResource(R.id.imageNum, R.mipmap.template_four);
                break;
            case 4:
                helper.setImageResource(R.id.imageNum, R.mipmap.template_five);
                break;
        }
        // Tapping this view makes the EditText focusable, focuses it and opens the soft keyboard
        // for it.
        helper.getView(2131297621).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = helper.getView(R.id.editContent);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                SoftHideKeyBoardUtils.openKeyboard(mContext, editText);
            }
        });
        helper.getView(R.id.right_menu_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the template in the adapter's own data at the row's current position,
                // redraws all rows and closes the swipe menu; the empty text reaches the EditText
                // on rebind, which fires the watcher again.
                getData().get(helper.getLayoutPosition()).setTemplate("");
                notifyDataSetChanged();
                ((EasySwipeMenuLayout) helper.getView(R.id.es)).resetStatus();

            }
        });

    }

    /**
     * Implemented by the hosting context; receives the row position and the full text after each
     * change.
     */
    public interface SaveEditListener {
        void SaveEdit(int position, String Content);
    }


}
