/*
 * Binds the refund records of an order. Each row sets a title, the refunded amount with a currency
 * prefix, the refund channel and a time line whose label and wording depend on the refund type. It
 * also fills a nested list of refunded goods through OrderRefundGoodsAdapter. The refund type also
 * decides whether the amount and account rows appear and how far the time row sits from the row
 * above it.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.RefundBean;
import com.alraren.ruizhidian.bean.RefundGoodsBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.util.List;

public class OrderRefundAdapter extends BaseRecyclerAdapter<RefundBean> {

    public OrderRefundAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_refund, viewGroup, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, RefundBean itemBean, int position) {
        // The cast holds because onCreateViewHolder always returns this class's ViewHolder.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bindData(itemBean);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView titleDescView;
        TextView timeView;
        NumTextView priceView;
        TextView channelView;
        RecyclerView goodsView;
        LinearLayout amountLayout, timeLayout,accountNameLayout;
        TextView amountTitle, timeTitle,accountTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            amountLayout = itemView.findViewById(R.id.ll_amount);
            timeLayout = itemView.findViewById(R.id.ll_time);
            accountNameLayout = itemView.findViewById(R.id.ll_account_name);
            amountTitle = itemView.findViewById(R.id.tv_amount_title);
            timeTitle = itemView.findViewById(R.id.tv_time_title);
            accountTitle = itemView.findViewById(R.id.tv_account_title);
            titleDescView = itemView.findViewById(R.id.title_desc_view);
            timeView = itemView.findViewById(R.id.time_view);
            priceView = itemView.findViewById(R.id.price_view);
            channelView = itemView.findViewById(R.id.channel_view);
            goodsView = itemView.findViewById(R.id.goods_view);
        }

        public void bindData(RefundBean data){
            titleDescView.setText(data.getRefundTypeDesc());

            // Starts empty, so a refund type the switch does not handle leaves the time text
            // blank.
            String time = "";
            // The time row's params are edited in place by the switch and then reapplied with
            // setLayoutParams so the new top margin takes effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
            switch (data.getRefundType()){
                // 2: refund, 1 and 4: return
                case 1:
                case 2:
                case 4:
                    // Each title is picked by comparing against 2 alone. For example, type 4 gets
                    // the same return titles as type 1, a time made of the finish time plus a
                    // suffix, and a 16 dp top margin.
                    amountLayout.setVisibility(View.VISIBLE);
                    accountNameLayout.setVisibility(View.VISIBLE);
                    amountTitle.setText(data.getRefundType() == 2 ? "退款总金额" : "返还总金额");
                    timeTitle.setText(data.getRefundType() == 2 ? "退款成功" : "返还成功");
                    accountTitle.setText(data.getRefundType() == 2 ? "退款账户" : "返还账户");
                    time = data.getRefundFinishTime()+" 到账";
                    layoutParams.topMargin = DeviceUtils.dpToPxRounded(timeLayout.getContext(),16);
                    break;
                case 3:
                    // Type 3 hides the amount and account rows, shows the bare finish time and
                    // uses a 10 dp top margin.
                    amountLayout.setVisibility(View.GONE);
                    accountNameLayout.setVisibility(View.GONE);

                    timeTitle.setText("退课时间");
                    time = data.getRefundFinishTime() ;
                    layoutParams.topMargin = DeviceUtils.dpToPxRounded(timeLayout.getContext(),10);
                    break;
                // Other types leave the visibility, titles and margin as the holder last had them;
                // only the time text stays empty.
                default:
                    break;
            }
            timeLayout.setLayoutParams(layoutParams);

            // The amount is appended as it arrives after the renminbi string resource, with no
            // number formatting.
            String price = context.getResources().getString(R.string.renminbi) + data.getRefundAmount();
            priceView.setText(price);
            channelView.setText(data.getRefundMode());
            timeView.setText(time);

            List<RefundGoodsBean> refundGoodsList = data.getRefundGoodsList();
            if (null != refundGoodsList && !refundGoodsList.isEmpty()){
                goodsView.setVisibility(View.VISIBLE);
                // A new layout manager, decoration and adapter are set on every bind; the
                // decoration adds a 10 dp gap below each goods item.
                goodsView.setLayoutManager(new LinearLayoutManager(context));

                BusItemDecoration decoration = new BusItemDecoration();
                decoration.setShowItemBottom(true);
                decoration.setItemBottomSpace(DeviceUtils.dpToPx(context,10));
                // a recycled holder already carries the decoration from an earlier bind
                while (goodsView.getItemDecorationCount() > 0){
                    goodsView.removeItemDecorationAt(0);
                }
                goodsView.addItemDecoration(decoration);

                // The adapter is attached before replaceItems fills it.
                BaseRecyclerAdapter<RefundGoodsBean> adapter = new OrderRefundGoodsAdapter(context);
                goodsView.setAdapter(adapter);
                adapter.replaceItems(refundGoodsList,true);
            }else{
                goodsView.setVisibility(View.GONE);
            }

        }

    }


}
