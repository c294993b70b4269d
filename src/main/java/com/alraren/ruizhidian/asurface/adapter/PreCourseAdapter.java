/*
 * Binds rows of course goods with a cover image, a name and a price, and styles each row as chosen
 * or not from the bean's check flag. When a discount price exists it becomes the main price, with
 * the list price shown struck through beside it; otherwise only the list price is shown. The list
 * goes to the base adapter at construction, and the context is kept for image loading.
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

public class PreCourseAdapter extends BaseRecyclerAdapter<PreCourseBean.PreGoodsListBean> {

    /**
     * Used only to load cover images through Glide.
     */
    private Context context;

    public PreCourseAdapter(Context context, List<PreCourseBean.PreGoodsListBean> lists) {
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
        // Example: a discount of "99" with a price of "199" shows ¥99 and a struck-through ¥199; a
        // null or empty discount shows ¥199 alone.
        if (EmptyUtils.isNotEmpty(item.getDiscountPrice())) {
            tvPreCourseInvalidPrice.setVisibility(View.VISIBLE);
            tvPreCoursePrice.setText("¥" + item.getDiscountPrice());
            tvPreCourseInvalidPrice.setText("¥" + item.getPrice());
            // The strike flag is ORed into the existing paint flags, so the flags already set stay
            // in place.
            tvPreCourseInvalidPrice.setPaintFlags(tvPreCourseInvalidPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        } else {
            // The struck-through view is hidden rather than reset, so a strike flag left from an
            // earlier bind has no visible effect.
            tvPreCourseInvalidPrice.setVisibility(View.GONE);
            tvPreCoursePrice.setText("¥" + item.getPrice());
        }
        // Both branches set a background, so a recycled row does not keep the previous item's
        // chosen style.
        if (item.isCheck()) {
            itemPreCourse.setBackgroundResource(R.drawable.item_course_choose);
        } else {
            itemPreCourse.setBackgroundResource(R.drawable.item_course_unchoose);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pre_course;
    }
}
