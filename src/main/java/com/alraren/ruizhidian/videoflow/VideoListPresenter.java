/*
 * Fetches video data from the IVideoListModel network service and reports it to two views.
 * loadVideoDetail feeds the detail view, and loadVideoList feeds the list view one page at a time.
 * Both requests pass through ResponseTransformer and the scheduler provider, and each Disposable
 * joins the presenter's shared disposables container. The detail callbacks tolerate a null detail
 * view, but loadVideoList uses the list view without a check, so a list view must be supplied.
 */
package com.alraren.ruizhidian.videoflow;

import android.content.Context;

import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.bean.VideoListResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.EmptyUtils;

import io.reactivex.disposables.Disposable;

public class VideoListPresenter extends BasePresenter {
    private final IVideoListView videoListView;
    private final IVideoDetailView videoDetailView;

    public VideoListPresenter(Context context, IVideoListView listView, IVideoDetailView detailView) {
        super(context);
        this.videoListView = listView;
        this.videoDetailView = detailView;
    }

    /**
     * There are three outcomes: a null body reports "response is null", an unsuccessful body
     * reports its code as text, and otherwise the data goes to the view with viewType passed
     * through unchanged.
     */
    private void onDetailResponse(int viewType, ResponseBean<VideoListBean> responseBean) throws Exception {
        if (this.videoDetailView == null) {
            return;
        }
        if (responseBean == null) {
            videoDetailView.showLoadError("response is null");
            return;
        }
        if (!responseBean.isSuccess()) {
            videoDetailView.showLoadError(String.valueOf(responseBean.getCode()));
            return;
        }
        this.videoDetailView.showVideoDetail(responseBean.getData(), viewType);
    }

    /**
     * Errors from the request or the transformer reach the view as the throwable's message, which
     * may be null.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        if (this.videoDetailView == null) {
            return;
        }
        this.videoDetailView.showLoadError(throwable.getMessage());
    }

    public void loadVideoDetail(String videoId, int viewType) {
        Disposable disposable = NetWorkManager.getInstance().getService(IVideoListModel.class).getVideoDetail(videoId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBean -> onDetailResponse(viewType, responseBean), throwable -> onDetailError(throwable));
        // The subscription is stored after subscribe returns, so it can be disposed together with
        // the presenter's other requests.
        disposables.add(disposable);
    }

    public void loadVideoList(int pageSize, String currentVideoId, final int pageNum, String albumId) {
        // Loading is shown before the request starts. Failure hides it after showError, while
        // success hides it before any result or error is shown.
        videoListView.showLoading();
        NetWorkManager.getInstance().getService(IVideoListModel.class).getAlbumDetail(pageSize, currentVideoId, pageNum, albumId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .subscribe(new BaseObserver<VideoListResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<VideoListResponse> response) {
                        videoListView.showError(response.getMsg(), pageNum);
                        videoListView.hideLoading();
                    }

                    @Override
                    public void onSuccess(VideoListResponse listResponse) {
                        videoListView.hideLoading();
                        // This errors when EmptyUtils judges the response empty. pageNum goes to
                        // the view so it knows which page failed.
                        if (!EmptyUtils.isNotEmpty(listResponse)) {
                            videoListView.showError("response is null", pageNum);
                            return;
                        }
                        videoListView.showVideoList(listResponse.getInfo(), pageNum);
                    }
                });
    }
}
