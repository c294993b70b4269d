/*
 * Shows a card of new-course tips in a RecyclerView, with a "see all" row that switches the
 * adapter between expanded and collapsed. setNewCourseList loads the data, sets the see-all
 * visibility and the padding, and wires both click handlers, so clicks do nothing until it has run
 * once. Each item click first reports to the outside listener and then removes that item.
 * removeByPromptRecordId removes items by ID through the same removeItem path. When a removal
 * empties the list, the refresh listener is asked to reload instead of the see-all row being
 * updated.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.NewCourseTipsAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

/**
 * 新课程提示
 */
public class NewCourseTipsLayout extends LinearLayout {
    /**
     * Its rotation shows the expand state: -90 when expanded, 90 when collapsed.
     */
    private ImageView arrowIcon;
    private NewCourseTipsAdapter adapter;
    private LinearLayout seeAllLayout;

    private BaseRecyclerAdapter.OnItemClickListener<StudyNewCourseTipsBean> itemClickListener;
    /**
     * Called only when a removal leaves the list empty; it may stay null, in which case nothing
     * happens.
     */
    private IOnRefreshListListener refreshListener;

    public NewCourseTipsLayout(Context context) {
        this(context, null);
    }

    public NewCourseTipsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCourseTipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 通过提示记录ID查找索引
     */
    private int indexOfPromptRecord(String promptRecordId){
        if(EmptyUtils.isEmpty(promptRecordId)){
            return -1;
        }
        List<StudyNewCourseTipsBean> data = adapter.getData();
        int size = data.size();
        for(int i = 0;i < size;i++){
            StudyNewCourseTipsBean tipsBean = data.get(i);
            if(TextUtils.equals(tipsBean.getPromptRecordId(),promptRecordId)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 移除元素
     */
    private void removeItem(int index){
        List<StudyNewCourseTipsBean> data = adapter.getData();
        data.remove(index);
        adapter.notifyDataSetChanged();
        int size = data.size();
        if(size == 0){
            if(EmptyUtils.isNotEmpty(refreshListener)){
                refreshListener.onRefresh();
            }
        }else{
            seeAllLayout.setVisibility(size <= 2 ? GONE : VISIBLE);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_course_tips,this);
        setBackgroundResource(R.mipmap.bg_study_center_new_course);
        setOrientation(VERTICAL);
        RecyclerView newCourseRecyclerView = findViewById(R.id.rv_new_course);
        seeAllLayout = findViewById(R.id.ll_see_all);
        arrowIcon = findViewById(R.id.iv_arrow_icon);
        adapter = new NewCourseTipsAdapter();
        newCourseRecyclerView.setAdapter(adapter);
        LayoutParams newCourseLp = (LayoutParams) newCourseRecyclerView.getLayoutParams();
        // The width is the screen width less 100 raw pixels, not dp; on a screen 1080 pixels wide
        // the list becomes 980 pixels.
        newCourseLp.width = DeviceUtils.getScreenWidth(context) - 100;
        newCourseRecyclerView.setLayoutParams(newCourseLp);
    }

    /**
     * 点击查看全部
     */
    private void toggleExpand(View view){
        // Flips the adapter's flag and then reads it back, so the arrow always matches the
        // adapter's own state.
        adapter.setExpanded(!adapter.isExpanded());
        arrowIcon.setRotation(adapter.isExpanded() ? -90 : 90);
    }

    /**
     * 点击Item事件
     */
    private void onItemClick(View view,int position,StudyNewCourseTipsBean item){
        // The outside listener runs before the removal, so it still receives the position and item
        // as they were shown.
        if(EmptyUtils.isNotEmpty(itemClickListener)){
            itemClickListener.onItemClick(view,position,item);
        }
        // 移除item
        removeItem(position);
    }

    /**
     * 按提示记录ID移除
     */
    public void removeByPromptRecordId(String promptRecordId){
        int index = indexOfPromptRecord(promptRecordId);
        if(index == -1){
            return;
        }
        removeItem(index);
    }

    /**
     * 设置新课提示列表
     */
    public void setNewCourseList(List<StudyNewCourseTipsBean> list){
        // The list must be non-null because its size is read next. Each call replaces the data and
        // reapplies the visibility, the padding and the listeners.
        adapter.setData(list);
        int size = list.size();
        // 设置如果有超过2个就显示查看全部 点击后折叠
        seeAllLayout.setVisibility(size <= 2 ? GONE : VISIBLE);
        // Top padding stays 7dp. Bottom padding is 18dp when the see-all row shows (more than 2
        // items) and 10dp otherwise, e.g. 2 items give 10dp.
        setPadding(0,
                DeviceUtils.dpToPxRounded(getContext(),7),
                0,
                DeviceUtils.dpToPxRounded(getContext(),size <= 2 ? 10 : 18)
        );

        // 点击查看全部
        seeAllLayout.setOnClickListener(this::toggleExpand);

        // 点击回调
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 设置Item单击监听
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<StudyNewCourseTipsBean> itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * 列表清空后的刷新回调
     */
    public interface IOnRefreshListListener{
        void onRefresh();
    }

    /**
     * 设置刷新列表监听
     */
    public void setOnRefreshListListener(IOnRefreshListListener refreshListener){
        this.refreshListener = refreshListener;
    }

}
