/*
 * Shows course service entries as rows with a title and a description, plus top and bottom spacer
 * views that are switched by row position. bindItem casts the holder and hands it the item and
 * position, and the holder keeps the bound bean in serviceBean.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CourseServiceBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class ServicePopuAdapter extends BaseRecyclerAdapter<CourseServiceBean> {

    public ServicePopuAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.popu_service_item, viewGroup,false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseRecyclerViewHolder, CourseServiceBean itemBean, int i) {
        ViewHolder viewHolder = (ViewHolder) baseRecyclerViewHolder;
        viewHolder.bind(itemBean, i);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView titleView;
        TextView descView;
        View topView;
        View bottomView;

        /**
         * The bean last passed to bind; each rebind replaces it.
         */
        CourseServiceBean serviceBean;
        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.service_title_view);
            descView = view.findViewById(R.id.service_desc_view);
            topView = view.findViewById(R.id.top_view);
            bottomView = view.findViewById(R.id.bottom_view);
        }

        public void bind(CourseServiceBean itemBean, int position) {
            serviceBean = itemBean;
            titleView.setText(serviceBean.getServerName());
            descView.setText(serviceBean.getServerText());

            // The first row hides its top view and only the last row shows its bottom view. A
            // single item (position 0, count 1) gets top GONE and bottom VISIBLE. Every branch
            // sets visibility explicitly because holders are reused.
            if (position == 0) {
                topView.setVisibility(View.GONE);
            }else {
                topView.setVisibility(View.VISIBLE);
            }

            if (position == getItemCount() - 1) {
                bottomView.setVisibility(View.VISIBLE);
            }else {
                bottomView.setVisibility(View.GONE);
            }

        }
    }

}
