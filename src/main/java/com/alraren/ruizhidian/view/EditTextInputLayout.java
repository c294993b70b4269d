/*
 * Wraps an input row made of an edit field, an underline, a clear icon, a verification-code label
 * and a toggle button, all looked up by id among this layout's inflated children. onFinishInflate
 * wires the listeners: focus colors the underline, the clear icon empties the field, typing shows
 * the clear icon and bolds the text, and the toggle switches between masked and plain text.
 * setCurrentType picks whether the code label or the toggle is visible. Every child field stays
 * null until onFinishInflate runs, so the getters and setCurrentType need the view to have been
 * inflated from XML first.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;

public class EditTextInputLayout extends ConstraintLayout {
    private CustomEditText inputTextEditText;
    private View lineView;
    private ImageView clearTextIcon;
    private TextView verifyCodeTextView;
    private ToggleButton rightIconToggleButton;

    public EditTextInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public EditTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on each focus change of the edit field: the underline takes rgb333333 while focused and
     * color5 otherwise.
     */
    private void updateFocusLine(View v, boolean hasFocus) {
        int colorRes = hasFocus ? R.color.rgb333333 : R.color.color5;
        lineView.setBackgroundColor(ContextCompat.getColor(v.getContext(), colorRes));
    }

    private void clearText(View view) {
        inputTextEditText.setText("");
    }

    /**
     * Runs on each text change. Any length above zero shows the clear icon and sets a bold default
     * typeface; an empty field hides the icon and returns to normal weight.
     */
    private void updateTextState(Editable s) {
        int textLength = s.length();
        clearTextIcon.setVisibility(textLength > 0 ? View.VISIBLE : View.GONE);
        inputTextEditText.setTypeface(null, textLength > 0 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * A checked toggle shows plain text and an unchecked one masks it. The cursor is then moved
     * after the last character, and an empty field skips that step.
     */
    private void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            inputTextEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            inputTextEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Editable eText = inputTextEditText.getText();
        if (EmptyUtils.isEmpty(eText)) {
            return;
        }
        int index = eText.length();
        if (index > 0) {
            inputTextEditText.setSelection(index);
        }
    }

    public EditText getInputTextEditText() {
        return inputTextEditText;
    }

    public View getLineView() {
        return lineView;
    }


    public ToggleButton getRightIconToggleButton() {
        return rightIconToggleButton;
    }

    public TextView getVerifyCodeTextView() {
        return verifyCodeTextView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inputTextEditText = findViewById(R.id.cet_input_text);
        lineView = findViewById(R.id.view_line);
        clearTextIcon = findViewById(R.id.iv_clear_text);
        verifyCodeTextView = findViewById(R.id.tv_verify_code);
        rightIconToggleButton = findViewById(R.id.tb_right_icon);

        inputTextEditText.setOnFocusChangeListener(this::updateFocusLine);
        clearTextIcon.setOnClickListener(this::clearText);
        inputTextEditText.setOnTextChangedListener(this::updateTextState);
        rightIconToggleButton.setOnCheckedChangeListener(this::togglePasswordVisibility);
    }

    /**
     * Type 2 hides the code label and shows the toggle, and type 1 does the reverse. Any other
     * value is only forwarded to the edit field and leaves both visibilities as they were.
     */
    public void setCurrentType(int currentType) {
        inputTextEditText.setCurrentType(currentType);
        if (currentType == 2) {
            verifyCodeTextView.setVisibility(GONE);
            rightIconToggleButton.setVisibility(VISIBLE);
            inputTextEditText.setTypeface(inputTextEditText.getTypeface());
        } else if (currentType == 1) {
            verifyCodeTextView.setVisibility(VISIBLE);
            rightIconToggleButton.setVisibility(GONE);
        }
    }
}
