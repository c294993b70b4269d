/*
 * Binds the home screen's category grid, showing each entry's title and icon and opening something
 * when the icon is tapped. The constructor caps long lists by keeping the first seven entries and
 * appending a synthetic entry titled "更多". That title is the only thing that marks the synthetic
 * entry, so both binding and click handling check it through isMoreTitle. The "更多" entry gets a
 * bundled icon and opens the course-type screen. Real entries load a remote icon and pass their
 * fields to HomeLauncher.launchWithBanner. On tablets each icon also gets wider side margins.
 */
package com.alraren.ruizhidian.asurface.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseTypeActivity;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.HomeGridItemBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;

import java.util.List;

public class HomeCategoryAdapter extends BaseRecyclerAdapter<HomeGridItemBean> {
  private final Context context;

  public HomeCategoryAdapter(Context context, List<HomeGridItemBean> list) {
    super(list);
    this.context = context;
    // Show at most 7 categories followed by a "more" entry
    if (this.data.size() > 8) {
      // subList is a view of the list passed in, so the add below also inserts the entry into that
      // list at index 7; the passed list must therefore support add.
      this.data = this.data.subList(0, 7);
      // Only the title is set, so the other fields stay at their defaults; onItemClick checks the
      // title first, so this entry never reaches HomeLauncher.
      HomeGridItemBean homeGridItemBean = new HomeGridItemBean();
      homeGridItemBean.setVajraTitle("更多");
      this.data.add(homeGridItemBean);
    }
  }

  private boolean isMoreTitle(String title) {
    return "更多".equals(title);
  }

  private void onItemClick(HomeGridItemBean bean, View view) {
    if (isMoreTitle(bean.getVajraTitle())) {
      this.context.startActivity(CourseTypeActivity.newIntent(this.context));
      return;
    } 
    HomeLauncher.launchWithBanner(this.context, "1", bean.getVajraId(), bean.getLandingCode(), bean.getLandingUrl(), bean.getContentId(), bean.getVajraTitle(), bean.getShowBanner());
  }

  @Override
  protected void convert(BaseViewHolder holder, int position, int viewType) {
    ImageView imageView = (ImageView)holder.getView(R.id.ivCategoryIcon);
    TextView textView = (TextView)holder.getView(R.id.tvCategoryTitle);
    HomeGridItemBean homeGridItemBean = this.data.get(position);
    textView.setText(homeGridItemBean.getVajraTitle());
    if (isMoreTitle(homeGridItemBean.getVajraTitle())) {
      Glide.with(this.context).load(Integer.valueOf(R.mipmap.icon_category_more)).into(imageView);
    } else {
      GlideUtil.loadImageWithContext(this.context, homeGridItemBean.getIconImgUrl(), imageView, R.mipmap.default_1_1);
    } 
    // The listener sits on the icon only, not the whole cell, and captures this position's bean so
    // a recycled holder is rebound with the current item.
    imageView.setOnClickListener(view -> onItemClick(homeGridItemBean, view));
    // Phones keep the layout's own margins; tablets get 60 dp on each side, converted to pixels
    // and rounded for this context.
    if (DeviceUtils.isTablet(this.context)) {
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)imageView.getLayoutParams();
      layoutParams.leftMargin = DeviceUtils.dpToPxRounded(this.context, 60);
      layoutParams.rightMargin = DeviceUtils.dpToPxRounded(this.context, 60);
    } 
  }

  @Override
  public int getItemLayoutId(int viewType) {
    return R.layout.item_home_category;
  }
}
