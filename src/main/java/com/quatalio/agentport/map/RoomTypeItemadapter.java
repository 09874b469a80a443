/*
 * Binds one filter option cell: it hides the cell when its name is empty, and otherwise colors the
 * rounded background and the label by the option's selected flag.
 */
package com.quatalio.agentport.map;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class RoomTypeItemadapter extends BaseQuickAdapter<HouseScreenBean.DataBean.BaseDataBean, BaseViewHolder> {

    public RoomTypeItemadapter() {
        super(R.layout.section_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.BaseDataBean item) {
        // setGone receives whether the name is non-empty, so a blank option is hidden rather than
        // shown as an empty chip.
        if (StringUtils.isEmpty(item.getParamName())) {
            helper.setGone(R.id.ll_screen_text, false);
        } else {
            helper.setGone(R.id.ll_screen_text, true);
        }
        helper.setText(R.id.tv_name, item.getParamName());
        QMUIRoundLinearLayout screenLL = helper.getView(R.id.ll_screen_text);
        // The cast requires the layout's background to be a QMUIRoundButtonDrawable; both branches
        // below set a color because cells are reused and would otherwise keep a previous option's
        // state.
        QMUIRoundButtonDrawable background = ((QMUIRoundButtonDrawable) screenLL.getBackground());
        if (item.isSelecte()) {
            background.setBgData(ColorStateList.valueOf(Color.parseColor("#EEF6E9")));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.maincolor));
        } else {
            background.setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.mainback));
        }

        // Puts the changed drawable back on the layout after its background color was set.
        screenLL.setBackground(background);
    }
}
