/*
 * Base for the models below. On construction it fetches the ServerApi service from NetWorkManager
 * and the shared SchedulerProvider, and keeps the context as a weak reference. When the context is
 * a BaseActivity, it is also stored strongly in the activity field. Subclasses apply the
 * schedulers to each request and bind it to an activity's lifecycle, taken either from that field
 * or from getActivity().
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.lang.ref.WeakReference;

public class BaseModel {
    private final WeakReference<Context> contextRef;
    public ServerApi serverApi;
    public SchedulerProvider schedulerProvider;
    @Deprecated//直接持有activity，用作生命周期绑定
    public BaseActivity activity;

    public BaseModel(Context context) {
        this.contextRef = new WeakReference<>(context);
        serverApi = NetWorkManager.getInstance().getService(ServerApi.class);
        schedulerProvider = SchedulerProvider.getInstance();
        // activity stays null for any other kind of context, so subclasses that use the field
        // directly need a BaseActivity context.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    /**
     * Returns the weakly held context as a BaseActivity. It returns null when the reference has
     * been cleared or the context is not a BaseActivity.
     */
    protected BaseActivity getActivity() {
        if (EmptyUtils.isEmpty(contextRef)) {
            return null;
        }
        Context context = contextRef.get();
        if (EmptyUtils.isEmpty(context)) {
            return null;
        }
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        return null;
    }
}
