/*
 * Runs a vertical video feed with a sliding album menu. The video list comes from the routed
 * extras; when none is passed, it is built from one detail request plus a page of 20 around that
 * video. appendVideos merges each page into the videos list that feeds the player view, while the
 * album fragment keeps its own list. When the player asks to play an item, playVideo fetches that
 * item's detail, and showVideoDetail registers its URL once and applies the mobile-data rules in
 * handleNetworkState. The loadingMore, initialLoadPending and skipNetCallback flags decide which
 * results and network callbacks take effect, so the order in which they are set and cleared
 * matters.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.videoflow.AliyunListPlayerView;
import com.alraren.ruizhidian.videoflow.AliyunRecyclerViewAdapter;
import com.alraren.ruizhidian.videoflow.IVideoDetailView;
import com.alraren.ruizhidian.videoflow.IVideoListView;
import com.alraren.ruizhidian.videoflow.SlidingMenu;
import com.alraren.ruizhidian.videoflow.VideoAlbumListFragment;
import com.alraren.ruizhidian.videoflow.VideoListPresenter;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.media.tipsview.TipsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频列表页面
 * 负责管理视频列表、专辑列表、侧边菜单等UI交互
 */
@Route(path = "/dkzs/videoList")
public class VideoListActivity extends BaseActivity implements IVideoListView, IVideoDetailView {

    /**
     * 视频下架错误码
     */
    private static final String CODE_OFFLINE = "410";

    // ========== 路由参数 ==========

    /**
     * 视频列表数据（外部传入）
     */
    @Autowired(name = "video_list")
    public List<VideoListBean> videoList;

    /**
     * 初始播放位置
     */
    @Autowired(name = "position")
    public int videoPosition;

    /**
     * 视频ID
     */
    @Autowired(name = "video_id")
    public String videoId;

    /**
     * 专辑ID
     */
    @Autowired(name = "album_id")
    public String albumId;

    /**
     * 专辑标题
     */
    @Autowired(name = "album_title")
    public String albumTitle;

    // ========== UI组件 ==========

    private SlidingMenu slidingMenu;
    private AliyunListPlayerView playerView;
    private VideoAlbumListFragment albumFragment;
    private ImageView backButton;
    private TextView videoOffText;
    private LinearLayout exceptionTips;

    // ========== 数据管理 ==========

    private final List<VideoListBean> videos = new ArrayList<>();
    /**
     * Maps a video id to its URL, so the player receives a video's URL only the first time that
     * video's detail arrives.
     */
    private final HashMap<String, String> urlCache = new HashMap<>();
    private VideoListPresenter presenter;
    private NetWatchdog netWatchdog;

    // ========== 状态变量 ==========

    private AliyunRecyclerViewAdapter.MyViewHolder viewHolder;
    /**
     * True while a page requested by the album menu is in flight; appendVideos then ignores the
     * results, so only the album list takes them. It is cleared when the player view itself asks
     * for a refresh or for more items.
     */
    private boolean loadingMore = false;
    /**
     * Set when no list was routed in: detail results then seed the list instead of playing, and
     * the first page appended scrolls the player to the routed videoId.
     */
    private boolean initialLoadPending;
    /**
     * Starts true, so the first mobile-data callback after listening begins is swallowed; any
     * network callback clears it. While it is true, continuing from the data-usage tip does not
     * call play.
     */
    private boolean skipNetCallback = true;
    /**
     * Size text from the latest video detail, inserted into the data-usage prompt; it stays empty
     * until a detail arrives.
     */
    private String videoSize = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        stopService(new Intent(this, AudioPlayerService.class));
        titleLayout.setVisibility(View.GONE);
        // The activity is passed for every constructor argument; results come back through the
        // IVideoListView and IVideoDetailView methods below.
        presenter = new VideoListPresenter(this, this, this);

        // The order matters: setListeners uses the views and fragment that initView finds, and
        // initData can trigger presenter callbacks that rely on both.
        initView();
        setListeners();
        initData();
    }

    // ========== 初始化方法 ==========

    /**
     * 初始化视图
     */
    private void initView() {
        slidingMenu = findViewById(R.id.sm_menu);
        playerView = findViewById(R.id.list_player_view);
        backButton = findViewById(R.id.iv_back);
        videoOffText = findViewById(R.id.tv_video_off);
        exceptionTips = findViewById(R.id.ll_exception_tips);

        TextView exceptionText = findViewById(R.id.tv_exception_text);
        exceptionText.setText(Html.fromHtml("网络加载异常~ <br/>点击页面<font color=\"#FF5871\">刷新</font>"));

        albumFragment = (VideoAlbumListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_album_list);

        // The album title shows the routed albumTitle only when one was passed.
        if (EmptyUtils.isNotEmpty(albumFragment)) {
            albumFragment.getTitleLayout().setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(albumTitle)) {
                albumFragment.getTitleView().setText(albumTitle);
            }
        }
    }

    /**
     * 返回按钮
     */
    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * 侧边菜单
     */
    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * 初始化事件监听
     */
    private void setListeners() {
        // The watchdog is only created here; it starts listening in onStart and stops in onStop.
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new MyNetChangeListener(this));

        playerView.setOnRefreshDataListener(new MyOnRefreshListener(this));

        // 侧边菜单关闭按钮
        albumFragment.getBackView().setOnClickListener(this::closeMenuOnClick);

        // 专辑列表刷新
        albumFragment.getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Loads a page of 20 before the album's first item (load type 1). loadingMore = true
            // makes appendVideos ignore the result, so only the album list takes it. On an empty
            // album list it only finishes the refresh.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (albumFragment.getVideoList().isEmpty()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                loadingMore = true;
                VideoListBean firstVideo = albumFragment.getVideoList().get(0);
                presenter.loadVideoList(
                        20,
                        firstVideo.getVideoId(),
                        1,
                        albumId
                );
            }

            // Mirrors onRefresh: it requests 20 items after the album's last video (load type 2),
            // with loadingMore set so appendVideos leaves the player list alone.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (albumFragment.getVideoList().isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loadingMore = true;
                List<VideoListBean> videoList = albumFragment.getVideoList();
                VideoListBean lastVideo = videoList.get(videoList.size() - 1);
                presenter.loadVideoList(
                        20,
                        lastVideo.getVideoId(),
                        2,
                        albumId
                );
            }
        });

        // 视频选择
        albumFragment.getAlbumAdapter().setOnItemClickListener(this::onVideoSelected);

        // 菜单打开监听
        slidingMenu.setOnMenuOpenListener(new SlidingMenu.OnMenuOpenListener() {
            @Override
            public void onMenuClosed(boolean isStartPlay) {
                // Opening the menu always pauses; closing it resumes play only when the menu
                // passes true.
                if (isStartPlay) {
                    playerView.play();
                }
            }

            @Override
            public void onMenuOpened(boolean isPausePlay) {
                playerView.pause();
                // When the menu reports no paused state, the album list is rebuilt from the
                // player's current videos as an append (load type 2) and flagged to scroll to the
                // current position.
                if (!isPausePlay) {
                    albumFragment.getVideoList().clear();
                    albumFragment.setLoadMore(true);
                    albumFragment.setShouldScrollToPosition(true);
                    albumFragment.handleLoadResult(videos, 2);
                }
            }
        });

        // 播放器准备就绪
        playerView.setOnPreparedListener(this::notifyAdapterChanged);

        // 播放请求
        playerView.setOnPlayerVideoListener(this::playVideo);

        // 返回按钮
        backButton.setOnClickListener(this::finishOnClick);

        // 亮度调节
        playerView.setOnScreenBrightness(new OnScreenBrightnessListener(this));

        // 屏幕常亮
        playerView.setOnVideoPlayStateListener(this::keepScreenOn);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no routed list, the detail of the routed videoId is fetched first; showVideoDetail
        // then builds a one-item list or loads a page of 20 around that video.
        if (EmptyUtils.isEmpty(videoList)) {
            initialLoadPending = true;
            if (NetUtils.isNetworkConnected(this)) {
                presenter.loadVideoDetail(videoId, 2);
            } else {
                // When offline, the page-level retry tip is shown, the menu is locked, and a tap
                // repeats the same detail request.
                exceptionTips.setVisibility(View.VISIBLE);
                slidingMenu.setSlide(false);
                exceptionTips.setOnClickListener(this::retryLoadOnClick);
            }
        } else {
            // A routed list is used directly: it fills both the player and the album list, and
            // both jump to videoPosition, so position 3 scrolls each to its fourth item.
            appendVideos(videoList, 2);
            albumFragment.handleLoadResult(videoList, 1);
            albumFragment.getRecyclerView().scrollToPosition(videoPosition);
            playerView.setItemClickState(videoPosition, false);
            playerView.getListPlayerRecyclerView().scrollToPosition(videoPosition);
        }
    }

    // ========== 数据处理方法 ==========

    /**
     * 追加视频到列表
     */
    private void appendVideos(List<VideoListBean> list, int loadType) {
        // Results of album-menu loads and empty pages are ignored here; the album fragment handles
        // them separately.
        if (loadingMore || EmptyUtils.isEmpty(list)) {
            return;
        }

        int listSize = list.size();
        if (listSize == 0) {
            return;
        }

        // Load type 1 is prepended, and its overlap check compares the page's last item with the
        // current first video. Any other type is appended and compares the page's first item with
        // the current last video. For example, videos [B,C] plus the page [X,A,B] drops the
        // repeated B and gives [X,A,B,C]. A page holding only the repeated video shows a
        // no-more-videos toast and changes nothing.
        if (loadType == 1) {
            // 向前加载（插入到列表头部）
            String firstVideoId = videos.isEmpty() ? null : videos.get(0).getVideoId();
            if (TextUtils.equals(firstVideoId, list.get(listSize - 1).getVideoId())) {
                if (listSize == 1) {
                    ToastUtils.showToast("没有更多视频了");
                    return;
                }
                // The duplicate is removed from the incoming list and listSize shrinks with it, so
                // the scroll below targets the last inserted item.
                list.remove(--listSize);
            }
            videos.addAll(0, list);
        } else {
            // 向后加载（追加到列表尾部）
            String lastVideoId = videos.isEmpty() ? null : videos.get(videos.size() - 1).getVideoId();
            // When appending, the old last video is dropped instead, and the page's copy takes its
            // place: [A,B] plus [B,C,D] gives [A,B,C,D].
            if (TextUtils.equals(lastVideoId, list.get(0).getVideoId())) {
                if (listSize == 1) {
                    ToastUtils.showToast("没有更多视频了");
                    return;
                }
                videos.remove(videos.size() - 1);
            }
            videos.addAll(list);
        }

        // This is read before setData, so it is the item count before this page; 0 means nothing
        // was shown yet.
        int itemCount = playerView.getRecyclerViewAdapter().getItemCount();
        playerView.setData(videos);
        playerView.setVideoListData(videos);

        // After a prepend onto a list already on screen, the player scrolls to the last new item,
        // just above the former first video; inserting [X,A] scrolls to index 1. Otherwise, on a
        // detail-driven start, the first page jumps to the routed video once.
        if (itemCount != 0 && loadType == 1) {
            playerView.getListPlayerRecyclerView().scrollToPosition(listSize - 1);
        } else if (initialLoadPending) {
            initialLoadPending = false;
            int currentIndex = findCurrentIndex();
            playerView.setItemClickState(currentIndex, false);
            playerView.getListPlayerRecyclerView().scrollToPosition(currentIndex);
        }
    }

    /**
     * 查找当前视频索引
     */
    private int findCurrentIndex() {
        int size = videos.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(videoId, videos.get(i).getVideoId())) {
                return i;
            }
        }
        // Falls back to the first item when the routed videoId is not in the list.
        return 0;
    }

    /**
     * 加载更多视频
     */
    private void loadMoreVideos() {
        // A load started by the player view ends any album-menu load state, so its results reach
        // appendVideos; with no videos there is no anchor, and nothing is requested.
        loadingMore = false;
        if (videos.isEmpty()) {
            return;
        }
        VideoListBean lastVideo = videos.get(videos.size() - 1);
        presenter.loadVideoList(
                20,
                lastVideo.getVideoId(),
                2,
                albumId
        );
    }

    /**
     * 刷新视频列表
     */
    private void refreshVideos() {
        loadingMore = false;
        if (videos.isEmpty()) {
            // With nothing to anchor on, the refresh indicator is closed at once.
            playerView.finishRefreshing();
            return;
        }
        VideoListBean firstVideo = videos.get(0);
        presenter.loadVideoList(
                20,
                firstVideo.getVideoId(),
                1,
                albumId
        );
    }

    // ========== UI更新方法 ==========

    /**
     * 处理网络状态变化
     */
    private void handleNetworkState(boolean isMobile) {
        // Off mobile data, the player simply moves to the current video.
        if (!isMobile) {
            playerView.moveToVideo(String.valueOf(videoId));
            return;
        }

        // On mobile data with net_switch on, the data-usage prompt shows until the user continues
        // through it once. With net_switch off, a toast about data use shows only the first time,
        // and playback proceeds.
        if (SharedPreferenceUtil.getBoolean("net_switch", false)) {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow", true)) {
                showNetworkFlowTips();
            } else {
                playerView.moveToVideo(String.valueOf(videoId));
            }
        } else {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", false);
                ToastUtils.showToast("当前在使用流量播放");
            }
            playerView.moveToVideo(String.valueOf(videoId));
        }
    }

    /**
     * 显示网络流量提示
     */
    private void showNetworkFlowTips() {
        // Pauses the player and overlays a tip on it; the sliding menu stays locked until the user
        // continues, and choosing exit closes the page.
        if (!playerView.isPaused()) {
            playerView.pause();
        }

        TipsView tipsView = new TipsView(this);
        playerView.addView(tipsView);
        tipsView.showNetChangeTipView();

        String message = "本次播放将使用" + videoSize + "流量，是否继续播放？";
        tipsView.getNetChangeView().getTipsView().setText(message);
        slidingMenu.setSlide(false);
        slidingMenu.setIsShowToast(false);

        tipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                playerView.removeView(tipsView);
                slidingMenu.setSlide(true);
                slidingMenu.setIsShowToast(true);
                // play is called only once a network callback has cleared skipNetCallback;
                // moveToVideo runs either way. The flow preference is then cleared, so later
                // mobile playback skips this prompt.
                if (!skipNetCallback) {
                    playerView.play();
                }
                playerView.moveToVideo(String.valueOf(videoId));
                SharedPreferenceUtil.putBoolean("is_show_network_flow", false);
            }

            @Override
            public void onExit() {
                finish();
            }

            // The remaining tip actions do nothing here.
            @Override
            public void onReplay() {
            }

            @Override
            public void onWait() {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onRetryPlay(int errorCode) {
            }

            @Override
            public void onStopPlay() {
            }
        });
    }

    /**
     * 通知适配器数据改变
     */
    private void notifyAdapterChanged() {
        // Redraws the album list each time the player reports it is prepared.
        albumFragment.getAlbumAdapter().notifyDataSetChanged();
    }

    // ========== 点击事件处理 ==========

    /**
     * 关闭菜单点击事件
     */
    private void closeMenuOnClick(View v) {
        // Closing through the menu's back view toggles play and hides the menu without the
        // start-play flag.
        playerView.togglePlay();
        slidingMenu.hideMenu(false);
    }

    /**
     * 视频选择事件
     */
    private void onVideoSelected(VideoListBean videoBean, int position) {
        // The player list is replaced by the album list's contents, so picking from the menu can
        // switch the player to whatever range the album has loaded. The chosen position is marked
        // as clicked before the player scrolls and plays.
        videos.clear();
        videos.addAll(albumFragment.getVideoList());
        playerView.setData(videos);
        playerView.setVideoListData(videos);
        playerView.setItemClickState(position, true);
        playerView.getListPlayerRecyclerView().scrollToPosition(position);
        playerView.play();
        slidingMenu.hideMenu(true);
    }

    /**
     * 重试播放点击事件
     */
    private void retryPlayOnClick(final String videoId, View view) {
        presenter.loadVideoDetail(videoId, 2);
    }

    /**
     * 重试加载点击事件
     */
    private void retryLoadOnClick(View view) {
        presenter.loadVideoDetail(videoId, 2);
    }

    /**
     * 返回按钮点击事件
     */
    private void finishOnClick(View v) {
        finish();
    }

    /**
     * 播放视频
     */
    private void playVideo(String videoId, int itemPosition, AliyunRecyclerViewAdapter.MyViewHolder viewHolder) {
        // The player calls this when an item should play. The id and holder are kept because
        // showVideoDetail and showErrorState update that holder when the detail request answers.
        this.videoId = videoId;
        this.viewHolder = viewHolder;

        if (NetUtils.isNetworkConnected(this)) {
            this.viewHolder.getLoadingLayout().setVisibility(View.VISIBLE);
            presenter.loadVideoDetail(videoId, 2);
        } else {
            // When offline, the holder shows a retry tip that repeats the detail request for this
            // id, and the menu is locked.
            this.viewHolder.getLoadingLayout().setVisibility(View.GONE);
            this.viewHolder.getExceptionTips().setVisibility(View.VISIBLE);
            this.viewHolder.getExceptionTips().setText("网络加载异常\n点击页面重试");
            slidingMenu.setSlide(false);
            this.viewHolder.getExceptionTips().setOnClickListener(view -> retryPlayOnClick(videoId, view));
        }

        // The album list follows the player's position whether or not a request was sent.
        albumFragment.setScrollPosition(itemPosition);
    }

    /**
     * 保持屏幕常亮
     */
    private void keepScreenOn(boolean isKeepScreenOn) {
        // The screen stays on while the player reports true.
        if (isKeepScreenOn) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置屏幕亮度
     */
    private void setScreenBrightness(int screenBrightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Divides by 100, so a value of 50 becomes 0.5f on the window's brightness scale.
        layoutParams.screenBrightness = screenBrightness / 100f;
        window.setAttributes(layoutParams);
    }

    // ========== 错误处理 ==========

    /**
     * 显示错误状态
     */
    private void showErrorState(String code) {
        // With no holder yet, as during the initial detail request, errors use the page-level
        // views. Only CODE_OFFLINE changes them, and the offline text is widened to the screen
        // width.
        if (EmptyUtils.isEmpty(viewHolder)) {
            if (TextUtils.equals(code, CODE_OFFLINE)) {
                slidingMenu.setSlide(false);
                videoOffText.setVisibility(View.VISIBLE);
                exceptionTips.setVisibility(View.GONE);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoOffText.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(this);
                videoOffText.setLayoutParams(layoutParams);
            }
        } else {
            // With a holder, any error hides its loading view; CODE_OFFLINE also replaces its
            // controls with an offline notice and locks the menu.
            viewHolder.getLoadingLayout().setVisibility(View.GONE);
            if (TextUtils.equals(code, CODE_OFFLINE)) {
                slidingMenu.setSlide(false);
                viewHolder.getExceptionTips().setText("视频已下架");
                viewHolder.getExceptionTips().setVisibility(View.VISIBLE);
                viewHolder.getControlView().setVisibility(View.GONE);
                exceptionTips.setVisibility(View.GONE);
            }
        }
    }

    // ========== 接口实现 ==========

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showVideoDetail(VideoListBean detailInfo, int loadType) {
        exceptionTips.setVisibility(View.GONE);

        // A routed albumId wins; otherwise the detail supplies it. videoId always takes the
        // detail's id.
        if (TextUtils.isEmpty(albumId)) {
            albumId = detailInfo.getAlbumId();
        }
        videoId = detailInfo.getVideoId();

        // During the initial load, the detail only seeds the list: a video without an album
        // becomes a one-item list, and one with an album loads 20 around it using the same
        // loadType.
        if (initialLoadPending) {
            if (TextUtils.isEmpty(albumId)) {
                List<VideoListBean> singleList = new ArrayList<>();
                singleList.add(detailInfo);
                appendVideos(singleList, loadType);
            } else {
                presenter.loadVideoList(
                        20,
                        detailInfo.getVideoId(),
                        loadType,
                        albumId
                );
            }
        } else {
            // After the initial load, the detail drives playback. The menu can slide only when
            // there is an album, and the holder set by playVideo must exist. If the menu is open,
            // nothing plays.
            slidingMenu.setSlide(!TextUtils.isEmpty(albumId));
            viewHolder.getExceptionTips().setVisibility(View.GONE);
            viewHolder.getLoadingLayout().setVisibility(View.GONE);

            if (slidingMenu.isMenuOpen()) {
                return;
            }

            // The URL is registered with the player once per id, and the size is kept for the data
            // prompt.
            if (!urlCache.containsKey(String.valueOf(videoId))) {
                urlCache.put(String.valueOf(videoId), detailInfo.getVideoUrl());
                playerView.addVideoUrl(detailInfo.getVideoUrl(), String.valueOf(videoId));
            }

            videoSize = detailInfo.getVideoSize();
            boolean isMobile = NetWatchdog.isMobileConnected(this);
            handleNetworkState(isMobile);
        }
    }

    @Override
    public void showVideoList(List<VideoListBean> videoList, int loadType) {
        // The refresh indicator closes, and the page is merged into the player list unless an
        // album load is running; the album fragment always receives the same page.
        playerView.finishRefreshing();
        appendVideos(videoList, loadType);
        albumFragment.handleLoadResult(videoList, loadType);
    }

    @Override
    public void showError(String code, int loadType) {
        // showError also closes the player's refresh indicator; showLoadError only updates the
        // error views.
        playerView.finishRefreshing();
        showErrorState(code);
    }

    @Override
    public void showLoadError(String code) {
        showErrorState(code);
    }

    // ========== 生命周期方法 ==========

    @Override
    public void onPause() {
        super.onPause();
        if (EmptyUtils.isNotEmpty(playerView)) {
            // Tells the player the window is hidden, along with whether the menu is open.
            playerView.onWindowStateChanged(true, slidingMenu.isMenuOpen());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (EmptyUtils.isNotEmpty(playerView)) {
            // Starting shows the player again and resumes network listening; onStop reverses both.
            playerView.onWindowStateChanged(false, slidingMenu.isMenuOpen());
        }
        if (EmptyUtils.isNotEmpty(netWatchdog)) {
            netWatchdog.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EmptyUtils.isNotEmpty(playerView)) {
            playerView.onWindowStateChanged(true, slidingMenu.isMenuOpen());
        }
        if (EmptyUtils.isNotEmpty(netWatchdog)) {
            netWatchdog.stopListening();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (slidingMenu.isMenuOpen()) {
                slidingMenu.hideMenu(false);
                playerView.togglePlay();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is disposed before the player is released.
        presenter.dispose();
        if (EmptyUtils.isNotEmpty(playerView)) {
            playerView.release();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
        // Landscape adds a 25dp right margin and hides the status bar strip; portrait restores
        // both.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.rightMargin = DeviceUtils.dp2px(this, 25);
            statusBarView.setVisibility(View.GONE);
        } else {
            statusBarView.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = DeviceUtils.dp2px(this, 0);
        }
        playerView.setLayoutParams(layoutParams);
    }

    // ========== 静态内部类 ==========

    /**
     * 网络变化监听器（内存泄漏处理）
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        /**
         * The activity is held weakly, so the watchdog does not keep a finished activity alive;
         * once the activity is collected, callbacks do nothing.
         */
        private final WeakReference<VideoListActivity> activityRef;

        public MyNetChangeListener(VideoListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onWifiConnected() {
            VideoListActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // Wi-Fi and disconnect callbacks only clear the skip flag, so the next mobile
                // callback is handled.
                activity.skipNetCallback = false;
            }
        }

        @Override
        public void onMobileConnected() {
            VideoListActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // The first mobile callback only clears the flag; later ones rerun the data-usage
                // rules. For example, if listening starts on mobile, that callback is skipped, but
                // a later switch back to mobile goes through the rules.
                if (activity.skipNetCallback) {
                    activity.skipNetCallback = false;
                } else {
                    activity.handleNetworkState(true);
                }
            }
        }

        @Override
        public void onNetDisconnected() {
            VideoListActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.skipNetCallback = false;
            }
        }
    }

    /**
     * 刷新数据监听器（内存泄漏处理）
     */
    private static class MyOnRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {
        private final WeakReference<VideoListActivity> activityRef;

        public MyOnRefreshListener(VideoListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLoadMore() {
            // Player pulls call the activity's load methods, which also clear loadingMore.
            VideoListActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.loadMoreVideos();
            }
        }

        @Override
        public void onRefresh() {
            VideoListActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.refreshVideos();
            }
        }
    }

    /**
     * 屏幕亮度监听器（内存泄漏处理）
     */
    private static class OnScreenBrightnessListener implements AliyunListPlayerView.OnScreenBrightnessListener {
        private final WeakReference<VideoListActivity> activityRef;

        public OnScreenBrightnessListener(VideoListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onBrightnessChanged(int brightness) {
            VideoListActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // Forwards the player's brightness value to setScreenBrightness.
                activity.setScreenBrightness(brightness);
            }
        }
    }
}
