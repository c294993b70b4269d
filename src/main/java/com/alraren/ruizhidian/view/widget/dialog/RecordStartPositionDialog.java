/*
 * Shows a tip about the last study position, with two buttons and a do-not-show-again checkbox.
 * initView sets the text from the Builder, writes the checkbox state to SharedPreferences each
 * time it changes, and wires the buttons. One button calls the Builder's left listener and then
 * dismisses; the other only dismisses. onDismiss forwards to the Builder's dismiss listener, so
 * that listener also hears about closes caused by either button.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class RecordStartPositionDialog extends BaseDialogFragment {
    private TextView tipContentView;
    private TextView goSettingView;
    private TextView knowView;
    private CheckBox noTipCheckBox;

    private Builder builder;

    /**
     * Closes without calling any button listener. Callers learn of this close only through the
     * dismiss listener.
     */
    private void onKnowClick(View v) {
        dismiss();
    }

    /**
     * The left listener runs first, and then the dialog closes in every case, since this class has
     * no autoDismiss option.
     */
    private void onGoSettingClick(View v) {
        if (builder.leftButtonListener != null) {
            builder.leftButtonListener.onLeftButtonClick(v, this);
        }
        dismiss();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        tipContentView = contentView.findViewById(R.id.tvTipContent);
        goSettingView = contentView.findViewById(R.id.tvGoSetting);
        knowView = contentView.findViewById(R.id.tvKnow);
        noTipCheckBox = contentView.findViewById(R.id.cbNoTip);

        tipContentView.setText(builder.contentText);
        noTipCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written on every toggle rather than at close. Checking and then
                // unchecking before closing therefore leaves false stored, and the last value is
                // kept however the dialog is dismissed.
                SharedPreferenceUtil.putBoolean("no_tip_last_study_start_again", isChecked);
            }
        });

        knowView.setOnClickListener(this::onKnowClick);
        goSettingView.setOnClickListener(this::onGoSettingClick);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // builder is null after framework re-creation, so this check keeps a re-created instance
        // from dereferencing it on dismiss.
        if (builder != null && builder.dismissListener != null) {
            builder.dismissListener.onDismiss(dialog);
        }
    }

    /**
     * The framework re-creates the dialog through this. builder then stays null, so initView
     * returns early.
     */
    public RecordStartPositionDialog() {
    }

    /**
     * Used by Builder.build().
     */
    private RecordStartPositionDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseBuilder<Builder, RecordStartPositionDialog> {
        private String contentText;

        private IOnDialogLeftButtonListener<RecordStartPositionDialog> leftButtonListener;

        private IOnDialogRightButtonListener<RecordStartPositionDialog> rightButtonListener;

        private DialogInterface.OnDismissListener dismissListener;

        public Builder() {

        }
        /**
         * 内容文字(设置文本内容)
         */
        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }


        /**
         * 左按钮的点击事件
         */
        public Builder setLeftButtonListener(IOnDialogLeftButtonListener<RecordStartPositionDialog> leftButtonListener) {
            this.leftButtonListener = leftButtonListener;
            return this;
        }

        /**
         * 右按钮的点击事件
         */
        public Builder setRightButtonListener(IOnDialogRightButtonListener<RecordStartPositionDialog> rightButtonListener) {
            this.rightButtonListener = rightButtonListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        @Override
        public RecordStartPositionDialog build() {
            return new RecordStartPositionDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }


    }


    @Override
    protected int getLayoutId() {
        // The layout must contain tvTipContent, tvGoSetting, tvKnow and cbNoTip, which initView
        // looks up by id.
        return R.layout.dialog_record_last_study_position_tip;
    }

}
