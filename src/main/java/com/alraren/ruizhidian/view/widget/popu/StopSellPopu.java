/*
 * Bottom popup that splits an order's goods into a purchasable list and an unpurchasable list. The
 * user can close it, or hand the purchasable goods back through IListener. The constructor builds
 * both RecyclerViews and fills them once from the given items; setOrderState later changes only
 * the button and reminder text. show and dismiss wrap the base window with slide animations: show
 * waits for the Activity window to be active, and dismiss plays the out-animation before the
 * window is closed through dismissImmediately.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.StopSellPopuAdapter;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.OrderDataUtil;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;

import java.util.List;

public class StopSellPopu extends BasePopuWindow implements View.OnClickListener {
    private TextView buyView;
    private TextView busView;
    private View contentLayout;
    private ImageView closeView;
    private TextView remindView;
    private RecyclerView buyRecyclerView;
    private RecyclerView unpurchasableRecyclerView;

    private IListener listener;

    private StopSellPopuAdapter buyAdapter;
    private StopSellPopuAdapter unpurchasableAdapter;


    public StopSellPopu(Context ctx, List<OrderGoodsBean> items, IListener l) {
        super(ctx, R.layout.popu_stop_sell);
        this.listener = l;

        contentLayout = contentView.findViewById(R.id.layout_content);
        buyView = contentView.findViewById(R.id.buy_view);
        busView = contentView.findViewById(R.id.bus_view);
        closeView = contentView.findViewById(R.id.close_view);
        remindView = contentView.findViewById(R.id.remind_view);

        buyRecyclerView = contentView.findViewById(R.id.buyRecyclerView);
        unpurchasableRecyclerView = contentView.findViewById(R.id.unpurchasable_view);

        buyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        unpurchasableRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The upper list is given an 18dp top space per item with a separate first-item top space
        // of 0dp, while the lower list below is given 18dp of bottom space per item instead.
        BusItemDecoration buyDecoration = new BusItemDecoration();
        buyDecoration.setShowItemTop(true);
        buyDecoration.setShowFirstTop(true);
        buyDecoration.setItemTopSpace(DeviceUtils.dpToPx(context, 18.0F));
        buyDecoration.setFirstTopSpace(DeviceUtils.dpToPx(context, 0.0F));
        buyRecyclerView.addItemDecoration(buyDecoration);

        BusItemDecoration unDecoration = new BusItemDecoration();
        unDecoration.setShowItemBottom(true);
        unDecoration.setItemBottomSpace(DeviceUtils.dpToPx(context, 18.0F));
        unpurchasableRecyclerView.addItemDecoration(unDecoration);

        buyAdapter = new StopSellPopuAdapter(context);
        unpurchasableAdapter = new StopSellPopuAdapter(context);
        buyRecyclerView.setAdapter(buyAdapter);
        unpurchasableRecyclerView.setAdapter(unpurchasableAdapter);

        // Only items kept by filterByBuyStatus(items, true) go into the upper list, and this list
        // is what the buy and bus buttons later pass to the listener.
        List<OrderGoodsBean> buyList = OrderDataUtil.filterByBuyStatus(items, true);
        buyAdapter.replaceItems(buyList, true);

        // Unpurchasable groups are appended in a fixed order: status 3, then 2, 1, 4, and finally
        // unknown statuses. The lower list therefore shows them grouped in that sequence, and
        // empty groups are skipped.
        List<OrderGoodsBean> soldOutList = OrderDataUtil.filterByStatus(items, 3);
        if (!soldOutList.isEmpty()) {
            unpurchasableAdapter.addItems(soldOutList, false);
        }

        List<OrderGoodsBean> offLineList = OrderDataUtil.filterByStatus(items, 2);
        if (!offLineList.isEmpty()) {
            unpurchasableAdapter.addItems(offLineList, false);
        }

        List<OrderGoodsBean> removedList = OrderDataUtil.filterByStatus(items, 1);
        if (!removedList.isEmpty()) {
            unpurchasableAdapter.addItems(removedList, false);
        }

        List<OrderGoodsBean> notConformedList = OrderDataUtil.filterByStatus(items, 4);
        if (!notConformedList.isEmpty()) {
            unpurchasableAdapter.addItems(notConformedList, false);
        }

        List<OrderGoodsBean> unknownStatusList = OrderDataUtil.filterUnknownStatus(items);
        if (!unknownStatusList.isEmpty()) {
            unpurchasableAdapter.addItems(unknownStatusList, false);
        }

        // One refresh of the lower list after every group has been appended.
        unpurchasableAdapter.notifyDataSetChanged();

        // Giving layout_content its own listener makes taps inside the panel reach its empty case
        // in onClick rather than the outer view.
        contentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        buyView.setOnClickListener(this);
        busView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * State 1 selects the first button and reminder text pair, and any other value selects the
     * second; the lists themselves are left unchanged.
     */
    public void setOrderState(int state) {
        if (state == 1) {
            buyView.setText("重新购买");
            remindView.setText("部分商品当前无法购买，您可以将其他商品加入购物车购重新下单，同时当前订单被取消");
        } else {
            buyView.setText("直接购买");
            remindView.setText("部分商品当前无法购买，您可以将以下商品加入购物车");
        }
    }

    public void show() {
        // Casts context to Activity, so the popup must be built with an Activity context. If the
        // window is not active yet, one retry is scheduled 600 ms later on the calling thread's
        // Looper.
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            // Fill-after keeps the panel at the animation's end position instead of snapping back
            // to where it started.
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
            contentLayout.startAnimation(anim);
        } else {
            new Handler().postDelayed(this::showWithAnimation, 600);
        }
    }

    private void showWithAnimation() {
        // The retry shows nothing if the window is still inactive, and it does not schedule
        // another attempt.
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
            contentLayout.startAnimation(anim);
        }
    }

    @Override
    public void dismiss() {
        // Replaces the base dismissal so the panel slides out first; fill-after holds it in the
        // out position until it is hidden.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_out);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.setVisibility(View.INVISIBLE);
                // The window is closed in a posted task rather than inside the animation callback,
                // and any exception thrown while closing it is caught and ignored.
                new Handler().post(this::runDismiss);
            }

            private void runDismiss() {
                try {
                    dismissImmediately();
                } catch (Exception e) {
                }

            }
        });
        contentLayout.startAnimation(animation);
    }

    public void dismissImmediately() {
        // Closes the window at once, skipping the out-animation.
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click on container or close_view starts the animated dismissal without notifying
            // the listener.
            case R.id.container:
            case R.id.close_view:
                dismiss();
                break;
            case R.id.layout_content:
                break;
            case R.id.bus_view:
                // dismiss only starts the animation, so the listener runs while the panel is still
                // sliding out. Both buttons pass only the upper list's items, and with a null
                // listener the popup simply closes.
                dismiss();
                if (listener != null) {
                    listener.onBusSelected(buyAdapter.getItems());
                }
                break;
            case R.id.buy_view:
                dismiss();
                if (listener != null) {
                    listener.onBuySelected(buyAdapter.getItems());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the purchasable items when the buy or bus button is tapped.
     */
    public interface IListener {
        void onBuySelected(List<OrderGoodsBean> items);

        void onBusSelected(List<OrderGoodsBean> items);
    }
}
