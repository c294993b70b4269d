/*
 * Backs a package list screen with two independent parts: category types, loaded by loadTypes into
 * typeView, and the paged package list, loaded by loadPackages into listView. Both requests are
 * composed with the response transformer, the BasePresenter schedulers and the activity lifecycle
 * binding. Their Disposables are added to the inherited disposables, so the two can run at once
 * and finish in any order. Nothing here links them, so the caller passes the chosen category with
 * each page request.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.CoursePackageModel;
import com.alraren.ruizhidian.asurface.iview.CoursePackageListTypeView;
import com.alraren.ruizhidian.asurface.iview.CoursePackageListView;
import com.alraren.ruizhidian.bean.CoursePackageListResponse;
import com.alraren.ruizhidian.bean.CoursePackageListTypeResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class CoursePackageListPresenter extends BasePresenter {
    /**
     * Each view only receives results from its own request: package results go here, type results
     * go to typeView.
     */
    private CoursePackageListView listView;
    private CoursePackageListTypeView typeView;

    public CoursePackageListPresenter(Context context, CoursePackageListView courseListView, CoursePackageListTypeView typeView) {
        super(context);
        this.listView = courseListView;
        this.typeView = typeView;
    }

    public void loadPackages(String entranceType,String entranceId,String categoryId, int pageNum) {
        // pageNum is sent with IApiConfig.PACKAGE_PAGE_SIZE rather than the PAGE_SIZE used by the
        // course lists, so any page arithmetic the caller does must use the same constant.
        Disposable disposable = NetWorkManager.getInstance().getService(CoursePackageModel.class)
                .getCoursePackageList(entranceType, entranceId,categoryId,pageNum, IApiConfig.PACKAGE_PAGE_SIZE)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(bean -> handlePackagesResult(bean), throwable -> handlePackagesError(throwable));
        disposables.add(disposable);
    }

    public void loadTypes(String entranceType, String entranceId) {
        // Takes the same entranceType and entranceId as loadPackages but no category or page, so a
        // single response fills typeView.
        Disposable disposable = NetWorkManager.getInstance().getService(CoursePackageModel.class)
                .getCoursePackageCategories(entranceType, entranceId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(bean -> handleTypesResult(bean), throwable -> handleTypesError(throwable));
        disposables.add(disposable);
    }

    private void handlePackagesResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                // The response code is passed along with the data on success, leaving its use to
                // listView.
                listView.onPackagesLoaded((CoursePackageListResponse) bean.getData(), bean.getCode());
            } else {
                listView.onListError(bean.getMsg());
            }
        } else {
            // A null body reaches onListError with an empty message.
            listView.onListError("");
        }
    }

    private void handlePackagesError(Throwable throwable) throws Exception {
        // Stream errors are not inspected and also produce an empty message, so the view cannot
        // tell them apart from a null body.
        listView.onListError("");
    }

    private void handleTypesResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                // Mirrors the package handler: success goes to onTypesLoaded, and a failed body
                // goes to onTypeError with the server message.
                typeView.onTypesLoaded((CoursePackageListTypeResponse) bean.getData());
            } else {
                typeView.onTypeError(bean.getMsg());
            }
        } else {
            typeView.onTypeError("");
        }
    }

    private void handleTypesError(Throwable throwable) throws Exception {
        // As with packages, stream errors and null bodies both give onTypeError an empty message.
        typeView.onTypeError("");
    }

}
