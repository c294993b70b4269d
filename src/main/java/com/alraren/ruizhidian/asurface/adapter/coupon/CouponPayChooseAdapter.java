/*
 * Binds the coupon picker shown during order payment. Each coupon's available flag picks both the
 * row layout and the binding path. Available rows (flag 1) show a check icon and, when tapped,
 * toggle a single selection across the list. Other rows show a greyed layout with an optional
 * section title and the reason the coupon cannot be used. Selection lives in each CouponBean's
 * select flag, which is changed in place on the shared list and followed by a full rebind.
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
 * @description 订单支付-优惠券列表
 */
public class CouponPayChooseAdapter extends BaseRecyclerAdapter<CouponBean> {

    private Context context;

    public CouponPayChooseAdapter(Context context, List<CouponBean> data) {
        super(data);
        this.context = context;
    }

    /**
     * Keeps at most one coupon selected among those whose available flag is not 0. The tapped
     * coupon flips, every other such coupon is cleared, and coupons with available 0 are left
     * untouched. For example, with A selected, tapping B leaves only B selected; tapping B again
     * leaves none.
     */
    private void toggleSelect(int position, CouponBean model, View view) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getAvailable() == 0) { //不可用的不选择
                continue;
            }
            if (position == i) { //点击选择
                data.get(i).setSelect(!model.isSelect());
            } else {
                data.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // getItemType returns the coupon's available flag, so 1 picks the usable layout and any
        // other value picks the unusable one.
        if (viewType == 1) {
            return R.layout.item_coupon_use;
        } else {
            return R.layout.item_coupon_unuse;
        }
    }

    /**
     * 绘制不可用数据
     *
     * @param holder
     * @param model
     */
    private void bindUnavailableItem(BaseViewHolder holder, CouponBean model) {
        MagicLayout lContent = (MagicLayout) holder.getView(R.id.layoutContent);
        TextView tvTitle = (TextView) holder.getView(R.id.tvItemTitle);
        TextView tvPrice = (TextView) holder.getView(R.id.tvCouponPrice);
        TextView tvPriceDesc = (TextView) holder.getView(R.id.tvCouponPriceDesc);
        TextView tvName = (TextView) holder.getView(R.id.tvCouponName);
        TextView tvTime = (TextView) holder.getView(R.id.tvCouponTime);
        ImageView ivExplanation = (ImageView) holder.getView(R.id.ivCouponExplanation);
        TextView tvExplanation = (TextView) holder.getView(R.id.tvCouponExplanation);

        // showTitle drives both the title's visibility and the hidden top shadow, keeping the two
        // in step.
        lContent.setShadowHiddenTop(model.isShowTitle());
        tvTitle.setVisibility(model.isShowTitle() ? View.VISIBLE : View.GONE);

        tvPrice.setText(FontSpanUtil.formatYuanAmount(model.getCouponAmount(), model.getCouponAmountStr()));
        if (model.getThresholdAmount() <= 0) {
            tvPriceDesc.setText(context.getResources().getString(R.string.coupon_no_limit));
        } else {
            tvPriceDesc.setText("满¥" + model.getThresholdAmountStr() + "可用");
        }

        tvName.setText(model.getCouponName());

        // Rows of both kinds show the expiry as 有效期至 + expireTimeStr rather than validityDesc.
        tvTime.setText("有效期至" + model.getExpireTimeStr());

        // The unavailable reason and its icon appear only when the reason string is non-empty.
        if (EmptyUtils.isNotEmpty(model.getUnAvailableStr())) {
            ivExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(model.getUnAvailableStr());
        } else {

            ivExplanation.setVisibility(View.GONE);
            tvExplanation.setVisibility(View.GONE);
        }


    }

    /**
     * 绘制可用数据
     *
     * @param holder
     * @param model
     * @param position
     */
    private void bindAvailableItem(BaseViewHolder holder, CouponBean model, int position) {
        MagicLayout lContent = (MagicLayout) holder.getView(R.id.layoutContent);
        TextView tvPrice = (TextView) holder.getView(R.id.tvCouponPrice);
        TextView tvPriceDesc = (TextView) holder.getView(R.id.tvCouponPriceDesc);
        TextView tvName = (TextView) holder.getView(R.id.tvCouponName);
        TextView tvTime = (TextView) holder.getView(R.id.tvCouponTime);
        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);

        // position is the data index, so when a header is present the first coupon still hides its
        // top shadow.
        lContent.setShadowHiddenTop(position == 0);

        tvPrice.setText(FontSpanUtil.formatYuanAmount(model.getCouponAmount(), model.getCouponAmountStr()));
        if (model.getThresholdAmount() <= 0) {
            tvPriceDesc.setText(context.getResources().getString(R.string.coupon_no_limit));
        } else {
            tvPriceDesc.setText("满¥" + model.getThresholdAmountStr() + "可用");
        }

        tvName.setText(model.getCouponName());

        tvTime.setText("有效期至" + model.getExpireTimeStr());

        ivCheck.setImageResource(model.isSelect() ? R.mipmap.state_selected : R.mipmap.state_no_selected);
        // A tap anywhere on the row toggles selection. The position passed is the data index that
        // toggleSelect compares against.
        holder.itemView.setOnClickListener(v -> toggleSelect(position, model, v));
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        CouponBean model = data.get(position);

        // itemType comes from getItemType on the data index, which is the coupon's available flag.
        if (itemType == 1) {
            bindAvailableItem(holder, model, position);
        } else {
            bindUnavailableItem(holder, model);
        }
    }

    @Override
    public int getItemType(int position) {
        return data.get(position).getAvailable();
    }

    /**
     * 没有可用优惠券时的提示，显示在不可用优惠券上方
     */
    public void setEmptyView(View emptyView) {
        // Uses the base header slot, so this view sits at adapter position 0 and the data rows
        // shift down by one. Because the base count is zero for an empty list, the view appears
        // only when at least one coupon is present.
        addHeader(emptyView);
    }
}
