/*
 * Shows a course catalog as a timeline of rows, each with a lecture name, its creation time, and
 * connector lines above and below that are hidden at the ends of the list. The base adapter
 * supplies the inflater and calls bindItem, which casts the holder to this class's ViewHolder and
 * hands off to bind.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

/**
 *    desc   : 课程目录适配器
 */
public class CourseCatalogAdapter extends BaseRecyclerAdapter<CourseCatalogInfoBean> {

    public CourseCatalogAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.course_catalog_item,parent,false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, CourseCatalogInfoBean itemBean, int position) {
        // The cast relies on onCreateViewHolder above, which builds this ViewHolder type.
        ViewHolder holder = (ViewHolder)baseHolder;
        holder.bind(itemBean,position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        private TextView titleView;
        private View topLineView;
        private View bottomLineView;

        private TextView dateView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_view);
            topLineView = itemView.findViewById(R.id.top_line_view);
            bottomLineView = itemView.findViewById(R.id.bottom_line_view);
            dateView = itemView.findViewById(R.id.tv_date);
        }

        public void bind(CourseCatalogInfoBean data,int position) {

            titleView.setText(data.getLectureName());
            dateView.setText(data.getCreateTime());

            // The first row hides its top line with INVISIBLE rather than GONE, so the line keeps
            // its space and the row layout does not shift.
            if(position == 0) {
                topLineView.setVisibility(View.INVISIBLE);
            } else {
                topLineView.setVisibility(View.VISIBLE);
            }

            // The last row drops its bottom line. The check reads the adapter's count at bind
            // time, so a row's lines only change when that row is bound again.
            if (position == getItemCount() - 1) {
                bottomLineView.setVisibility(View.GONE);
            }else {
                bottomLineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
