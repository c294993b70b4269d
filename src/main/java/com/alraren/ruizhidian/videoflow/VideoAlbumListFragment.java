/*
 * Hosts the album video list inside a pull-to-refresh layout and owns the data list that the
 * adapter displays. handleLoadResult merges each loaded page into that list. Pages with upDown 1
 * go to the front and others to the end, and the item overlapping the current edge is dropped so
 * it is not shown twice. After merging, the whole list goes to the adapter. The view then either
 * keeps the reading position after a front insert or jumps to a position requested earlier through
 * setScrollPosition and setShouldScrollToPosition.
 */
package com.alraren.ruizhidian.videoflow;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.comm.BaseFragment;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoAlbumListFragment extends BaseFragment {
    private CustomSmartRefreshLayout refreshLayout; // 刷新布局

    private ConstraintLayout titleLayout; // 标题
    private ImageView backView; // 关闭视图
    private TextView titleView; // 标题

    private RecyclerView recyclerView; // 列表

    private LinearLayoutManager layoutManager; // 布局管理（垂直）
    private VideoAlbumAdapter albumAdapter; // 适配器

    private final List<VideoListBean> videoList = new ArrayList<>();
    private int scrollPosition;
    /**
     * Whether more items can load at the end. Its negation is passed to setNoMoreData after each
     * load.
     */
    private boolean loadMore = true; // 是否有可加载
    private boolean shouldScrollToPosition = false; // 滚动指定位置


    @Override
    public int getLayoutId() {
        return R.layout.layout_video_list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(@NotNull View root) {
        refreshLayout = root.findViewById(R.id.csr_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        titleLayout = root.findViewById(R.id.cl_title_layout);
        backView = root.findViewById(R.id.iv_video_back);
        titleView = root.findViewById(R.id.tv_title);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        albumAdapter = new VideoAlbumAdapter(getContext());
        recyclerView.setAdapter(albumAdapter);
        // Asks every enclosing parent not to intercept, on each event, so that drags inside this
        // list are not taken over by a surrounding scroll container.
        recyclerView.setOnTouchListener((View v, MotionEvent event)->{
            return disallowParentIntercept(v, event);
        });

        baseContainer.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private static boolean disallowParentIntercept(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getBackView() {
        return backView;
    }

    public CustomSmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public ConstraintLayout getTitleLayout() {
        return titleLayout;
    }


    public VideoAlbumAdapter getAlbumAdapter() {
        return albumAdapter;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 加载完成
     *
     * @param data   加载到的视频列表
     * @param upDown 1 插入到列表头部；其他值 追加到列表末尾
     */
    public void handleLoadResult(List<VideoListBean> data, int upDown) {
        // Both indicators are stopped first, so they end even when the result is null or empty.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(!loadMore);

        if (data == null) {
            return;
        }

        int dataSize = data.size();
        if (dataSize == 0) return;
        String firstVideoId = null;
        String lastVideoId = null;
        // Front insert example: if the list starts with video A and the page is [X, Y, A], the
        // trailing A is dropped and [X, Y] is prepended. A page of just [A] shows a no-newer-data
        // toast and changes nothing.
        if (upDown == 1) {
            firstVideoId = videoList.isEmpty() ? null : videoList.get(0).getVideoId();
            if (TextUtils.equals(firstVideoId, data.get(dataSize - 1).getVideoId())) {
                if (dataSize == 1) {
                    ToastUtils.showToast("没有最新数据了");
                    return;
                }
                // This removes from the caller's list, so data must be mutable.
                data.remove(dataSize - 1);
            }
            videoList.addAll(0, data);
        } else {
            // Append example: if the list ends with B and the page is [B, C, D], the list's own B
            // is removed and B, C, D are appended, so the kept B comes from the new page. A page
            // of only [B] marks the end of the data.
            lastVideoId = videoList.isEmpty() ? null : videoList.get(videoList.size() - 1).getVideoId();
            if (TextUtils.equals(lastVideoId, data.get(0).getVideoId())) {
                if (dataSize == 1) {
                    loadMore = false;
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                videoList.remove(videoList.size() - 1);
            }
            videoList.addAll(data);
        }

        recyclerView.setVisibility(View.VISIBLE);

        // 查看是否是第一次刷新
        int count = albumAdapter.getItemCount();
        albumAdapter.replaceItems(videoList, true);
        if (count != 0 && upDown == 1) {
            // 插入头部后滚动到原先的位置附近
            recyclerView.scrollToPosition(dataSize - 1);
        } else if (shouldScrollToPosition) {
            // Reached on the first load or on appends. The flag is not cleared here, so every
            // later load, apart from a front insert into a non-empty list, scrolls there again
            // until the flag is reset. Offset 0 puts the item at the top.
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setShouldScrollToPosition(boolean shouldScrollToPosition) {
        this.shouldScrollToPosition = shouldScrollToPosition;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
