/*
 * Base fragment that wraps each subclass layout in a shared shell. onCreateView inflates
 * fragment_base, puts the layout from getLayoutId into its base_container, paints that container
 * with the skin content colour and binds a PopFragmentObserver to the lifecycle. onViewCreated
 * then runs onPreViewCreated and initView and sets pan mode for the soft keyboard. The state
 * methods switch between the container and the FailView: the empty, hold, action and network-error
 * states hide the container, and showNetFailView shows it again. startTime and endTime are
 * packaged with getPageTag for statistics.
 */
package com.alraren.ruizhidian.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.SkinBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.pop.PopFragmentObserver;
import com.alraren.ruizhidian.view.FailView;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * fragment 基类
 */
public abstract class BaseFragment extends RxFragment implements View.OnClickListener {
    /**
     * Runtime simple name of the concrete subclass, printed when the view is created.
     */
    protected final String logTag = this.getClass().getSimpleName();
    /**
     * Set in onAttach; initBaseLayout inflates the subclass layout with it, which relies on attach
     * running before onCreateView.
     */
    public Context hostContext;
    public FailView failView;
    public FrameLayout baseContainer;
    /**
     * Never assigned in this class; getStatisticsData copies startTime and endTime as they stand,
     * so they read 0 until a subclass sets them.
     */
    public long startTime;
    public long endTime;

    /**
     * The base does nothing; CallSuper asks overrides to still call it.
     */
    @CallSuper
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("result=startFragment:" + logTag);
        View fragmentView = inflater.inflate(R.layout.fragment_base, container, false);
        initBaseLayout(fragmentView);
        //绑定fragment的生命周期
        getLifecycle().addObserver(new PopFragmentObserver(this));
        return fragmentView;
    }

    /**
     * onPreViewCreated runs before super and initView, so subclasses can prepare state their views
     * need. Pan mode is set on the host window only while an activity is attached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onPreViewCreated();
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 在 onViewCreated 开始时调用
     */
    public void onPreViewCreated() {

    }

    public abstract void initView(View view);

    public abstract int getLayoutId();

    /**
     * Visibility changes only when it differs, so repeated state calls leave the view alone.
     */
    private void hideBaseContainer() {
        if (baseContainer.getVisibility() == View.VISIBLE)
            baseContainer.setVisibility(View.GONE);
    }

    private void showBaseContainer() {
        if (View.GONE == baseContainer.getVisibility())
            baseContainer.setVisibility(View.VISIBLE);
    }


    /**
     * The subclass layout is inflated without a parent, so its root layout params are dropped and
     * it takes the container's defaults. Color.parseColor throws IllegalArgumentException if the
     * skin's content colour string is not a valid colour.
     */
    private void initBaseLayout(View rootView) {
        View fragmentContentView = LayoutInflater.from(hostContext).inflate(getLayoutId(), null);
        baseContainer = rootView.findViewById(R.id.base_container);
        failView = rootView.findViewById(R.id.failView);
        baseContainer.addView(fragmentContentView);
        SkinBean skinBean = SkinBean.getInstance();
        baseContainer.setBackgroundColor(Color.parseColor(skinBean.getContentColor()));
    }

    /**
     * Shows the content again and calls hideAll on the FailView, reversing the other state
     * methods.
     */
    public void showNetFailView() {
        showBaseContainer();
        failView.hideAll();
    }

    /**
     * A user counts as logged in when UserInformation holds a non-empty user id; null and empty
     * both count as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId());
    }

    /**
     * 空数据情况
     */
    public void showEmptyState() {
        hideBaseContainer();
        failView.showDefaultNoContent();
    }

    /**
     * 默认情况：错误提示文字和提示图片
     *
     * @param resId  提示图片   0：没有图片不显示
     * @param string 提示文字
     */
    public void showHoldState(@DrawableRes int resId, String string) {
        hideBaseContainer();
        failView.showNoContent(resId, string);
    }

    /**
     * 带有按钮提示
     *
     * @param resId   默认图片
     * @param string  默认图片下边提示文字
     * @param btnWord 按钮文字
     * @param action  点击按钮跳转地址
     */
    public void showActionState(@DrawableRes int resId, String string, String btnWord, String action) {
        hideBaseContainer();
        failView.showNoContentWithAction(resId, string, btnWord, action);
    }

    /**
     * 网络异常点击监听
     */
    public void setNetErrorClickListener(FailView.OnNetErrorClickListener onNetErrorClickListener) {
        hideBaseContainer();
        failView.showNetworkError(onNetErrorClickListener);
    }


    /**
     * 获取统计数据
     *
     * @return bean
     */
    public StatisticsDataBean getStatisticsData() {
        // Each call builds a new bean from the raw start and end fields and the page tag; the
        // default tag is empty.
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setStartTime(startTime);
        statisticsDataBean.setEndTime(endTime);
        statisticsDataBean.setPageTag(getPageTag());
        return statisticsDataBean;
    }

    /**
     * 各Fragment页面用于上报数据统计的tag
     */
    public String getPageTag() {
        // Subclasses override this to name the page in statistics.
        return "";
    }
}
