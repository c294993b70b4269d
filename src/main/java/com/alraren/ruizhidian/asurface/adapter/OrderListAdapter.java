/*
 * Shows a list of orders. Each row holds its goods in a nested list, a status label, amounts and a
 * set of action buttons, and taps are forwarded to an OnItemClickListener. getItemViewType uses
 * each bean's type: -1 gets an empty placeholder row and any other value gets a NormalHolder,
 * whose bind is then called through bindItem. NormalHolder.bind chooses the status text, the
 * amount shown and the visible buttons from three things: the order status, whether any goods are
 * payable (hasPayableGoods), and whether the order has a shipping address. Taps on nested goods
 * rows come back through onItemClick(parentPosition), so a goods tap reaches the same listener
 * method as a tap on the row itself.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.MaxRecyclerView;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderBean> implements OrderListGoodsAdapter.OnGoodsItemClickListener {
    private OnItemClickListener itemClickListener;
    /**
     * Java runs this initializer after the super constructor returns, so it reads context once per
     * adapter. Every amount shown in a row is prefixed with this symbol.
     */
    private final String currencySymbol = context.getResources().getString(R.string.renminbi);

    public OrderListAdapter(Context context) {
        super(context);
    }

    /**
     * 检查订单是否包含可支付的商品
     *
     * @param orderBean 订单对象
     * @return 如果包含可支付商品返回 true，否则返回 false
     */
    private boolean hasPayableGoods(OrderBean orderBean) {
        // A null order, a null goods list or an empty goods list gives false. Otherwise the method
        // returns true at the first qualifying goods. For example, order type 2 with statuses [1,
        // 3] returns true on the second goods, while order type 1 with statuses [3, 4] returns
        // false.
        if (orderBean == null || orderBean.getOrderGoodsList() == null || orderBean.getOrderGoodsList().isEmpty()) {
            return false;
        }

        List<OrderGoodsBean> goodsList = orderBean.getOrderGoodsList();

        for (int i = 0; i < goodsList.size(); i++) {
            OrderGoodsBean goods = goodsList.get(i);

            if (orderBean.getOrderType() == 2) {
                // 订单类型为2时，商品状态为0或3均可
                if (goods.getGoodsStatus() == 0 || goods.getGoodsStatus() == 3) {
                    return true;
                }
            } else {
                // 其他订单类型只接受状态0
                if (goods.getGoodsStatus() == 0) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public void onItemClick(int parentPosition) {
        // A nested goods tap is dropped when no listener has been set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parentPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type goes straight to onCreateViewHolder: -1 selects the empty layout, and
        // any other value, including 0, selects the normal one.
        return items.get(position).getType();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1:
                return new EmptyHolder(inflater.inflate(R.layout.item_order_empty, parent, false));
            default:
                return new NormalHolder(inflater.inflate(R.layout.item_order, parent, false));
        }
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, OrderBean itemBean, int position) {
        // The cast holds because both EmptyHolder and NormalHolder extend the abstract ViewHolder
        // below.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bind(itemBean, position);
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Common base that lets bindItem call bind without knowing which kind of row it has.
     */
    private static abstract class ViewHolder extends BaseRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(OrderBean data, int position);
    }

    /**
     * Displays only the item_order_empty layout. Its bind and onClick do nothing, and no code here
     * registers it as a click listener.
     */
    public static class EmptyHolder extends ViewHolder implements View.OnClickListener {

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(OrderBean data, int position) {
        }

        @Override
        public void onClick(View view) {
        }
    }

    public class NormalHolder extends ViewHolder implements View.OnClickListener {
        OrderBean order;
        ConstraintLayout itemContainer;
        LinearLayout buttonContainer;
        MaxRecyclerView goodsRecyclerView;
        TextView giftTagView;
        TextView numView;
        TextView stateView;
        TextView deliveryView;
        TextView paidTitleView;
        NumTextView paidView;
        TextView totalView;
        TextView payView;
        TextView deleteView;
        TextView buyView;
        TextView addressView;
        TextView moreView;
        TextView receiveView;
        TextView cancelView;
        TextView copyView;

        public NormalHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            buttonContainer = itemView.findViewById(R.id.btn_container);
            goodsRecyclerView = itemView.findViewById(R.id.recycleView);
            giftTagView = itemView.findViewById(R.id.gift_tag_view);
            numView = itemView.findViewById(R.id.num_view);
            stateView = itemView.findViewById(R.id.state_view);
            deliveryView = itemView.findViewById(R.id.delivery_view);
            paidTitleView = itemView.findViewById(R.id.paid_title_view);
            paidView = itemView.findViewById(R.id.paid_view);
            totalView = itemView.findViewById(R.id.total_view);
            payView = itemView.findViewById(R.id.pay_view);
            deleteView = itemView.findViewById(R.id.delete_view);
            buyView = itemView.findViewById(R.id.buy_view);
            addressView = itemView.findViewById(R.id.address_view);
            moreView = itemView.findViewById(R.id.more_view);
            receiveView = itemView.findViewById(R.id.receive_view);
            cancelView = itemView.findViewById(R.id.cancel_view);
            copyView = itemView.findViewById(R.id.copy_view);
        }

        /**
         * Copies the order number to the clipboard and confirms with the copy_ordernum_success
         * toast.
         */
        private void copyOrderNo(OrderBean data, View view) {
            CopyUtil.copyToClipboard(context, data.getOrderNo());
            ToastUtils.showToast(context.getResources().getString(R.string.copy_ordernum_success));
        }

        /**
         * 设置按钮可见性的辅助方法
         *
         * @param payVisible     支付按钮可见性
         * @param addressVisible 地址按钮可见性（地址按钮始终隐藏，此值只参与判断按钮栏是否显示）
         * @param deleteVisible  删除按钮可见性
         * @param buyVisible     购买按钮可见性
         * @param receiveVisible 确认收货按钮可见性
         * @param moreVisible    更多按钮可见性
         * @param cancelVisible  取消按钮可见性
         */
        private void setButtonsVisibility(int payVisible, int addressVisible, int deleteVisible, int buyVisible, int receiveVisible, int moreVisible, int cancelVisible) {
            payView.setVisibility(payVisible);
            addressView.setVisibility(View.GONE);
            deleteView.setVisibility(deleteVisible);
            receiveView.setVisibility(receiveVisible);
            buyView.setVisibility(buyVisible);
            moreView.setVisibility(moreVisible);
            cancelView.setVisibility(cancelVisible);
            // The button bar collapses only when all seven arguments are GONE, as for statuses 3,
            // 5 and 6. With status 1 and a shipping address, addressVisible is VISIBLE, but pay
            // and more are visible anyway, so the bar shows either way.
            boolean allHidden = payVisible == View.GONE && addressVisible == View.GONE && deleteVisible == View.GONE && buyVisible == View.GONE && receiveVisible == View.GONE && moreVisible == View.GONE && cancelVisible == View.GONE;

            if (allHidden) {
                buttonContainer.setVisibility(View.GONE);
            } else {
                buttonContainer.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void bind(OrderBean data, int position) {
            order = data;
            // A fresh goods adapter is built per bind. It carries the order number, this row's
            // position and the order type, and the position it reports back is the one captured at
            // this bind.
            OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(context, data.getOrderNo(), position, data.getOrderType());
            // Goods taps come to this adapter, which passes them on through onItemClick.
            goodsAdapter.setOnGoodsItemClickListener(OrderListAdapter.this);
            numView.setText("订单号：" + data.getOrderNo());
            // The lambda captures this bind's order, so the copy always uses the order the row
            // currently shows.
            copyView.setOnClickListener(view -> copyOrderNo(data, view));

            // The adapter is attached before it is filled. When the goods list is null or empty,
            // the nested list is hidden but still holds the new, empty adapter.
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            goodsRecyclerView.setAdapter(goodsAdapter);
            if (data.getOrderGoodsList() != null && !data.getOrderGoodsList().isEmpty()) {
                goodsRecyclerView.setVisibility(View.VISIBLE);
                goodsAdapter.replaceItems(data.getOrderGoodsList(), true);
            } else {
                goodsRecyclerView.setVisibility(View.GONE);
            }

            // 赠送标签
            if (data.getOrderType() == 2) {
                giftTagView.setVisibility(View.VISIBLE);
                giftTagView.setText("赠送");
            } else if (data.getOrderType() == 3) {
                giftTagView.setVisibility(View.VISIBLE);
                giftTagView.setText("邀请码");
            } else {
                giftTagView.setVisibility(View.GONE);
            }

            // With an original amount of 100 and a discount of 20, the text reads 总价, symbol, 100,
            // then 总优惠, symbol, 20. trim only strips leading and trailing whitespace.
            String total = "总价" + currencySymbol + data.getOriginalAmount() + "，总优惠" + currencySymbol + data.getPreferentialAmount();
            totalView.setText(total.trim());

            // Statuses 1 and 2 title the amount as due and write the payable amount into the
            // bean's paidAmount. Because this changes the list's own data, later reads of
            // getPaidAmount on this bean return the payable amount.
            if (data.getStatusr() == 1 || data.getStatusr() == 2) {
                paidTitleView.setText("需付款");
                data.setPaidAmount(data.getPayableAmount());
            } else {
                paidTitleView.setText("实付款");
                data.setPaidAmount(data.getPaidAmount());
            }

            // The delivery fee line appears only when there is a shipping address id. The same
            // test decides the receive button in status 4.
            if (!TextUtils.isEmpty(data.getShippingAddressId())) {
                String text = "配送费 " + currencySymbol + data.getExpressAmount();
                deliveryView.setText(text.trim());
                deliveryView.setVisibility(View.VISIBLE);
            } else {
                deliveryView.setVisibility(View.GONE);
            }

            // Status 1 shows pay and more when some goods are payable, otherwise only cancel.
            // Status 2 always shows delete, and adds buy only when goods are payable and
            // getGoodsOrderType is 0. Status 4 shows receive only when there is a shipping
            // address. Statuses 3, 5, 6 and any other value show no buttons, so the bar collapses;
            // an unknown status also shows empty status text.
            switch (data.getStatusr()) {
                case 1:
                    stateView.setText("待支付");
                    paidView.setText(currencySymbol + data.getPayableAmount());
                    if (hasPayableGoods(data)) {
                        if (!TextUtils.isEmpty(data.getShippingAddressId())) {
                            setButtonsVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                        } else {
                            setButtonsVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);

                        }
                    } else {
                        setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);

                    }
                    break;
                case 2:
                    stateView.setText("已取消");
                    paidView.setText(currencySymbol + data.getPayableAmount());
                    if (hasPayableGoods(data)) {
                        if (data.getGoodsOrderType() == 0) {
                            // 显示删除和购买
                            setButtonsVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                        } else {
                            // 其他类型，只显示删除
                            setButtonsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                        }
                    } else {
                        // 不可支付，只显示删除
                        setButtonsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    }
                    break;
                case 3:
                    stateView.setText("待发货");
                    paidView.setText(currencySymbol + data.getPaidAmount());
                    setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 4:
                    stateView.setText("已发货");
                    paidView.setText(currencySymbol + data.getPaidAmount());
                    if (!TextUtils.isEmpty(data.getShippingAddressId())) {
                        setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

                    } else {
                        setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    }
                    break;
                case 5:
                    stateView.setText("已完成");
                    paidView.setText(currencySymbol + data.getPaidAmount());
                    setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 6:
                    stateView.setText("已退款");
                    paidView.setText(currencySymbol + data.getPaidAmount());
                    setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                default:
                    stateView.setText("");
                    String paidAmountOther = currencySymbol + data.getPaidAmount();
                    paidView.setText(paidAmountOther);
                    setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
            }

            // Listeners are registered again on every bind. They all point to this holder, whose
            // onClick reads the position at the moment of the tap.
            itemContainer.setOnClickListener(this);
            payView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
            buyView.setOnClickListener(this);
            addressView.setOnClickListener(this);
            moreView.setOnClickListener(this);
            receiveView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, every button and row tap is ignored.
            if (itemClickListener == null) {
                return;
            }
            if (v.getId() == R.id.item_container) {
                // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // during layout changes. That value is passed on unchanged.
                itemClickListener.onItemClick(getAdapterPosition());
            } else if (v.getId() == R.id.pay_view) {
                itemClickListener.onPayClick(getAdapterPosition());
            } else if (v.getId() == R.id.address_view) {
                itemClickListener.onAddressClick(getAdapterPosition());
            } else if (v.getId() == R.id.delete_view) {
                itemClickListener.onDeleteClick(getAdapterPosition());
            }  else if (v.getId() == R.id.buy_view) {
                itemClickListener.onBuyClick(getAdapterPosition());
            }  else if (v.getId() == R.id.receive_view) {
                itemClickListener.onReceiveClick(getAdapterPosition());
            }  else if (v.getId() == R.id.more_view) {
                // The more button passes its own view to the listener along with the position.
                itemClickListener.onMoreClick(moreView, getAdapterPosition());
            }  else if (v.getId() == R.id.cancel_view) {
                itemClickListener.onCancelClick(getAdapterPosition());
            }

        }
    }
    /**
     * One callback per action button plus one for the row tap. Each callback receives the adapter
     * position read at tap time, or the bind-time parent position when the tap comes from a nested
     * goods row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onPayClick(int position);
        void onAddressClick(int position);
        void onCancelClick(int position);
        void onMoreClick(View view, int position);
        void onDeleteClick(int position);
        void onBuyClick(int position);
        void onReceiveClick(int position);
    }

}
