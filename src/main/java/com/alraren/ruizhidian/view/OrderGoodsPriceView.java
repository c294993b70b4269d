/*
 * Renders an order's price breakdown as a collapsible list of rows. setData fills every amount row
 * from an OrderBean, putting the currency string before each amount and a minus sign before each
 * discount, and picks the headline total by order status. Tapping the total or the arrow toggles
 * the detail rows. Expanding re-reads the bean stored by setData, the hasPkGoods flag and
 * orderType to decide which optional rows appear, so setData must run before the first tap.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.font.NumTextView;

/**
 * 订单商品金额
 */
public class OrderGoodsPriceView extends LinearLayout implements View.OnClickListener {
    private LinearLayout totalOriginalContainer;    //商品总金额
    private LinearLayout deliveryContainer;         //快递费用
    private LinearLayout couponContainer;           //优惠券
    private LinearLayout invitationCodeContainer;   //邀请码
    private LinearLayout reducedDiscountContainer;  //立减优惠
    private LinearLayout totalDiscountContainer;    //优惠合计
    private LinearLayout pkDiscountContainer;       //调试PK立减
    private LinearLayout depositContainer;          //定金
    private NumTextView totalOriginalView;          //商品总金额
    private NumTextView deliveryView;               //快递费用
    private NumTextView couponView;                 //优惠券
    private NumTextView totalPayView;               //总付款
    private NumTextView reducedDiscountView;        //立减优惠
    private NumTextView totalDiscountView;          //总优惠
    private NumTextView pkDiscountView;             //调试PK赛立减
    private NumTextView depositView;                //定金
    private TextView priceTitleView;                //小标题
    private ImageView arrowView;                    //金额展开图标
    private Context context;
    /**
     * Recomputed at the end of each setData and read only when the rows are expanded, so it
     * decides whether the PK discount row shows on the next expand.
     */
    private boolean hasPkGoods = false;             //订单中是否有调试PK赛商品

    private OrderBean orderBean;
    /**
     * Expanding shows the invitation-code row only when this equals 3; any other value, including
     * the default 0, keeps that row hidden.
     */
    private int orderType;

    public OrderGoodsPriceView(Context context) {
        this(context, null);
    }

    public OrderGoodsPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 判断订单中是否有调试PK赛的商品（商品类型 10）
     */
    private boolean containsPkGoods(OrderBean orderBean) {
        if (orderBean == null) {
            return false;
        }
        // Returns true at the first goods entry whose type is 10, so one such item anywhere in the
        // list is enough; a null bean, or a list with no such entry, gives false.
        for (OrderGoodsBean goodsBean : orderBean.getOrderGoodsList()) {
            if (goodsBean.getGoodsType() == 10) {
                return true;
            }
        }
        return false;
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.order_goods_price_view, this);
        totalOriginalContainer = view.findViewById(R.id.total_original_container);
        deliveryContainer = view.findViewById(R.id.delivery_container);
        couponContainer = view.findViewById(R.id.coupon_container);
        invitationCodeContainer = view.findViewById(R.id.invitation_code_container);
        reducedDiscountContainer = view.findViewById(R.id.ll_reduced_discount);
        totalDiscountContainer = view.findViewById(R.id.ll_total_discount);
        pkDiscountContainer = view.findViewById(R.id.ll_pk_discount);
        depositContainer = view.findViewById(R.id.ll_deposit);
        priceTitleView = view.findViewById(R.id.price_title_iew);
        totalPayView = view.findViewById(R.id.total_pay_view);
        reducedDiscountView = view.findViewById(R.id.ntv_reduced_discount_amount);
        totalDiscountView = view.findViewById(R.id.ntv_total_discount_amount);
        pkDiscountView = view.findViewById(R.id.ntv_pk_reduced_discount_amount);
        depositView = view.findViewById(R.id.ntv_deposit_amount);
        totalOriginalView = view.findViewById(R.id.total_original_view);
        deliveryView = view.findViewById(R.id.delivery_view);
        couponView = view.findViewById(R.id.coupon_view);
        arrowView = view.findViewById(R.id.arrow_view);
        // The total amount and the arrow share this view's onClick, which toggles the detail rows.
        totalPayView.setOnClickListener(this);
        arrowView.setOnClickListener(this);
    }


    //收起，展开商品金额内容
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.total_pay_view || v.getId() == R.id.arrow_view) {
            // The total-amount row acts as the state flag. If it is visible, the breakdown counts
            // as expanded and every detail row is hidden; otherwise the rows are shown. Each row
            // is set on both paths so none falls out of step with it.
            if (totalOriginalContainer.getVisibility() == View.VISIBLE) {
                totalOriginalContainer.setVisibility(View.GONE);
                deliveryContainer.setVisibility(View.GONE);
                couponContainer.setVisibility(View.GONE);
                invitationCodeContainer.setVisibility(View.GONE);
                reducedDiscountContainer.setVisibility(View.GONE);
                totalDiscountContainer.setVisibility(View.GONE);
                pkDiscountContainer.setVisibility(View.GONE);
                depositContainer.setVisibility(View.GONE);
                arrowView.setRotation(0);
            } else {
                totalOriginalContainer.setVisibility(View.VISIBLE);
                deliveryContainer.setVisibility(View.VISIBLE);
                couponContainer.setVisibility(View.VISIBLE);
                reducedDiscountContainer.setVisibility(View.VISIBLE);
                if (hasPkGoods) {
                    pkDiscountContainer.setVisibility(View.VISIBLE);
                } else {
                    pkDiscountContainer.setVisibility(View.GONE);
                }
                // The deposit row needs a non-empty amount that is not exactly the string "0"; a
                // value such as "0.00" fails the equality test and still shows the row. This reads
                // orderBean, so it needs a prior setData.
                if (EmptyUtils.isNotEmpty(orderBean.getDepositAmount()) && !orderBean.getDepositAmount().equals("0")) {
                    depositContainer.setVisibility(View.VISIBLE);
                } else {
                    depositContainer.setVisibility(View.GONE);
                }
                totalDiscountContainer.setVisibility(View.VISIBLE);
                if (orderType == 3) {
                    invitationCodeContainer.setVisibility(View.VISIBLE);
                } else {
                    invitationCodeContainer.setVisibility(View.GONE);
                }
                arrowView.setRotation(180);
            }
            // The icon is reset to the same image on both paths; only the rotation, 0 when
            // collapsed and 180 when expanded, marks the state.
            arrowView.setImageResource(R.mipmap.expend_bottom_bg);
        }
    }

    public void setData(OrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        this.orderBean = orderBean;
        // Each amount is the currency string joined to the raw amount text from the bean, with no
        // formatting. Discount rows add a leading "-", so a coupon amount of "5" shows as "-",
        // then the currency string, then "5".
        totalOriginalView.setText(context.getResources().getString(R.string.renminbi) + orderBean.getOriginalAmount());//总金额
        couponView.setText("-" + context.getResources().getString(R.string.renminbi) + orderBean.getCouponAmount());//优惠券
        reducedDiscountView.setText("-" + context.getResources().getString(R.string.renminbi) + orderBean.getPackBuyAmount());//立减
        pkDiscountView.setText("-" + context.getResources().getString(R.string.renminbi) + orderBean.getPackBuyPKAmount());//PK赛立减
        totalDiscountView.setText("-" + context.getResources().getString(R.string.renminbi) + orderBean.getPreferentialAmount());//总优惠
        deliveryView.setText(context.getResources().getString(R.string.renminbi) + orderBean.getExpressAmount()); //快递费用

        //定金
        String depositAmount = orderBean.getDepositAmount();
        // An empty deposit is displayed as 0 here, but onClick keeps the row hidden in that case
        // when expanding.
        if (EmptyUtils.isEmpty(orderBean.getDepositAmount())) {
            depositAmount = "0";
        }
        depositView.setText("-" + context.getResources().getString(R.string.renminbi) + depositAmount);
        //实付款，需付款
        switch (orderBean.getStatusr()) {
            case OrderBean.ORDERUNPAID:
            case OrderBean.ORDERCANCEL:
                priceTitleView.setText("需付款");
                totalPayView.setText(context.getResources().getString(R.string.renminbi) + orderBean.getPayableAmount());
                break;
            case OrderBean.ORDERUNSEND:
            case OrderBean.ORDERSEND:
            case OrderBean.ORDEREND:
            case OrderBean.ORDERREFUND:
                priceTitleView.setText("实付款");
                totalPayView.setText(context.getResources().getString(R.string.renminbi) + orderBean.getPaidAmount());
                break;
        }
        // The flag is not applied to the PK row here; it only takes effect the next time onClick
        // expands the breakdown.
        hasPkGoods = containsPkGoods(orderBean);
    }
}
