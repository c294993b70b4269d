/*
 * Drives the bottom action bar of a PK detail page. setInfoData stores the detail bean and has
 * setGoodsStatus pick the bar's buttons and texts from its join, sale and PK-progress fields. When
 * a user is logged in, it also asks BusPresenter for the cart count that feeds the badge. Cart
 * adds go through BusPresenter and come back to onBusAdded or onAddError, while the learn button
 * goes through GoodsBuyStatePresenter to onCourseInfoLoaded and then a study page. EventBus add,
 * remove and order events keep goodsCount and the bean's join state in step across screens. The
 * hosting context is cast to BaseActivity throughout and to LifecycleOwner in loadPreCourse, so it
 * must be both.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.ShopBusActivity;
import com.alraren.ruizhidian.asurface.impl.PkPerCourseViewImpl;
import com.alraren.ruizhidian.asurface.iview.BusAddView;
import com.alraren.ruizhidian.asurface.iview.GoodsBuyStateView;
import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean;
import com.alraren.ruizhidian.bean.BusCountResponse;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.GoodsAddBusEvent;
import com.alraren.ruizhidian.bean.event.GoodsRemoveBusEvent;
import com.alraren.ruizhidian.bean.event.OrderCreateEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.presenter.BusPresenter;
import com.alraren.ruizhidian.presenter.GoodsBuyStatePresenter;
import com.alraren.ruizhidian.presenter.PkPreCoursePresenter;
import com.alraren.ruizhidian.utils.DateUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.anim.BusAnimation;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsNoHtmlCenterDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BusAddView and GoodsBuyStateView so the two presenters built in initView report their
 * results back to this view.
 */
public class PkDetailBottomView extends LinearLayout implements View.OnClickListener, BusAddView, GoodsBuyStateView {

    private ImageView serviceView;
    /**
     * Cart badge; onCountLoaded shows it only while goodsCount is above zero.
     */
    private TextView busCountView;
    //添加物车
    private TextView addBusView;
    //立即购买
    private TextView buyView;
    //去学习
    private TextView learnView;
    //暂停提醒
    private TextView haltSalesRemindView;
    //pk 提示
    private TextView pkTipView;
    //购物车模块
    private RelativeLayout shopBusContainer;
    //底部控件
    private LinearLayout bottomContainer;
    //暂停控件
    private LinearLayout haltSalesRemindContainer;
    //购买按钮控件
    private LinearLayout buyContainer;
    /**
     * Kept from the constructor and cast to BaseActivity for loading dialogs, the fragment manager
     * and the add animation.
     */
    private Context context;
    private BusPresenter busPresenter;
    private GoodsBuyStatePresenter goodsBuyStatePresenter;
    /**
     * Passed unchanged into the pay intent; stays empty unless setChannelId is called.
     */
    private String channelId = "";
    /**
     * Local mirror of the cart total: replaced by each server count, raised by one per add event,
     * lowered by each remove event, and checked against the 99 limit in addGoodsToBus.
     */
    private int goodsCount;
    /**
     * Used in the customer-service URL, as the default id when adding to the cart, and matched
     * against ids in remove and order events to reset the add button.
     */
    private String goodsId;
    /**
     * Null until setInfoData; its join value is changed locally after add, remove and order events
     * so later clicks take the matching branch.
     */
    private AllpurchasePkDetailBean pkDetailBean;
    /**
     * Decides which argument of loadCourseInfo receives the course goods id and which study page
     * openStudyPage opens.
     */
    private boolean coursePackagePage = false;
    /**
     * Created on the first onBusAdded and reused afterwards, so its completion callback keeps the
     * goods count captured at that first creation.
     */
    private BusAnimation busAnimation;
    private OnAddShopBusAnimListener shopBusAnimListener;
    private OnButtonClickListener buttonClickListener;
    private OpenCourseCallback openCourseCallback;
    /**
     * Created only for a PK that has not started and is less than one day away;
     * onDetachedFromWindow cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * When true, the learn button opens tab index 2 of the main page instead of loading course
     * info.
     */
    private boolean jumpToCenter = false;

    public PkDetailBottomView(Context context) {
        this(context, null);
    }

    public PkDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so every instance inflates its layout and registers with
     * EventBus once.
     */
    public PkDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Formats a second count as hours and minutes, each padded to two digits, and drops leftover
     * seconds. For example, 5430 gives 1 hour, then (5430 % 3600) / 60 = 30 minutes, so the result
     * is "01时30分后开始".
     */
    private String formatCountdown(long seconds) {
        long hours = seconds / 3600;
        String hourText = hours < 10 ? "0" + hours : "" + hours;
        long minutes = (seconds % 3600) / 60;
        String minuteText = minutes < 10 ? "0" + minutes : "" + minutes;
        return hourText + "时" + minuteText + "分后开始";
    }

    /**
     * Builds the items handed to openCourseCallback in a fixed order: the detail goods with cover
     * and title, then each pre-course goods, then one id-only item per entry in goodsIds. With
     * nothing collected it returns without calling back. Otherwise openCourseCallback is called
     * without a null check, so it must be set first.
     */
    private void collectShopBusGoods(List<PkPreCourseBean.PkPreGoodsListBean> preCourse, List<String> goodsIds) {
        ArrayList<ShopBusBean> shopBusItems = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(pkDetailBean)) {
            ShopBusBean shopBusBean = new ShopBusBean();
            shopBusBean.setGoodsId(String.valueOf(pkDetailBean.getGoodsId()));
            shopBusBean.setCoverImgUrl(pkDetailBean.getGoodsCoverUrl());
            shopBusBean.setGoodsTitle(pkDetailBean.getGoodsName());
            shopBusItems.add(shopBusBean);
        }
        if (EmptyUtils.isNotEmpty(preCourse)) {
            for (int i = 0; i < preCourse.size(); i++) {
                PkPreCourseBean.PkPreGoodsListBean preCourseGoods = preCourse.get(i);
                ShopBusBean shopBusBean = new ShopBusBean();
                shopBusBean.setGoodsId(preCourseGoods.getGoodsId());
                shopBusBean.setGoodsTitle(preCourseGoods.getGoodsName());
                shopBusBean.setGoodsType(preCourseGoods.getGoodsType());
                shopBusItems.add(shopBusBean);
            }
        }
        if (EmptyUtils.isNotEmpty(goodsIds)) {
            for (int i = 0; i < goodsIds.size(); i++) {
                ShopBusBean shopBusBean = new ShopBusBean();
                shopBusBean.setGoodsId(goodsIds.get(i));
                shopBusItems.add(shopBusBean);
            }
        }
        if (shopBusItems.isEmpty()) {
            return;
        }
        openCourseCallback.onOpenCourse(shopBusItems, goodsIds);
    }

    /**
     * Inflates the layout into this view itself, then looks up every child; views missing from the
     * layout would fail at the listener calls below.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pkdetail_bottom_view, this);
        //加入物车总量
        busCountView = findViewById(R.id.bus_count_view);
        //加入物车
        addBusView = findViewById(R.id.add_bus_view);
        //pk 提示
        pkTipView = findViewById(R.id.pk_tip_view);
        //去学习
        learnView = findViewById(R.id.learn_view);
        //立即购买
        buyView = findViewById(R.id.buy_view);
        //暂停提醒
        haltSalesRemindView = findViewById(R.id.halt_sales_remind_view);
        //客服
        serviceView = findViewById(R.id.service_view);
        //购物车模块
        shopBusContainer = findViewById(R.id.shop_bus_container);
        //底部控件
        bottomContainer = findViewById(R.id.bottom_container);
        //暂停控件
        haltSalesRemindContainer = findViewById(R.id.halt_sales_remind_container);
        //购买按钮控件
        buyContainer = findViewById(R.id.buy_container);

        addBusView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        shopBusContainer.setOnClickListener(this);
        pkTipView.setOnClickListener(this);
        // The learn button bypasses onClick and goes straight to the login, jump and course-info
        // flow of onPurchaseClick.
        learnView.setOnClickListener(this::onPurchaseClick);

        busPresenter = new BusPresenter(this.context, this, null);
        goodsBuyStatePresenter = new GoodsBuyStatePresenter(this.context, this);

        // Registration is made here once per instance; onDetachedFromWindow unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Swaps the argument order to match collectShopBusGoods, which takes the pre-course list
     * first.
     */
    private void handlePreCourseGoods(List goodsIds, List preCourseGoods) {
        collectShopBusGoods(preCourseGoods, goodsIds);
    }

    /**
     * Checks run in a fixed order: no user id opens login, jumpToCenter opens the main tab, and a
     * missing bean stops quietly. Only then is a loading dialog shown, which onCourseInfoLoaded or
     * onBuyError later dismisses.
     */
    private void onPurchaseClick(View v) {
        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            ARouter.getInstance().build("/dkzs/loginSelect")
                    .navigation();
            return;
        }
        if (jumpToCenter) {
            ARouter.getInstance().build("/dkzs/main")
                    .withInt("current_index", 2)
                    .navigation();
            return;
        }
        if (pkDetailBean == null) {
            return;
        }
        ((BaseActivity) context).showLoadingDialog();
        // On a course-package page the id goes in the second argument; otherwise it goes in the
        // first, with the other argument left empty.
        if (coursePackagePage) {
            goodsBuyStatePresenter.loadCourseInfo("", String.valueOf(pkDetailBean.getCourseGoodsId()));
        } else {
            goodsBuyStatePresenter.loadCourseInfo(String.valueOf(pkDetailBean.getCourseGoodsId()), "");
        }
    }

    /**
     * Branches on isJoin first: 0 is purchasable, 1 is joined to the PK, 2 is already in the cart,
     * and any other value hides the tip, add and buy buttons. The sale and PK status fields are
     * only consulted inside those branches.
     */
    private void setGoodsStatus(AllpurchasePkDetailBean allpurchasePkBean) {
        //0:未加入 1:已加入 2:已加入购物车
        if (allpurchasePkBean.isJoin() == 0) {
            //停售
            if (allpurchasePkBean.getSaleStatus() == 0) {
                haltSalesRemindContainer.setVisibility(View.GONE);
                addBusView.setVisibility(View.GONE);
                buyView.setVisibility(View.VISIBLE);
                buyView.setEnabled(false);
                buyView.setText("已停售");
            } else if (allpurchasePkBean.getSaleStatus() == 2) {
                // Sale status 2 shows only the buy button, labelled with the qualification
                // message; buy visibility is left as it was.
                haltSalesRemindContainer.setVisibility(View.GONE);
                addBusView.setVisibility(View.GONE);
                buyView.setEnabled(true);
                buyView.setText(allpurchasePkBean.getQualificationStatusMsg());
            } else {
                // Any other sale status shows both add and buy as usable.
                addBusView.setVisibility(View.VISIBLE);
                buyView.setVisibility(View.VISIBLE);
                addBusView.setEnabled(true);
                addBusView.setText("加入购物车");
                buyView.setEnabled(true);
                buyView.setText("立即购买");
            }
            // Every isJoin 0 case hides the PK tip and shows the cart block.
            pkTipView.setVisibility(View.GONE);
            shopBusContainer.setVisibility(View.VISIBLE);
        } else if (allpurchasePkBean.isJoin() == 1) {
            // A joined user gets the PK tip instead of the cart; the buy button is reused for PK
            // actions below.
            addBusView.setVisibility(GONE);
            pkTipView.setVisibility(View.VISIBLE);
            shopBusContainer.setVisibility(View.GONE);
            // PK status 2 means finished, 0 means not yet started, and anything else means
            // running.
            if (allpurchasePkBean.getPkGoodsStatus() == 2) {
                buyView.setText("已结束");
                buyView.setEnabled(false);
            } else if (allpurchasePkBean.getPkGoodsStatus() == 0) {
                buyView.setEnabled(false);
                // The start time is parsed with this exact pattern. diff is the remaining time in
                // milliseconds, and integer division gives whole days. For example, 129,600,000 ms
                // (1.5 days) gives 1, so the text is "1天后开始" and no timer is started.
                Date endDate = DateUtil.parseDate(allpurchasePkBean.getPkExactStartTime(), "yyyy-MM-dd HH:mm:ss");
                long diff = endDate.getTime() - new Date().getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                if (days > 0) {
                    buyView.setText(days + "天后开始");
                } else {
                    // Below one whole day, the text is shown at once and then kept current by a
                    // timer.
                    long seconds = diff / 1000;
                    String time = formatCountdown(seconds);
                    buyView.setText(time);
                    // Ticks every 30 seconds, which is enough because the text only has minute
                    // precision.
                    countDownTimer = new CountDownTimer(diff, 30000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String time = formatCountdown(millisUntilFinished / 1000);
                            buyView.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            buyView.setEnabled(true);
                            buyView.setText("发布PK记录");
                            if (allpurchasePkBean.getPunchType() == 5) {
                                buyView.setVisibility(GONE);
                            }
                        }
                    };
                    countDownTimer.start();
                }
            } else {
                // Goods type 11 shows the learn button in place of the buy button.
                if (allpurchasePkBean.getGoodsType() == 11) {
                    learnView.setVisibility(VISIBLE);
                    buyView.setVisibility(GONE);
                } else {
                    learnView.setVisibility(GONE);
                    buyView.setVisibility(VISIBLE);
                    // Punch type 5 hides the buy button even though it was just made visible; its
                    // text and enabled state below are still set.
                    if (allpurchasePkBean.getPunchType() == 5) {
                        buyView.setVisibility(GONE);
                    } else {
                        buyView.setVisibility(VISIBLE);
                    }
                    // Not yet punched means publishing is open. Once punched, punch type 0 locks
                    // the button for the day, and any other type allows editing.
                    if (allpurchasePkBean.isPunch() == 0) {
                        buyView.setEnabled(true);
                        buyView.setText("发布PK记录");
                    } else {
                        if (allpurchasePkBean.getPunchType() == 0) {
                            buyView.setEnabled(false);
                            buyView.setText("今日已发布");
                        } else {
                            buyView.setEnabled(true);
                            buyView.setText("编辑PK记录");
                        }
                    }
                }
            }
        } else if (allpurchasePkBean.isJoin() == 2) {
            //停售
            if (allpurchasePkBean.getSaleStatus() == 0) {
                haltSalesRemindContainer.setVisibility(View.GONE);
                addBusView.setVisibility(View.GONE);
                buyView.setEnabled(false);
                buyView.setText("已停售");
            } else {
                // Already in the cart: add stays visible but disabled, and buy stays usable.
                addBusView.setVisibility(View.VISIBLE);
                buyView.setVisibility(View.VISIBLE);
                addBusView.setEnabled(false);
                addBusView.setText("加入购物车");
                buyView.setEnabled(true);
                buyView.setText("立即购买");
            }
            pkTipView.setVisibility(View.GONE);
            shopBusContainer.setVisibility(View.VISIBLE);
        } else {
            pkTipView.setVisibility(View.GONE);
            addBusView.setVisibility(View.GONE);
            buyView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from the animation's completion callback. It marks the bean as in the cart (2) and
     * posts GoodsAddBusEvent, which this view also receives. The count set on the event is not
     * read by onGoodsAddBusEvent here, which adds one.
     */
    private void onAddBusSuccess(int goodsCount) {
        ((BaseActivity) context).dismissLoading();
        pkDetailBean.setJoin(2);
        addBusView.setEnabled(false);
        addBusView.setText("加入购物车");
        GoodsAddBusEvent goodsAddBusEvent = new GoodsAddBusEvent();
        goodsAddBusEvent.setCount(goodsCount);
        EventBus.getDefault().post(goodsAddBusEvent);
    }

    /**
     * Does nothing for an empty list; shopBusBeans itself must not be null. goodsIds is copied
     * into an ArrayList, and a null list is passed on as null.
     */
    private void startPayActivity(ArrayList<ShopBusBean> shopBusBeans, List<String> goodsIds, String shopCartGoodsRelatItem) {
        if (!shopBusBeans.isEmpty()) {
            ArrayList<String> noGiftIds = null;
            if (goodsIds != null) {
                noGiftIds = new ArrayList<>(goodsIds);
            }
            context.startActivity(PayNotGiftActivity.buildPkIntentWithRelat(
                    context, channelId, shopBusBeans,
                    noGiftIds, shopCartGoodsRelatItem));
        }
    }

    /**
     * 加入购物车成功
     *
     * @param goodCount 商品数量
     */
    @Override
    public void onBusAdded(String goodsId, int goodCount, String message) {
        // goodsId and message are not used. The success steps run only through the animation's
        // callback, and the animation is handed to the host only when a listener is set.
        if (busAnimation == null) {
            busAnimation = new BusAnimation(((BaseActivity) context), () -> onAddBusSuccess(goodCount));
        }
        if (shopBusAnimListener != null) {
            shopBusAnimListener.onShowAnim(busAnimation);
        }
    }

    @Override
    public void onAddError(String errorMsg) {
        ((BaseActivity) context).dismissLoading();
        // Dismisses the loading dialog opened by addGoodsToBus before showing the server message.
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void onCountLoaded(BusCountResponse busCountBean) {
        ((BaseActivity) context).dismissLoading();
        // A null response keeps the previous count, and the badge is then redrawn from it.
        if (busCountBean != null) {
            goodsCount = busCountBean.getGoodsCount();
        }
        if (goodsCount > 0) {
            busCountView.setVisibility(VISIBLE);
            busCountView.setText(String.valueOf(goodsCount));
        } else {
            busCountView.setVisibility(GONE);
        }
    }

    @Override
    public void onBuyStateLoaded(GoodsBuyStateResponse buyStateBean) {

    }

    @Override
    public void onContractChecked(ContractCheckBean contractBean) {

    }

    @Override
    public void onBuyError(String errorMsg) {
        ((BaseActivity) context).dismissLoading();
        // Dismisses the loading dialog opened by onPurchaseClick.
        ToastUtils.showToast(errorMsg);
    }

    public void setJumpToCenter(boolean jumpToCenter) {
        this.jumpToCenter = jumpToCenter;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCoursePackagePage(boolean coursePackagePage) {
        this.coursePackagePage = coursePackagePage;
    }

    /**
     * This id must equal the ids carried by remove and order events for the add button to be
     * reset.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Each call creates a new LiveData observed for the host's lifecycle, so the callback fires
     * only while the host is active. The presenter fills it, and the observer passes the list with
     * the captured goodsIds to collectShopBusGoods and then openCourseCallback.
     */
    public void loadPreCourse(String goodsId, int resourceType, List<String> goodsIds) {
        MutableLiveData<List<PkPreCourseBean.PkPreGoodsListBean>> courseLiveData = new MutableLiveData<>();
        courseLiveData.observe((LifecycleOwner) context, preCourseGoodses -> handlePreCourseGoods(goodsIds, preCourseGoodses));
        PkPerCourseViewImpl pkPerCourseView = new PkPerCourseViewImpl(context);
        PkPreCoursePresenter pkPreCoursePresenter = new PkPreCoursePresenter(context, pkPerCourseView);
        pkPreCoursePresenter.loadPkPreCourses("", goodsId, resourceType, courseLiveData);
    }

    /**
     * Stores the bean even when it is null; a null bean hides the whole bottom bar, and button
     * clicks then return early or go to listeners with null.
     */
    public void setInfoData(AllpurchasePkDetailBean allpurchasePkBean) {
        this.pkDetailBean = allpurchasePkBean;
        if (allpurchasePkBean != null) {
            bottomContainer.setVisibility(View.VISIBLE);
            buyContainer.setVisibility(View.VISIBLE);
            serviceView.setVisibility(VISIBLE);
            // setGoodsStatus sets the cart block again for isJoin 0, 1 and 2, so this line decides
            // its visibility only for other values.
            if (allpurchasePkBean.isJoin() == 1) {
                shopBusContainer.setVisibility(View.GONE);
            } else {
                shopBusContainer.setVisibility(VISIBLE);
            }
            setGoodsStatus(allpurchasePkBean);
            //有登录，查询购物车总数
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                ((BaseActivity) context).showLoadingDialog();
                busPresenter.loadBusCount();
            }
        } else {
            bottomContainer.setVisibility(View.GONE);
        }
    }

    public void setOnAddShopBusAnimListener(OnAddShopBusAnimListener listener) {
        this.shopBusAnimListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setOpenCourseCallback(OpenCourseCallback openCourseCallback) {
        this.openCourseCallback = openCourseCallback;
    }

    /**
     * Public entry point for hosts that have finished assembling goods, for example after
     * onOpenCourse.
     */
    public void openPayPage(ArrayList<ShopBusBean> courseGoods, List<String> goodsIds, String shopCartGoodsRelatItem) {
        startPayActivity(courseGoods, goodsIds, shopCartGoodsRelatItem);
    }

    /**
     * A course-package page opens the study-course route with a fully copied center bean.
     * Otherwise it opens the catalog route with a smaller center bean plus a course bean whose
     * goods fields come from pkDetailBean when one is set.
     */
    private void openStudyPage(CourseInfoResponse bean) {
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        StudyCenterBean studyCenterBean = new StudyCenterBean();
        if (coursePackagePage) {
            studyCenterBean.setGoodsName(bean.getGoodsName());
            studyCenterBean.setGoodsId(bean.getGoodsId());
            studyCenterBean.setGoodsType(bean.getGoodsType());
            studyCenterBean.setGoodsCoverImage(bean.getGoodsCoverImage());
            studyCenterBean.setSectionNum(bean.getSectionNum());
            studyCenterBean.setCourseName(bean.getCourseName());
            studyCenterBean.setCourseNum(bean.getCourseNum());
            studyCenterBean.setCourseId(bean.getCourseId());
            studyCenterBean.setCourseCoverUrl(bean.getCourseCoverUrl());
            studyCenterBean.setCourseSectionNum(bean.getCourseSectionNum());
            studyCenterBean.setLectureId(bean.getLectureId());
            studyCenterBean.setLectureName(bean.getLectureName());
            studyCenterBean.setLectureType(bean.getLectureType());
            studyCenterBean.setRecordId(bean.getRecordId());
            studyCenterBean.setCourseGoodsId(bean.getCourseGoodsId());
            studyCenterBean.setLectureInfo(bean.getLectureInfo());
            studyCenterBean.setIsNewCourse(bean.getIsNewCourse());
            studyCenterBean.setAppLinkLgResult(bean.getAppLinkLgResultBean());
            studyCenterBean.setValidTimeEnd(bean.getValidTimeEnd());
            studyCenterBean.setHasDone(bean.getHasDone());
            ARouter.getInstance().build("/dkzs/studyCourse")
                    .withParcelable("study_center_bean", studyCenterBean)
                    .navigation();
            return;
        }
        studyCenterBean.setRecordId(bean.getRecordId());
        studyCenterBean.setGoodsId(bean.getGoodsId());
        studyCenterBean.setGoodsType(bean.getGoodsType());
        studyCenterBean.setLectureId(bean.getLectureId());
        studyCenterBean.setCourseGoodsId(bean.getCourseGoodsId());
        studyCenterBean.setAppLinkLgResult(bean.getAppLinkLgResultBean());
        studyCenterBean.setValidTimeEnd(bean.getValidTimeEnd());
        studyCenterBean.setHasDone(bean.getHasDone());
        StudyCourseBean studyCourseBean = new StudyCourseBean();
        if (pkDetailBean != null) {
            studyCourseBean.setGoodsId(String.valueOf(pkDetailBean.getGoodsId()));
            studyCourseBean.setGoodsCoverImage(pkDetailBean.getGoodsCoverUrl());
            studyCourseBean.setCourseId(String.valueOf(pkDetailBean.getCourseId()));
            studyCourseBean.setGoodsName(pkDetailBean.getGoodsName());
        }
        studyCourseBean.setSectionNum(bean.getSectionNum());
        studyCourseBean.setLectureId(bean.getLectureId());
        studyCourseBean.setLectureName(bean.getLectureName());
        studyCourseBean.setLectureType(bean.getLectureType());
        studyCourseBean.setAppLinkLgResult(bean.getAppLinkLgResultBean());
        // The lecture info is set on studyCenterBean, while the other lecture fields above go on
        // studyCourseBean.
        studyCenterBean.setLectureInfo(bean.getLectureInfo());
        ARouter.getInstance().build("/dkzs/studyCatalog")
                .withParcelable("study_center_bean", studyCenterBean)
                .withParcelable("study_course_bean", studyCourseBean)
                .navigation();
    }

    @Override
    public void onCourseInfoLoaded(CourseInfoResponse courseInfo) {
        // The loading dialog is dismissed on both paths; empty info opens nothing.
        if (EmptyUtils.isEmpty(courseInfo)) {
            ((BaseActivity) context).dismissLoading();
            return;
        }
        ((BaseActivity) context).dismissLoading();
        openStudyPage(courseInfo);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_view) {
            // The service URL is the stored CUSTOMER_SERVICE value with this view's goodsId added
            // as a query parameter.
            WebViewLauncher.create(getContext())
                    .setUrl(SharedPreferenceUtil.getString("CUSTOMER_SERVICE") + "?goodsId=" + goodsId)
                    .setPageBuryPointTag("courseAdvisor")
                    .start();
        } else if (v.getId() == R.id.shop_bus_container) {
            //购物车详情
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                context.startActivity(ShopBusActivity.createIntent(context, ""));
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect")
                        .navigation();
            }
        } else if (v.getId() == R.id.add_bus_view) {
            // A host listener takes precedence; without one, this view's own goodsId is added with
            // an empty related item.
            if (buttonClickListener != null) {
                buttonClickListener.onAddToCartClick(pkDetailBean);
            } else {
                addGoodsToBus(goodsId, "");
            }
        } else if (v.getId() == R.id.buy_view) {
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                // The buy button is routed by state: joined calls continue, purchasable with sale
                // status 2 calls buy-now, and all else calls buy. Without a listener nothing
                // happens, and pkDetailBean must already be set.
                if (pkDetailBean.isJoin() == 1) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onContinueClick(pkDetailBean);
                    }
                } else if (pkDetailBean.isJoin() == 0 && pkDetailBean.getSaleStatus() == 2) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onBuyNowClick(pkDetailBean);
                    }
                } else {
                    if (buttonClickListener != null) {
                        buttonClickListener.onBuyClick(pkDetailBean);
                    }
                }
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect")
                        .navigation();
            }
        } else if (v.getId() == R.id.pk_tip_view) {
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                if (buttonClickListener != null) {
                    buttonClickListener.onPkTipClick(pkDetailBean);
                }
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect")
                        .navigation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before detaching so events stop reaching a removed view, and cancels any
        // pending countdown so it stops writing to the button.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsAddBusEvent(GoodsAddBusEvent goodsAddBusEvent) {
        // Adds one per event regardless of the event's count, for example from 3 to 4, and always
        // shows the badge.
        goodsCount++;
        busCountView.setText(String.valueOf(goodsCount));
        busCountView.setVisibility(VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsRemoveBusEvent(GoodsRemoveBusEvent goodsRemoveBusEvent) {
        // Subtracts the event's count. For example, 5 minus 2 shows "2" → rather shows 3, while 5
        // minus 5 clears and hides the badge.
        goodsCount -= goodsRemoveBusEvent.getCount();
        if (goodsCount > 0) {
            busCountView.setText(String.valueOf(goodsCount));
            busCountView.setVisibility(VISIBLE);
        } else {
            busCountView.setText("");
            busCountView.setVisibility(View.GONE);
        }
        final List<String> goodsIds = goodsRemoveBusEvent.getGoodsIds();
        // Only a bean in the in-cart state (2) is reset, and only when the removed ids contain
        // this view's goodsId; it then returns to purchasable (0) with the add button enabled
        // again.
        if (pkDetailBean != null && pkDetailBean.isJoin() == 2 && goodsIds != null && !goodsIds.isEmpty()) {
            for (int i = 0; i < goodsIds.size(); i++) {
                if (!TextUtils.isEmpty(goodsId) && goodsId.equals(goodsIds.get(i))) {
                    pkDetailBean.setJoin(0);
                    addBusView.setEnabled(true);
                    addBusView.setText("加入购物车");
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(OrderCreateEvent orderCreateEvent) {
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            //刷新购物车数量
            if (busPresenter != null) {
                // Reloads the cart count from the server rather than adjusting it locally.
                busPresenter.loadBusCount();
            }
            // The event's goods ids are a single string checked with String.contains against
            // goodsId. On a match, the bar returns to the purchasable layout and the bean's join
            // state to 0.
            if (orderCreateEvent != null && pkDetailBean != null &&
                    !TextUtils.isEmpty(orderCreateEvent.getGoodsIds()) &&
                    orderCreateEvent.getGoodsIds().contains(goodsId)) {
                pkDetailBean.setJoin(0);
                addBusView.setVisibility(View.VISIBLE);
                buyView.setVisibility(View.VISIBLE);
                pkTipView.setVisibility(View.GONE);
                addBusView.setEnabled(true);
                addBusView.setText("加入购物车");
                buyView.setEnabled(true);
                buyView.setText("立即购买");
            }
        }
    }

    public void addGoodsToBus(String goodsId, String relatItem) {
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            // The limit check uses the local goodsCount, so it is only as fresh as the last load
            // or event.
            if (goodsCount >= 99) {
                ToastUtils.showToast("购物车数量已到达上限");
                return;
            }
            if (pkDetailBean == null) {
                return;
            }
            final String queryGoodsId = goodsId;
            final String queryShopCartGoodsRelatItem = relatItem;
            // When a buy alert message exists, the cart update waits for the dialog's continue
            // button; otherwise it starts at once. Operation code 1 adds the goods, and the result
            // reaches onBusAdded or onAddError.
            if (!TextUtils.isEmpty(pkDetailBean.getBuyAlertMessage())) {
                CommonTipsNoHtmlCenterDialog dialog = new CommonTipsNoHtmlCenterDialog.Builder()
                        .setTitleText("温馨提示")
                        .setLeftButtonText("取消")
                        .setRightButtonText("继续")
                        .setContentText(pkDetailBean.getBuyAlertMessage())
                        .setRightListener(new IOnDialogRightButtonListener<CommonTipsNoHtmlCenterDialog>() {
                            @Override
                            public void onRightButtonClick(View view, CommonTipsNoHtmlCenterDialog dialog) {
                                ((BaseActivity) context).showLoadingDialog();
                                busPresenter.updateCart(queryGoodsId, 1, queryShopCartGoodsRelatItem); //1 添加
                            }
                        })
                        .build();
                dialog.show(((BaseActivity) context).getSupportFragmentManager(), "buyAlertDialog");
            } else {
                ((BaseActivity) context).showLoadingDialog();
                busPresenter.updateCart(queryGoodsId, 1, queryShopCartGoodsRelatItem); //1 添加
            }
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect")
                    .navigation();
        }
    }

    public interface OnAddShopBusAnimListener {

        /**
         * The host is expected to play the animation; onAddBusSuccess runs from its completion
         * callback.
         */
        void onShowAnim(BusAnimation busAnim);

    }

    /**
     * Each callback receives the current pkDetailBean, which onAddToCartClick may pass as null
     * before setInfoData.
     */
    public interface OnButtonClickListener {
        void onContinueClick(AllpurchasePkDetailBean detailBean);

        void onBuyClick(AllpurchasePkDetailBean detailBean);

        void onAddToCartClick(AllpurchasePkDetailBean detailBean);

        void onPkTipClick(AllpurchasePkDetailBean detailBean);

        void onBuyNowClick(AllpurchasePkDetailBean detailBean);
    }

    public interface OpenCourseCallback {
        /**
         * Receives the assembled items together with the raw id list passed to loadPreCourse.
         */
        void onOpenCourse(ArrayList<ShopBusBean> shopBusBeans, List<String> goodsIds);
    }

}
