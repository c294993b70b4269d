/*
 * Shows new-course prompt messages and collapses the list to its first two entries until it is
 * expanded. getItemCount applies the limit to the base class's data list. setExpanded redraws the
 * whole list so the row count changes at once.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.ArrayList;

public class NewCourseTipsAdapter extends BaseRecyclerAdapter<StudyNewCourseTipsBean> {

    private boolean expanded = false;

    public NewCourseTipsAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        TextView course_title = holder.getView(R.id.tv_course_title);
        course_title.setText(data.get(position).getPromptMsg());
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_study_center_head;
    }

    @Override
    public int getItemCount() {
        // A null or empty list, as judged by EmptyUtils, gives no rows in either state.
        if (EmptyUtils.isEmpty(data)) {
            return 0;
        }

        int size = data.size();
        if(expanded){
            return size;
        }
        else{
            // While collapsed at most two rows show; for example, five tips show two and one tip
            // shows one.
            return Math.min(size, 2);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean isExpend) {
        this.expanded = isExpend;
        // A full refresh is needed because the row count itself changes, not just row content.
        notifyDataSetChanged();
    }
}
