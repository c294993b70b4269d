/*
 * Builds the personal "mine" page. initView binds every menu row to onClick, creates a
 * MinePresenter, subscribes to its LiveData and to EventBus, and refreshMenuVisibility shows or
 * hides rows from server config values. Each time the page resumes or becomes visible again with a
 * stored userId, the presenter reloads distribution, gift, merge and contract data. Those results
 * come back through the IMineView callbacks and LiveData observers, which update badges, dots and
 * the workbench banner. An AuditViewModel fetches version lists and hands them to the audit
 * strategy chosen for the current channel; the strategy registered here can make the header
 * swallow clicks.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AboutActivity;
import com.alraren.ruizhidian.asurface.activity.FeedBackMenuActivity;
import com.alraren.ruizhidian.asurface.activity.MineCourseEvaluateActivity;
import com.alraren.ruizhidian.asurface.activity.MineDownloadListActivity;
import com.alraren.ruizhidian.asurface.activity.MineStudyBiJiActivity;
import com.alraren.ruizhidian.asurface.activity.OpenLiveCourseActivity;
import com.alraren.ruizhidian.asurface.activity.SettingsActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.activity.WebDistributionActivity;
import com.alraren.ruizhidian.asurface.activity.WorkBenchSelectActivity;
import com.alraren.ruizhidian.asurface.iview.IMineView;
import com.alraren.ruizhidian.audit.AuditStrategy;
import com.alraren.ruizhidian.audit.AuditStrategyRegistry;
import com.alraren.ruizhidian.bean.CheckMyListStatusBean;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.DistributionBean;
import com.alraren.ruizhidian.bean.DistributionResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.event.AccountMergeClickEvent;
import com.alraren.ruizhidian.bean.event.HomeGetConfigCompleteEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.presenter.MinePresenter;
import com.alraren.ruizhidian.utils.AuditUtil;
import com.alraren.ruizhidian.utils.Channel;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.MineInfoView;
import com.alraren.ruizhidian.view.MineItemLayout;
import com.alraren.ruizhidian.viewModel.userInfo.AuditViewModel;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseLoadFragment implements IMineView {
    /**
     * Created in initView, so onResume and onHiddenChanged depend on initView having run first.
     */
    private MinePresenter presenter;
    /**
     * Package-visible so PersonalInfoAuditStrategy can set or clear its header intercept.
     */
    MineInfoView mineInfoView;
    private MineItemLayout courseGiveItem, smallTheaterItem, offlineDownloadItem, settingItem, contractItem,
            openLiveItem, complaintItem, remoteStudyItem, studyBijiItem;
    private ImageView workViewImage;
    /**
     * Workbench entries kept from the last onDistributionLoaded for the work_view click; null
     * until a response with a list arrives.
     */
    private ArrayList<DistributionBean> distributionBeans;
    private String pendingText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public String getPageTag() {
        return "personFilePage";
    }

    @Override
    public void initView(View view) {
        mineInfoView = view.findViewById(R.id.info_view);
        openLiveItem = view.findViewById(R.id.item_open_live);
        workViewImage = view.findViewById(R.id.work_view);
        MineItemLayout courseServiceItem = view.findViewById(R.id.item_course_service);
        smallTheaterItem = view.findViewById(R.id.item_small_theater);
        courseGiveItem = view.findViewById(R.id.item_course_give);
        MineItemLayout feedBackItem = view.findViewById(R.id.item_feed_back);
        offlineDownloadItem = view.findViewById(R.id.item_offline_download);
        MineItemLayout aboutItem = view.findViewById(R.id.item_about_me);
        complaintItem = view.findViewById(R.id.item_complaint);
        remoteStudyItem = view.findViewById(R.id.item_remote_xuexiji);
        settingItem = view.findViewById(R.id.item_setting);
        contractItem = view.findViewById(R.id.llContract);
        studyBijiItem = view.findViewById(R.id.item_my_study_biji);
        MineItemLayout courseEvaluateItem = view.findViewById(R.id.item_my_course_evaluate);
        // Rows held only as locals need just a click handler, while the fields are rows whose
        // visibility, dot or badge change later.
        courseServiceItem.setOnClickListener(this);
        courseGiveItem.setOnClickListener(this);
        smallTheaterItem.setOnClickListener(this);
        feedBackItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        contractItem.setOnClickListener(this);
        workViewImage.setOnClickListener(this);
        openLiveItem.setOnClickListener(this);
        offlineDownloadItem.setOnClickListener(this);
        complaintItem.setOnClickListener(this);
        studyBijiItem.setOnClickListener(this);
        courseEvaluateItem.setOnClickListener(this);
        remoteStudyItem.setOnClickListener(this);
        // The presenter calls back into this fragment through IMineView, so it is built only after
        // all rows are bound.
        presenter = new MinePresenter(getContext(), this);
        // Paired with the unregister in onDestroy; the @Subscribe handlers below touch rows, so
        // registration comes after they are bound.
        EventBus.getDefault().register(this);
        // These observers are tied to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        presenter.giftAvailable.observe(this, this::updateCourseGiveTips);
        presenter.mergeRedDot.observe(this, this::updateAccountMergeDot);
        presenter.myListStatus.observe(this, new Observer<CheckMyListStatusBean>() {
            @Override
            public void onChanged(CheckMyListStatusBean bean) {
                //是否展示开讲入口(1展示，其他不展示)
                if (bean != null) {
                    if (bean.getDataStatus() == 1) {
                        openLiveItem.setVisibility(View.VISIBLE);
                    } else {
                        openLiveItem.setVisibility(View.GONE);
                    }
                } else {
                    // A null status is treated like any value other than 1 and hides the row.
                    openLiveItem.setVisibility(View.GONE);
                }
            }
        });
        // Applies the config already cached at creation; onGetConfigCompleteEvent runs it again
        // once fresh config arrives.
        refreshMenuVisibility();
    }

    /**
     * Tip text and dot move together: true hides both, and false shows both along with the share
     * reminder text.
     */
    private void updateCourseGiveTips(Boolean curr) {
        // Returns early if the row has not been bound yet.
        if (EmptyUtils.isEmpty(courseGiveItem)) {
            return;
        }
        courseGiveItem.setTvTipsVisibility(curr ? View.GONE : View.VISIBLE);
        courseGiveItem.setViewPointVisibility(!curr ? View.VISIBLE : View.GONE);
        courseGiveItem.setTvTipsText("记得分享给好友哦");
    }

    private void updateAccountMergeDot(Boolean isShow) {
        // The stored merge record id is itself used as a preference key, and a true value under it
        // marks that merge as already seen.
        String mKeyMergeId = SharedPreferenceUtil.getString("merge_record_id");
        // Once that flag is true, the dot stays hidden whatever isShow says, and is_account_merge
        // is left unchanged.
        if (SharedPreferenceUtil.getBoolean(mKeyMergeId, false)) {
            settingItem.setViewPointVisibility(View.GONE);
        } else {
            // The flag is stored under is_account_merge and the dot is then set to match it.
            SharedPreferenceUtil.putBoolean("is_account_merge", isShow);
            settingItem.setViewPointVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onContractToSign(ContractToSignBean contractToSignBean) {
        // A null response leaves the current badge as it is.
        if (EmptyUtils.isEmpty(contractToSignBean)) return;
        contractItem.setPointNum(contractToSignBean.getContractNumStr());
    }

    private AuditViewModel auditViewModel;

    private void observeAuditViewModel() {
        // Scoped to this fragment, so refreshAuditStatus in onResume reuses the instance created
        // here.
        auditViewModel = new ViewModelProvider(this).get(AuditViewModel.class);
        auditViewModel.getVersions().observe(this, MineFragment::applyAuditList);
    }

    /**
     * Static because it uses no fragment state: the strategy registered for Channel.getChannel()
     * decides from the version list. For the channel key registered below, that strategy is a
     * PersonalInfoAuditStrategy bound to this fragment.
     */
    private static void applyAuditList(List list) {
        // A null list is ignored without consulting any strategy.
        if (list == null) {
            return;
        }
        AuditStrategy channelStrategy =
                AuditStrategyRegistry.INSTANCE.getStrategy(Channel.getChannel());
        channelStrategy.shouldAudit(list);
    }

    private AuditStrategy createAuditStrategy() {
        // A new strategy holding this fragment is built on each call, so the supplier registered
        // below yields strategies bound to the instance that registered it.
        return new PersonalInfoAuditStrategy(this);
    }

    private void registerAuditStrategy() {
        // Registered as a supplier under a fixed channel key. onViewCreated calls this before
        // observeAuditViewModel, so the registration is in place before any version list is
        // delivered.
        AuditStrategyRegistry.INSTANCE.register("bubugao", this::createAuditStrategy);
    }

    private void refreshAuditStatus() {
        // Logged-out users skip the fetch, so the header intercept keeps whatever state the last
        // result left.
        if (!isLoggedIn()) return;
        // Uses the auditViewModel created in onViewCreated, which the fragment lifecycle runs
        // before onResume.
        auditViewModel.fetchAuditVersions();
    }

    /**
     * Rows are shown or hidden from server config values. For contract, complaint and remote
     * study, an effect of 0 means show.
     */
    private void refreshMenuVisibility() {
        //管理小剧场是否展示
        updateSmallTheaterVisibility(smallTheaterItem);
        //判断下载是否隐藏
        updateOfflineDownloadVisibility(offlineDownloadItem);
        //合同入口显示
        if (UserConfigInfoManager.getInstance().getConfig("MINE_CONTRACT_SWITCH").getEffect() == 0) {
            contractItem.setVisibility(View.VISIBLE);
        } else {
            contractItem.setVisibility(View.GONE);
        }
        //投诉
        if (UserConfigInfoManager.getInstance().getConfig("NEW_FEEDBACK_BUTTON_HIDDEN").getEffect() == 0) {
            complaintItem.setVisibility(View.VISIBLE);
        } else {
            complaintItem.setVisibility(View.GONE);
        }
        //远程辅助学习
        if (UserConfigInfoManager.getInstance().getConfig("REMOTE_HELPER_STUDY").getEffect() == 0 && !AuditUtil.INSTANCE.isXiaomi()) {
            remoteStudyItem.setVisibility(View.VISIBLE);
        } else {
            remoteStudyItem.setVisibility(View.GONE);
        }
    }

    private void updateOfflineDownloadVisibility(MineItemLayout offlineDownloadItem) {
        // Download uses the config value rather than the effect: only the exact string "1" shows
        // the row, and a null or any other value hides it.
        if (TextUtils.equals("1", UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue())) {
            offlineDownloadItem.setVisibility(View.VISIBLE);
        } else {
            offlineDownloadItem.setVisibility(View.GONE);
        }
    }

    private void updateSmallTheaterVisibility(MineItemLayout smallTheaterItem) {
        // The theater row uses the inverse rule: only effect 1 hides it, and any other effect,
        // including 0, shows it.
        smallTheaterItem.setVisibility(UserConfigInfoManager.getInstance().getConfig("THEATRE_ENTRANCE").getEffect() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The strategy supplier is registered before the view model is observed.
        registerAuditStrategy();
        observeAuditViewModel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding needs no work; only becoming visible again triggers a refresh.
        if (hidden) {
            return;
        }
        // Unlike onResume, this path neither reloads the open-live list status nor clears the
        // contract badge when logged out.
        if (EmptyUtils.isNotEmpty(SharedPreferenceUtil.getString("userId"))) {
            presenter.loadDistribution();
            presenter.loadGiftAvailability();
            presenter.loadMergeRedDot();
            presenter.loadContractToSign();
        } else {
            workViewImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断审核状态，调用内部strategy修改样式
        refreshAuditStatus();
        // mineInfoView.release() runs on every resume, whether or not a user is logged in.
        if (mineInfoView != null) {
            mineInfoView.release();
        }
        // Here a non-empty stored userId, not isLoggedIn(), decides whether user data is reloaded.
        if (EmptyUtils.isNotEmpty(SharedPreferenceUtil.getString("userId"))) {
            presenter.loadDistribution();
            presenter.loadGiftAvailability();
            presenter.loadMergeRedDot();
            presenter.loadMyListStatus(SharedPreferenceUtil.getString("userId"));
            presenter.loadContractToSign();
        } else {
            // When logged out, the contract badge is cleared and the workbench and open-live
            // entries are hidden.
            contractItem.setPointNum("");
            workViewImage.setVisibility(View.GONE);
            openLiveItem.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and only request code 1 refreshes the header user info.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            mineInfoView.refreshUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.item_course_service) {
            //客服中心
            WebViewLauncher.create(getContext())
                    .setUrl(SharedPreferenceUtil.getString("CUSTOMER_SERVICE"))
                    .start();
        } else if (id == R.id.item_course_give) {
            //课程领取
            ARouter.getInstance().build("/dkzs/giftList").navigation();
        } else if (id == R.id.item_feed_back) {
            //意见反馈
            startActivity(FeedBackMenuActivity.createIntent(v.getContext()));
        } else if (id == R.id.item_small_theater) {
            //小剧场
            ConfigBean queryConfigBean = UserConfigInfoManager.getInstance().getConfig("THEATRE_ENTRANCE");
            WebViewLauncher.create(getContext())
                    .setUrl(queryConfigBean.getConfigValue())
                    .setActivityClass(WebActivity.class)
                    .start();

        } else if (id == R.id.item_offline_download) {
            //下载缓存
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                return;
            }
            MineDownloadListActivity.Companion.start(v.getContext());
        } else if (id == R.id.item_about_me) {
            //关于我们
            startActivity(AboutActivity.createIntent(v.getContext()));
        } else if (id == R.id.item_setting) {
            //设置
            startActivity(SettingsActivity.createIntent(getContext()));
        } else if (id == R.id.llContract) {
            // The contract click is recorded as a local statistics event before navigating.
            StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
            statisticsDataBean.setClickTag("mineContractClick");//点击
            StatisticsRoomManager statisticsRoomManager = StatisticsRoomManager.getInstance(v.getContext());
            statisticsRoomManager.recordClickEvent(statisticsDataBean);
            ARouter.getInstance().build("/dkzs/contract").navigation();
        } else if (id == R.id.work_view) {
            //工作看板
            if (EmptyUtils.isEmpty(distributionBeans)) return;
            // A single entry opens its workbench URL directly in WebDistributionActivity; two or
            // more entries open a picker that receives the whole list.
            if (distributionBeans.size() == 1) {
                DistributionBean bean = distributionBeans.get(0);
                WebViewLauncher.create(getContext())
                        .setUrl(bean.getWorkBenchUrl())
                        .setActivityClass(WebDistributionActivity.class)
                        .setTitleBarStatus(true)
                        .start();
            } else {
                //展示选择页面
                WorkBenchSelectActivity.Companion.start(v.getContext(), distributionBeans);
            }
        } else if (id == R.id.item_open_live) {
            //开讲入口
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                return;
            }
            startActivity(new Intent(hostContext, OpenLiveCourseActivity.class));
        } else if (id == R.id.item_complaint) {
            //投诉
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                return;
            }
            // The complaint URL comes from the config value of the same key whose effect decides
            // the row's visibility.
            ConfigBean queryConfigBean = UserConfigInfoManager.getInstance().getConfig("NEW_FEEDBACK_BUTTON_HIDDEN");
            WebViewLauncher.create(getContext())
                    .setUrl(queryConfigBean.getConfigValue())
                    .start();
        } else if (id == R.id.item_my_study_biji) {
            //我的学习笔记
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                return;
            }
            MineStudyBiJiActivity.Companion.start(getContext());
        } else if (id == R.id.item_my_course_evaluate) {
            //我的课程评价
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                return;
            }
            MineCourseEvaluateActivity.Companion.start(getContext());
        } else if (id == R.id.item_remote_xuexiji) {
            //远程辅助学习
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                return;
            }
            // The URL comes from the REMOTE_HELPER_STUDY config value, the same entry whose effect
            // controls this row's visibility.
            ConfigBean queryConfigBean = UserConfigInfoManager.getInstance().getConfig("REMOTE_HELPER_STUDY");
            WebViewLauncher.create(getContext())
                    .setUrl(queryConfigBean.getConfigValue())
                    .setTitleBarStatus(true)
                    .start();
        }
    }

    @Override
    public void onDistributionLoaded(DistributionResponse bean) {
        // A null context means the fragment is no longer attached, so the late response is
        // dropped.
        if (EmptyUtils.isEmpty(getContext())) return;
        if (EmptyUtils.isEmpty(bean)) {
            // 数据为空
            workViewImage.setVisibility(View.GONE);
            return;
        }
        // Stored before the empty check, so an empty list replaces older entries and the workbench
        // click then does nothing.
        distributionBeans = bean.getList();
        if (EmptyUtils.isEmpty(distributionBeans)) {
            // 列表数据为空
            workViewImage.setVisibility(View.GONE);
            return;
        }
        workViewImage.setVisibility(View.VISIBLE);
        // The banner URL comes from the response and is passed to GlideUtil together with a
        // default drawable.
        GlideUtil.loadImageWithContext(getContext(), bean.getWorkBenchDefaultBannerUrl(), workViewImage, R.mipmap.default_335_144);
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registrations: the info view's own and this fragment's from
        // initView.
        mineInfoView.unregisterEventBus();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Events that arrive before initView has bound the info view are ignored.
        if (mineInfoView == null) return;
        if (TextUtils.equals(LoginEvent.LOGIN, loginEvent.getLoginState())) {
            //重新加载
            mineInfoView.refreshUserInfo();
        } else if (TextUtils.equals(LoginEvent.LOGOUT, loginEvent.getLoginState())) {
            // On logout the header is reset, and the gift tip and dot are both hidden regardless
            // of the last giftAvailable value.
            mineInfoView.resetToLoggedOut();
            //重置课程领取红点显示
            courseGiveItem.setTvTipsVisibility(View.GONE);
            courseGiveItem.setViewPointVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(AccountMergeClickEvent clickEvent) {
        // Any merge click event hides the settings dot, whatever the stored merge flags say.
        settingItem.setViewPointVisibility(View.GONE);
    }

    /**
     * 配置获取完成回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConfigCompleteEvent(HomeGetConfigCompleteEvent event) {
        // Applies the config-driven visibility again once the home page has finished fetching
        // config.
        refreshMenuVisibility();
    }
}
