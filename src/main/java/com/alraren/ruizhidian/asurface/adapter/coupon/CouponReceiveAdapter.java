/*
 * Binds the coupon-claim list, where each row shows amount, threshold, name, validity and scope
 * text plus a claim button. The coupon's select flag serves as the claimed state: it switches the
 * button between 已领取 and 立即领券 and blocks repeat claims. A tap on an unclaimed coupon goes to
 * OnClickReceiveListener with the position and both ids as strings. The adapter does not mark the
 * coupon itself, so the listener's owner must set the flag and rebind before the button changes.
 */
package com.alraren.ruizhidian.asurface.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.List;

/**
 * @description 领券列表
 */
public class CouponReceiveAdapter extends BaseRecyclerAdapter<CouponBean> {

    private Context context;

    public CouponReceiveAdapter(Context context, List<CouponBean> mData) {
        super(mData);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coupon_receive;
    }

    private void onReceiveClick(CouponBean model, int position, View view) {
        // With no listener registered, taps are ignored.
        if (EmptyUtils.isEmpty(onClickReceiveListener)) return;

        // Coupons already marked as claimed produce no callback, so a second tap does not claim
        // again.
        if (!model.isSelect()) {
            // Both ids are turned into strings with String.valueOf before the callback.
            onClickReceiveListener.onReceive(position, String.valueOf(model.getCouponId()), String.valueOf(model.getCouponRecordId()));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        MagicLayout lContent = (MagicLayout) holder.getView(R.id.layoutContent);
        TextView tvPrice = (TextView) holder.getView(R.id.tvCouponPrice);
        TextView tvPriceDesc = (TextView) holder.getView(R.id.tvCouponPriceDesc);
        TextView tvName = (TextView) holder.getView(R.id.tvCouponName);
        TextView tvTime = (TextView) holder.getView(R.id.tvCouponTime);
        ImageView ivExplanation = (ImageView) holder.getView(R.id.ivCouponExplanation);
        TextView tvExplanation = (TextView) holder.getView(R.id.tvCouponExplanation);
        MagicLayout lAction = (MagicLayout) holder.getView(R.id.magicLayoutAction);
        TextView tvAction = (TextView) holder.getView(R.id.tvAction);

        CouponBean model = data.get(position);

        // Only the first data row hides its top shadow.
        lContent.setShadowHiddenTop(position == 0);

        tvPrice.setText(FontSpanUtil.formatYuanAmount(model.getCouponAmount(), model.getCouponAmountStr()));
        if (model.getThresholdAmount() <= 0) {
            tvPriceDesc.setText(context.getResources().getString(R.string.coupon_no_limit));
        } else {
            tvPriceDesc.setText("满¥" + model.getThresholdAmountStr() + "可用");
        }

        tvName.setText(model.getCouponName());
        tvTime.setText(model.getValidityDesc());

        // Claimed rows get the color4 background and 已领取; unclaimed rows get color0 and 立即领券.
        if (model.isSelect()) {
            lAction.setLayoutBackground(context.getResources().getColor(R.color.color4));
            tvAction.setText("已领取");
        } else {
            lAction.setLayoutBackground(context.getResources().getColor(R.color.color0));
            tvAction.setText("立即领券");
        }

        // The handler is set on every bind, whether or not the coupon is claimed; onReceiveClick
        // performs the claimed check.
        lAction.setOnClickListener(v -> onReceiveClick(model, position, v));

        if (EmptyUtils.isNotEmpty(model.getCouponScopeDesc())) {
            tvExplanation.setVisibility(View.VISIBLE);
            ivExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(model.getCouponScopeDesc());
        } else {
            tvExplanation.setVisibility(View.GONE);
            ivExplanation.setVisibility(View.GONE);
        }

    }

    private OnClickReceiveListener onClickReceiveListener;

    public void setOnClickReceiveListener(OnClickReceiveListener onClickReceiveListener) {
        this.onClickReceiveListener = onClickReceiveListener;
    }

    /**
     * 领取点击
     */
    public interface OnClickReceiveListener {

        /**
         * 点击领取
         *
         * @param position 下标
         */
        void onReceive(int position, String couponId, String couponRecordId);


    }

}
