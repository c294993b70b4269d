/*
 * Loads one page of a goods item's course list and routes the outcome to CourseListView. Code 406
 * is diverted to a shared exception dialog instead of reaching the view. The request is composed
 * with the response transformer, the BasePresenter schedulers and the activity lifecycle binding,
 * and its Disposable is added to the inherited disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.CourseListView;
import com.alraren.ruizhidian.bean.CourseListResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;

import io.reactivex.disposables.Disposable;

public class CourseListPresenter extends BasePresenter {
    private CourseListView view;

    public CourseListPresenter(Context context, CourseListView courseListView) {
        super(context);
        view = courseListView;
    }

    public void loadCourseList(String goodsId, int pageNum) {
        // pageNum goes out unchanged with IApiConfig.PAGE_SIZE, so the caller tracks which page
        // comes next.
        Disposable disposable = NetWorkManager.getInstance().getService(ServerApi.class)
                .getCourseList(goodsId, pageNum, IApiConfig.PAGE_SIZE)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(bean -> handleResult(bean), throwable -> handleError(throwable));
        disposables.add(disposable);
    }


    private void handleResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onCourseListLoaded((CourseListResponse) bean.getData());
            } else {
                // For code 406 the message goes to HandleCourseExceptionHelper's dialog and the
                // view receives no callback at all. Every other failed code reaches
                // onCourseListError with the server message.
                if(EmptyUtils.isNotEmpty(bean) && bean.getCode() == 406){
                    HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                }else{
                    view.onCourseListError(bean.getMsg());
                }
            }
        } else {
            // A null body is reported with an empty message.
            view.onCourseListError("");
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Reads the message by casting the throwable to ApiException, so this path relies on
        // upstream errors arriving as that type.
        view.onCourseListError(((ApiException)throwable).getMessage());
    }


}
