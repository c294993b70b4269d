/*
 * Shows a list of detail images, one ResizableImageView per ImageBean, using horizontal margins
 * fixed for the adapter's lifetime. Each bind resets the view's scale and margins before loading,
 * so a recycled holder carries nothing over from an earlier item. An empty URL hides the row.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.ImageBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.ResizableImageView;

import org.jetbrains.annotations.NotNull;

public class DetailImageAdapter extends BaseRecyclerAdapter<ImageBean> {
    /**
     * Given to every image view as its margins; set once in the constructor.
     */
    private final int leftMargin;
    private final int rightMargin;

    public DetailImageAdapter(Context context, int leftMargin, int rightMargin) {
        super(context);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, ImageBean itemBean, int position) {
        ((ViewHolder) baseHolder).bind(itemBean, position);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_course_detail_image, parent, false));
    }

    private class ViewHolder extends BaseRecyclerViewHolder {
        ImageBean imageBean;
        private ResizableImageView logoView;


        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.logo_view);
        }

        public void bind(ImageBean data, int position) {
            imageBean = data;
            logoView.setScale(100.0);
            logoView.setMargins(leftMargin, rightMargin);
            // A null or empty URL hides the image. Otherwise it is loaded in RGB565 with a rounded
            // placeholder drawable.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                logoView.setVisibility(View.VISIBLE);
                GlideUtil.loadImageRgb565(data.getImageUrl(), logoView, R.drawable.soccccccra6);
            } else {
                logoView.setVisibility(View.GONE);
            }
        }
    }
}
