/*
 * Shows a bottom sheet in which the user copies a statement before confirming. initView fills the
 * tip, description and statement texts from the Builder and wires three controls: close dismisses,
 * the one-key button copies the statement into the input, and confirm compares the input with the
 * statement. Confirm stays disabled while the input is empty. A match only calls the Builder's
 * right listener and leaves dismissing to that listener.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;

public class StatementSignAgreementDialog extends BaseDialogFragment {
    private TextView tipView;
    private TextView descView;
    private TextView statementContentView;
    private EditText inputView;
    private TextView oneKeyView;
    private TextView confirmView;

    private Builder builder;

    private void onCloseClick(View v) {
       dismiss();
    }

    private void onConfirmClick(View v) {
        // The check is exact String equality on the two displayed texts, so an extra space or line
        // break fails. For example, statement "我已知晓" with input "我已知晓 " shows the toast and
        // returns.
        if (!statementContentView.getText().toString().equals(inputView.getText().toString())) {
            ToastUtils.showToast("抄写内容有误");
            return;
        }
        if (builder.rightButtonListener != null) {
            builder.rightButtonListener.onRightButtonClick(v, this);
        }
    }

    private void onOneKeyClick(View v) {
        // Copies the statement text as displayed, which then passes the equality check in
        // onConfirmClick. The next line moves the cursor to the end of the filled text.
        inputView.setText(statementContentView.getText().toString());
        inputView.setSelection(inputView.getText().length());
    }

    @Override
    protected WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.6f;
        return layoutParams;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }

        // ADJUST_NOTHING keeps the window from being resized or panned when the keyboard opens.
        // The next line clears any key listener already set on the dialog, so keys get the default
        // Dialog handling.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getDialog().setOnKeyListener(null);
        ImageView closeView = contentView.findViewById(R.id.closeIv);
        tipView = contentView.findViewById(R.id.statementTip);
        descView = contentView.findViewById(R.id.statementDesc);
        statementContentView = contentView.findViewById(R.id.statementContent);
        tipView.setText(builder.tipText);
        descView.setText(builder.descText);
        statementContentView.setText(builder.contentText);
        inputView = contentView.findViewById(R.id.statementInput);
        oneKeyView = contentView.findViewById(R.id.oneKeyInput);
        confirmView = contentView.findViewById(R.id.tvConfirm);

        // Starts disabled because the input starts empty. The TextWatcher below is the only code
        // that enables it.
        confirmView.setEnabled(false);

        closeView.setOnClickListener(this::onCloseClick);
        confirmView.setOnClickListener(this::onConfirmClick);
        oneKeyView.setOnClickListener(this::onOneKeyClick);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling checks only that some text is present; onConfirmClick still performs
                // the exact match.
                confirmView.setEnabled(s != null && !EmptyUtils.isEmpty(s.toString()));
            }
        });
    }


    @Override
    protected void applyStyle() {
        // Replaces the base style with the frameless statementStyle.
        setStyle(STYLE_NO_FRAME, R.style.statementStyle);
    }

    /**
     * The framework re-creates the dialog through this. builder then stays null, so initView
     * returns early.
     */
    public StatementSignAgreementDialog() {
    }

    private StatementSignAgreementDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseBuilder<Builder, StatementSignAgreementDialog> {
        private String tipText;
        private String statementHint;
        private String descText;
        private String contentText;

        private IOnDialogRightButtonListener<StatementSignAgreementDialog> rightButtonListener;

        public Builder() {

        }

        /**
         * 内容文字(设置文本内容)
         */
        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setDescText(String descText) {
            this.descText = descText;
            return this;
        }

        public Builder setTipText(String tipText) {
            // Turns each literal two-character backslash-n sequence into a real newline, so text
            // reading a\nb with an actual backslash shows as two lines. Null is stored unchanged.
            this.tipText = tipText == null ? tipText : tipText.replace("\\n", "\n");
            return this;
        }

        @Override
        public StatementSignAgreementDialog build() {
            return new StatementSignAgreementDialog(this);
        }

        public Builder setRightButtonListener(IOnDialogRightButtonListener<StatementSignAgreementDialog> rightButtonListener) {
            this.rightButtonListener = rightButtonListener;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }


    }


    @Override
    protected int getLayoutId() {
        // The layout must contain closeIv, statementTip, statementDesc, statementContent,
        // statementInput, oneKeyInput and tvConfirm, which initView looks up by id.
        return R.layout.dialog_confirmstatement_signcontract;
    }

}
