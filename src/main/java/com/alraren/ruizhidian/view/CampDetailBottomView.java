/*
 * Bottom action bar for a camp detail page. setInfoData stores the camp and sets the buy button's
 * text, colour and enabled state. A click on the service icon opens a web page, and a click on buy
 * hands the camp to the registered listener when a user id is present, otherwise it routes to
 * login. loadPreCourses fetches prerequisite courses into a LiveData observed on the hosting
 * context. Each list it delivers is merged with the stored camp and the joined course ids and
 * passed to CampBaoMingActivity, so setInfoData must have run first.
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

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CampBaoMingActivity;
import com.alraren.ruizhidian.asurface.impl.CampPerCourseViewImpl;
import com.alraren.ruizhidian.bean.CampDetailBean;
import com.alraren.ruizhidian.bean.CampPreCourseBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.presenter.CampPreCoursePresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

public class CampDetailBottomView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView buyView;
    private ImageView serviceView;
    /**
     * Camp last given to setInfoData; read by both click handling and startSignUp, and null hides
     * the bar.
     */
    private CampDetailBean goodsInfo;
    private LinearLayout bottomContainer;
    private OnButtonClickListener buttonClickListener;
    //已报名的子课程
    private ArrayList<Long> joinCourseIds;

    public CampDetailBottomView(Context context) {
        this(context, null);
    }

    public CampDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    /**
     * Builds the sign-up list in a fixed order: the camp itself first (id, cover and name), then
     * each prerequisite course with its id, name and type, then one id-only entry per joined
     * course id. E.g. a camp, two prerequisites and one joined id give four entries with the camp
     * at index 0.
     */
    private void startSignUp(List<CampPreCourseBean.CampPreCourseListBean> preGoodsBean) {
        ArrayList<ShopBusBean> busBeen = new ArrayList<>();
        if(EmptyUtils.isNotEmpty(goodsInfo)){
            ShopBusBean bean = new ShopBusBean();
            bean.setGoodsId(String.valueOf(goodsInfo.getGoodsId()));
            bean.setCoverImgUrl(goodsInfo.getGoodsCoverUrl());
            bean.setGoodsTitle(goodsInfo.getGoodsName());
            busBeen.add(bean);
        }
        if(EmptyUtils.isNotEmpty(preGoodsBean)){
            for (CampPreCourseBean.CampPreCourseListBean preGoods: preGoodsBean) {
                ShopBusBean shopBusBean = new ShopBusBean();
                shopBusBean.setGoodsId(preGoods.getGoodsId());
                shopBusBean.setGoodsTitle(preGoods.getGoodsName());
                shopBusBean.setGoodsType(preGoods.getGoodsType());
                busBeen.add(shopBusBean);
            }
        }
        // 已报名的子课程
        if(EmptyUtils.isNotEmpty(joinCourseIds)){
            for (long joinCourseId : joinCourseIds) {
                ShopBusBean bean = new ShopBusBean();
                bean.setGoodsId(String.valueOf(joinCourseId));
                busBeen.add(bean);
            }
        }
        // Nothing is launched without a camp, even when prerequisites or joined ids filled the
        // list, since the activity is started with the camp id.
        if(busBeen.isEmpty() || goodsInfo == null){
            return;
        }else {
            CampBaoMingActivity.Companion.start(context,goodsInfo.getGoodsId(),busBeen);
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.campdetail_bottom_view, CampDetailBottomView.this);
        buyView = findViewById(R.id.buy_view);
        serviceView = findViewById(R.id.service_view);
        bottomContainer = findViewById(R.id.bottom_container);
        buyView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
    }

    /**
     * Stores joinCoursesId for startSignUp and observes a fresh LiveData on the context, which
     * must be a LifecycleOwner or the cast throws ClassCastException. Each value the presenter
     * puts into it runs handlePreCourses and so launches sign-up once per delivery, only while the
     * owner is at least started.
     */
    public void loadPreCourses(Long goodsId, int op, String title, ArrayList<Long> joinCoursesId){
        joinCourseIds = joinCoursesId;
        MutableLiveData<List<CampPreCourseBean.CampPreCourseListBean>> data = new MutableLiveData<>();
        data.observe(
                ((LifecycleOwner) context),
                campPreCourseListBeans -> {
                    handlePreCourses(campPreCourseListBeans);
                }
        );
        CampPerCourseViewImpl impl = new CampPerCourseViewImpl(context);
        new CampPreCoursePresenter(context,impl).loadPreCourses(goodsId,op,title,data);
    }

    private void handlePreCourses(List<CampPreCourseBean.CampPreCourseListBean> preCourseListBean){
        startSignUp(preCourseListBean);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_view) {
            WebViewLauncher.create(getContext()).setUrl(SharedPreferenceUtil.getString("CUSTOMER_SERVICE")+"?goodsId="+goodsInfo.getGoodsId()).setPageBuryPointTag("courseAdvisor").start();
        } else if (v.getId() == R.id.buy_view) {
            // Buying needs a non-empty user id; without one the app routes to the login selection
            // screen and the listener is not called.
            if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                if (buttonClickListener != null) {
                    buttonClickListener.onBuyClick(goodsInfo);
                }
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            }
        }
    }

    /**
     * null hides the whole bottom container; any camp shows it and the service icon and restyles
     * the buy button.
     */
    public void setInfoData(CampDetailBean info) {
        this.goodsInfo = info;
        if (goodsInfo == null) {
            bottomContainer.setVisibility(GONE);
            return;
        }
        bottomContainer.setVisibility(VISIBLE);
        serviceView.setVisibility(VISIBLE);
        setGoodsStatus(info);
    }

    /**
     * Three states: isStart 0 with hasSignUp 0 gives a disabled button labelled as signed up in
     * faded text; isStart 0 with any other hasSignUp shows the server-supplied text, enabled; any
     * non-zero isStart shows a grey, disabled not-started label.
     */
    private void setGoodsStatus(CampDetailBean info) {
            if(info.isStart()==0){
                if(info.getHasSignUp()==0){
                    buyView.setText("已报名");
                    buyView.setBackgroundResource(R.drawable.soff5871ra10);
                    buyView.setTextColor(getContext().getResources().getColor(R.color.rgb99ffffff));
                    buyView.setEnabled(false);
                }else {
                    buyView.setText(info.getBuyButtonContent());
                    buyView.setBackgroundResource(R.drawable.soff5871ra10);
                    buyView.setTextColor(getContext().getResources().getColor(R.color.white));
                    buyView.setEnabled(true);
                }
            }else {
                buyView.setText("未开始");
                buyView.setBackgroundResource(R.drawable.soccccccra10);
                buyView.setTextColor(getContext().getResources().getColor(R.color.white));
                buyView.setEnabled(false);
            }
    }


    public interface OnButtonClickListener {
        void onBuyClick(CampDetailBean info);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
