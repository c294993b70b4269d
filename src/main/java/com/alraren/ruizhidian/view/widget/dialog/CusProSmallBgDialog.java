/*
 * Small loading dialog with an optional description line. Tapping the outer container dismisses it
 * unless that has been turned off.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialog;

public class CusProSmallBgDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Checked on each container tap and true by default. Set through setCanceledOnTouchOutside3,
     * apart from the Dialog's own setting.
     */
    private boolean canceledOnTouchOutside = true;
    private LinearLayout containerLayout;//点击空白处消失的布局
    private LinearLayout contentContainer;
    private ImageView loadingLogo;
    private TextView loadingDesc;

    public CusProSmallBgDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_small);
        containerLayout = findViewById(R.id.container);
        containerLayout.setOnClickListener(this);
        contentContainer = findViewById(R.id.content_container);
        loadingLogo = findViewById(R.id.loading_logo);
        loadingDesc = findViewById(R.id.loading_desc);
    }

    public void setCanceledOnTouchOutside3(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Sets the text only; visibility is left as it is, unlike setLoadingDesc.
     */
    public void setDescResId(int resId) {
        loadingDesc.setText(context.getResources().getString(resId));
    }

    /**
     * An empty or null text hides the description, so no blank line is left under the logo.
     */
    public void setLoadingDesc(String descText) {

        if (!TextUtils.isEmpty(descText)) {
            loadingDesc.setVisibility(View.VISIBLE);
        } else {
            loadingDesc.setVisibility(View.GONE);
        }
        loadingDesc.setText(descText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container:
                if (isShowing() && canceledOnTouchOutside) {
                    dismiss();
                }
                break;
        }
    }
}
