/*
 * Runs a full-screen vertical video feed in which a paging RecyclerView shows one item at a time
 * and a single shared list player plays the current page. The pager listener picks the current
 * position, and playAtPosition moves one inflated player container (a TextureView plus a play
 * icon) into that item's root view, then reports the item to IOnPlayerVideoListener. moveToVideo
 * switches the player's source and records currentVideoId; the player's prepared callback then
 * lays out the item, wires its seek bar and starts playback unless the view is paused or in the
 * background. The flags paused, background, noTouch and fullScreen are shared by all of these
 * paths and gate playback, progress sync and touch handling. setVideoListData must supply the list
 * before any paging callback runs, because those callbacks index into it.
 */
package com.alraren.ruizhidian.videoflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.VideoListActivity;
import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;
import com.alraren.ruizhidian.utils.TimeFormat;
import com.alraren.ruizhidian.utils.VolumeChangeObserver;
import com.alraren.ruizhidian.view.NetErrorView;
import com.alraren.ruizhidian.view.media.GestureDialogManager;
import com.alraren.ruizhidian.view.media.GestureView;
import com.alraren.ruizhidian.view.refresh.SolveConflictSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AliyunListPlayerView extends FrameLayout {
    private RecyclerView recyclerView;
    private PagerLayoutManager layoutManager;
    private AliyunRecyclerViewAdapter adapter;
    /**
     * One list player serves every page; sources are added with addVideoUrl and selected with
     * moveToVideo.
     */
    private AliListPlayer player;
    /**
     * Media info of the last prepared source; its duration feeds the seek bar maximums, so
     * updateHorizontalControl and initSeekBar need a prepared player first.
     */
    private MediaInfo mediaInfo;

    /**
     * Set through setItemClickState; used when the layout manager reports no visible item, and in
     * onPageDetached to compare video ids.
     */
    private int clickedPosition;
    /**
     * Adapter position of the page that is playing; used to find its view holder, its title and
     * which entry gets the playing flag.
     */
    private int currentPosition;

    /**
     * Tracks the host window state from onWindowStateChanged; while true, onPrepared does not
     * start playback and playAtPosition does not call onItemPlayed.
     */
    private boolean background;

    /**
     * Set by pause and cleared by play or playAtPosition; onPrepared reads it so a newly prepared
     * source does not start while the user has paused.
     */
    private boolean paused;

    //为 true 时播放进度会同步到进度条
    private boolean noTouch = true;

    private SolveConflictSmartRefreshLayout refreshLayout;
    /**
     * Holder of the current page captured in onPrepared; onPlayerInfo writes progress into its
     * vertical seek bar.
     */
    private AliyunRecyclerViewAdapter.MyViewHolder currentViewHolder;
    private VideoHorizontalControlView horizontalControlView;
    private GestureView gestureView;
    private GestureDialogManager gestureDialogManager;

    private OnScreenBrightnessListener brightnessListener = null;

    //当前播放进度
    private long currentPlaybackPosition;

    /**
     * Last id passed to moveToVideo; the pager callbacks compare against it to avoid reloading the
     * video that is already loaded.
     */
    private String currentVideoId;

    //列表项是否被点击（默认false，每次释放Player之后，该值恢复为false）
    private boolean itemClicked = false;

    //播放音量
    private VolumeChangeObserver volumeObserver;
    private List<VideoListBean> videoList;

    /**
     * Inflated once and moved between item views, so at most one item holds the player surface at
     * any time.
     */
    private View playerContainer;
    private IPlayer.OnPreparedListener preparedListener;

    private IOnPlayerVideoListener playerVideoListener;
    private IOnVideoPlayStateListener playStateListener;
    private OnRefreshDataListener refreshDataListener;

    //是否是全面屏状态
    private boolean fullScreen = false;
    private ImageView playIcon;
    /**
     * Starts at 0 and is replaced by each brightness gesture result; the brightness dialog opens
     * at this value.
     */
    private int currentBrightness;

    public AliyunListPlayerView(Context context) {
        this(context, null);
    }

    public AliyunListPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the player, views and listeners exist as soon as the view is
     * created.
     */
    public AliyunListPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Overlays fill this view and stack above earlier children in the order they are added.
     */
    private void addFullScreenView(View v) {
        this.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The dialog manager needs an Activity; with any other context it stays null and the volume
     * and brightness gestures do nothing.
     */
    private void initGestureDialogManager() {
        Context context = getContext();
        if (context instanceof Activity) {
            gestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    /**
     * The overlay is created on the first full-screen entry and reused afterwards; each call
     * installs a new listener, which resets seekProgress and seeking.
     */
    private void initGestureView() {
        if (gestureView == null) {
            gestureView = new GestureView(getContext());
            addFullScreenView(gestureView);
        }
        gestureView.setVisibility(VISIBLE);
        gestureView.setOnGestureListener(new GestureView.GestureListener() {

            // seekProgress holds the target time in milliseconds during a horizontal drag, and
            // seeking records that onGestureEnd has a seek to apply.
            private int seekProgress = 0;
            private boolean seeking = false;
            /**
             * 播放中，点击播放暂停视频
             */
            @Override
            public void onDoubleTap() {
                togglePlay();
            }

            /**
             * 手指在屏幕上左右滑动，改变视频进度时触发
             */
            @Override
            public void onHorizontalScroll(float downX,float upX) {
                long duration = player.getDuration();
                long currentPosition = currentPlaybackPosition;
                // Drag distance maps to time in proportion to the view width: on a 2000 px wide
                // view with a 600000 ms video, a 200 px swipe gives 200*600000/2000 = 60000 ms,
                // which calculateSeekPosition halves to 30000 ms for a ten-minute video.
                long step = (long)(upX - downX)*duration/getWidth();
                // The base is currentPlaybackPosition, which stops updating once noTouch is false,
                // so every scroll event of one drag measures from the same starting point.
                seekProgress = calculateSeekPosition(duration,currentPosition,step);
                if (horizontalControlView != null){
                    seeking = true;
                    // With noTouch false, onPlayerInfo no longer overwrites the previewed progress
                    // on the seek bars.
                    noTouch = false;
                    horizontalControlView.getIndicationSeekBar().setProgress(seekProgress);
                    horizontalControlView.setVisibility(VISIBLE);
                }
            }

            /**
             * 手指在屏幕上上下滑动，改变音量时触发
             */
            @Override
            public void onVolumeScroll(float downY,float upY) {
                float currentVolume = volumeObserver.getCurrentVolume();
                // Step is a percentage of the view height: a 540 px drag on a 1080 px tall view
                // gives 50, signed by the drag direction.
                int step = (int) ((upY - downY)*100/getHeight());
                if (gestureDialogManager != null){
                    // The dialog opens at the current volume as a percentage of the maximum;
                    // setVolume then takes a 0 to 1 fraction, hence the division by 100.
                    gestureDialogManager.showVolumeDialog(AliyunListPlayerView.this,currentVolume/volumeObserver.getMaxVolume()*100.0f);
                    float volumePercent = gestureDialogManager.changeVolume(step);
                    volumeObserver.setVolume(volumePercent/100.0f);
                }
            }
            /**
             * 手指在屏幕上上下滑动，改变亮度时触发
             */
            @Override
            public void onBrightnessScroll(float downY,float upY) {
                // Same percentage mapping as volume; the result is forwarded to brightnessListener
                // and kept in currentBrightness for the next gesture.
                int step = (int) ((upY - downY)*100/getHeight());
                if (gestureDialogManager != null){
                    gestureDialogManager.showBrightnessDialog(AliyunListPlayerView.this,currentBrightness);
                    int brightness = gestureDialogManager.changeBrightness(step);
                    if (brightnessListener != null){
                        brightnessListener.onBrightnessChanged(brightness);
                    }
                    currentBrightness = brightness;
                }
            }

            /**
             * 屏幕点击时触发
             */
            @Override
            public void onSingleTap() {
                // horizontalControlView is created by updateHorizontalControl, which setFullScreen
                // calls right after initGestureView.
                if (horizontalControlView.getVisibility() != VISIBLE){
                    horizontalControlView.setVisibility(VISIBLE);
                }else{
                    horizontalControlView.setVisibility(GONE);
                }
            }

            /**
             * 手势滑动释放时触发
             */
            @Override
            public void onGestureEnd() {
                // The target is clamped before seeking: at or past the duration it becomes the
                // duration minus 1000 ms (600000 becomes 599000), and a negative target becomes 0;
                // playback then resumes and the icon shows playing.
                if (seeking){
                    seeking = false;
                    noTouch = true;
                    int seekTo = seekProgress;
                    if (seekTo >= player.getDuration()){
                        seekTo = (int) (player.getDuration() - 1000);
                    }
                    if (seekTo <= 0){
                        seekTo = 0;
                    }
                    player.seekTo(seekTo, IPlayer.SeekMode.Accurate);
                    play();
                    horizontalControlView.updatePlayIcon(true);
                }
                // Both dialogs are dismissed at the end of every gesture, whatever kind of gesture
                // ran.
                if (gestureDialogManager != null){
                    gestureDialogManager.dismissBrightnessDialog();
                    gestureDialogManager.dismissVolumeDialog();
                }

            }
        });
    }

    /**
     * Added once during init, after the recycler layout, so it draws above the feed.
     */
    private void addGuideView() {
        VideoGuideView videoGuideView = new VideoGuideView(getContext());
        addFullScreenView(videoGuideView);
    }

    /**
     * The control view is created and bound once; every call refreshes the seek bar maximum, the
     * duration text, the title at currentPosition and the play icon, so mediaInfo and videoList
     * must already be set.
     */
    private void updateHorizontalControl(){
        if (horizontalControlView == null){
            horizontalControlView = new VideoHorizontalControlView(getContext());
            addFullScreenView(horizontalControlView);
            horizontalControlView.bindListPlayer();
        }
        horizontalControlView.setVisibility(VISIBLE);
        horizontalControlView.getIndicationSeekBar().setMax(mediaInfo.getDuration());
        horizontalControlView.getDuration().setText(TimeFormat.formatMinutesSeconds(mediaInfo.getDuration()));
        horizontalControlView.getVideoTitle().setText(videoList.get(currentPosition).getVideoName());
        horizontalControlView.updatePlayIcon(!paused);
    }

    /**
     * The player loops, autoplays and decodes in hardware, and clears the last frame on stop so a
     * stopped video leaves no frame behind on the surface. Its callbacks go to onPrepared,
     * onRenderingStart and onPlayerInfo. The volume observer registered here is unregistered in
     * release.
     */
    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(getContext());
        player.enableHardwareDecoder(true);
        player.setLoop(true);
        PlayerConfig config = player.getConfig();
        config.mReferrer = "*.videohost.example";
        config.mClearFrameWhenStop = true;
        player.setConfig(config);
        player.setAutoPlay(true);
        player.setOnPreparedListener(this::onPrepared);
        player.setOnRenderingStartListener(this::onRenderingStart);
        player.setOnInfoListener(this::onPlayerInfo);
        volumeObserver = new VolumeChangeObserver(getContext());
        volumeObserver.register();

    }

    /**
     * 播放器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initPlayerView() {
        //播放器区域
        playerContainer = inflate(getContext(), R.layout.layout_list_player_view, null);

        //播放暂停图标
        playIcon = playerContainer.findViewById(R.id.iv_play_icon);

        //播放View（TextureView）
        TextureView playerTextureView = playerContainer.findViewById(R.id.list_player_textureview);
        // A Surface wraps the texture as soon as it is available, and redraw repaints the current
        // frame on it. On destroy the player is detached before the Surface is released, and
        // returning true lets the TextureView release its SurfaceTexture.
        playerTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface s;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                s = new Surface(surface);
                if (player != null){
                    player.setSurface(s);
                    player.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (player != null){
                    player.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (player != null){
                    player.setSurface(null);
                }
                if (s != null){
                    s.release();
                    s = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        //播放器点击事件通过 GestureDetector 处理，全屏时不处理
        GestureDetector playerGestureDetector = new GestureDetector(getContext(),new GestureDetector.SimpleOnGestureListener(){
            // Returning true from onDown keeps the detector receiving the rest of the gesture;
            // only a confirmed single tap, not a double tap, toggles playback.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                return true;
            }
        });
        // Touches go through onPlayerTouch, which consumes them in full screen without toggling.
        playerContainer.setOnTouchListener((view, motionEvent) -> onPlayerTouch(playerGestureDetector,view,motionEvent));
    }

    /**
     * The layout manager is built once, and the page listener is installed only when none is set,
     * so repeated calls keep the existing listener.
     */
    private void initViewPager() {
        if (layoutManager == null){
            layoutManager = new PagerLayoutManager(getContext());
            layoutManager.setItemPrefetchEnabled(true);
        }
        if (layoutManager.isPageListenerNull()){
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onFirstPageAttached() {
                    // findFirstVisibleItemPosition returns -1 when no child is laid out. With
                    // clickedPosition 5 and first -1 the feed starts at 5; with clickedPosition 0
                    // it starts at 0; otherwise it starts at the first visible item.
                    int first = layoutManager.findFirstVisibleItemPosition();
                    if (clickedPosition != 0 && first == -1){
                        currentPosition = clickedPosition;
                    }else{
                        currentPosition = Math.max(first, 0);
                    }
                    final String videoId = videoList.get(currentPosition).getVideoId();
                    // When the page already holds the loaded video, playback resumes without
                    // re-attaching the container.
                    if (TextUtils.equals(currentVideoId,videoId)){
                        play();
                    }else{
                        playAtPosition(currentPosition);
                    }
                }

                @Override
                public void onPageDetached(boolean isNext, int position, View itemView) {
                    // A page leaving normally stops the player and detaches its container. Right
                    // after an item click, playback is kept when the clicked item's video is the
                    // current one, and the flag is cleared either way, so only the first detach
                    // after a click is spared.
                    if (!itemClicked){
                        releasePlayerView();
                    }else{
                        final String videoId = videoList.get(clickedPosition).getVideoId();
                        if (!TextUtils.equals(currentVideoId,videoId)){
                            releasePlayerView();
                        }
                        itemClicked = false;
                    }

                }

                @Override
                public void onPageSelected(int position, boolean isBottom, View itemView) {
                    playAtPosition(position);
                    currentPosition = position;
                }

            });
        }
    }

    /**
     * The layout is inflated straight into this view; layoutManager must already exist here, which
     * is why init calls initViewPager first.
     */
    private void initRecyclerView() {
        View recyclerLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_player_recyclerview, this, true);
        recyclerView = recyclerLayout.findViewById(R.id.list_player_recyclerview);
        refreshLayout = recyclerLayout.findViewById(R.id.csr_layout);
        NetErrorView emptyView = recyclerLayout.findViewById(R.id.rl_empty_view);

        // Pull to refresh and load more are only forwarded; the host ends them with
        // finishRefreshing or setData.
        refreshLayout.setEnableScrollContentWhenLoaded(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (refreshDataListener != null){
                    refreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (refreshDataListener != null){
                    refreshDataListener.onLoadMore();
                }
            }
        });
        // A retry on the error view is handled like a pull to refresh.
        emptyView.setOnNetErrorListener(this::onNetErrorRetry);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AliyunRecyclerViewAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The order matters: the player exists before the surface callback can reach it, the layout
     * manager before the recycler uses it, and the guide overlay goes on top of the recycler.
     */
    private void init() {
        initPlayer();
        initPlayerView();
        initViewPager();
        initRecyclerView();
        addGuideView();
        initGestureDialogManager();
    }

    /**
     * Layout and seek bar setup run only when the current holder is laid out. setPlayType flags
     * the current entry as playing, and start is called only when the view is neither paused nor
     * in the background.
     */
    private void onPrepared() {
        mediaInfo = player.getMediaInfo();
        currentViewHolder = (AliyunRecyclerViewAdapter.MyViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
        if (currentViewHolder != null){
            updateVideoLayout();
            initSeekBar();
        }
        if (preparedListener != null){
            preparedListener.onPrepared();
        }
        setPlayType(currentPosition);
        if (!paused && !background){
            player.start();
        }
    }

    /**
     * Once the first frame is drawn, the thumbnail of the current item is hidden so the video
     * shows through.
     */
    private void onRenderingStart() {
        if (recyclerView != null){
            AliyunRecyclerViewAdapter.MyViewHolder vh = (AliyunRecyclerViewAdapter.MyViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
            if (vh != null){
                vh.getThumbView().setVisibility(GONE);
            }

        }
    }

    /**
     * The extra value of a CurrentPosition event is the playback position in milliseconds; it
     * reaches both seek bars only while noTouch is true, so a drag in progress keeps its preview.
     */
    private void onPlayerInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition){
            if (noTouch){
                currentPlaybackPosition = infoBean.getExtraValue();
                if (horizontalControlView != null){
                    horizontalControlView.getIndicationSeekBar().setProgress((int)infoBean.getExtraValue());
                }
                if (currentViewHolder != null){
                    currentViewHolder.getControlView().getVerticalScreenSeekBar().setProgress((int)infoBean.getExtraValue());
                }
            }
        }
    }

    /**
     * In full screen every touch is consumed here and never reaches the tap detector.
     */
    private boolean onPlayerTouch(GestureDetector gestureDetector,View view,MotionEvent motionEvent){
        if (fullScreen){
            return true;
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private void onNetErrorRetry(){
        if (refreshDataListener != null){
            refreshDataListener.onRefresh();
        }
    }

    private void onItemClick(View itemView){
        setFullScreen(itemView,true);
    }

    /**
     * The new drawable is given the old bounds so it draws at the same size right away, without
     * waiting for the next layout.
     */
    private void setSeekBarDrawable(SeekBar seekBar,@DrawableRes int idRes){

        Rect bounds = seekBar.getProgressDrawable().getBounds();
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),idRes));
        seekBar.getProgressDrawable().setBounds(bounds);
    }

    /**
     * The maximum is the media duration in milliseconds. Starting a drag stops the progress sync
     * and shows the touch style; releasing it restores the normal style, seeks accurately to the
     * chosen time, then turns the sync back on.
     */
    private void initSeekBar() {
        SeekBar seekBar = currentViewHolder.getControlView().getVerticalScreenSeekBar();
        seekBar.setMax(mediaInfo.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                noTouch = false;
                setSeekBarDrawable(seekBar,R.drawable.video_list_seekbar_touch_bg);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeekBarDrawable(seekBar,R.drawable.video_list_seekbar_bg);
                player.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                noTouch = true;
            }
        });
    }

    private void updateVideoLayout() {
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        // The height to width ratio decides the layout. Below 0.8, the full-screen button sits
        // below the video at half the screen height plus half the video's height when scaled to
        // screen width, plus 10 dp. A 1920x1080 video on a 1080x2340 screen gives 0.5625, so 1170
        // + 303.75 plus 10 dp, truncated to an int. A zero width gives NaN or infinity, which
        // fails the check and hides the button.
        float whPercent = videoHeight/(float)videoWidth;
        if (whPercent < 0.8f){
            int videoRealHeight = (int) (ScreenUtils.getScreenHeight(getContext())/2 + whPercent*ScreenUtils.getScreenWidth(getContext())/2.0f + DeviceUtils.dp2px(getContext(), 10.0f));
            currentViewHolder.getFullScreenView().setVisibility(VISIBLE);
            LayoutParams videoLayoutParams = (LayoutParams) currentViewHolder.getFullScreenView().getLayoutParams();
            videoLayoutParams.topMargin = videoRealHeight;
            currentViewHolder.getFullScreenView().setLayoutParams(videoLayoutParams);
        }else{
            currentViewHolder.getFullScreenView().setVisibility(GONE);
        }
    }

    /**
     * Detaches the container only when its parent is a FrameLayout, then stops the player and
     * clears its surface; the player itself is kept for the next page.
     */
    private void releasePlayerView() {
        ViewParent playerContainerParent = playerContainer.getParent();

        if (playerContainerParent instanceof FrameLayout){
            ((FrameLayout) playerContainerParent).removeView(playerContainer);
        }
        player.stop();
        player.setSurface(null);
    }

    /**
     * Only the entry at the given position is flagged as playing; a position outside the list
     * clears every flag.
     */
    private void setPlayType(int currentPosition) {
        for (int i = 0; i < videoList.size(); i++) {
            videoList.get(i).setPlaying(i == currentPosition);
        }
    }

    public interface OnScreenBrightnessListener{
        void onBrightnessChanged(int brightness);
    }

    public interface IOnPlayerVideoListener{
        void onItemPlayed(String videoId,int position, AliyunRecyclerViewAdapter.MyViewHolder myViewHolder);
    }

    public interface IOnVideoPlayStateListener{
        void onPlayStateChanged(boolean isPlaying);
    }

    /**
     * Queues a source on the list player under the given id, which moveToVideo later selects.
     */
    public void addVideoUrl(String url,String vid){
        if (player != null){
            player.addUrl(url,vid);
        }
    }

    /**
     * The flag is stored before the context check, so outside VideoListActivity only fullScreen
     * changes. Entering full screen disables vertical paging and pull refresh, switches to
     * landscape, hides the status and navigation bars in sticky immersive mode, and shows the
     * gesture overlay and horizontal controls. Leaving reverses these steps and needs both
     * overlays to exist from an earlier entry.
     */
    public void setFullScreen(View itemView,boolean isFullScreen){
        fullScreen = isFullScreen;

        Context context = itemView.getContext();
        VideoListActivity videoListActivity = null;
        if (context instanceof VideoListActivity){
            videoListActivity = (VideoListActivity) context;
        }

        if (videoListActivity == null){
            return;
        }

        videoListActivity.getSlidingMenu().setScreenMode(!fullScreen);

        layoutManager.setVerticalScrollEnabled(!isFullScreen);
        refreshLayout.setEnabled(!isFullScreen);
        gestureDialogManager.setHorizontalScreen(isFullScreen);
        if (isFullScreen){
            videoListActivity.getBackButton().setVisibility(GONE);
            playIcon.setVisibility(GONE);
            videoListActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videoListActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | SYSTEM_UI_FLAG_FULLSCREEN
                    | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            initGestureView();
            updateHorizontalControl();
        }else{
            videoListActivity.getBackButton().setVisibility(VISIBLE);
            if (paused){
                playIcon.setVisibility(VISIBLE);
            }
            videoListActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoListActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            horizontalControlView.setVisibility(GONE);
            gestureView.setVisibility(GONE);

        }
        // The per-item controls of the current page are hidden in full screen and restored on
        // exit, but only when that holder is laid out.
        AliyunRecyclerViewAdapter.MyViewHolder mvh = (AliyunRecyclerViewAdapter.MyViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
        if (mvh != null){
            if (fullScreen){
                mvh.getControlView().setVisibility(GONE);
                mvh.getFullScreenView().setVisibility(GONE);
            }else{
                mvh.getControlView().setVisibility(VISIBLE);
                mvh.getFullScreenView().setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Stops and releases the native player and unregisters the volume observer; after this the
     * view cannot play again.
     */
    public void release() {
        if (player != null){
            player.stop();
            player.release();
        }
        volumeObserver.unregister();
    }

    /**
     * Damps a drag step by the total length: at least an hour divides it by 10, over 30 minutes by
     * 5, over 10 by 3, over 3 by 2, and shorter videos keep it unchanged. The result is clamped to
     * the range 0 to duration. For a 45-minute video, a 90000 ms step becomes 18000, so 100000
     * moves to 118000. Divisions truncate toward zero.
     */
    public int calculateSeekPosition(long duration,long currentPosition,long step){
        long totalMinutes = duration/1000/60;
        int hour = (int) (totalMinutes/60);
        int minutes = (int) (totalMinutes%60);
        if (hour >= 1){
            step/=10;
        }else if (minutes > 30){
            step/=5;
        }else if (minutes > 10){
            step/=3;
        }else if (minutes > 3){
            step/=2;
        }
        long seekPosition = currentPosition + step;
        if (seekPosition < 0){
            seekPosition = 0;
        }
        if (seekPosition > duration){
            seekPosition = duration;
        }
        return (int) seekPosition;
    }

    /**
     * 完成下拉刷新
     */
    public void finishRefreshing(){
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public boolean isPaused(){
        return paused;
    }

    /**
     * Selects the source queued under this id; currentVideoId changes only when a player exists.
     */
    public void moveToVideo(String videoId) {
        if (player != null){
            player.moveTo(videoId);
            currentVideoId = videoId;
        }
    }

    /**
     * After toggling, the horizontal control icon is synced to the new state when that control
     * exists.
     */
    public void togglePlay() {
        if (paused){
            play();
        }else {
            pause();
        }
        if (horizontalControlView != null){
            horizontalControlView.updatePlayIcon(!paused);
        }
    }

    /**
     * The centre play icon appears only in portrait; full screen shows the state through the
     * horizontal control instead.
     */
    public void pause() {
        paused = true;
        if (fullScreen){
            playIcon.setVisibility(GONE);
        }else{
            playIcon.setVisibility(VISIBLE);
        }
        player.pause();
        if (playStateListener != null){
            playStateListener.onPlayStateChanged(false);
        }
    }

    public void play() {
        paused = false;
        playIcon.setVisibility(GONE);
        player.start();
        if (playStateListener != null){
            playStateListener.onPlayStateChanged(true);
        }
    }

    /**
     * Seeks accurately to a time in milliseconds and leaves noTouch unchanged.
     */
    public void seekTo(long progress) {
        player.seekTo(progress, IPlayer.SeekMode.Accurate);
    }

    /**
     * Lets the host mark a clicked position so that the next onPageDetached and
     * onFirstPageAttached can keep the current video.
     */
    public void setItemClickState(int clickedPosition,boolean isClicked){
        this.itemClicked = isClicked;
        this.clickedPosition = clickedPosition;
    }

    /**
     * Going to the background always pauses. Returning resumes unless a menu is showing, and the
     * resume clears paused even when the user had paused before.
     */
    public void onWindowStateChanged(boolean isBackground,boolean isMenuShowing) {
        background = isBackground;
        if (isBackground){
            pause();
        }else{
            if (isMenuShowing){
                return;
            }
            play();
        }

    }

    /**
     * In full screen every event asks the parent chain not to intercept, so outer scrolling and
     * refresh views leave the gestures here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (fullScreen){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Negative positions are ignored. The container is removed from its current FrameLayout parent
     * and added at index 0 of the target item's root, beneath that item's own views. When the
     * holder is not laid out, the container stays detached. The host hears onItemPlayed only in
     * the foreground and only when the holder exists.
     */
    public void playAtPosition(int position){
        if (position < 0 || position  > videoList.size()){
            return;
        }
        paused = false;
        playIcon.setVisibility(GONE);
        AliyunRecyclerViewAdapter.MyViewHolder mvh = (AliyunRecyclerViewAdapter.MyViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        ViewParent playerContainerParent = playerContainer.getParent();
        if (playerContainerParent instanceof FrameLayout){
            ((ViewGroup) playerContainerParent).removeView(playerContainer);
        }
        if (mvh != null){
            mvh.getRootView().addView(playerContainer,0);
        }
        if (!background){
            if (playerVideoListener != null && mvh != null){
                playerVideoListener.onItemPlayed(videoList.get(position).getVideoId(),position,mvh);
            }
        }

    }

    public RecyclerView getListPlayerRecyclerView() {
        return recyclerView;
    }

    public AliyunRecyclerViewAdapter getRecyclerViewAdapter() {
        return adapter;
    }

    /**
     * Ends refresh and load more, then gives the list to the adapter; it does not set the list
     * that the pager callbacks read, which setVideoListData does.
     */
    public void setData(List<VideoListBean> videoList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter != null){
            adapter.setVideoList(videoList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setNoTouch(boolean noTouch) {
        this.noTouch = noTouch;
    }

    public void setOnPlayerVideoListener(IOnPlayerVideoListener onPlayerVideoListener) {
        this.playerVideoListener = onPlayerVideoListener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
        this.preparedListener = onPreparedListener;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.refreshDataListener = onRefreshDataListener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener){
        this.brightnessListener = listener;
    }
    public void setOnVideoPlayStateListener(IOnVideoPlayStateListener listener){
        this.playStateListener = listener;
    };

    /**
     * The list is kept by reference and indexed by the pager callbacks, updateHorizontalControl
     * and setPlayType, so it must be set before the first page attaches.
     */
    public void setVideoListData(List<VideoListBean> videoListData) {
        videoList = videoListData;
    }

    /**
     * Callbacks for pull to refresh (also used by the error view retry) and for loading more
     * items.
     */
    public interface OnRefreshDataListener{
        void onRefresh();
        void onLoadMore();
    }

}
