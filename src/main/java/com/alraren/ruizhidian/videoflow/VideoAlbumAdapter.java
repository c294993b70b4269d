/*
 * Shows an album's videos as rows with a cover, title, duration and playing marker, using the item
 * list, inflater and context held by BaseRecyclerAdapter. Each bind stores the row's item in its
 * holder and sets a click listener. That listener reports the item and its bound position to a
 * single OnListItemClickListener. The item's playing flag both selects the title and duration text
 * and loads an indicator image through Glide.
 */
package com.alraren.ruizhidian.videoflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class VideoAlbumAdapter extends BaseRecyclerAdapter<VideoListBean> {

    private OnListItemClickListener itemClickListener;

    public VideoAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Reads items directly, so the base class must keep that list non-null.
        return items.size();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_album, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, VideoListBean itemBean, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bindVideo(itemBean, position);
    }

    public void setOnItemClickListener(OnListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        VideoListBean videoBean;
        private final ImageView logoView;
        private final TextView titleView;
        private final TextView durationView;
        private final ImageView playingIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_video_logo);
            titleView = itemView.findViewById(R.id.tv_video_title);
            durationView = itemView.findViewById(R.id.tv_video_duration);
            playingIcon = itemView.findViewById(R.id.iv_playing_icon);
        }

        /**
         * Reports the item stored by the most recent bind, not a fresh lookup by position.
         */
        private void onItemClick(int position, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(videoBean, position);
            }
        }

        public void bindVideo(VideoListBean data, int position) {
            videoBean = data;
            GlideUtil.loadImageWithContext(context, videoBean.getVideoCoverImgUrl(), logoView, R.mipmap.default_133_100);

            titleView.setText(videoBean.getVideoName());
            durationView.setText("时长" + " " + videoBean.getVideoDuration());
            // Selection is set on every bind in both directions, so a recycled row does not keep
            // the highlight of an item that was playing before.
            titleView.setSelected(data.isPlaying());
            durationView.setSelected(data.isPlaying());

            if (data.isPlaying()) {
                // 播放状态
                playingIcon.setVisibility(View.VISIBLE);
                // Only the playing row loads the indicator, using the icon view's own context.
                // Other rows just hide it.
                Glide.with(playingIcon.getContext()).load(R.mipmap.icon_playing).into(playingIcon);
            } else {
                // 未播放
                playingIcon.setVisibility(View.GONE);
            }
            // A new listener is set on each bind. It replaces the old one and captures this bind's
            // position.
            itemView.setOnClickListener((v) -> {
                onItemClick(position, v);
            });
        }
    }

    public interface OnListItemClickListener {
        void onItemClick(VideoListBean videoBean, int position);
    }
}
