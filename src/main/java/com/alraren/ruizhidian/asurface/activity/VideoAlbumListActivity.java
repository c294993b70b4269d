/*
 * Shows one album's videos in a list fragment and pages through them with VideoListPresenter in
 * steps of 20, keyed by the album id taken from the launch intent. The first load and load-more
 * use flag 2 with the last item's id as anchor (empty for the first page), and pull-to-refresh
 * uses flag 1 with the first item's id. Results and errors come back with the same flag and go to
 * the fragment's handleLoadResult. Tapping a video opens the "/dkzs/videoList" route with the
 * current list.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.videoflow.IVideoListView;
import com.alraren.ruizhidian.videoflow.VideoAlbumListFragment;
import com.alraren.ruizhidian.videoflow.VideoListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/dkzs/videoAlbumList")
public class VideoAlbumListActivity extends BaseActivity implements IVideoListView {

    private VideoListPresenter presenter;
    /**
     * Public so the injector class of the same name can assign them from the intent extras.
     */
    @Autowired(name = "album_id")
    public String albumId;
    @Autowired(name = "album_title")
    public String albumTitle;
    private VideoAlbumListFragment albumListFragment;

    private void loadAlbumVideos() {
        presenter.loadVideoList(20, "", 2, albumId);
    }

    /**
     * Passes the whole loaded list with the tapped position and id, so the next screen gets the
     * same list; the album id and title go along with them.
     */
    private void openVideo(VideoListBean videoListBean, int position) {
        ARouter.getInstance().build("/dkzs/videoList")
                .withObject("video_list", albumListFragment.getVideoList())
                .withInt("position", position)
                .withString("video_id", videoListBean.getVideoId())
                .withString("album_id", albumId)
                .withString("album_title", albumTitle)
                .navigation();
    }

    private void setupRefreshListeners() {
        albumListFragment.getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下刷刷新
                // With no items there is no anchor id, so the first load is requested again instead.
                if (albumListFragment.getVideoList().isEmpty()) {
                    refreshLayout.finishRefresh();
                    loadAlbumVideos();
                    return;
                }
                VideoListBean videoListBean = albumListFragment.getAlbumAdapter().getItem(0);
                presenter.loadVideoList(20, videoListBean.getVideoId(), 1, albumId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉
                int count = albumListFragment.getVideoList().size();
                // An empty list has no last item to anchor on, so the first page is requested
                // instead.
                if (count == 0) {
                    loadAlbumVideos();
                    return;
                }
                VideoListBean videoListBean = albumListFragment.getAlbumAdapter().getItem(count - 1);
                presenter.loadVideoList(20, videoListBean.getVideoId(), 2, albumId);
            }
        });
        albumListFragment.getAlbumAdapter().setOnItemClickListener(this::openVideo);
    }

    @Override
    public void showVideoList(List<VideoListBean> list, int flag) {
        refreshContent();
        albumListFragment.handleLoadResult(list, flag);
    }

    @Override
    public void showError(String error, int flag) {
        albumListFragment.handleLoadResult(null, flag);
        if (albumListFragment.getVideoList().isEmpty()) {
            setNetErrorListener(this::loadAlbumVideos);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album_list);
        presenter = new VideoListPresenter(this,this,null);
        albumListFragment = (VideoAlbumListFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_album_list);
        titleLayout.setTvTitle(albumTitle);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setupRefreshListeners();

        loadAlbumVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the screen is destroyed.
        presenter.dispose();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
