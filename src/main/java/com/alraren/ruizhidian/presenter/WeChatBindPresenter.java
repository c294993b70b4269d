/*
 * Binds and unbinds a WeChat account through the WeChatBindModel service and reports the outcome
 * to a WeChatBindView. Both operations follow the same shape: build the request through the
 * response transformer and the schedulers from BasePresenter, subscribe with a success handler and
 * an error handler, and keep the disposable in the base class. Only the bind request is also tied
 * to the lifecycle provider.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.WeChatBindModel;
import com.alraren.ruizhidian.asurface.iview.WeChatBindView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class WeChatBindPresenter extends BasePresenter {
    private WeChatBindView view;

    public WeChatBindPresenter(Context context, WeChatBindView weChatBindView) {
        super(context);
        this.view = weChatBindView;
    }

    /**
     * name is not sent to the server; it is only carried through to onWeChatBound when the bind
     * succeeds.
     */
    public void bindWeChat(String name, String unionId, String openId, String accessToken, String refreshToken) {

        Disposable disposable = NetWorkManager.getInstance().getService(WeChatBindModel.class).bindWeChat(unionId, openId, accessToken, refreshToken)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(response -> {
                            handleBindResponse(name, response);
                        }, throwable -> handleBindError(throwable)
                );
        disposables.add(disposable);
    }

    /**
     * Success calls onWeChatBound with the name. A failed response shows the server's message, and
     * a null response shows an empty one.
     */
    private void handleBindResponse(String name, ResponseBean response) throws Exception {
        if (response != null) {
            if (response.isSuccess()) {
                view.onWeChatBound(name);
            } else {
                view.showMessage(response.getMsg());
            }
        } else {
            view.showMessage("");
        }
    }

    /**
     * Every bind error shows an empty message; the throwable's details are not read.
     */
    private void handleBindError(Throwable throwable) throws Exception {
        view.showMessage("");
    }


    /**
     * Unlike bindWeChat, this chain is not bound to the lifecycle and is tracked only through
     * disposables.
     */
    public void unbindWeChat() {
        Disposable disposable = NetWorkManager.getInstance().getService(WeChatBindModel.class).unbindWeChat()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(response -> {
                            handleUnbindResponse(response);
                        }, throwable -> handleUnbindError(throwable)
                );
        disposables.add(disposable);
    }

    /**
     * Same branching as handleBindResponse, but success ends in onWeChatUnbound.
     */
    private void handleUnbindResponse(ResponseBean response) throws Exception {
        if (response != null) {
            if (response.isSuccess()) {//判断返回数据是否成功
                view.onWeChatUnbound();
            } else {
                view.showMessage(response.getMsg());
            }
        } else {
            view.showMessage("");
        }
    }

    /**
     * Any unbind error shows an empty message.
     */
    private void handleUnbindError(Throwable throwable) throws Exception {
        view.showMessage("");
    }

}
