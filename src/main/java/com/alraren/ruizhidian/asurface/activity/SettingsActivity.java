/*
 * Builds a settings screen that restores saved toggles from SharedPreferenceUtil, shows the cache
 * size and app version, and routes taps to dialogs, presenters or other screens. onCreate calls
 * initView, bindClickListeners and restoreSettings in that order, because the later steps use the
 * view fields that initView fills. Underage mode is stored as an int preference (1 or 2). The
 * confirm dialog and the verification event write it, and refreshYoungModelState and onClick read
 * it. EventBus events for login, mode verification, time limits and merge clicks update the views
 * between onCreate and onDestroy. An audit strategy is registered under a fixed key, and the
 * version list fetched through a ViewModel decides what tapping the account info row does.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.impl.UpdateAppViewImpl;
import com.alraren.ruizhidian.asurface.iview.LogoutView;
import com.alraren.ruizhidian.audit.AuditStrategy;
import com.alraren.ruizhidian.audit.AuditStrategyRegistry;
import com.alraren.ruizhidian.audit.VersionAuditStrategy;
import com.alraren.ruizhidian.bean.SkinBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AccountMergeClickEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.YoungModelEvent;
import com.alraren.ruizhidian.bean.event.YoungModelSelectStateEvent;
import com.alraren.ruizhidian.bean.event.YoungTimeEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.constant.Protocols;
import com.alraren.ruizhidian.presenter.LogoutPresenter;
import com.alraren.ruizhidian.presenter.MinePresenter;
import com.alraren.ruizhidian.presenter.SettingPresenter;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.CacheFileUtil;
import com.alraren.ruizhidian.utils.Channel;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.update.ApkInstaller;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.viewModel.userInfo.AuditViewModel;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SettingsActivity extends BaseActivity implements LogoutView, View.OnClickListener {
    /**
     * Key under which registerAuditStrategy registers the strategy factory and onDestroy removes
     * it.
     */
    private static final String AUDIT_KEY = "bubugao_settings";

    /**
     * Package-private, unlike the other views; the audit strategy's callbacks replace its click
     * listener after bindClickListeners has set one.
     */
    LinearLayout infoContainer;
    private LinearLayout cacheContainer;
    private TextView cacheView;
    private LinearLayout versionContainer;
    private TextView versionView;
    private ImageView netSwitchView;

    private ImageView pushSwitchView;
    private ImageView playerSwitchView;
    private TextView logoutView;
    private TextView changeView;

    private LogoutPresenter logoutPresenter;
    private MinePresenter minePresenter;

    /**
     * Account-merge red dot; refreshMergeRecordDot shows or hides it, and a merge click event only
     * hides it.
     */
    private View viewPoint;

    private ImageView recordLastStartView;

    private AuditViewModel auditViewModel;

    private LinearLayout youngUseTimeContainer;
    private TextView changeModelView;
    private TextView youngUseTimeView;
    private ImageView youngTimeArrow;

    /**
     * Runs for each list the ViewModel emits, and a null list is skipped. The strategy is looked
     * up by the current channel plus "_settings", so it reaches the one registered under AUDIT_KEY
     * only when those two strings are equal.
     */
    private static void applyAuditList(List versions) {
        if (versions == null) {
            return;
        }
        AuditStrategyRegistry.INSTANCE.getStrategy(Channel.getChannel() + "_settings").shouldAudit(versions);
    }

    /**
     * Each call builds a new anonymous strategy whose callbacks both replace infoContainer's
     * listener. isVersionAllowed installs the under-review toast and returns true, while
     * onVersionRejected restores opening account info, so whichever callback ran last decides what
     * a tap on the row does.
     */
    private AuditStrategy createAuditStrategy() {
        return new VersionAuditStrategy() {
            @Override
            public void onVersionRejected() {
                infoContainer.setOnClickListener(v -> onAccountInfoClick(v));
            }

            @Override
            public boolean isVersionAllowed(@NotNull String versionName) {
                infoContainer.setOnClickListener(v -> showAuditPendingToast(v));
                return true;
            }

            private void onAccountInfoClick(View view) {
                openAccountInfo();
            }

            private void showAuditPendingToast(View view) {
                Toast.makeText(SettingsActivity.this,
                        "个人信息正在审核中，审核通过后可再次修改。", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Default info-row listener set by bindClickListeners; it stays in place until an audit
     * callback replaces it.
     */
    private void onInfoContainerClick(View view) {
        openAccountInfo();
    }

    private void onCollectedInfoClick(View view) {
        openProtocolPage(Protocols.COLLECTED_INFO_LIST);
    }

    private void onThirdPartyShareClick(View view) {
        openProtocolPage(Protocols.THIRD_PARTY_SHARE_LIST);
    }

    /**
     * Opens the in-app web view with the protocol's URL and uses its content text as the page
     * title.
     */
    private void openProtocolPage(Protocols protocol) {
        WebViewLauncher.create(this)
                .setUrl(protocol.getUrl())
                .setTitle(protocol.getContent())
                .start();
    }

    /**
     * The model is scoped to this activity, and observing with this as owner delivers lists only
     * while the activity is active. auditViewModel stays null until this runs, so the fetch in
     * onCreate must come after it.
     */
    private void observeAuditViewModel() {
        auditViewModel = new ViewModelProvider(this).get(AuditViewModel.class);
        auditViewModel.getVersions().observe(this, list -> applyAuditList(list));
    }

    /**
     * Passes a method reference as the factory rather than a built strategy; the reference
     * captures this activity, which is why onDestroy unregisters it.
     */
    private void registerAuditStrategy() {
        AuditStrategyRegistry.INSTANCE.register(
                AUDIT_KEY,
                this::createAuditStrategy
        );
    }

    /**
     * The dot shows only when a merge record id is stored, that id (used as its own preference
     * key) reads false, and is_account_merge is true. Example: id "r1", r1 false, is_account_merge
     * true gives VISIBLE; r1 true gives GONE. With no stored id the method returns early and
     * leaves the current visibility unchanged.
     */
    private void refreshMergeRecordDot() {
        String mergeRecordId = SharedPreferenceUtil.getString("merge_record_id");
        if (!EmptyUtils.isNotEmpty(mergeRecordId)) {
            return;
        }

        boolean mergeRead =
                SharedPreferenceUtil.getBoolean(mergeRecordId, false);
        if (mergeRead) {
            viewPoint.setVisibility(View.GONE);
        } else {
            boolean mergeablePhone =
                    SharedPreferenceUtil.getBoolean(
                            "is_account_merge",
                            false
                    );
            viewPoint.setVisibility(
                    mergeablePhone ? View.VISIBLE : View.GONE
            );
        }
    }

    /**
     * Most views share onClick, while the info row and the two protocol links use their own method
     * references. The two links are looked up here because no field holds them.
     */
    private void bindClickListeners() {
        infoContainer.setOnClickListener(this::onInfoContainerClick);
        cacheContainer.setOnClickListener(this);
        versionContainer.setOnClickListener(this);
        netSwitchView.setOnClickListener(this);
        playerSwitchView.setOnClickListener(this);
        pushSwitchView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        changeView.setOnClickListener(this);
        recordLastStartView.setOnClickListener(this);
        youngUseTimeContainer.setOnClickListener(this);
        changeModelView.setOnClickListener(this);

        findViewById(R.id.tv_collected_info_list).setOnClickListener(this::onCollectedInfoClick);
        findViewById(R.id.tv_third_party_share_list).setOnClickListener(this::onThirdPartyShareClick);
    }

    /**
     * Each switch setter keeps the view's selected state and its stored preference in step;
     * onClick reads the selected state to decide the toggled value.
     */
    private void setNetSwitch(boolean isOpen) {
        netSwitchView.setSelected(isOpen);
        SharedPreferenceUtil.putBoolean("net_switch", isOpen);
    }

    private void setPlayerSwitch(boolean isOpen) {
        playerSwitchView.setSelected(isOpen);
        SharedPreferenceUtil.putBoolean("player_switch", isOpen);
    }

    private void setPushSwitch(boolean isOpen) {
        pushSwitchView.setSelected(isOpen);
        SharedPreferenceUtil.putBoolean("push_switch", isOpen);
    }

    private void setRecordLastStartSwitch(boolean isOpen) {
        recordLastStartView.setSelected(isOpen);
        SharedPreferenceUtil.putBoolean("record_last_study_start_position", isOpen);
    }

    /**
     * Confirm dialog for switching from mode 1 to 2. On confirm it stores mode 2, clears the
     * no-tip flag, navigates the main route to index 0, and posts YoungModelEvent(2) for other
     * subscribers.
     */
    private void showYoungModelDialog() {
        new CommonTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setContentText("切换后使用时长可能会受到影响,确定要切换到未成年模式?")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setRightButtonListener(new IOnDialogRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                        ToastUtils.showToast(SettingsActivity.this.getResources().getString(R.string.text_young_model_has_use));
                        EducationApplication.getInstance().isDebugStatsEnabled = true;
                        SharedPreferenceUtil.putBoolean("no_tip_young_model_select_again", false);
                        SharedPreferenceUtil.putInt("current_young_model_select", 2);
                        ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation();//更新main页面
                        EventBus.getDefault().post(new YoungModelEvent(2));
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "ChangeModelDialog");
    }

    /**
     * Fills every view field; it must run before any method that touches them, or those calls
     * throw NullPointerException.
     */
    private void initView() {
        infoContainer = findViewById(R.id.info_container);
        cacheContainer = findViewById(R.id.cache_container);
        cacheView = findViewById(R.id.cache_view);
        versionContainer = findViewById(R.id.version_container);
        versionView = findViewById(R.id.version_view);
        netSwitchView = findViewById(R.id.net_switch_view);
        pushSwitchView = findViewById(R.id.push_switch_view);
        playerSwitchView = findViewById(R.id.player_switch_view);
        changeView = findViewById(R.id.change_view);
        logoutView = findViewById(R.id.logout_view);
        viewPoint = findViewById(R.id.view_point);
        recordLastStartView = findViewById(R.id.record_last_start_view);
        youngUseTimeContainer = findViewById(R.id.young_use_time_container);
        changeModelView = findViewById(R.id.change_model_view);
        youngUseTimeView = findViewById(R.id.young_use_time);
        youngTimeArrow = findViewById(R.id.young_time_arrow);
    }

    /**
     * A non-empty dka user id counts as logged in; without one the tap goes to the login selection
     * route instead of account info.
     */
    final void openAccountInfo() {
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            startActivity(AccountInfoActivity.createIntent(this));
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Defaults when nothing is stored: push on, player off, net off, record last position on. Each
     * value goes through its setter, so the default is also written back to preferences.
     */
    private void restoreSettings() {
        setPushSwitch(SharedPreferenceUtil.getBoolean("push_switch", true));

        setPlayerSwitch(SharedPreferenceUtil.getBoolean("player_switch", false));

        setNetSwitch(SharedPreferenceUtil.getBoolean("net_switch", false));

        setRecordLastStartSwitch(
                SharedPreferenceUtil.getBoolean("record_last_study_start_position", true)
        );

        cacheView.setText(CacheFileUtil.getTotalCacheSize(EducationApplication.getInstance()));

        String version = "V" + AppUtils.getVersionName(SettingsActivity.this);
        versionView.setText(version);

        SkinBean skinBean = SkinBean.getInstance();
        // The cast requires change_view's background to be a GradientDrawable, and
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        GradientDrawable background =
                (GradientDrawable) changeView.getBackground();
        background.setColor(
                Color.parseColor(skinBean.getButtonBackColor())
        );
        changeView.setTextColor(
                Color.parseColor(skinBean.getButtonTextColor())
        );

        // An effect value of 0 for USER_MERGE_SWITCH enables the merge dot; any other value leaves
        // the dot as the layout defines it.
        boolean mergeSwitchEnabled =
                UserConfigInfoManager.getInstance()
                        .getConfig("USER_MERGE_SWITCH")
                        .getEffect() == 0;
        if (mergeSwitchEnabled) {
            refreshMergeRecordDot();
        }
    }

    /**
     * The time row and the mode button are visible only when UNDERAGE_USE_TIME_SWITCH's value is
     * "1", a user id exists and the network is available; any failed check hides both. The time
     * text, mode label and arrow are updated either way.
     */
    private void refreshYoungModelState() {
        boolean underageUseTimeSwitchEnabled =
                "1".equals(
                        UserConfigInfoManager.getInstance()
                                .getConfig("UNDERAGE_USE_TIME_SWITCH")
                                .getConfigValue()
                );
        boolean hasDkaUserId =
                !TextUtils.isEmpty(
                        UserInformation.getInstance().getDkaUserId()
                );


        if (!underageUseTimeSwitchEnabled || !hasDkaUserId) {
            youngUseTimeContainer.setVisibility(View.GONE);
            changeModelView.setVisibility(View.GONE);
        } else if (!NetUtils.isNetworkAvailable(this)) {
            youngUseTimeContainer.setVisibility(View.GONE);
            changeModelView.setVisibility(View.GONE);
        }
        else {
            youngUseTimeContainer.setVisibility(View.VISIBLE);
            changeModelView.setVisibility(View.VISIBLE);
        }

        youngUseTimeView.setText(UserInformation.getInstance().getUnderageUseTime());

        // A missing key reads as 1. Mode 1 shows the switch-to-young label with the arrow; any
        // other value, such as 2, shows the parent label and hides the arrow, which matches
        // onClick opening time settings only in mode 1.
        int currentModel =
                SharedPreferenceUtil.getIntWithDefault(
                        "current_young_model_select",
                        1
                );
        if (currentModel == 1) {
            changeModelView.setText(getResources().getString(R.string.text_change_young_model));
            youngTimeArrow.setVisibility(View.VISIBLE);
        } else {
            changeModelView.setText(getResources().getString(R.string.text_change_parent_model));
            youngTimeArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the size again after clearing, so the label shows what remains rather than the old
     * total.
     */
    private void clearCacheConfirmed(View view, CommonTipsDialog dialog) {
        CacheFileUtil.clearAllCache(EducationApplication.getInstance());
        cacheView.setText(CacheFileUtil.getTotalCacheSize(EducationApplication.getInstance()));
    }

    private void logoutConfirmed(View view, CommonTipsDialog dialog) {
        // The result comes back through onLogoutSuccess or onLogoutError from this LogoutView.
        logoutPresenter.logout(this, "0");
    }

    /**
     * Observer for the presenter's merge LiveData; it saves the flag and then recomputes the dot,
     * which still needs a stored merge record id to show.
     */
    private void onAccountMergeChanged(Boolean mergeable) {
        SharedPreferenceUtil.putBoolean(
                "is_account_merge",
                mergeable
        );
        refreshMergeRecordDot();
    }

    @Override
    public void onLogoutError(String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * Goes to login selection, posts a LOGOUT event for subscribers, then closes this screen.
     */
    @Override
    public void onLogoutSuccess() {
        dismissLoading();
        ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGOUT));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From API 26 the unknown-sources install permission is granted per app. When the user
        // returns with the install request code and the permission is now granted, installation
        // resumes; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestCode == ApkInstaller.REQUEST_INSTALL_CODE) {
                if (getPackageManager().canRequestPackageInstalls()) {

                    ApkInstaller.getInstance(this).installApk();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.push_switch_view) {
            setPushSwitch(!pushSwitchView.isSelected());
        } else if (v.getId() == R.id.player_switch_view) {
            setPlayerSwitch(!playerSwitchView.isSelected());
        } else if (v.getId() == R.id.net_switch_view) {
            // The state before the toggle picks the flag: turning on sets is_show_network_flow,
            // and turning off sets is_show_network_flow_toast. Neither flag is cleared here.
            if (!netSwitchView.isSelected()) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow", true);
            } else {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", true);
            }
            setNetSwitch(!netSwitchView.isSelected());
        } else if (v.getId() == R.id.cache_container) {
            new CommonTipsDialog.Builder().setTitleText("清除缓存图片资源")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setRightButtonListener((view, dialog) -> clearCacheConfirmed(view, dialog))
                    .build()
                    .show(getSupportFragmentManager(), SettingsActivity.class.getSimpleName());
        } else if (v.getId() == R.id.version_container) {
            UpdateAppViewImpl updateAppView = new UpdateAppViewImpl(this);
            // Update results are shown through UpdateAppViewImpl; checkUpdate receives true for
            // this tap-triggered check.
            new SettingPresenter(SettingsActivity.this, updateAppView).checkUpdate(true);
        } else if (v.getId() == R.id.logout_view) {
            new CommonTipsDialog.Builder()
                    .setTitleRes(R.string.setting_dialog_logout)
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setRightButtonListener((view, dialog) -> logoutConfirmed(view, dialog))
                    .build()
                    .show(getSupportFragmentManager(), SettingsActivity.class.getSimpleName());
        } else if (v.getId() == R.id.change_view) {
            // Flips the stored gray flag and sends a local broadcast with action "gray". The
            // intent carries no extras, so a receiver has to read the stored flag to learn the new
            // state.
            SharedPreferenceUtil.putBoolean("set_gray", !SharedPreferenceUtil.getBoolean("set_gray", false));
            Intent gray = new Intent("gray");
            LocalBroadcastManager.getInstance(this).sendBroadcast(gray);
        } else if (v.getId() == R.id.record_last_start_view) {
            if (!recordLastStartView.isSelected()) {
                ToastUtils.showToast("已开启");
            } else {
                ToastUtils.showToast("已关闭");
            }
            setRecordLastStartSwitch(!recordLastStartView.isSelected());
        } else if (v.getId() == R.id.young_use_time_container) {
            // Time settings open only in mode 1; in any other mode the tap does nothing, which
            // matches the hidden arrow.
            int currentModel = SharedPreferenceUtil.getIntWithDefault("current_young_model_select", 1);
            if (currentModel == 1) {
                YoungTimeSettingActivity.Companion.start(this);
            }
        } else if (v.getId() == R.id.change_model_view) {
            int currentModel = SharedPreferenceUtil.getIntWithDefault("current_young_model_select", 1);
            // Leaving mode 2 goes through parent verification. The switch back to 1 happens in
            // onYoungModelVerify when that flow posts its event.
            if (currentModel == 1) {
                showYoungModelDialog();
            } else {
                startActivity(ParentModelVerifyActivity.createIntent(SettingsActivity.this, UserInformation.getInstance().getPhoneNum(), false));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, whose findViewById calls return null without it.
        setContentView(R.layout.activity_setttting);
        titleLayout.setTvTitle("设置");

        initView();
        bindClickListeners();
        restoreSettings();

        // Logout shows only with a user id; onLoginEvent keeps this current afterwards.
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            logoutView.setVisibility(View.VISIBLE);
        } else {
            logoutView.setVisibility(View.GONE);
        }

        refreshYoungModelState();

        logoutPresenter = new LogoutPresenter(this, this);
        minePresenter = new MinePresenter(this, null);
        // Registered after the views are bound, so the event handlers can safely use them;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Each merge value the presenter emits goes to onAccountMergeChanged while this activity's
        // lifecycle is active.
        minePresenter.mergeRedDot.observe(this, this::onAccountMergeChanged);

        registerAuditStrategy();
        observeAuditViewModel();

        // Must follow observeAuditViewModel, which assigns auditViewModel and attaches the
        // observer that applies the result.
        auditViewModel.fetchAuditVersions();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops event handlers from touching views during teardown. Removing
        // the strategy drops the factory that captures this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        AuditStrategyRegistry.INSTANCE.unregister(AUDIT_KEY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // On login it shows logout, re-runs the mode checks, and reloads the merge dot through the
        // presenter, which feeds onAccountMergeChanged. On logout it hides all three views without
        // checking config. Any other state is ignored.
        if (TextUtils.equals(LoginEvent.LOGIN, loginEvent.getLoginState())) {
            logoutView.setVisibility(View.VISIBLE);
            refreshYoungModelState();
            minePresenter.loadMergeRedDot();
        } else if (TextUtils.equals(LoginEvent.LOGOUT, loginEvent.getLoginState())) {
            logoutView.setVisibility(View.GONE);
            youngUseTimeContainer.setVisibility(View.GONE);
            changeModelView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYoungModelVerify(YoungModelSelectStateEvent event) {
        SharedPreferenceUtil.putInt("current_young_model_select", 1);
        ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation();
        EventBus.getDefault().post(new YoungModelEvent(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYoungTimeEvent(YoungTimeEvent event) {
        // Shows the duration text from the event; the next refreshYoungModelState call overwrites
        // it with the value from UserInformation.
        youngUseTimeView.setText(event.getLimitDuration());
    }

    /**
     * EventBus picks a subscriber by parameter type, so only AccountMergeClickEvent lands here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountMergeClickEvent(AccountMergeClickEvent accountMergeClickEvent) {
        // Hides the dot without storing a read flag, so a later refreshMergeRecordDot can show it
        // again.
        viewPoint.setVisibility(View.GONE);
    }
}
