/*
 * Collects picker settings in public fields, which OptionsPickerView reads when build passes it
 * the builder itself. Each setter stores one value and returns the builder for chaining; nothing
 * is checked here.
 */
package com.alraren.ruizhidian.view.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.alraren.ruizhidian.view.pickerview.view.OptionsPickerView;

/**
 * Sets up an OptionsPickerView: a picker of one item, or of an item and one of its children.
 */
public class OptionsPickerBuilder {

    /**
     * Called on submit with the index picked in each wheel (0 for a wheel not in use) and the
     * submit button.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Both are given at construction and are final; the listener is the one a submit reaches.
     */
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public int contentTextSize = 18;
    public int dividerColor;
    public int textColorCenter;
    public int cancelColor;
    public int submitColor;
    /**
     * Rows shown at once on each wheel, 7 by default.
     */
    public int itemVisibleCount = 7;
    /**
     * Starting indices of the first and second wheels; both default to 0, the first item.
     */
    public int option1;
    public int option2;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Size of the wheels' text, in sp.
     */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
        return this;
    }

    /**
     * Sets only the first wheel and leaves option2 as it was, which is 0 unless it was set before.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // T is the item type the caller chooses; the builder holds no items, so it is not checked
        // here.
        return new OptionsPickerView<>(this);
    }
}
