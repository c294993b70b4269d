/*
 * Six wheels, year through second, each hold consecutive integers and are shown or hidden by
 * builder.type. The range defaults to years 1900 through 2100, and the initial date is pulled into
 * it. A wheel's items are narrowed only when every wheel before it sits on the range's start or
 * end values. So a change to one wheel rebuilds the wheels after it, keeping their values where
 * the new items allow. Submit builds a Calendar from all six wheels, hidden ones included.
 */
package com.alraren.ruizhidian.view.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.alraren.ruizhidian.databinding.PickerviewTimeBinding;
import com.alraren.ruizhidian.view.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a time within the builder's range: the months, days... offered follow the year and month
 * picked, so only times in the range can be picked.
 */
public class TimePickerView extends BasePickerView {

    private final TimePickerBuilder builder;
    private final PickerviewTimeBinding binding;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, "", builder.cancelColor, builder.submitColor);
        this.builder = builder;
        binding = PickerviewTimeBinding.inflate(LayoutInflater.from(context), rootBinding.contentContainer, false);
        start = builder.startDate != null ? builder.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = builder.endDate != null ? builder.endDate : new Calendar.Builder().setDate(2100, 11, 31).setTimeOfDay(23, 59, 59).build();
        WheelView[] wheels = {binding.year, binding.month, binding.day, binding.hour, binding.min, binding.second};
        // One suffix per wheel, in the same order as wheels; builder.type is indexed the same way
        // and needs at least six entries.
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            wheel.setLabel(labels[i]);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setItemsVisibleCount(builder.itemVisibleCount);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            if (builder.dividerColor != 0) {
                wheel.setDividerColor(builder.dividerColor);
            }
            if (builder.textColorCenter != 0) {
                wheel.setTextColorCenter(builder.textColorCenter);
            }
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        // A date outside the range is replaced by the nearer bound, so every initial selection
        // below falls inside the items offered.
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        binding.year.setItems(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        select(binding.year, date.get(Calendar.YEAR));
        // Order matters: each update reads the wheels already set before it, months needing the
        // year, days the year and month, times the full date.
        updateMonths(date.get(Calendar.MONTH) + 1);
        updateDays(date.get(Calendar.DAY_OF_MONTH));
        updateTime(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
        binding.year.setOnItemSelectedListener(index -> {
            updateMonths(value(binding.month));
            updateDays(value(binding.day));
            updateTime(value(binding.hour), value(binding.min), value(binding.second));
        });
        // Carries the old day over: moving from a 31-day month to a 28-day February selects index
        // 30, clamped to 27, so day 28.
        binding.month.setOnItemSelectedListener(index -> {
            updateDays(value(binding.day));
            updateTime(value(binding.hour), value(binding.min), value(binding.second));
        });
        binding.day.setOnItemSelectedListener(index -> updateTime(value(binding.hour), value(binding.min), value(binding.second)));
        binding.hour.setOnItemSelectedListener(index -> updateTime(value(binding.hour), value(binding.min), value(binding.second)));
        // The second wheel gets no listener, as no other wheel's items depend on it.
        binding.min.setOnItemSelectedListener(index -> updateTime(value(binding.hour), value(binding.min), value(binding.second)));
        setContentView(binding.getRoot());
    }

    /**
     * Both ends inclusive, e.g. 1900 to 2100 gives 201 years; empty when from is greater than to.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int value(WheelView wheel) {
        return (Integer) wheel.getItem(wheel.getCurrentItem());
    }

    /**
     * Selects value, or the nearest end of the wheel's items when it is out of them.
     */
    private static void select(WheelView wheel, int value) {
        // Items are consecutive, so value minus the first item is the index, and setCurrentItem
        // clamps it. With items 3..12, value 1 gives index -2, so 3 is selected; value 14 gives
        // 11, so 12.
        int first = (Integer) wheel.getItem(0);
        wheel.setCurrentItem(value - first);
    }

    /**
     * True when every wheel from year through field shows the start's value, the month converted
     * from Calendar's 0-based count; the next field's items must then begin at the start's value.
     * If start falls on day 15 of month 3 and the year and month wheels show start's year and 3,
     * atStart(MONTH) is true and days begin at 15.
     */
    private boolean atStart(int field) {
        return value(binding.year) == start.get(Calendar.YEAR)
                && (field == Calendar.YEAR || value(binding.month) == start.get(Calendar.MONTH) + 1
                && (field == Calendar.MONTH || value(binding.day) == start.get(Calendar.DAY_OF_MONTH)
                && (field == Calendar.DAY_OF_MONTH || value(binding.hour) == start.get(Calendar.HOUR_OF_DAY)
                && (field == Calendar.HOUR_OF_DAY || value(binding.min) == start.get(Calendar.MINUTE)))));
    }

    /**
     * The same check against end, which decides where the next field's items stop.
     */
    private boolean atEnd(int field) {
        return value(binding.year) == end.get(Calendar.YEAR)
                && (field == Calendar.YEAR || value(binding.month) == end.get(Calendar.MONTH) + 1
                && (field == Calendar.MONTH || value(binding.day) == end.get(Calendar.DAY_OF_MONTH)
                && (field == Calendar.DAY_OF_MONTH || value(binding.hour) == end.get(Calendar.HOUR_OF_DAY)
                && (field == Calendar.HOUR_OF_DAY || value(binding.min) == end.get(Calendar.MINUTE)))));
    }

    private void updateMonths(int month) {
        // Months 1 to 12, cut at start's month in the first year and at end's month in the last.
        int from = atStart(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = atEnd(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        binding.month.setItems(range(from, to));
        select(binding.month, month);
    }

    private void updateDays(int day) {
        // First day of the selected month, so getActualMaximum gives its length, e.g. 29 for a
        // leap-year February; the month wheel is 1-based, Calendar 0-based.
        Calendar c = new Calendar.Builder().setDate(value(binding.year), value(binding.month) - 1, 1).build();
        int from = atStart(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = atEnd(Calendar.MONTH) ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        binding.day.setItems(range(from, to));
        select(binding.day, day);
    }

    private void updateTime(int hour, int min, int second) {
        // Each wheel is set before the next range is computed, because atStart and atEnd for
        // minutes and seconds read the hour and minute just selected.
        binding.hour.setItems(range(atStart(Calendar.DAY_OF_MONTH) ? start.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd(Calendar.DAY_OF_MONTH) ? end.get(Calendar.HOUR_OF_DAY) : 23));
        select(binding.hour, hour);
        binding.min.setItems(range(atStart(Calendar.HOUR_OF_DAY) ? start.get(Calendar.MINUTE) : 0,
                atEnd(Calendar.HOUR_OF_DAY) ? end.get(Calendar.MINUTE) : 59));
        select(binding.min, min);
        binding.second.setItems(range(atStart(Calendar.MINUTE) ? start.get(Calendar.SECOND) : 0,
                atEnd(Calendar.MINUTE) ? end.get(Calendar.SECOND) : 59));
        select(binding.second, second);
    }

    @Override
    protected void returnData(View v) {
        if (builder.listener != null) {
            // Hidden wheels still supply their current values.
            Calendar picked = new Calendar.Builder()
                    .setDate(value(binding.year), value(binding.month) - 1, value(binding.day))
                    .setTimeOfDay(value(binding.hour), value(binding.min), value(binding.second))
                    .build();
            builder.listener.onTimeSelect(picked.getTime(), v);
        }
    }
}
