/*
 * Small wrap-content menu with two entries. One opens a web page whose address comes from a
 * ConfigBean, and the other starts WaitSignContractActivity. showAtAnchor places the menu under an
 * anchor near the right edge and dims the activity window. The dismiss listener registered here
 * restores full opacity, so any dismissal undoes the dim. A tap on either entry dismisses the menu
 * before launching its target.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.WaitSignContractActivity;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class InvoiceAndContractPop extends BasePopuWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private ConfigBean config;

    public InvoiceAndContractPop(Context context, ConfigBean config) {
        super(context, R.layout.pop_invoice_contract_layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup, which also fires onDismiss and restores the background.
        setOutsideTouchable(true);
        this.config = config;

        TextView tvInvoice = contentView.findViewById(R.id.pop_tv_invoice);
        TextView tvWaitSign = contentView.findViewById(R.id.pop_tv_waitsign);

        tvInvoice.setOnClickListener(this);
        tvWaitSign.setOnClickListener(this);
        setOnDismissListener(this);
    }

    /**
     * Returns {screen x, screen y, measured width, measured height}, with the size measured using
     * UNSPECIFIED specs.
     */
    public int[] getLocationAndSize(View mAnchor) {
        int[] result = new int[4];

        int[] location = new int[2];
        mAnchor.getLocationOnScreen(location);
        result[0] = location[0];
        result[1] = location[1];

        mAnchor.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        result[2] = mAnchor.getMeasuredWidth();
        result[3] = mAnchor.getMeasuredHeight();

        return result;
    }

    /**
     * Lowers the alpha of the whole activity window to half, and it stays that way until
     * restoreBackground sets it back to 1.0.
     */
    public void dimBackground() {
        Window window = ((Activity)context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
    }

    public void restoreBackground() {
        Window window = ((Activity)context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
    }

    /**
     * 在AnchorView的下边界为起点向下弹出
     *
     * @param anchor tAnchor
     */
    public void showAtAnchor(View anchor) {
        // When the window is inactive, the call does nothing: no popup and no dimming.
        if (((Activity)this.context).getWindow().isActive()) {
            int[] size = getLocationAndSize(anchor);
            // Example: an anchor at screen y 200 and 120 px tall, with dpToPx giving 12 for 4 dp,
            // puts the menu top at 332. With Gravity.RIGHT, the 16 dp x offset counts in from the
            // right edge.
            int offsetY = size[1]+size[3]+DeviceUtils.dpToPx(this.context, 4.0F);
            int offsetX = DeviceUtils.dpToPx(this.context, 16.0F);
            showAtLocation(((Activity)this.context).getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
            this.dimBackground();
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissing first restores the window alpha before the new screen opens.
        this.dismiss();
        switch (view.getId()) {
            case R.id.pop_tv_invoice:
                // config must not be null here, because its value is used as the page URL.
                WebViewLauncher.create(context).setUrl(config.getConfigValue()).start();
                break;
            case R.id.pop_tv_waitsign:
                WaitSignContractActivity.Companion.start(context);
                break;
        }
    }

    @Override
    public void onDismiss() {
        this.restoreBackground();
    }
}
