/*
 * Binds home feed cards for one module and routes their taps. In convert, an item's contentType, 1
 * to 5, decides which of price, description, tags, video overlay and live-status label appear. The
 * same type decides which id, title and URL onContentClick passes to HomeLauncher.launch, together
 * with the module id held by the adapter. updateGoodsState then adds a live badge, but only for
 * type 1. Items carrying pack-buy options also show a "buy together" button handled by
 * onPackBuyClick. That handler sends logged-out users to the login route, shows a chooser dialog
 * for several options and opens a single option directly. The chooser needs the context to be a
 * FragmentActivity.
 */
package com.alraren.ruizhidian.asurface.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.HomeMasterItemBean;
import com.alraren.ruizhidian.bean.HomeVideoBean;
import com.alraren.ruizhidian.bean.PackBuyGoodsResultBean;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.Utils;
import com.alraren.ruizhidian.view.TagLinearLayout;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.List;

public class HomeFlowAdapter extends BaseRecyclerAdapter<HomeMasterItemBean> {
  private final Context context;
  
  /**
   * Passed as the module argument to every HomeLauncher.launch call from this adapter.
   */
  private final String moduleId;
  
  public HomeFlowAdapter(Context context, List<HomeMasterItemBean> list, String moduleId) {
    super(list);
    this.context = context;
    this.moduleId = moduleId;
  }
  
  private void onContentClick(HomeMasterItemBean bean, View view) {
    String contentId;
    String contentUrl;
    String contentTitle;
    // Type 1 launches with the item's own id and title and no URL.
    if (bean.getContentType() == 1) {
      contentId = bean.getContentId();
      contentTitle = bean.getContentTitle();
      contentUrl = null;
    } else if (bean.getContentType() == 2) {
      HomeVideoBean homeVideoBean = bean.getVideoResult();
      if (homeVideoBean != null) {
        contentId = homeVideoBean.getVideoId();
        contentTitle = homeVideoBean.getVideoName();
      } else {
        contentTitle = null;
        contentId = null;
      } 
      contentUrl = null;
    } else if (bean.getContentType() == 3) {
      contentId = bean.getContentId();
      contentTitle = bean.getContentTitle();
      contentUrl = bean.getContentUrl();
    } else if (bean.getContentType() == 4) {
      contentId = bean.getContentId();
      contentTitle = bean.getContentTitle();
      contentUrl = bean.getContentUrl();
    } else if (bean.getContentType() == 5) {
      contentId = bean.getContentId();
      contentTitle = bean.getContentTitle();
      contentUrl = bean.getContentUrl();
    } else {
      contentUrl = null;
      contentId = null;
      contentTitle = null;
    } 
    HomeLauncher.launch(this.context, "", this.moduleId, bean.getLandingCode(), contentUrl, contentId, contentTitle);
  }
  
  private void onPackBuyClick(HomeMasterItemBean bean, View view) {
    if (AppUtils.isLoggedIn()) {
      PackBuyGoodsResultBean packBuyGoodsResultBean = bean.getPackBuyGoodsResult();
      // Returns silently when EmptyUtils reports the pack result or its option list as empty, so a
      // tap on the button does nothing.
      if (!EmptyUtils.isNotEmpty(packBuyGoodsResultBean) || !EmptyUtils.isNotEmpty(packBuyGoodsResultBean.getPackBuyInfoList()))
        return; 
      // With two or more options the user picks one in a dialog. It is shown through the
      // activity's fragment manager, so the cast fails if this adapter was built with a
      // non-activity context.
      if (packBuyGoodsResultBean.getPackBuyInfoList().size() > 1) {
        AppUtils.showPackBuyDialog(packBuyGoodsResultBean, packBuyGoodsResultBean.getPackBuyInfoList(), ((FragmentActivity)this.context).getSupportFragmentManager());
      } else if (packBuyGoodsResultBean.getPackBuyInfoList().size() == 1) {
        AppUtils.openPackBuy(this.context, packBuyGoodsResultBean.getPackBuyInfoList().get(0));
      } 
    } else {
      // Logged-out users only go to the login selection route; the item's pack data is not read.
      ARouter.getInstance().build("/dkzs/loginSelect").navigation();
    } 
  }
  
  private void updateGoodsState(LinearLayout goodsStateLayout, ImageView liveIconView, TextView goodsStateView, HomeMasterItemBean bean) {
    // The badge applies only to type 1 cards: live status -1 shows the "直播伴学" label without an
    // icon, 10 shows "直播中" with the live icon, and anything else hides the whole badge. Each path
    // sets the layout's visibility because holders are reused.
    if (bean.getContentType() == 1) {
      if (bean.getLiveStatus() == -1) {
        goodsStateLayout.setVisibility(View.VISIBLE);
        liveIconView.setVisibility(View.GONE);
        goodsStateView.setText("直播伴学");
      } else if (bean.getLiveStatus() == 10) {
        goodsStateLayout.setVisibility(View.VISIBLE);
        liveIconView.setVisibility(View.VISIBLE);
        goodsStateView.setText("直播中");
        Glide.with(liveIconView.getContext()).load(Integer.valueOf(R.mipmap.icon_live)).into(liveIconView);
      } else {
        goodsStateLayout.setVisibility(View.GONE);
      } 
    } else {
      goodsStateLayout.setVisibility(View.GONE);
    } 
  }
  
  @Override
  @SuppressLint({"SetTextI18n"})
  protected void convert(BaseViewHolder holder, int position, int viewType) {
    ConstraintLayout flowLayout = (ConstraintLayout)holder.getView(R.id.clFlowLayout);
    ImageView coverView = (ImageView)holder.getView(R.id.ivFlowIcon);
    MagicLayout videoLayout = (MagicLayout)holder.getView(R.id.llVideoLayout);
    TextView titleView = (TextView)holder.getView(R.id.tvFlowTitle);
    TextView priceView = (TextView)holder.getView(R.id.tvFlowActual);
    TextView originalPriceView = (TextView)holder.getView(R.id.tvFlowOriginal);
    TextView descView = (TextView)holder.getView(R.id.tvFlowDesc);
    TagLinearLayout tagLinearLayout = (TagLinearLayout)holder.getView(R.id.tagLayout);
    TextView buyTogetherView = (TextView)holder.getView(R.id.buy_together_offer);
    TextView liveStatusView = (TextView)holder.getView(R.id.liveStatus);
    LinearLayout goodsStateLayout = (LinearLayout)holder.getView(R.id.llGoodsState);
    ImageView liveIconView = (ImageView)holder.getView(R.id.ivLiveIcon);
    TextView goodsStateView = (TextView)holder.getView(R.id.tvGoodsState);
    TextView zoneTagView = (TextView)holder.getView(R.id.tv_zone_tag);
    // Every view used below is looked up each time a holder is bound, and every branch sets
    // visibility explicitly, since a reused holder keeps whatever state the previous item left.
    HomeMasterItemBean homeMasterItemBean = this.data.get(position);
    GlideUtil.loadImageWithContext(this.context, homeMasterItemBean.getCoverImg(), coverView, R.mipmap.default_10_9);
    titleView.setText(homeMasterItemBean.getContentTitle());
    // The zone tag shows only when the landing code equals HomeLauncher.zoneCourse.
    if (HomeLauncher.zoneCourse.equals(homeMasterItemBean.getLandingCode())) {
      zoneTagView.setVisibility(View.VISIBLE);
    } else {
      zoneTagView.setVisibility(View.GONE);
    } 
    if (homeMasterItemBean.getContentType() == 1) {
      // Goods status 3 means already bought: the price slot shows grey 12sp text "已购买" instead of
      // the 14sp yuan-formatted price.
      if (homeMasterItemBean.getGoodsStatus() == 3) {
        priceView.setText("已购买");
        priceView.setTextColor(ContextCompat.getColor(this.context, R.color.rgb9da0a8));
        priceView.setTextSize(12.0F);
      } else {
        priceView.setText(FontSpanUtil.buildYuanSpan(homeMasterItemBean.getPrice()));
        priceView.setTextColor(ContextCompat.getColor(this.context, R.color.color0));
        priceView.setTextSize(14.0F);
      } 
      // Whether the price slot shows at all is left to Utils.shouldShowPrice, given the bought
      // flag, the sale type and the price; 0 and 8 are View.VISIBLE and View.GONE.
      priceView.setVisibility(Utils.shouldShowPrice((homeMasterItemBean.getGoodsStatus() == 3), homeMasterItemBean.getSaleType(), homeMasterItemBean.getPrice()) ? 0 : 8);
      descView.setVisibility(View.GONE);
      tagLinearLayout.setVisibility(View.GONE);
      videoLayout.setVisibility(View.GONE);
      liveStatusView.setVisibility(View.GONE);
    } else if (homeMasterItemBean.getContentType() == 2) {
      // Type 2 cards take their tags from the nested video result and are the only type that shows
      // the tag row and the video overlay.
      tagLinearLayout.setTags(homeMasterItemBean.getVideoResult().getTagStrList(), R.color.rgbff9025, R.drawable.sof9f1f1ra6);
      priceView.setVisibility(View.GONE);
      descView.setVisibility(View.GONE);
      tagLinearLayout.setVisibility(View.VISIBLE);
      videoLayout.setVisibility(View.VISIBLE);
      liveStatusView.setVisibility(View.GONE);
    } else if (homeMasterItemBean.getContentType() == 3) {
      descView.setText(homeMasterItemBean.getContentDesc());
      priceView.setVisibility(View.GONE);
      descView.setVisibility(View.VISIBLE);
      tagLinearLayout.setVisibility(View.GONE);
      videoLayout.setVisibility(View.GONE);
      liveStatusView.setVisibility(View.GONE);
    } else if (homeMasterItemBean.getContentType() == 4) {
      priceView.setVisibility(View.GONE);
      descView.setVisibility(View.GONE);
      tagLinearLayout.setVisibility(View.GONE);
      videoLayout.setVisibility(View.GONE);
      liveStatusView.setVisibility(View.VISIBLE);
      // Live status codes map to a label and background: 10 "直播中", 20 "未开始", 30 "已结束", 50 "看回放".
      // Any other code hides the label.
      if (homeMasterItemBean.getLiveStatus() == 10) {
        liveStatusView.setText("直播中");
        liveStatusView.setBackgroundResource(R.drawable.live_status_liveing_bg);
      } else if (homeMasterItemBean.getLiveStatus() == 20) {
        liveStatusView.setText("未开始");
        liveStatusView.setBackgroundResource(R.drawable.live_status_noliveing_bg);
      } else if (homeMasterItemBean.getLiveStatus() == 30) {
        liveStatusView.setText("已结束");
        liveStatusView.setBackgroundResource(R.drawable.live_status_end_bg);
      } else if (homeMasterItemBean.getLiveStatus() == 50) {
        liveStatusView.setText("看回放");
        liveStatusView.setBackgroundResource(R.drawable.live_status_lookback_bg);
      } else {
        liveStatusView.setVisibility(View.GONE);
      } 
    } else if (homeMasterItemBean.getContentType() == 5) {
      priceView.setVisibility(View.GONE);
      descView.setVisibility(View.GONE);
      tagLinearLayout.setVisibility(View.GONE);
      videoLayout.setVisibility(View.GONE);
      // The label shows the online count, so 3 gives "共3场"; zero still shows as "共0场", and only a
      // negative count hides it.
      if (homeMasterItemBean.getOnlineNum() >= 0) {
        liveStatusView.setVisibility(View.VISIBLE);
        liveStatusView.setText("共" + homeMasterItemBean.getOnlineNum() + "场");
        liveStatusView.setBackgroundResource(R.drawable.count_bg_topic);
      } else {
        liveStatusView.setVisibility(View.GONE);
      } 
    } 
    // Called after the type branches for every item, so the badge is hidden again on reused
    // holders whose new item is not type 1.
    updateGoodsState(goodsStateLayout, liveIconView, goodsStateView, homeMasterItemBean);
    // The whole card is the tap target for content; the buy-together button has its own listener
    // below.
    flowLayout.setOnClickListener(view -> onContentClick(homeMasterItemBean, view));
    // The button shows only when the pack result and a non-empty option list are both present, and
    // its text comes from the pack result's intro text.
    if (EmptyUtils.isNotEmpty(homeMasterItemBean.getPackBuyGoodsResult()) && EmptyUtils.isNotEmpty(homeMasterItemBean.getPackBuyGoodsResult().getPackBuyInfoList()) && !homeMasterItemBean.getPackBuyGoodsResult().getPackBuyInfoList().isEmpty()) {
      buyTogetherView.setVisibility(View.VISIBLE);
      buyTogetherView.setText(homeMasterItemBean.getPackBuyGoodsResult().getIntoText());
    } else {
      buyTogetherView.setVisibility(View.GONE);
    } 
    // The listener is attached even when the button is hidden; onPackBuyClick checks the login
    // state and the pack data again when tapped.
    buyTogetherView.setOnClickListener(view -> onPackBuyClick(homeMasterItemBean, view));
  }
  
  @Override
  public int getItemLayoutId(int viewType) {
    return R.layout.item_home_flow;
  }
}
