/*
 * Shows the detail screen for a course bundle and lets the user resume the most recently studied
 * lecture, share the bundle or leave an evaluation. onCreate binds the views, registers observers
 * on the presenter's LiveData and then requests the bundle by the bean's record and goods ids.
 * Each non-null response is saved to the offline cache and stored in zoneResponse. It then fills
 * the header and the resume card, shows the share icon and rebuilds three tabs (list, details,
 * evaluation) in a ViewPager2. The page-change callback keeps the MagicIndicator in step with
 * swipes and shows the evaluate button only on the last tab.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseEvaluateFragment;
import com.alraren.ruizhidian.asurface.fragment.ZoneStudyDetailListFragment;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.CommonShareGoodsBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyZoneDetailBean;
import com.alraren.ruizhidian.bean.StudyZoneResponse;
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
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

import org.jetbrains.annotations.NotNull;

@Route(path = "/dkzs/studyZone")
public class ZoneStudyDetailActivity extends CourseMentorActivity implements IStudyCenterPager {

    /**
     * Filled through ARouter autowiring from the study_center_bean extra; requestStudyZoneDetail,
     * initViewPager2Data, onEvaluateClick and getMentorKey dereference it directly, so the route
     * must be opened with this extra.
     */
    @Autowired(name = "study_center_bean")
    StudyCenterBean studyCenterBean;

    private TaoKeStudyDetailHeadView headView;
    private MagicIndicator indicator;
    private ViewPager2 viewPager;
    private TextView evaluateButton;
    private StudyCenterPresenter presenter;
    /**
     * Latest response from presenter.studyZone, null until the first non-null one arrives;
     * findLastStudiedCourse and initViewPager2Data read it.
     */
    private StudyZoneResponse zoneResponse;

    private TabNavigatorAdapter navigatorAdapter;
    private MyCommonNavigator navigator;
    /**
     * Reused across rebuilds; setupTabs clears it before adding titles, so a second response does
     * not duplicate tabs.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    CommonShareHelper shareHelper;

    /**
     * Passes every ViewPager2 paging event on to the MagicIndicator so the tab strip follows
     * swipes; setupTabs unregisters it and initViewPager2Data registers it again around each
     * rebuild.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            indicator.onPageSelected(position);
            // With three fragments the last index is 2, so only the evaluation tab shows the
            // button, and tabs 0 and 1 hide it.
            if (position == (viewPager.getAdapter().getItemCount() - 1)) {
                // 留言页
                evaluateButton.setVisibility(View.VISIBLE);
            } else {
                evaluateButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Bean bound to the resume card; the card's callback reads this field when tapped, so a later
     * response changes where a tap leads.
     */
    private StudyCenterBean lastStudyBean = null;
    StudyCenterJumpHelper jumpHelper = new StudyCenterJumpHelper(this);

    /**
     * 请求套课详情数据
     */
    private void requestStudyZoneDetail() {
        // The result comes back through presenter.studyZone or presenter.studyZoneError, both
        // observed in observeData.
        presenter.loadStudyZone(studyCenterBean.getRecordId(), studyCenterBean.getGoodsId());
    }

    /**
     * Picks the course with the largest lastStudyTime among those that have a lecture name, e.g.
     * times 0, 500 and 300 select the one with 500; it returns null for no response, an empty
     * list, or when no time exceeds 0, and on a tie it keeps the earlier entry.
     */
    private StudyCenterBean findLastStudiedCourse() {
        StudyCenterBean bean = null;
        long maxTime = 0L;// 时间戳
        if (zoneResponse != null && !EmptyUtils.isEmpty(zoneResponse.getCourseList())) {
            StudyZoneDetailBean zoneDetailBean;
            for (int i = 0; i < zoneResponse.getCourseList().size(); i++) {
                zoneDetailBean = zoneResponse.getCourseList().get(i);
                // Entries without a lecture name can never be chosen, whatever their study time.
                if (TextUtils.isEmpty(zoneDetailBean.getStudyLevelCourseData().getLectureName())) {
                    continue;
                }
                // The comparison is strict and maxTime starts at 0, so a course whose time is 0 is
                // never selected.
                if (zoneDetailBean.getLastStudyTime() > maxTime) {
                    maxTime = zoneDetailBean.getLastStudyTime();
                    bean = zoneDetailBean.getStudyLevelCourseData();
                }
            }
        }
        return bean;
    }

    /**
     * 跳转到最后一门课详情页面
     */
    private void jumpToLastStudy(StudyCenterBean bean) {
        // Does nothing when EmptyUtils reports the bean empty, e.g. when no studied course was
        // found.
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        jumpHelper.openLecture(bean);
    }

    /**
     * 初始化tab指示器
     */
    private void setupTabs() {
        // Clearing titles and unregistering the callback first lets a repeated response rebuild
        // the tabs without doubled titles or a callback registered twice.
        tabTitles.clear();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        tabTitles.add("课程列表");
        tabTitles.add("详情介绍");
        tabTitles.add("课程评价");
        navigator = new MyCommonNavigator(this);
        navigator.setAdjustMode(true);
        navigatorAdapter = new TabNavigatorAdapter(this, tabTitles, viewPager);
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
        // Pages are built after the titles, and fragment order must match title order: 0 list, 1
        // details, 2 evaluation.
        initViewPager2Data();
    }

    /**
     * Creates new fragments and replaces the pager adapter on each call; it needs zoneResponse
     * set, because getGoodsDetail is read without a null check.
     */
    private void initViewPager2Data() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ZoneStudyDetailListFragment listFragment = ZoneStudyDetailListFragment.Companion.newInstance(studyCenterBean);
        listFragment.setZoneResponse(zoneResponse);
        CourseDetailFragment detailFragment = CourseDetailFragment.newInstance(zoneResponse.getGoodsDetail());
        CourseEvaluateFragment evaluateFragment = CourseEvaluateFragment.Companion.newInstance(studyCenterBean.getGoodsId());
        fragments.add(listFragment);
        fragments.add(detailFragment);
        fragments.add(evaluateFragment);
        ViewPager2PagerAdapter adapter = new ViewPager2PagerAdapter(this, fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Registered after the new adapter is set, so onPageSelected counts the pages of this
        // adapter.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    private void observeData() {
        // Errors are observed but nothing is done, so the screen keeps whatever it last showed.
        presenter.studyZoneError.observe(this, it -> {
        });
        presenter.studyZone.observe(this, it -> {
            // A null emission is ignored and the previous response stays in use.
            if (it == null) {
                return;
            }
            OfflineCacheManager.getInstance().saveZoneDetail(it);
            zoneResponse = it;

            headView.setGoodsTags(it.getTagNameList());
            headView.setGoodsIv(it.getGoodsDetailImage());
            headView.setGoodsSimplePlain(it.getGoodsPlain());
            // Uses the response just stored in zoneResponse to choose the resume card.
            showLastStudyCard(findLastStudiedCourse());

            // The share icon appears only after details have loaded.
            titleLayout.setIvRightIconVisibility(View.VISIBLE);
            titleLayout.setIvRightIconClickListener(v -> shareCourse());
            // Tabs and pages are rebuilt on every non-null emission.
            setupTabs();
        });
        // Sent only after both observers are registered.
        requestStudyZoneDetail();
    }

    /**
     * Opens the evaluation form for the bundle's goods id.
     */
    private void onEvaluateClick(View view) {
        // 去留言页面
        CommitCourseEvaluateActivity.Companion.start(ZoneStudyDetailActivity.this, studyCenterBean.getGoodsId());
    }

    /**
     * Creates the share helper on first use and reuses it; nothing is shared without a bean or
     * goods id, and the goods id must be numeric because Long.parseLong throws
     * NumberFormatException otherwise.
     */
    private void shareCourse() {
        if (shareHelper == null) {
            shareHelper = new CommonShareHelper(this);
        }
        if (studyCenterBean == null || EmptyUtils.isEmpty(studyCenterBean.getGoodsId())) {
            return;
        }
        CommonShareGoodsBean shareGoods = new CommonShareGoodsBean();
        shareGoods.setCoverImageUrl(studyCenterBean.getGoodsCoverImage());
        shareGoods.setGoodsName(studyCenterBean.getGoodsName());
        shareGoods.setGoodsId(Long.parseLong(studyCenterBean.getGoodsId()));
        // The goods id serves as both goods id and share id.
        shareGoods.setShareId(Long.parseLong(studyCenterBean.getGoodsId()));
        shareGoods.setGoodsType(40L);
        shareGoods.setShareType(40);
        shareHelper.share(shareGoods);
    }

    /*************************** init **********************************/
    private void initView() {
        this.headView = findViewById(R.id.zoneDetailTopView);
        this.indicator = findViewById(R.id.zoneDetailTab);
        this.viewPager = findViewById(R.id.zoneDetailViewPager);
        this.evaluateButton = findViewById(R.id.commit_evaluate);
        setStatusBarColor(getResources().getColor(R.color.white));
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Without a bean the header name stays unset.
        if (studyCenterBean != null) {
            headView.setGoodsName(studyCenterBean.getGoodsName());
        }
        evaluateButton.setOnClickListener(this::onEvaluateClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and the presenter must exist
        // before observeData uses it.
        setContentView(R.layout.activity_zone_study_detail);
        presenter = new StudyCenterPresenter(this);
        initView();
        observeData();
        loadMentors();
    }

    /**
     * Stores the bean and binds the header card only when EmptyUtils reports it non-empty;
     * otherwise the card is left as it was.
     */
    public void showLastStudyCard(StudyCenterBean bean) {
        lastStudyBean = bean;
        if (EmptyUtils.isNotEmpty(bean)) {
            headView.bindCourse(lastStudyBean, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    jumpToLastStudy(lastStudyBean);
                    return null;
                }
            });
        }
    }

    /**
     * Returns the bundle's goods id as the mentor key; the bean must be present because it is read
     * without a check.
     */
    @NotNull
    @Override
    public String getMentorKey() {
        return studyCenterBean.getGoodsId();
    }
}
