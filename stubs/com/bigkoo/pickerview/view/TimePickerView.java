// Stands in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView 4.1): a picker with year / month / day / hour / minute / second wheels (those the type asks for), reporting the date picked.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    /** Names the wheels may carry in a custom layout, in wheel order. */
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    /** Year, month, day, hour, minute, second; null where the type hides the wheel. */
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar shown;
    private final int startYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        shown = Calendar.getInstance();
        if (pickerOptions.date != null) {
            shown.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : START_YEAR;
        keepInRange();
        LinearLayout row;
        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
            row = findTimeRow(custom);
        } else {
            addTitleBar();
            row = null;
        }
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, dp(8), 0, dp(8));
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        buildWheels(row);
    }

    /** The "timepicker" row of a custom layout, if it has one. */
    private LinearLayout findTimeRow(View custom) {
        int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View row = id == 0 ? null : custom.findViewById(id);
        return row instanceof LinearLayout ? (LinearLayout) row : null;
    }

    private void buildWheels(LinearLayout row) {
        boolean[] type = mPickerOptions.type;
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View given = id == 0 ? null : row.findViewById(id);
            boolean wanted = type != null && i < type.length && type[i];
            if (given instanceof WheelView) {
                given.setVisibility(wanted ? View.VISIBLE : View.GONE);
                if (wanted) {
                    wheels[i] = (WheelView) given;
                    styleWheel(wheels[i]);
                }
            } else if (wanted) {
                wheels[i] = newWheel(row);
            }
            if (wheels[i] != null) {
                String[] labels = mPickerOptions.labels;
                wheels[i].setLabel(labels != null && i < labels.length ? labels[i] : null);
                final int field = i;
                wheels[i].setOnItemSelectedListener(index -> onWheelChanged(field));
            }
        }
        showWheels();
    }

    private void showWheels() {
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : END_YEAR;
        setWheel(0, range(startYear, endYear), shown.get(Calendar.YEAR) - startYear);
        setWheel(1, range(1, 12), shown.get(Calendar.MONTH));
        setWheel(2, range(1, shown.getActualMaximum(Calendar.DAY_OF_MONTH)), shown.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(3, range(0, 23), shown.get(Calendar.HOUR_OF_DAY));
        setWheel(4, range(0, 59), shown.get(Calendar.MINUTE));
        setWheel(5, range(0, 59), shown.get(Calendar.SECOND));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void setWheel(int field, List<Integer> items, int current) {
        if (wheels[field] != null) {
            wheels[field].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[field].setCurrentItem(current);
        }
    }

    /** Reads the wheels into the shown date, keeps the day within the month, and reports the change. */
    private void onWheelChanged(int field) {
        int day = shown.get(Calendar.DAY_OF_MONTH);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            shown.set(Calendar.YEAR, startYear + wheels[0].getCurrentItem());
        }
        if (wheels[1] != null) {
            shown.set(Calendar.MONTH, wheels[1].getCurrentItem());
        }
        if (wheels[2] != null) {
            day = wheels[2].getCurrentItem() + 1;
        }
        int maxDay = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        shown.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        if (field < 2) {
            setWheel(2, range(1, maxDay), shown.get(Calendar.DAY_OF_MONTH) - 1);
        }
        if (wheels[3] != null) {
            shown.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        }
        if (wheels[4] != null) {
            shown.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        }
        if (wheels[5] != null) {
            shown.set(Calendar.SECOND, wheels[5].getCurrentItem());
        }
        if (keepInRange()) {
            showWheels();
        }
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(shown.getTime());
        }
    }

    /** Moves the shown date into the range set with setRangDate; true if it moved. */
    private boolean keepInRange() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        Calendar limit = start != null && shown.before(start) ? start : end != null && shown.after(end) ? end : null;
        if (limit != null) {
            shown.setTimeInMillis(limit.getTimeInMillis());
        }
        return limit != null;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(new Date(shown.getTimeInMillis()), clickView);
        }
    }
}
