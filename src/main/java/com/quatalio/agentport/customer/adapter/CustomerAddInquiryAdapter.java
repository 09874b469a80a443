/*
 * Binds ContactBean rows to a swipeable list item that shows name, phone and relation, and
 * conditionally shows a decision label. Edit clicks go through the adapter's child-click listener,
 * which callers register. Delete clicks are handled here: they close the swipe menu and remove the
 * row from the adapter's data. Layout positions are offset by one from data indexes, because
 * removal uses position minus one.
 */
package com.quatalio.agentport.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.customer.bean.ContactBean;
import com.quatalio.agentport.view.EasySwipeMenuLayout;

public class CustomerAddInquiryAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {


    public CustomerAddInquiryAdapter() {
        super(R.layout.customer_info_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ContactBean item) {

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone_name, item.getPhone());
        helper.setText(R.id.tv_cus_relation, item.getRelation());
        helper.addOnClickListener(R.id.ll_edit);

        // In this adapter library, setGone(id, true) makes the view visible and false sets it
        // GONE, so the label shows only for decision contacts.
        if (item.isDesition()) {
            helper.setGone(R.id.tv_decision, true);
        } else {
            helper.setGone(R.id.tv_decision, false);
        }
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EasySwipeMenuLayout) helper.getView(R.id.easySwipeMenuLayout)).resetStatus();
                // Layout position 1 maps to data index 0, so the first contact can never be
                // deleted here; the swipe menu still closes.
                if (helper.getLayoutPosition() == 1) {
                    return;
                }
                notifyItemRemoved(helper.getLayoutPosition());
                // Example: a click at layout position 3 removes data index 2; if four items
                // remain, rows from position 3 onward are rebound.
                getData().remove(helper.getLayoutPosition() - 1);
                if (helper.getLayoutPosition() != getData().size())
                    notifyItemRangeChanged(helper.getLayoutPosition(), getData().size() - helper.getLayoutPosition() - 1);
            }
        });

    }

}
