/*
 * Shows a study-package detail screen: a head view with the name, tags, image and last-studied
 * lecture, and two tabs in a ViewPager2 tied to a MagicIndicator. onCreate builds the presenter
 * and binds views. It then observes the presenter's taoKeResult and requests data using
 * studyBean's record and goods ids. Each result refreshes the head view, shows the share icon and
 * rebuilds the tabs. An OrderPaySuccessEvent sets a flag so that the next onResume reloads the
 * data. studyBean must be non-null before onCreate, because loading and getMentorKey dereference
 * it without a check.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment;
import com.alraren.ruizhidian.asurface.fragment.TaoKeStudyDetailListFragment;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.CommonShareGoodsBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyTaoKeResponse;
import com.alraren.ruizhidian.bean.StudyTaokeDetailBean;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.CommonShareHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.StudyCenterJumpHelper;
import com.alraren.ruizhidian.view.MyCommonNavigator;
import com.alraren.ruizhidian.view.TaoKeStudyDetailHeadView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Callers reach this screen through this ARouter path and pass the StudyCenterBean as the
 * "study_center_bean" extra.
 */
@Route(path = "/dkzs/studyTaoKe")
public class TaoKeStudyDetailActivity extends CourseMentorActivity implements IStudyCenterPager {

    private TaoKeStudyDetailHeadView headView;
    private MagicIndicator tabIndicator;
    private MyCommonNavigator navigator;
    private TabNavigatorAdapter navigatorAdapter;
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Forwards every ViewPager2 scroll and selection event to the indicator, so the tab highlight
     * follows swipes.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            tabIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            tabIndicator.onPageScrollStateChanged(state);
        }
    };

    private ViewPager2 viewPager;
    private StudyCenterPresenter presenter;
    /**
     * The lecture that the head view's click opens, replaced on each result.
     */
    private StudyCenterBean lastStudyBean = null;
    private StudyTaoKeResponse studyResponse;
    StudyCenterJumpHelper jumpHelper = new StudyCenterJumpHelper(this);
    @Autowired(name = "study_center_bean")
    StudyCenterBean studyBean;


    /**
     * Called again for each taoKeResult. Clearing the titles and unregistering the callback first
     * keeps titles from doubling and the callback from being registered twice. Needs studyResponse
     * to be non-null, which the observer ensures before calling.
     */
    private void setupTabs() {
        tabTitles.clear();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);

        tabTitles.add("级别列表");
        tabTitles.add("详情介绍");
        navigator = new MyCommonNavigator(this);
        navigator.setAdjustMode(true);
        navigatorAdapter = new TabNavigatorAdapter(this, tabTitles, viewPager);
        navigator.setAdapter(navigatorAdapter);
        tabIndicator.setNavigator(navigator);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        TaoKeStudyDetailListFragment fragment = TaoKeStudyDetailListFragment.Companion.newInstance(studyBean);
        fragment.setTaoKeResponse(studyResponse);
        CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(studyResponse.getGoodsDetail());

        fragmentList.add(fragment);
        fragmentList.add(courseDetailFragment);
        // A new adapter each time replaces the pages built from the previous response.
        ViewPager2PagerAdapter adapter = new ViewPager2PagerAdapter(this, fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Registered only after the new adapter is in place.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }


    private void observeViewModel() {
        presenter.taoKeError.observe(this, new Observer<ResponseBean<StudyTaoKeResponse>>() {
            @Override
            public void onChanged(ResponseBean<StudyTaoKeResponse> studyTaoKeResponseResponseBean) {
            }
        });

        presenter.taoKeResult.observe(this, new Observer<StudyTaoKeResponse>() {
            @Override
            public void onChanged(StudyTaoKeResponse studyTaoKeResponseResponseBean) {
                // A null result is ignored, so the screen keeps whatever the previous result
                // showed.
                if (studyTaoKeResponseResponseBean == null) return;
                studyResponse = studyTaoKeResponseResponseBean;
                headView.setGoodsTags(studyTaoKeResponseResponseBean.getTagNameList());
                headView.setGoodsIv(studyTaoKeResponseResponseBean.getGoodsDetailImage());
                headView.setGoodsSimplePlain(studyTaoKeResponseResponseBean.getGoodsPlain());
                // Must follow the assignment above, because findLatestStudyBean reads
                // studyResponse.
                showLastStudied(findLatestStudyBean());
                titleLayout.setIvRightIconVisibility(View.VISIBLE);

                titleLayout.setIvRightIconClickListener(v -> {
                    onShareClick(v);
                });
                // Tabs are built last, because setupTabs reads the studyResponse stored above.
                setupTabs();
            }
        });
        // The request starts only after both observers are attached; its result comes back through
        // taoKeResult.
        loadStudyProgress();
    }

    private void onShareClick(View v) {
        shareGoods();
    }

    CommonShareHelper shareHelper;

    /**
     * Lazily creates the share helper and shares only when studyBean has a non-empty goods id.
     * Long.parseLong throws NumberFormatException if that id is not numeric.
     */
    private void shareGoods() {
        if (shareHelper == null) {
            shareHelper = new CommonShareHelper(this);
        }

        StudyCenterBean bean = studyBean;
        if (bean != null) {
            if (!EmptyUtils.isEmpty(bean.getGoodsId())) {
                CommonShareGoodsBean goodsBean = new CommonShareGoodsBean();
                goodsBean.setCoverImageUrl(studyBean.getGoodsCoverImage());
                goodsBean.setGoodsName(studyBean.getGoodsName());
                goodsBean.setGoodsId(Long.parseLong(studyBean.getGoodsId()));
                goodsBean.setShareId(Long.parseLong(studyBean.getGoodsId()));
                goodsBean.setGoodsType(30L);
                goodsBean.setShareType(30);
                shareHelper.share(goodsBean);
            }
        }
    }


    private void initView() {
        headView = findViewById(R.id.taoKeDetailTopView);
        tabIndicator = findViewById(R.id.taoKeDetailTab);
        viewPager = findViewById(R.id.taoKeDetailViewPager);
        setStatusBarColor(getResources().getColor(R.color.white));
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        StudyCenterBean bean = studyBean;
        if (bean != null) {
            // Only the name is shown at once; tags, image and last lecture wait for the loaded
            // response.
            headView.setGoodsName(bean.getGoodsName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taoke_study_detail);
        // The presenter must exist before observeViewModel, and initView must run before it,
        // because the observer writes to headView.
        presenter = new StudyCenterPresenter(this);
        initView();
        observeViewModel();
        EventBus.getDefault().register(this);
        loadMentors();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void loadStudyProgress() {
        presenter.loadTaoKe(studyBean.getRecordId(), studyBean.getGoodsId());
    }

    /**
     * Returns the course data of the entry with the largest lastStudyTime among entries that have
     * a lecture name. It returns null when there is no response, the list is empty, or no entry
     * qualifies. Since last starts at 0, entries with time 0 never win, and on a tie the first
     * entry is kept. Example: times 5, 9 with no lecture name, and 7 give the entry with 7.
     */
    private StudyCenterBean findLatestStudyBean() {
        if (studyResponse == null) return null;
        if (EmptyUtils.isEmpty(studyResponse.getHasBuyLevelCourseList())) return null;

        StudyCenterBean target = null;
        long last = 0;
        for (StudyTaokeDetailBean bean : studyResponse.getHasBuyLevelCourseList()) {
            if (TextUtils.isEmpty(bean.getStudyLevelCourseData().getLectureName())) {
                //没有讲座名的不算在内
                continue;
            }
            if (bean.getLastStudyTime() > last) {
                last = bean.getLastStudyTime();
                target = bean.getStudyLevelCourseData();
            }
        }
        return target;
    }

    private void jumpToStudy(StudyCenterBean data) {
        // Empty data is ignored, so no lecture is opened.
        if (EmptyUtils.isEmpty(data)) return;
        jumpHelper.openLecture(data);
    }


    /**
     * Binds the head view only for a non-empty bean; otherwise the head view keeps its earlier
     * binding. The click reads lastStudyBean at click time, so a later call changes which lecture
     * it opens.
     */
    public void showLastStudied(StudyCenterBean lastBean) {
        lastStudyBean = lastBean;
        if (EmptyUtils.isNotEmpty(lastBean)) {
            headView.bindCourse(lastStudyBean, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    jumpToStudy(lastStudyBean);
                    return null;
                }
            });
        }
    }


    @NotNull
    @Override
    public String getMentorKey() {
        // Uses the goods id of the injected bean, so it also depends on studyBean being non-null.
        return studyBean.getGoodsId();
    }

    /**
     * Set on the main thread by the pay event and consumed in onResume, so one reload happens when
     * the user returns.
     */
    private Boolean orderPaid = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent bean) {
        orderPaid = true;
    }

    //支付后回来要刷新状态
    @Override
    public void onResume() {
        super.onResume();
        if (orderPaid) {
            // Cleared before reloading, so one event causes only one reload.
            orderPaid = false;
            loadStudyProgress();
        }
    }
}
