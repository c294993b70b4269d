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

/**
 * Handles feedback: submitting an entry, loading the feedback type config, and loading question
 * lists by enum code. All results go to FeedBackCommitView.
 */
public class FeedBackCommitPresenter extends BasePresenter
{
    private FeedBackCommitView view;

    public FeedBackCommitPresenter(Context paramContext, FeedBackCommitView paramFeedBackCommitView)
    {
        super(paramContext);
        this.view = paramFeedBackCommitView;
    }

    /**
     * On success the data is read as an Integer. A null bean reports code 0 with an empty message.
     */
    private void handleCommitResponse(ResponseBean paramResponseBean) throws Exception {
        if (paramResponseBean != null) {
            if (paramResponseBean.isSuccess())
                view.onCommitSuccess((Integer) paramResponseBean.getData());
            else
                view.onCommitError(paramResponseBean.getCode(), paramResponseBean.getMsg());
            return;
        }
        view.onCommitError(0, "");
    }

    /**
     * Errors reaching here must be ApiException for their code and message to be read. Any other
     * Throwable makes the cast throw.
     */
    private void handleCommitError(Throwable paramThrowable) throws Exception {
        ApiException localApiException = (ApiException)paramThrowable;
        view.onCommitError(localApiException.getCode(), localApiException.getMessage());
    }

    private void handleQuestionTypeResponse(ResponseBean paramResponseBean) throws Exception {
        if (paramResponseBean != null) {
            if (paramResponseBean.isSuccess())
                view.onConfigLoaded((List)paramResponseBean.getData());
            else
                view.onFail(paramResponseBean.getCode(), paramResponseBean.getMsg());
        }
        else
        {
            view.onFail(0, "");
        }
    }

    private void handleQuestionTypeError(Throwable paramThrowable) throws Exception {
        ApiException localApiException = (ApiException)paramThrowable;
        view.onFail(localApiException.getCode(), localApiException.getMessage());
    }

    /**
     * paramString is the enum code from the request, passed back with the list so the view can
     * match it to its request.
     */
    private void handleQuestionListResponse(String paramString, ResponseBean paramResponseBean) throws Exception {
        if (paramResponseBean != null) {
            if (paramResponseBean.isSuccess())
                view.onTypesLoaded(paramString, (List)paramResponseBean.getData());
            else
                view.onFail(paramResponseBean.getCode(), paramResponseBean.getMsg());
        }
        else
        {
            view.onFail(0, "");
        }
    }

    private void handleQuestionListError(Throwable paramThrowable) throws Exception {
        ApiException localApiException = (ApiException)paramThrowable;
        view.onFail(localApiException.getCode(), localApiException.getMessage());
    }

    public void commitFeedback(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8)
    {
        // The first two fields are always sent as "1". The bucket name is read from the OSS config
        // held by OSSClientUtil for this activity.
        Disposable localDisposable = NetWorkManager.getInstance().getService(FeedBackModel.class).addFeedBack("1", "1", paramString3, paramString4, OSSClientUtil.getInstance(this.activity).getOssConfig().getOssBucket(), paramString5, paramString6, paramString7, paramString8)
                .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleCommitResponse(responseBean), throwable -> handleCommitError(throwable));

        disposables.add(localDisposable);
    }

    public void loadFeedbackTypes()
    {
        // Asks for the property config stored under the key "FEEDBACK"; its list arrives through
        // onConfigLoaded.
        Disposable localDisposable = NetWorkManager.getInstance().getService(FeedBackModel.class).getPropertyConfig("FEEDBACK")
                .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleQuestionTypeResponse(responseBean), throwable -> handleQuestionTypeError(throwable));
        disposables.add(localDisposable);
    }

    public void loadQuestionsByEnumCode(String paramString)
    {
        // The lambda captures paramString, so each response is reported with the code it was
        // requested for.
        Disposable i = NetWorkManager.getInstance().getService(FeedBackModel.class).getEnumList(paramString).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleQuestionListResponse(paramString, responseBean), throwable -> handleQuestionListError(throwable));
        disposables.add(i);
    }
}
