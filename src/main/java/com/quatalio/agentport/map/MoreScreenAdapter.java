/*
 * Binds each filter row to a header, a nested four-column grid of chips and, for rows of value
 * type 2, a footer with min and max inputs. Chips and the range exclude each other: focusing an
 * input clears the chips, while tapping a chip clears the inputs and zeroes the row's range.
 * Values are written into the row bean, where MoreFragment.ButtonOK reads them.
 */
package com.quatalio.agentport.map;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;

public class MoreScreenAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.MoreBean, BaseViewHolder> {

    int source;

    public MoreScreenAdapter(int source) {
        super(R.layout.section_head_layout);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.MoreBean item) {
        helper.setText(R.id.tv_head_name, item.getParamName());
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        // A new chip adapter is built on every bind, so the footer below is added to a fresh
        // adapter and does not stack on a reused one.
        rv_item.setLayoutManager(new GridLayoutManager(mContext, 4));
        RoomTypeItemadapter roomTypeadapter = new RoomTypeItemadapter();
        rv_item.setAdapter(roomTypeadapter);
        roomTypeadapter.setNewData(item.getData());
        if (item.getValueType() == 2) {
            @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_custom_layout, null);
            TextView custom_unit = inflate.findViewById(R.id.custom_unit);
            EditText et_custom_min = inflate.findViewById(R.id.et_custom_min);
            EditText et_custom_max = inflate.findViewById(R.id.et_custom_max);
            custom_unit.setText(item.getUnit());
            roomTypeadapter.addFooterView(inflate);
            et_custom_min.setOnFocusChangeListener((v, hasFocus) -> {
                ETFocusChang(hasFocus, roomTypeadapter, item, et_custom_min, et_custom_max);
            });
            et_custom_max.setOnFocusChangeListener((v, hasFocus) -> {
                ETFocusChang(hasFocus, roomTypeadapter, item, et_custom_min, et_custom_max);
            });
        }
        roomTypeadapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a chip discards the typed range. The zeroing comes after clearFocus so that
            // the focus-loss handler cannot write the old values back afterwards.
            if (item.getValueType() == 2) {
                EditText et_custom_min = roomTypeadapter.getFooterLayout().findViewById(R.id.et_custom_min);
                EditText et_custom_max = roomTypeadapter.getFooterLayout().findViewById(R.id.et_custom_max);
                et_custom_min.clearFocus();
                et_custom_max.clearFocus();
                et_custom_min.setText("");
                et_custom_max.setText("");
                item.setMinValue(0);
                item.setMaxValue(0);
            }
            HouseScreenBean.DataBean.BaseDataBean listDataBean = roomTypeadapter.getItem(position);
            // Toggles only the tapped chip, so a row can hold several selected chips.
            roomTypeadapter.setData(position, listDataBean.setSelecte(!listDataBean.isSelecte()));
            roomTypeadapter.notifyDataSetChanged();
        });
    }

    /**
     * Called for both inputs. Gaining focus deselects every chip in the row; losing it hides the
     * keyboard and stores both bounds together.
     */
    public void ETFocusChang(boolean hasFocus, RoomTypeItemadapter roomTypeadapter, HouseScreenBean.DataBean.MoreBean item, EditText et_custom_min, EditText et_custom_max) {
        if (hasFocus) {
            for (int i = 0; i < roomTypeadapter.getData().size(); i++) {
                roomTypeadapter.setData(i, roomTypeadapter.getItem(i).setSelecte(false));
            }
        } else {
            KeyboardUtils.hideSoftInput(roomTypeadapter.getFooterLayout());
            // A blank field stores 0, which ButtonOK reads as no range. Text that is not a valid
            // int is also stored as 0.
            item.setMinValue(parseRangeValue(et_custom_min));
            item.setMaxValue(parseRangeValue(et_custom_max));
        }
    }

    /**
     * Example: "120" gives 120. "abc", " 50" with spaces, or a number too large for int all throw,
     * so each gives 0.
     */
    private int parseRangeValue(EditText et) {
        String text = et.getText().toString();
        if (StringUtils.isTrimEmpty(text)) {
            return 0;
        }
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
