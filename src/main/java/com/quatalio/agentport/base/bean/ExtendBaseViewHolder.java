/*
 * BaseViewHolder with a public payloads field that BasePayLoadAdapter overwrites before each bind.
 * The field is null until the first bind.
 */
package com.quatalio.agentport.base.bean;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 带 payloads 的 ViewHolder：适配器在绑定前存入本次刷新的 payloads，
 * convert 据此区分局部刷新与整行绑定
 */
public class ExtendBaseViewHolder extends BaseViewHolder {

    public List<Object> payloads;

    public ExtendBaseViewHolder(View view) {
        super(view);
    }
}
