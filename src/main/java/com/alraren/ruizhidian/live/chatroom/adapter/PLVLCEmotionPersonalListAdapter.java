/*
 * Shows each emotion image as a square ImageView loaded through Glide. A tap goes to
 * onEmotionViewClick, and a long press goes to onEmotionViewPreview along with the pressed view.
 * The adapter keeps the caller's list rather than copying it, so the caller must notify the
 * adapter after changing that list.
 */
package com.alraren.ruizhidian.live.chatroom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.plv.livescenes.model.PLVEmotionImageVO;

import java.util.List;

/**
 * 个人表情列表：每个表情一张图，点击发送，长按预览。
 */
public class PLVLCEmotionPersonalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives both gestures; the preview call also gets the pressed view.
     */
    public interface OnViewActionListener {
        void onEmotionViewPreview(PLVEmotionImageVO.EmotionImage emotionImage, View view);

        void onEmotionViewClick(PLVEmotionImageVO.EmotionImage emotionImage);
    }

    private final List<PLVEmotionImageVO.EmotionImage> emotionImages;
    private final OnViewActionListener listener;

    public PLVLCEmotionPersonalListAdapter(List<PLVEmotionImageVO.EmotionImage> emotionImages, OnViewActionListener listener) {
        this.emotionImages = emotionImages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 56dp converted to pixels; at density 3.0, for example, each cell is 168 by 168 px.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PLVEmotionImageVO.EmotionImage emotionImage = emotionImages.get(position);
        ImageView image = (ImageView) holder.itemView;
        // Glide bound to the view drops the previous request when a recycled view is bound again.
        Glide.with(image).load(emotionImage.getUrl()).into(image);
        // Listeners are set again on every bind, so a recycled view never reports the image it
        // showed before.
        image.setOnClickListener(v -> listener.onEmotionViewClick(emotionImage));
        image.setOnLongClickListener(v -> {
            listener.onEmotionViewPreview(emotionImage, v);
            // Returning true consumes the long press, so a click does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return emotionImages.size();
    }
}
