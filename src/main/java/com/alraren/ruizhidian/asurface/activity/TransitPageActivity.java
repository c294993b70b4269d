/*
 * Resolves a trial or share code into a destination screen for a logged-in user. onResume sends
 * users without a stored userId to the login route; otherwise it asks TransitPagePresenter for a
 * TransitBean, and the presenter answers through onTransitLoaded or onTransitError. Depending on
 * the bean's ids, share channel and buy flag, the page opens the home page, a goods detail page,
 * or a lecture route after storing a StudyCatalogBean in CourseStudyDataManage. Failing those, it
 * shows a not-open notice with a countdown whose end opens the detail page. countdownRemaining is
 * shared by the lifecycle callbacks and the timer, and decides whether a resume reloads or resumes
 * counting.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.TransitPageView;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.TransitPagePresenter;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.lang.ref.WeakReference;

@Route(path = "/dkzs/transitpage")
public class TransitPageActivity extends BaseActivity implements TransitPageView {

    private TransitPagePresenter presenter;

    /**
     * Set once the login route has been opened from onResume, so that coming back still without a
     * userId closes this page instead of opening login again.
     */
    public boolean loginPrompted = false;

    //倒计时
    private PageJumpCountDownTimer jumpTimer;

    @Autowired(name = "TrialCode")
    public String trialCode;

    @Autowired(name = "lectureShareChannel")
    public String lectureShareChannel;

    private Button failButton;
    private TextView timeText, failText, openText, autoText;
    private ImageView noOpenClassImage;

    /**
     * Holds 6000 milliseconds only until the first tick; onTick then overwrites it with the whole
     * seconds left, and 6000 doubles as the marker that no countdown has run yet.
     */
    private long countdownRemaining = 6000;
    private TransitBean transitBean;

    /**
     * Both codes are compared with TextUtils.equals against string fields of the TransitBean, so a
     * null field simply fails the match.
     */
    private static final String BUY_GOODS_CODE = "1"; // 购买商品码
    private static final String LECTURE_SHARE_CHANNEL_CODE = "2"; // 分享渠道码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit_page);
        presenter = new TransitPagePresenter(this, this);
        initView();
        //绑定点击事件
        bindClickListeners();
    }

    @Override
    public void onTransitLoaded(TransitBean bean) {
        dismissLoading();
        // A null bean leaves the page as it was, with only the loading dialog dismissed.
        if (bean == null) {
            return;
        }
        transitBean = bean;

        // 检查 GoodsId 和 CourseGoodsId
        if (TextUtils.isEmpty(bean.getGoodsId()) || TextUtils.isEmpty(bean.getCourseGoodsId())) {
            // 如果 GoodsId 或 CourseGoodsId 为空，直接跳转到首页
            startActivity(new Intent(TransitPageActivity.this, MainActivity.class));
            finish();
            return;
        }

        // 检查 LectureId 和 CourseId
        if (TextUtils.isEmpty(bean.getLectureId()) || TextUtils.isEmpty(bean.getCourseId())) {
            // 如果 LectureId 或 CourseId 为空，跳转到课程或代售课程详情页
            if (bean.getGoodsType() == GoodsTypeConstans.COURSE) {
                // 跳转到课程详情
                startActivity(CourseDetailActivity.newIntent(TransitPageActivity.this, bean.getGoodsId(), bean.getCourseId(), false, ""));
                finish();
            } else if (bean.getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE) {
                // 跳转到套餐详情
                startActivity(CoursePackageDetailActivity.newIntent(TransitPageActivity.this, bean.getGoodsId()));
                finish();
            } else if (bean.getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
                //跳转到代售课程详情
                TaoKeDetailActivity.Companion.start(this,bean.getGoodsId());
                finish();
            }
            // A goodsType other than 1, 2 or 30 opens nothing here and leaves this page
            // open.
            return;
        }

        // 检查购买商品码和分享渠道
        String buyGoods = bean.getBuyGoods();
        // Share channel "2" with buy flag "1" loads course info, and share channel "2" otherwise
        // loads package detail. Buy flag "1" on any other channel loads course info, and
        // everything else shows the not-open notice and starts the countdown.
        if (TextUtils.equals(LECTURE_SHARE_CHANNEL_CODE, bean.getLectureShareChannel())) {
            if (TextUtils.equals(BUY_GOODS_CODE, buyGoods)) {
                requestCourseInfo(bean);
            } else {
                requestPackageDetail(bean);
            }
        } else if (TextUtils.equals(BUY_GOODS_CODE, buyGoods)) {
            requestCourseInfo(bean);
        } else {
            setViewsVisible(false);
            startJumpTimer();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Cancelling and dropping the timer makes the next startJumpTimer build a fresh one from
        // countdownRemaining, since calling start on the old CountDownTimer would run its full
        // original duration again.
        if (jumpTimer != null) {
            jumpTimer.cancel();
            jumpTimer = null;
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // 倒计时尚未开始时不启动
        if (countdownRemaining == 6000) {
            return;
        }
        // 启动定时跳转到指定的页面
        startJumpTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A userId in SharedPreferences is the login check; the empty default means no logged-in
        // user.
        if (loginPrompted && TextUtils.isEmpty(SharedPreferenceUtil.getStringWithDefault("userId", ""))) {
            //从登录页返回仍未登录，关闭页面
            finish();
            return;
        }
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringWithDefault("userId", ""))) {
            loginPrompted = true;
            ARouter.getInstance()
                    .build("/dkzs/loginSelect")
                    .navigation();
            return;
        }
        //倒计时尚未开始时才请求
        if (countdownRemaining == 6000) {
            // After the countdown has ticked, a resume makes no new request; the timer is
            // restarted instead.
            loadData();
        } else if (jumpTimer == null) {
            startJumpTimer();
        }
    }

    public void bindClickListeners() {
        // 初始化失败按钮
        failButton.setOnClickListener(this::onRetryClick);
    }

    /**
     * true is the failure state, with the retry text and button shown and the not-open image,
     * texts and time hidden; false is the reverse.
     */
    public void setViewsVisible(boolean init) {
        failText.setVisibility(init ? View.VISIBLE : View.GONE);
        failButton.setVisibility(init ? View.VISIBLE : View.GONE);
        noOpenClassImage.setVisibility(init ? View.GONE : View.VISIBLE);
        openText.setVisibility(init ? View.GONE : View.VISIBLE);
        autoText.setVisibility(init ? View.GONE : View.VISIBLE);
        timeText.setVisibility(init ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from onResume and from the retry button; without a network it shows the failure views
     * and a toast, and sends no request.
     */
    public void loadData() {
        if (NetUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            presenter.loadTransitInfo(trialCode, lectureShareChannel);
        } else {
            setViewsVisible(true);
            ToastUtils.showToast("请检查网络");
        }
    }

    public void initView() {
        failButton = findViewById(R.id.failBtn);
        timeText = findViewById(R.id.time);
        failText = findViewById(R.id.fail);
        noOpenClassImage = findViewById(R.id.noOpenClass);
        openText = findViewById(R.id.opentext);
        autoText = findViewById(R.id.autoText);

    }

    private void startJumpTimer() {
        if (EmptyUtils.isEmpty(jumpTimer)) {
            // Converts the stored seconds back to milliseconds: after a tick has left 4 in
            // countdownRemaining, the new timer runs 4 * 1000 = 4000 ms, while the untouched 6000
            // is already in milliseconds.
            jumpTimer = new PageJumpCountDownTimer(this, countdownRemaining == 6000 ? countdownRemaining : countdownRemaining * 1000);
        }
        jumpTimer.start();
    }



    /**
     * Counts down in one-second steps and keeps only a weak reference to the page, so a pending
     * timer does not keep a closed activity alive.
     */
    private static class PageJumpCountDownTimer extends CountDownTimer {

        private final WeakReference<TransitPageActivity> activityRef;

        public PageJumpCountDownTimer(TransitPageActivity activity, long millisInFuture) {
            this(activity, millisInFuture, 1000);
        }

        public PageJumpCountDownTimer(TransitPageActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            TransitPageActivity activity = activityRef.get();
            if (EmptyUtils.isEmpty(activity)) {
                return;
            }
            TransitBean data = activity.transitBean;
            //可能为空
            if (EmptyUtils.isNotEmpty(data)) {
                //类型，1-课程，2-套餐,30代售时，跳转到详情
                if (data.getGoodsType() == GoodsTypeConstans.COURSE) {
                    activity.startActivity(
                            CourseDetailActivity.newIntent(activity,
                                    data.getGoodsId(), data.getCourseId(), false, ""));
                } else if (data.getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE) {
                    activity.startActivity(CoursePackageDetailActivity.newIntent(activity,
                            data.getGoodsId()));
                } else if (data.getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
                    TaoKeDetailActivity.Companion.start(activity, data.getGoodsId());
                }
            }
            // Reached whether or not a detail page was opened, so a null bean or any other
            // goodsType still closes the page.
            activity.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 此处注意activity的空安全 调用方法使用弱引用
            TransitPageActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity) && !activity.isFinishing()) {
                // Integer division drops the remainder: 4300 ms left stores 4, which the label
                // shows as "4s" and startJumpTimer later turns into 4000 ms.
                activity.countdownRemaining = millisUntilFinished / 1000;
                activity.timeText.setText(activity.countdownRemaining + "s");
            }
        }
    }

    @Override
    public void onTransitError(String errorMsg) {
        // Shows the failure views so that the retry button can call loadData again.
        dismissLoading();
        setViewsVisible(true);
        ToastUtils.showToast(errorMsg);
    }

    /**
     * For a course whose course-goods id equals its goods id, the goods id is sent alone with an
     * empty second id; every other case sends the course-goods id together with the goods id. The
     * result arrives through courseInfoLiveData, observed for this activity's lifecycle.
     */
    private void requestCourseInfo(TransitBean bean) {
        // 检查 goods_type 并请求相应的 API
        if (bean.getGoodsType() == GoodsTypeConstans.COURSE) {
            // 课程，判断有无子课程
            if (TextUtils.equals(bean.getCourseGoodsId(), bean.getGoodsId())) {
                presenter.loadCourseInfo(bean.getGoodsId(), "");
            } else {
                presenter.loadCourseInfo(bean.getCourseGoodsId(), bean.getGoodsId());
            }
        } else {
            // 其他类型，请求课程信息 API
            presenter.loadCourseInfo(bean.getCourseGoodsId(), bean.getGoodsId());
        }

        // 观察响应结果
        presenter.courseInfoLiveData.observe(this, response -> {
            // 课程响应，初始化数据
            saveCourseInfoAndOpen(
                    response,
                    bean
            );
        });
    }

    /**
     * Builds the catalog entry that the lecture page reads from CourseStudyDataManage, then
     * navigates. If the lecture type maps to no route name, it returns early and the page stays
     * open.
     */
    private void saveCourseInfoAndOpen(
            CourseInfoResponse info,
            TransitBean bean
    ) {
        String lectureTypeName = CourseDataUtils.getLectureTypeName(bean.getLectureType());
        if (EmptyUtils.isEmpty(lectureTypeName)) {
            return;
        }
        StudyCatalogBean catalog = new StudyCatalogBean();
        catalog.setCoursePackageId(info.getRecordId());
        catalog.setCourseId(info.getCourseId());
        catalog.setGoodsId(info.getGoodsId());
        catalog.setLectureId(info.getLectureId());
        catalog.setLectureName(info.getLectureName());
        // The cover comes from the course cover for packages and TAO_KE_TYPE goods and from the
        // goods cover otherwise, while the name below is chosen by the response's goodsType rather
        // than the bean's.
        if (bean.getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || bean.getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            catalog.setGoodsCoverImage(info.getCourseCoverUrl());
        } else {
            catalog.setGoodsCoverImage(info.getGoodsCoverImage());
        }
        catalog.setCourseGoodsImage(info.getGoodsCoverImage());
        if (info.getGoodsType() == GoodsTypeConstans.COURSE) {
            catalog.setGoodsName(info.getGoodsName());
        } else {
            catalog.setGoodsName(info.getCourseName());
        }
        catalog.setCourseGoodsId(info.getCourseGoodsId());
        catalog.setGoodsCourseName(info.getCourseName());
        catalog.setGoodsType(info.getGoodsType());
        CourseStudyDataManage.getInstance().setCatalogBean(catalog);


        //加载页面数据
        navigateToLecture(bean.getLectureId(), bean.getTrialLectureCode(), bean.getLectureName(), lectureTypeName);

    }

    /**
     * lectureTypeName serves as the ARouter path, and the lecture id, trial code and name go as
     * string extras; finishing afterwards keeps this page out of the back stack.
     */
    private void navigateToLecture(String lectureId, String trialLectureCode, String lectureName, String lectureTypeName) {
        //跳转到课节页面
        ARouter.getInstance().build(lectureTypeName).withString("lectureId", lectureId).withString("trial_lecture_code", trialLectureCode).withString("lecture_name", lectureName).navigation();
        finish();
    }

    private void onRetryClick(View view){
        loadData();
    }


    /**
     * Requests package detail by course-goods id for a course and by goods id otherwise; the
     * response reaches onPackageDetailLoaded through coursePackageDetailLiveData.
     */
    private void requestPackageDetail(TransitBean bean) {
        // 检查 goods_type 并请求相应的 API
        if (bean.getGoodsType() == GoodsTypeConstans.COURSE) {
            // 课程，按课程商品请求套餐详情
            presenter.loadCoursePackageDetail(bean.getCourseGoodsId());
        } else {
            // 其他类型，按商品请求套餐详情
            presenter.loadCoursePackageDetail(bean.getGoodsId());
        }


        // 观察响应结果
        presenter.coursePackageDetailLiveData.observe(this, response -> {
            // 套餐响应，初始化数据
            onPackageDetailLoaded(
                    bean,
                    response
            );
        });
    }

    private void onPackageDetailLoaded(
            TransitBean bean,
            CoursePackageDetailResponse response
    ) {

        //判断课程类型
        String lectureTypeName = CourseDataUtils.getLectureTypeName(bean.getLectureType());
        if (EmptyUtils.isEmpty(lectureTypeName)) {
            return;
        }
        // 存储课程数据
        StudyCatalogBean catalog = new StudyCatalogBean();
        catalog.setGoodsId(bean.getGoodsId());
        catalog.setGoodsType(bean.getGoodsType());
        catalog.setCourseId(bean.getCourseId());
        // Unlike saveCourseInfoAndOpen, the catalog's lecture id holds the trial lecture code
        // here, and setTryLearn(true) sets the try-learn flag alongside the stored package detail.
        catalog.setLectureId(bean.getTrialLectureCode());
        CourseStudyDataManage.getInstance().setPackageDetail(response);
        CourseStudyDataManage.getInstance().setCatalogBean(catalog);
        CourseStudyDataManage.getInstance().setTryLearn(true);
        navigateToLecture(bean.getLectureId(), bean.getTrialLectureCode(), bean.getLectureName(), lectureTypeName);

    }
}
