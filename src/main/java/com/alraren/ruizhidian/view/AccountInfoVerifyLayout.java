/*
 * Verification form container with a title, two input fields and a button. It inflates nothing
 * itself and expects children with these ids from the XML it is declared in. The getters return
 * null until onFinishInflate has run, and also for any id that is absent.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;

public class AccountInfoVerifyLayout extends LinearLayout {
    private TextView titleTextView;
    private EditTextInputLayout oneEditTextLayout;
    private EditTextInputLayout twoEditTextLayout;
    private TextView buttonView;

    public AccountInfoVerifyLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflation from XML goes through this two-argument constructor; no default style is applied.
     */
    public AccountInfoVerifyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public EditTextInputLayout getOneEditTextLayout() {
        return oneEditTextLayout;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public EditTextInputLayout getTwoEditTextLayout() {
        return twoEditTextLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById searches this layout's own children, which exist only once inflation has
        // finished.
        this.titleTextView = findViewById(R.id.tv_title);
        this.oneEditTextLayout = findViewById(R.id.edit_text_one);
        this.twoEditTextLayout = findViewById(R.id.edit_text_two);
        this.buttonView = findViewById(R.id.tv_button);
    }
}
