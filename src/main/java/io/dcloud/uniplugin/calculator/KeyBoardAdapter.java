/*
 * Draws each keypad key for BoardUtils: the sentinel "-1" shows a close icon in place of text, and
 * every other string is shown as text.
 */
package io.dcloud.uniplugin.calculator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import uni.dcloud.io.uniplugin_module.R;

public class KeyBoardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KeyBoardAdapter() {
        super(R.layout.keyboard_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both views are set on every bind because holders are recycled; a holder last used for
        // the icon would otherwise keep its text hidden.
        if ("-1".equals(item)){
            helper.setGone(R.id.text,false);
            helper.setGone(R.id.image,true);
            helper.setImageResource(R.id.image, R.drawable.dis_keyboard);
        }else {
            helper.setGone(R.id.text,true);
            helper.setGone(R.id.image,false);
            helper.setText(R.id.text,item);
        }
    }
}
