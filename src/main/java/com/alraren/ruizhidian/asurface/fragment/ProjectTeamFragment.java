/*
 * Shows one category's courses as ViewPager2 pages, with a MagicIndicator tab strip above them.
 * The category id comes from the fragment arguments. On the first qualifying resume the presenter
 * loads its records, and the LiveData observers do one of three things: build one
 * ProjectCourseFragment page per sub-category, show the empty state, or arm the retry listener
 * after a failure. EventBus events reload the records when this category changes, or swap a tab's
 * icon by matching category ids against the list kept from the last load. A pager callback
 * forwards scrolling and selection to the indicator so the two stay in step.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.ProjectIndicatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.bean.StudyCategoryRecordBean;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.bean.event.FirstCategoryChangeEvent;
import com.alraren.ruizhidian.bean.event.ProjectIconChangeEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.ProjectIndicatorItemLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the fail-view callback so that a failed load can be retried through onRetry.
 */
public class ProjectTeamFragment extends BaseLoadFragment implements FailView.OnNetErrorClickListener {

    private StudyCenterPresenter presenter;

    private MagicIndicator magicIndicator;
    private ViewPager2 viewPager;
    private CustomSmartRefreshLayout refreshLayout;
    private FailView failView;
    private CommonNavigator commonNavigator;
    private LinearLayout titleContainer;
    private ProjectIndicatorAdapter indicatorAdapter;
    /**
     * Holds the indicator items in tab order. indexOfCategory maps an event's category id to a tab
     * position through it, so it is refilled on every successful load.
     */
    private final List<StudyCenterFirstCategoryBean> firstCategories = new ArrayList<>();
    private String categoryId;
    // True until the first load after creation has been started
    private boolean loadPending = true;

    /**
     * Stores the id under "category_id", the key initView reads back.
     */
    public static ProjectTeamFragment newInstance(String categoryId) {
        ProjectTeamFragment fragment = new ProjectTeamFragment();
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View v) {
        magicIndicator = v.findViewById(R.id.mi_project_group);
        viewPager = v.findViewById(R.id.vp2_course);
        refreshLayout = v.findViewById(R.id.csrl_layout);
        failView = v.findViewById(R.id.layout_net_fail);
        // The pager keeps no saved state of its own, so after recreation its pages come only from
        // the adapter set in showCategoryRecord.
        viewPager.setSaveEnabled(false);
        viewPager.setOffscreenPageLimit(2);

        if (EmptyUtils.isNotEmpty(getArguments())) {
            categoryId = getArguments().getString("category_id");
        }
        presenter = new StudyCenterPresenter(hostContext);
        indicatorAdapter = new ProjectIndicatorAdapter(viewPager, null);
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // These listeners and the EventBus registration are set once per initView; onDestroy
        // unregisters from EventBus.
        registerPageListener();
        observeData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRetry() {
        showLoading();
        presenter.loadCategoryRecords(categoryId);
    }

    @Override
    public void onDestroy() {
        // Resetting the flag lets the next resume of this instance start a load again.
        loadPending = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstCategoryChangeEvent(FirstCategoryChangeEvent event){
        // Events for other categories are ignored; TextUtils.equals also treats two null ids as
        // equal.
        if (TextUtils.equals(event.getCategoryId(),categoryId)){
            presenter.loadCategoryRecords(categoryId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectIconChangeEvent(ProjectIconChangeEvent event) {
        // A miss gives -1, which updateIndicatorIcon ignores.
        int index = indexOfCategory(event.getCategoryId());
        updateIndicatorIcon(index, event.getIconImageUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume with a non-empty id while the flag is set starts a load. Later reloads
        // come from the change event or a retry.
        if (loadPending && EmptyUtils.isNotEmpty(categoryId)) {
            loadPending = false;
            presenter.loadCategoryRecords(categoryId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_team;
    }

    private void registerPageListener() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(final int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(final int position, float positionOffset,
                                       int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }

    private void observeData() {
        // Observed with the fragment itself as lifecycle owner, so the callbacks run only while it
        // is at least started.
        presenter.categoryRecords.observe(this, (bean) -> showCategoryRecord(bean));
        presenter.errorResult.observe(this, (bean) -> onRequestFailed(bean));
    }

    private void showCategoryRecord(StudyCategoryRecordBean bean){
        dismissLoading();
        // A null or empty record shows the empty-state image and text, and leaves the pager and
        // indicator as they were.
        if (EmptyUtils.isEmpty(bean)){
            showHoldState(R.mipmap.study_empty,"您当前还没有购买课程~");
            return;
        }

        showNetFailView();
        // Cleared before the rebuild so the indices match the new pages.
        firstCategories.clear();
        List<Fragment> list = new ArrayList<>();
        List<StudyCenterFirstCategoryBean> categories = bean.getCategories();
        if (EmptyUtils.isEmpty(categories)){
            // No sub-categories: a single page for this category, indicator hidden
            list.add(ProjectCourseFragment.newInstance(categoryId,false));
            StudyCenterFirstCategoryBean studyCenterFirstCategoryBean = new StudyCenterFirstCategoryBean();
            studyCenterFirstCategoryBean.setCategoryName("红色");
            // The single entry keeps the indicator's item list at one item, matching the one page.
            firstCategories.add(studyCenterFirstCategoryBean);
            magicIndicator.setVisibility(View.GONE);
        }else {
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                StudyCenterFirstCategoryBean categoryBean = categories.get(i);
                // Each sub-category page gets its own id and true, whereas the single-page branch
                // passes this fragment's id and false.
                list.add(ProjectCourseFragment.newInstance(categoryBean.getCategoryId(),true));
                firstCategories.add(categoryBean);
            }
            magicIndicator.setVisibility(View.VISIBLE);
        }

        viewPager.setVisibility(View.VISIBLE);
        indicatorAdapter.setItems(firstCategories);
        // A new adapter per load replaces every earlier page.
        ViewPager2PagerAdapter pagerAdapter = new ViewPager2PagerAdapter(getActivity(), list, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Selection runs 500 ms later, after the new adapter is attached. A null or empty list
        // selects page 0.
        new Handler().postDelayed(() -> selectCategory(categories),500);
        // Captured so icon updates can reach the tab views. It stays null until the first
        // successful load, a case updateIndicatorIcon checks.
        titleContainer = commonNavigator.getTitleContainer();
    }

    private void selectCategory(List<StudyCenterFirstCategoryBean> categories) {
        int index = findDefaultCategoryIndex(categories);
        viewPager.setCurrentItem(index);
    }

    // Index of the first category that has goods, or 0 if none
    private int findDefaultCategoryIndex(List<StudyCenterFirstCategoryBean> categories) {
        if (EmptyUtils.isEmpty(categories)) {
            return 0;
        }
        int size = categories.size();
        // Example: hasGoods values 0, 1, 1 give index 1, and all zeros fall through to 0.
        for (int i = 0; i < size; i++) {
            StudyCenterFirstCategoryBean category = categories.get(i);
            if (category.getHasGoods() == 1) {
                return i;
            }
        }
        return 0;
    }

    private void onRequestFailed(ResponseBean errorBean){
        dismissLoading();
        // Only arms the fail view. A tap then runs onRetry, which shows loading and reloads the
        // same category.
        setNetErrorClickListener(this);
    }

    private int indexOfCategory(String categoryId) {
        int size = firstCategories.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(firstCategories.get(i).getCategoryId(), categoryId)) {
                return i;
            }
        }
        return -1;
    }

    private void updateIndicatorIcon(int index, String iconImageUrl) {
        if (index == -1 || EmptyUtils.isEmpty(titleContainer)) {
            return;
        }
        // Assumes the title container's children are in the same order as firstCategories.
        View childAt = titleContainer.getChildAt(index);
        // Children of any other view type are left unchanged.
        if (childAt instanceof ProjectIndicatorItemLayout) {
            ((ProjectIndicatorItemLayout) childAt).setIvProjectIcon(iconImageUrl);
        }
    }
}
