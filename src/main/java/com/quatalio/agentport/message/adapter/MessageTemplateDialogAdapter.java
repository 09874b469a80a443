/*
 * Shows template texts as a list in which the row at the chosen position is drawn with highlight
 * text and background colors, while every other row gets the plain colors.
 */
package com.quatalio.agentport.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.message.bean.MessageTemplateBean;

public class MessageTemplateDialogAdapter extends BaseQuickAdapter<MessageTemplateBean.DataBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so nothing is highlighted until setPosition is called;
     * setPosition does not redraw, so the caller must notify the adapter after changing it.
     */
    private int position = -1;

    public MessageTemplateDialogAdapter() {
        super(R.layout.message_template_dialog_item);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTemplateBean.DataBean item) {
        helper.setText(R.id.title, item.getTemplate());
        if (position == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.color_main));
            helper.setBackgroundColor(R.id.title, mContext.getResources().getColor(R.color.color_page_light));
        } else {
            helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.color_font_three));
            helper.setBackgroundColor(R.id.title, mContext.getResources().getColor(R.color.color_white));

        }

    }
}
