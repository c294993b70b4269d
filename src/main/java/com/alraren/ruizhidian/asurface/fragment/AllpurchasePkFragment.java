/*
 * Drives the PK screen, which switches between four states: not logged in, network error, grade
 * selection and content. Start-up, retry, login and grade-select events all enter through
 * loadGradeInfo. Its grade rule leads either to the grade selector or to showContentView,
 * sometimes with a dialog on top. showContentView shows a loading indicator and then loadPkData
 * sends three separate requests for help info, user info and categories. All requests go through
 * one activity-scoped AllPurchasePkViewModel, which is also handed to the category view, the grade
 * selector and one dialog. EventBus handlers, registered in initViews and unregistered in
 * onDestroyView, trigger reloads, and two flags hold work back until the fragment is shown or
 * resumed.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PkHomeIndicatorAdapter;
import com.alraren.ruizhidian.bean.AllPurchasePKUserInfo;
import com.alraren.ruizhidian.bean.AllpurchasePkCategoryBean;
import com.alraren.ruizhidian.bean.PkGradeInfo;
import com.alraren.ruizhidian.bean.PkHelpInfoBean;
import com.alraren.ruizhidian.bean.SkinBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.event.GradeSelectEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.PkUserPreferentialChangeEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.AllPurchasePkCategoryView;
import com.alraren.ruizhidian.view.AllpurchasePkHeadView;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.GradeSelectLayout;
import com.alraren.ruizhidian.view.NotLoginLayout;
import com.alraren.ruizhidian.view.widget.dialog.AllpurchasePkGradeAutomaticUpDialog;
import com.alraren.ruizhidian.view.widget.dialog.AllpurchasePkYouErYuanUpDialog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllpurchasePkFragment extends BaseLoadFragment
        implements PkHomeIndicatorAdapter.IndicatorItemClick, FailView.OnNetErrorClickListener {
    private View statusBarView;
    private NotLoginLayout notLoginLayout;
    private GradeSelectLayout gradeSelectLayout;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private AllpurchasePkHeadView headView;
    private MagicIndicator magicIndicator;
    private LinearLayout titleLayout;
    private AllPurchasePkCategoryView categoryView;
    private FailView netFailView;
    private AllPurchasePkViewModel viewModel;
    private PkHomeIndicatorAdapter indicatorAdapter;
    /**
     * Last help info received. It stays null until the first successful fetch, and until then the
     * help link and the first-time dialog do nothing.
     */
    private PkHelpInfoBean helpInfo;
    /**
     * Set by a payment event and cleared in onResume, so the category view reloads once when the
     * fragment comes back to the front, not while another screen covers it.
     */
    private boolean pendingCategoryRefresh = false;

    @Override
    protected void onLoadingInit() {
        // A logged-in user starts with the grade check, because content is shown only after a
        // grade rule has been applied. Otherwise only the not-logged-in layout is shown and no
        // request is made.
        if (isLoggedIn()) {
            loadGradeInfo();
        } else {
            showNotLogin();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allpurchasepk;
    }

    @Override
    public void initView(View view) {
        // Taking the provider from the host activity means every component given this view model
        // shares one instance with anything else using that activity's provider. The cast requires
        // the host to be a BaseActivity.
        viewModel = new ViewModelProvider(((BaseActivity) hostContext)).get(AllPurchasePkViewModel.class);
        initViews(view);
    }

    /**
     * Sends three requests without waiting for each other. A failure or empty result from either
     * user info or categories switches the whole screen to the network error state. Both of those
     * callbacks dismiss the loading shown by showContentView, so whichever returns first closes
     * it.
     */
    private void loadPkData() {
        viewModel.fetchHelpInfo(new BaseObserver<PkHelpInfoBean>() {
            @Override
            public void onSuccess(PkHelpInfoBean data) {
                if (data == null) return;
                helpInfo = data;
                // If the fragment is hidden when the answer arrives, the first-time dialog is
                // deferred through pendingHelpAlert and shown by onHiddenChanged once the fragment
                // is visible.
                if (isHidden()) {
                    if (data.getFirstAlert() == 1) {
                        pendingHelpAlert = true;
                    }
                    return;
                }
                if (data.getFirstAlert() == 1) {
                    showFirstHelpDialog();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<PkHelpInfoBean> bean) {

            }
        });
        viewModel.fetchUserInfo(new BaseObserver<AllPurchasePKUserInfo>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<AllPurchasePKUserInfo> bean) {
                dismissLoading();
                showNetError();
            }

            @Override
            public void onSuccess(AllPurchasePKUserInfo data) {
                dismissLoading();
                if (data == null) {
                    showNetError();
                    return;
                }
                headView.setUserInfo(data);
            }
        });
        viewModel.fetchGoodsCategories(new BaseObserver<List<AllpurchasePkCategoryBean>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<AllpurchasePkCategoryBean>> bean) {
                dismissLoading();
                showNetError();
            }

            @Override
            public void onSuccess(List<AllpurchasePkCategoryBean> data) {
                dismissLoading();
                // A null or empty result still yields a one-tab list, so the indicator and the
                // category view always receive the built-in first entry.
                if (data == null || data.isEmpty()) {
                    data = new ArrayList<>();
                }
                List<AllpurchasePkCategoryBean> childrenList = new ArrayList<>();
                List<AllpurchasePkCategoryBean> allGradeChildren = new ArrayList<>();
                // The built-in entry is three levels deep: the top tab holds one child, which
                // holds one leaf. All three use key "new" and id -1.
                allGradeChildren.add(new AllpurchasePkCategoryBean("new", -1, "全部", null));
                childrenList.add(new AllpurchasePkCategoryBean("new", -1, "全部年级", allGradeChildren));
                // 最前面添加一个 最新选项和一个全部年级选项
                AllpurchasePkCategoryBean firstCategory =
                        new AllpurchasePkCategoryBean("new", -1, "最新", childrenList);
                // Inserting at index 0 makes it the first tab, which is then marked selected and
                // loaded into the category view. Indices that come back through onIndicatorClick
                // therefore include this entry.
                data.add(0, firstCategory);
                indicatorAdapter.setItems(data);
                magicIndicator.onPageSelected(0);
                categoryView.setData(firstCategory);
            }
        });
    }

    /**
     * Fetches the grade rule and routes to the matching state. Every re-entry from retry, login or
     * a grade selection repeats this, so a rule 1 or 3 dialog can appear again each time.
     */
    private void loadGradeInfo() {
        viewModel.fetchGradeInfo(new BaseObserver<PkGradeInfo>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<PkGradeInfo> bean) {
                showNetError();
            }

            @Override
            public void onSuccess(PkGradeInfo data) {
                // A null result opens the selector in mode 0, the first-time mode, and content is
                // not loaded.
                if (data == null) {
                    showGradeSelect(0);
                    return;
                }
                // 1自动，2手动，3优儿园
                if (data.getGradeRuleType() == 1) {
                    // 自动展示弹框
                    new AllpurchasePkGradeAutomaticUpDialog.Builder()
                            .withPkGradeInfo(data)
                            .setCanceledOnTouchOutside(false)
                            .withRightListener(new IOnDialogRightButtonListener<AllpurchasePkGradeAutomaticUpDialog>() {
                                @Override
                                public void onRightButtonClick(View view, AllpurchasePkGradeAutomaticUpDialog dialog) {
                                    // Confirms the grade shown in the dialog, sending its id as a
                                    // string. On failure the dialog stays open and a server
                                    // message, if present, is toasted, so the user can press
                                    // again.
                                    viewModel.submitGradeConfirm(data.getGradeId() + "", 0, 1, new BaseObserver<SuccessResponse>() {
                                        @Override
                                        public void onFailure(Throwable t, ResponseBean<SuccessResponse> bean) {
                                            if (bean != null) {
                                                ToastUtils.showToast(bean.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onSuccess(SuccessResponse response) {
                                            dialog.dismiss();
                                            // After a successful confirmation, a confirm rule of 1
                                            // moves the user on to the selector in switch mode.
                                            // Any other value leaves the content that is already
                                            // loading.
                                            if (data.getConfirmGradeRuleType() == 1) {
                                                showGradeSelect(1);
                                            }
                                        }
                                    });
                                }
                            })
                            .build()
                            .show(getActivity().getSupportFragmentManager(), "AutomaticDialog");
                    // Content starts loading at once behind the dialog, without waiting for the
                    // confirmation result.
                    showContentView();
                } else if (data.getGradeRuleType() == 2) {
                    // 手动展示年级
                    showGradeSelect(1);
                } else if (data.getGradeRuleType() == 3) {
                    // 优儿园弹框
                    AllpurchasePkYouErYuanUpDialog dialog = new AllpurchasePkYouErYuanUpDialog.Builder()
                            .setPkGradeInfo(data)
                            .setCanceledOnTouchOutside(false)
                            .build();
                    // The dialog gets the shared view model, so its requests go through the same
                    // instance as this fragment.
                    dialog.setViewModel(viewModel);
                    dialog.show(getActivity().getSupportFragmentManager(), "YouErYuanDialog");
                    showContentView();
                } else {
                    // A rule type other than 1, 2 or 3 loads content with no dialog.
                    showContentView();
                }
            }
        });
    }

    private void initViews(View view) {
        statusBarView = view.findViewById(R.id.statusBarView);
        magicIndicator = view.findViewById(R.id.mi_pkcategory);
        notLoginLayout = view.findViewById(R.id.layout_not_login);
        TextView tvNotLoginDesc = notLoginLayout.findViewById(R.id.tv_not_login_desc);
        tvNotLoginDesc.setText("登录后可以查看您的齐购PK中心");
        coordinatorLayout = view.findViewById(R.id.cl_pkcontent);
        appBarLayout = view.findViewById(R.id.appbar);
        netFailView = view.findViewById(R.id.layout_net_fail);
        headView = view.findViewById(R.id.info_view);
        titleLayout = view.findViewById(R.id.ll_pk_title);
        // The help label uses this fragment as its listener, and onClick routes that id to
        // openHelpPage.
        view.findViewById(R.id.tv_pk_help).setOnClickListener(this);
        gradeSelectLayout = view.findViewById(R.id.layout_grade_select);
        categoryView = view.findViewById(R.id.view_pkcategory);
        categoryView.setViewModel(viewModel);

        // Registering here pairs with unregistering in onDestroyView, so the event handlers, which
        // touch these views, run only while the views exist.
        EventBus.getDefault().register(this);
        int statusBarHeight = DeviceUtils.getStatusBarHeightFromRes();
        // 三星 SM-G9910（系统12）不预留状态栏高度
        if (TextUtils.equals("samsung", Build.BRAND)
                && TextUtils.equals("SM-G9910", Build.MODEL)
                && TextUtils.equals("12", Build.VERSION.RELEASE)
        ) {
            statusBarHeight = 0;
        }
        // The placeholder is sized in code as a full-width LinearLayout child with the status bar
        // height. It is tinted with the skin's content color, which every state except grade
        // selection uses.
        statusBarView.setBackgroundColor(Color.parseColor(new SkinBean().getContentColor()));
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(linearParams);

        headView.setOnItemClickListener(new AllpurchasePkHeadView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // 点击切换年级
                showGradeSelect(1);
            }
        });

        // The adapter starts with no items. loadPkData fills it later, and taps come back through
        // onIndicatorClick.
        indicatorAdapter = new PkHomeIndicatorAdapter(null, this);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Refreshes only the header. Unlike the user-info call in loadPkData, it does not touch
     * loading or switch to the error state, so refreshes from onResume and events fail silently.
     */
    private void loadUserInfo() {
        viewModel.fetchUserInfo(new BaseObserver<AllPurchasePKUserInfo>() {
            @Override
            public void onSuccess(AllPurchasePKUserInfo data) {
                if (data == null) return;
                headView.setUserInfo(data);
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<AllPurchasePKUserInfo> bean) {

            }
        });
    }

    /**
     * Hides every other state and reloads all PK data each time it is called, so each grade rule
     * outcome repeats the three requests under a loading indicator.
     */
    private void showContentView() {
        notLoginLayout.setVisibility(View.GONE);
        netFailView.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        gradeSelectLayout.setVisibility(View.GONE);
        statusBarView.setBackgroundColor(Color.parseColor(new SkinBean().getContentColor()));
        showLoading();
        loadPkData();
    }


    /**
     * 切换年级
     */
    private void showGradeSelect(int selectType) {
        notLoginLayout.setVisibility(View.GONE);
        gradeSelectLayout.setVisibility(View.VISIBLE);
        netFailView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
        // Grade selection is the only state with a white status bar and a hidden title bar.
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
        // 0 首次选择年级
        // 1 切换年级
        gradeSelectLayout.setSelectType(selectType);
        // The selector loads its own grade tree through the shared view model.
        gradeSelectLayout.loadGradeTree(viewModel);
    }

    private void showNetError() {
        notLoginLayout.setVisibility(View.GONE);
        netFailView.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        gradeSelectLayout.setVisibility(View.GONE);
        statusBarView.setBackgroundColor(Color.parseColor(new SkinBean().getContentColor()));
        // Passing this fragment makes its onRetry the retry action, which starts again from
        // loadGradeInfo.
        netFailView.showNetworkError(this);
    }

    private void showNotLogin() {
        notLoginLayout.setVisibility(View.VISIBLE);
        netFailView.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        gradeSelectLayout.setVisibility(View.GONE);
        statusBarView.setBackgroundColor(Color.parseColor(new SkinBean().getContentColor()));
    }

    /**
     * Does nothing until help info has arrived, then shows its message in a two-button tips
     * dialog.
     */
    private void showFirstHelpDialog() {
        if (helpInfo == null) return;
        CommonTipsDialog dialog = new CommonTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setLeftButtonText("取消")
                .setRightButtonText("确认")
                .setContentText(helpInfo.getMessage())
                .setRightButtonListener(new IOnDialogRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog dialog) {

                    }
                })
                .build();
        dialog.show(getActivity().getSupportFragmentManager(), "firstHelpDialog");
    }

    private void openHelpPage() {
        // Opens the help URL from the last help info in a web page with a title bar. A tap before
        // help info arrives is ignored.
        if (helpInfo == null) return;
        // 跳转到帮助url
        WebViewLauncher.create(hostContext)
                .setTitleBarStatus(true)
                .setUrl(helpInfo.getHelpInfoUrl())
                .start();
    }

    @Override
    public void onRetry() {
        loadGradeInfo();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, so this override only adds the help label case.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_pk_help) {
            openHelpPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // 点击切换年级
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGradeSelect(GradeSelectEvent event) {
        // After a grade selection the rule check runs again, and it decides whether content loads
        // or another dialog appears.
        loadGradeInfo();
    }

    /**
     * Set when a first-alert help result arrives while the fragment is hidden. It is cleared
     * before the dialog is shown, so one arrival gives one dialog.
     */
    boolean pendingHelpAlert = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (pendingHelpAlert) {
                pendingHelpAlert = false;
                showFirstHelpDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Any error view is cleared first. A login reruns the grade check, and any other login
        // state shows the not-logged-in layout.
        netFailView.setVisibility(View.GONE);
        if (TextUtils.equals(LoginEvent.LOGIN, event.getLoginState())) {
            loadGradeInfo();
        } else {
            showNotLogin();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        // Payments while logged out are ignored. Otherwise the category reload waits for the next
        // onResume.
        if (!isLoggedIn()) {
            return;
        }
        pendingCategoryRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkUserPreferentialChange(PkUserPreferentialChangeEvent event) {
        if (!isLoggedIn()) {
            return;
        }
        // A preferential change refreshes the header user info at once, without waiting for
        // resume.
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume while logged in refreshes the header. The category view reloads only if a
        // payment event arrived since the last resume.
        if (!isLoggedIn()) {
            return;
        }
        loadUserInfo();
        if (pendingCategoryRefresh) {
            pendingCategoryRefresh = false;
            categoryView.reload();
        }

    }

    @Override
    public void onIndicatorClick(int index, AllpurchasePkCategoryBean item) {
        // Marks the tapped tab as selected and shows that category. The index is the adapter
        // position, which counts the built-in first tab.
        magicIndicator.onPageSelected(index);
        categoryView.setData(item);
    }
}
