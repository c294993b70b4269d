/*
 * Shows a grid of picked images in which an add-picture cell sits among the real images. Each bind
 * picks the cell type from the item's class: a PicShowAddBean item shows the add layout with no
 * close button, and any other item shows its image and a close button. Taps on the image and on
 * the close button go to the one registered listener along with the position. Nothing is reported
 * while no listener is set.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.PicShowAddBean;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.io.File;

/**
 * 反馈列表中的图片适配器
 */
public class PictureListAdapter extends BaseRecyclerAdapter<PicShowBean> {

    /**
     * Set through setListener and may stay null, in which case the click handlers below do
     * nothing.
     */
    private OnFeedBackImageClickListener listener;

    public PictureListAdapter(Context context) {
        super(context);
    }

    /**
     * Every item uses the same layout; the add cell and the image cells differ only in which child
     * views are visible.
     */
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_picture_list, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, PicShowBean data, int position) {
        ((ViewHolder) holder).bind(data, position);
    }

    public void setListener(OnFeedBackImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击接口
     */
    public interface OnFeedBackImageClickListener {

        void onCloseClick(int position);

        void onImageClick(int position);
    }

    private class ViewHolder extends BaseRecyclerViewHolder {

        ImageView imageView;
        ImageView closeView;
        LinearLayout addView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            closeView = itemView.findViewById(R.id.close_view);
            addView = itemView.findViewById(R.id.add_view);
        }

        /**
         * 图片点击事件
         */
        private void onImageClicked(int position, View view) {
            if (listener != null) {
                listener.onImageClick(position);
            }
        }

        /**
         * 图片删除按钮点击事件
         */
        private void onCloseClicked(int position, View view) {
            if (listener != null) {
                listener.onCloseClick(position);
            }
        }

        /**
         * 设置数据
         */
        public void bind(PicShowBean data, int position) {
            // The item is read again from the adapter by position for the type check, while the
            // path below is read from data; both come from the same position.
            PicShowBean feedBackUploadImgBean = getItem(position);
            //判断是否是"加号"选择图片样式
            if (feedBackUploadImgBean instanceof PicShowAddBean) {
                // Visibility is set in both branches because holders are recycled: a holder that
                // last showed an image must lose its close button when reused for the add cell,
                // and the reverse.
                closeView.setVisibility(View.GONE);
                addView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.sof8f6f9ra10);
            } else {
                closeView.setVisibility(View.VISIBLE);
                addView.setVisibility(View.GONE);
                //路径中含有storage的视为本地路径，否则按网络路径加载
                if (!TextUtils.isEmpty(data.getFilePath())) {
                    // A path containing "storage", such as one under /storage/emulated/0, is
                    // treated as a local file; a path without it is handed to Glide as a remote
                    // address.
                    if (data.getFilePath().contains("storage")) {
                        //本地路径的话,先判断文件是否存在
                        File file = new File(data.getFilePath());
                        // A local file deleted after it was picked gets the placeholder instead of
                        // an attempted load.
                        if (file.exists()){
                            GlideUtil.loadImage(getItem(position).getFilePath(), imageView, R.mipmap.default_1_1);
                        }else {
                            imageView.setImageResource(R.mipmap.default_1_1);
                        }
                    } else {
                        GlideUtil.loadImage(data.getFilePath(), imageView, R.mipmap.default_1_1);
                    }
                } else {
                    // A null or empty path also falls back to the placeholder.
                    imageView.setImageResource(R.mipmap.default_1_1);
                }

            }
            // Listeners are set again on every bind, so a recycled holder reports the position it
            // was last bound to; the add cell reports its taps through onImageClick, and its close
            // button is hidden.
            imageView.setOnClickListener(v -> onImageClicked(position, v));
            closeView.setOnClickListener(v -> onCloseClicked(position, v));
        }
    }
}
