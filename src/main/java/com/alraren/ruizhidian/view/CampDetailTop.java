/*
 * Stacks CampDetailHead above CampDetailScheduler through an inflated binding. setData feeds both
 * from one CampDetailBean.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.bean.CampDetailBean;
import com.alraren.ruizhidian.databinding.LayoutCampDetailTopBinding;

/**
 * Head of the training camp page: the camp's details above its periods.
 */
public class CampDetailTop extends LinearLayout {

    private final LayoutCampDetailTopBinding binding;

    public CampDetailTop(Context context) {
        this(context, null);
    }

    public CampDetailTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = LayoutCampDetailTopBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(CampDetailBean data) {
        binding.campDetailHead.setData(data);
        // The period list is passed on as it is; the scheduler hides itself if the list is null or
        // empty.
        binding.campDetailScheduler.setData(data.getCampPeriodList());
    }
}
