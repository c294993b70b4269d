/*
 * Lifecycle observer that, once the protocol is accepted, asks PopManagerProvider to show a
 * visible fragment's popups on each resume. On HomeFragment, with a logged-in user, the process
 * flag isDebugStatsEnabled still false and no opt-out stored, it first offers the underage-mode
 * dialog, whose switch comes from cached config JSON. Each route out of that dialog path sets the
 * flag to true, so later resumes go straight to the popups while it stays true. Every route then
 * resumes the normal popups, except a close that comes with a null view.
 */
package com.alraren.ruizhidian.utils.pop;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.asurface.fragment.HomeFragment;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ConfigResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.view.widget.dialog.YoungModelSelectDialog;

public class PopFragmentObserver implements LifecycleObserver {

    /*================================== 未成年模式选择弹窗(独立) ==================================*/
    private YoungModelSelectDialog youngModelDialog;

    private final Fragment fragment;

    public PopFragmentObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    /*=============================== 未成年模式 ===============================*/

    /**
     * 获取未成年开关的状态
     */
    private String readUnderageSwitch() {
        // Any read or parse failure falls through to "0", the same as a missing entry, and "0"
        // means the dialog is not offered.
        try {
            String json = SharedPreferenceUtil.getStringWithDefault("app_config_json", "");
            ConfigResponse response = JsonUtils.fromJson(json, ConfigResponse.class);
            if (response != null && response.getInfo() != null && !response.getInfo().isEmpty()) {
                for (int i = 0; i < response.getInfo().size(); i++) {
                    ConfigBean configBean = response.getInfo().get(i);
                    // The first entry with this code wins, and its value is returned as stored.
                    if ("UNDERAGE_USE_TIME_SWITCH".equals(configBean.getConfigCode())) {
                        return configBean.getConfigValue();
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return "0";
    }

    /**
     * 未成年模式选择
     */
    private void showYoungModelSelect() {
        if (youngModelDialog != null && youngModelDialog.isDialogShowing()) return;
        // The dialog needs a switch other than "0" and an available network; otherwise
        // current_young_model_select is stored as 1 and popups resume at once.
        if (!"0".equals(readUnderageSwitch()) && NetUtils.isNetworkAvailable(fragment.getContext())) {
            try {
                youngModelDialog = new YoungModelSelectDialog.Builder()
                        .setOnCloseListener(new IOnDialogCloseListener<YoungModelSelectDialog>() {
                            @Override
                            public void onDialogClose(View view, YoungModelSelectDialog dialog) {
                                // The flag is set first so later resumes do not offer the dialog
                                // again; popups resume only when the close comes with a view.
                                EducationApplication.getInstance().isDebugStatsEnabled = true;
                                if (view != null) {
                                    PopManagerProvider.getInstance()
                                            .withClassName(PopFragmentObserver.this.fragment.getClass().getSimpleName())
                                            .showCurrent(PopFragmentObserver.this.fragment.getContext());
                                }
                            }
                        })
                        .build();
                youngModelDialog.show(fragment.getParentFragmentManager(), "YoungModelSelectDialog");
            }catch (Exception ignored) {
                SharedPreferenceUtil.putInt("current_young_model_select", 1);
                EducationApplication.getInstance().isDebugStatsEnabled = true;
                PopManagerProvider.getInstance()
                        .withClassName(fragment.getClass().getSimpleName())
                        .showCurrent(fragment.getContext());
            }
        }else {
            EducationApplication.getInstance().isDebugStatsEnabled = true;
            SharedPreferenceUtil.putInt("current_young_model_select", 1);
            PopManagerProvider.getInstance()
                    .withClassName(fragment.getClass().getSimpleName())
                    .showCurrent(fragment.getContext());
        }
    }

    /**
     * While NEED_SHOW_PROTOCOL is true, which is its default when unset, resume does nothing at
     * all.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        //是否显示协议弹框
        if (SharedPreferenceUtil.getBoolean(SharedPreferenceUtil.NEED_SHOW_PROTOCOL, true)) return;
        // A hidden fragment gets no popups on resume.
        if (fragment.isHidden() == false) {
            if (fragment instanceof HomeFragment) {
                // All three conditions must hold for the dialog; if any one fails, resume goes
                // straight to the popups.
                if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId()) &&
                        EducationApplication.getInstance().isDebugStatsEnabled == false &&
                        !SharedPreferenceUtil.getBoolean("no_tip_young_model_select_again", false))//未成年模式选择弹窗
                    showYoungModelSelect();
                else
                    PopManagerProvider.getInstance().withClassName(fragment.getClass().getSimpleName()).showCurrent(fragment.getContext());
            } else {
                PopManagerProvider.getInstance().withClassName(fragment.getClass().getSimpleName()).showCurrent(fragment.getContext());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {

    }
}
