/*
 * Binds read-only rows for coupons that can no longer be used, showing amount, threshold, name,
 * validity and scope text plus a status stamp. The stamp image is chosen from the couponType given
 * to the constructor, so it is the same for every row rather than set per coupon. Rows have no
 * click handling.
 */
package com.alraren.ruizhidian.asurface.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.List;

/**
 * @description 失效优惠券列表
 */
public class CouponHistoryAdapter extends BaseRecyclerAdapter<CouponBean> {

    private Context context;

    /**
     * 列表类型，决定状态图标
     */
    private int couponType;

    public CouponHistoryAdapter(Context context, int couponType, List<CouponBean> mData) {
        super(mData);
        this.context = context;
        this.couponType = couponType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coupon_history;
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
        ImageView ivStatus = (ImageView) holder.getView(R.id.ivCouponStatus);
        CouponBean model = data.get(position);

        // Only the first data row hides its top shadow.
        lContent.setShadowHiddenTop(position == 0);

        tvPrice.setText(FontSpanUtil.formatYuanAmount(model.getCouponAmount(), model.getCouponAmountStr()));
        // A threshold of zero or less shows the no-limit text; otherwise the text reads 满¥ +
        // threshold string + 可用.
        if (model.getThresholdAmount() <= 0) {
            tvPriceDesc.setText(context.getResources().getString(R.string.coupon_no_limit));
        } else {
            tvPriceDesc.setText("满¥" + model.getThresholdAmountStr() + "可用");
        }

        tvName.setText(model.getCouponName());

        tvTime.setText(model.getValidityDesc());

        // A couponType equal to CouponListActivity.STATE_EXPIRED selects icon_coupon_used; every
        // other value selects icon_coupon_expired.
        if (couponType == CouponListActivity.STATE_EXPIRED) {
            ivStatus.setImageResource(R.mipmap.icon_coupon_used);
        } else {
            ivStatus.setImageResource(R.mipmap.icon_coupon_expired);
        }

        // When the scope text is empty, both the text and its icon are removed from the layout.
        if (EmptyUtils.isNotEmpty(model.getCouponScopeDesc())) {
            tvExplanation.setVisibility(View.VISIBLE);
            ivExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(model.getCouponScopeDesc());
        } else {
            tvExplanation.setVisibility(View.GONE);
            ivExplanation.setVisibility(View.GONE);
        }
    }
}
