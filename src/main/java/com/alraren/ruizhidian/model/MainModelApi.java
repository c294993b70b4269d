/*
 * Sends main-page and study-record requests. Each method returns silently when getActivity()
 * yields null; otherwise it applies the shared schedulers, binds to the activity's lifecycle and
 * subscribes the caller's BaseObserver. The two record methods use the StudyModel service, fetched
 * from NetWorkManager on each call, instead of the inherited ServerApi.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.api.StudyModel;
import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public class MainModelApi extends BaseModel{

    public MainModelApi(Context context) {
        super(context);
    }

    public void getMainInfo(BaseObserver<String> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Calls deleteDownload and delivers a String. StudyModelApi.getStudyStatus sends the same
        // request.
        serverApi.deleteDownload()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getRecordList(String goodsPackageId, BaseObserver<List<String>> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Checks study validity for a goods package and delivers the answer as a list of strings.
        serverApi.checkStudyValid(goodsPackageId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void addProgressRecord(String goodsGroupId, long endTime, String courseId, String lectureId, int lectureType, String goodsId, int eStudyTime, BaseObserver<AddRecordResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // endTime is sent as its decimal string, so 1500 becomes "1500". The StudyModel service is
        // looked up on every invocation rather than kept in a field.
        NetWorkManager.getInstance().getService(StudyModel.class).addStudyRecord(goodsGroupId, String.valueOf(endTime), courseId, lectureId, lectureType, goodsId, eStudyTime)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void addDurationRecord(String goodsGroupId, long studyTime, String courseId, String lectureId, int studyBusiness, String goodsId, String startTime, BaseObserver<AddRecordResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // studyTime is also converted to a string, while startTime already arrives as a String and
        // is forwarded as is.
        NetWorkManager.getInstance().getService(StudyModel.class).uploadStudyDuration(goodsGroupId, String.valueOf(studyTime), courseId, lectureId, studyBusiness, goodsId, startTime)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

}
