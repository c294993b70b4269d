/*
 * Binds the list of usable coupons. Each row shows amount, threshold, name, validity and scope
 * text, plus a use action that opens the coupon's landing target and records a click statistic.
 * Whether the coupon has started (hasStart == 1) decides the action's visibility and the text
 * colours. setEditMode switches every row to a selection state: the use action is hidden and a
 * check icon reports taps through OnSingleCheckListener. The adapter never changes a coupon's
 * select flag itself, so the listener's owner must update the model and rebind.
 */
package com.alraren.ruizhidian.asurface.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.List;

/**
 * @description 可用优惠券列表
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponBean> {

    private final Context context;

    public CouponAdapter(Context context, List<CouponBean> mData) {
        super(mData);
        this.context = context;
    }

    private void onCheckClick(int position, View view) {
        // Without a registered listener, a tap on the check icon does nothing.
        if (EmptyUtils.isEmpty(onSingleCheckListener)) {
            return;
        }
        onSingleCheckListener.onSingleCheck(position);
    }

    private void onUseClick(CouponBean model, View view) {
        // The coupon's landing code and content id drive the launch. The click is then recorded
        // with the coupon id under the useCouponClick tag.
        HomeLauncher.launch(context, "", "", model.getLandingCode(), "", String.valueOf(model.getContentId()), "");
        StatisticsDataBean bean = new StatisticsDataBean();
        bean.setClickTag("useCouponClick");
        bean.setCouponId(String.valueOf(model.getCouponId()));
        StatisticsRoomManager.getInstance(view.getContext())
                .recordClickEvent(bean);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coupon;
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
        FrameLayout lAction = (MagicLayout) holder.getView(R.id.magicLayoutAction);
        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);

        CouponBean model = data.get(position);

        // Only the first data row hides its top shadow.
        lContent.setShadowHiddenTop(position == 0);

        tvPrice.setText(FontSpanUtil.formatYuanAmount(model.getCouponAmount(), model.getCouponAmountStr()));
        // A threshold of zero or less shows the no-limit string. Otherwise the text reads 满¥ +
        // threshold string + 可用, so a threshold string of 100 gives 满¥100可用.
        if (model.getThresholdAmount() <= 0) {
            tvPriceDesc.setText(context.getResources().getString(R.string.coupon_no_limit));
        } else {
            tvPriceDesc.setText("满¥" + model.getThresholdAmountStr() + "可用");
        }

        tvName.setText(model.getCouponName());

        tvTime.setText(model.getValidityDesc());

        // Started coupons get a visible action and color2, color8 and color1 styling. Coupons that
        // have not started keep the action's space but hide it, and every text turns color3.
        if (model.getHasStart() == 1) {
            lAction.setVisibility(View.VISIBLE);
            tvTime.setTextColor(context.getResources().getColor(R.color.color2));
            ivExplanation.setBackgroundColor(context.getResources().getColor(R.color.color8));
            tvExplanation.setTextColor(context.getResources().getColor(R.color.color8));
            tvName.setTextColor(context.getResources().getColor(R.color.color1));
        } else {
            lAction.setVisibility(View.INVISIBLE);
            tvTime.setTextColor(context.getResources().getColor(R.color.color3));
            ivExplanation.setBackgroundColor(context.getResources().getColor(R.color.color3));
            tvExplanation.setTextColor(context.getResources().getColor(R.color.color3));
            tvName.setTextColor(context.getResources().getColor(R.color.color3));
        }

        // Edit mode runs after the started check and overrides the action visibility set there.
        // Leaving edit mode restores the same started-based visibility.
        if (editMode) {
            lAction.setVisibility(View.INVISIBLE); //隐藏使用
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(model.isSelect() ? R.mipmap.state_selected : R.mipmap.state_no_selected);

            // position is the data index from the base class, so the listener can index its own
            // list directly.
            ivCheck.setOnClickListener(v -> onCheckClick(position, v));
        } else {
            ivCheck.setVisibility(View.GONE);
            lAction.setVisibility(model.getHasStart() == 1 ? View.VISIBLE : View.INVISIBLE);
        }

        // The scope text and its icon are shown or removed together.
        if (EmptyUtils.isNotEmpty(model.getCouponScopeDesc())) {
            tvExplanation.setVisibility(View.VISIBLE);
            ivExplanation.setVisibility(View.VISIBLE);
            tvExplanation.setText(model.getCouponScopeDesc());
        } else {
            tvExplanation.setVisibility(View.GONE);
            ivExplanation.setVisibility(View.GONE);
        }

        lAction.setOnClickListener(v -> onUseClick(model, v));

    }

    private OnSingleCheckListener onSingleCheckListener;

    public void setOnSingleCheckListener(OnSingleCheckListener onSingleCheckListener) {
        this.onSingleCheckListener = onSingleCheckListener;
    }

    public interface OnSingleCheckListener {
        /**
         * 选择
         *
         * @param position
         */
        void onSingleCheck(int position);
    }

    /**
     * This flag is read during each bind; setEditMode rebinds all rows so the change shows at
     * once.
     */
    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

}
