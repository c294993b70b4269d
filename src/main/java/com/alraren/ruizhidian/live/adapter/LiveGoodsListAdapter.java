/*
 * Lists goods pushed during a live session, one row per item from the inherited data list. Each
 * row shows a 1-based index, a cover image and a price. pushContentType chooses between a buy
 * button, which opens a course or package detail screen, and a button that opens the
 * purchased-goods screen, in which case the name also carries a tag. The session id given at
 * construction is passed to every screen opened, and an optional listener set through
 * setClickListener is notified before buy-button navigation.
 */
package com.alraren.ruizhidian.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.pay.LiveGoodsBean;
import com.alraren.ruizhidian.tagTextView.TextViewExKt;
import com.alraren.ruizhidian.tagTextView.config.TagConfig;
import com.alraren.ruizhidian.tagTextView.config.Type;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.util.ArrayList;

public class LiveGoodsListAdapter extends BaseRecyclerAdapter<LiveGoodsBean.LiveGoodsInfoBean> {

    private final String sessionId;
    /**
     * Optional listener; while it is null, buy clicks only navigate.
     */
    private View.OnClickListener clickListener;

    public LiveGoodsListAdapter(String sessionId) {
        super(new ArrayList<>());
        this.sessionId = sessionId;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_live_goods;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position,int itemType) {

        LiveGoodsBean.LiveGoodsInfoBean goodsInfoBean = data.get(position);

        ImageView ivGoodsPicture = (ImageView) holder.getView(R.id.iv_goods_picture);
        TextView tvIndex = (TextView) holder.getView(R.id.tv_index);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvSnapUp = (TextView) holder.getView(R.id.tv_snap_up);
        TextView tvAllPurchased = (TextView) holder.getView(R.id.tv_all_purchased);

        //设置封面
        GlideUtil.loadImage(goodsInfoBean.getGoodsDetailImg(),ivGoodsPicture,R.mipmap.default_10_9);
        // Concatenated into a string because setText(int) would treat the number as a resource id;
        // position 0 shows "1".
        tvIndex.setText("" + (position + 1));
        tvPrice.setText(FontSpanUtil.buildYuanSpan(goodsInfoBean.getGoodsPrice()));
        // Type 1 rows get the buy button; every other value gets the purchased-goods button and a
        // tagged name.
        if(goodsInfoBean.getPushContentType() == 1) {    //讲次
            tvAllPurchased.setVisibility(View.GONE);
            tvSnapUp.setVisibility(View.VISIBLE);
            // The button is usable only when the buy state is 0; any other state disables it and
            // switches its label.
            tvSnapUp.setEnabled(goodsInfoBean.getGoodsBuyState() == 0);
            tvSnapUp.setText(goodsInfoBean.getGoodsBuyState() == 0 ?"立即购买":"已开通");
            tvSnapUp.setOnClickListener(v -> {
              navigateToGoods(goodsInfoBean, v);
            });

            tvGoodsName.setText(goodsInfoBean.getGoodsName());

        }else {
            // Both branches set the visibility of both buttons, so a recycled row never shows both
            // at once.
            tvAllPurchased.setVisibility(View.VISIBLE);
            tvSnapUp.setVisibility(View.GONE);
            tvAllPurchased.setOnClickListener(v -> {
                openPurchasedGoods(goodsInfoBean, v);
            });

            //设置标签
            setGoodsTag(tvGoodsName,goodsInfoBean);
        }
    }

    private void navigateToGoods(LiveGoodsBean.LiveGoodsInfoBean goodsInfoBean, View v) {
        // The listener runs first, even for goods types that open no screen.
        if (clickListener != null) {
            clickListener.onClick(v);
        }

        // Courses open the course detail screen, and any other type except TAO_KE_TYPE opens the
        // package detail screen. For TAO_KE_TYPE nothing opens.
        if(goodsInfoBean.getGoodsType() == GoodsTypeConstans.COURSE){
            v.getContext().startActivity(CourseDetailActivity.newIntentWithChannel(
                    sessionId,v.getContext(),goodsInfoBean.getGoodsId(),"",false,""));
        }else if(goodsInfoBean.getGoodsType() != GoodsTypeConstans.TAO_KE_TYPE){
            v.getContext().startActivity(CoursePackageDetailActivity.newIntentWithChannel(v.getContext(),goodsInfoBean.getGoodsId(),sessionId));
        }
    }

    private void openPurchasedGoods(LiveGoodsBean.LiveGoodsInfoBean goodsInfoBean, View v) {
        // Opens the purchased-goods screen with the goods id, name, session id and the fixed value
        // 3L.
        AllPurchasedActivity.Companion.start(v.getContext(),
                goodsInfoBean.getGoodsId(),
                goodsInfoBean.getGoodsName(),
                sessionId,
                3L
        );
    }

    private void setGoodsTag(TextView tvGoodsName, LiveGoodsBean.LiveGoodsInfoBean liveGoodsInfoBean) {
        // The name is set here because this branch skips the plain setText used for type 1 rows in
        // convert.
        tvGoodsName.setText(liveGoodsInfoBean.getGoodsName());

        // Builds a fixed-text tag whose sizes are given in dp and converted to pixels through the
        // view's context, on a fixed pink-red background.
        TagConfig tagConfig = new TagConfig(Type.TEXT);
        tagConfig.setText("\u9f50\u8d2d");
        tagConfig.setTextSize(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 12));

        tagConfig.setRadius(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 6));

        tagConfig.setLeftPadding(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 6));
        tagConfig.setRightPadding(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 6));

        tagConfig.setTopPadding(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 2));

        tagConfig.setBottomPadding(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 3));

        tagConfig.setMarginRight(DeviceUtils.dpToPxRounded(tvGoodsName.getContext(), 10));

        //背景颜色
        tagConfig.setBackgroundColor(Color.parseColor("#ff5871"));

        TextViewExKt.addTag(tvGoodsName,tagConfig);


    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }


}
