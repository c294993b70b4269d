/*
 * Shows up to three wheels styled from the builder, of which the third is always hidden. setPicker
 * fills the first wheel and, when children are given, the second. Moving the first wheel reloads
 * the second with the children of the item it stops on. On submit the selected indexes go to
 * builder.listener.
 */
package com.alraren.ruizhidian.view.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.alraren.ruizhidian.databinding.PickerviewOptionsBinding;
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Picks one item from a list, or an item and then one of its children (the second wheel follows
 * the first).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder builder;
    private final PickerviewOptionsBinding binding;
    /**
     * Null means a single wheel; read by the first wheel's listener, setSelectOptions and
     * returnData.
     */
    private List<List<T>> options2Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.titleText, builder.cancelColor, builder.submitColor);
        this.builder = builder;
        binding = PickerviewOptionsBinding.inflate(LayoutInflater.from(context), rootBinding.contentContainer, false);
        for (WheelView wheel : new WheelView[]{binding.options1, binding.options2, binding.options3}) {
            wheel.setTextSize(builder.contentTextSize);
            wheel.setItemsVisibleCount(builder.itemVisibleCount);
            if (builder.dividerColor != 0) {
                wheel.setDividerColor(builder.dividerColor);
            }
            if (builder.textColorCenter != 0) {
                wheel.setTextColorCenter(builder.textColorCenter);
            }
        }
        // Needs one child list per first-wheel item, or get throws; the second wheel restarts at
        // its first child.
        binding.options1.setOnItemSelectedListener(index -> {
            if (options2Items != null) {
                binding.options2.setItems(options2Items.get(index));
                binding.options2.setCurrentItem(0);
            }
        });
        setContentView(binding.getRoot());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /**
     * options2Items.get(i) are the children of options1Items.get(i).
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        binding.options1.setItems(options1Items);
        // setCurrentItem clamps, so option1 = 10 with four items selects index 3; the children
        // below are read from that clamped index rather than from builder.option1.
        binding.options1.setCurrentItem(builder.option1);
        binding.options2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        binding.options3.setVisibility(View.GONE);
        if (options2Items != null) {
            binding.options2.setItems(options2Items.get(binding.options1.getCurrentItem()));
            binding.options2.setCurrentItem(builder.option2);
        }
    }

    public void setSelectOptions(int option1) {
        binding.options1.setCurrentItem(option1);
        if (options2Items != null) {
            binding.options2.setItems(options2Items.get(binding.options1.getCurrentItem()));
            binding.options2.setCurrentItem(0);
        }
    }

    @Override
    protected void returnData(View v) {
        // Nothing is reported while the first wheel is empty; the second index is 0 with a single
        // wheel, and the third is always 0.
        if (builder.listener != null && binding.options1.getItemsCount() > 0) {
            int option2 = options2Items == null ? 0 : binding.options2.getCurrentItem();
            builder.listener.onOptionsSelect(binding.options1.getCurrentItem(), option2, 0, v);
        }
    }
}
