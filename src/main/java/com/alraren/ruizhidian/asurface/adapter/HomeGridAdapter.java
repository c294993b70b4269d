/*
 * Binds home-screen grid entries into square icon tiles and routes taps either to a course-type
 * list or to a launcher helper. The tile size comes from the screen width and the grid's column
 * count. onCreateViewHolder inflates each tile and bindItem hands the bean to the holder. The
 * holder's bind both resizes the logo and fills it. Its onClick then acts on the bean stored by
 * that last bind.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseTypeActivity;
import com.alraren.ruizhidian.bean.HomeGridItemBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;

import org.jetbrains.annotations.NotNull;

public class HomeGridAdapter extends BaseRecyclerAdapter<HomeGridItemBean> {

    /**
     * Column count fixed at construction; only 4 gets its own sizing, and every other value uses
     * the five-column sizing.
     */
    private int spanCount;

    public HomeGridAdapter(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.home_grid_item, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, HomeGridItemBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        LinearLayout container;
        ImageView logoView;
        TextView nameView;
        HomeGridItemBean item;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.item_container);
            logoView = itemView.findViewById(R.id.logo_view);
            nameView = itemView.findViewById(R.id.name_view);
        }

        public void bind(HomeGridItemBean item) {
            this.item = item;

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            // Usable row width is the screen width less 16dp on each side; for example, with a
            // 1080px screen and dp2px(16) returning 48, logoSize is 984.
            int logoSize = DeviceUtils.getScreenWidth(context) - DeviceUtils.dp2px(context, 16) * 2;

            // Each column's share of logoSize, less a margin on both sides; continuing with 984px
            // and dp2px(19) returning 57, four columns give 984 / 4 - 114 = 132px, and integer
            // division drops any remainder.
            if (spanCount == 4) {
                layoutParams.width = logoSize / 4 - DeviceUtils.dp2px(context, 19) * 2;
            } else {
                layoutParams.width = logoSize / 5 - DeviceUtils.dp2px(context, 14) * 2;
            }
            // Height copies width so the logo stays square whatever the column count.
            layoutParams.height = layoutParams.width;
            logoView.setLayoutParams(layoutParams);

            // Items typed "all" get a fixed label and a local background instead of a remote icon;
            // each branch clears what the other sets, so a recycled holder does not keep the
            // previous item's image or background.
            if ("all".equals(item.getType())) {
                nameView.setText("全部");
                logoView.setImageDrawable(null);
                logoView.setBackgroundResource(R.mipmap.home_grid_all_bg);
            } else {
                nameView.setText(item.getVajraTitle());
                logoView.setBackgroundResource(0);
                GlideUtil.loadImageWithContext(context, item.getIconImgUrl(), logoView, R.mipmap.default_1_1);
            }

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the item saved by the most recent bind, so a tap acts on what the recycled
            // holder currently shows.
            if ("all".equals(item.getType())) {
                context.startActivity(CourseTypeActivity.newIntent(context));
            } else {
                HomeLauncher.launchWithBanner(context, "1", item.getVajraId(), item.getLandingCode(), item.getLandingUrl(), item.getContentId(), item.getVajraTitle(),item.getShowBanner());
            }
        }

    }

}
