/*
 * Binds each share-copy content item into an item_sharecopy row, filling an emoji text, a
 * description text and an explanation text.
 */
package com.quatalio.agentport.house.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.network.scomm.resultbean.GetShareTheCopyResultBean;
import com.quatalio.agentport.view.AlignTextView;

public class ShareCopyAdapter extends BaseQuickAdapter<GetShareTheCopyResultBean.Data.Content, BaseViewHolder> {

    public ShareCopyAdapter() {
        super(R.layout.item_sharecopy);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetShareTheCopyResultBean.Data.Content item) {
        helper.setText(R.id.tv_Emoji, item.getEmoji());
        helper.setText(R.id.tv_Description, item.getDescription());
        AlignTextView textView = helper.getView(R.id.tv_Explain);
        // The explanation goes through AlignTextView's setAlingText rather than helper.setText, so
        // the view is fetched and cast with getView first.
        textView.setAlingText(item.getExplain());
    }
}
