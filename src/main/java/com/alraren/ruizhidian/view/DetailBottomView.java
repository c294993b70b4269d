/*
 * Runs the bottom purchase bar of a goods detail page, covering add to cart, buy, study and
 * customer service, from one CoursePackageDetailResponse kept in coursePackageDetail. setInfoData
 * stores that response and picks the containers and button states to show. Presenters built in
 * initView report back through the BusAddView and GoodsBuyStateView callbacks implemented here.
 * The cart badge is a local counter: the cart-count load seeds it, then EventBus events adjust it.
 * Those events also edit coursePackageDetail and redraw the buttons. The view registers with
 * EventBus when it is built, so its owner must call unregisterEventBus when done.
 */
package com.alraren.ruizhidian.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.ShopBusActivity;
import com.alraren.ruizhidian.asurface.fragment.StudyFragment;
import com.alraren.ruizhidian.asurface.impl.PerCourseViewImpl;
import com.alraren.ruizhidian.asurface.iview.BusAddView;
import com.alraren.ruizhidian.asurface.iview.GoodsBuyStateView;
import com.alraren.ruizhidian.bean.BusCountResponse;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.GoodsAddBusEvent;
import com.alraren.ruizhidian.bean.event.GoodsRemoveBusEvent;
import com.alraren.ruizhidian.bean.event.GoodsStopEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.OrderCreateEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.BusPresenter;
import com.alraren.ruizhidian.presenter.GoodsBuyStatePresenter;
import com.alraren.ruizhidian.presenter.PreCoursePresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;
import com.alraren.ruizhidian.view.anim.BusAnimation;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every cast of context assumes the host is a BaseActivity; queryPreCourse also casts it to
 * LifecycleOwner and onContractChecked to FragmentActivity, so the view must be inflated with such
 * an activity.
 */
public class DetailBottomView extends LinearLayout implements View.OnClickListener, BusAddView, GoodsBuyStateView {

    private Context context;
    //购物车数量
    private TextView busCountView;
    //加入购物车
    private TextView addBusView;
    //立即购买
    private TextView buyView;
    //停售提醒
    private TextView haltSalesRemindView;
    //在线客服
    private ImageView serviceView;
    //购物车入口
    private RelativeLayout shopBusContainer;
    //底部容器
    private LinearLayout bottomContainer;
    //停售提醒容器
    private LinearLayout haltSalesRemindContainer;
    //购买入口
    private LinearLayout buyContainer;

    private BusPresenter busPresenter;

    private BusAnimation busAnimation;

    /**
     * Count reported by the latest onBusAdded; the reused animation's completion callback reads it
     * and passes it to onAddBusSuccess.
     */
    private int lastAddCount;

    /**
     * Goods id of the latest onBusAdded, read by the same completion callback, so the pre-course
     * query after an add uses the most recently added goods.
     */
    private String lastAddGoodsIds;

    /**
     * Id of the goods on the page; it goes into tracking, the service URL, cart and buy requests,
     * and is matched against ids in the EventBus events, so set it before the bar is used.
     */
    private String goodsId;

    /**
     * Shared state of the bar: set by setInfoData, then edited in place by onAddBusSuccess and the
     * EventBus handlers; setGoodsStatus and onClick read its status values.
     */
    private CoursePackageDetailResponse coursePackageDetail;

    /**
     * Local mirror of the cart size. onCountLoaded seeds it, each GoodsAddBusEvent adds one,
     * GoodsRemoveBusEvent subtracts its count, and logout resets it to 0.
     */
    private int busCount;

    private OnAddShopBusAnimListener animListener;
    //渠道
    private String channelId ="";

    private GoodsBuyStatePresenter goodsBuyStatePresenter;

    /**
     * Filled by onCourseInfoLoaded and read by openStudyCenter, which runs only after the contract
     * check that follows that load.
     */
    private CourseInfoResponse courseInfo;

    /**
     * Copied into the StudyCourseBean only on the non-package study route.
     */
    private int sectionNum;
    /**
     * Passed as the second argument of loadCourseInfo when the page is not a course package page.
     */
    private String coursePackageGoodsId;
    /**
     * Selects the tracking event names, the loadCourseInfo arguments and which study route
     * openStudyCenter opens.
     */
    private boolean coursePackagePage = false;

    public void setSectionNum(int sectionNum){
        this.sectionNum=sectionNum;
    }

    public void setCoursePackageGoodsId(String coursePackageGoodsId) {
        this.coursePackageGoodsId = coursePackageGoodsId;
    }

    public void setCoursePackagePage(boolean coursePackagePage) {
        this.coursePackagePage = coursePackagePage;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public DetailBottomView(Context context) {
        this(context, null);
    }

    public DetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnAddShopBusAnimListener(OnAddShopBusAnimListener animListener) {
        this.animListener = animListener;
    }

    /**
     * Inflates into this view so the lookups below resolve; both presenters are given this object
     * as their view, so their results come back through the callbacks below.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.detail_bottom_view, this);
        busCountView = findViewById(R.id.bus_count_view);
        addBusView = findViewById(R.id.add_bus_view);
        buyView = findViewById(R.id.buy_view);
        haltSalesRemindView = findViewById(R.id.halt_sales_remind_view);
        serviceView = findViewById(R.id.service_view);
        shopBusContainer = findViewById(R.id.shop_bus_container);
        bottomContainer = findViewById(R.id.bottom_container);
        haltSalesRemindContainer = findViewById(R.id.halt_sales_remind_container);
        buyContainer = findViewById(R.id.buy_container);

        addBusView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        shopBusContainer.setOnClickListener(this);

        busPresenter = new BusPresenter(context, this, null);

        goodsBuyStatePresenter = new GoodsBuyStatePresenter(context,this);

        // Registration happens once per instance here, and unregisterEventBus is the only place it
        // is undone.
        EventBus.getDefault().register(this);
    }

    public LinearLayout getHaltSalesRemindContainer() {
        return haltSalesRemindContainer;
    }

    /**
     * The returned subscription is not kept, hence the lint suppression. Only a success carrying
     * an empty string starts the buy flow; non-empty text is shown in a dialog instead.
     */
    @SuppressLint("CheckResult")
    public void checkDepositThenBuy() {
        NetWorkManager.getInstance().getService(ServerApi.class)
                .checkIfNewPackBuyUser()
                .compose(ResponseTransformer.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // An empty body lets the normal buy flow continue; any text from the
                        // server is shown as the dialog content and the flow stops there.
                        if (EmptyUtils.isEmpty(bean)) {
                            startBuyFlow();
                        } else {
                            CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder();
                            builder.setTitleText("温馨提示");
                            builder.setContentText(bean);
                            builder.setRightButtonText("我知道了");
                            final BaseDialogFragment dialog = builder.build();
                            BaseActivity activity = (BaseActivity) getContext();
                            if(EmptyUtils.isEmpty(activity)) return;
                            dialog.show(activity.getSupportFragmentManager(),"searchPkDepositGoodsCanBuy");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<String> errorResponse) {

                    }
                });
    }

    /**
     * 开始购买的流程
     */
    private void startBuyFlow() {
        // Tracks the buy click, then asks for pre-courses with state 3, which onPreGoodsLoaded
        // sends to checkout rather than the cart.
        CourseDetailBuryPointHelper.trackGoodsClick(getContext(),goodsId,coursePackagePage?"coursePackageBuyClick":"courseBuyClick");
        queryPreCourse(goodsId, 3);
    }

    /**
     * 添加进购物车
     */
    private void addToShopBus(String goodsId) {
        CourseDetailBuryPointHelper.trackGoodsClick(getContext(),goodsId,coursePackagePage?"coursePackageAddShopCarClick":"courseAddShopCarClick");
        // Logged-out users go to the login route and no cart request is made.
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            // The cap uses the local busCount: at 99 or more a toast is shown and no request is
            // sent.
            if (busCount >= 99) {
                ToastUtils.showToast("购物车数量已到达上限");
            } else {
                ((BaseActivity) context).showLoadingDialog();
                busPresenter.addToCart(goodsId, 1);
            }
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }
    }

    /**
     * Each call makes a fresh LiveData observed by the host, so the result reaches
     * onPreGoodsLoaded with the preGiftState captured here. LiveData delivers it only while the
     * host lifecycle is at least started.
     */
    private void queryPreCourse(String goodsId, int preGiftState) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        liveData.observe((LifecycleOwner) context, o -> onPreGoodsLoaded(preGiftState, o));
        PerCourseViewImpl preCourseViewImpl = new PerCourseViewImpl(context);
        PreCoursePresenter preCoursePresenter = new PreCoursePresenter(context, preCourseViewImpl);
        preCoursePresenter.loadPreCourses(goodsId, preGiftState, liveData);
    }

    /**
     * Anything other than a PreGoodsListBean, null included, ends the flow with no feedback. State
     * 2 adds the pre-course goods to the cart, which leads back through onBusAdded and
     * onAddBusSuccess to another state-2 query for that goods. Any other state, such as 3 from
     * startBuyFlow, goes to checkout with it.
     */
    private void onPreGoodsLoaded(int preGiftState, Object data) {
        PreCourseBean.PreGoodsListBean preGoodsListBean = null;
        if (data instanceof PreCourseBean.PreGoodsListBean)
            preGoodsListBean = (PreCourseBean.PreGoodsListBean) data;
        if (EmptyUtils.isEmpty(preGoodsListBean)) return;
        if (preGiftState == 2) {
            addToShopBus(preGoodsListBean.getGoodsId());
        } else {
            goToPayNotGift(preGoodsListBean);
        }
    }

    /**
     * Builds the checkout list with the page's package first, then the pre-course goods when it
     * has an id. Example: detail set and pre goods id present gives two entries; detail null and
     * pre goods id empty gives an empty list, and no activity is started.
     */
    private void goToPayNotGift(PreCourseBean.PreGoodsListBean mPreGoodsListBean) {
        ArrayList<ShopBusBean> data = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(coursePackageDetail)) {
            ShopBusBean busBean = new ShopBusBean();
            busBean.setGoodsId(coursePackageDetail.getGoodsId());
            busBean.setCoverImgUrl(coursePackageDetail.getCoverUrl());
            busBean.setGoodsTitle(coursePackageDetail.getGoodsName());
            busBean.setGoodsType(coursePackageDetail.getGoodsType());
            busBean.setGoodsPrice(coursePackageDetail.getDiscountPrice());
            busBean.setOrgPrice(coursePackageDetail.getPrice());
            busBean.setGiftGoodsList(coursePackageDetail.getGiftGoodsList());
            data.add(busBean);
        }
        if (EmptyUtils.isNotEmpty(mPreGoodsListBean) && EmptyUtils.isNotEmpty(mPreGoodsListBean.getGoodsId())) {
            ShopBusBean busBean = new ShopBusBean();
            busBean.setGoodsId(mPreGoodsListBean.getGoodsId());
            busBean.setCoverImgUrl(mPreGoodsListBean.getCoverImgUrl());
            busBean.setGoodsTitle(mPreGoodsListBean.getGoodsName());
            busBean.setGoodsType(mPreGoodsListBean.getGoodsType());
            busBean.setGoodsPrice(mPreGoodsListBean.getDiscountPrice());
            busBean.setOrgPrice(mPreGoodsListBean.getPrice());
            busBean.setGiftGoodsList(mPreGoodsListBean.getGiftGoodsList());
            data.add(busBean);
        }
        if (!data.isEmpty()) {
            if(EmptyUtils.isEmpty(channelId)){
                context.startActivity(PayNotGiftActivity.buildIntent(context, data));
            }else{
                context.startActivity(PayNotGiftActivity.buildGroupIntent(channelId,context, data));
            }
        }
    }

    /**
     * The busCount parameter is the count from onBusAdded and shadows the field. The event carries
     * it, but onGoodsAddBusEvent ignores it and adds one. Status 2 with a disabled add button
     * matches what setGoodsStatus shows for status 2. The final query chains the pre-course goods
     * into the cart.
     */
    private void onAddBusSuccess(int busCount,String goodsId) {
        ((BaseActivity) context).dismissLoading();
        coursePackageDetail.setGoodsStatus(2);
        addBusView.setEnabled(false);
        addBusView.setText("加入购物车");
        GoodsAddBusEvent event = new GoodsAddBusEvent();
        event.setCount(busCount);
        EventBus.getDefault().post(event);
        queryPreCourse(goodsId,2);
    }

    /**
     * Chooses button states by goodsStatus, then saleStatus. goodsStatus values outside 0, 2 and
     * 3, such as 5 from onGoodsStopEvent, hide both buttons. Each branch sets only what it
     * touches, so visibility left by an earlier call carries over; the status-2 branch with a
     * non-zero saleStatus never makes the add button visible again.
     */
    private void setGoodsStatus(CoursePackageDetailResponse info) {
        if (info.getGoodsStatus() == 0) {
            // saleStatus 0 hides the remind strip and puts the sale time text on the disabled buy
            // button when there is one, else a fixed stopped label.
            if (info.getSaleStatus() == 0) {
                haltSalesRemindContainer.setVisibility(GONE);
                addBusView.setVisibility(GONE);
                buyView.setEnabled(false);
                if (!TextUtils.isEmpty(info.getSaleTimeStr())) {
                    buyView.setText(info.getSaleTimeStr());
                } else {
                    buyView.setText("已停售");
                }
            } else if (info.getSaleStatus() == 2) {
                addBusView.setVisibility(GONE);
                buyView.setEnabled(false);
                buyView.setText("资源已用尽");
            } else {
                // Only this branch restores both buttons to visible and enabled.
                addBusView.setVisibility(VISIBLE);
                buyView.setVisibility(VISIBLE);
                addBusView.setEnabled(true);
                addBusView.setText("加入购物车");
                buyView.setEnabled(true);
                buyView.setText("立即购买");
                updateHaltSalesRemind(info.getSaleTimeStr(), info.getSaleStatus());
            }
        } else if (info.getGoodsStatus() == 3) {
            addBusView.setVisibility(GONE);
            // goodsType 50 gets a disabled buy button; other types get an enabled one, whose click
            // onClick sends into the study flow.
            if (info.getGoodsType() == 50) {
                buyView.setText("已购买");
                buyView.setEnabled(false);
            } else {
                buyView.setText("去学习");
                buyView.setEnabled(true);
            }
            updateHaltSalesRemind(info.getSaleTimeStr(), info.getSaleStatus());
        } else if (info.getGoodsStatus() == 2) {
            if (info.getSaleStatus() == 0) {
                haltSalesRemindContainer.setVisibility(GONE);
                addBusView.setVisibility(GONE);
                buyView.setEnabled(false);
                if (!TextUtils.isEmpty(info.getSaleTimeStr())) {
                    buyView.setText(info.getSaleTimeStr());
                } else {
                    buyView.setText("已停售");
                }
            } else {
                addBusView.setEnabled(false);
                addBusView.setText("加入购物车");
                updateHaltSalesRemind(info.getSaleTimeStr(), info.getSaleStatus());
            }
        } else {
            addBusView.setVisibility(View.GONE);
            buyView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: remind "x" shows the strip with "x" whatever the saleStatus; an empty remind with
     * saleStatus 0 shows the fixed stopped text; an empty remind with saleStatus 1 hides the
     * strip.
     */
    private void updateHaltSalesRemind(String remind, int saleStatus) {
        if (!TextUtils.isEmpty(remind)) {
            haltSalesRemindContainer.setVisibility(VISIBLE);
            haltSalesRemindView.setText(remind);
        } else if (saleStatus == 0) {
            haltSalesRemindContainer.setVisibility(VISIBLE);
            haltSalesRemindView.setText("该课程已停售");
        } else {
            haltSalesRemindContainer.setVisibility(GONE);
        }
    }

    /**
     * Also ends the loading dialog shown by setInfoData and onLoginEvent. A null response keeps
     * the previous busCount, and the badge shows only for counts above zero.
     */
    @Override
    public void onCountLoaded(BusCountResponse response) {
        ((BaseActivity) context).dismissLoading();
        if (response != null) {
            busCount = response.getGoodsCount();
        }
        if (busCount > 0) {
            busCountView.setVisibility(VISIBLE);
            busCountView.setText(String.valueOf(busCount));
        } else {
            busCountView.setVisibility(GONE);
        }
    }

    @Override
    public void onBuyError(String msg) {

    }

    @Override
    public void onAddError(String msg) {
        ((BaseActivity) context).dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * The animation is built on the first call and reused. Its completion callback uses the count
     * and goods ids of the latest call. Completion leads to onAddBusSuccess.
     */
    @Override
    public void onBusAdded(String goodsIds, int count, String message) {
        lastAddCount = count;
        lastAddGoodsIds = goodsIds;
        if (busAnimation == null) {
            busAnimation = new BusAnimation((BaseActivity) context, () -> {
                onAddBusSuccess(lastAddCount,lastAddGoodsIds);
            });
        }
        // onAddBusSuccess depends on this animation's completion callback, and this method only
        // builds the animation and passes it to a listener if one is set.
        if (animListener != null) {
            animListener.onAnimationReady(busAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_view) {
            // The service URL is the stored CUSTOMER_SERVICE preference value with the goods id
            // appended as a query parameter.
            WebViewLauncher.create(getContext()).setUrl(SharedPreferenceUtil.getString("CUSTOMER_SERVICE") + "?goodsId=" + goodsId)
                    .setPageBuryPointTag("courseAdvisor").start();
            CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(),goodsId,coursePackagePage?"coursePackageAdviserClick":"courseAdviserClick");
        } else if (v.getId() == R.id.shop_bus_container) {
            CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(),goodsId,coursePackagePage?"coursePackageShopCarClick":"courseShopCarClick");
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                context.startActivity(ShopBusActivity.createIntent(context, ""));
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            }
        } else if (v.getId() == R.id.add_bus_view) {
            addToShopBus(goodsId);
        } else if (v.getId() == R.id.buy_view) {
            //购买
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                // Status 3 starts the study flow: onCourseInfoLoaded, then onContractChecked, then
                // openStudyCenter. The package page sends an empty first argument and goodsId
                // second; other pages send goodsId and coursePackageGoodsId.
                if (coursePackageDetail.getGoodsStatus() == 3){
                    //去学习,第一步查询课程信息
                    if (coursePackagePage){
                        goodsBuyStatePresenter.loadCourseInfo("",goodsId);
                    }else {
                        goodsBuyStatePresenter.loadCourseInfo(goodsId,coursePackageGoodsId);
                    }
                }else {

                    // goodsType 50 goes through the server check first; the return stops
                    // startBuyFlow from also running here.
                    if (coursePackageDetail.getGoodsType() == 50) {
                        checkDepositThenBuy();
                        return;
                    }

                    startBuyFlow();
                }
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                // Tracking runs for logged-out users too, after the login navigation.
                CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(),goodsId,coursePackagePage?"coursePackageBuyClick":"courseBuyClick");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsAddBusEvent(GoodsAddBusEvent event) {
        // Adds one whatever the event's count. onAddBusSuccess also posts this event, so this
        // view's own adds reach the badge this way.
        busCount++;
        busCountView.setText(String.valueOf(busCount));
        busCountView.setVisibility(VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsRemoveBusEvent(GoodsRemoveBusEvent event) {
        // Example: busCount 3 and event count 5 gives -2, which clears and hides the badge.
        busCount -= event.getCount();
        if (busCount > 0) {
            busCountView.setText(String.valueOf(busCount));
            busCountView.setVisibility(VISIBLE);
        } else {
            busCountView.setText("");
            busCountView.setVisibility(GONE);
        }
        List<String> ids = event.getGoodsIds();
        // Resets the add button only when this goods was in status 2 and its id is among those
        // removed. The status goes back to 0 without calling setGoodsStatus.
        if (coursePackageDetail == null || coursePackageDetail.getGoodsStatus() != 2 || ids == null || ids.isEmpty())
            return;
        for (int i = 0; i < ids.size(); i++) {
            if (!TextUtils.isEmpty(goodsId) && goodsId.equals(ids.get(i))) {
                coursePackageDetail.setGoodsStatus(0);
                addBusView.setEnabled(true);
                addBusView.setText("加入购物车");
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStopEvent(GoodsStopEvent event) {
        if (coursePackageDetail == null) return;
        Set<String> stopSet = event.getStopSet();
        // A goods in the stop set is left unchanged. The later checks run in order and later ones
        // win: a goods in both the purchased and normal sets ends at status 0. The not-sale check
        // matches the detail's own goods id, not goodsId, and sets 5 last, so setGoodsStatus hides
        // both buttons.
        if (stopSet != null && stopSet.contains(goodsId)) return;
        Set<String> haltSalesSet = event.getHaltSalesSet();
        if (haltSalesSet != null && haltSalesSet.contains(goodsId)) {
            coursePackageDetail.setSaleStatus(0);
        }
        Set<String> purchasedSet = event.getPurchasedSet();
        if (purchasedSet != null && purchasedSet.contains(goodsId)) {
            coursePackageDetail.setGoodsStatus(3);
        }
        Set<String> normalSet = event.getNormalSet();
        if (normalSet != null && normalSet.contains(goodsId)) {
            coursePackageDetail.setGoodsStatus(0);
        }
        Set<String> notSaleSet = event.getNotSaleSet();
        if (notSaleSet != null && notSaleSet.contains(coursePackageDetail.getGoodsId())) {
            coursePackageDetail.setGoodsStatus(5);
        }
        setGoodsStatus(coursePackageDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // After login, the count and buy state reload only for saleType 1; onCountLoaded closes
        // the loading dialog shown here.
        if (TextUtils.equals(LoginEvent.LOGIN, event.getLoginState())) {
            if (coursePackageDetail != null && coursePackageDetail.getSaleType() == 1) {
                ((BaseActivity) context).showLoadingDialog();
                busPresenter.loadBusCount();
                goodsBuyStatePresenter.loadBuyState(goodsId);
            }
        } else if (TextUtils.equals(LoginEvent.LOGOUT, event.getLoginState())) {
            busCount = 0;
            busCountView.setText("");
            busCountView.setVisibility(GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(OrderCreateEvent event) {
        // Gift orders are ignored. An order containing this goods returns it to goodsStatus 0,
        // with both buttons visible and enabled.
        if (event.isGift())
            return;
        if (coursePackageDetail != null && coursePackageDetail.getSaleType() == 1 && !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            if (busPresenter != null) {
                busPresenter.loadBusCount();
            }
            // getGoodsIds is a string, so this is a text contains test for goodsId.
            if (TextUtils.isEmpty(event.getGoodsIds()) || !event.getGoodsIds().contains(goodsId))
                return;
            coursePackageDetail.setGoodsStatus(0);
            addBusView.setVisibility(VISIBLE);
            buyView.setVisibility(VISIBLE);
            addBusView.setEnabled(true);
            addBusView.setText("加入购物车");
            buyView.setEnabled(true);
            buyView.setText("立即购买");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        // Gift payments are ignored. Otherwise buy state and cart count reload, and
        // onBuyStateLoaded then updates the buttons.
        if (event.isOrderGift())
            return;
        if (coursePackageDetail != null && coursePackageDetail.getSaleType() == 1 && !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            if (goodsBuyStatePresenter != null) {
                goodsBuyStatePresenter.loadBuyState(goodsId);
            }
            if (busPresenter != null) {
                busPresenter.loadBusCount();
            }
        }
    }

    /**
     * The owner must call this when done, since the constructor registered this instance.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null hides the whole bar. saleType 1 shows the full bar and loads the cart count for
     * logged-in users. Otherwise only goodsStatus 3 keeps a bar, showing just the buy container.
     */
    public void setInfoData(CoursePackageDetailResponse info) {
        this.coursePackageDetail = info;
        if (info == null) {
            bottomContainer.setVisibility(GONE);
            return;
        }

        if (info.getSaleType() == 1) {
            bottomContainer.setVisibility(VISIBLE);
            buyContainer.setVisibility(VISIBLE);
            shopBusContainer.setVisibility(VISIBLE);
            serviceView.setVisibility(VISIBLE);
            setGoodsStatus(info);
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                ((BaseActivity) context).showLoadingDialog();
                busPresenter.loadBusCount();
            }
        } else if (info.getGoodsStatus() == 3) {
            setGoodsStatus(info);
            bottomContainer.setVisibility(VISIBLE);
            buyContainer.setVisibility(VISIBLE);
            shopBusContainer.setVisibility(GONE);
            serviceView.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(GONE);
        }
    }

    /**
     * Lets the host receive the add-to-cart animation built in onBusAdded, whose completion leads
     * to onAddBusSuccess.
     */
    public interface OnAddShopBusAnimListener {

        void onAnimationReady(BusAnimation busAnimation);
    }


    @Override
    public void onBuyStateLoaded(GoodsBuyStateResponse data) {
        // Only statuses 3 and 2 change anything, and only the views: coursePackageDetail keeps its
        // old status, which onClick still reads.
        if (data == null) return;
        if (data.getGoodsStatus() != 0) {
            if(data.getGoodsStatus()==3){
                addBusView.setVisibility(GONE);
                buyView.setText("去学习");
            }
            else {
                if (data.getGoodsStatus() == 2) {
                    addBusView.setEnabled(false);
                    addBusView.setText("加入购物车");
                }
            }
        }
    }

    @Override
    public void onCourseInfoLoaded(CourseInfoResponse courseInfoResponse) {
        // Stores the info for openStudyCenter, then checks the contract with the record id parsed
        // as a long. A record id that fails to parse ends the flow with no contract check.
        if (EmptyUtils.isEmpty(courseInfoResponse)) return;
        this.courseInfo=courseInfoResponse;
        //查询合同签署状态
        try{
            goodsBuyStatePresenter.checkContract(Long.parseLong(courseInfoResponse.getRecordId()));
        }catch (Exception ignore){

        }

    }

    @Override
    public void onContractChecked(ContractCheckBean response) {
        if(EmptyUtils.isEmpty(response)) return;
        // Contract info below 3 opens study directly. At 3 or more, a dialog appears whose right
        // button goes to the contract route and whose left button does nothing here.
        if(response.getInfo()<3){
            openStudyCenter();
        }
        else{
            new CommonTipsDialog.Builder().setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                    .setLeftButtonText("稍后签署").setRightButtonText("立即签署")
                    .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                        @Override
                        public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                            ARouter.getInstance().build("/dkzs/contract").navigation();
                        }

                        @Override
                        public void onLeftButtonClick(View view, CommonTipsDialog dialog) {

                        }
                    }).build().show(((FragmentActivity)getContext()).getSupportFragmentManager(),StudyFragment.class.getSimpleName());
        }
    }

    /**
     * Reads the courseInfo stored by onCourseInfoLoaded. The package page sends a full
     * StudyCenterBean to the study course route. Other pages send a partial one, plus a
     * StudyCourseBean built from coursePackageDetail and sectionNum, to the study catalog route.
     */
    private void openStudyCenter() {
        StudyCenterBean centerBean=new StudyCenterBean();
        if(coursePackagePage){
            centerBean.setGoodsName(courseInfo.getGoodsName());
            centerBean.setGoodsId(courseInfo.getGoodsId());
            centerBean.setGoodsType(courseInfo.getGoodsType());
            centerBean.setGoodsCoverImage(courseInfo.getGoodsCoverImage());
            centerBean.setSectionNum(courseInfo.getSectionNum());
            centerBean.setCourseName(courseInfo.getCourseName());
            centerBean.setCourseNum(courseInfo.getCourseNum());
            centerBean.setCourseId(courseInfo.getCourseId());
            centerBean.setCourseCoverUrl(courseInfo.getCourseCoverUrl());
            centerBean.setCourseSectionNum(courseInfo.getCourseSectionNum());
            centerBean.setLectureId(courseInfo.getLectureId());
            centerBean.setLectureName(courseInfo.getLectureName());
            centerBean.setLectureType(courseInfo.getLectureType());
            centerBean.setRecordId(courseInfo.getRecordId());
            centerBean.setCourseGoodsId(courseInfo.getCourseGoodsId());
            centerBean.setLectureInfo(courseInfo.getLectureInfo());
            centerBean.setIsNewCourse(courseInfo.getIsNewCourse());
            centerBean.setAppLinkLgResult(courseInfo.getAppLinkLgResultBean());
            centerBean.setValidTimeEnd(courseInfo.getValidTimeEnd());
            centerBean.setHasDone(courseInfo.getHasDone());
            ARouter.getInstance().build("/dkzs/studyCourse").withParcelable("study_center_bean",centerBean).navigation();
        }else {
            centerBean.setRecordId(courseInfo.getRecordId());
            centerBean.setGoodsId(courseInfo.getGoodsId());
            centerBean.setGoodsType(courseInfo.getGoodsType());
            centerBean.setLectureId(courseInfo.getLectureId());
            centerBean.setCourseGoodsId(courseInfo.getCourseGoodsId());
            centerBean.setAppLinkLgResult(courseInfo.getAppLinkLgResultBean());

            StudyCourseBean courseBean=new StudyCourseBean();
            courseBean.setGoodsId(coursePackageDetail.getGoodsId());
            courseBean.setGoodsCoverImage(coursePackageDetail.getCoverUrl());
            courseBean.setCourseId(coursePackageDetail.getMatId());
            courseBean.setGoodsName(coursePackageDetail.getGoodsName());
            courseBean.setSectionNum(sectionNum);
            courseBean.setLectureId(courseInfo.getLectureId());
            courseBean.setLectureName(courseInfo.getLectureName());
            courseBean.setLectureType(courseInfo.getLectureType());
            courseBean.setAppLinkLgResult(courseInfo.getAppLinkLgResultBean());

            centerBean.setLectureInfo(courseInfo.getLectureInfo());
            centerBean.setValidTimeEnd(courseInfo.getValidTimeEnd());
            centerBean.setHasDone(courseInfo.getHasDone());

            ARouter.getInstance().build("/dkzs/studyCatalog").withParcelable("study_center_bean",centerBean)
                    .withParcelable("study_course_bean",courseBean).navigation();
        }
    }
}
