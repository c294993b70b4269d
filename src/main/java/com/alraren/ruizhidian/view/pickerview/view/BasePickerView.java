package com.alraren.ruizhidian.view.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.databinding.IncludePickerviewTopbarBinding;
import com.alraren.ruizhidian.databinding.LayoutBasepickerviewBinding;

/**
 * A picker sheet laid over the activity: a dimmed screen with a bar (cancel, title, submit) and
 * the wheels at the bottom. A tap outside the sheet or on cancel closes it; submit hands the
 * selection to returnData and closes it.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LayoutBasepickerviewBinding rootBinding;
    protected final IncludePickerviewTopbarBinding topbarBinding;
    private final ViewGroup decorView;

    protected BasePickerView(Context context, String title, int cancelColor, int submitColor) {
        this.context = context;
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        LayoutInflater inflater = LayoutInflater.from(context);
        rootBinding = LayoutBasepickerviewBinding.inflate(inflater, decorView, false);
        rootBinding.outmostContainer.setOnClickListener(v -> dismiss());
        topbarBinding = IncludePickerviewTopbarBinding.inflate(inflater, decorView, false);
        if (cancelColor != 0) {
            topbarBinding.btnCancel.setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            topbarBinding.btnSubmit.setTextColor(submitColor);
        }
        topbarBinding.tvTitle.setText(title);
        topbarBinding.btnCancel.setOnClickListener(v -> dismiss());
        topbarBinding.btnSubmit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    /**
     * Puts the bar above the wheels at the bottom of the screen.
     */
    protected void setContentView(View wheels) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // Taps on the sheet stay on it.
        sheet.setClickable(true);
        sheet.addView(topbarBinding.getRoot());
        sheet.addView(wheels);
        rootBinding.contentContainer.addView(sheet);
    }

    /**
     * Hands the selection to the caller's listener; v is the submit button.
     */
    protected abstract void returnData(View v);

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootBinding.getRoot());
        }
    }

    public boolean isShowing() {
        return rootBinding.getRoot().getParent() != null;
    }

    public void dismiss() {
        decorView.removeView(rootBinding.getRoot());
    }
}
