/*
 * Bottom action bar for the detail page of a TaoKeDetailBean, with a service icon and a single buy
 * button. setInfoData hides the bar for null data, or shows it with a button label chosen by
 * getHasBuyAll. A service click opens a web page built from the stored CUSTOMER_SERVICE preference
 * plus the goods id. A buy click sends logged-out users to the login route. For logged-in users,
 * it asks GoodsBuyStatePresenter to load the course package when getHasBuyAll is 1, and otherwise
 * hands the bean to the host's OnButtonClickListener. As the presenter's view, it turns a loaded
 * course into a StudyCenterBean and opens the study route, and on a buy error it opens the main
 * route.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.GoodsBuyStateView;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.TaoKeDetailBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.presenter.GoodsBuyStatePresenter;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class TaoKeDetailBottomView extends LinearLayout implements View.OnClickListener, GoodsBuyStateView {

    /**
     * Single button whose label and click path both depend on getHasBuyAll of the current bean.
     */
    private TextView buyView;

    private ImageView serviceView;

    /**
     * Set by the host through setGoodsId; it is read by both the service URL and the package load.
     */
    private String goodsId;

    private LinearLayout bottomContainer;

    private LinearLayout buyContainer;

    private GoodsBuyStatePresenter presenter;

    /**
     * Read on every buy click, so setInfoData with a non-null bean must run before the buy button
     * can be clicked.
     */
    private TaoKeDetailBean taoKeDetail;

    private String channelId = "";
    private Context context;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public TaoKeDetailBottomView(Context context) {
        this(context, null);
    }

    public TaoKeDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoKeDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.taokedetail_bottom_view, this);
        this.buyView = findViewById(R.id.buy_view);
        this.serviceView = findViewById(R.id.service_view);
        this.bottomContainer = findViewById(R.id.bottom_container);
        this.buyContainer = findViewById(R.id.buy_container);
        buyView.setOnClickListener(this);
        serviceView.setOnClickListener(this);

        // One presenter per view, created with this view as its GoodsBuyStateView so that the
        // callbacks further down receive its results.
        presenter = new GoodsBuyStatePresenter(this.context, this);
    }

    public void setInfoData(TaoKeDetailBean taoKeDetailBean) {
        this.taoKeDetail = taoKeDetailBean;
        // The field is assigned before the null check, so a null bean also clears any earlier
        // data.
        if (null == taoKeDetailBean) {
            bottomContainer.setVisibility(GONE);
            return;
        }

        bottomContainer.setVisibility(VISIBLE);
        setGoodsStatus(taoKeDetailBean);
    }

    private void setGoodsStatus(TaoKeDetailBean taoKeDetailBean) {
        // 0 means not everything is bought; any other value counts as bought here. Both branches
        // show and enable the button, and only the label text differs.
        if (0 == taoKeDetailBean.getHasBuyAll()) {
            buyView.setVisibility(VISIBLE);
            buyView.setEnabled(true);
            buyView.setText("立即购买");
        } else {
            buyView.setVisibility(VISIBLE);
            buyView.setEnabled(true);
            buyView.setText("去学习");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_view) {
            // The URL is the stored CUSTOMER_SERVICE value followed by goodsId as a query
            // parameter. If goodsId was never set, string concatenation appends the text null.
            WebViewLauncher.create(getContext()).setUrl(SharedPreferenceUtil.getString("CUSTOMER_SERVICE") + "?goodsId=" + goodsId).setPageBuryPointTag("courseAdvisor").start();
        } else if (v.getId() == R.id.buy_view) {
            // TextUtils.isEmpty treats both a null and an empty user id as logged out, which opens
            // the login route instead.
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                // Only the value 1 loads the package here. 0 or any other value goes to the
                // listener, and only when one is set.
                if (taoKeDetail.getHasBuyAll() == 1) {
                    presenter.loadCoursePackage("", goodsId);
                } else if (null != onButtonClickListener) {
                    onButtonClickListener.onBuyButtonClick(taoKeDetail);
                }
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            }
        }
    }


    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Lets the host run the purchase flow with the current bean.
     */
    public interface OnButtonClickListener {
        void onBuyButtonClick(TaoKeDetailBean taoKeDetailBean);
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onCourseInfoLoaded(CourseInfoResponse courseInfo) {
        // Copies the course fields one by one into the bean sent to the study route as the
        // study_center_bean parcelable. A field is forwarded only if it is copied here.
        StudyCenterBean studyCenterBean = new StudyCenterBean();
        studyCenterBean.setGoodsName(courseInfo.getGoodsName());
        studyCenterBean.setGoodsId(courseInfo.getGoodsId());
        studyCenterBean.setGoodsType(courseInfo.getGoodsType());
        studyCenterBean.setGoodsCoverImage(courseInfo.getGoodsCoverImage());
        studyCenterBean.setSectionNum(courseInfo.getSectionNum());
        studyCenterBean.setCourseName(courseInfo.getCourseName());
        studyCenterBean.setCourseNum(courseInfo.getCourseNum());
        studyCenterBean.setCourseId(courseInfo.getCourseId());
        studyCenterBean.setCourseCoverUrl(courseInfo.getCourseCoverUrl());
        studyCenterBean.setCourseSectionNum(courseInfo.getCourseSectionNum());
        studyCenterBean.setLectureId(courseInfo.getLectureId());
        studyCenterBean.setLectureName(courseInfo.getLectureName());
        studyCenterBean.setLectureType(courseInfo.getLectureType());
        studyCenterBean.setRecordId(courseInfo.getRecordId());
        studyCenterBean.setCourseGoodsId(courseInfo.getCourseGoodsId());
        studyCenterBean.setLectureInfo(courseInfo.getLectureInfo());
        studyCenterBean.setIsNewCourse(courseInfo.getIsNewCourse());
        studyCenterBean.setAppLinkLgResult(courseInfo.getAppLinkLgResultBean());
        studyCenterBean.setValidTimeEnd(courseInfo.getValidTimeEnd());
        studyCenterBean.setHasDone(courseInfo.getHasDone());

        ARouter.getInstance().build("/dkzs/studyTaoKe")
                .withParcelable("study_center_bean", studyCenterBean)
                .navigation();
    }

    /**
     * These GoodsBuyStateView callbacks take no action in this bar.
     */
    @Override
    public void onBuyStateLoaded(GoodsBuyStateResponse goodsBuyState) {

    }

    @Override
    public void onAddError(String msg) {

    }

    @Override
    public void onBuyError(String msg) {
        // A buy error opens the main route with current_index set to 2.
        ARouter.getInstance().build("/dkzs/main")
                .withInt("current_index", 2)
                .navigation();
    }

    @Override
    public void onContractChecked(ContractCheckBean contractCheckBean) {

    }
}
