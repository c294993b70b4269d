/*
 * Handles three feedback requests to FeedBackModel and reports each to FeedBackCommitView:
 * submitting feedback, loading the "FEEDBACK" property config, and loading an enum list by code.
 * Each public method chains ResponseTransformer, the scheduler provider and the lifecycle binding,
 * stores the Disposable in disposables, and subscribes a private success handler and error
 * handler. The success handlers branch on a null bean and on isSuccess. The error handlers cast
 * the throwable to ApiException to read its code and message.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.FeedBackModel;
import com.alraren.ruizhidian.asurface.iview.FeedBackCommitView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.OSSClientUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeedBackCommitPresenter extends BasePresenter
{
    private FeedBackCommitView view;

    public FeedBackCommitPresenter(Context context, FeedBackCommitView view)
    {
        super(context);
        this.view = view;
    }

    /**
     * Successful data is cast to Integer for onCommitSuccess. A failed bean passes its code and
     * message to onCommitError, and a null bean reports code 0 with an empty message.
     */
    private void handleCommitResponse(ResponseBean responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess())
                view.onCommitSuccess((Integer) responseBean.getData());
            else
                view.onCommitError(responseBean.getCode(), responseBean.getMsg());
            return;
        }
        view.onCommitError(0, "");
    }

    private void handleCommitError(Throwable throwable) throws Exception {
        // The cast gives the view the server or transport code together with the message, instead
        // of an empty string.
        ApiException apiException = (ApiException)throwable;
        view.onCommitError(apiException.getCode(), apiException.getMessage());
    }

    /**
     * A successful config result goes to onConfigLoaded as a raw List. onFail is shared with the
     * enum-list handlers, so failures from both requests reach the same callback, with code 0 and
     * an empty message for a null bean.
     */
    private void handleQuestionTypeResponse(ResponseBean responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess())
                view.onConfigLoaded((List)responseBean.getData());
            else
                view.onFail(responseBean.getCode(), responseBean.getMsg());
        }
        else
        {
            view.onFail(0, "");
        }
    }

    private void handleQuestionTypeError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException)throwable;
        view.onFail(apiException.getCode(), apiException.getMessage());
    }

    /**
     * enumCode is the code from the request, passed back with the list so the view can
     * match it to its request.
     */
    private void handleQuestionListResponse(String enumCode, ResponseBean responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess())
                view.onTypesLoaded(enumCode, (List)responseBean.getData());
            else
                view.onFail(responseBean.getCode(), responseBean.getMsg());
        }
        else
        {
            view.onFail(0, "");
        }
    }

    /**
     * Builds the same onFail report as handleQuestionTypeError, so the view cannot tell from the
     * error which request failed.
     */
    private void handleQuestionListError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException)throwable;
        view.onFail(apiException.getCode(), apiException.getMessage());
    }

    /**
     * The bucket name from OSSClientUtil's current config is sent with imgUrls, so that config
     * must be loadable from this activity before committing.
     */
    public void commitFeedback(String platform, String source, String questionType, String content, String imgUrls, String trainType, String trainContent, String name)
    {
        Disposable disposable = NetWorkManager.getInstance().getService(FeedBackModel.class).addFeedBack("1", "1", questionType, content, OSSClientUtil.getInstance(this.activity).getOssConfig().getOssBucket(), imgUrls, trainType, trainContent, name)
                .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleCommitResponse(responseBean), throwable -> handleCommitError(throwable));

        disposables.add(disposable);
    }

    public void loadFeedbackTypes()
    {
        // "FEEDBACK" is the property key whose configuration list is requested; the result arrives
        // at onConfigLoaded.
        Disposable disposable = NetWorkManager.getInstance().getService(FeedBackModel.class).getPropertyConfig("FEEDBACK")
                .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleQuestionTypeResponse(responseBean), throwable -> handleQuestionTypeError(throwable));
        disposables.add(disposable);
    }

    public void loadQuestionsByEnumCode(String enumCode)
    {
        // The lambda captures enumCode, so each response is reported with the code it was
        // requested for.
        Disposable disposable = NetWorkManager.getInstance().getService(FeedBackModel.class).getEnumList(enumCode).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleQuestionListResponse(enumCode, responseBean), throwable -> handleQuestionListError(throwable));
        disposables.add(disposable);
    }
}
