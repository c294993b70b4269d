/*
 * Shows the images picked for a feedback form as tiles, plus one "add" tile, and sends taps back
 * to the owning screen. A PicShowAddBean item is drawn as the add tile with its close button
 * hidden. Any other item shows its local file through GlideUtil, or a placeholder when the path is
 * empty or the file is gone. Image and close taps pass the bound position to the listener set with
 * setImageClickListener. With no listener set, taps do nothing.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.PicShowAddBean;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.io.File;

public class FeedBackContentAdapter extends BaseRecyclerAdapter<PicShowBean> {
    /**
     * Optional callback, null until setImageClickListener is called. It is read when a tap
     * happens, not at bind time, so a listener set after the rows are bound still gets the taps.
     */
    private OnFeedBackImageClickListener imageClickListener;

    public FeedBackContentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_feed_back_content_imag, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, PicShowBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean, position);
    }

    private class ViewHolder extends BaseRecyclerViewHolder {
        ImageView imageView;
        ImageView closeView;
        ImageView addView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            closeView = (ImageView) itemView.findViewById(R.id.close_view);
            addView = itemView.findViewById(R.id.add_view);
        }

        private void handleImageClick(int position, View view){
            if (imageClickListener !=null){
                imageClickListener.onImageClick(position);
            }
        }

        private void handleCloseClick(int position, View view){
            if (imageClickListener !=null){
                imageClickListener.onCloseClick(position);
            }
        }

        /**
         * The add tile is found by the runtime type of getItem(position), not by the data
         * argument. Both close and add visibility are set in each branch, so a recycled view never
         * keeps the other kind's state.
         */
        public void bind(PicShowBean data, int position) {
            if(getItem(position) instanceof PicShowAddBean){
                closeView.setVisibility(View.GONE);
                addView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.sof8f6f9ra10);
            }else{
                closeView.setVisibility(View.VISIBLE);
                addView.setVisibility(View.GONE);
                // The empty check comes first because TextUtils.isEmpty also covers null, and new
                // File(null) would throw a NullPointerException.
                if(!TextUtils.isEmpty(data.getFilePath())){
                    if(new File(data.getFilePath()).exists()){
                        GlideUtil.loadImage(getItem(position).getFilePath(), imageView, R.mipmap.default_1_1);
                    }else{
                        imageView.setImageResource(R.mipmap.default_1_1);
                    }
                }else{
                    imageView.setImageResource(R.mipmap.default_1_1);
                }
            }

            // The add tile's image also fires onImageClick, so the listener must tell the add tile
            // apart by its position. Its close button is GONE, so it cannot fire onCloseClick.
            imageView.setOnClickListener(view -> handleImageClick(position,view));
            closeView.setOnClickListener(view -> handleCloseClick(position,view));
        }
    }

    public void setImageClickListener(OnFeedBackImageClickListener imageClickListener){
        this.imageClickListener = imageClickListener;
    }
    /**
     * Both callbacks get the adapter position captured when the row was last bound.
     */
    public interface OnFeedBackImageClickListener{
        void onImageClick(int position);
        void onCloseClick(int position);
    }
}
