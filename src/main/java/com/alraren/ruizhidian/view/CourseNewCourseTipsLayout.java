/*
 * Card listing new-course tips in a RecyclerView, with a see-all row that toggles the adapter
 * between expanded and collapsed. Items removed through the adapter's item click are dropped from
 * its data, the layout hides itself when none remain, and the outer listener is told which tip
 * went away.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.NewCourseTipsAdapter;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

public class CourseNewCourseTipsLayout extends LinearLayout {
    private LinearLayout seeAllLayout;
    private ImageView arrowIcon;
    private NewCourseTipsAdapter tipsAdapter;
    private IOnItemClickListener itemClickListener;

    public CourseNewCourseTipsLayout(Context context) {
        this(context, null);
    }

    public CourseNewCourseTipsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseNewCourseTipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_course_tips, this);
        setBackgroundResource(R.mipmap.bg_study_center_new_course);
        setOrientation(VERTICAL);
        RecyclerView rvNewCourse = findViewById(R.id.rv_new_course);
        seeAllLayout = findViewById(R.id.ll_see_all);
        arrowIcon = findViewById(R.id.iv_arrow_icon);
        tipsAdapter = new NewCourseTipsAdapter();
        rvNewCourse.setAdapter(tipsAdapter);
    }

    private void onSeeAllClick(View view) {
        tipsAdapter.setExpanded(!tipsAdapter.isExpanded());
        // Arrow points -90 degrees when expanded and 90 when collapsed, read after the toggle so
        // it matches the new state.
        arrowIcon.setRotation(tipsAdapter.isExpanded() ? -90 : 90);
    }

    /**
     * Removes by position from the adapter's own list, then refreshes everything. E.g. three tips
     * minus one leaves two, so the see-all row hides; removing the last hides the whole card.
     * Padding is not recalculated here.
     */
    private void onItemDeleted(View view, int position, StudyNewCourseTipsBean bean) {
        List<StudyNewCourseTipsBean> datas = tipsAdapter.getData();
        datas.remove(position);
        tipsAdapter.notifyDataSetChanged();

        int newSize = datas.size();
        if (newSize == 0) {
            setVisibility(GONE);
        } else {
            seeAllLayout.setVisibility(newSize > 2 ? VISIBLE : GONE);
        }
        if(EmptyUtils.isNotEmpty(itemClickListener)){
            itemClickListener.onItemRemoved(bean);
        }
    }

    /**
     * Appends to existing data, but see-all visibility and bottom padding (18dp above two items,
     * else 10dp; top always 7dp) follow only the size of the list passed in. Both click listeners
     * are reassigned on every call.
     */
    public void setNewCourseList(List<StudyNewCourseTipsBean> newCourseList) {
        tipsAdapter.addData(newCourseList);
        int newSize = newCourseList.size();
        seeAllLayout.setVisibility(newSize > 2 ? VISIBLE : GONE);
        setPadding(0, DeviceUtils.dpToPxRounded(getContext(), 7), 0, DeviceUtils.dpToPxRounded(getContext(), newSize > 2 ? 18 : 10));
        seeAllLayout.setOnClickListener(this::onSeeAllClick);
        tipsAdapter.setOnItemClickListener(this::onItemDeleted);
    }

    public void setOnItemClickListener(IOnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface IOnItemClickListener{
        void onItemRemoved(StudyNewCourseTipsBean bean);
    }
}
