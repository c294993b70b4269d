/*
 * Renders a settlement list of pre-course groups: each row shows a course's cover, name, prices
 * and alert message, plus a nested two-column grid of cards built by the inner CardAdapter. The
 * outer adapter owns the course list and the listener. Removing a row goes through a confirm
 * dialog, then removeGoods drops the item and reports its goodsId. CardAdapter keeps selection in
 * each card bean's check flag and reports changes through the same listener, so the host re-reads
 * the beans after onSelectionChanged.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.decoration.GridDividerItemDecoration;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.util.List;

public class PKPreCourseSettlementAdapter extends BaseRecyclerAdapter<PkPreCourseBean> {

    /**
     * Used for image loading, colours and dp conversion, and for showing the dialog when it is a
     * FragmentActivity.
     */
    private Context context;
    /**
     * May be null; every call site checks it with EmptyUtils before calling it.
     */
    private onChangeListener changeListener;
    /**
     * A value of 1 hides each row's cancel button; any other value shows it.
     */
    private int opCode;

    public PKPreCourseSettlementAdapter(Context context, List<PkPreCourseBean> data, int opCode,onChangeListener changeListener) {
        super(data);
        this.context = context;
        this.changeListener = changeListener;
        this.opCode = opCode;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pkpre_course_settlement;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.ivPreCourseIcon);
        TextView title = (TextView) holder.getView(R.id.ivPreCourseTitle);
        TextView price = (TextView) holder.getView(R.id.ivPreCoursePrice);
        TextView pkPrice = (TextView) holder.getView(R.id.tvMemberPrice);
        TextView deleteCourse = (TextView) holder.getView(R.id.tvPreCourseNoJoin);
        RecyclerView recyclerViewCard = (RecyclerView) holder.getView(R.id.recyclerViewCard);
        TextView tvPreCourseTip = (TextView) holder.getView(R.id.tvPreCourseTip);

        // The base adapter's list; removeGoods shrinks this same list, so positions shift after a
        // removal.
        PkPreCourseBean dataBean = data.get(position);

        GlideUtil.loadImageWithContext(context, dataBean.getCoverImgUrl(),ivIcon, R.mipmap.default_133_100);
        title.setText(dataBean.getGoodsName());
        price.setText("¥" + dataBean.getPrice());
        pkPrice.setText(FontSpanUtil.buildYuanSpan(dataBean.getMemberPrice()));
        tvPreCourseTip.setText(dataBean.getAlertMessage());
        //opCode为1时不显示取消按钮
        if(opCode == 1){
            deleteCourse.setVisibility(View.GONE);
        }else{
            deleteCourse.setVisibility(View.VISIBLE);
        }

        // The lambda captures the holder rather than the position, so removeGoods reads the
        // holder's layout position at click time, after any earlier removals.
        deleteCourse.setOnClickListener(v -> showCancelDialog(holder, dataBean, v));

        // A new layout manager and CardAdapter are set on every bind, so a recycled row never
        // keeps another course's cards.
        recyclerViewCard.setLayoutManager(new GridLayoutManager(this.context, 2));
        recyclerViewCard.setNestedScrollingEnabled(false);
        // The nested RecyclerView is recycled with its row, so the 12dp white divider is added
        // only once; adding it on each bind would stack the spacing.
        if (recyclerViewCard.getItemDecorationCount() <= 0) {
            recyclerViewCard.addItemDecoration(new GridDividerItemDecoration(
                    DeviceUtils.dpToPx(this.context, 12f),
                    DeviceUtils.dpToPx(this.context, 12f),
                    this.context.getResources().getColor(R.color.white),
                    true));
        }
        recyclerViewCard.setAdapter(new CardAdapter(dataBean.getGoodsBuyType(), dataBean.getPreGoodsList()));
    }

    /**
     * The dialog needs the support fragment manager, so if context is not a FragmentActivity the
     * tap does nothing.
     */
    private void showCancelDialog(BaseViewHolder holder, PkPreCourseBean dataBean, View view) {
        if(context instanceof FragmentActivity){
            new CommonTipsDialog.Builder()
                    .setContentText("确认要取消已选中的商品吗？")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setRightButtonListener((v, dialog) ->{
                        removeGoods(holder,dataBean,v,dialog);
                    })
                    .build()
                    .show(((FragmentActivity) context).getSupportFragmentManager(),
                            PKPreCourseSettlementAdapter.class.getSimpleName());

        }
    }

    /**
     * Removes the entry at the holder's current layout position, refreshes the whole list, then
     * passes the removed bean's goodsId to the listener.
     */
    private void removeGoods(BaseViewHolder holder,PkPreCourseBean goodsBean,View view, CommonTipsDialog dialog) {
        data.remove(holder.getLayoutPosition());
        notifyDataSetChanged();
        if (EmptyUtils.isNotEmpty(changeListener)){
            changeListener.onGoodsRemoved(goodsBean.getGoodsId());
        }
    }

    private class CardAdapter extends BaseRecyclerAdapter<PkPreCourseBean.PkPreGoodsListBean> {
        /**
         * When this is 0, selectable cards are checked automatically during binding and taps are
         * ignored; with any other value the user toggles cards.
         */
        private int goodsBuyType;

        public CardAdapter(int goodsBuyType, List<PkPreCourseBean.PkPreGoodsListBean> list) {
            super(list);
            this.goodsBuyType = goodsBuyType;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_card_pre_course;
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, int viewType) {
            LinearLayout llCard = (LinearLayout) holder.getView(R.id.llCardPreCourse);
            TextView cardTitle = (TextView) holder.getView(R.id.tvCardPreTitle);
            TextView cardPrice = (TextView) holder.getView(R.id.tvCardPrePrice);
            TextView tvHasInBus = (TextView) holder.getView(R.id.tvHasInBus);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);

            PkPreCourseBean.PkPreGoodsListBean goodsBean = data.get(position);

            // A card is selectable only when onlineState is 5 and saleStatus is 1. For example,
            // onlineState 5 with saleStatus 2 gives false and shows the second status label below.
            boolean canClick = (goodsBean.getOnlineState() == 5 && goodsBean.getSaleStatus() == 1);

            // The status label is touched only when the layout provides it.
            if (tvStatus !=null){
                if (goodsBean.getOnlineState() != 5){//已下架
                    tvStatus.setText("已下架");
                    tvStatus.setVisibility(View.VISIBLE);
                }else{//已停售
                    if (goodsBean.getSaleStatus() != 1){
                        tvStatus.setText("已停售");
                        tvStatus.setVisibility(View.VISIBLE);
                    }else{
                        tvStatus.setVisibility(View.GONE);
                    }

                }
            }
            /*
             * goodsBuyType为0时默认勾选可购买的课程，
             * 绑定到最后一项时通知监听
             * */
                if (goodsBuyType == 0 ) {
                    // The check flag is set on the bean itself, so it survives rebinding.
                    // onSelectionChanged fires only when the last position is bound and that last
                    // card is selectable. For example, with 3 cards where the last one is offline,
                    // this path sends no notification.
                    if(canClick) {
                        goodsBean.setCheck(true);
                        if (position == data.size()-1){
                            if (EmptyUtils.isNotEmpty(PKPreCourseSettlementAdapter.this.changeListener)){
                                PKPreCourseSettlementAdapter.this.changeListener.onSelectionChanged();
                            }
                        }
                    }
                }

            cardTitle.setText(goodsBean.getGoodsName());
            cardPrice.setText("¥" + goodsBean.getPrice());
            // Selectable cards get dark text and all others grey, matching the click guard in
            // toggleCheck.
            int textColor;
            if (canClick){
                textColor = PKPreCourseSettlementAdapter.this.context.getResources().getColor(R.color.rgb333333);
            }else {
                textColor = PKPreCourseSettlementAdapter.this.context.getResources().getColor(R.color.rgbadadad);
            }
            cardTitle.setTextColor(textColor);
            cardPrice.setTextColor(textColor);
            // Reads the flag that may have just been set above, so auto-checked cards draw as
            // chosen on their first bind.
            llCard.setBackgroundResource(goodsBean.isCheck() ? R.drawable.item_course_choose : R.drawable.item_course_unchoose);
            // Shows the in-cart marker only when inShopCart equals 1.
            tvHasInBus.setVisibility(goodsBean.getInShopCart() == 1 ? View.VISIBLE : View.GONE);
            /**
             * canClick 点击事件的限制
             */
            llCard.setOnClickListener(v ->toggleCheck(canClick,goodsBean, v));
        }

        /**
         * Ignores the tap in auto-select mode or for a card that cannot be selected. Otherwise it
         * flips the flag, rebinds every card so backgrounds update, and notifies the listener.
         */
        private void toggleCheck(boolean canClick,PkPreCourseBean.PkPreGoodsListBean goodsBean, View v) {
            if (goodsBuyType == 0){
                return;
            }
            if (!canClick) {
                return;
            }
            goodsBean.setCheck(!goodsBean.isCheck());
            notifyDataSetChanged();
            if (EmptyUtils.isNotEmpty(PKPreCourseSettlementAdapter.this.changeListener)){
                PKPreCourseSettlementAdapter.this.changeListener.onSelectionChanged();
            }
        }
    }

    /**
     * onSelectionChanged follows any toggle or auto-check; onGoodsRemoved follows the removal of a
     * row.
     */
    public interface onChangeListener {
        void onSelectionChanged();

        void onGoodsRemoved(String goodsId);
    }
}
