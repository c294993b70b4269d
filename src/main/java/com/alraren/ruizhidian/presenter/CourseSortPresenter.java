/*
 * Sends a lecture sort request for a course record and reports the outcome to
 * ILectureSortRecordView through an anonymous BaseObserver. Unlike the other presenters here, it
 * applies no ResponseTransformer and keeps no Disposable, so BaseObserver decides whether
 * onSuccess or onFailure runs.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.StudyModel;
import com.alraren.ruizhidian.asurface.iview.ILectureSortRecordView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;

public
class CourseSortPresenter extends BasePresenter{

	private final ILectureSortRecordView view;

	public CourseSortPresenter(Context context, ILectureSortRecordView view){
		super(context);
		this.view = view;
	}

	/**
	 * sortType goes unchanged to sortLectureList. A successful sort carries no data for the view
	 * and is signalled only by onRecordsEmpty.
	 */
	public void sortCourseRecord(String courseId, String recordId, int sortType){
		NetWorkManager.getInstance().getService(StudyModel.class)
				.sortLectureList(courseId, recordId, sortType).compose(this.schedulerProvider.applySchedulers())
				.compose(activity.bindToLifecycle()).subscribe(new BaseObserver<Object>(){
			@Override
			public void onFailure(Throwable e, ResponseBean<Object> responseBean){
				// Each callback checks the view with EmptyUtils before calling it, so a missing
				// view simply drops the result.
				if (EmptyUtils.isNotEmpty(CourseSortPresenter.this.view))
					CourseSortPresenter.this.view.onRecordError(responseBean.getMsg());
			}

			@Override
			public void onSuccess(Object data){
				if (EmptyUtils.isNotEmpty(CourseSortPresenter.this.view)) {
					CourseSortPresenter.this.view.onRecordsEmpty();
				}
			}
		});
	}
}
