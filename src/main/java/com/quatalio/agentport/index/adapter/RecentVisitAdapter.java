/*
 * Binds visit records into rows: the visitor's round avatar and name, the visit source, the scene,
 * and a content preview with its date. The visit type picks which of two image views holds the
 * preview. Three child views are registered so the list's child click listener learns which part
 * was tapped.
 */
package com.quatalio.agentport.index.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.network.scomm.resultbean.GetVisitingRecordsPageBean;

public class RecentVisitAdapter extends BaseQuickAdapter<GetVisitingRecordsPageBean.Data, BaseViewHolder> {

    public RecentVisitAdapter() {
        super(R.layout.online_recent_visit_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVisitingRecordsPageBean.Data item) {


        GlideUtils.showNormalCircleImage(item.getWeChatUserImg(), (ImageView) helper.getView(R.id.image_visit_lish_head),R.mipmap.mystical_visit_pic);
        // The WeChat name is parsed as HTML, so entities and simple markup render instead of
        // showing as raw text.
        helper.setText(R.id.textVisitName, Html.fromHtml(item.getWeChatUserName()));
        ImageView imageHead = helper.getView(R.id.imageHeadPic);
        ImageView imageCover = helper.getView(R.id.imageContent);
        // The source label is removed from layout when the action type name is empty or null and
        // shown otherwise; its text is set in both cases.
        if(StringUtils.isEmpty(item.getActionTypeName())){
            helper.setGone(R.id.textVisitFrom,false);
        }else{
            helper.setGone(R.id.textVisitFrom,true);
        }
        helper.setText(R.id.textVisitFrom, item.getActionTypeName());
        helper.setText(R.id.textSceneName, item.getSceneName());


        // Type 4 uses the round head image for the preview and any other type the rectangular
        // cover; the unused view is made INVISIBLE, not GONE, so it keeps its space.
        if (item.getVisitType() == 4) {
            imageHead.setVisibility(View.VISIBLE);
            imageCover.setVisibility(View.INVISIBLE);
            GlideUtils.showNormalCircleImage(item.getImageUrl(), (ImageView) helper.getView(R.id.imageHeadPic),R.mipmap.agent_default_icon);

            helper.setText(R.id.textContentTitle, item.getTitle());

        } else {
            imageHead.setVisibility(View.INVISIBLE);
            imageCover.setVisibility(View.VISIBLE);
            GlideUtils.showNormalImage(item.getImageUrl(), (ImageView) helper.getView(R.id.imageContent),R.mipmap.defaltimg);

            helper.setText(R.id.textContentTitle, item.getTitle());

        }

        helper.addOnClickListener(R.id.layoutContent);
        helper.addOnClickListener(R.id.image_visit_lish_head);
        helper.addOnClickListener(R.id.layoutVisitInfo);
        helper.setText(R.id.textOnlineDate,item.getCreateDate());


    }
}
