/*
 * Shows a column's course packages as a ViewPager of CustomizeListFragment pages under a
 * MagicIndicator tab strip. When the intent carries a non-empty category id, loadData builds one
 * page directly; otherwise it asks CoursePackageListPresenter for the categories, and
 * onTypesLoaded builds one page and tab title per category, or a single untabbed page for category
 * "0" when none arrive. categoryId tracks the category on screen for page statistics, which
 * onIndicatorClick records before switching tabs. The activity is registered with EventBus from
 * onCreate until onDestroy.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CommIndicatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.CoursePackageListViewPagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.CustomizeListFragment;
import com.alraren.ruizhidian.asurface.iview.CoursePackageListTypeView;
import com.alraren.ruizhidian.bean.CoursePackageListTypeResponse;
import com.alraren.ruizhidian.bean.CourseTypeBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.presenter.CoursePackageListPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-专栏列表
 */
public class CustomizeListActivity extends BaseActivity implements CoursePackageListTypeView, CommIndicatorAdapter.IndicatorItemClick {
    /**
     * These keys name both the intent extras read in onCreate and the argument bundle keys given
     * to each CustomizeListFragment.
     */
    public static final String ENTRANCE_TYPE = "entranceType";
    public static final String ENTRANCE_ID = "entranceId";
    public static final String CATEGORY_ID = "categoryId";
    public static final String IS_SHOW_BANNER = "isShowBanner";
    public static final String IS_SHOW_TYPE = "isShowType";

    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Created in onCreate; loadData and onTypesLoaded append pages to it and then set a new pager
     * adapter over it.
     */
    private List<CustomizeListFragment> fragments;
    private CoursePackageListViewPagerAdapter pagerAdapter;
    private String entranceType;
    private String entranceId;
    private String title;
    private String categoryId;

    private CoursePackageListPresenter presenter;
    private int isShowBanner;
    private CommonNavigator navigator;

    /**
     * Filled only when categories load; index i of courseTypes, categoryTitles and fragments
     * refers to the same category, which onIndicatorClick relies on.
     */
    private List<CourseTypeBean> courseTypes;

    /**
     * The same list object is handed to CommIndicatorAdapter, so adding titles and then calling
     * notifyDataSetChanged is how tabs appear.
     */
    private final List<String> categoryTitles = new ArrayList<>();


    public static Intent newIntent(Context context,
                                   String entranceType,
                                   String entranceId,
                                   String categoryId,
                                   String title,
                                   int isShowBanner){
        Intent intent = new Intent(context, CustomizeListActivity.class);
        intent.putExtra(ENTRANCE_TYPE, entranceType);
        intent.putExtra(ENTRANCE_ID, entranceId);
        // Intents built here always carry an empty category id, so loadData takes the presenter
        // path and the pages come from onTypesLoaded.
        intent.putExtra(CATEGORY_ID, "");
        intent.putExtra("title", title);
        intent.putExtra(IS_SHOW_BANNER, isShowBanner);
        return intent;
    }

    /**
     * navigator must be set before onTypesLoaded calls navigator.getAdapter();
     * ViewPagerHelper.bind makes the tab highlight follow page scrolls.
     */
    private void initIndicator(){
        navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        CommIndicatorAdapter indicatorAdapter = new CommIndicatorAdapter(categoryTitles, viewPager, this);
        navigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator,viewPager);
    }


    @Override
    public void onTypeError(String msg) {
        dismissLoading();
    }

    @Override
    public void onTypesLoaded(CoursePackageListTypeResponse coursePackageListTypeResponse) {
        dismissLoading();
        // No categories: one page with category "0", no banner and no IS_SHOW_TYPE flag, and the
        // indicator is hidden, leaving categoryTitles empty.
        if(coursePackageListTypeResponse == null || coursePackageListTypeResponse.getInfo() == null ||
                coursePackageListTypeResponse.getInfo().isEmpty()){
            CustomizeListFragment coursePackageListFragment = new CustomizeListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ENTRANCE_TYPE, entranceType);
            bundle.putString(ENTRANCE_ID, entranceId);
            categoryId = "0";
            bundle.putString(CATEGORY_ID, categoryId);
            bundle.putBoolean(IS_SHOW_BANNER, false);
            coursePackageListFragment.setArguments(bundle);
            fragments.add(coursePackageListFragment);
            indicator.setVisibility(View.GONE);
        }else{
            indicator.setVisibility(View.VISIBLE);
            courseTypes = coursePackageListTypeResponse.getInfo();
            for (int index = 0; index < courseTypes.size(); index++) {
                CustomizeListFragment coursePackageListFragment = new CustomizeListFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ENTRANCE_TYPE, entranceType);
                bundle.putString(ENTRANCE_ID, entranceId);
                bundle.putString(CATEGORY_ID, courseTypes.get(index).getCategoryId());
                // The first category starts as current, so statistics for the initial page are
                // recorded under it.
                if(index == 0){
                    categoryId = courseTypes.get(index).getCategoryId();
                }
                // Only categories whose getAll() equals 1 show a banner.
                bundle.putBoolean(IS_SHOW_BANNER, courseTypes.get(index).getAll() == 1);
                bundle.putBoolean(IS_SHOW_TYPE, true);
                coursePackageListFragment.setArguments(bundle);
                fragments.add(coursePackageListFragment);
                categoryTitles.add(courseTypes.get(index).getCategoryTitle());
            }
            navigator.getAdapter().notifyDataSetChanged();
        }
        pagerAdapter = new CoursePackageListViewPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();

        // A category id from the intent skips the network: one page, no indicator, no banner, and
        // the method returns before any loading dialog is shown.
        if(!TextUtils.isEmpty(categoryId)){
            CustomizeListFragment coursePackageListFragment = new CustomizeListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ENTRANCE_TYPE, entranceType);
            bundle.putString(ENTRANCE_ID, entranceId);
            bundle.putString(CATEGORY_ID, categoryId);
            bundle.putBoolean(IS_SHOW_BANNER, false);
            coursePackageListFragment.setArguments(bundle);
            fragments.add(coursePackageListFragment);
            indicator.setVisibility(View.GONE);
            pagerAdapter = new CoursePackageListViewPagerAdapter(this, getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            return;
        }
        // 加载课程分类
        showLoadingDialog();
        // The presenter is created only on this path, with null as its second argument.
        presenter = new CoursePackageListPresenter(this, null, this);
        presenter.loadTypes(entranceType, entranceId);
    }

    @Override
    public void setStatusBarColor(int statusBarColor) {
        // The argument is ignored; the status bar and title bar are always painted white.
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onIndicatorClick(int index) {
        // getStatisticsData still reads the old categoryId here, so the record covers the tab
        // being left; with resumeTime 1000 and a tap at 6000 it records 1000 to 6000 under the old
        // category, then resumeTime restarts at 6000 for the new one.
        pauseTime = System.currentTimeMillis();

        StatisticsDataBean bean = getStatisticsData();

        bean.setStartTime(resumeTime);
        bean.setEndTime(pauseTime);
        StatisticsRoomManager.getInstance(this)
                .recordPageEvent(bean);

        // courseTypes is set only when categories loaded, which is also the only case in which the
        // indicator is visible.
        categoryId = courseTypes.get(index).getCategoryId();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public StatisticsDataBean getStatisticsData() {
        // Adds the column id as plate id and the current category as subject id to the base
        // statistics record.
        StatisticsDataBean bean = super.getStatisticsData();
        bean.setPlateId(entranceId);
        bean.setSubjectId(categoryId);
        return bean;
    }

    @Override
    public String getPageTag() {
        return "courseListPage";
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enablePlayer();
        setContentView(R.layout.activity_customize_list);

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewpager);

        // Keeps one page on each side of the current one alive, so neighbouring fragments are not
        // destroyed on every swipe.
        viewPager.setOffscreenPageLimit(1);
        entranceType = getIntent().getStringExtra(ENTRANCE_TYPE);
        entranceId = getIntent().getStringExtra(ENTRANCE_ID);
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        isShowBanner = getIntent().getIntExtra(IS_SHOW_BANNER, 0);
        titleLayout.setTvTitle(title);
        // fragments must exist before retryOnNetwork, because loadData appends to it.
        fragments = new ArrayList<>();

        retryOnNetwork();
        initIndicator();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, balancing the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
