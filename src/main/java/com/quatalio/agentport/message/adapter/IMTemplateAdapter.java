/*
 * Renders MessageTemplateBean.DataBean rows with the template_item_im layout, showing each bean's
 * template text in textDesc and nothing else.
 */
package com.quatalio.agentport.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.message.bean.MessageTemplateBean;

public class IMTemplateAdapter extends BaseQuickAdapter<MessageTemplateBean.DataBean, BaseViewHolder> {


    public IMTemplateAdapter() {
        super(R.layout.template_item_im);


    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageTemplateBean.DataBean dataBean) {
        viewHolder.setText(R.id.textDesc, dataBean.getTemplate());

    }
}
