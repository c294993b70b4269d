/*
 * Lets the user write a gift message with a 50-character counter by switching between a read-only
 * text and an edit box. Tapping the update button copies the shown text into the editor and opens
 * the keyboard. Pressing Enter copies the trimmed editor text back, hides the editor and counter,
 * and closes the keyboard. getGiftMessage reads only the shown text, so edits not yet committed
 * with Enter are not returned.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EditTextUtils;

public class OrderGiftView extends LinearLayout implements View.OnClickListener {

    private TextView descView;
    private TextView countView;
    private EditText editView;
    /**
     * Kept for the soft-keyboard helpers called from the key and click handlers.
     */
    private Context context;

    public OrderGiftView(Context context) {
        this(context, null);
    }

    public OrderGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.order_gift_layout, this);
        LinearLayout contanier = findViewById(R.id.gift_container);
        descView = findViewById(R.id.desc_view);
        editView = findViewById(R.id.edit_view);
        countView = findViewById(R.id.count_view);
        TextView updateView = findViewById(R.id.update_view);
        updateView.setOnClickListener(this);
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows characters left out of 50 for the trimmed text: "hello" shows
                // 45/50, anything over 50 characters stays at 50/50, and an empty box shows 0/50.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    countView.setText("0/50");
                } else {
                    int count = 50 - content.length();
                    if (count < 0) {
                        countView.setText("50/50");
                    } else {
                        countView.setText(count + "/50");
                    }
                }
            }
        });
        editView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    descView.setText(editView.getText().toString().trim());
                    descView.setVisibility(View.VISIBLE);
                    editView.setVisibility(View.GONE);
                    countView.setVisibility(View.GONE);
                    EditTextUtils.hideSoftInput(context, editView);
                }
                // Returning false lets the key event go on to the EditText's own handling, even
                // after the message is committed.
                return false;
            }
        });
    }

    public String getGiftMessage() {
        return descView.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_view) {
            descView.setVisibility(GONE);
            editView.setVisibility(VISIBLE);
            countView.setVisibility(VISIBLE);
            String content = descView.getText().toString().trim();
            editView.setText(content);
            editView.requestFocus();
            if (!TextUtils.isEmpty(content)) {
                // Puts the cursor after the prefilled text; this is skipped when the text is
                // empty.
                editView.setSelection(content.length());
            }
            EditTextUtils.showSoftInput(context, editView);
        }
    }
}
