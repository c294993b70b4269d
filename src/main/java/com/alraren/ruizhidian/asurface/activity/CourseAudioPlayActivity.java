package com.alraren.ruizhidian.asurface.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CourseVideoAudioBottomAdapter;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.CourseFlowBaseBean;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.MediaRateBean;
import com.alraren.ruizhidian.bean.RequestAnswerQuestionBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCommendCourseBean;
import com.alraren.ruizhidian.bean.StudyCustomItemContentBean;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.bean.StudyNoteBean;
import com.alraren.ruizhidian.bean.event.AgainPlayEvent;
import com.alraren.ruizhidian.bean.event.AgainStudyEvent;
import com.alraren.ruizhidian.bean.event.CloseStudyActivityEvent;
import com.alraren.ruizhidian.bean.event.CommitCourseNoteEvent;
import com.alraren.ruizhidian.bean.event.CourseDetailFlowDataEvent;
import com.alraren.ruizhidian.bean.event.CourseExceptionEvent;
import com.alraren.ruizhidian.bean.event.CourseListSortEvent;
import com.alraren.ruizhidian.bean.event.CourseNotTryLearnAuthorityEvent;
import com.alraren.ruizhidian.bean.event.DataErrorAgainRequestEvent;
import com.alraren.ruizhidian.bean.event.FinishStudyPageEvent;
import com.alraren.ruizhidian.bean.event.HideStudyStateViewEvent;
import com.alraren.ruizhidian.bean.event.LastCourseEvent;
import com.alraren.ruizhidian.bean.event.MediaPlayStateChangedEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.QADoneEvent;
import com.alraren.ruizhidian.bean.event.StudyNoteStatusEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.StudyCatalogPresenter;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.AndroidBug5497Workaround;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DimenUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;
import com.alraren.ruizhidian.utils.ShareHelper;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;
import com.alraren.ruizhidian.utils.download.AliyunDownloadInfoListener;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.CoursePlayInfoTop;
import com.alraren.ruizhidian.view.CustomTextSliderMergeSeekBar;
import com.alraren.ruizhidian.view.CustomTextSliderSeekBar;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;
import com.alraren.ruizhidian.view.aipartner.AiPartnerChatView;
import com.alraren.ruizhidian.view.media.AliyunRenderView;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.widget.dialog.AudioSpeedDialog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseDoneDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseListDialog;
import com.alraren.ruizhidian.view.widget.dialog.RecordStartPositionDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放页
 */
@Route(path = "/dkzs/courseAudioPlay")
public class CourseAudioPlayActivity extends BaseActivity implements CustomTextSliderSeekBar.OnIndicatorSeekBarChangeListener, View.OnClickListener,
        PlaybackModeSwitchingLayout.IOnPlaybackModeSwitchingListener, IStudyCenterPager {
    /**
     * These three are filled from intent extras by the ARouter injector, reread in onNewIntent,
     * and reassigned whenever playCatalogItem or the local receiver switches to another audio
     * lecture.
     */
    @Autowired(name = "lectureId") public String lectureId;
    @Autowired(name = "trial_lecture_code") public String trialLectureCode;
    @Autowired(name = "lecture_name") public String lectureName;
    /**
     * Set from the current lecture bean in the receiver and passed as "image_text_data" when the
     * transcript page is opened.
     */
    private String courseSource;
    private CustomTextSliderMergeSeekBar progressBar;
    private ImageView coursePicture;
    private ImageView playButton;
    private ImageView preButton;
    private ImageView nextButton;
    private TextView speedText;
    private ImageView buyNowButton;
    private TextView tryLearnTips;
    private CoursePlayInfoTop playInfoTop;
    /**
     * Null until onServiceConnected runs. updateCatalog, observeSaleState, playCatalogItem,
     * onResume and several event handlers call it without a null check, so they depend on the
     * binding having completed.
     */
    private AudioPlayerService.AudioPlayerBinder playerBinder;
    /**
     * Lecture list pushed by the service through VideoPlayerSectionListListener; currentIndex and
     * every CourseDataUtils index lookup refer to positions in this list.
     */
    private List<StudyCatalogBean> catalogList;
    /**
     * Passed to the course list dialog, where a value of 1 means positive (ascending) order.
     */
    private int sortType;
    private String lectureInfo;
    private CourseListDialog courseListDialog;
    private String h5Url;
    private AudioSpeedDialog speedDialog;
    private long lastChatUpdateTime = 0L;
    private long seekStartProgress; // 滑动开始的进度
    /**
     * Index in catalogList of the lecture now playing. Previous/next navigation starts from it,
     * and the local receiver recomputes it from lectureId on each lecture change.
     */
    private int currentIndex = 0;
    /**
     * Cleared in onPause. VideoPlayerCompletionListener returns early while this is false, so
     * auto-advance only happens while the page is in the foreground.
     */
    private boolean isResumed = false;
    /**
     * Set when the transcript page is opened and cleared again in onResume.
     */
    private boolean isAgainPlaying = false;  // 跳转文稿页后不自动切换下一节
    /**
     * Stays false between onStartTrackingTouch and onStopTrackingTouch so that player position
     * reports don't move the thumb while the user is dragging it.
     */
    private boolean progressUpdateEnabled = true;// 标记该段时间进度是否更新
    /**
     * While set, the next play click posts DataErrorAgainRequestEvent instead of toggling
     * playback; onDestroy also stops the service when it is still set.
     */
    private boolean playError = false;// 标记播放器是否触发过 error 状态
    /**
     * Once true it is never reset, so playOrConfirmNetwork does nothing more for the life of this
     * activity, including later onMobileConnected calls.
     */
    private boolean networkTipShown = false;// 网络流量提示弹窗
    // =====================     问题相关      =====================
    private int questionNextStep;
    // =====================     评论相关      =====================
    private String studyPaperCommentId;
    /**
     * Taken from the lecture bean; the question button compares it with GoodsTypeConstans.COURSE
     * to decide which ids it sends.
     */
    private int goodsType;
    // =====================  页任务相关字段    =====================
    private ImageView collapseButton; // 收起笔记
    private TextView bijiNumText; // 页任务 笔记 数量
    private RecyclerView catalogRecycler;
    private RelativeLayout bijiIconLayout;
    private RelativeLayout bijiViewLayout; // 发布笔记那一栏View
    private TextView writeBijiText;
    private NestedScrollView scrollView;
    private MagicLayout backTopLayout; // 一键回顶按钮
    private AiPartnerChatView chatView;
    /**
     * Binding gives access to the service's player. All player listeners and the sale-state
     * observer are attached only from onServiceConnected.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder holds the AliyunRenderView that does the actual playback; the activity
            // keeps it in renderView for seeks, speed and pause/start.
            playerBinder = (AudioPlayerService.AudioPlayerBinder) service;
            renderView = playerBinder.getRenderView();
            // In trial-limited mode the bar spans the whole lecture length, but the render view's
            // duration (the playable trial part) is the try-learn limit. It is cached because
            // onStopTrackingTouch clamps seeks to it.
            if (CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
                progressBar.setMediaMaxTime(CourseStudySectionDataManage.getInstance().getLectureDurationMs());
                progressBar.setTryLearnMode(true, renderView.getDuration());
                CourseStudySectionDataManage.getInstance().setTryLearnDuration(renderView.getDuration());  // 时长缓存备用
            } else {
                // The duration can still be 0 before the source is prepared;
                // VideoPlayerPreparedListener sets the maximum again once preparation finishes.
                if (renderView.getDuration() > 0L) {
                    progressBar.setMediaMaxTime(renderView.getDuration());
                }
                progressBar.setTryLearnMode(false, 0L);
            }
            // A speed saved by onSpeedSelected carries over to new sessions; it defaults to 1.0
            // when nothing is stored.
            float rate = SharedPreferenceUtil.getFloat("media_rate", 1.0f);
            applySpeed(rate);
            // Both calls use playerBinder, so they can only run here, after it has been assigned.
            bindPlayerListeners();
            observeSaleState();
            // Switches the title's left icon between the play and pause drawables, each sized to
            // 16dp with 6dp padding, as playback starts and pauses.
            renderView.setStartPauseListener(new AliyunRenderView.IOnStartPauseListener() {
                @Override
                public void onStart() {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_video_play_new);
                    drawable.setBounds(0, 0, DimenUtil.dp2px(CourseAudioPlayActivity.this, 16), DimenUtil.dp2px(CourseAudioPlayActivity.this, 16));
                    titleLayout.getTvTile().setCompoundDrawables(drawable, null, null, null);
                    titleLayout.getTvTile().setCompoundDrawablePadding(DimenUtil.dp2px(CourseAudioPlayActivity.this, 6));
                }

                @Override
                public void onPause() {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_video_pause_new);
                    drawable.setBounds(0, 0, DimenUtil.dp2px(CourseAudioPlayActivity.this, 16), DimenUtil.dp2px(CourseAudioPlayActivity.this, 16));
                    titleLayout.getTvTile().setCompoundDrawables(drawable, null, null, null);
                    titleLayout.getTvTile().setCompoundDrawablePadding(DimenUtil.dp2px(CourseAudioPlayActivity.this, 6));
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // pauseMedia and resumeMedia null-check renderView, so they do nothing after a
            // disconnect.
            renderView = null;
        }
    };
    private AliyunRenderView renderView;
    // 条目底部累计高度缓存
    private List<Integer> itemBottoms = new ArrayList<>();
    /**
     * Last progress value reported by the seek bar; it is handed to the chat view when the chat
     * opens.
     */
    private int seekProgress = 0;
    /**
     * When true, the next CourseDetailFlowDataEvent updates only the notes item instead of
     * rebuilding the list, and onResume asks the binder to record study again.
     */
    private boolean needRefreshNotes = false;
    /**
     * Created lazily by showTips and reused, so pending hide callbacks can be cleared.
     */
    private Handler tipsHandler;
    private NetWatchdog netWatchdog;
    private LocalServiceBroadcastReceiver localReceiver;
    private DownloadInfoListener downloadListener;
    /**
     * Built once by showCourseDoneDialog and shown again on later completions; the receiver
     * dismisses it when playback resumes.
     */
    private CourseDoneDialog courseDoneDialog;
    /**
     * Created in onCreate with a null second argument. It serves lecture-download lookups and the
     * AI teacher request.
     */
    private StudyCatalogPresenter catalogPresenter;
    // 当前播放的章节数据
    private StudyCatalogBean currentCatalogBean;

    /**
     * Stops the service outright instead of only unbinding. Used when the user declines
     * mobile-data playback, and from onDestroy after a playback error.
     */
    private void stopAudioService() {
        Intent intent = new Intent();
        intent.setClass(this, AudioPlayerService.class);
        stopService(intent);
    }

    /**
     * unbindService throws IllegalArgumentException when the connection is not registered, so the
     * call is wrapped and any failure ignored.
     */
    public void unbindPlayerService() {
        try {
            if (EmptyUtils.isNotEmpty(serviceConnection)) {
                unbindService(serviceConnection);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_audio_play);
        AndroidBug5497Workaround.assistActivity(this);
        // Posted before this activity registers with EventBus at the end of onCreate, and its own
        // handler also returns early for from_send 0, so it only affects other study pages.
        EventBus.getDefault().post(new CloseStudyActivityEvent(0));
        // Sets the service's shared lecture type before the service is bound or started.
        AudioPlayerService.currentLectureType = LectureType.AUDIO.getValue();
        showLoadingDialog();
        initView();
        bindListeners();
        loadCoverImage();
        setButtonListener();
        // The button is shown as playing before playback actually begins; error, completion and
        // broadcast handlers correct it later.
        playButton.setSelected(true);
        // Binding only provides the binder; the service is started separately by
        // playOrConfirmNetwork, which may first wait for the mobile-data dialog.
        AudioPlayerService.bindToService(this, serviceConnection);
        playOrConfirmNetwork(NetWatchdog.isMobileConnected(this));
        // The receiver takes lecture changes from the service and play-state changes from any
        // page, including this activity's own sendPlayStateBroadcast calls.
        localReceiver = new LocalServiceBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_audio_activity_view");
        filter.addAction("audio_play_state_change_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter);
        initNetWatchdog();
        EventBus.getDefault().register(this);
        CourseStudySectionDataManage.getInstance().setAudioPage(true);
        setupShare();
        // Trial learners do not see the "last study position" dialog.
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            showRecordPositionDialog();
        }
        // The listener holds only a weak reference and is removed from the download manager in
        // onDestroy.
        downloadListener = new DownloadInfoListener(this);
        CourseDownloadManager.getInstance(getApplicationContext()).addListener(downloadListener);
        catalogPresenter = new StudyCatalogPresenter(this, null);
        // Must follow presenter creation; download lists loaded by startDownload then reach
        // downloadLectures through this lifecycle-bound observer.
        observeDownloads();
    }

    /**
     * Looks up the views and styles the header for the unscrolled state: pink status bar, title
     * text hidden and left-aligned with a 50dp margin.
     */
    private void initView() {
        progressBar = findViewById(R.id.sb_progress);
        coursePicture = findViewById(R.id.iv_course_picture);
        playButton = findViewById(R.id.iv_play);
        preButton = findViewById(R.id.iv_pre);
        nextButton = findViewById(R.id.iv_next);
        speedText = findViewById(R.id.iv_speed);
        buyNowButton = findViewById(R.id.iv_buy_now);
        tryLearnTips = findViewById(R.id.tv_try_learn_tips);
        playInfoTop = findViewById(R.id.course_play_info);
        catalogRecycler = findViewById(R.id.rv_course_data);
        bijiIconLayout = findViewById(R.id.biji_icon_rl);
        bijiViewLayout = findViewById(R.id.view_biji_rl);
        collapseButton = findViewById(R.id.tv_shouqi);
        writeBijiText = findViewById(R.id.tv_write_biji);
        bijiNumText = findViewById(R.id.tv_bottom_biji_num_mine);
        scrollView = findViewById(R.id.nsv_parent);
        backTopLayout = findViewById(R.id.include_back_top);
        chatView = findViewById(R.id.view_ai_chat);
        setStatusBarColor(getResources().getColor(R.color.rgbFFF1F2));
        titleLayout.setBackgroundResource(R.drawable.bg_audio_title_bar);
        // The title stays hidden until the scroll listener in bindListeners finds the content list
        // near the top.
        titleLayout.getTvTile().setVisibility(View.GONE);
        titleLayout.getTvTile().setTextSize(14f);
        titleLayout.getTvTile().setGravity(Gravity.LEFT);
        ((ConstraintLayout.LayoutParams) titleLayout.getTvTile().getLayoutParams()).leftMargin = DimenUtil.dp2px(this, 50);
        initListeners();
    }

    /**
     * Links the top info panel and the AI chat view: opening the chat pauses media and reports
     * progress, and closing it resumes media.
     */
    private void initListeners() {
        playInfoTop.setOnOpenChatListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                chatView.show();
                return null;
            }
        });
        chatView.setOnShowOrDismissListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // aBoolean is true when the chat is being shown. Orientation 0 is sent together
                // with the last seek-bar progress.
                if (aBoolean) {
                    if (renderView != null) renderView.pause();
                    chatView.sendProgressAndOrientation(seekProgress, 0);
                } else {
                    chatView.sendResignActive();
                    if (renderView != null) renderView.start();
                }
                return null;
            }
        });
    }

    /**
     * Routes player controls to onClick and the seek bar to this activity. It also attaches the
     * scroll handler that styles the header and controls the collapse button.
     */
    private void bindListeners() {
        progressBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        speedText.setOnClickListener(this);
        findViewById(R.id.iv_audio_rewind).setOnClickListener(this);
        findViewById(R.id.iv_audio_forward).setOnClickListener(this);
        // 页任务
        backTopLayout.setOnClickListener(this::scrollToTop);
        // Tapping the title scrolls back to the top, just as the back-to-top button does.
        titleLayout.getTvTile().setOnClickListener(this::scrollToTopFromTitle);
        writeBijiText.setOnClickListener(this::onBijiWriteClick);
        bijiIconLayout.setOnClickListener(this::onBijiListClick);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header turns white as soon as the content scrolls at all, and returns to the
                // pink drawable only at scrollY 0.
                if (scrollY > 0) {
                    setStatusBarColor(getResources().getColor(R.color.white));
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    setStatusBarColor(getResources().getColor(R.color.rgbFFF1F2));
                    titleLayout.setBackgroundResource(R.drawable.bg_audio_title_bar);
                }
                // The back-to-top button and title appear once scrollY plus 46dp passes the list's
                // top. For example, with the list at 800px and 46dp at 138px, they show from
                // scrollY 663.
                if (scrollY - catalogRecycler.getTop() + DimenUtil.dip2px(CourseAudioPlayActivity.this, 46f) > 0) {
                    backTopLayout.setVisibility(View.VISIBLE);
                    titleLayout.getTvTile().setVisibility(View.VISIBLE);
                } else {
                    backTopLayout.setVisibility(View.GONE);
                    titleLayout.getTvTile().setVisibility(View.GONE);
                }
                try {
                    // The scroll offset is made relative to the list's top, so any position above
                    // the list yields -1 and hides the collapse button.
                    int i = findPositionByScroll(scrollY - catalogRecycler.getTop());
                    if (i == -1) {
                        collapseButton.setVisibility(View.GONE);
                        return;
                    }
                    // Any exception from the lookup, for example when no adapter has been set yet,
                    // is caught below and only printed.
                    CourseVideoAudioBottomAdapter adapter = (CourseVideoAudioBottomAdapter) catalogRecycler.getAdapter();
                    CourseFlowBaseBean flowBaseBean = adapter.getData().get(i);
                    if (flowBaseBean.isExpand()) {
                        collapseButton.setVisibility(View.VISIBLE);
                        // The listener is replaced on every scroll event and captures the current
                        // i. Collapsing clears the item's expand flag and redraws only that item.
                        collapseButton.setOnClickListener(view -> {
                            collapseButton.setVisibility(View.GONE);
                            flowBaseBean.setExpand(false);
                            adapter.notifyItemChanged(i);
                        });
                    } else {
                        collapseButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 根据滚动距离找到当前屏幕底部所在的条目
    private int findPositionByScroll(int scrollY) {
        // Returns the index of the item under the visible bottom edge, which is screen height plus
        // scroll minus the notes bar height. Example: child heights 600, 900, 700 (cumulative 600,
        // 1500, 2200), screen 1600, notes bar 200, scrollY 300 gives an edge of 1700, so index 2.
        if (scrollY < 0) {
            return -1;
        }
        // itemBottoms is rebuilt on each call; entry i holds the summed heights of children 0
        // through i, read by getChildAt for each adapter position.
        itemBottoms.clear();
        int itemCount = catalogRecycler.getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View child = catalogRecycler.getChildAt(i);
            if (i == 0) {
                itemBottoms.add(child.getHeight());
            } else {
                itemBottoms.add(child.getHeight() + itemBottoms.get(i - 1));
            }
        }
        // If no cumulative bottom passes the edge, the last index is returned, or 0 when the list
        // is empty.
        int position = 0;
        for (int i = 0; i < itemBottoms.size(); i++) {
            if (ScreenUtils.getScreenHeight(this) + scrollY - bijiViewLayout.getHeight() < itemBottoms.get(i)) {
                return i;
            }
            position = i;
        }
        return position;
    }

    private void setupShare() {
        titleLayout.setIvRightIconVisibility(View.VISIBLE);
        titleLayout.setIvRightIconClickListener(new View.OnClickListener() {
            // The helper is created on the first click and then kept by this listener.
            private ShareHelper shareHelper;

            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(shareHelper)) {
                    shareHelper = new ShareHelper(CourseAudioPlayActivity.this);
                }
                // Reads the fields at click time, so sharing follows any lecture switch made after
                // setup.
                shareHelper.shareLecture(lectureName, lectureId);
            }
        });
    }

    private void setButtonListener() {
        playInfoTop.setButtonListener(this::onButtonClick);
    }

    /**
     * Refreshes the top panel for a new lecture: scrolls to the top, updates the intro URL, title
     * and download button, and records study through the binder.
     */
    private void updateCatalog(StudyCatalogBean catalogBean) {
        if (isFinishing()) {
            return;
        }
        if (EmptyUtils.isEmpty(catalogBean)) {
            return;
        }
        scrollView.scrollTo(0, 0);
        // h5Url changes only when the bean carries a link result; otherwise the previous lecture's
        // URL stays in place.
        if (EmptyUtils.isNotEmpty(catalogBean.getAppLinkLgResultBean())) {
            h5Url = catalogBean.getAppLinkLgResultBean().getH5Url();
        }
        playInfoTop.setData(catalogBean);
        titleLayout.setTvTitle(catalogBean.getLectureName());
        playInfoTop.setDownloadClickListener(new CoursePlayInfoTop.IDownloadClickListener() {
            @Override
            public void onDownloadClick(@Nullable StudyCatalogBean data) {
                // Download state values follow DownloadInfoListener: 0 (also what onError resets
                // to), 1 started, 2 in progress, 3 completed. Only state 0 may start a new
                // download.
                if (data.getLectureDownloadState() != 0) { // 未下载时才可下载
                    return;
                }
                // The key joins lecture id and type with an underscore; for example, lecture 123
                // of type 2 gives "123_2". It is passed through to the presenter's download
                // lookup.
                String distinctKey = data.getLectureId() + "_" + data.getLectureType();
                downloadWithNetworkCheck(NetWatchdog.isMobileConnected(CourseAudioPlayActivity.this), distinctKey);
            }
        });
        // Runs on every lecture update, so the binder must already be connected when the broadcast
        // arrives.
        playerBinder.recordStudy(lectureId);
    }

    /**
     * Callers pass whether the connection is mobile (NetWatchdog.isMobileConnected in onCreate,
     * true from onMobileConnected); false starts playback with no prompt. On mobile, the
     * "net_switch" and "is_show_network_flow" preferences choose between a dialog, a one-time
     * toast and starting directly.
     */
    private void playOrConfirmNetwork(boolean isNetworkAvailable) {
        if (networkTipShown) {
            return;
        }
        if (!isNetworkAvailable) {
            AudioPlayerService.startAudioService(this, lectureId, trialLectureCode, lectureName);
            return;
        }
        if (SharedPreferenceUtil.getBoolean("net_switch", false)) {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow", true)) {
                // Set before the dialog so that a later onMobileConnected callback cannot open a
                // second dialog.
                networkTipShown = true;
                playButton.setSelected(false);
                // If the service is already playing a lecture, it is told to pause while the user
                // decides.
                if (AudioPlayerService.hasPlayingLecture) {
                    sendPlayStateBroadcast(false, false);
                }
                new CommonTipsDialog.Builder()
                        .setTitleText("即将使用流量播放，是否继续？")
                        .setLeftButtonText("暂不播放")
                        .setRightButtonText("继续播放")
                        .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                                // Declining closes the page and stops the service, so nothing
                                // keeps playing in the background.
                                finish();
                                stopAudioService();
                            }

                            @Override
                            public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                                AudioPlayerService.startAudioService(view.getContext(), lectureId, trialLectureCode, lectureName);
                                // Accepting also turns off future prompts. The key is shared with
                                // downloadWithNetworkCheck, so that prompt is silenced as well.
                                SharedPreferenceUtil.putBoolean("is_show_network_flow", false);
                                sendPlayStateBroadcast(true, false);
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
            } else {
                AudioPlayerService.startAudioService(this, lectureId, trialLectureCode, lectureName);
            }
        } else {
            // 流量播放提醒只显示一次
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                // The preference is cleared before the toast, so it appears only once across app
                // runs; the key is shared with the download toast.
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", false);
                ToastUtils.showToast("当前在使用流量播放");
            }
            AudioPlayerService.startAudioService(this, lectureId, trialLectureCode, lectureName);
        }
    }

    /**
     * Follows the same mobile-data decision as playOrConfirmNetwork, but the dialog's left button
     * downloads over mobile data and the right one only dismisses. params is the lecture key built
     * in updateCatalog.
     */
    private void downloadWithNetworkCheck(boolean isNetworkAvailable, String params) {
        if (!isNetworkAvailable) {
            startDownload(params);
            return;
        }
        if (SharedPreferenceUtil.getBoolean("net_switch", false)) {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow", true)) {
                new CommonTipsDialog.Builder()
                        .setTitleText("您将使用流量下载内容")
                        .setLeftButtonText("流量下载")
                        .setRightButtonText("无线网下载")
                        .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                                // Choosing mobile-data download clears the shared
                                // "is_show_network_flow" flag, which also suppresses the playback
                                // prompt from then on.
                                SharedPreferenceUtil.putBoolean("is_show_network_flow", false);
                                startDownload(params);
                            }

                            @Override
                            public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
            } else {
                startDownload(params);
            }
        } else {
            // 流量下载提醒只显示一次
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", false);
                ToastUtils.showToast("当前在使用流量下载");
            }
            startDownload(params);
        }
    }

    private void onBijiListClick(View v) {
        StudyBijiListActivity.Companion.start(this);
    }

    private void onBijiWriteClick(View v) {
        // Trial learners get a toast and cannot open the note editor.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            ToastUtils.showToast("开通后可发布笔记");
            return;
        }
        // Course and lecture ids must be numeric strings here; Long.parseLong throws
        // NumberFormatException otherwise.
        CommitStudyBiJiActivity.Companion.start(this,
                Long.parseLong(CourseStudyDataManage.getInstance().getCourseId()),
                Long.parseLong(CourseStudySectionDataManage.getInstance().getLectureId()),
                CourseStudyDataManage.getInstance().getGoodsId());
    }

    /**
     * Handles the top panel's buttons by type code: 0 catalog list, 1 intro web page, 2
     * transcript, 3 question or comment page. It returns null because the Kotlin callback expects
     * a Unit result.
     */
    private Unit onButtonClick(Integer type) {
        if (type == 0) {
            showCourseListDialog();
        } else if (type == 1) { // 课程简介
            WebViewLauncher.create(this)
                    .setUrl(h5Url)
                    .setShowAudioControlView(true)
                    .setAllowLongPressSavePicture(true)
                    .setActivityClass(WebActivity.class)
                    .start();
        } else if (type == 2) { // 转文稿
            // The transcript page needs the network; when offline only a toast is shown.
            if (!NetUtils.isNetworkAvailable(this)) {
                ToastUtils.showToast("网络异常");
                return null;
            }
            ARouter.getInstance().build("/dkzs/activityImageTextDisplay")
                    .withString("image_text_data", courseSource)
                    .withString("image_text_title", titleLayout.getTvTitleText())
                    .withBoolean("is_audio_page_jump", true)
                    .withString("lectureId", lectureId)
                    .navigation();
            // Marks the jump so that a completion arriving while the transcript page is on top
            // does not auto-advance; onResume clears the mark.
            isAgainPlaying = true;
        } else if (type == 3) {
            // A questionNextStep of 0 opens the answer page; any other value opens the comment
            // details for studyPaperCommentId.
            if (questionNextStep == 0) {
                String goodsId, levelId;
                // For COURSE goods the goods id is sent empty and the stored goods id is sent as
                // the level; otherwise the goods id is sent with the course package id as the
                // level.
                if (goodsType == GoodsTypeConstans.COURSE) {
                    goodsId = "";
                    levelId = CourseStudyDataManage.getInstance().getGoodsId();
                } else {
                    goodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    levelId = CourseStudyDataManage.getInstance().getCoursePackageId();
                }
                RequestAnswerQuestionBean requestAnswerQuestionBean = new RequestAnswerQuestionBean(
                        goodsId,
                        levelId,
                        CourseStudyDataManage.getInstance().getCourseId(),
                        lectureId,
                        CourseStudyDataManage.getInstance().getCoursePackageId());
                AnswerQuestionActivity.Companion.start(this, requestAnswerQuestionBean, true, false);
            } else {
                CommentDetailsActivity.Companion.start(this, studyPaperCommentId);
            }
            if (EmptyUtils.isNotEmpty(renderView)) {
                renderView.pause();
            }
            playInfoTop.setTipsShow(false);
        }
        return null;
    }

    private void initNetWatchdog() {
        netWatchdog = new NetWatchdog(this);
        // Only the switch to mobile data is acted on; Wi-Fi and disconnect callbacks are empty.
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiConnected() {
            }

            @Override
            public void onMobileConnected() {
                playOrConfirmNetwork(true);
            }

            @Override
            public void onNetDisconnected() {
            }
        });
    }

    // 查看定位到上次学习位置的点击跳转
    private void openSettings(View view, RecordStartPositionDialog dialog) {
        // Left-button handler of the record-position dialog; it opens the settings screen where
        // that behaviour is configured.
        Intent intent = SettingsActivity.createIntent(this);
        startActivity(intent);
    }

    private void scrollToTopFromTitle(View view) {
        scrollView.scrollTo(0, 0);
    }

    private void scrollToTop(View view) {
        scrollView.scrollTo(0, 0);
    }

    /**
     * Queues one download per bean, each under the course package id and the course id chosen by
     * getCourseId; null or empty lists are ignored.
     */
    private void downloadLectures(List<LectureDownloadBean> lectureDownloadList) {
        if (EmptyUtils.isEmpty(lectureDownloadList)) {
            return;
        }
        for (int i = 0; i < lectureDownloadList.size(); i++) {
            LectureDownloadBean bean = lectureDownloadList.get(i);
            // Each bean's vid and playAuth are turned into the VidAuth source that the download
            // manager takes.
            VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(bean.getVid(), bean.getPlayAuth());
            CourseDownloadManager.getInstance(getApplicationContext()).enqueue(vidAuth,
                    CourseStudyDataManage.getInstance().getCoursePackageId(),
                    getCourseId(),
                    bean.getLectureId(),
                    bean.getSourceId(),
                    bean.getLectureType());
        }
    }

    /**
     * Package and TAO_KE goods use the course package id, and all other goods use the goods id.
     * DownloadInfoListener compares download goods ids against this value.
     */
    private String getCourseId() {
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            return CourseStudyDataManage.getInstance().getCoursePackageId();
        } else {
            return CourseStudyDataManage.getInstance().getGoodsId();
        }
    }

    /**
     * Like getCourseId, but when the package id is empty it falls back to the goods id no matter
     * the goods type.
     */
    private String getStudyId() {
        if (!EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCoursePackageId())) {
            if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
                return CourseStudyDataManage.getInstance().getCoursePackageId();
            } else {
                return CourseStudyDataManage.getInstance().getGoodsId();
            }
        } else {
            return CourseStudyDataManage.getInstance().getGoodsId();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This can only hide the buy button for non-trial users; it never makes the button
        // visible.
        updateBuyNowVisibility();
    }

    /**
     * Only trial learners of a package with sale type 1 and sale status 1 watch the binder's buy
     * state; everyone else has the buy button hidden or left as it is.
     */
    private void observeSaleState() {
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            buyNowButton.setVisibility(View.GONE);
            return;
        }
        CoursePackageDetailResponse response = CourseStudyDataManage.getInstance().getPackageDetail();
        if (response.getSaleType() == 1 && response.getSaleStatus() == 1) {
            playerBinder.notifyBuyState(false);
            // The observer is bound to this activity's lifecycle and reports to onSaleStateLoaded.
            playerBinder.getBuyStateLiveData().observe(this, this::onSaleStateLoaded);
        }
    }

    private void onSaleStateLoaded(GoodsBuyStateResponse goodsBuyState) {
        // Goods status 3 is handled as purchased: the buy flag is stored and the button is hidden.
        // Any other status shows the button.
        if (goodsBuyState.getGoodsStatus() != 3) {
            buyNowButton.setVisibility(View.VISIBLE);
            buyNowButton.setOnClickListener(CourseAudioPlayActivity::buyGoods);
        } else {
            // The flag is kept in the shared CourseStudyDataManage, so playNextInSection and
            // onLastCourseEvent see the purchase.
            CourseStudyDataManage.getInstance().setBuy(true);
            buyNowButton.setVisibility(View.GONE);
            if (goodsBuyState.isBuySuccess()) {
                HandleCourseExceptionHelper.showCourseTips(this);
            }
        }
    }

    /**
     * Static so that it can serve as a method-reference click listener; it takes its context from
     * the clicked view.
     */
    private static void buyGoods(View view) {
        CourseGoodsBuyHelper.buyCoursePackage(
                view.getContext(),
                CourseStudyDataManage.getInstance().getPackageDetail(),
                2L);
    }

    private void loadCoverImage() {
        GlideUtil.loadImageWithContext(this,
                CourseStudyDataManage.getInstance().getCoverImage(),
                coursePicture,
                R.mipmap.default_133_100);
    }

    /**
     * Each listener holds only a weak reference to this activity, so the service keeping a
     * listener does not keep a finished activity alive.
     */
    private void bindPlayerListeners() {
        playerBinder.setPreparedListener(new VideoPlayerPreparedListener(this));
        playerBinder.setInfoListener(new VideoPlayerInfoListener(this));
        playerBinder.setCompletionListener(new VideoPlayerCompletionListener(this));
        playerBinder.setErrorListener(new VideoPlayerErrorListener(this));
        playerBinder.setSectionListListener(new VideoPlayerSectionListListener(this));
    }

    /**
     * Only dismisses the service notification; it neither stops nor unbinds the service.
     */
    private void releasePlayer() {
        if (EmptyUtils.isNotEmpty(playerBinder)) {
            playerBinder.dismissNotification();
        }
    }

    private void releasePlayerAfterClose() {
        if (EmptyUtils.isNotEmpty(playerBinder)) {
            playerBinder.dismissNotification();
        }
    }

    public void pauseMedia() {
        // Reads the field once so the null check and the call use the same reference even if a
        // disconnect clears the field in between.
        AliyunRenderView view = renderView;
        if (view != null) {
            view.pause();
        }
    }

    public void resumeMedia() {
        AliyunRenderView view = renderView;
        if (view != null) {
            view.start();
        }
    }

    public void hideAiChat() {
        chatView.hideWithAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the chat view, which may have started the returning activity.
        chatView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            // The selected state is toggled first and then read. After a completed lecture,
            // selecting play reloads the same lecture through setLectureIds.
            if (playButton.isSelected()) {
                playButton.setSelected(false);
            } else {
                playButton.setSelected(true);
                if (CourseStudySectionDataManage.getInstance().isPlayCompleted()) {
                    playerBinder.setLectureIds(lectureId, trialLectureCode);
                }
            }
            // After a player error the click requests data again instead of broadcasting. When the
            // lecture had completed no broadcast is sent either, because setLectureIds above
            // already reloads it.
            if (playError) {
                playError = false;
                EventBus.getDefault().post(new DataErrorAgainRequestEvent());
            } else if (!CourseStudySectionDataManage.getInstance().isPlayCompleted()) {
                sendPlayStateBroadcast(playButton.isSelected(), false);
            }
        } else if (id == R.id.iv_pre) {
            playPrevious();
        } else if (id == R.id.iv_next) {
            playNext(false);
        } else if (id == R.id.iv_speed) {
            showSpeedDialog();
        } else if (id == R.id.iv_audio_rewind) {
            // Both buttons jump 15000 ms relative to the current position, backward or forward,
            // and log a click event.
            renderView.seekRelative(false, 15000);
            CourseStudyBuryPointHelper.trackClick(v.getContext(), "audioReduceFifteenClick");
        } else if (id == R.id.iv_audio_forward) {
            renderView.seekRelative(true, 15000);
            CourseStudyBuryPointHelper.trackClick(v.getContext(), "audioPlusFifteenClick");
        }
    }

    /**
     * Trial learners move only between try-learn lectures; everyone else moves between playable
     * lectures.
     */
    private void playPrevious() {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            playPreviousInSection();
        } else {
            playPreviousSequential();
        }
    }

    private void playPreviousSequential() {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        int index;
        // Navigation wraps: from index 0 the search starts at the last entry of the list.
        if (currentIndex == 0) {
            index = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogList.size() - 1);
        } else {
            // Pre-decrement changes currentIndex itself before the search; if nothing playable is
            // found, the search restarts from the end of the list.
            index = CourseDataUtils.getPreviousPlayableIndex(catalogList, --currentIndex);
            if (index == -1) {
                index = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogList.size() - 1);
            }
        }
        playCatalogItem(index, false);
    }

    private void playPreviousInSection() {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        int index;
        if (currentIndex == 0) {
            index = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogList.size() - 1);
        } else {
            // Unlike the sequential version, currentIndex is not changed here; the receiver resets
            // it when the new lecture arrives.
            index = CourseDataUtils.getPreviousTryLearnIndex(catalogList, currentIndex - 1);
            if (index == -1) {
                index = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogList.size() - 1);
            }
        }
        playCatalogItem(index, false);
    }

    private void playNext(boolean isCompleted) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            playNextInSection(isCompleted);
        } else {
            playNextSequential(isCompleted);
        }
    }

    private void playNextSequential(boolean isCompleted) {
        // An empty list, or already being on the last index, goes straight to end-of-playlist
        // handling.
        if (EmptyUtils.isEmpty(catalogList) || currentIndex == catalogList.size() - 1) {
            handlePlaylistEnd(isCompleted);
            return;
        }
        // currentIndex is advanced before the search. On success it can differ from position, and
        // the receiver later recomputes it from the new lectureId.
        int position = CourseDataUtils.getNextPlayableIndex(catalogList, ++currentIndex);
        if (position == -1) { // 无法播放的位置 || 列表的最后一项
            handlePlaylistEnd(isCompleted);
            // Undoes the pre-increment so the index still points at the current lecture.
            --currentIndex;
            return;
        }
        playCatalogItem(position, isCompleted);
    }

    private void playNextInSection(boolean isCompleted) {
        // The next try-learn lecture is looked up even on completion, because the end dialog's
        // left button offers to play it.
        int position = CourseDataUtils.getNextTryLearnIndex(catalogList, currentIndex + 1);
        // Play mode 0 is sequential. In sequential mode, with no later try-learn lecture, a manual
        // next shows a toast; other modes wrap to the first try-learn lecture.
        boolean isSequencePlay = SharedPreferenceUtil.getInt("play_mode_tag") == 0;
        // When a trial lecture finishes, purchased users get the course tips and others get the
        // try-learn end dialog; no automatic advance happens here.
        if (isCompleted) {
            if (CourseStudyDataManage.getInstance().isBuy()) {
                HandleCourseExceptionHelper.showCourseTips(this);
            } else {
                showTryLearnEndDialog(isSequencePlay, position);
            }
        } else {
            if (position == -1) {
                if (isSequencePlay) {
                    ToastUtils.showToast("已经是最后一节了");
                } else {
                    playCatalogItem(CourseDataUtils.getNextTryLearnIndex(catalogList, 0), false);
                }
            } else {
                playCatalogItem(position, false);
            }
        }

    }

    private void applySpeed(float speed) {
        // A speed of 1 shows the icon background with no text; any other speed shows text such as
        // "1.5X".
        if (speed == 1) {
            speedText.setBackgroundResource(R.mipmap.icon_speed);
            speedText.setText("");
        } else {
            speedText.setBackgroundResource(0);
            speedText.setText(speed + "X");
        }
        // renderView must already be set, which holds when this is called from onServiceConnected
        // and the speed dialog.
        renderView.setSpeed(speed);
    }

    private void onSpeedSelected(View v, int position, MediaRateBean bean) {
        // The chosen rate is saved first, so later sessions start at this speed through
        // onServiceConnected.
        SharedPreferenceUtil.putFloat("media_rate", bean.getRateValue());
        applySpeed(bean.getRateValue());
        speedDialog.selectSpeed(bean.getRateValue());
        // Tracking takes the 1-based position of the choice; for example, the first entry is
        // logged as "1".
        CourseStudyBuryPointHelper.trackAudioSpeedClick(this, "audioSpeedClick", String.valueOf(position + 1));
    }

    private void onCatalogItemClick(View view, int position, StudyCatalogBean catalogBean) {
        // Locked lectures cannot be opened in trial mode; the course tips are shown instead.
        if (CourseStudyDataManage.getInstance().isTryLearn() && catalogBean.getHasLock() == 1) {
            HandleCourseExceptionHelper.showCourseTips(this);
            return;
        }
        int index = CourseDataUtils.getLectureIndex(catalogList, catalogBean.getLectureId());
        // Choosing the lecture that is already current does nothing, so it does not restart.
        if (currentIndex == index) {
            return;
        }
        // The index is set before playback so that later previous/next steps start from the chosen
        // lecture.
        currentIndex = index;
        playCatalogItem(index, false);
    }

    private void onLoopModeClick(int mode) {
        CourseStudyBuryPointHelper.trackAudioSpeedClick(this, "audioLoopPatternClick", CourseDataUtils.getPlayModeDesc(mode));
        playInfoTop.refreshPlaybackMode();
    }

    private void handlePlaylistEnd(boolean isCompleted) {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        // A natural completion broadcasts pause and opens the done dialog (or restarts in loop
        // mode); a manual next restarts only in play mode 2 and otherwise shows a toast.
        if (isCompleted) {
            sendPlayStateBroadcast(false, false);
            showCourseDoneDialog();
        } else {
            if (SharedPreferenceUtil.getInt("play_mode_tag") == 2) {
                playCatalogItem(CourseDataUtils.getNextPlayableIndex(catalogList, 0), false);
            } else {
                ToastUtils.showToast("已经是最后一节了");
            }
        }
    }

    private void playCatalogItem(int position, boolean isCompleted) {
        // Progress is reported when leaving a playing lecture or after a completion; a paused
        // manual switch skips the report.
        if (renderView.isPlaying() || isCompleted) {
            playerBinder.reportProgress();
        }
        // Marks the chosen entry as playing in the shared list before anything else reads it.
        CourseDataUtils.markPlaying(catalogList, position);
        StudyCatalogBean bean = catalogList.get(position);
        // On a manual switch the position of the lecture being left is saved; after a completion
        // that save is skipped.
        if (!isCompleted) {
            playerBinder.saveProgress();
        }

        // The chat overlay is hidden directly, without its animation, before the switch.
        if (chatView.isShowing()) {
            chatView.setVisibility(View.GONE);
        }

        // Audio lectures stay on this page: the service is pointed at the new ids and the local
        // fields follow. Every other type opens its own page and this activity finishes.
        if (bean.getLectureType() == LectureType.AUDIO.getValue()) {
            playButton.setSelected(true);
            // The service gets the ids for the new audio lecture; the rest of the UI is updated
            // when its update broadcast arrives in the receiver.
            playerBinder.setLectureIds(bean.getLectureId(), bean.getTrialLectureCode());
            titleLayout.setTvTitle(bean.getLectureName());
            lectureId = bean.getLectureId();
            trialLectureCode = bean.getTrialLectureCode();
            lectureName = bean.getLectureName();
            needRefreshNotes = false;
        } else {
            // The study id is computed once for the page launchers below that take it.
            String studyId = getStudyId();
            if (bean.getLectureType() == LectureType.IMAGE.getValue()) {
                // After a natural completion, a short bundled sound plays before the jump; each
                // MediaPlayer frees itself when it finishes.
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/imageText", bean.getLectureId(), bean.getTrialLectureCode(), bean.getLectureName());
            } else if (bean.getLectureType() == LectureType.PPT.getValue()) {
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/coursePPT", bean.getLectureId(), bean.getTrialLectureCode(), bean.getLectureName());
            } else if (bean.getLectureType() == LectureType.PPT_WEBVIEW.getValue()) { // ppt（webView）类型
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseWebPPT", bean.getLectureId(), bean.getTrialLectureCode(), bean.getLectureName());
            } else if (bean.getLectureType() == LectureType.LIVE.getValue()) { // 直播
                // A live lecture without live data only shows a toast and returns, so the audio
                // page stays open.
                if (bean.getLiveLectureResult() == null) {
                    ToastUtils.showToast("该直播不存在");
                    return;
                }
                String url;
                // Live lectures that have a playback use its play URL; all others use the live H5
                // URL.
                if (bean.getLiveLectureResult().getNewLiveStatus() == LiveStatusLayout.Status.WITH_PLAYBACK.getValue()) {
                    url = bean.getLiveLectureResult().getPlayUrl();
                } else {
                    url = bean.getLiveLectureResult().getLiveH5Url();
                }
                WebViewLauncher.create(this)
                        .setTitle("直播间")
                        .setActivityClass(LiveWebViewActivity.class)
                        .setUrl(url)
                        .start();
            } else if (bean.getLectureType() == LectureType.CHINESE_READING.getValue()) {
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }

                // The shared catalog bean is pointed at the target lecture before the next page
                // opens; without a stored bean nothing is updated.
                StudyCatalogBean catalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (catalogBean != null) {
                    catalogBean.setLectureId(bean.getLectureId());
                    catalogBean.setLectureType(bean.getLectureType());
                    catalogBean.setLectureName(bean.getLectureName());
                }
                CRDetailActivity.Companion.start(this, studyId, bean.getLectureId());
            } else if (bean.getLectureType() == LectureType.AI_MATH.getValue()) {
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }

                StudyCatalogBean catalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (catalogBean != null) {
                    catalogBean.setLectureId(bean.getLectureId());
                    catalogBean.setLectureType(bean.getLectureType());
                    catalogBean.setLectureName(bean.getLectureName());
                }

                AiMathActivity.Companion.start(this, studyId, bean.getLectureId());
            } else if (bean.getLectureType() == LectureType.BIG_CHINESE.getValue()) { // 大语文
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }

                StudyCatalogBean catalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (catalogBean != null) {
                    catalogBean.setLectureId(bean.getLectureId());
                    catalogBean.setLectureType(bean.getLectureType());
                    catalogBean.setLectureName(bean.getLectureName());
                }
                BigChineseActivity.Companion.start(this, studyId, bean.getLectureId());
            } else if (bean.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) { // AiMathPreview
                if (isCompleted) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.background_play);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
                StudyCatalogBean catalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (catalogBean != null) {
                    catalogBean.setLectureId(bean.getLectureId());
                    catalogBean.setLectureType(bean.getLectureType());
                    catalogBean.setLectureName(bean.getLectureName());
                }

                AiMathPreviewActivity.Companion.start(this, studyId, bean.getLectureId());
            } else {
                // The "video_page_pattern" preference defaults to true, so a video switch normally
                // posts HideStudyStateViewEvent first.
                if (SharedPreferenceUtil.getBoolean("video_page_pattern", true)) {
                    EventBus.getDefault().post(new HideStudyStateViewEvent());
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseVideo", bean.getLectureId(), bean.getTrialLectureCode(), bean.getLectureName());
            }
            // postDelayed with delay 0 runs releasePlayer on a later pass of the main loop, after
            // finish() below has been called.
            Handler handler = new Handler();
            handler.postDelayed(this::releasePlayer, 0L);
            finish();
        }
    }

    private static class VideoPlayerCompletionListener implements AudioPlayerService.IOnCompletionListener {
        private final WeakReference<CourseAudioPlayActivity> activityRef;

        public VideoPlayerCompletionListener(CourseAudioPlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Returns true on the early exits and false after handling. Completions are ignored when
         * the activity is gone, paused, or has opened the transcript page.
         */
        @Override
        public boolean onCompletion() {
            CourseAudioPlayActivity activity = activityRef.get();
            if (EmptyUtils.isEmpty(activity)) {
                return true;
            }
            if (!activity.isResumed || activity.isAgainPlaying) {
                return true;
            }
            // Play mode 1 repeats the same lecture from 0 ms with an accurate seek; any other mode
            // pauses and advances as a completion.
            if (SharedPreferenceUtil.getInt("play_mode_tag") == 1) {
                activity.renderView.seekTo(0L, IPlayer.SeekMode.Accurate);
                activity.renderView.start();
            } else {
                activity.playButton.setSelected(false);
                activity.renderView.pause();
                activity.playNext(true);
            }
            // An open catalog dialog is closed, since the current lecture shown in it is no longer
            // accurate.
            if (EmptyUtils.isNotEmpty(activity.courseListDialog)) {
                activity.courseListDialog.dismiss();
            }
            return false;
        }
    }

    private void observeDownloads() {
        // Bound to the activity's lifecycle; each list the presenter publishes is handed to
        // downloadLectures.
        catalogPresenter.lectureDownloads.observe(this, list -> downloadLectures(list));
    }

    private void startDownload(String params) {
        // params is the lecture key from updateCatalog, sent with the course package id.
        catalogPresenter.loadLectureDownloads(CourseStudyDataManage.getInstance().getCoursePackageId(), params);
    }

    private void showSpeedDialog() {
        // The speed dialog and its listener are created on first use and reused after that.
        if (EmptyUtils.isEmpty(speedDialog)) {
            speedDialog = new AudioSpeedDialog(this);
            speedDialog.setOnItemClickListener((v, position, bean) -> onSpeedSelected(v, position, bean));
        }
        speedDialog.show();
    }

    private static class VideoPlayerPreparedListener implements IPlayer.OnPreparedListener {
        private final WeakReference<CourseAudioPlayActivity> activityRef;

        public VideoPlayerPreparedListener(CourseAudioPlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            XLog.logError("!111111111onp");
            CourseAudioPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // A successful prepare clears the error flag, so the play button goes back to
                // toggling playback.
                activity.playError = false;
                activity.dismissLoading();
                // As in onServiceConnected, trial-limited lectures keep the full lecture length as
                // the maximum and limit the playable part to the prepared duration.
                if (CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
                    activity.progressBar.setMediaMaxTime(CourseStudySectionDataManage.getInstance().getLectureDurationMs());
                    activity.progressBar.setTryLearnMode(true, activity.renderView.getDuration());
                } else {
                    activity.progressBar.setMediaMaxTime(activity.renderView.getDuration());
                    activity.progressBar.setTryLearnMode(false, 0L);
                }
            }
        }
    }

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {
        private final WeakReference<CourseAudioPlayActivity> activityRef;

        public VideoPlayerInfoListener(CourseAudioPlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            CourseAudioPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // Only position reports are handled; other info codes are ignored. The position
                // value is cast to int and used as the bar's progress.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    if (activity.progressUpdateEnabled) {
                        activity.progressBar.setProgress((int) infoBean.getExtraValue());
                        long now = System.currentTimeMillis();
                        // Chat progress is throttled to at most one call every 5000 ms; for
                        // example, reports at 0, 1000 and 5000 ms send only at 0 and 5000.
                        if (now - activity.lastChatUpdateTime >= 5000L) {
                            activity.lastChatUpdateTime = now;
                            activity.chatView.sendMediaProgress(infoBean.getExtraValue());
                        }
                    }
                }
            }
        }
    }

    public static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {
        private final WeakReference<CourseAudioPlayActivity> activityRef;

        public VideoPlayerErrorListener(CourseAudioPlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            CourseAudioPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.dismissLoading();
                // The UI shows a stopped state with a zero-length bar, and the service's static
                // playing flag is cleared.
                activity.playButton.setSelected(false);
                activity.progressBar.setMediaMaxTime(0L);
                activity.playError = true;
                AudioPlayerService.hasPlayingLecture = false;
                // A missing error info also resets the top info panel.
                if (EmptyUtils.isEmpty(errorInfo)) {
                    activity.playInfoTop.reset();
                }
                activity.renderView.pause();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open chat first and consumes the key; otherwise the activity handles
            // it as usual.
            if (chatView != null && chatView.isShowing()) {
                chatView.hideWithAnimation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private static class VideoPlayerSectionListListener implements AudioPlayerService.IOnSectionListListener {
        private final WeakReference<CourseAudioPlayActivity> activityRef;

        public VideoPlayerSectionListListener(CourseAudioPlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSectionListChanged(List<StudyCatalogBean> courseList, int currentIndex, int sortType, String lectureInfo) {
            CourseAudioPlayActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // The service's list, index, sort type and section info replace the local copies.
                activity.catalogList = courseList;
                activity.currentIndex = currentIndex;
                activity.sortType = sortType;
                activity.lectureInfo = lectureInfo;
                // The title comes from the entry in the new list that matches the current
                // lectureId.
                activity.titleLayout.setTvTitle(CourseDataUtils.getLectureName(courseList, activity.lectureId));
                activity.updateBuyNowVisibility();
            }
        }
    }

    private void updateBuyNowVisibility() {
        // Only hides the buy button; showing it is left to onSaleStateLoaded.
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            buyNowButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops player position updates from moving the thumb and records where the drag started,
        // for tracking.
        progressUpdateEnabled = false;
        seekStartProgress = seekBar.getProgress();
        // A drag that starts while playing reports the end of play at the start position.
        if (EmptyUtils.isNotEmpty(renderView) && renderView.isPlaying()) {
            playerBinder.reportPlayEnd(seekStartProgress);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, float indicatorOffset, String currentPosition) {
        seekProgress = progress;
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When the lecture request failed with code 30001, no seek or play happens; only the
        // update flag and tracking below still run.
        if (CourseStudySectionDataManage.getInstance().getRequestLectureIdErrorCode() != 30001) {
            if (CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
                // Trial seeks are clamped to 1000 ms before the cached trial end; for example,
                // with a 60000 ms trial a drag to 90000 seeks to 59000.
                if (seekBar.getProgress() >= CourseStudySectionDataManage.getInstance().getTryLearnDuration()) {
                    renderView.seekTo(CourseStudySectionDataManage.getInstance().getTryLearnDuration() - 1000L, IPlayer.SeekMode.Accurate);
                } else {
                    renderView.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                }
            } else {
                renderView.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
            }
            playButton.setSelected(true);
            sendPlayStateBroadcast(true, true);
        }
        // Re-enabled in every case, including the 30001 path, so position updates resume.
        progressUpdateEnabled = true;
        long endProgress = seekBar.getProgress();
        CourseStudyBuryPointHelper.trackAudioPageDuration(this, "audioProBar", seekStartProgress, endProgress, lectureId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent comes first so the extras read below, and later getIntent calls, see the
            // new intent; the fields are read directly, without the injector.
            setIntent(intent);
            lectureId = getIntent().getStringExtra("lectureId");
            trialLectureCode = getIntent().getStringExtra("trial_lecture_code");
            lectureName = getIntent().getStringExtra("lecture_name");
            AudioPlayerService.startAudioService(this, lectureId, trialLectureCode, lectureName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the transcript page clears isAgainPlaying, so auto-advance works again.
        isResumed = true;
        isAgainPlaying = false;
        // Notes posted while this page was in the background are refreshed by recording study
        // again.
        if (needRefreshNotes) {
            playerBinder.recordStudy(lectureId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops VideoPlayerCompletionListener from auto-advancing while another
        // page is on top.
        isResumed = false;
        CourseStudyBuryPointHelper.trackAudioPageDuration(this, "", resumeTime, pauseTime, lectureId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Network callbacks run only between onStart and onStop.
        netWatchdog.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An open chat is told it is no longer active when the page stops.
        netWatchdog.stopListening();
        if (chatView != null) {
            if (chatView.isShowing()) {
                chatView.sendResignActive();
            }
        }
    }

    public void showTipText(String text) {
        playInfoTop.showAiMessage(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        EventBus.getDefault().unregister(this);
        unbindPlayerService();
        // Only a failed session stops the service here; otherwise unbinding leaves the service
        // running.
        if (playError) {
            stopAudioService();
        }
        CourseDownloadManager.getInstance(getApplicationContext()).removeListener(downloadListener);
        downloadListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyNoteStatusEvent(StudyNoteStatusEvent event) {
        // Only events that arrive while this window lacks focus (another page on top) set the
        // refresh flag.
        if (!hasWindowFocus()) {
            needRefreshNotes = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        // Passes the successful payment on to the binder's buy state.
        playerBinder.notifyBuyState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListState(CourseListSortEvent event) {
        // The new sort type is kept only once a list exists; showCourseListDialog reads it next
        // time.
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        sortType = event.getSortType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainStudyEvent(AgainStudyEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseStudyActivityEvent(CloseStudyActivityEvent event) {
        // from_send 0 is what this class posts in onCreate, so it is ignored.
        if (event.getFrom_send() == 0) {
            return;
        }
        // Sources 2, 3 and 6 stop the service entirely; any other source only dismisses the
        // notification, 1200 ms later.
        if (event.getFrom_send() == 3 || event.getFrom_send() == 2 || event.getFrom_send() == 6) {
            stopService(new Intent(this, AudioPlayerService.class));
        } else {
            Handler handler = new Handler();
            handler.postDelayed(this::releasePlayerAfterClose, 1200L);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitNoteEvent(CommitCourseNoteEvent event) {
        needRefreshNotes = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayStateChangedEvent(MediaPlayStateChangedEvent event) {
        // Keeps the button in step with play-state changes posted from elsewhere.
        playButton.setSelected(event.isPlay());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastCourseEvent(LastCourseEvent event) {
        // Trial learners who have not bought get the try-learn end dialog with the event's next
        // index; full learners get the done dialog.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            if (CourseStudyDataManage.getInstance().isBuy()) {
                HandleCourseExceptionHelper.showCourseTips(this);
            } else {
                showTryLearnEndDialog(event.isSequential(), event.getNextTryLearnIndex());
            }
        } else {
            showCourseDoneDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFlowDataEvent(CourseDetailFlowDataEvent event) {
        // The refresh path touches only the notes item and its counter; the full path rebuilds the
        // whole list.
        if (needRefreshNotes) {
            // Both success and failure clear the flag, so one response ends the refresh.
            if (event.getCode() == ResponseBean.SUCCESSCODE && event.getBean() != null) {
                needRefreshNotes = false;
                StudyFlowBean studyFlowBean = event.getBean();
                ArrayList<CourseFlowBaseBean> flowBaseBeans = new ArrayList<>();
                StudyNoteBean studyNoteBean = studyFlowBean.getStudyNote();
                if (studyNoteBean != null && EmptyUtils.isNotEmpty(studyNoteBean.getStudyNoteList())) {
                    flowBaseBeans.add(studyNoteBean);
                    // Counts above 9999 show as "9999+"; for example, 12000 gives "笔记(9999+)" and
                    // 57 gives "笔记(57)".
                    if (studyNoteBean.getTotalNum() > 9999L) {
                        bijiNumText.setText("笔记(9999+)");
                    } else {
                        bijiNumText.setText("笔记(" + studyNoteBean.getTotalNum() + ")");
                    }
                } else {
                    bijiNumText.setText("笔记");
                }
                try {
                    // With no notes returned, the list is left as it was; only the counter label
                    // changed.
                    if (EmptyUtils.isEmpty(flowBaseBeans)) {
                        return;
                    }
                    CourseVideoAudioBottomAdapter adapter = (CourseVideoAudioBottomAdapter) catalogRecycler.getAdapter();
                    List<CourseFlowBaseBean> items = (List) adapter.getData();
                    if (EmptyUtils.isNotEmpty(items)) {
                        // If the last item's home type is 3 it is replaced in place; otherwise the
                        // notes are appended at the end.
                        if (items.get(items.size() - 1).getHomeType() == 3) {
                            items.set(items.size() - 1, flowBaseBeans.get(0));
                            adapter.notifyItemChanged(items.size() - 1);
                        } else {
                            items.addAll(flowBaseBeans);
                            adapter.notifyItemInserted(items.size() - 1);
                        }
                    } else {
                        adapter.setData(flowBaseBeans);
                    }
                } catch (Exception ignored) {
                }
            } else {
                needRefreshNotes = false;
            }
        } else {
            // Items are added in fixed order: custom content, then recommended courses, then
            // notes. Empty sections are skipped.
            if (event.getCode() == ResponseBean.SUCCESSCODE && event.getBean() != null) {
                StudyFlowBean studyFlowBean = event.getBean();
                ArrayList<CourseFlowBaseBean> flowBaseBeans = new ArrayList<>();
                List<StudyCustomItemContentBean> flowListBean = studyFlowBean.getCustomContentList();
                StudyCommendCourseBean commendBean = studyFlowBean.getCommendCourse();
                StudyNoteBean noteBean = studyFlowBean.getStudyNote();
                if (EmptyUtils.isNotEmpty(flowListBean)) {
                    flowBaseBeans.addAll(flowListBean);
                }
                if (commendBean != null && EmptyUtils.isNotEmpty(commendBean.getCommendCourseList())) {
                    flowBaseBeans.add(commendBean);
                }
                if (noteBean != null && EmptyUtils.isNotEmpty(noteBean.getStudyNoteList())) {
                    flowBaseBeans.add(noteBean);
                    if (noteBean.getTotalNum() > 9999L) {
                        bijiNumText.setText("笔记(9999+)");
                    } else {
                        bijiNumText.setText("笔记(" + noteBean.getTotalNum() + ")");
                    }
                } else {
                    bijiNumText.setText("笔记");
                }
                // A new adapter replaces any earlier one. Expanding an item only redraws that row.
                CourseVideoAudioBottomAdapter flowAdapter = new CourseVideoAudioBottomAdapter(this, flowBaseBeans);
                flowAdapter.setExpandListener(new CourseVideoAudioBottomAdapter.ItemExpandListener() {
                    @Override
                    public void onItemExpand(int position, boolean isExpand) {
                        flowAdapter.notifyItemChanged(position);
                    }
                });
                catalogRecycler.setAdapter(flowAdapter);
            } else { // 请求失败
                // A failed request leaves an empty list and a plain label with no count.
                bijiNumText.setText("笔记");
                ArrayList<CourseFlowBaseBean> flowBaseBeans = new ArrayList<>();
                CourseVideoAudioBottomAdapter flowAdapter = new CourseVideoAudioBottomAdapter(this, flowBaseBeans);
                catalogRecycler.setAdapter(flowAdapter);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishStudyPageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQADoneEvent(QADoneEvent event) {
        // Acts only when the finished question set matches the current lecture's QA set; then the
        // panel shows the QA as done.
        StudyCatalogBean catalogBean = currentCatalogBean;
        if (catalogBean.getQqaLectureResult() == null) {
            return;
        }
        if (catalogBean.getQqaLectureResult().getQuestionSetId() == event.getQuestionSetId()) {
            playInfoTop.setQaDone();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseExceptionEvent(CourseExceptionEvent event) {
        // Course exceptions pause playback through the same broadcast that other pages use.
        sendPlayStateBroadcast(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseNotTryLearnAuthorityEvent(CourseNotTryLearnAuthorityEvent event) {
        HandleCourseExceptionHelper.showCourseTips(this);
    }

    private void loadAiTeacherInfo() {
        // The old message is cleared before any check, so a lecture without AI support shows none.
        playInfoTop.showAiMessage("");  // 清空 AI 提示文案
        StudyCatalogBean catalogBean = currentCatalogBean;
        if (catalogBean == null) {
            playInfoTop.setAiPartnerVisible(false);
            return;
        }

        StudyCatalogBean.AiStudyLectureResultBean aiLectureResult = catalogBean.getAiStudyLectureResult();
        if (aiLectureResult == null) {
            playInfoTop.setAiPartnerVisible(false);
            return;
        }
        // The AI partner is hidden when aiStudy is 0 or the URL is empty.
        if (aiLectureResult.getAiStudy() == 0
                || EmptyUtils.isEmpty(aiLectureResult.getUrl())) {
            playInfoTop.setAiPartnerVisible(false);
            return;
        }
        // Failure and success both show the partner and load the chat URL; only success also fills
        // in the teacher info.
        catalogPresenter.loadAiPartnerTeacherInfo(getStudyId(), new BaseObserver<AiPartnerTeacherInfoBean>() {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<AiPartnerTeacherInfoBean> responseBean) {
                playInfoTop.setAiPartnerVisible(true);
                chatView.loadUrl(aiLectureResult.getUrl());
            }

            @Override
            public void onSuccess(AiPartnerTeacherInfoBean teacherInfoBean) {
                playInfoTop.setAiTeacherInfo(teacherInfoBean);
                playInfoTop.setAiPartnerVisible(true);
                chatView.loadUrl(aiLectureResult.getUrl());
            }
        });
    }

    public static void start(StudyCatalogBean catalogBean, boolean isFromGoodsDetail) {
        // The bean and the goods-detail flag go into the shared store, because only lectureId
        // travels as an extra; the other two fields keep their defaults.
        CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
        CourseStudyDataManage.getInstance().setFromGoodsDetail(isFromGoodsDetail);
        ARouter.getInstance().build("/dkzs/courseAudioPlay")
                .withString("lectureId", catalogBean.getLectureId())
                .navigation();
    }

    private void showTips(String content) {
        if (EmptyUtils.isEmpty(content)) {
            return;
        }
        // A show time of 0 turns the tips off entirely.
        long time = CourseDataUtils.getTrialPlayDescShowTime();
        if (time == 0L) {
            return;
        }
        tryLearnTips.setVisibility(View.VISIBLE);
        tryLearnTips.setText(content);
        if (EmptyUtils.isEmpty(tipsHandler)) {
            tipsHandler = new Handler();
        }
        // Earlier hide callbacks are removed, so after repeated calls the tips hide one full delay
        // after the latest call.
        tipsHandler.removeCallbacksAndMessages(null);
        tipsHandler.postDelayed(this::hideTryLearnTips, time);
    }

    private void showCourseListDialog() {
        // A new dialog is built on each open, so it always shows the current list, sort order and
        // lecture.
        CourseListDialog.Builder builder = new CourseListDialog.Builder()
                .addCatalogList(catalogList);
        // Sort type 1 means ascending order.
        boolean isPositiveSequence = sortType == 1;
        courseListDialog = builder
                .setPositiveSequence(isPositiveSequence)
                .setLectureId(lectureId)
                .setSectionInfo(lectureInfo)
                .setActivity(this)
                .setItemClickListener((v, position, catalogBean) -> onCatalogItemClick(v, position, catalogBean))
                .setPlaybackSwitchingListener(index -> onLoopModeClick(index))
                .build(this);
        courseListDialog.show();
    }

    private void showRecordPositionDialog() {
        // The dialog is shown only while the application's isAgreementAccepted flag is true; it is
        // cleared after showing, so later audio pages skip it until that flag is set again.
        if (!EducationApplication.getInstance().isAgreementAccepted) {
            return;
        }
        // A stored "no_tip" choice suppresses the dialog permanently.
        if (SharedPreferenceUtil.getBoolean("no_tip_last_study_start_again", false)) {
            return;
        }
        String message;
        if (SharedPreferenceUtil.getBoolean("record_last_study_start_position", true)) {
            message = getResources().getString(R.string.text_has_open_last_study_position);
        } else {
            message = getResources().getString(R.string.text_has_closed_last_study_position);
        }
        new RecordStartPositionDialog.Builder()
                .setContentText(message)
                .setLeftButtonListener((view, dialog) -> openSettings(view, dialog))
                .build()
                .show(getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());

        EducationApplication.getInstance().isAgreementAccepted = false;
    }

    private void showCourseDoneDialog() {
        // Loop mode restarts from the first playable item as a completion. Other modes build the
        // done dialog once and show it again each time.
        if (SharedPreferenceUtil.getInt("play_mode_tag") == 2) {
            playCatalogItem(CourseDataUtils.getNextPlayableIndex(catalogList, 0), true);
            playerBinder.refreshNotification();
        } else {
            // The done dialog's right button restarts playback through onAgainPlayClick.
            if (EmptyUtils.isEmpty(courseDoneDialog)) {
                courseDoneDialog = new CourseDoneDialog.Builder()
                        .setRightButtonListener(this::onAgainPlayClick)
                        .build();
            }
            courseDoneDialog.show(getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
        }
    }

    private void showTryLearnEndDialog(boolean isSequencePlay, int position) {
        // The hint and the buy-button text depend on whether the package's sale status and sale
        // type are 1.
        CoursePackageDetailResponse response = CourseStudyDataManage.getInstance().getPackageDetail();
        String content = CourseDataUtils.getBuyHint(false, response.getSaleStatus() == 1, response.getSaleType() == 1);
        String rightButtonText = CourseDataUtils.getBuyButtonText(false, response.getSaleStatus() == 1, response.getSaleType() == 1);
        // The left button text depends on the sequential flag and on whether a next try-learn
        // position exists (-1 when none).
        new CommonTipsDialog.Builder()
                .setTitleText("该试学节次已结束")
                .setContentText(content)
                .setLeftButtonText(CourseDataUtils.getTryLearnButtonText(isSequencePlay, position))
                .setRightButtonText(rightButtonText)
                .setShowClose(true)
                .setLeftButtonListener((v, dialog) -> onTryLearnTipsLeft(position, isSequencePlay, v, dialog))
                .setRightButtonListener((v, dialog) -> onTryLearnBuyClick(rightButtonText, response, v, dialog))
                .build()
                .show(getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
    }

    private void onTryLearnBuyClick(String rightButtonText, CoursePackageDetailResponse response, View v, CommonTipsDialog dialog) {
        // Purchase is started only when the button reads "立即购买"; any other label does nothing.
        if (TextUtils.equals(rightButtonText, "立即购买")) {
            CourseGoodsBuyHelper.buyCoursePackage(CourseAudioPlayActivity.this, response, 2L);
        }
    }

    private void onTryLearnTipsLeft(int position, boolean isSequencePlay, View v, CommonTipsDialog dialog) {
        // With no next try-learn lecture, sequential mode replays the current lecture and other
        // modes wrap to the first try-learn lecture.
        if (position == -1) {
            if (isSequencePlay) {
                playerBinder.setLectureIds(lectureId, trialLectureCode);
            } else {
                playCatalogItem(CourseDataUtils.getNextTryLearnIndex(catalogList, 0), false);
            }
        } else {
            playCatalogItem(position, false);
        }
    }

    private void onAgainPlayClick(View view, CourseDoneDialog dialog) {
        // AgainPlayEvent is posted before playback restarts from the first playable lecture, and
        // the notification is refreshed after.
        EventBus.getDefault().post(new AgainPlayEvent());
        playCatalogItem(CourseDataUtils.getNextPlayableIndex(catalogList, 0), false);
        playerBinder.refreshNotification();
    }

    private void sendPlayStateBroadcast(boolean isPlay, boolean isDrag) {
        // Sent locally. The receiver of this activity gets it too, so it sets the play button, and
        // true also closes an open done dialog.
        Intent intent = new Intent();
        intent.setAction("audio_play_state_change_action");
        intent.putExtra("is_play", isPlay);
        intent.putExtra("is_drag", isDrag);
        //发送应用内广播
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void hideTryLearnTips() {
        tryLearnTips.setVisibility(View.GONE);
    }

    @Override
    public void onModeChanged(int type) {
        CourseStudyBuryPointHelper.trackAudioSpeedClick(this, "audioLoopPatternClick", CourseDataUtils.getPlayModeDesc(type));
        playInfoTop.refreshPlaybackMode();
    }

    /**
     * Reflects download progress for the lecture now shown. It holds the activity through a weak
     * reference and acts only on start, progress, completion and error.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {

        private final WeakReference<CourseAudioPlayActivity> activityRef;

        public DownloadInfoListener(CourseAudioPlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        private void notifyDownloadState(AliyunDownloadMediaInfo info, int downloadState) {
            CourseAudioPlayActivity activity = activityRef.get();
            if (EmptyUtils.isEmpty(activity)) {
                return;
            }
            if (EmptyUtils.isEmpty(activity.currentCatalogBean)) {
                return;
            }
            // Events for other courses or lectures are ignored; the goods id must equal
            // getCourseId and the lecture id must match currentCatalogBean.
            if (!TextUtils.equals(info.getGoodsId(), activity.getCourseId())) {
                return;
            }
            if (!TextUtils.equals(info.getLectureId(), activity.currentCatalogBean.getLectureId())) {
                return;
            }
            activity.currentCatalogBean.setLectureDownloadState(downloadState);
            // The int percentage becomes a fraction; for example, 45 becomes 0.45. Progress 0
            // leaves the previous fraction in place.
            if (info.getProgress() > 0) {
                float downloadProgress = info.getProgress() / 100.0f;
                activity.currentCatalogBean.setDownloadProgress(downloadProgress);
            }
            activity.playInfoTop.updateDownloadProgress(activity.currentCatalogBean);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {

        }

        /**
         * Start, progress, completion and error map to states 1, 2, 3 and 0, the values
         * updateCatalog's download click checks.
         */
        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            notifyDownloadState(info, 1);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int i) {
            notifyDownloadState(info, 2);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            notifyDownloadState(info, 3);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
            notifyDownloadState(info, 0);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onCancel(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onFinish(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onDeleteAll() {

        }
    }

    // 章节切换时刷新部分 UI
    public class LocalServiceBroadcastReceiver extends BroadcastReceiver {
        /**
         * Handles two actions: the service's lecture update refreshes all lecture-bound state, and
         * the play-state action mirrors playback on the button.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A new lecture drops any pending note refresh, and all lecture fields are copied from
            // the bean extra.
            if (TextUtils.equals(action, "update_audio_activity_view")) {
                needRefreshNotes = false;
                StudyCatalogBean bean = intent.getParcelableExtra("study_catalog_bean");
                currentCatalogBean = bean;
                lectureId = bean.getLectureId();
                trialLectureCode = bean.getTrialLectureCode();
                lectureName = bean.getLectureName();
                titleLayout.reset();
                titleLayout.setTvTitle(bean.getLectureName());
                courseSource = bean.getCourseSource();
                // The index is recomputed from the list so that navigation starts from the lecture
                // actually playing.
                currentIndex = CourseDataUtils.getLectureIndex(catalogList, lectureId);
                questionNextStep = bean.getQuestionNextStep();
                studyPaperCommentId = bean.getStudyPaperCommentId();
                goodsType = bean.getGoodsType();
                dismissLoading();
                // updateCatalog calls playerBinder, so this broadcast assumes the binding already
                // exists.
                updateCatalog(bean);
                // Trial learners see the lecture's boot text as a timed tip.
                if (CourseStudyDataManage.getInstance().isTryLearn()) {
                    showTips(bean.getBootDesc());
                }
                loadCoverImage();
                loadAiTeacherInfo();
            } else if (TextUtils.equals("audio_play_state_change_action", action)) { // 处理不同页面播放时在音频页的响应
                // A missing "is_play" extra reads as false, which shows the paused state.
                if (intent.getBooleanExtra("is_play", false)) {
                    playButton.setSelected(true);
                    // Resumed playback closes a done dialog only if that dialog is attached.
                    if (EmptyUtils.isNotEmpty(courseDoneDialog) && courseDoneDialog.isAdded()) {
                        courseDoneDialog.dismiss();
                    }
                } else {
                    playButton.setSelected(false);
                }
            }
        }
    }
}
