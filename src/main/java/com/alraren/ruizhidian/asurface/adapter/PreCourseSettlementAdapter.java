/*
 * Lists courses at checkout, each row showing the course price, a cancel button and a nested
 * two-column grid of goods cards. Cancelling opens a confirmation dialog; once the user confirms,
 * the course is removed from the list and its goods id is reported. Tapping a card makes it the
 * only checked card in that course and reports a selection change. One listener, given at
 * construction, receives both events from the outer list and from every nested grid.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.decoration.GridDividerItemDecoration;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.util.List;

public class PreCourseSettlementAdapter extends BaseRecyclerAdapter<PreCourseBean.PreCourseListBean> {

    private Context context;
    /**
     * Shared with the inner card adapters through the outer instance. It may be null, in which
     * case removals and selections still happen but no one is told.
     */
    private onChangeListener listener;

    public PreCourseSettlementAdapter(Context context, List<PreCourseBean.PreCourseListBean> lists, onChangeListener listener) {
        super(lists);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        ImageView ivPreCourseIcon = holder.getView(R.id.ivPreCourseIcon);
        TextView tvPreCourseTitle = holder.getView(R.id.ivPreCourseTitle);
        TextView tvPreCoursePrice = holder.getView(R.id.ivPreCoursePrice);
        TextView tvPreCourseInvalidPrice = holder.getView(R.id.ivPreCourseInvalidPrice);
        TextView tvPreCourseNoJoin = holder.getView(R.id.tvPreCourseNoJoin);
        RecyclerView recyclerViewCard = holder.getView(R.id.recyclerViewCard);

        PreCourseBean.PreCourseListBean item = super.data.get(position);
        GlideUtil.loadImageWithContext(context, item.getCoverImgUrl(), ivPreCourseIcon, R.mipmap.default_133_100);
        tvPreCourseTitle.setText(item.getGoodsName());
        // Same discount rule as the other course lists: a non-empty discount price is shown with
        // the list price struck through, otherwise only the list price shows.
        if (EmptyUtils.isNotEmpty(item.getDiscountPrice())) {
            tvPreCourseInvalidPrice.setVisibility(View.VISIBLE);
            tvPreCoursePrice.setText("¥" + item.getDiscountPrice());
            tvPreCourseInvalidPrice.setText("¥" + item.getPrice());
            tvPreCourseInvalidPrice.setPaintFlags(tvPreCourseInvalidPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        } else {
            tvPreCourseInvalidPrice.setVisibility(View.GONE);
            tvPreCoursePrice.setText("¥" + item.getPrice());
        }

        /**
         * 点击取消
         */
        tvPreCourseNoJoin.setOnClickListener(v -> showCancelDialog(holder, item, v));
        //两列网格展示
        recyclerViewCard.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerViewCard.setNestedScrollingEnabled(false); //禁止嵌套滑动
        // Rows are recycled, so without this check each bind would add another decoration and the
        // 12 dp gaps would grow every time the row is reused.
        if (recyclerViewCard.getItemDecorationCount() <= 0) {
            recyclerViewCard.addItemDecoration(new GridDividerItemDecoration(DeviceUtils.dpToPx(context, 12f), DeviceUtils.dpToPx(context, 12f), context.getResources().getColor(R.color.white), true));
        }
        // A new card adapter is built on every bind over the course's own goods list, so check
        // flags set in a grid are stored in those beans and survive rebinding.
        CardAdapter adapter = new CardAdapter(item.getPreGoodsList());
        recyclerViewCard.setAdapter(adapter);
    }

    /**
     * 显示取消dialog
     */
    private void showCancelDialog(BaseViewHolder holder, PreCourseBean.PreCourseListBean item, View v) {
        // Without a FragmentActivity there is no fragment manager to show the dialog, so the tap
        // does nothing.
        if (context instanceof FragmentActivity) {
            new CommonTipsDialog.Builder().setTitleText("确认要取消已选中的商品吗？")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setRightButtonListener((view, dialog) -> {
                        // Only the right-hand confirm button removes the course; the left button
                        // gets no listener here.
                        removeItem(holder, item, view, dialog);
                    })
                    .build()
                    .show(((FragmentActivity) context).getSupportFragmentManager(), PreCourseSettlementAdapter.class.getSimpleName());
        }
    }

    /**
     * 取消商品
     */
    private void removeItem(BaseViewHolder holder, PreCourseBean.PreCourseListBean item, View v, CommonTipsDialog dialog) {
        // The course is looked up when the user confirms; if it is already gone nothing happens.
        // The listener is told after the list has already changed.
        int index = data.indexOf(item);
        if (index < 0) {
            return;
        }
        data.remove(index);
        // The whole list is refreshed, since every row after the removed one moves up by one
        // position.
        notifyDataSetChanged();
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onGoodsRemoved(item.getGoodsId());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pre_course_settlement;
    }

    /**
     * Owns one course's goods; its data is the list returned by getPreGoodsList, so the check
     * flags it sets are written into that course's beans.
     */
    private class CardAdapter extends BaseRecyclerAdapter<PreCourseBean.PreGoodsListBean> {

        public CardAdapter(List<PreCourseBean.PreGoodsListBean> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, int viewType) {
            LinearLayout llCardPreCourse = holder.getView(R.id.llCardPreCourse);
            TextView tvCardPreTitle = holder.getView(R.id.tvCardPreTitle);
            TextView tvCardPrePrice = holder.getView(R.id.tvCardPrePrice);
            TextView tvHasInBus = holder.getView(R.id.tvHasInBus);

            PreCourseBean.PreGoodsListBean item = super.data.get(position);
            tvCardPreTitle.setText(item.getGoodsName());
            // A card shows one price only: the discount when present, else the list price, with no
            // struck-through original.
            tvCardPrePrice.setText(EmptyUtils.isNotEmpty(item.getDiscountPrice()) ? ("¥" + item.getDiscountPrice()) : ("¥" + item.getPrice()));
            if (item.isCheck()) {
                llCardPreCourse.setBackgroundResource(R.drawable.item_course_choose);
            } else {
                llCardPreCourse.setBackgroundResource(R.drawable.item_course_unchoose);
            }
            // Only the value 1 shows the in-cart badge; any other value hides it.
            tvHasInBus.setVisibility(item.getInShopCart() == 1 ? View.VISIBLE : View.GONE);

            llCardPreCourse.setOnClickListener(v -> onCardClick(position, v));

        }

        /**
         * 卡牌点击事件
         */
        private void onCardClick(int position, View v) {
            // Single choice within one grid: with three cards, tapping position 1 sets the flags
            // to false, true, false. The grids of other courses are not touched.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(position == i);
            }
            // The whole grid is rebound so the card that was checked before loses its chosen
            // style.
            notifyDataSetChanged();

            if (EmptyUtils.isNotEmpty(PreCourseSettlementAdapter.this.listener)) {
                // The listener is called after the flags change, so it can read the new choice
                // from the beans.
                PreCourseSettlementAdapter.this.listener.onSelectionChanged();
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_card_pre_course;
        }
    }

    public interface onChangeListener {

        void onSelectionChanged();

        void onGoodsRemoved(String goodsId);
    }
}
