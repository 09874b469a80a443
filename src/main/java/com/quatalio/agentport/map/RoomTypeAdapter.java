/*
 * Renders each filter group as a header title over a four-column grid of selectable options.
 * Groups with value type 2 also get a footer with min and max input boxes and a unit label.
 * Selection state lives in the option beans, and typed bounds are written straight into the group
 * bean, so the beans rather than the adapters carry the user's choices. Focusing a bound box
 * clears every option selection in that group. Tapping an option in such a group empties both
 * boxes, notifies the optional ItemClickLenter and then toggles the tapped option.
 */
package com.quatalio.agentport.map;

import android.text.Editable;
import android.text.TextWatcher;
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

import java.util.List;

public class RoomTypeAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.RoomPriceBean, BaseViewHolder> {

    public RoomTypeAdapter() {
        super(R.layout.section_head_layout);
    }

    ItemClickLenter itemClickLenter;

    public RoomTypeAdapter setItemClickLenter(ItemClickLenter itemClickLenter) {
        this.itemClickLenter = itemClickLenter;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.RoomPriceBean item) {
        helper.setText(R.id.tv_head_name, item.getParamName());
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // A new layout manager and inner adapter are built on every bind, so nothing from a
        // recycled row carries over; the inner adapter shows the group's option list from
        // item.getData().
        rvItem.setLayoutManager(new GridLayoutManager(mContext, 4));
        RoomTypeItemadapter roomTypeItemadapter = new RoomTypeItemadapter();
        rvItem.setAdapter(roomTypeItemadapter);
        roomTypeItemadapter.setNewData(item.getData());

        if (item.getValueType() == 2) {

            // Inflated with a null parent and then attached as the inner adapter's footer, which
            // is where the click handler below finds the two boxes again.
            View itemufter = LayoutInflater.from(mContext).inflate(R.layout.item_custom_layout, null);
            TextView unti = itemufter.findViewById(R.id.custom_unit);
            EditText minText = itemufter.findViewById(R.id.et_custom_min);
            EditText maxText = itemufter.findViewById(R.id.et_custom_max);

            unti.setText(item.getUnit());
            roomTypeItemadapter.addFooterView(itemufter);

            // Bounds of 0 or less show as empty boxes, so a stored 0 (also what the watchers write
            // for blank input) comes back as blank, while 150 shows as 150.
            if (item.getMinValue() <= 0)
                minText.setText("");
            else
                minText.setText(String.valueOf(item.getMinValue()));

            if (item.getMaxValue() <= 0)
                maxText.setText("");
            else
                maxText.setText(String.valueOf(item.getMaxValue()));

            // Both boxes share one focus handler: gaining focus in either box deselects the grid,
            // and losing it hides the keyboard.
            minText.setOnFocusChangeListener((v, hasFocus) -> ETFocusChang(hasFocus, roomTypeItemadapter, item, minText, maxText));
            maxText.setOnFocusChangeListener((v, hasFocus) -> ETFocusChang(hasFocus, roomTypeItemadapter, item, minText, maxText));
            // The watchers are attached after the initial setText calls, so filling the boxes from
            // the bean does not write back into it.
            minText.addTextChangedListener(new MyTexWatcher(item, minText));
            maxText.addTextChangedListener(new MyTexWatcher(item, maxText));
        }

        roomTypeItemadapter.setOnItemClickListener((adapter, view, position) -> {
            if (item.getValueType() == 2) {
                EditText minET = roomTypeItemadapter.getFooterLayout().findViewById(R.id.et_custom_min);
                EditText maxET = roomTypeItemadapter.getFooterLayout().findViewById(R.id.et_custom_max);
                // Focus is cleared before the text is, so editing stops and the focus handler
                // hides the keyboard; the setText calls then fire the watchers, which reset
                // MinValue and MaxValue to 0.
                minET.clearFocus();
                maxET.clearFocus();
                minET.setText("");
                maxET.setText("");


                List<HouseScreenBean.DataBean.BaseDataBean> dataBeanList = roomTypeItemadapter.getData();

                String NoNeedStr = dataBeanList.get(dataBeanList.size() - 1).getParamID();

                String[] strIDlist = NoNeedStr.split(",");

                if (itemClickLenter != null)
                    itemClickLenter.OnItemClick();


            }
            HouseScreenBean.DataBean.BaseDataBean baseDataBean = roomTypeItemadapter.getItem(position);
            // Flips only the tapped option's flag, so other options keep theirs and several can be
            // selected at once; the full refresh then redraws every cell's colors.
            roomTypeItemadapter.setData(position, baseDataBean.setSelecte(!baseDataBean.isSelecte()));
            roomTypeItemadapter.notifyDataSetChanged();
        });
    }


    /**
     * Only the focus-gained branch changes data: it sets the selected flag of every option in this
     * group to false through setData.
     */
    public void ETFocusChang(boolean isInFocus, RoomTypeItemadapter roomTypeItemadapter, HouseScreenBean.DataBean.RoomPriceBean dataBeanData, EditText minET, EditText maxET) {
        if (isInFocus) {
            for (int p = 0; p < roomTypeItemadapter.getData().size(); p++) {
                HouseScreenBean.DataBean.BaseDataBean baseDataBean = roomTypeItemadapter.getItem(p);
                roomTypeItemadapter.setData(p, baseDataBean.setSelecte(false));

            }

        } else
            KeyboardUtils.hideSoftInput(roomTypeItemadapter.getFooterLayout());
    }

    public interface ItemClickLenter {
        void OnItemClick();
    }

    /**
     * After each edit, writes one box's text into the group bean, choosing MinValue or MaxValue by
     * the box's view id.
     */
    class MyTexWatcher implements TextWatcher {
        HouseScreenBean.DataBean.RoomPriceBean item;
        EditText custom;

        public MyTexWatcher(HouseScreenBean.DataBean.RoomPriceBean item, EditText custom) {
            this.item = item;
            this.custom = custom;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (custom.getId() == R.id.et_custom_min) {
                // Blank or whitespace-only text stores 0; otherwise Integer.valueOf parses the
                // whole text, so typing 80 stores 80.
                item.setMinValue(!StringUtils.isTrimEmpty(custom.getText().toString()) ? Integer.valueOf(custom.getText().toString()) : 0);
            } else {
                item.setMaxValue(!StringUtils.isTrimEmpty(custom.getText().toString()) ? Integer.valueOf(custom.getText().toString()) : 0);
            }
        }
    }
}
