/*
 * Shows the courses inside one study-center record and keeps the "current lecture" marker in step
 * with media playback. The record arrives as a StudyCenterBean in the fragment arguments. Each
 * onResume reloads the course list from the presenter, and the LiveData result fills the adapter
 * and the catalog header. A MediaPlaySectionChangedEvent rewrites the matching items and the
 * shared centerBean, then reports the current course to the host. The host context must be a
 * StudyCourseActivity, because results are pushed to it by casting; EventBus registration in
 * initView is paired with unregistering in onDestroyView.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.StudyCourseActivity;
import com.alraren.ruizhidian.asurface.adapter.StudyCourseAdapter;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.StudyCourseResponse;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.comm.BaseFragment;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCourseFragment extends BaseFragment {

    private TextView tvCatalog;

    private RecyclerView recyclerView;

    private StudyCourseAdapter courseAdapter;

    private StudyCenterBean centerBean;

    private StudyCenterPresenter presenter;

    private List<StudyCourseBean> courseList;

    /**
     * Copies the playing lecture into each item whose goods id equals CourseStudyDataManage's
     * course goods id, but only while centerBean's record id equals that manager's lecture id.
     * centerBean is then rewritten from the manager, so findCurrentCourse can match the new
     * lecture. Returns at once when the arguments carried no bean.
     */
    private void updateCourseLecture(StudyCatalogBean studyCatalogBean) {
        if (centerBean == null) {
            return;
        }
        for (int i = 0; i < courseAdapter.getItemCount(); i++) {
            StudyCourseBean studyCourseBean = courseAdapter.getData().get(i);
            if (TextUtils.equals(centerBean.getRecordId(), CourseStudyDataManage.getInstance().getLectureId()) && TextUtils.equals(studyCourseBean.getGoodsId(), CourseStudyDataManage.getInstance().getCourseGoodsId())) {
                studyCourseBean.setLectureId(studyCatalogBean.getLectureId());
                studyCourseBean.setLectureName(studyCatalogBean.getLectureName());
                studyCourseBean.setLectureType(studyCatalogBean.getLectureType());
                centerBean.setCourseCoverUrl(CourseStudyDataManage.getInstance().getCoverImage());
                centerBean.setCourseName(CourseStudyDataManage.getInstance().getGoodsCourseName());
                centerBean.setCourseGoodsId(CourseStudyDataManage.getInstance().getCourseGoodsId());
                centerBean.setCourseId(CourseStudyDataManage.getInstance().getCourseId());
                centerBean.setLectureId(studyCatalogBean.getLectureId());
                ((StudyCourseActivity) getContext()).syncStudyCenterBean(studyCatalogBean);
            }
        }
        // courseList is taken from the adapter so that findCurrentCourse searches the items just
        // updated.
        courseList = courseAdapter.getData();
        ((StudyCourseActivity) getContext()).setLastCourse(findCurrentCourse());
        // The highlight follows the event's course goods id, not the one from the arguments.
        courseAdapter.setLastStudyCourseGoodsId(studyCatalogBean.getCourseGoodsId());
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan for the first item whose goods id and lecture id both equal centerBean's course
     * goods id and lecture id; returns null on no match. For example, courseGoodsId "12" with
     * lectureId "5" skips an item "12"/"6". Both callers set courseList before calling.
     */
    private StudyCourseBean findCurrentCourse() {

        String courseGoodsId = centerBean.getCourseGoodsId();
        String lectureId = centerBean.getLectureId();

        for (StudyCourseBean course : courseList) {
            if (TextUtils.equals(courseGoodsId, course.getGoodsId()) && TextUtils.equals(lectureId, course.getLectureId())) {
                return course;
            }
        }
        return null;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // The key must match the one written in newInstance.
        centerBean = bundle.getParcelable("study_center_bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_course;
    }

    @Override
    public void initView(View view) {
        readArguments();
        presenter = new StudyCenterPresenter(getContext());
        tvCatalog = view.findViewById(R.id.tv_catalog);
        recyclerView = view.findViewById(R.id.recycleView);
        courseAdapter = new StudyCourseAdapter();
        // The first highlight uses the goods id from the arguments, before any list data arrives.
        courseAdapter.setLastStudyCourseGoodsId(centerBean.getCourseGoodsId());
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((v, position, bean) -> onCourseItemClick(v, position, bean));
        observeData();
        EventBus.getDefault().register(this);
    }

    private void observeData() {
        presenter.studyCourse.observe(this, studyCourseResponse -> {
            onCourseInfoLoaded(studyCourseResponse);
        });
    }

    private void onCourseItemClick(View view, int position, StudyCourseBean bean) {
        ARouter.getInstance().build("/dkzs/studyCatalog")
                .withParcelable("study_center_bean", centerBean)
                .withParcelable("study_course_bean", bean)
                .withString("activity_from", StudyCourseActivity.class.getSimpleName())
                .navigation();
        CourseStudyBuryPointHelper.trackCourseListItemClick(view.getContext(), centerBean.getGoodsId(), bean.getGoodsId());
    }

    private void onCourseInfoLoaded(StudyCourseResponse studyCourseResponse) {

        // A null or empty response is ignored. An empty info list keeps the old adapter data and
        // only shows the zero-course text.
        if (EmptyUtils.isEmpty(studyCourseResponse)) {
            return;
        }
        if (studyCourseResponse.getInfo() == null || studyCourseResponse.getInfo().isEmpty()) {
            tvCatalog.setText("共0门课");
        } else {
            courseAdapter.setData(studyCourseResponse.getInfo());
            tvCatalog.setText(studyCourseResponse.getGoodsCourseContent());


            courseList = studyCourseResponse.getInfo();
            ((StudyCourseActivity) getContext()).setLastCourse(findCurrentCourse());
        }
    }

    public static StudyCourseFragment newInstance(StudyCenterBean centerBean) {
        StudyCourseFragment fragment = new StudyCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("study_center_bean", centerBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the first adapter item whose goods id equals the argument, or null. Only the
     * adapter's data is searched, not courseList.
     */
    public StudyCourseBean findCourseByGoodsId(String newCourseGoodsId) {
        StudyCourseBean result = null;
        int itemCount = courseAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            StudyCourseBean bean = courseAdapter.getData().get(i);
            if (TextUtils.equals(bean.getGoodsId(), newCourseGoodsId)) {
                return bean;
            }
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaySectionChangedEvent(MediaPlaySectionChangedEvent event) {
        updateCourseLecture(event.getStudyCatalogBean());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so lecture changes made on other screens show up when this page
        // returns.
        presenter.loadStudyCourse(centerBean.getRecordId(), centerBean.getGoodsId());
    }

}
