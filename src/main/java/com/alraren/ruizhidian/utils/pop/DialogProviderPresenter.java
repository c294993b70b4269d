/*
 * Shows the popups the server lists at startup on an attached activity and reports each shown
 * popup back to the server. These are update, protocol, plain tips, activity, coupon and PK punch
 * dialogs. A caller first calls attachContext, then fetchWindowList, whose result goes to
 * IProviderInterface.onWindowListLoaded; single entries are then fed to dispatchWindow, which
 * picks a show method by windowShowType. Dialog buttons call listener.onWindowHandled so the
 * caller can move to the next entry or stop. Reports that fail are kept in retryQueue and resent
 * by processQueue the next time an activity, coupon or PK window passes through, while the
 * protocol path instead saves the accepted version and starts the remaining SDKs.
 */
package com.alraren.ruizhidian.utils.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.bean.ProtocolPopInfoBean;
import com.alraren.ruizhidian.bean.UpdateInfoBean;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.bean.event.DialogDismissEvent;
import com.alraren.ruizhidian.bean.event.StartMinePkEvent;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.interfaces.IProtocolButtonClickListener;
import com.alraren.ruizhidian.model.DialogModelApi;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.AppManager;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.LocationUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.Utils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.update.UpdateAppDialog;
import com.alraren.ruizhidian.view.widget.dialog.ActivityTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CouponReceiveDialog;
import com.alraren.ruizhidian.view.widget.dialog.PkPunchTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.ProtocolTipsDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DialogProviderPresenter {
    /**
     * Filled only from reportWindowShown's failure callback; a window found here is not shown
     * again by the activity, coupon or PK paths.
     */
    private final List<WindowTypeInfoBean> retryQueue;//请求接口失败或重试的队列
    /**
     * Scratch list used only inside processQueue: it is filled, reported and cleared within one
     * call, so it is empty between calls.
     */
    private final List<WindowTypeInfoBean> windowQueue;
    /**
     * One-shot carrier that showUpdateDialog uses to postpone building the update dialog until the
     * attached LifecycleOwner is active.
     */
    private final MutableLiveData<WindowTypeInfoBean> windowLiveData;
    /**
     * Last update dialog built; while it is showing, the activity, coupon and PK branches of
     * dispatchWindow do nothing.
     */
    private UpdateAppDialog updateDialog;
    /**
     * Held weakly so the presenter does not keep the activity alive; show methods cast it to
     * FragmentActivity or LifecycleOwner, so the attached context must be both.
     */
    private WeakReference<Context> contextRef;
    /**
     * Created in attachContext and null until then.
     */
    private DialogModelApi modelApi;
    /**
     * Receives the loaded window map and each handled-window signal; every direct call on it in
     * this class is null-checked first.
     */
    private final IProviderInterface listener;


    /**
     * Touches neither context nor network; attachContext must follow before any show or fetch
     * call.
     */
    public DialogProviderPresenter(IProviderInterface iProviderInterface) {
        retryQueue = new ArrayList<>();
        windowQueue = new ArrayList<>();
        windowLiveData = new MutableLiveData<>();
        this.listener = iProviderInterface;
    }

    /**
     * Must run before any other method, since show methods read contextRef and every request goes
     * through modelApi; calling it again replaces both with the new context.
     */
    public void attachContext(Context context) {
        contextRef = new WeakReference<>(context);
        modelApi = new DialogModelApi(context);
    }


    /**
     * 活动提示
     */
    public void showActivityTips(WindowTypeInfoBean windowTypeInfoBean) {
        // Without a live context nothing is shown, nothing is reported and the listener gets no
        // signal.
        if (EmptyUtils.isEmpty(contextRef.get())) return;
        //如果请求失败的集合里不包含该弹窗
        if (!containsWindow(retryQueue, windowTypeInfoBean)) {
            new ActivityTipsDialog.Builder()
                    .setCanceledOnTouchOutside(false)
                    .setWindowInfo(windowTypeInfoBean)
                    .setCloseListener((view, dialog) -> onActivityTipsConfirm(windowTypeInfoBean, view, dialog))
                    .build()
                    .show(((FragmentActivity) contextRef.get()).getSupportFragmentManager(), String.valueOf(windowTypeInfoBean.getWindowShowId()));
        } else {
            // A window whose earlier report failed is not shown again; the listener is told to go
            // on, and processQueue below resends the report.
            if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
        }
        // Runs in both branches, so the report is sent as soon as the dialog is shown, not when it
        // is closed.
        processQueue(windowTypeInfoBean);
    }

    /**
     * 请求协议弹窗
     */
    public void fetchProtocol() {
        // On any failure a retry dialog appears: cancel exits the app and retry calls this method
        // again, so the loop ends only on success or exit.
        modelApi.getProtocolPopInfo(new BaseObserver<ProtocolPopInfoBean>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProtocolPopInfoBean> responseBean) {
                new CommonTipsDialog.Builder()
                        .setTitleText("网络请求失败，请检查网络后重试")
                        .setLeftButtonText("取消")
                        .setRightButtonText("重试")
                        .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                                AppManager.getInstance().exitApp();
                            }

                            @Override
                            public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                                dialog.dismiss();
                                fetchProtocol();
                            }
                        })
                        .build().show(((FragmentActivity) contextRef.get()).getSupportFragmentManager(), DialogProviderPresenter.class.getSimpleName());
            }

            @Override
            public void onSuccess(ProtocolPopInfoBean protocolPopInfoBean) {
                // A successful call without a body only shows a toast; no protocol dialog appears.
                if (EmptyUtils.isEmpty(protocolPopInfoBean)) {
                    ToastUtils.showToast("ProtocolPopInfoBean is null");
                    return;
                }
                WindowTypeInfoBean windowTypeInfoBean = new WindowTypeInfoBean();
                // firstStart makes onProtocolAccepted switch from WelComeActivity to MainActivity
                // instead of signalling the listener.
                windowTypeInfoBean.setFirstStart(true);
                windowTypeInfoBean.setWindowShowId((int) protocolPopInfoBean.getPopupId());
                showProtocolDialog(windowTypeInfoBean, protocolPopInfoBean);
            }
        });
    }

    /**
     * PK 打卡参与提示
     */
    public void showPkPunchTips(WindowTypeInfoBean windowTypeInfoBean) {
        if (EmptyUtils.isEmpty(contextRef.get())) return;
        // Like the activity and coupon paths, this path reports the window through processQueue.
        if (!containsWindow(retryQueue, windowTypeInfoBean)) {
            new PkPunchTipsDialog.Builder()
                    .setContentText((String) windowTypeInfoBean.getShowContent())
                    .setTitleText("温馨提示")
                    .setLeftButtonText("取消").setRightButtonText("去完成")
                    .setCanceledOnTouchOutside(false)
                    .setLeftButtonListener((view, dialog) -> onPkPunchLeftClick(windowTypeInfoBean, view, dialog))
                    .setRightButtonListener((view, dialog) -> navigateToPkPage(view, dialog))
                    .build()
                    .show(((FragmentActivity) contextRef.get()).getSupportFragmentManager(), String.valueOf(windowTypeInfoBean.getWindowShowId()));
        } else {
            if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
        }
        processQueue(windowTypeInfoBean);
    }

    /**
     * 显示默认的协议
     */
    public void showDefaultProtocol() {
        // Follows the same path as fetchProtocol's success, but with built-in content, so no
        // request is made before the dialog appears.
        ProtocolPopInfoBean protocolPopInfoBean = ProtocolPopInfoBean.Default;
        WindowTypeInfoBean windowTypeInfoBean = new WindowTypeInfoBean();
        windowTypeInfoBean.setFirstStart(true);
        windowTypeInfoBean.setWindowShowId((int) protocolPopInfoBean.getPopupId());
        showProtocolDialog(windowTypeInfoBean, protocolPopInfoBean);
    }

    /**
     * 4-领券弹框
     */
    public void showCouponReceive(WindowTypeInfoBean windowTypeInfoBean) {
        if (EmptyUtils.isEmpty(contextRef.get())) return;
        if (!containsWindow(retryQueue, windowTypeInfoBean)) {
            CouponReceiveDialog couponReceiveDialog = new CouponReceiveDialog.Builder()
                    .setCloseListener((view, dialog) -> onCouponReceiveClick(windowTypeInfoBean, view, dialog))
                    .setWindowTypeInfo(windowTypeInfoBean)
                    .build();
            couponReceiveDialog.show(((FragmentActivity) contextRef.get()).getSupportFragmentManager(), String.valueOf(windowTypeInfoBean.getWindowShowId()));
        } else {
            if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
        }
        processQueue(windowTypeInfoBean);
    }

    /**
     * 除默认协议外，显示弹框的协议接口
     */
    public void showProtocolIfNeeded(WindowTypeInfoBean windowTypeInfoBean) {
        if (EmptyUtils.isEmpty(contextRef.get())) return;
        // The show content is a loosely typed object, so it is serialised to JSON and parsed back
        // as ProtocolPopInfoBean.
        ProtocolPopInfoBean protocolPopInfoBean = JsonUtils.fromJson(JsonUtils.toJson(windowTypeInfoBean.getShowContent()), ProtocolPopInfoBean.class);
        // The last accepted version is written by onProtocolAccepted; -1 means no version has been
        // stored yet.
        int protocolVersion = SharedPreferenceUtil.getIntWithDefault("protocolVersion", -1);
        // Example: with stored 3 and popup version 3, the dialog is skipped and the listener is
        // told to continue; with popup version 4, or nothing stored, the dialog is shown.
        // reportWindowShown is not called on this path.
        if (EmptyUtils.isEmpty(protocolPopInfoBean) || protocolVersion == protocolPopInfoBean.getPopupVersion()) {
            if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
        } else {
            showProtocolDialog(windowTypeInfoBean, protocolPopInfoBean);
        }
    }

    /**
     * 请求弹窗列表
     */
    public void fetchWindowList() {
        // Sends the app's version name with fixed START and ANDROID arguments; a failure is only
        // logged, so the listener hears nothing and no popups follow.
        modelApi.getWindowTypes(Utils.getVersionName(EducationApplication.getInstance()), "START", "ANDROID", new BaseObserver<Map<String, List<WindowTypeInfoBean>>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Map<String, List<WindowTypeInfoBean>>> responseBean) {
                XLog.logVerbose("pop=获取数据失败");
            }

            @Override
            public void onSuccess(Map<String, List<WindowTypeInfoBean>> bean) {
                XLog.logVerbose("pop=获取数据成功");
                // The map is passed on unchanged; this class does not dispatch the entries itself.
                if (EmptyUtils.isNotEmpty(listener)) listener.onWindowListLoaded(bean);
            }
        });
    }

    /**
     * 按弹窗类型分发显示
     *
     * @param windowTypeInfoBean 当前弹窗
     */
    public void dispatchWindow(WindowTypeInfoBean windowTypeInfoBean) {
        if (EmptyUtils.isEmpty(windowTypeInfoBean)) return;
        // Type 1 goes to the update dialog, 2 to the protocol check, 10 to plain tips, 3 to
        // activity tips, 4 to coupons and 5 to PK tips; any other type does nothing and gives the
        // listener no signal.
        final int windowShowType = windowTypeInfoBean.getWindowShowType();
        if (1 == windowShowType) {
            showUpdateDialog(windowTypeInfoBean);
        } else if (2 == windowShowType) {
            showProtocolIfNeeded(windowTypeInfoBean);
        } else if (10 == windowShowType) {
            showCommonTipsDialog(windowTypeInfoBean);
        } else if (3 == windowShowType) {
            // While the update dialog is up, activity, coupon and PK windows are dropped without a
            // listener call.
            if (EmptyUtils.isNotEmpty(updateDialog) && updateDialog.isShowing()) return;//更新在显示，
            showActivityTips(windowTypeInfoBean);
        } else if (4 == windowShowType) {
            if (EmptyUtils.isNotEmpty(updateDialog) && updateDialog.isShowing()) return;//更新在显示，
            showCouponReceive(windowTypeInfoBean);
        }
        // Type 5 is checked apart from the chain above, but no earlier branch matches 5, so it
        // acts as one more branch.
        if (5 == windowShowType) {
            if (EmptyUtils.isNotEmpty(updateDialog) && updateDialog.isShowing()) return;//更新在显示，
            showPkPunchTips(windowTypeInfoBean);
        }
    }

    /**
     * 显示普通提示,10
     */
    private void showCommonTipsDialog(WindowTypeInfoBean windowTypeInfoBean) {
        if (EmptyUtils.isEmpty(windowTypeInfoBean) || EmptyUtils.isEmpty(contextRef.get())) return;
        ProtocolPopInfoBean protocolPopInfoBean = null;
        // Content that is already a ProtocolPopInfoBean is used directly. Anything else is
        // round-tripped through JSON, and a null result returns silently.
        if (windowTypeInfoBean.getShowContent() instanceof ProtocolPopInfoBean) {
            protocolPopInfoBean = (ProtocolPopInfoBean) windowTypeInfoBean.getShowContent();
        } else {
            protocolPopInfoBean = JsonUtils.fromJson(JsonUtils.toJson(windowTypeInfoBean.getShowContent()), ProtocolPopInfoBean.class);
        }
        if (EmptyUtils.isEmpty(protocolPopInfoBean)) return;
        CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder();
        // Only a confirm button is offered, and this path sends no report to the server; the
        // button stops the listener and routes to login.
        builder.setTitleText(protocolPopInfoBean.getPopupTitle())
                .setContentText(protocolPopInfoBean.getPopupContent())
                .setRightButtonText("确定")
                .setRightButtonListener((view, dialog) -> onCommonTipsConfirm(windowTypeInfoBean, view, dialog)).build()
                .show(((FragmentActivity) contextRef.get()).getSupportFragmentManager(), String.valueOf(windowTypeInfoBean.getWindowShowId()));
    }

    /**
     * 显示更新弹框,1
     */
    private void showUpdateDialog(WindowTypeInfoBean windowTypeInfoBean) {
        if (EmptyUtils.isEmpty(contextRef.get())) return;
        // If an update dialog is already up, this only calls showButtonsIfFinished on it and
        // returns without a listener signal.
        if (EmptyUtils.isNotEmpty(updateDialog) && updateDialog.isShowing()) {
            updateDialog.showButtonsIfFinished();
            return;
        }
        final UpdateInfoBean updateInfoBean = JsonUtils.fromJson(JsonUtils.toJson(windowTypeInfoBean.getShowContent()), UpdateInfoBean.class);
        // No content, or isUpdate 0, means no update is offered, and the listener is told to
        // continue.
        if (EmptyUtils.isEmpty(updateInfoBean) || (updateInfoBean.getIsUpdate() == 0)) {
            if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
            return;
        }
        // LiveData delivers only while the owner is at least STARTED, so setValue below shows the
        // dialog at once on a started activity, or otherwise when it next starts.
        windowLiveData.observe((LifecycleOwner) contextRef.get(), new Observer<WindowTypeInfoBean>() {
            @Override
            public void onChanged(WindowTypeInfoBean windowTypeInfoBean) {
                // The observer removes itself on first delivery, so each observe call builds at
                // most one dialog.
                windowLiveData.removeObserver(this);
                Activity currentActive = null;
                // An exception while reading the current activity is swallowed and treated like
                // having no activity, so nothing is shown.
                try {
                    currentActive = AppManager.getInstance().currentActivity();
                } catch (Exception e) {
                }
                if (EmptyUtils.isEmpty(currentActive)) return;
                // Checked again because another update dialog may have been shown between observe
                // and delivery.
                if (EmptyUtils.isNotEmpty(updateDialog)) {//对话框实例存在且正在显示，防止重复更新
                    if (updateDialog.isShowing()) return;
                }
                // The listener is handed to the dialog, and this class makes no onWindowHandled
                // call for a shown update.
                updateDialog = new UpdateAppDialog.Builder(contextRef.get())
                        .setDownloadUrl(updateInfoBean.getDownloadAddress())//下载地址
                        .setTitle(updateInfoBean.getTitle())
                        .setMessage(updateInfoBean.getContent())
                        .setVersionName(updateInfoBean.getVersionNumber())
                        .setEnforce(updateInfoBean.getIfForcedUpdate() == 1)
                        .setDialogClickListener(listener)
                        .setWindowTypeInfo(windowTypeInfoBean)
                        .build();
                updateDialog.show();
            }
        });
        // setValue must run on the main thread, or LiveData throws.
        windowLiveData.setValue(windowTypeInfoBean);
    }


    /**
     * 处理请求失败的情况
     */
    private void processQueue(WindowTypeInfoBean windowTypeInfoBean) {
        // Pending retries join windowQueue so one pass reports them and the current window.
        // Example: retryQueue holds A and the current window is B; windowQueue becomes [A, B],
        // both are reported and both lists end empty. If B was itself a retry, it is reported only
        // once.
        windowQueue.addAll(retryQueue);
        // Cleared before any report is sent; a report that fails again adds itself back to
        // retryQueue from its callback, which runs later.
        retryQueue.clear();
        // With nothing to retry, only the current window is reported.
        if (EmptyUtils.isEmpty(windowQueue)) {
            reportWindowShown(windowTypeInfoBean);
            return;
        }
        if (!containsWindow(windowQueue, windowTypeInfoBean)) {//窗口队列是否包含
            windowQueue.add(windowTypeInfoBean);
        }
        for (int i = 0; i < windowQueue.size(); i++) {
            final WindowTypeInfoBean windowTypeInfo = windowQueue.get(i);
            reportWindowShown(windowTypeInfo);
        }
        windowQueue.clear();

    }

    /**
     * Two windows match when both their id and type are equal, and other fields are ignored; an
     * empty list gives false. The parameter shadows the windowQueue field, so only the list passed
     * in is checked.
     */
    private boolean containsWindow(List<WindowTypeInfoBean> windowQueue, WindowTypeInfoBean windowTypeInfoBean) {
        boolean isInQueue = false;
        for (int i = 0; i < windowQueue.size(); i++) {
            WindowTypeInfoBean windowTypeInfo = windowQueue.get(i);
            if (windowTypeInfoBean.getWindowShowId() == windowTypeInfo.getWindowShowId()
                    && windowTypeInfoBean.getWindowShowType() == windowTypeInfo.getWindowShowType()) {
                isInQueue = true;
                break;
            }
        }
        return isInQueue;
    }

    /**
     * 通知服务端此弹框已被处理
     */
    private void reportWindowShown(final WindowTypeInfoBean windowTypeInfoBean) {
        // Every window is sent with the same fixed status argument. Success ignores the reply;
        // failure shows the server message, or a generic network error, and queues the window for
        // processQueue to resend.
        modelApi.reportWindowShow(windowTypeInfoBean.getWindowShowId(), windowTypeInfoBean.getWindowShowType(), "2", new BaseObserver<WindowTypeInfoBean>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<WindowTypeInfoBean> responseBean) {
                ToastUtils.showToast(EmptyUtils.isEmpty(responseBean.getMsg()) ? EducationApplication.getInstance().getString(R.string.net_error) : responseBean.getMsg());
                retryQueue.add(windowTypeInfoBean);
            }

            @Override
            public void onSuccess(WindowTypeInfoBean data) {
            }
        });
    }

    /*================================按钮监听==============================*/


    /**
     * 01. PK打卡提示取消
     */
    private void onPkPunchLeftClick(WindowTypeInfoBean windowTypeInfoBean, View view, PkPunchTipsDialog dialog) {
        // Cancel only signals the listener to continue; the go-to-PK button sends no listener
        // signal.
        if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
    }

    /**
     * 01. 跳转到我的pk打卡页面
     */
    private static void navigateToPkPage(View view, PkPunchTipsDialog dialog) {
        // Opens the main route on tab index 1, then posts StartMinePkEvent to EventBus
        // subscribers.
        ARouter.getInstance().build("/dkzs/main")
                .withInt("current_index", 1)
                .navigation();
        EventBus.getDefault().post(new StartMinePkEvent());
    }

    /**
     * 02. 领券弹框回调
     */
    private void onCouponReceiveClick(WindowTypeInfoBean windowTypeInfoBean, View view, CouponReceiveDialog dialog) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onWindowHandled(windowTypeInfoBean, true);
        }
    }

    /*=====================================自定义类函数==================================*/

    /**
     * 03. 显示协议弹框
     *
     * @param windowTypeInfoBean 当前弹框
     * @param protocolPopInfoBean 服务端返回的协议
     */
    private void showProtocolDialog(WindowTypeInfoBean windowTypeInfoBean, ProtocolPopInfoBean protocolPopInfoBean) {
        // The content is rendered as HTML. onRefuseClick confirms with the server before
        // accepting, onLinkClick exits the app, and onAgreeClick stores the acceptance locally and
        // accepts without a request.
        new ProtocolTipsDialog.Builder()
                .setContentText(protocolPopInfoBean.getPopupContent())
                .setHtmlContent(true)
                .setListener(new IProtocolButtonClickListener<ProtocolTipsDialog>() {
                    @Override//请求确认协议
                    public void onRefuseClick(ProtocolTipsDialog dialog) {
                        requestProtocolConfirm(windowTypeInfoBean, protocolPopInfoBean, dialog);
                    }

                    @Override//退出应用
                    public void onLinkClick(ProtocolTipsDialog dialog) {
                        dialog.dismiss();
                        AppManager.getInstance().exitApp();
                    }

                    @Override//同意,初始化SDK
                    public void onAgreeClick(ProtocolTipsDialog dialog) {
                        // These keys are written before onProtocolAccepted, which writes
                        // NEED_SHOW_PROTOCOL again and adds the version.
                        SharedPreferenceUtil.putBoolean("protocolGlanceOverModel", true);
                        SharedPreferenceUtil.putString("protocolContent", JsonUtils.toJson(protocolPopInfoBean));
                        SharedPreferenceUtil.putBoolean(SharedPreferenceUtil.NEED_SHOW_PROTOCOL, false);
                        onProtocolAccepted(windowTypeInfoBean, protocolPopInfoBean, dialog);
                    }
                }).build().show(((FragmentActivity) contextRef.get()).getSupportFragmentManager(), String.valueOf(windowTypeInfoBean.getWindowShowId()));
    }


    /**
     * 04-请求确认协议
     */
    private void requestProtocolConfirm(WindowTypeInfoBean windowTypeInfoBean, ProtocolPopInfoBean protocolPopInfoBean, ProtocolTipsDialog dialog) {
        // Sends the window id, a fixed 1 and the popup version; only a successful reply accepts,
        // and on failure the dialog stays open with a toast.
        modelApi.getPopupContent(windowTypeInfoBean.getWindowShowId(), 1, protocolPopInfoBean.getPopupVersion(), new BaseObserver<String>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<String> responseBean) {
                ToastUtils.showToast(EmptyUtils.isEmpty(responseBean.getMsg()) ? EducationApplication.getInstance().getString(R.string.net_error) : responseBean.getMsg());
            }

            @Override
            public void onSuccess(String protocol) {
                onProtocolAccepted(windowTypeInfoBean, protocolPopInfoBean, dialog);
            }
        });
    }

    /*========================================回调================================*/

    /**
     * 点击了X
     */
    private void onActivityTipsConfirm(WindowTypeInfoBean windowTypeInfoBean, View view, ActivityTipsDialog dialog) {
        if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
    }

    /**
     * 01-普通提示
     */
    private void onCommonTipsConfirm(WindowTypeInfoBean windowTypeInfoBean, View view, CommonTipsDialog dialog) {
        // The dismiss event is posted before the listener is told to stop (false); the main route
        // then opens on tab 0, followed by the login-select route.
        EventBus.getDefault().post(new DialogDismissEvent());//已处理完成
        if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, false);
        ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation();
        //当出现普通提示后，需要跳转到登录主页面
        ARouter.getInstance().build("/dkzs/loginSelect").navigation();
    }


    /**
     * 02-协议确认
     */
    private void onProtocolAccepted(WindowTypeInfoBean windowTypeInfoBean, ProtocolPopInfoBean protocolPopInfoBean, ProtocolTipsDialog dialog) {
        // A null dialog aborts the whole acceptance, so no version is saved and no SDKs start.
        if (EmptyUtils.isEmpty(dialog)) return;
        dialog.dismiss();
        //系统第一次启动时
        if (windowTypeInfoBean.isFirstStart()) {
            if (EmptyUtils.isNotEmpty(contextRef.get())) {//为 Activity ，直接跳转
                Context contextTemp = contextRef.get();
                if (contextTemp instanceof WelComeActivity) {
                    contextTemp.startActivity(new Intent(contextTemp, MainActivity.class));
                    ((WelComeActivity) contextTemp).finish();
                    ((WelComeActivity) contextTemp).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            }
        } else {
            if (EmptyUtils.isNotEmpty(listener)) listener.onWindowHandled(windowTypeInfoBean, true);
        }
        // Saving the version makes showProtocolIfNeeded skip this same version next time.
        SharedPreferenceUtil.putInt("protocolVersion", protocolPopInfoBean.getPopupVersion());
        SharedPreferenceUtil.putBoolean(SharedPreferenceUtil.NEED_SHOW_PROTOCOL, false);
        //申请定位权限
        LocationUtil.checkLocationPermission();
        //初始化其他的SDK
        EducationApplication.getInstance().initSdks();
    }
}
