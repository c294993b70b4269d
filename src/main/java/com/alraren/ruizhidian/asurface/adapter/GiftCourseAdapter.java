/*
 * Lists gift courses in one of two modes fixed by sendOutType. A value of 1 shows gifts sent out,
 * with whether the recipient has claimed each and a button to give it. Any other value shows gifts
 * received, with the shipping progress of their physical textbooks. NormalHolder binds every row:
 * it keeps the bound bean, tags each clickable view with the position, and sends taps by view id.
 * Row and give taps are handled here, by a popup or an activity launch. Address and receive taps
 * go to the OnItemClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.GiftGiveOtherInfoActivity;
import com.alraren.ruizhidian.asurface.activity.GiftReceiveInfoActivity;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.alraren.ruizhidian.view.widget.popu.GiftPopu;

import org.jetbrains.annotations.NotNull;

public class GiftCourseAdapter extends BaseRecyclerAdapter<GiftCourseBean> {
    /**
     * Set only in the constructor. The value 1 selects sent-out mode, and any other value selects
     * received mode.
     */
    private int sendOutType;

    public GiftCourseAdapter(Context context, int sendOutType) {
        super(context);
        this.sendOutType = sendOutType;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType and always inflates item_gift_course. The available
        // value therefore only splits rows into separate recycling pools.
        return getItem(position).getAvailable();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The return type is narrowed to this adapter's abstract holder, so bindItem can cast once
        // and call bind.
        return new NormalHolder(inflater.inflate(R.layout.item_gift_course, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, GiftCourseBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean, position);
    }

    /**
     * Abstract base, so bindItem can treat every holder the same way.
     */
    private abstract static class ViewHolder extends BaseRecyclerViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(GiftCourseBean data, int position);

    }

    /**
     * An inner, non-static class, so it reads the adapter's sendOutType, context and
     * itemClickListener. It is its own click listener for all four clickable views.
     */
    public class NormalHolder extends ViewHolder implements View.OnClickListener {
        private ConstraintLayout containerView;

        private RCImageView logoView;
        private TextView titleView;
        private TextView timeView;
        private ImageView invalidView;
        private LinearLayout managerContainer;
        private TextView stateView;
        private TextView giftView;
        private TextView addressView;
        private TextView receiveView;
        private View lineView;
        /**
         * The item from the last bind. onClick reads it instead of looking up the position, so a
         * tap always acts on what the row currently shows.
         */
        GiftCourseBean bean;

        public NormalHolder(View itemView) {
            super(itemView);
            containerView = (ConstraintLayout) itemView.findViewById(R.id.item_container);
            managerContainer = (LinearLayout) itemView.findViewById(R.id.manager_container);
            logoView = itemView.findViewById(R.id.logo_view);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
            stateView = (TextView) itemView.findViewById(R.id.state_view);
            giftView = (TextView) itemView.findViewById(R.id.gift_view);
            addressView = (TextView) itemView.findViewById(R.id.address_view);
            receiveView = (TextView) itemView.findViewById(R.id.receive_view);
            invalidView = (ImageView) itemView.findViewById(R.id.invalid_view);
            lineView = itemView.findViewById(R.id.line_view);
        }

        @Override
        public void bind(GiftCourseBean data, int position) {
            // Stored first, so a tap during or after this bind sees the current item.
            bean = data;
            GlideUtil.loadImage(data.getGoodsCoverImgUrl(), logoView, R.mipmap.default_10_9);

            titleView.setText(data.getGoodsName());

            if (sendOutType == 1) {
                addressView.setVisibility(View.GONE);
                receiveView.setVisibility(View.GONE);
                // When isExpire is 1, the invalid badge shows and title and time are deselected.
                // Unexpired items use the selected state for their normal styling.
                if (data.getIsExpire() == 1) {
                    invalidView.setVisibility(View.VISIBLE);
                    titleView.setSelected(false);
                    timeView.setSelected(false);
                } else {
                    invalidView.setVisibility(View.GONE);
                    titleView.setSelected(true);
                    timeView.setSelected(true);
                }

                // In sent-out mode the line, the management row and the state text are always
                // visible.
                lineView.setVisibility(View.VISIBLE);
                managerContainer.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.VISIBLE);
                // When receiveStatus is 1, the state names the claimer's nickname, the give button
                // hides and the send time shows. Otherwise it reads as unclaimed, the time hides,
                // and the give button shows only if not expired.
                if (data.getReceiveStatus() == 1) {
                    stateView.setText("已被" + data.getNickName() + "领取");
                    giftView.setVisibility(View.GONE);
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText("送出时间：" + data.getReceiveTimeStr());
                } else {
                    stateView.setText("未领取");
                    if (data.getIsExpire() == 1) {
                        giftView.setVisibility(View.GONE);
                    } else {
                        giftView.setVisibility(View.VISIBLE);
                    }
                    timeView.setVisibility(View.GONE);
                }
            } else {
                // In received mode the receive time always shows, whatever the order status.
                timeView.setVisibility(View.VISIBLE);
                timeView.setText("领取时间：" + data.getReceiveTimeStr());
                if (data.getIsExpire() == 1) {
                    invalidView.setVisibility(View.VISIBLE);
                    titleView.setSelected(false);
                    timeView.setSelected(false);
                } else {
                    invalidView.setVisibility(View.GONE);
                    titleView.setSelected(true);
                    timeView.setSelected(true);
                }
                // Only items with a physical textbook (hasPhysical 1) show the management row. The
                // orderStatus value picks its contents: 3 is awaiting shipment, 4 is shipped, 5 is
                // received.
                if (data.getHasPhysical() == 1) {
                    switch (data.getOrderStatus()) {
                        case 3: {
                            // In status 3, the address button shows only when hasAddress is not 1,
                            // along with a prompt to fill in an address. With an address, the
                            // state just says awaiting shipment.
                            if (data.getHasAddress() == 1) {
                                addressView.setVisibility(View.GONE);
                                stateView.setText("待发货");
                            } else {
                                stateView.setText("填写地址后邮寄教材");
                                addressView.setVisibility(View.VISIBLE);
                            }
                            lineView.setVisibility(View.VISIBLE);
                            managerContainer.setVisibility(View.VISIBLE);
                            stateView.setVisibility(View.VISIBLE);
                            giftView.setVisibility(View.GONE);
                            receiveView.setVisibility(View.GONE);
                            break;
                        }
                        case 5: {
                            stateView.setText("已收货");
                            lineView.setVisibility(View.VISIBLE);
                            managerContainer.setVisibility(View.VISIBLE);
                            stateView.setVisibility(View.VISIBLE);
                            giftView.setVisibility(View.GONE);
                            addressView.setVisibility(View.GONE);
                            receiveView.setVisibility(View.GONE);
                            break;
                        }
                        case 4: {
                            stateView.setText("已发货");
                            lineView.setVisibility(View.VISIBLE);
                            managerContainer.setVisibility(View.VISIBLE);
                            stateView.setVisibility(View.VISIBLE);
                            giftView.setVisibility(View.GONE);
                            addressView.setVisibility(View.GONE);
                            // Only shipped items (status 4) show the receive button that confirms
                            // receipt.
                            receiveView.setVisibility(View.VISIBLE);
                            break;
                        }
                        // Any other order status hides the whole management row and leaves its
                        // children's visibility as it was.
                        default:
                            lineView.setVisibility(View.GONE);
                            managerContainer.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    lineView.setVisibility(View.GONE);
                    managerContainer.setVisibility(View.GONE);
                }


            }
            // Listeners and tags are set again on every bind, because the holder is reused for
            // other positions.
            containerView.setOnClickListener(this);
            giftView.setOnClickListener(this);
            addressView.setOnClickListener(this);
            receiveView.setOnClickListener(this);

            containerView.setTag(position);
            giftView.setTag(position);
            addressView.setTag(position);
            receiveView.setTag(position);
        }

        @Override
        public void onClick(View view) {
            // The position is used only by the address and receive branches; the other branches
            // act on bean.
            int position = (int) view.getTag();
            if (view.getId() == R.id.item_container) {
                // In sent-out mode only a claimed gift opens the bottom GiftPopu. A tap on an
                // unclaimed row does nothing.
                if (sendOutType == 1) {
                    if (bean.getReceiveStatus() == 1) {
                        GiftPopu giftPopu = new GiftPopu(context);
                        giftPopu.bindCourse(bean);
                        giftPopu.showAtBottom();
                    }
                } else {
                    // In received mode a row tap opens the receive detail screen for this record
                    // and order number.
                    context.startActivity(GiftReceiveInfoActivity.newIntent(context, bean.getRecordId(), bean.getOrderNo()));
                }
            } else if (view.getId() == R.id.gift_view) {
                // The current sendOutType is passed on, so the give screen knows which mode it
                // came from.
                context.startActivity(GiftGiveOtherInfoActivity.createIntentWithSendOutType(context, bean.getOrderNo(), false, sendOutType));
            } else if (view.getId() == R.id.address_view) {
                // The address button leaves choosing the shipping address to the listener.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            } else if (view.getId() == R.id.receive_view) {
                // Confirming receipt is left to the listener as well. With no listener set, the
                // tap is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onReceiveClick(position);
                }
            }
        }
    }

    /**
     * Receives only address and receive taps. Null means those taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemClick is fired only by the address button, not by a row tap, which the adapter handles
     * itself.
     */
    public interface OnItemClickListener {
        void onReceiveClick(int position);

        void onItemClick(int position);
    }
}
