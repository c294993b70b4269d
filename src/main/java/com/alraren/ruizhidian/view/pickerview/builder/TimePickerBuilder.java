package com.alraren.ruizhidian.view.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.alraren.ruizhidian.view.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Sets up a TimePickerView: wheels for year, month, day, hour, minute and second, each shown or
 * not, within a range of dates.
 */
public class TimePickerBuilder {

    /**
     * Called on submit with the picked time and the submit button.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public final Context context;
    public final OnTimeSelectListener listener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int contentTextSize = 18;
    public int dividerColor;
    public int textColorCenter;
    public int cancelColor;
    public int submitColor;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * The time shown first; now when not set.
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Earliest and latest time that can be picked.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * Size of the wheels' text, in sp.
     */
    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
