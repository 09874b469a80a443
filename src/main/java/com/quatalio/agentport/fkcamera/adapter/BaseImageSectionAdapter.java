/*
 * Base for sectioned grid adapters whose view holders carry the bind payloads, so subclass convert
 * and convertHead can tell a partial refresh from a full bind. Both default to doing nothing.
 */
package com.quatalio.agentport.fkcamera.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.quatalio.agentport.base.bean.ExtendBaseViewHolder;

import java.util.List;

public class BaseImageSectionAdapter<T extends SectionEntity, VH extends ExtendBaseViewHolder>
        extends BaseSectionQuickAdapter<T, VH> {

    public BaseImageSectionAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(VH helper, T item) {

    }

    @Override
    protected void convert(VH helper, T item) {

    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Saved before the payload-less super call so that convert can read it; an empty list
        // means a full bind.
        holder.payloads = payloads;
        super.onBindViewHolder(holder, position);

    }

}
