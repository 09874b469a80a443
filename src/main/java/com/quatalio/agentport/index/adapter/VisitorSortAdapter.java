/*
 * Binds visitor ranking rows: a round WeChat avatar with a placeholder, the name parsed as HTML,
 * and one line of view counts.
 */
package com.quatalio.agentport.index.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.network.scomm.resultbean.GetVisitMaxInquiryPageBean;

public class VisitorSortAdapter extends BaseQuickAdapter<GetVisitMaxInquiryPageBean.Data, BaseViewHolder> {

    public VisitorSortAdapter() {
        super(R.layout.visitor_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVisitMaxInquiryPageBean.Data item) {


        GlideUtils.showNormalCircleImage(item.getWeChatUserImg(), (ImageView) helper.getView(R.id.imageVisitor),R.mipmap.mystical_visit_pic);
        helper.setText(R.id.textVisitorName, Html.fromHtml(item.getWeChatUserName()));
        // Joins total, shop and house views; counts 12, 5 and 7 read 12次访问 (店铺5次|房源7次).
        helper.setText(R.id.textDetails, item.getSumPV() + "次访问 (店铺" + item.getShopPV() + "次|房源" + item.getHousePV() + "次)");

    }
}
