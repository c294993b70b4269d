/*
 * Binds gift course goods with a cover, a name and a price. It uses the same discount rule as the
 * course list, but with its own row layout and no chosen or unchosen styling. A non-empty discount
 * price becomes the shown price, with the list price struck through next to it; otherwise the list
 * price appears alone.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.util.List;

public class PreCourseGiftAdapter extends BaseRecyclerAdapter<PreCourseBean.PreGoodsListBean> {

    /**
     * Kept only so Glide can load the cover with this context.
     */
    private Context context;

    public PreCourseGiftAdapter(Context context, List<PreCourseBean.PreGoodsListBean> lists) {
        super(lists);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        ConstraintLayout itemPreCourse = holder.getView(R.id.itemPreCourse);
        ImageView ivPreCourseIcon = holder.getView(R.id.ivPreCourseIcon);
        TextView tvPreCourseTitle = holder.getView(R.id.ivPreCourseTitle);
        TextView tvPreCoursePrice = holder.getView(R.id.ivPreCoursePrice);
        TextView tvPreCourseInvalidPrice = holder.getView(R.id.ivPreCourseInvalidPrice);

        PreCourseBean.PreGoodsListBean item = super.data.get(position);
        GlideUtil.loadImageWithContext(context, item.getCoverImgUrl(), ivPreCourseIcon, R.mipmap.default_133_100);
        tvPreCourseTitle.setText(item.getGoodsName());
        // EmptyUtils decides this, so a null discount and an empty discount both count as no
        // discount and hide the struck-through price.
        if (EmptyUtils.isNotEmpty(item.getDiscountPrice())) {
            tvPreCourseInvalidPrice.setVisibility(View.VISIBLE);
            tvPreCoursePrice.setText("¥" + item.getDiscountPrice());
            tvPreCourseInvalidPrice.setText("¥" + item.getPrice());
            tvPreCourseInvalidPrice.setPaintFlags(tvPreCourseInvalidPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        } else {
            // Hiding the view is enough to remove the discount display on a recycled row; the
            // paint flag set earlier stays on it but is not seen.
            tvPreCourseInvalidPrice.setVisibility(View.GONE);
            tvPreCoursePrice.setText("¥" + item.getPrice());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // This layout differs from the course list's, but it must contain the same view ids looked
        // up above.
        return R.layout.item_pre_course_gift;
    }
}
