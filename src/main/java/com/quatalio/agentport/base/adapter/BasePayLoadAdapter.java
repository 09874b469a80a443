/*
 * Stores the payload list of each bind on the ExtendBaseViewHolder and then runs the normal
 * two-argument bind. This lets convert read the payloads from the holder. An empty list means a
 * full bind.
 */
package com.quatalio.agentport.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatalio.agentport.base.bean.ExtendBaseViewHolder;

import java.util.List;

/**
 * 支持局部刷新的适配器：notifyItemChanged(position, payload) 时把 payloads 交给 holder，
 * 再走 convert，由 convert 判断只刷新哪部分
 */
public abstract class BasePayLoadAdapter<T, VH extends ExtendBaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BasePayLoadAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BasePayLoadAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        holder.payloads = payloads;
        // The two-argument bind reaches convert, so payloads must be set before this call.
        super.onBindViewHolder(holder, position);
    }
}
