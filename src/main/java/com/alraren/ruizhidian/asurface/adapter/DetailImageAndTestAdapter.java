/*
 * Shows detail blocks, each pairing an optional nested list of images with an optional text. Each
 * bind builds a fresh LinearLayoutManager and DetailImageAdapter for the block's images, passing
 * fixed margins of 20, and hides either part when its data is empty. A needMargin flag adds 20 dp
 * side margins to the nested list, but only in holders created after the flag is set.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.ImageAndTestBean;
import com.alraren.ruizhidian.bean.ImageBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.DeviceUtils;

import org.jetbrains.annotations.NotNull;

public class DetailImageAndTestAdapter extends BaseRecyclerAdapter<ImageAndTestBean> {
    /**
     * Read in the ViewHolder constructor, so setNeedMargin must be called before the RecyclerView
     * creates holders; holders created earlier keep their old margins.
     */
    private boolean needMargin = false;
    public DetailImageAndTestAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, ImageAndTestBean itemBean, int position) {
        ((ViewHolder) baseHolder).bind(itemBean);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_course_detail_image_and_test, parent, false));
    }

    public void setNeedMargin(boolean isNeedMargin) {
        this.needMargin = isNeedMargin;
    }

    private class ViewHolder extends BaseRecyclerViewHolder {
        ImageAndTestBean imageAndTestBean;

        /**
         * Passed unchanged to each nested DetailImageAdapter as its image margins.
         */
        private final int leftMargin = 20;
        private final int rightMargin = 20;
        private final RecyclerView recyclerView;
        private final TextView titleView;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycleView);
            titleView = itemView.findViewById(R.id.title_view);
            // The cast requires the nested list to sit in a LinearLayout; each side gets 20 dp
            // converted to pixels.
            if(needMargin) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.leftMargin = DeviceUtils.dpToPx(recyclerView.getContext(), 20.0F);
                layoutParams.rightMargin = DeviceUtils.dpToPx(recyclerView.getContext(), 20.0F);
                recyclerView.setLayoutParams(layoutParams);
            }

        }

        public void bind(ImageAndTestBean data) {
            imageAndTestBean = data;
            // A null or empty image list hides the nested list.
            if (data.getImageUrls() != null && !data.getImageUrls().isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                // A new manager and adapter on every bind, so the nested list never shows images
                // from the block this holder showed before.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                BaseRecyclerAdapter<ImageBean> adapter = new DetailImageAdapter(context, leftMargin, rightMargin);
                recyclerView.setAdapter(adapter);
                adapter.replaceItems(data.getImageUrls(), true);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // Null or empty content hides the text view.
            if(!TextUtils.isEmpty(data.getContent())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.getContent());
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }
}
