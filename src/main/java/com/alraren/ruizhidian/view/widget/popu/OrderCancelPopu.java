/*
 * Full-window overlay holding a cancel-order panel that is placed by margins relative to an anchor
 * view. showAtAnchor works out the panel's top and left margins from the anchor's screen position
 * and size. It then shows the popup at the bottom of the activity's decor view. A tap on the panel
 * reports onCancel to the listener and closes the popup, while a tap on the container only closes
 * it.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.utils.DeviceUtils;

public class OrderCancelPopu extends BasePopuWindow implements
        View.OnClickListener {

    private  IListener listener;
    private View contentLayout;

    /**
     * listener may be null, because onClick checks it before calling.
     */
    public OrderCancelPopu(Context context, IListener listener) {
        super(context, R.layout.popu_order_cancel);
        this.listener = listener;
        contentLayout = contentView.findViewById(R.id.layout_content);
        contentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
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
     * Routed through closePopu, so both calls end in the base class dismissal.
     */
    @Override
    public void dismiss() {
        closePopu();
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * @param anchor 锚点视图
     * @param offsetX X坐标偏移（X 左偏移 右偏移+）
     * @param offsetY Y坐标偏移（Y 上偏移 下偏移-）
     */
    public void showAtAnchor(View anchor, int offsetX, int offsetY) {
        int[] anchorLoc = getLocationAndSize(anchor);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        int statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        // The status bar height is subtracted from the anchor's screen y. Example: an anchor at y
        // 800 and 100 tall, with a 60 status bar and offsetY 20, gives a top margin of 620, so a
        // larger offsetY lifts the panel. The left margin is the anchor's x plus offsetX.
        layoutParams.topMargin = anchorLoc[1] - anchorLoc[3] - statusBarHeight - offsetY;
        layoutParams.leftMargin = anchorLoc[0] + offsetX;
        contentLayout.setLayoutParams(layoutParams);
        // If the window is inactive, the show is retried once after 600 ms; if the window is still
        // inactive then, nothing is shown.
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else  {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) context).getWindow().isActive()) {
                        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
            },600);
        }
    }

    /**
     * ※关闭弹层※
     */
    public void closePopu() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.container:
                dismiss();
                break;
            case R.id.layout_content:
                // The panel is itself the cancel action, and the listener hears onCancel before
                // the popup closes.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * 监听器
     */
    public interface IListener {

        void onCancel();

    }
}
