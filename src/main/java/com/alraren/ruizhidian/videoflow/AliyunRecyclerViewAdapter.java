/*
 * Shows a vertical list of video items in a RecyclerView. Each item inflates one FrameLayout and
 * fills its overlay control view with the item's title and, when present, its description. The
 * list is supplied once through setVideoList and later grown with addVideos, which reports only
 * the appended range, so existing rows are not rebound. Each holder finds the item's player root,
 * thumbnail, loading layout, control view and tip views once and exposes them through getters for
 * code outside the adapter. Taps on the full-screen label go to the single listener set on the
 * adapter.
 */
package com.alraren.ruizhidian.videoflow;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.VideoListBean;

import java.util.List;

public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder> {

    private Context context;
    private List<VideoListBean> videoList;
    private View.OnClickListener itemClickListener;
    /**
     * Display width and height in pixels, read once in the constructor.
     */
    private Point screenSize = new Point();

    public AliyunRecyclerViewAdapter(Context context){
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize.x = displayMetrics.widthPixels;
        screenSize.y = displayMetrics.heightPixels;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so addVideos later appends to
     * that same list. No change notification is sent here.
     */
    public void setVideoList(List<VideoListBean> videoList){
        this.videoList = videoList;
    }

    /**
     * Requires setVideoList to have supplied a non-null, mutable list. The insert start is
     * computed after appending: with 10 items and 3 new ones, size becomes 13 and the range starts
     * at 13 - 3 = 10 with count 3.
     */
    public void addVideos(List<VideoListBean> videoItems){
        videoList.addAll(videoItems);
        notifyItemRangeInserted(videoList.size() - videoItems.size(), videoItems.size());
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on the layout's root being a FrameLayout. attachToRoot is false because
        // RecyclerView adds the item view itself.
        FrameLayout itemView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_list_player_recyclerview_item,parent, false);
        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoListBean videoListBean = videoList.get(position);
        videoListBean.getVideoCoverImgUrl();
        // Reset on every bind so that a recycled holder does not keep a visibility set while it
        // showed another item.
        holder.getControlView().setVisibility(View.VISIBLE);
        holder.getControlView().getVideoTitle().setText(videoListBean.getVideoName());

        // A null or empty description uses GONE, so the view takes no space instead of showing
        // blank text.
        if(TextUtils.isEmpty(videoListBean.getVideoDesc())){
            holder.getControlView().getVideoDescribe().setVisibility(View.GONE);
        }else {
            holder.getControlView().getVideoDescribe().setVisibility(View.VISIBLE);
            holder.getControlView().getVideoDescribe().setText(videoListBean.getVideoDesc());
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until a list has been set, so the RecyclerView can be attached before data
        // arrives.
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Looks up every child view once per inflated item, so binding and outside callers avoid
     * repeated findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout playerRoot;
        private ViewGroup rootView;
        private ImageView thumbView;

        private VideoListLoadingLayout loadingLayout;

        private VideoControlView controlView;
        private TextView exceptionTips;
        private TextView fullScreenView;

        public MyViewHolder(View itemView, AliyunRecyclerViewAdapter recyclerViewAdapter) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.img_thumb);
            playerRoot = itemView.findViewById(R.id.list_player_root);
            rootView = itemView.findViewById(R.id.root_view);
            loadingLayout = itemView.findViewById(R.id.loading_layout);
            controlView = itemView.findViewById(R.id.video_list_control);
            exceptionTips = itemView.findViewById(R.id.tv_exception_tips);
            fullScreenView = itemView.findViewById(R.id.tv_full_screen);

            // The lambda captures the adapter rather than its listener, so a listener set after
            // this holder was created still receives taps.
            fullScreenView.setOnClickListener((View v)->{
                onFullScreenClick(recyclerViewAdapter, v);
            });
        }

        /**
         * Does nothing when either the adapter or its listener is null. The clicked view, not a
         * position, is passed on.
         */
        private static void onFullScreenClick(AliyunRecyclerViewAdapter recyclerViewAdapter, View v) {
            if (recyclerViewAdapter != null && recyclerViewAdapter.itemClickListener != null) {
                recyclerViewAdapter.itemClickListener.onClick(v);
            }
        }

        public ViewGroup getRootView() {
            return rootView;
        }

        public ImageView getThumbView() {
            return thumbView;
        }

        public TextView getExceptionTips() {
            return exceptionTips;
        }

        public TextView getFullScreenView() {
            return fullScreenView;
        }

        public VideoListLoadingLayout getLoadingLayout() {
            return loadingLayout;
        }

        public VideoControlView getControlView(){
            return controlView;
        }
    }
}
