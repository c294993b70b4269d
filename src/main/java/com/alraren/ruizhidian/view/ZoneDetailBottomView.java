/*
 * Bottom bar for a goods detail screen that inflates a buy button and a service icon, styles the
 * button from the ZoneDetailBean passed to setInfoData, and routes clicks. The service icon opens
 * a web page for the id stored by setGoodsId. A buy click sends a user with no id to login, sends
 * a buyer to a course lookup through GoodsBuyStatePresenter, and sends everyone else to payment.
 * The presenter reports back through this view's GoodsBuyStateView callbacks, where a loaded
 * course opens the study zone and an error opens the main screen. onClick reads zoneDetail, so
 * setInfoData must run before a buy click.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.iview.GoodsBuyStateView;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.ZoneDetailBean;
import com.alraren.ruizhidian.presenter.GoodsBuyStatePresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;

public class ZoneDetailBottomView extends LinearLayout implements View.OnClickListener, GoodsBuyStateView {
    private Context context;
    private TextView buyView;
    /**
     * Kept apart from zoneDetail; used for the service page query and the course lookup, while
     * payment takes its id from zoneDetail.
     */
    private String goodsId;
    private LinearLayout bottomContainer;
    /**
     * Holds the last value given to setInfoData, including null; read by onClick and
     * startPayActivity.
     */
    private ZoneDetailBean zoneDetail;
    private ImageView serviceView;
    private LinearLayout buyContainer;
    private GoodsBuyStatePresenter presenter;


    /**
     * Wraps the current detail into a one-item ShopBusBean list for the payment screen; the
     * numeric goods id is turned into text with String.valueOf.
     */
    private void startPayActivity() {
        ArrayList<ShopBusBean> goodsList = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(zoneDetail)) {
            ShopBusBean busBean = new ShopBusBean();
            busBean.setGoodsId(String.valueOf(zoneDetail.getGoodsId()));
            busBean.setCoverImgUrl(zoneDetail.getGoodsCoverUrl());
            busBean.setGoodsTitle(zoneDetail.getGoodsName());
            goodsList.add(busBean);
        }
        // An empty zoneDetail leaves the list empty, and then no screen is started.
        if(!goodsList.isEmpty()) {
            Intent intent = PayNotGiftActivity.buildIntent(context, goodsList);
            context.startActivity(intent);
        }
    }


    public ZoneDetailBottomView(Context context) {
        this(context, null);
    }

    public ZoneDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs once on every creation path.
     */
    public ZoneDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.zonedetail_bottom_view, this);
        buyView = findViewById(R.id.buy_view);
        serviceView = findViewById(R.id.service_view);
        bottomContainer = findViewById(R.id.bottom_container);
        buyContainer = findViewById(R.id.buy_container);

        buyView.setOnClickListener(this);
        serviceView.setOnClickListener(this);

        // The presenter gets this view as its callback target.
        presenter = new GoodsBuyStatePresenter(context, this);
    }


    /**
     * Picks one of three button states; in all of them the button is made visible. Not bought and
     * not on sale: disabled, showing the sale time text or 已停售. Not bought and on sale: enabled,
     * 立即购买. Any hasBuyAll other than 0: enabled, 去学习.
     */
    private void setGoodsStatus(ZoneDetailBean info) {
        if (info.getHasBuyAll() == 0) {
            //未购买
            if (info.getSaleStatus() == 0) {
                //不在售
                buyView.setVisibility(VISIBLE);
                // A disabled button sends no clicks, so onClick never runs for it in this state.
                buyView.setEnabled(false);
                if (!TextUtils.isEmpty(info.getSaleTimeStr())) {
                    buyView.setText(info.getSaleTimeStr());
                } else {
                    buyView.setText("已停售");
                }
            } else {
                //在售
                buyView.setVisibility(VISIBLE);
                buyView.setEnabled(true);
                buyView.setText("立即购买");
            }
        } else {
            //已购买
            buyView.setVisibility(VISIBLE);
            buyView.setEnabled(true);
            buyView.setText("去学习");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_view) {
            // The stored service address gets the goods id appended as a query parameter.
            String url = SharedPreferenceUtil.getString("CUSTOMER_SERVICE")+"?goodsId="+goodsId;
            WebViewLauncher.create(getContext())
                    .setUrl(url)
                    .setPageBuryPointTag("courseAdvisor")
                    .start();
        } else if (v.getId() == R.id.buy_view) {
            String dkaUserId = UserInformation.getInstance().getDkaUserId();
            // An empty or null user id counts as not logged in.
            if (TextUtils.isEmpty(dkaUserId)) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            } else {
                // Exactly 1 starts the course lookup; every other value goes to the payment
                // screen.
                if (zoneDetail.getHasBuyAll() == 1) {
                    // The result arrives later in onCourseInfoLoaded, or in onBuyError if the
                    // lookup fails.
                    presenter.loadCoursePackage("", goodsId);
                } else {
                    startPayActivity();
                }
            }
        }
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * A null detail hides the whole bottom container; otherwise the container is shown and the
     * button is restyled.
     */
    public void setInfoData(ZoneDetailBean info) {
        zoneDetail = info;
        if (info == null) {
            bottomContainer.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(VISIBLE);
            setGoodsStatus(info);
        }
    }
    /**
     * Copies the loaded course fields one by one into a StudyCenterBean and opens the study zone
     * route, passing the bean as a parcelable under "study_center_bean".
     */
    @Override
    public void onCourseInfoLoaded(CourseInfoResponse infoResponse) {
        StudyCenterBean studyCenterBean = new StudyCenterBean();
        studyCenterBean.setGoodsName(infoResponse.getGoodsName());
        studyCenterBean.setGoodsId(infoResponse.getGoodsId());
        studyCenterBean.setGoodsType(infoResponse.getGoodsType());
        studyCenterBean.setGoodsCoverImage(infoResponse.getGoodsCoverImage());
        studyCenterBean.setSectionNum(infoResponse.getSectionNum());
        studyCenterBean.setCourseName(infoResponse.getCourseName());
        studyCenterBean.setCourseNum(infoResponse.getCourseNum());
        studyCenterBean.setCourseId(infoResponse.getCourseId());
        studyCenterBean.setCourseCoverUrl(infoResponse.getCourseCoverUrl());
        studyCenterBean.setCourseSectionNum(infoResponse.getCourseSectionNum());
        studyCenterBean.setLectureId(infoResponse.getLectureId());
        studyCenterBean.setLectureName(infoResponse.getLectureName());
        studyCenterBean.setLectureType(infoResponse.getLectureType());
        studyCenterBean.setRecordId(infoResponse.getRecordId());
        studyCenterBean.setCourseGoodsId(infoResponse.getCourseGoodsId());
        studyCenterBean.setLectureInfo(infoResponse.getLectureInfo());
        studyCenterBean.setIsNewCourse(infoResponse.getIsNewCourse());
        studyCenterBean.setAppLinkLgResult(infoResponse.getAppLinkLgResultBean());
        studyCenterBean.setValidTimeEnd(infoResponse.getValidTimeEnd());
        studyCenterBean.setHasDone(infoResponse.getHasDone());

        ARouter.getInstance()
                .build("/dkzs/studyZone")
                .withParcelable("study_center_bean", studyCenterBean).navigation();
    }
    /**
     * This callback and the two after it are required by GoodsBuyStateView and do nothing here.
     */
    @Override
    public void onAddError(String errorMsg) {

    }


    @Override
    public void onContractChecked(ContractCheckBean bean) {

    }

    @Override
    public void onBuyStateLoaded(GoodsBuyStateResponse goodsBuyStateResponse) {

    }

    /**
     * A failed course lookup opens the main route with current_index set to 2.
     */
    @Override
    public void onBuyError(String errorMsg) {
        ARouter.getInstance().build("/dkzs/main").withInt("current_index", 2).navigation();
    }
}
