/*
 * Colours the order-detail header by order status. setViewColor picks one colour resource and
 * applies it to its own colour block, the activity's status bar and the activity's title layout,
 * so the context must be an OrderInfoActivity. The arc view is sized from the screen width when
 * inflated and then hidden.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.utils.DeviceUtils;

/**
 * 订单背景色
 */
public class OrderStateColorView extends LinearLayout {
    private View colorView; //颜色view
    private View arcView; //弧视图
    private Context context;

    public OrderStateColorView(Context context) {
        this(context, null);
    }


    public OrderStateColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.order_state_back_view, this);
        colorView = view.findViewById(R.id.color_view); //订单颜色view
        arcView = view.findViewById(R.id.arc_view); //弧视图
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) arcView.getLayoutParams();
        // The height keeps a 64:1500 ratio to the screen width with integer division; a
        // 1080-pixel-wide screen gives 1080 * 64 / 1500 = 46 pixels. The layout params must be
        // ConstraintLayout ones or the cast throws.
        params.height = DeviceUtils.getScreenWidth(context) * 64 / 1500;
        arcView.setLayoutParams(params);
        arcView.setVisibility(GONE);//弧形背景隐藏
    }

    public void setViewColor(OrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        // Starts at -1 as a no-colour marker. The default branch assigns a colour for every status
        // not listed, so the guard below passes whenever a real resource id was chosen.
        int bgResId = -1;
        switch (orderBean.getStatusr()) {
            case OrderBean.ORDERUNPAID:
                bgResId = R.color.rgbfca54d;
                break;
            case OrderBean.ORDERCANCEL:
                bgResId = R.color.rgbc9c8c8;
                break;
            case OrderBean.ORDERUNSEND:
            case OrderBean.ORDERSEND:
            case OrderBean.ORDEREND:
            case OrderBean.ORDERREFUND:
            default:
                bgResId = R.color.rgbff5871;
                break;
        }
        if (bgResId > 0) {
            // The same colour goes to three places; the status bar and title bar are reached
            // through casts to OrderInfoActivity.
            colorView.setBackgroundColor(context.getResources().getColor(bgResId));
            ((OrderInfoActivity) context).setStatusBarColor(context.getResources().getColor(bgResId));
            ((OrderInfoActivity) context).titleLayout
                    .setBackgroundColor(ContextCompat.getColor(getContext(), bgResId));
        }

    }
}
