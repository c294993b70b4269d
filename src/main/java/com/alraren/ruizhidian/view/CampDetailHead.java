/*
 * Fills the top block of a training camp page from one CampDetailBean. setData pushes each field
 * into the views of an inflated binding, and the private showRow helper hides a labelled row whose
 * value is empty. Every view is set on every call, so setData can be called again to refill the
 * block.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CampDetailBean;
import com.alraren.ruizhidian.databinding.LayoutCampDetailHeadBinding;
import com.alraren.ruizhidian.utils.GlideUtil;

/**
 * Top of a training camp's page: cover, name, tags, price, description, and the grade, age and
 * duration it is for (each row hidden when empty).
 */
public class CampDetailHead extends LinearLayout {

    private final LayoutCampDetailHeadBinding binding;

    public CampDetailHead(Context context) {
        this(context, null);
    }

    public CampDetailHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing this as the parent attaches the inflated views directly under this vertical
        // LinearLayout.
        binding = LayoutCampDetailHeadBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(CampDetailBean data) {
        GlideUtil.loadImage(data.getGoodsCoverUrl(), binding.campDetailHeadImage, R.mipmap.default_10_9);
        binding.campDetailTitle.setText(data.getGoodsName());
        binding.campDetailTag.setTags(data.getTagNames(), R.color.rgbff9025, R.drawable.so17ff9025ra10);
        String price = data.getGoodsPrice() == null ? "" : data.getGoodsPrice();
        // A null price becomes empty and a null prefix is left out. For example, prefix "¥" with
        // price "99" shows "¥99", and a null price with that prefix shows only "¥".
        binding.campDetailMoney.setText(data.getPricePrefix() == null ? price : data.getPricePrefix() + price);
        binding.campDesc.setText(data.getGoodsPlain());
        // The description is hidden when it is null or empty.
        binding.campDesc.setVisibility(TextUtils.isEmpty(data.getGoodsPlain()) ? View.GONE : View.VISIBLE);
        showRow(binding.campNianjiLayout, binding.campHeadNianji, data.getFitGrade());
        showRow(binding.campNianlingLayout, binding.campHeadNianling, data.getFitAge());
        showRow(binding.campShijianLayout, binding.campHeadShijian, data.getNumberDay());
    }

    /**
     * Hides the whole row, label included, when value is null or empty. The text is set either
     * way, so a refilled row never keeps an old value.
     */
    private static void showRow(View row, android.widget.TextView text, String value) {
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        text.setText(value);
    }
}
