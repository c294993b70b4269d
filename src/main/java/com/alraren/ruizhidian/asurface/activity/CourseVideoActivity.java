package com.alraren.ruizhidian.asurface.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CourseVideoAudioBottomAdapter;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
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
import com.alraren.ruizhidian.bean.event.CloseNotifyEvent;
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
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.QADoneEvent;
import com.alraren.ruizhidian.bean.event.StudyNoteStatusEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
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
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.DimenUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;
import com.alraren.ruizhidian.utils.ShareHelper;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;
import com.alraren.ruizhidian.utils.download.AliyunDownloadInfoListener;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.CoursePlayInfoTop;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;
import com.alraren.ruizhidian.view.VideoPlayerLayout;
import com.alraren.ruizhidian.view.aipartner.AiPartnerBubbleView;
import com.alraren.ruizhidian.view.aipartner.AiPartnerChatView;
import com.alraren.ruizhidian.view.media.AliyunRenderView;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.media.tipsview.TipsView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.widget.dialog.AudioSpeedDialog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CountDownSelectDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseDoneDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseListDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseVideoListDialog;
import com.alraren.ruizhidian.view.widget.dialog.RecordStartPositionDialog;
import com.alraren.ruizhidian.view.widget.dialog.VideoSpeedDialog;
import com.alraren.ruizhidian.view.xbanner.OnDoubleClickListener;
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
import org.jetbrains.annotations.NotNull;

/**
 * 课程视频播放页面
 */
@Route(path = "/dkzs/courseVideo")
public class CourseVideoActivity extends BaseActivity implements PlaybackModeSwitchingLayout.IOnPlaybackModeSwitchingListener, IStudyCenterPager {
    /**
     * 播放器视图
     */
    private VideoPlayerLayout videoPlayer;

    /**
     * 弹窗显示时的背景遮罩
     */
    private View dialogBgView;

    /**
     * 回到顶部按钮
     */
    private MagicLayout backTopLayout;
    /**
     * 立即购买按钮
     */
    private ImageView buyNowIcon;

    /**
     * 视频目录列表
     */
    private List<StudyCatalogBean> catalogList;
    /**
     * 当前播放的目录
     */
    private StudyCatalogBean currentCatalog;
    /**
     * 视频目录列表弹窗
     */
    private CourseVideoListDialog videoListDialog;
    /**
     * 网络状态监听
     */
    private NetWatchdog netWatchdog;

    /**
     * 视频名称页面
     */
    private CoursePlayInfoTop playInfoTop;

    /**
     * 底部自定义内容+推荐课程+笔记列表
     */
    private RecyclerView courseDataRecycler;

    /**
     * 吸顶布局
     */
    private LinearLayout topViewLayout;
    /**
     * 顶部页面返回按钮
     */
    private ImageView topFloatBack;
    /**
     * 顶部页面中间title
     */
    private TextView topFloatTitle;
    /**
     * 笔记图标布局
     */
    private RelativeLayout bijiIconLayout;
    /**
     * 收起展开内容的按钮
     */
    private ImageView collapseIcon;
    /**
     * 写笔记view
     */
    private TextView writeBijiText;
    /**
     * 课程名称
     */
    @Autowired(name = "lecture_name")
    public String lectureName;
    /**
     * 底部笔记栏
     */
    private RelativeLayout viewBijiLayout;
    /**
     * 播放位置
     */
    private long playPosition;
    /**
     * 写笔记数/总数
     */
    private TextView bottomBijiNumText;
    /**
     * 本次开始播放时记录的位置
     */
    public long recordedPosition;
    /**
     * 页面滚动容器
     */
    private NestedScrollView parentScrollView;
    /**
     * 拖动的起始进度
     */
    private long dragStartProgress;
    /**
     * 顶部播放状态图标
     */
    private ImageView topPlayStatusIcon;
    /**
     * 暂停时的时间戳
     */
    private long pauseTimestamp;
    /**
     * 顶部分享按钮
     */
    private LinearLayout topShareLayout;

    /**
     * AI伙伴
     */
    private AiPartnerChatView aiChatView;
    /**
     * Floating AI entry used in landscape; adjustLayoutForOrientation shows it only when
     * hasAiPartner is true and hides it in portrait, and showAiMessage puts messages on it only in
     * landscape while the chat is closed.
     */
    private AiPartnerBubbleView aiBubbleView;
    /**
     * 课节Id
     */
    @Autowired(name = "lectureId")
    public String lectureId;
    /**
     * 音频播放服务
     */
    private AudioPlayerService.AudioPlayerBinder audioBinder;
    /**
     * 试学标记
     */
    @Autowired(name = "trial_lecture_code")
    public String trialLectureCode;
    /**
     * 视频播放View
     */
    private AliyunRenderView renderView;
    /**
     * 服务广播接收器
     */
    private LocalServiceBroadcastReceiver localReceiver;
    /**
     * Catalog order, where 1 means positive sequence for both list dialogs; it is written by the
     * service's section-list callback, by setSortOrder and by CourseListSortEvent.
     */
    private int sortType;
    /**
     * Section text from the service's section-list callback, passed unchanged to both list dialogs
     * as their section info.
     */
    private String lectureInfo;
    /**
     * 课程完成提示框
     */
    private CourseDoneDialog courseDoneDialog;
    /**
     * 分享的帮助类
     */
    private ShareHelper shareHelper;
    /**
     * H5 link of the current lecture, taken from its app-link bean in applyCatalogBean and opened
     * by the outer-course button and by info-top button type 1.
     */
    private String webUrl;
    /**
     * 页面不在前台时暂停播放器
     */
    private boolean pausedByActivity;
    /**
     * 视频下载监听
     */
    private DownloadInfoListener downloadListener;
    /**
     * Created in onCreate; it supplies the lectureDownloads LiveData that observeDownloadList
     * watches and it makes the AI teacher request.
     */
    private StudyCatalogPresenter catalogPresenter;
    /**
     * 上次学习位置提示弹窗
     */
    private RecordStartPositionDialog recordPositionDialog;
    /**
     * 播放器页面目录列表弹窗
     */
    CourseListDialog courseListDialog;
    /**
     * 音频倍速窗口
     */
    private AudioSpeedDialog audioSpeedDialog;
    /**
     * 是否需要跳过第一次网络变化
     */
    private boolean skipNetChange = true;
    /**
     * 目录位置
     */
    private int catalogIndex = 0;
    /**
     * 视频播放模式
     */
    private boolean videoPagePattern = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
    /**
     * 页面是否处于前台
     */
    private boolean isResumed = false;
    /**
     * 是否打开了外部页面
     */
    private boolean externalPageOpened = false;
    /**
     * 是否播放错误
     */
    private boolean playErrorFlag = false;
    /**
     * Set by toggleVideoPattern so that the next onPlayerReady seeks back to playPosition once;
     * onPlayerReady clears it after the seek.
     */
    private boolean pendingSeek = false;
    /**
     * 是否跳转到了音频页
     */
    private boolean jumpedToAudio = false;

    /**
     * 音频服务连接状态
     */
    private final ServiceConnection audioServiceConnection = new ServiceConnection() {

        // Everything that needs renderView or audioBinder is wired here rather than in onCreate,
        // so setPlaybackSpeed, setupPlayerListeners, initView and observeOrderState must not run
        // before the binder arrives. renderView is assigned first because the later calls use it.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioBinder = (AudioPlayerService.AudioPlayerBinder) service;
            renderView = audioBinder.getRenderView();
            videoPlayer.getVideoControlLayout().setMediaInfo(renderView.getMediaInfo());

            // The saved speed defaults to 1.0, so a first visit plays at normal speed.
            float speed = SharedPreferenceUtil.getFloat("media_rate", 1.0F);
            setPlaybackSpeed(speed);
            // Copies the play state held by the section data manager so the controls match a
            // lecture the service may already be playing.
            videoPlayer.setPlayState(CourseStudySectionDataManage.getInstance().getPlayState());
            setupPlayerListeners();
            initView();
            bindButtonListener();
            observeOrderState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only renderView is cleared; audioBinder keeps the old binder, and several handlers
            // call renderView without a null check.
            renderView = null;
        }
    };
    /**
     * 当前课节是否有AI伙伴
     */
    private boolean hasAiPartner = false;
    /**
     * Cumulative bottom edges of the bottom list's items, rebuilt on each findVisibleItemPosition
     * call; index i holds the sum of the heights of items 0 to i.
     */
    private List<Integer> childHeights = new ArrayList<>();
    /**
     * Its queue is cleared first thing in onDestroy; the delayed tasks elsewhere post through
     * separate new Handler instances.
     */
    private final Handler handler = new Handler();
    /** System brightness mode in effect before this page switched it to manual, or -1. */
    private int savedBrightnessMode = -1;
    /**
     * 是否需要刷新笔记
     */
    private boolean noteRefreshPending = false;

    /**
     * 播放倒计时选择Dialog
     *
     * @param view
     */
    private void showCountDownDialog(View view) {
        // Opened in video mode (setAudio(false)); the dimming background is shown and the control
        // layer hidden here, and onCountDownDismiss hides the background again.
        new CountDownSelectDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setAudio(false)
                .setOnDismissListener(this::onCountDownDismiss)
                .build()
                .show(getSupportFragmentManager(), CourseVideoActivity.class.getSimpleName());
        // This background is shared by the count-down, speed and video-list dialogs, and each
        // one's dismiss callback sets it back to GONE.
        dialogBgView.setVisibility(View.VISIBLE);
        videoPlayer.getVideoControlLayout().hide();
    }

    private void showCourseDoneDialog() {
        // The dialog is oriented from the player's current portrait state; its right button
        // replays from the first playable lecture and its dismiss re-enables screen rotation.
        courseDoneDialog = new CourseDoneDialog.Builder()
                .setVertical(videoPlayer.isPortrait())
                .setRightButtonListener(this::onDoneDialogReplay)
                .setDismissListener(this::onCourseDoneDismiss)
                .build();
        courseDoneDialog.show(getSupportFragmentManager(), CourseVideoActivity.class.getSimpleName());
    }

    /**
     * The helper is created once and kept in the field so onConfigurationChanged can dismiss its
     * popup when the screen rotates.
     */
    private void shareCourse(View view) {
        if (EmptyUtils.isEmpty(shareHelper)) {
            shareHelper = new ShareHelper(this);
        }
        shareHelper.shareLectureWithScreenMode(lectureName, lectureId, videoPlayer.isPortrait());
    }

    private void showCourseVideoListDialog() {
        // Any previous list dialog is dismissed before a new one is built, so at most one of these
        // is open and each one shows the current catalogList.
        if (EmptyUtils.isNotEmpty(videoListDialog)) {
            videoListDialog.dismiss();
        }
        CourseVideoListDialog.Builder builder = new CourseVideoListDialog.Builder()
                .setCatalogs(catalogList);
        // sortType 1 maps to positive sequence; any other value, including the default 0, shows
        // the reverse order.
        boolean positive = sortType == 1;
        (videoListDialog = builder
                .setPositiveSequence(positive)
                .setLectureId(lectureId)
                .setSectionInfo(lectureInfo)
                .setActivity(this)
                .setItemClickListener(this::onVideoCatalogItemClick)
                .setPlaybackSwitchListener(this::onVideoLoopModeClick)
                .setSortClickListener(this::setSortOrder)
                .build(this))
                .setOnDismissListener(this::onVideoListDismiss);
        dialogBgView.setVisibility(View.VISIBLE);
        videoPlayer.getVideoControlLayout().hide();
        videoListDialog.show();
    }

    /**
     * 写笔记
     *
     * @param view
     */
    private void openNoteEditor(View view) {
        // Trial learners get a toast instead of the editor.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            ToastUtils.show("开通后可发布笔记");
            return;
        }
        // The course and lecture ids are parsed with Long.parseLong, which throws
        // NumberFormatException when either id is null or not numeric.
        CommitStudyBiJiActivity.Companion.start(this, Long.parseLong(CourseStudyDataManage.getInstance().getCourseId()),
                Long.parseLong(CourseStudySectionDataManage.getInstance().getLectureId()),
                CourseStudyDataManage.getInstance().getGoodsId());
    }

    /**
     * 播放目录选择播放列表
     */
    private void showCourseListDialog() {
        // Acts as a toggle: tapping while the dialog is showing only closes it. Unlike the video
        // list dialog it does not show the dimming background.
        Dialog dialog = this.courseListDialog;
        if (dialog != null && dialog.isShowing()) {
            this.courseListDialog.dismiss();
            return;
        }
        CourseListDialog.Builder builder = new CourseListDialog.Builder()
                .addCatalogList(catalogList);
        boolean positive = sortType == 1;
        (this.courseListDialog = builder
                .setPositiveSequence(positive)
                .setLectureId(lectureId)
                .setSectionInfo(lectureInfo)
                .setActivity(this)
                .setItemClickListener(this::onCourseListItemClick)
                .setPlaybackSwitchingListener(this::onAudioLoopModeClick)
                .build(this))
                .show();
    }

    /**
     * 笔记列表
     *
     * @param view
     */
    private void openBijiList(View view) {
        StudyBijiListActivity.Companion.start(this);
    }

    private void showSpeedDialog() {
        // A choice made here goes through onSpeedItemClick, which applies the speed without
        // writing it to the "media_rate" preference, unlike onSpeedSelected.
        new VideoSpeedDialog.Builder()
                .setRates(MediaRateBean.getSpeedList())
                .setCanceledOnTouchOutside(true)
                .setOnItemClickListener(this::onSpeedItemClick)
                .setOnDismissListener(this::onSpeedDialogDismiss)
                .build()
                .show(getSupportFragmentManager(), CourseVideoActivity.class.getSimpleName());
        dialogBgView.setVisibility(View.VISIBLE);
        videoPlayer.getVideoControlLayout().hide();
    }

    private void onSpeedClick(View view) {
        showSpeedDialog();
    }

    /**
     * 添加流量播放图层 播放失败有关
     *
     * @param isPlayError
     */
    private void showNetworkTips(boolean isPlayError) {
        // For the mobile-network prompt the player is paused one second later so playback stops
        // while the overlay waits for the user; for a play error no delayed pause is queued here.
        if (!isPlayError) {
            new Handler().postDelayed(this::pauseVideoDelayed, 1000L);
        }
        // The control layer is hidden even when an overlay already exists and the method returns
        // early.
        videoPlayer.getVideoControlLayout().setVisibility(View.GONE);
        // Only the topmost child is checked, so a second call while a TipsView is on top adds
        // nothing.
        if (isTipsViewShown()) {
            return;
        }
        TipsView tipsView = new TipsView(this);
        tipsView.showNetChangeTipView();
        // The isPlayError flag is captured by the listener so the continue button re-requests data
        // after an error and resumes playback otherwise.
        bindTipsViewListeners(tipsView, isPlayError);
        videoPlayer.addView(tipsView);
        // The prompt text and button label both follow isPlayError: play errors ask for a replay,
        // the network case asks to continue on mobile data.
        String text = isPlayError ? "资源加载出错，请点击重新播放" :
                "当前为移动网络，请点击播放";
        tipsView.getNetChangeView().getTipsView().setText(text);
        tipsView.getNetChangeView().getContinuePlayTextView()
                .setText(isPlayError ? "重新播放" : "继续播放");
    }

    private void onSpeedVerticalClick(View view) {
        showAudioSpeedDialog();
    }

    private void showAudioSpeedDialog() {
        // The dialog is built once and reused; its item callback persists the chosen speed.
        if (EmptyUtils.isEmpty(audioSpeedDialog)) {
            (audioSpeedDialog = new AudioSpeedDialog(this)).setOnItemClickListener(this::onSpeedSelected);
        }
        audioSpeedDialog.show();
    }

    private void onCatalogueClick(View view) {
        showCourseVideoListDialog();
    }

    /**
     * 试学节次结束提示
     *
     * @param isSequential
     * @param nextTryLearnIndex
     */
    private void showTryLearnEndDialog(boolean isSequential, int nextTryLearnIndex) {
        // Both strings depend on the same two flags, sale status 1 and sale type 1, so the hint
        // and the right button always describe the same purchase state.
        CoursePackageDetailResponse bean = CourseStudyDataManage.getInstance().getPackageDetail();
        String buyHint = CourseDataUtils.getBuyHint(false, bean.getSaleStatus() == 1, bean.getSaleType() == 1);
        String buyText = CourseDataUtils.getBuyButtonText(false, bean.getSaleStatus() == 1, bean.getSaleType() == 1);
        // The left button continues the trial through onTryLearnContinueClick; the right button
        // buys only when its text is the buy-now label produced above.
        new CommonTipsDialog.Builder()
                .setTitleText("该试学节次已结束")
                .setContentText(buyHint)
                .setLeftButtonText(CourseDataUtils.getTryLearnButtonText(isSequential, nextTryLearnIndex))
                .setRightButtonText(buyText)
                .setShowClose(true)
                .setVertical(videoPlayer.isPortrait())
                .setLeftButtonListener((view, dialog) -> onTryLearnContinueClick(nextTryLearnIndex, isSequential, view, dialog))
                .setRightButtonListener((view, dialog) -> onBuyButtonClick(buyText, bean, view, dialog))
                .build()
                .show(getSupportFragmentManager(), CourseVideoActivity.class.getSimpleName());
    }

    /**
     * 点击下一集
     *
     * @param v 按钮视图
     */
    private void onNextPlayClick(View v) {
        playNext(false);
    }

    private void bindTipsViewListeners(TipsView tipsView, boolean isPlayError) {
        // The back arrow on the overlay leaves the page in portrait and only rotates in landscape,
        // via onTipsViewBackClick.
        tipsView.setOnTipsViewBackClickListener(this::onTipsViewBackClick);
        tipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                //移除网络切换图层
                videoPlayer.removeView(tipsView);
                // After an error the flag is cleared and DataErrorAgainRequestEvent is posted so
                // the lecture data is requested again.
                if (isPlayError) {
                    playErrorFlag = false;
                    EventBus.getDefault().post(new DataErrorAgainRequestEvent());
                } else {
                    // A paused player is started; any other state goes through stopVideoPlayback,
                    // which also calls startPlayer, so both branches resume playback.
                    if (videoPlayer.getPlayerState() == IPlayer.paused) {
                        videoPlayer.startPlayer();
                    } else {
                        stopVideoPlayback();
                    }
                    //记录保存不用再显示当前提示
                    SharedPreferenceUtil.putBoolean("is_show_network_flow", Boolean.FALSE);
                }
            }

            @Override
            public void onStopPlay() {
                // Stopping from the overlay closes the page entirely.
                finish();
            }

            @Override
            public void onReplay() {
            }

            @Override
            public void onRefreshSts() {
            }

            @Override
            public void onWait() {
            }

            @Override
            public void onRetryPlay(int errorCode) {
            }

            @Override
            public void onExit() {
            }
        });
    }

    /**
     * 点击上一集
     *
     * @param v 按钮视图
     */
    private void onPrePlayClick(View v) {
        playPrevious(false);
    }

    /**
     * 点击资料icon
     *
     * @param v
     */
    private void openLearningMaterials(View v) {
        // Without a network connection only a toast is shown and nothing is opened.
        if (!NetUtils.isNetworkConnected(this)) {
            ToastUtils.show("网络异常");
            return;
        }
        // The material page is told whether the audio pattern is active by reading the stored
        // preference, not the in-memory videoPagePattern field.
        ARouter.getInstance().build("/dkzs/activityImageTextDisplay")
                .withString("image_text_data", currentCatalog.getCourseSource())
                .withString("image_text_title", currentCatalog.getLectureName())
                .withBoolean("is_audio_page_jump", !SharedPreferenceUtil.getBoolean("video_page_pattern", true))
                .withString("lectureId", lectureId)
                .navigation();
        // externalPageOpened makes OnCompletionListener ignore the end of the lecture while the
        // other page is in front; onResume clears it.
        videoPlayer.toggleOrientation(false);
        externalPageOpened = true;
    }

    /**
     * 点击外链课程
     *
     * @param v
     */
    private void openOuterCourse(View v) {
        // Unlike the same web launch for info-top button type 1, this path also calls
        // toggleOrientation(false) and sets externalPageOpened.
        WebViewLauncher.create(this)
                .setUrl(webUrl)
                .setShowAudioControlView(!videoPagePattern)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();
        videoPlayer.toggleOrientation(false);
        externalPageOpened = true;
    }

    /**
     * 根据屏幕方向调整布局，横屏时隐藏状态栏
     */
    private void adjustLayoutForOrientation() {
        // A missing player ends the method before any view is touched.
        if (!EmptyUtils.isNotEmpty(videoPlayer)) {
            return;
        }
        //全面屏时根据屏幕宽高判断屏幕方向
        int orientation;
        // From Android R the orientation is derived from display width against height instead of
        // the configuration; for example a 1080 by 2400 display counts as portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (DeviceUtils.getDisplayWidth(this) < DeviceUtils.getDisplayHeight(this)) {
                orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        } else {
            orientation = getResources().getConfiguration().orientation;
        }
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        // The status bar strip is shown only in portrait and only once a non-empty catalog has
        // arrived.
        boolean showStatusBar = isPortrait && !EmptyUtils.isEmpty(catalogList);
        statusBarView.setVisibility(showStatusBar ? View.VISIBLE : View.GONE);
        if (!isPortrait) {
            // The bubble appears in landscape only for lectures with an AI partner; in portrait it
            // is always hidden.
            if (hasAiPartner) {
                aiBubbleView.setBubbleVisible(true);
            }
        } else {
            aiBubbleView.setBubbleVisible(false);
        }
        // An open chat view is re-laid out and sent the current position with 0 for portrait and 1
        // for landscape.
        if (aiChatView != null && aiChatView.isShowing()) {
            aiChatView.updateLayoutForOrientation();
            aiChatView.sendProgressAndOrientation(playPosition, isPortrait ? 0 : 1);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //重置全屏模式
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // Portrait height keeps a 16:9 box; with a 1080 pixel wide screen the height is 1080 *
            // 9 / 16 = 607.5, cast down to 607.
            params.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0F / 16.0F);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            //设置购买按钮的显示
            if (CourseStudyDataManage.getInstance().isTryLearn() && !CourseStudyDataManage.getInstance().isBuy()) {
                CoursePackageDetailResponse response = CourseStudyDataManage.getInstance().getPackageDetail();
                if (response.getSaleType() == 1 && response.getSaleStatus() == 1) {
                    buyNowIcon.setVisibility(View.VISIBLE);
                }
            } else {
                buyNowIcon.setVisibility(View.GONE);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Scrolling to the top before going fullscreen keeps the player at the top edge, since
            // it fills the real screen height.
            parentScrollView.scrollTo(0, 0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Immersive sticky flags hide both status and navigation bars while letting a swipe
            // show them briefly.
            videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            params.height = ScreenUtils.getRealScreenHeight(this);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            backTopLayout.setVisibility(View.GONE);
            buyNowIcon.setVisibility(View.GONE);
        }
    }

    private void stopAudioPlayback() {
        // Only the service notification is dismissed, and only when the binder is connected.
        if (EmptyUtils.isNotEmpty(audioBinder)) {
            audioBinder.dismissNotification();
        }
    }

    private void pauseVideoForUser() {
        // The click-pause flag is set after pausing; resumeVideo clears it before starting again.
        videoPlayer.pausePlayer();
        videoPlayer.setIsClickPauseVideo(true);
    }

    private void resumeVideo() {
        videoPlayer.setIsClickPauseVideo(false);
        videoPlayer.startPlayer();
    }

    /**
     * 顶部信息栏按钮点击
     * 1：外链课程，3：作答题目，0：目录列表
     */
    private Unit onInfoTopButtonClick(Integer type) {
        if (type.intValue() == 1) {
            // Unlike openOuterCourse this does not rotate the screen or set externalPageOpened.
            WebViewLauncher.create(this)
                    .setUrl(webUrl)
                    .setShowAudioControlView(!videoPagePattern)
                    .setAllowLongPressSavePicture(true)
                    .setActivityClass(WebActivity.class)
                    .start();
        } else if (type.intValue() == 3) {
            // questionNextStep 0 opens the answer page; any other value opens the comment details
            // for the paper already submitted.
            if (currentCatalog.getQuestionNextStep() == 0) {
                String courseGoodsId;
                String goodsId;
                // For a plain course the goods id goes into the course-goods slot and goodsId is
                // empty; for other goods types both ids are passed.
                if (currentCatalog.getGoodsType() == GoodsTypeConstans.COURSE) {
                    courseGoodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    goodsId = "";
                } else {
                    goodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    courseGoodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
                }
                RequestAnswerQuestionBean mRequestBean = new RequestAnswerQuestionBean(goodsId, courseGoodsId,
                        CourseStudyDataManage.getInstance().getCourseId(), lectureId,
                        CourseStudyDataManage.getInstance().getCoursePackageId());
                AnswerQuestionActivity.Companion.start(this, mRequestBean, true, false);
            } else {
                CommentDetailsActivity.Companion.start(this, currentCatalog.getStudyPaperCommentId());
            }
            // The render view is paused directly, and the score tip is cleared on the info bar, on
            // the lecture bean and on the controls.
            if (EmptyUtils.isNotEmpty(renderView)) {
                renderView.pause();
            }
            playInfoTop.setTipsShow(false);
            currentCatalog.setShowQuestionScore(0);
            videoPlayer.getVideoControlLayout().setAnswerSubjectTipsVisibility(false);
        } else if (type.intValue() == 0) {
            showCourseListDialog();
        }
        return null;
    }

    private void onDoneDialogReplay(View view, CourseDoneDialog dialog) {
        // Replay starts from the first playable item found from index 0, with automatic false, so
        // the service play state is reset and progress saved before switching.
        EventBus.getDefault().post(new AgainPlayEvent());
        playCatalogItem(CourseDataUtils.getNextPlayableIndex(catalogList, 0), false);
        audioBinder.refreshNotification();
    }

    private void onCourseDoneDismiss(DialogInterface dialog) {
        // Closing the completion dialog re-enables rotation that playNextInList turned off when it
        // opened the dialog.
        videoPlayer.setIsRotateScreen(true);
    }

    private void onVideoCatalogItemClick(View view, int position, StudyCatalogBean bean) {
        // A locked item in a trial shows the course tips dialog instead of playing.
        if (CourseStudyDataManage.getInstance().isTryLearn() && bean.getHasLock() == 1) {
            HandleCourseExceptionHelper.showCourseTipsDialog(this, false);
            return;
        }
        // The index is looked up by lecture id; tapping the lecture already at catalogIndex does
        // nothing.
        int i = CourseDataUtils.setPlayingByLectureId(catalogList, bean.getLectureId());
        if (catalogIndex == i) {
            return;
        }
        // catalogIndex is set before playCatalogItem, which sets it again for video lectures and
        // finishes the page for other types.
        catalogIndex = i;
        playCatalogItem(i, false);
    }

    private void onVideoLoopModeClick(int playMode) {
        CourseStudyBuryPointHelper.trackVideoSpeedClick(this, "videoLoopPatternClick", CourseDataUtils.getPlayModeDesc(playMode));
        playInfoTop.refreshPlaybackMode();
    }

    private void onVideoListDismiss(DialogInterface dialog) {
        dialogBgView.setVisibility(View.GONE);
    }

    private void onCourseListItemClick(View view, int position, StudyCatalogBean bean) {
        // Same flow as the video list dialog, but a locked trial item shows the lighter
        // showCourseTips instead of the dialog.
        if (CourseStudyDataManage.getInstance().isTryLearn() && bean.getHasLock() == 1) {
            HandleCourseExceptionHelper.showCourseTips(this);
            return;
        }
        int i = CourseDataUtils.setPlayingByLectureId(catalogList, bean.getLectureId());
        if (catalogIndex == i) {
            return;
        }
        catalogIndex = i;
        playCatalogItem(i, false);
    }

    private void onAudioLoopModeClick(int playMode) {
        CourseStudyBuryPointHelper.trackAudioSpeedClick(this, "audioLoopPatternClick", CourseDataUtils.getPlayModeDesc(playMode));
        playInfoTop.refreshPlaybackMode();
    }

    /**
     * 切换 音频视频页面
     */
    private void toggleVideoPattern() {
        // pendingSeek makes the next prepare seek back to playPosition, so switching pattern
        // continues from where the user was.
        pendingSeek = true;
        // The flipped pattern is saved first, so getBoolean("video_page_pattern") elsewhere
        // matches the field.
        SharedPreferenceUtil.putBoolean("video_page_pattern", videoPagePattern = !videoPagePattern);
        videoPlayer.pausePlayer();
        videoPlayer.setVideoPattern(videoPagePattern, CourseStudyDataManage.getInstance().getCoverImage());
        videoPlayer.startPlayer();
        // Other listeners learn the current lecture again after the pattern switch through this
        // event.
        EventBus.getDefault().post(new MediaPlaySectionChangedEvent(currentCatalog));
        CourseStudyBuryPointHelper.trackVideoPlayPattern(this, CourseStudyDataManage.getInstance().getGoodsId(), lectureId, videoPagePattern);
    }

    private void onSpeedItemClick(View view, int position, MediaRateBean bean) {
        setPlaybackSpeed(bean.getRateValue());
    }

    private void playCueSound() {
        // MediaPlayer.create returns null when the resource cannot be prepared, and the player
        // releases itself on completion so repeated cues do not keep players alive.
        MediaPlayer player = MediaPlayer.create(this, R.raw.background_play);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * 弹出显示上次播放时间
     */
    private void showLastStudyPositionDialog() {
        // Shown only when the application's agreement flag is set, and the flag is reset to false
        // at the end, so the dialog appears once per time the flag is raised.
        if (!EducationApplication.getInstance().isAgreementAccepted) {
            return;
        }
        // Users who chose never to see the tip again skip the dialog entirely.
        if (SharedPreferenceUtil.getBoolean("no_tip_last_study_start_again", false)) {
            return;
        }
        // The wording depends on whether resuming from the last position is turned on in settings.
        String text = SharedPreferenceUtil.getBoolean("record_last_study_start_position", true)
                ? getResources().getString(R.string.text_has_open_last_study_position)
                : getResources().getString(R.string.text_has_closed_last_study_position);
        (recordPositionDialog = new RecordStartPositionDialog.Builder()
                .setContentText(text)
                .setLeftButtonListener(this::onRecordDialogSettings)
                .setDismissListener(this::onRecordDialogDismiss)
                .build())
                .show(getSupportFragmentManager(), CourseVideoActivity.class.getSimpleName());
        EducationApplication.getInstance().isAgreementAccepted = false;
    }

    private void onSpeedDialogDismiss(DialogInterface dialog) {
        dialogBgView.setVisibility(View.GONE);
    }

    /**
     * 首先暂停播放，等待用户在流量提示图层上点击继续
     */
    private void pauseVideoDelayed() {
        // Called one second after the mobile-network overlay is added, see showNetworkTips.
        videoPlayer.pausePlayer();
    }

    /**
     * 观察下载列表
     */
    private void observeDownloadList() {
        // The LiveData is lifecycle-bound, so lists emitted after a download request reach
        // startDownloads only while this page is active.
        catalogPresenter.lectureDownloads.observe(this, this::startDownloads);
    }

    private void onSpeedSelected(View view, int position, MediaRateBean bean) {
        // The rate is persisted, so onPlayerReady and onServiceConnected reapply it for later
        // lectures; the tracked position is 1-based.
        SharedPreferenceUtil.putFloat("media_rate", bean.getRateValue());
        setPlaybackSpeed(bean.getRateValue());
        audioSpeedDialog.selectSpeed(bean.getRateValue());
        CourseStudyBuryPointHelper.trackVideoSpeedClick(this, "videoSpeedClick", String.valueOf(position + 1));
    }

    private void bindViews() {
        videoPlayer = (VideoPlayerLayout) findViewById(R.id.video_player_view);
        dialogBgView = findViewById(R.id.view_dialog_bg);
        backTopLayout = (MagicLayout) findViewById(R.id.include_back_top);
        buyNowIcon = (ImageView) findViewById(R.id.iv_buy_now);
        playInfoTop = (CoursePlayInfoTop) findViewById(R.id.course_play_info);
        courseDataRecycler = (RecyclerView) findViewById(R.id.rv_course_data);
        topViewLayout = (LinearLayout) findViewById(R.id.top_view_ll);
        topFloatBack = (ImageView) findViewById(R.id.iv_top_float_back);
        topFloatTitle = (TextView) findViewById(R.id.tv_top_float_title);
        bijiIconLayout = (RelativeLayout) findViewById(R.id.biji_icon_rl);
        viewBijiLayout = (RelativeLayout) findViewById(R.id.view_biji_rl);
        collapseIcon = (ImageView) findViewById(R.id.tv_shouqi);
        writeBijiText = (TextView) findViewById(R.id.tv_write_biji);
        bottomBijiNumText = (TextView) findViewById(R.id.tv_bottom_biji_num_mine);
        parentScrollView = (NestedScrollView) findViewById(R.id.nsv_parent);
        topPlayStatusIcon = (ImageView) findViewById(R.id.iv_top_play_status);
        topShareLayout = (LinearLayout) findViewById(R.id.ll_top_float_share);
        aiChatView = (AiPartnerChatView) findViewById(R.id.view_ai_chat);
        aiBubbleView = (AiPartnerBubbleView) findViewById(R.id.view_ai_bubble);
    }

    /**
     * 试学结束弹窗左侧按钮：继续试学下一节
     */
    private void onTryLearnContinueClick(int nextTryLearnIndex, boolean isSequential, View view, CommonTipsDialog dialog) {
        // -1 means no further trial lecture. In sequential mode the current lecture's ids are
        // handed to the service again; otherwise the search wraps to the first trial lecture from
        // index 0.
        if (nextTryLearnIndex == -1) {
            if (isSequential) {
                audioBinder.setLectureIds(lectureId, trialLectureCode);
            } else {
                playCatalogItem(CourseDataUtils.getNextTryLearnIndex(catalogList, 0), false);
            }
        } else {
            playCatalogItem(nextTryLearnIndex, false);
        }
    }

    /**
     * Package and tao-ke goods use the course goods id, every other goods type uses the goods id;
     * downloads are enqueued and matched with this value.
     */
    private String getPlayGoodsId() {
        return CourseStudyDataManage.getInstance().getGoodsType() != GoodsTypeConstans.COURSE_PACKAGE
                && CourseStudyDataManage.getInstance().getGoodsType() != GoodsTypeConstans.TAO_KE_TYPE
                ? CourseStudyDataManage.getInstance().getGoodsId() : CourseStudyDataManage.getInstance().getCourseGoodsId();
    }

    /**
     * 点击立即购买跳转购买
     */
    private void onBuyButtonClick(String buyText, CoursePackageDetailResponse bean, View view, CommonTipsDialog dialog) {
        // Other button texts do nothing here.
        if (TextUtils.equals(buyText, "立即购买")) {
            CourseGoodsBuyHelper.buyCoursePackage(this, bean, 2L);
        }
    }

    /**
     * Returns the course goods id only when it is non-empty and the goods type is package or
     * tao-ke; otherwise the goods id, so an empty course goods id falls back to the goods id.
     */
    private String getCourseId() {
        return !EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId())
                && (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE
                || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE)
                ? CourseStudyDataManage.getInstance().getCourseGoodsId() : CourseStudyDataManage.getInstance().getGoodsId();
    }

    private void onTipsViewBackClick() {
        // In portrait the page closes; in landscape the player rotates back instead.
        if (videoPlayer.isPortrait()) {
            finish();
        } else {
            videoPlayer.toggleOrientation(false);
        }
    }

    /**
     * scrollY here is measured from the recycler's top, so a negative value means the list has not
     * reached the screen yet and -1 is returned.
     */
    private int findVisibleItemPosition(int scrollY) {
        if (scrollY < 0) {
            return -1;
        }
        childHeights.clear();
        // ViewGroup.getChildAt returns null for an index with no child, so an unlaid item throws
        // NullPointerException here, which the scroll listener catches.
        int itemCount = courseDataRecycler.getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View childAt = courseDataRecycler.getChildAt(i);
            if (i == 0) {
                childHeights.add(childAt.getHeight());
            } else {
                childHeights.add(childAt.getHeight() + childHeights.get(i - 1));
            }
        }

        int position = 0;
        for (int i = 0; i < childHeights.size(); i++) {
            // Returns the first item whose cumulative bottom passes the visible bottom edge
            // (screen height plus scroll minus the note bar). With heights 500 and 800 (cumulative
            // 500, 1300), screen 1200, scrollY 100 and bar 100, the edge is 1200 and index 1 is
            // returned.
            if (ScreenUtils.getScreenHeight(this) + scrollY - viewBijiLayout.getHeight() < childHeights.get(i)) {
                return i;
            }
            position = i;
        }
        // With no item past the edge the last index is returned; an empty adapter returns 0, and
        // the caller's get(0) then throws and is caught.
        return position;
    }

    /**
     * 跳转到视频播放页
     * @param bean 课程项
     * @param isFromGoodsDetail 是否来自商品详情
     */
    public static void openCourseVideo(StudyCatalogBean bean, boolean isFromGoodsDetail) {
        // The bean and entry flag are stored in the shared CourseStudyDataManage before
        // navigating; only the lecture id travels as an extra.
        CourseStudyDataManage.getInstance().setCatalogBean(bean);
        CourseStudyDataManage.getInstance().setFromGoodsDetail(isFromGoodsDetail);
        ARouter.getInstance().build("/dkzs/courseVideo")
                .withString("lectureId", bean.getLectureId())
                .navigation();
    }

    /**
     * 观察购买状态的变更，只有试学课程才观察
     */
    private void observeOrderState() {
        // Only trial learners of a package with sale type 1 and sale status 1 are watched, and the
        // binder is first told the state is unbought before the LiveData is observed.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            CoursePackageDetailResponse response = CourseStudyDataManage.getInstance().getPackageDetail();
            if (response.getSaleType() == 1 && response.getSaleStatus() == 1) {
                audioBinder.notifyBuyState(false);
                audioBinder.getBuyStateLiveData().observe(this, this::onBuyStateChanged);
            }
        }
    }

    /**
     * 加载AI伙伴
     */
    private void loadAiTeacherInfo() {
        // The flag and message are reset on every lecture change so a previous lecture's partner
        // does not carry over.
        hasAiPartner = false;
        playInfoTop.showAiMessage("");
        if (currentCatalog == null) {
            playInfoTop.setAiPartnerVisible(false);
            return;
        }
        StudyCatalogBean.AiStudyLectureResultBean aiStudyResult = currentCatalog.getAiStudyLectureResult();
        if (aiStudyResult == null) {
            playInfoTop.setAiPartnerVisible(false);
            return;
        }
        // An AI partner needs a non-zero aiStudy flag and a non-empty URL; hasAiPartner is set
        // before the teacher request returns so the landscape bubble can appear at once.
        if (aiStudyResult.getAiStudy() != 0 && !EmptyUtils.isEmpty(aiStudyResult.getUrl())) {
            hasAiPartner = true;
            //获取教师信息接口
            catalogPresenter.loadAiPartnerTeacherInfo(getCourseId(), new BaseObserver<AiPartnerTeacherInfoBean>() {
                // A failed teacher request still shows the entry and loads the chat URL, just
                // without teacher details.
                @Override
                public void onFailure(Throwable e, ResponseBean<AiPartnerTeacherInfoBean> errorResult) {
                    playInfoTop.setAiPartnerVisible(true);
                    aiChatView.loadUrl(aiStudyResult.getUrl());
                }

                @Override
                public void onSuccess(AiPartnerTeacherInfoBean result) {
                    playInfoTop.setAiTeacherInfo(result);
                    aiBubbleView.setAiTeacherInfo(result);
                    playInfoTop.setAiPartnerVisible(true);
                    aiChatView.loadUrl(aiStudyResult.getUrl());
                }
            });
            return;
        }
        playInfoTop.setAiPartnerVisible(false);
    }

    /**
     * 播放结束后自动播放下一个
     */
    private void playNextOnCompletion() {
        playNext(true);
    }

    /**
     * 网络变化处理
     *
     * @param isMobileNetwork 是否为移动网络
     */
    private void onNetworkChanged(boolean isMobileNetwork) {
        // On Wi-Fi or with no mobile link, playback is simply resumed through stopVideoPlayback.
        if (!isMobileNetwork) {
            stopVideoPlayback();
            return;
        }
        //是否开启了流量播放提醒
        if (SharedPreferenceUtil.getBoolean("net_switch", false)) {
            // With the mobile-data reminder enabled and not yet dismissed, the overlay is shown
            // and the player paused one second later.
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow", true)) {
                //显示流量播放提示
                showNetworkTips(false);
            } else {
                stopVideoPlayback();
            }
        } else {
            // With the reminder disabled, the toast appears once ever because its flag is stored
            // as false right away; playback continues either way.
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", Boolean.FALSE);
                ToastUtils.show("当前在使用流量播放");
            }
            stopVideoPlayback();
        }
    }

    private void onDownloadNetworkCheck(boolean isMobileNetwork, String apiVersionKey) {
        // Off mobile data the download list is requested at once.
        if (!isMobileNetwork) {
            requestDownloadInfo(apiVersionKey);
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
                            public void onLeftButtonClick(View v, CommonTipsDialog commonTipsDialog) {
                                // Choosing mobile download writes the same "is_show_network_flow"
                                // key as the playback overlay, so it also silences the mobile
                                // playback prompt.
                                SharedPreferenceUtil.putBoolean("is_show_network_flow", Boolean.FALSE);
                                requestDownloadInfo(apiVersionKey);
                            }

                            @Override
                            public void onRightButtonClick(View v, CommonTipsDialog commonTipsDialog) {
                                // Choosing Wi-Fi only closes the dialog; no download is requested.
                                commonTipsDialog.dismiss();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
            } else {
                requestDownloadInfo(apiVersionKey);
            }
        } else {
            if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", Boolean.FALSE);
                ToastUtils.show("当前在使用流量下载");
            }
            requestDownloadInfo(apiVersionKey);
        }
    }

    /**
     * 播放器准备好后调用
     */
    private void onPlayerReady() {
        // Called from OnPrepareListener for each prepared lecture.
        if (EmptyUtils.isNotEmpty(videoPlayer)) {
            MediaInfo mediaInfo = renderView.getMediaInfo();
            if (EmptyUtils.isNotEmpty(mediaInfo)) {
                // Resume handling runs only when at least 3 seconds remain after the saved
                // progress and resume is enabled; with duration 600000 and progress 598500 only
                // 1500 remain, so it is skipped and recordedPosition keeps its value.
                if (EmptyUtils.isNotEmpty(currentCatalog)
                        && renderView.getDuration() - currentCatalog.getProgress() >= 3000L
                        && SharedPreferenceUtil.getBoolean("record_last_study_start_position", true)) {
                    // The seek target is playPosition, not the catalog progress; this branch only
                    // fires after a pattern switch.
                    if (pendingSeek) {
                        pendingSeek = false;
                        renderView.seekTo(playPosition, IPlayer.SeekMode.Accurate);
                    }
                    recordedPosition = currentCatalog.getProgress();
                }
                videoPlayer.getVideoControlLayout().setMediaInfo(mediaInfo);
            }
            // The saved speed is reapplied on every prepare so each new lecture keeps the chosen
            // rate.
            setPlaybackSpeed(SharedPreferenceUtil.getFloat("media_rate", 1.0F));
            // An error overlay left by an earlier failure is removed once a lecture prepares;
            // playErrorFlag itself is not cleared here.
            if (playErrorFlag) {
                removeTipsViews();
            }
        }
    }

    /**
     * Called from the service's section-list callback; the current index is recomputed from
     * lectureId rather than taken from the callback's position.
     */
    private void updateCourseList(List<StudyCatalogBean> courseList, int sortType, String lectureInfo) {
        this.catalogList = courseList;
        this.sortType = sortType;
        this.lectureInfo = lectureInfo;
        catalogIndex = CourseDataUtils.setPlayingByLectureId(courseList, lectureId);
        videoPlayer.getVideoControlLayout().setHaveListData(EmptyUtils.isNotEmpty(catalogList) && !catalogList.isEmpty());
        // Layout is adjusted again because the status bar visibility depends on whether the list
        // is empty.
        adjustLayoutForOrientation();
        titleLayout.setTvTitle(CourseDataUtils.getLectureName(catalogList, lectureId));
    }

    private void initView() {
        videoPlayer.getVideoControlLayout().setOnSpeedClickListener(this::onSpeedClick);
        videoPlayer.getVideoControlLayout().setOnSpeedVerticalClickListener(this::onSpeedVerticalClick);
        // Both the audio icon and the video button toggle the pattern; the video button is ignored
        // while the screen is locked.
        videoPlayer.getVideoControlLayout().setOnAudioIconClickListener(new OnDoubleClickListener() {
            @Override
            public void onThrottledClick(View v) {
                toggleVideoPattern();
            }
        });
        videoPlayer.getVideoPatternLayout().getVideoBtn().setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (videoPlayer.isScreenLocked()) {
                    return;
                }
                toggleVideoPattern();
            }
        });
        videoPlayer.getVideoControlLayout().setOnCourseCatalogueClickListener(this::onCatalogueClick);
        videoPlayer.getVideoControlLayout().setOnNextPlayClickListener(this::onNextPlayClick);
        videoPlayer.getVideoControlLayout().setOnPrePlayClickListener(this::onPrePlayClick);
        videoPlayer.getVideoControlLayout().setOnLearningMaterialsClickListener(this::openLearningMaterials);
        videoPlayer.getVideoControlLayout().setOnOuterCourseClickListener(this::openOuterCourse);
        videoPlayer.getVideoControlLayout().setOnAnswerSubjectClickListener(this::onAnswerSubjectClick);
        renderView.setStartPauseListener(new AliyunRenderView.IOnStartPauseListener() {
            @Override
            public void onPause() {
                // A pause closes the tracked watch range from recordedPosition to playPosition,
                // records the pause time and lets the screen sleep again.
                CourseStudyBuryPointHelper.trackVideoPlayDuration(CourseVideoActivity.this, recordedPosition, playPosition, lectureId);
                pauseTimestamp = System.currentTimeMillis();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                topPlayStatusIcon.setImageResource(R.mipmap.icon_video_pause_new);
            }

            @Override
            public void onStart() {
                //记录开始播放的位置以及暂停时长
                recordedPosition = playPosition;
                // pauseTimestamp stays 0 until the first pause, so the very first start reports no
                // pause duration; it is never reset afterwards.
                if (pauseTimestamp > 0L) {
                    CourseStudyBuryPointHelper.trackVideoPageDuration(CourseVideoActivity.this, "videoCourseSpend", pauseTimestamp,
                            System.currentTimeMillis(), lectureId);
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                topPlayStatusIcon.setImageResource(R.mipmap.icon_video_play_new);
            }
        });
        videoPlayer.setOnDragProgressListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The drag start is kept for the progress-bar report, and a running range is
                // closed at the drag's starting point.
                dragStartProgress = seekBar.getProgress();
                if (EmptyUtils.isNotEmpty(videoPlayer) && videoPlayer.isPlaying()) {
                    CourseStudyBuryPointHelper.trackVideoPlayDuration(CourseVideoActivity.this, recordedPosition, seekBar.getProgress(), lectureId);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The new watch range starts where the user dropped the thumb.
                recordedPosition = seekBar.getProgress();
                if (EmptyUtils.isNotEmpty(videoPlayer) && videoPlayer.isPlaying()) {
                    CourseStudyBuryPointHelper.trackVideoPageDuration(CourseVideoActivity.this, "videoProBar", dragStartProgress,
                            seekBar.getProgress(), lectureId);
                }
                //试学节次不能拖动到试学结束位置之后
                if (CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
                    // A trial limited by time cannot seek past its allowance; with a trial
                    // duration of 120000, dropping at 150000 seeks to 119000 instead.
                    if (seekBar.getProgress() >= CourseStudySectionDataManage.getInstance().getTryLearnDuration()) {
                        renderView.seekTo(CourseStudySectionDataManage.getInstance().getTryLearnDuration() - 1000L,
                                IPlayer.SeekMode.Accurate);
                    } else {
                        renderView.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                    }
                } else {
                    renderView.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
                }
                // The player is started after every drag, so dragging while paused also resumes
                // playback.
                renderView.start();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        backTopLayout.setOnClickListener(this::onBackToTopClick);
        topViewLayout.setOnClickListener(this::onFloatTopClick);
        topFloatBack.setOnClickListener(this::onBackClick);
        videoPlayer.getVideoControlLayout().setCountDownClickListener(this::showCountDownDialog);
        videoPlayer.getVideoControlLayout().setShareClickListener(this::shareCourse);
        writeBijiText.setOnClickListener(this::openNoteEditor);
        // 进入笔记列表
        bijiIconLayout.setOnClickListener(this::openBijiList);
        parentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX,
                                       int scrollY, int oldScrollX, int oldScrollY) {
                // The sticky bar and back-to-top button appear once the scroll passes the recycler
                // top less 46dp; with the recycler at 900px and 46dp equal to 138px, they show for
                // scrollY above 762.
                if (scrollY - courseDataRecycler.getTop() + DimenUtil.dpToPx(CourseVideoActivity.this, 46.0F) > 0) {
                    topViewLayout.setVisibility(View.VISIBLE);
                    backTopLayout.setVisibility(View.VISIBLE);
                } else {
                    topViewLayout.setVisibility(View.GONE);
                    backTopLayout.setVisibility(View.GONE);
                }
                try {
                    // The collapse button follows the item at the bottom edge of the view and
                    // appears only when that item is expanded.
                    int i = findVisibleItemPosition(scrollY - courseDataRecycler.getTop());
                    if (i == -1) {
                        collapseIcon.setVisibility(View.GONE);
                        return;
                    }
                    CourseVideoAudioBottomAdapter adapter = (CourseVideoAudioBottomAdapter) courseDataRecycler.getAdapter();
                    CourseFlowBaseBean bean = adapter.getData().get(i);
                    if (bean.isExpand()) {
                        collapseIcon.setVisibility(View.VISIBLE);
                        // Tapping collapse hides the button, collapses the bean and redraws only
                        // that item.
                        collapseIcon.setOnClickListener(view -> {
                            collapseIcon.setVisibility(View.GONE);
                            bean.setExpand(false);
                            adapter.notifyItemChanged(i);
                        });
                    } else {
                        collapseIcon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //分屏模式下禁止全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // isInMultiWindowMode exists from API 24, hence the version check; in split screen the
            // fullscreen button is hidden.
            videoPlayer.setFullScreenButtonVisible(!isInMultiWindowMode());
        }
        setupAiCallbacks();
    }

    private void setupAiCallbacks() {
        playInfoTop.setOnOpenChatListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                aiChatView.show();
                return null;
            }
        });
        aiBubbleView.setOnOpenChatListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                aiChatView.show();
                return null;
            }
        });
        aiChatView.setOnShowOrDismissListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean show) {
                // Opening the chat pauses the video as a user pause and sends the position with 1
                // for landscape, read from the configuration.
                if (show) {
                    videoPlayer.setIsClickPauseVideo(true);
                    videoPlayer.pausePlayer();
                    int isLandscape = getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
                    aiChatView.sendProgressAndOrientation(playPosition, isLandscape);
                } else {
                    // Closing the chat resumes playback regardless of whether the video was
                    // playing before the chat opened.
                    aiChatView.sendResignActive();
                    videoPlayer.setIsClickPauseVideo(false);
                    videoPlayer.startPlayer();
                }
                return null;
            }
        });
    }

    private void setupShareButton() {
        // This listener keeps its own lazily created ShareHelper, separate from the shareHelper
        // field that onConfigurationChanged dismisses.
        topShareLayout.setOnClickListener(new View.OnClickListener() {
            private ShareHelper shareHelper;

            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(shareHelper)) {
                    shareHelper = new ShareHelper(CourseVideoActivity.this);
                }
                shareHelper.shareLecture(lectureName, lectureId);
            }
        });
    }

    private void playNext(boolean auto) {
        // Trial learners step through trial lectures only; everyone else steps through all
        // playable lectures.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            playNextInCourse(auto);
        } else {
            playNextInList(auto);
        }
    }

    private void setupPlayerListeners() {
        // The render view is switched to a SurfaceView surface before it is attached at the end of
        // this method.
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        // The service keeps these listeners; each one holds this page only through a WeakReference
        // and does nothing once the page is collected.
        audioBinder.setPreparedListener(new OnPrepareListener(this));
        audioBinder.setInfoListener(new OnInfoListener(this));
        audioBinder.setCompletionListener(new OnCompletionListener(this));
        audioBinder.setStateChangedListener(new VideoPlayerStateChangedListener(this));
        audioBinder.setErrorListener(new VideoPlayerErrorListener(this));
        audioBinder.setSectionListListener(new VideoPlayerSectionListListener(this));
        videoPlayer.setOnPlayStateBtnClickListener(new OnPlayStateBtnClickListener(this));
        videoPlayer.setOnScreenBrightness(new OnScreenBrightnessListener(this));
        videoPlayer.attachRenderView(renderView);
    }

    /**
     * 切换到下一集
     *
     * @param auto 是否自动播放的，false：用户手动点击播放的
     */
    private void playNextInList(boolean auto) {
        // An empty or missing list makes next a no-op.
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        // catalogIndex is advanced before the search and restored when nothing playable follows.
        int nextIndex = CourseDataUtils.getNextPlayableIndex(catalogList, ++catalogIndex);
        if (nextIndex == -1) {
            catalogIndex--;
            // play_mode_tag 2 wraps to the first playable lecture; mode 1, single loop, is handled
            // in OnCompletionListener, and 0 is sequential.
            if (SharedPreferenceUtil.getInt("play_mode_tag") == 2) {
                playCatalogItem(CourseDataUtils.getNextPlayableIndex(catalogList, 0), auto);
            } else if (auto) {
                // At the end of an automatic run the done dialog opens, the player pauses with
                // rotation locked and the notification is removed.
                showCourseDoneDialog();
                videoPlayer.setIsClickPauseVideo(true);
                videoPlayer.setIsRotateScreen(true);
                videoPlayer.pausePlayer();
                audioBinder.dismissNotification();
            } else {
                // A manual next at the last lecture only shows a toast.
                ToastUtils.show("已经是最后一节了");
            }
            return;
        }
        playCatalogItem(nextIndex, auto);
    }

    /**
     * 试学课程切换到下一集
     *
     * @param auto 是否自动播放的，false：用户手动点击播放的
     */
    private void playNextInCourse(boolean auto) {
        // The search starts right after catalogIndex, which is not changed here.
        int nextIndex = CourseDataUtils.getNextTryLearnIndex(catalogList, catalogIndex + 1);
        boolean isSequential = SharedPreferenceUtil.getInt("play_mode_tag") == 0;
        // An automatic end always shows the end dialog whatever the next index; a buyer gets the
        // course tips dialog instead.
        if (auto) {
            if (CourseStudyDataManage.getInstance().isBuy()) {
                HandleCourseExceptionHelper.showCourseTipsDialog(this, videoPlayer.isPortrait());
            } else {
                showTryLearnEndDialog(isSequential, nextIndex);
            }
        } else if (nextIndex == -1) {
            // With no next trial lecture, sequential mode stops with a toast while other modes
            // wrap to the first trial lecture.
            if (isSequential) {
                ToastUtils.show("已经是最后一节了");
            } else {
                playCatalogItem(CourseDataUtils.getNextTryLearnIndex(catalogList, 0), false);
            }
        } else {
            playCatalogItem(nextIndex, false);
        }
    }

    private boolean isTipsViewShown() {
        // With no children getChildAt(-1) returns null, so the check is false.
        int childCount = videoPlayer.getChildCount();
        return videoPlayer.getChildAt(childCount - 1) instanceof TipsView;
    }

    /**
     * 切换到上一集
     *
     * @param auto 是否自动播放的，false：用户手动点击播放的
     */
    private void playPrevious(boolean auto) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            // The auto parameter is not passed on; both paths play with automatic false.
            playPreviousInCourse();
        } else {
            playPreviousInList();
        }
    }

    private void playPreviousInList() {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        int prevIndex;
        // At index 0 the search wraps to the end, searching backward from the last item.
        if (this.catalogIndex == 0) {
            prevIndex = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogList.size() - 1);
        } else {
            // catalogIndex is stepped back before searching; if nothing playable lies before it,
            // the search wraps to the end of the list.
            this.catalogIndex--;
            prevIndex = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogIndex);
            if (prevIndex == -1) {
                prevIndex = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogList.size() - 1);
            }
        }
        playCatalogItem(prevIndex, false);
    }

    private void onRecordDialogSettings(View v, RecordStartPositionDialog dialog) {
        // The record-position dialog's left button opens the settings page where resuming can be
        // switched.
        startActivity(SettingsActivity.createIntent(this));
    }

    private void playPreviousInCourse() {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        int prevIndex;
        // Unlike the list version, catalogIndex is not changed here; the backward search starts at
        // catalogIndex - 1 and wraps to the end when it finds nothing.
        if (this.catalogIndex == 0) {
            prevIndex = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogList.size() - 1);
        } else {
            prevIndex = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogIndex - 1);
            if (prevIndex == -1) {
                prevIndex = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogList.size() - 1);
            }
        }
        playCatalogItem(prevIndex, false);
    }

    private void onRecordDialogDismiss(DialogInterface dialog) {
        // Clearing the reference stops onSaveInstanceState from dismissing a dialog that is
        // already gone.
        recordPositionDialog = null;
    }

    /**
     * 继续播放
     */
    private void stopVideoPlayback() {
        // Resumes playback by starting the player.
        videoPlayer.startPlayer();
    }

    /**
     * 下载列表中的课节
     *
     * @param list 下载列表
     */
    private void startDownloads(List list) {
        // The list is untyped; each element is cast to LectureDownloadBean, and another element
        // type would throw ClassCastException.
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LectureDownloadBean bean = (LectureDownloadBean) list.get(i);
            // Each lecture is enqueued with the package id and getPlayGoodsId, the same goods id
            // DownloadInfoListener later matches against.
            VidAuth auth = CourseDownloadDataHandleHelper.createVidAuth(bean.getVid(), bean.getPlayAuth());
            CourseDownloadManager.getInstance(getApplicationContext())
                    .enqueue(auth,
                            CourseStudyDataManage.getInstance().getCoursePackageId(),
                            getPlayGoodsId(),
                            bean.getLectureId(), bean.getSourceId(), bean.getLectureType());
        }
    }

    /**
     * 移除Tips View
     */
    private void removeTipsViews() {
        // The child count is read once before the loop; each TipsView met is removed from the
        // player.
        int childCount = videoPlayer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = videoPlayer.getChildAt(i);
            if (childAt instanceof TipsView) {
                videoPlayer.removeView(childAt);
            }
        }
    }

    /**
     * Static so the method reference does not capture the page; the package detail is read at
     * click time.
     */
    private static void onBuyNowClick(View view) {
        CourseGoodsBuyHelper.buyCoursePackage(view.getContext(), CourseStudyDataManage.getInstance().getPackageDetail(), 2L);
    }

    private void requestDownloadInfo(String apiVersionKey) {
        // The response arrives through catalogPresenter.lectureDownloads and then startDownloads.
        catalogPresenter.loadLectureDownloads(CourseStudyDataManage.getInstance().getCourseGoodsId(), apiVersionKey);
    }

    private void onBuyStateChanged(GoodsBuyStateResponse response) {
        // Goods status 3 counts as bought: the shared buy flag is set and the button hidden, and
        // tips show only when the purchase just succeeded. Any other status shows the buy button.
        if (response.getGoodsStatus() != 3) {
            buyNowIcon.setVisibility(View.VISIBLE);
            buyNowIcon.setOnClickListener(CourseVideoActivity::onBuyNowClick);
        } else {
            CourseStudyDataManage.getInstance().setBuy(true);
            buyNowIcon.setVisibility(View.GONE);
            if (response.isBuySuccess()) {
                HandleCourseExceptionHelper.showCourseTips(this);
            }
        }
    }

    private void pauseAudioPlayback() {
        // Like stopAudioPlayback, this only dismisses the service notification when the binder is
        // connected.
        if (EmptyUtils.isNotEmpty(audioBinder)) {
            audioBinder.dismissNotification();
        }
    }

    /**
     * 设置播放速度
     *
     * @param speed 视频播放速度
     */
    private void setPlaybackSpeed(float speed) {
        videoPlayer.getVideoControlLayout().setTvSpeed(speed);
        // renderView must already be set, which onServiceConnected ensures before its first call.
        renderView.setSpeed(speed);
    }

    /**
     * 处理作答题目
     *
     * @param v
     */
    private void onAnswerSubjectClick(View v) {
        // Same routing as info-top button type 3, but this path also rotates the screen and sets
        // externalPageOpened.
        if (currentCatalog.getQuestionNextStep() == 0) {
            String courseGoodsId;
            String goodsId;
            if (currentCatalog.getGoodsType() == GoodsTypeConstans.COURSE) {
                courseGoodsId = CourseStudyDataManage.getInstance().getGoodsId();
                goodsId = "";
            } else {
                goodsId = CourseStudyDataManage.getInstance().getGoodsId();
                courseGoodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
            }
            RequestAnswerQuestionBean mRequestBean = new RequestAnswerQuestionBean(goodsId, courseGoodsId,
                    CourseStudyDataManage.getInstance().getCourseId(), lectureId,
                    CourseStudyDataManage.getInstance().getCoursePackageId());
            AnswerQuestionActivity.Companion.start(this, mRequestBean, true, false);
        } else {
            CommentDetailsActivity.Companion.start(this, currentCatalog.getStudyPaperCommentId());
        }
        videoPlayer.toggleOrientation(false);
        externalPageOpened = true;
        if (EmptyUtils.isNotEmpty(renderView)) {
            renderView.pause();
        }
        playInfoTop.setTipsShow(false);
        currentCatalog.setShowQuestionScore(0);
        videoPlayer.getVideoControlLayout().setAnswerSubjectTipsVisibility(false);
    }

    /**
     * 点击回到顶部
     *
     * @param v
     */
    private void onBackToTopClick(View v) {
        parentScrollView.scrollTo(0, 0);
    }

    /**
     * 关闭亮度自动调节
     */
    private void disableAutoBrightness() {
        try {
            // The current mode is read with manual as the default, then manual is forced.
            int mode = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(this.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // The old mode is saved only after the write succeeds, so onDestroy restores it only
            // when this page changed it; without WRITE_SETTINGS permission Settings.System.putInt
            // throws SecurityException, which is caught.
            savedBrightnessMode = mode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击吸顶布局回到顶部
     *
     * @param v
     */
    private void onFloatTopClick(View v) {
        parentScrollView.scrollTo(0, 0);
    }

    /**
     * 设置顶部信息栏按钮监听
     */
    private void bindButtonListener() {
        // The info bar passes 0, 1 or 3 to onInfoTopButtonClick.
        playInfoTop.setButtonListener(this::onInfoTopButtonClick);
    }

    /**
     * 点击返回
     *
     * @param v
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 更新当前课节的展示
     */
    private void applyCatalogBean(StudyCatalogBean currentCatalog) {
        // Updates from the service are ignored while the page is finishing or when no lecture came
        // with them.
        if (isFinishing()) {
            return;
        }
        if (EmptyUtils.isEmpty(currentCatalog)) {
            return;
        }
        parentScrollView.scrollTo(0, 0);
        // webUrl is only written when the lecture has an app-link bean.
        if (EmptyUtils.isNotEmpty(currentCatalog.getAppLinkLgResultBean())) {
            webUrl = currentCatalog.getAppLinkLgResultBean().getH5Url();
        }
        playInfoTop.setData(currentCatalog);
        topFloatTitle.setText(currentCatalog.getLectureName());
        playInfoTop.setDownloadClickListener(new CoursePlayInfoTop.IDownloadClickListener() {
            @Override
            public void onDownloadClick(@Nullable StudyCatalogBean data) {
                if (data == null) {
                    return;
                }
                // Only download state 0 starts a download; DownloadInfoListener sets 3 on start, 2
                // on progress, 1 on completion and 0 on error.
                if (data.getLectureDownloadState() != 0) {
                    return;
                }
                // The key is the lecture id and type joined by an underscore, for example
                // "1024_1".
                String apiVersionKey = data.getLectureId() + "_" + data.getLectureType();
                onDownloadNetworkCheck(NetWatchdog.isMobileConnected(CourseVideoActivity.this), apiVersionKey);
            }
        });
        // Uses the lectureId field, which the broadcast receiver sets before calling this method.
        audioBinder.recordStudy(lectureId);
    }

    private void onCountDownDismiss(DialogInterface dialog) {
        dialogBgView.setVisibility(View.GONE);
    }

    private void setScreenBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The 0 to 100 value becomes the window's 0.0 to 1.0 brightness, so 40 gives 0.4; the
        // system setting is not changed.
        attributes.screenBrightness = brightness / 100.0F;
        window.setAttributes(attributes);
    }

    public void unbindPlayService() {
        try {
            if (EmptyUtils.isNotEmpty(audioServiceConnection)) {
                // Context.unbindService throws IllegalArgumentException for a connection that is
                // not bound; the exception is caught and printed.
                unbindService(audioServiceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAiMessage(String msg) {
        playInfoTop.showAiMessage(msg);
        boolean isLandscape = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        // The bubble repeats the message only in landscape and only while the chat is closed.
        if (isLandscape && !aiChatView.isShowing()) {
            aiBubbleView.showMessage(msg);
        }
    }

    @Override
    public void onModeChanged(int playModeTag) {
        // Reported under the same event name as a loop-mode change from the video list dialog.
        CourseStudyBuryPointHelper.trackVideoSpeedClick(this, "videoLoopPatternClick", CourseDataUtils.getPlayModeDesc(playModeTag));
        playInfoTop.refreshPlaybackMode();
    }

    public void closeAiChatView() {
        aiChatView.hideWithAnimation();
    }

    @Override
    public void setStatusBarColor(int color) {
        // The color argument is ignored; the strip always uses the same fixed color resource.
        statusBarView.setBackgroundColor(getResources().getColor(R.color.rgb000000));
    }

    /**
     * 播放目录中指定位置的课节，非视频课节跳转到对应页面
     */
    public void playCatalogItem(int position, boolean automatic) {
        // An empty list or a position at or past the end is ignored. The item is marked as playing
        // before its type is examined. A manual switch resets the service play state and saves the
        // lecture's progress, and a range is tracked for auto switches or while playing.
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        // The chat is hidden at once by visibility, without the hide animation.
        if (aiChatView.isShowing()) {
            aiChatView.setVisibility(View.GONE);
        }
        if (position >= catalogList.size()) {
            return;
        }
        // The item is marked as playing before its type is checked, even if another page is then
        // opened.
        CourseDataUtils.markPlaying(catalogList, position);
        StudyCatalogBean bean = catalogList.get(position);
        if (!automatic) {
            audioBinder.resetPlayState();
            audioBinder.saveProgress();
        }
        // The range being watched is reported before switching, unless the switch is manual while
        // paused.
        if (automatic || videoPlayer.isPlaying()) {
            CourseStudyBuryPointHelper.trackVideoPlayDuration(this, recordedPosition, playPosition, lectureId);
        }
        // A video lecture stays on this page: the page state follows the new item, the binder
        // receives its ids and a pending notes-only refresh is dropped.
        if (bean.getLectureType() == LectureType.VIDEO.getValue()) {
            currentCatalog = bean;
            lectureId = bean.getLectureId();
            trialLectureCode = currentCatalog.getTrialLectureCode();
            lectureName = currentCatalog.getLectureName();
            audioBinder.setLectureIds(bean.getLectureId(), bean.getTrialLectureCode());
            catalogIndex = position;
            noteRefreshPending = false;
        } else {
            // Every other type opens its own page and then finishes this one; automatic switches
            // play the cue sound first, except for live lectures.
            String courseId = getCourseId();
            if (bean.getLectureType() == LectureType.IMAGE.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/imageText", bean.getLectureId(), bean.getTrialLectureCode(),
                        bean.getLectureName());
            } else if (bean.getLectureType() == LectureType.PPT.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/coursePPT", bean.getLectureId(), bean.getTrialLectureCode(),
                        bean.getLectureName());
            } else if (bean.getLectureType() == LectureType.PPT_WEBVIEW.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseWebPPT", bean.getLectureId(), bean.getTrialLectureCode(),
                        bean.getLectureName());
            } else if (bean.getLectureType() == LectureType.LIVE.getValue()) {
                // A live lecture without data only toasts and returns, so this page stays open.
                if (bean.getLiveLectureResult() == null) {
                    ToastUtils.show("该直播不存在");
                    return;
                }
                // A live with replay available opens its playback URL; any other status opens the
                // live H5 page.
                String liveUrl = bean.getLiveLectureResult().getNewLiveStatus() != LiveStatusLayout.Status.WITH_PLAYBACK.getValue()
                        ? bean.getLiveLectureResult().getLiveH5Url() : bean.getLiveLectureResult().getPlayUrl();
                WebViewLauncher.create(this).setTitle("直播间").setActivityClass(LiveWebViewActivity.class).setUrl(liveUrl).start();
            } else if (bean.getLectureType() == LectureType.CHINESE_READING.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                // The shared catalog bean is updated to the new lecture before starting these
                // reading and math pages.
                StudyCatalogBean studyBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (studyBean != null) {
                    studyBean.setLectureId(bean.getLectureId());
                    studyBean.setLectureType(bean.getLectureType());
                    studyBean.setLectureName(bean.getLectureName());
                }
                CRDetailActivity.Companion.start(this, courseId, bean.getLectureId());
            } else if (bean.getLectureType() == LectureType.AI_MATH.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                StudyCatalogBean studyBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (studyBean != null) {
                    studyBean.setLectureId(bean.getLectureId());
                    studyBean.setLectureType(bean.getLectureType());
                    studyBean.setLectureName(bean.getLectureName());
                }
                AiMathActivity.Companion.start(this, courseId, bean.getLectureId());
            } else if (bean.getLectureType() == LectureType.BIG_CHINESE.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                StudyCatalogBean studyBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (studyBean != null) {
                    studyBean.setLectureId(bean.getLectureId());
                    studyBean.setLectureType(bean.getLectureType());
                    studyBean.setLectureName(bean.getLectureName());
                }
                BigChineseActivity.Companion.start(this, courseId, bean.getLectureId());
            } else if (bean.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) {
                if (automatic) {
                    playCueSound();
                }
                StudyCatalogBean studyBean = CourseStudyDataManage.getInstance().getCatalogBean();
                if (studyBean != null) {
                    studyBean.setLectureId(bean.getLectureId());
                    studyBean.setLectureType(bean.getLectureType());
                    studyBean.setLectureName(bean.getLectureName());
                }
                AiMathPreviewActivity.Companion.start(this, courseId, bean.getLectureId());
            } else {
                // Remaining types go to the audio page; jumpedToAudio stops onPause from pausing
                // and onDestroy from stopping the service.
                jumpedToAudio = true;
                CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseAudioPlay", bean.getLectureId(), bean.getTrialLectureCode(),
                        bean.getLectureName());
            }
            // The notification dismissal is posted with no delay, so it runs on a later turn of
            // the main thread, after finish has been called.
            new Handler().postDelayed(this::pauseAudioPlayback, 0L);
            finish();
        }
    }

    public void setSortOrder(boolean isPositive) {
        // The event reaches onUpdateListState on this page too, which writes the same value again.
        sortType = isPositive ? 1 : 0;
        EventBus.getDefault().post(new CourseListSortEvent(sortType));
    }

    public void hideControlLayout() {
        videoPlayer.getVideoControlLayout().hide();
    }

    public void postPauseVideo() {
        if (EmptyUtils.isNotEmpty(videoPlayer)) {
            // Posted to the player's queue so the pause runs on the main thread after pending view
            // work.
            videoPlayer.post(this::pauseVideoForUser);
        }
    }

    public boolean isAiChatVisible() {
        // Checks visibility rather than isShowing, which playCatalogItem can bypass by setting
        // GONE directly.
        return aiChatView.getVisibility() == View.VISIBLE;
    }

    public boolean isPortraitScreen() {
        return videoPlayer.isPortrait();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the chat view after the normal handling.
        aiChatView.handleActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainStudyEvent(AgainStudyEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNotify(CloseNotifyEvent event) {
        //通知栏点击停止播放
        videoPlayer.setPlayState(IPlayer.paused);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseStudyActivityEvent(CloseStudyActivityEvent event) {
        // Source 1 is the value this page posts in onCreate to close the normal study page, so it
        // never closes this page.
        if (event.getFrom_send() != 1) {
            // Sources 2, 3 and 6 stop the service at once; other sources only dismiss the
            // notification 1.2 seconds later. All of them finish the page.
            if (event.getFrom_send() != 3 && event.getFrom_send() != 2 && event.getFrom_send() != 6) {
                new Handler().postDelayed(this::stopAudioPlayback, 1200L);
            } else {
                stopService(new Intent(this, AudioPlayerService.class));
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitNoteEvent(CommitCourseNoteEvent event) {
        // Makes the next successful flow-data event refresh only the notes section.
        noteRefreshPending = true;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout is re-applied and dialogs and the share popup are closed on every configuration
        // change.
        adjustLayoutForOrientation();
        if (EmptyUtils.isNotEmpty(videoListDialog)) {
            videoListDialog.dismiss();
        }
        if (EmptyUtils.isNotEmpty(shareHelper)) {
            shareHelper.dismissSharePopup();
        }
        if (EmptyUtils.isNotEmpty(courseListDialog)) {
            courseListDialog.dismiss();
        }
        if (EmptyUtils.isNotEmpty(audioSpeedDialog)) {
            audioSpeedDialog.dismiss();
        }
        // The collapse button is hidden because it belonged to the old layout.
        collapseIcon.setVisibility(View.GONE);
        //分屏状态不支持全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (videoPlayer != null) {
                videoPlayer.setFullScreenButtonVisible(!isInMultiWindowMode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseExceptionEvent(CourseExceptionEvent event) {
        if (EmptyUtils.isNotEmpty(videoPlayer)) {
            videoPlayer.pausePlayer();
            // Rotation is locked while the exception tips are shown.
            videoPlayer.setIsRotateScreen(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFlowDataEvent(CourseDetailFlowDataEvent event) {
        //提交笔记后只更新笔记部分
        if (noteRefreshPending && event.getCode() == ResponseBean.SUCCESSCODE && event.getBean() != null) {
            noteRefreshPending = false;
            StudyFlowBean studyFlowBean = event.getBean();
            ArrayList<CourseFlowBaseBean> noteList = new ArrayList<>();
            StudyNoteBean noteBean = studyFlowBean.getStudyNote();
            if (noteBean != null && EmptyUtils.isNotEmpty(noteBean.getStudyNoteList())) {
                noteList.add(noteBean);
                // Counts above 9999 are capped in the label; 12000 notes show as 9999+.
                if (noteBean.getTotalNum() > 9999L) {
                    bottomBijiNumText.setText("笔记(9999+)");
                } else {
                    bottomBijiNumText.setText("笔记(" + noteBean.getTotalNum() + ")");
                }
            } else {
                bottomBijiNumText.setText("笔记");
            }
            try {
                if (EmptyUtils.isEmpty(noteList)) {
                    return;
                }
                CourseVideoAudioBottomAdapter adapter = (CourseVideoAudioBottomAdapter) courseDataRecycler.getAdapter();
                ArrayList<CourseFlowBaseBean> data = (ArrayList) adapter.getData();
                if (EmptyUtils.isNotEmpty(data)) {
                    // A last item with home type 3 is replaced in place; otherwise the notes item
                    // is appended as a new last item.
                    if (data.get(data.size() - 1).getHomeType() == 3) {
                        data.set(data.size() - 1, noteList.get(0));
                        adapter.notifyItemChanged(data.size() - 1);
                    } else {
                        data.addAll(noteList);
                        adapter.notifyItemInserted(data.size() - 1);
                    }
                } else {
                    adapter.setData(noteList);
                }
            } catch (Exception e) {
            }
            return;
        }
        // A failed refresh while a notes update was pending only clears the flag and keeps the
        // current list.
        if (noteRefreshPending) {
            noteRefreshPending = false;
            return;
        }
        if (event.getCode() == ResponseBean.SUCCESSCODE && event.getBean() != null) {
            StudyFlowBean studyFlowBean = event.getBean();
            ArrayList<CourseFlowBaseBean> bottomDataList = new ArrayList<>();
            List<StudyCustomItemContentBean> customContentList = studyFlowBean.getCustomContentList();
            StudyCommendCourseBean commendCourse = studyFlowBean.getCommendCourse();
            StudyNoteBean noteBean = studyFlowBean.getStudyNote();
            // The full list is built in order: custom content, then recommended courses when
            // non-empty, then notes when non-empty.
            if (EmptyUtils.isNotEmpty(customContentList)) {
                bottomDataList.addAll(customContentList);
            }
            if (commendCourse != null && EmptyUtils.isNotEmpty(commendCourse.getCommendCourseList())) {
                bottomDataList.add(commendCourse);
            }
            if (noteBean != null && EmptyUtils.isNotEmpty(noteBean.getStudyNoteList())) {
                bottomDataList.add(noteBean);
                if (noteBean.getTotalNum() > 9999L) {
                    bottomBijiNumText.setText("笔记(9999+)");
                } else {
                    bottomBijiNumText.setText("笔记(" + noteBean.getTotalNum() + ")");
                }
            } else {
                bottomBijiNumText.setText("笔记");
            }
            // A new adapter is installed on each full refresh, and expanding an item redraws just
            // that row.
            CourseVideoAudioBottomAdapter adapter = new CourseVideoAudioBottomAdapter(this, bottomDataList);
            adapter.setExpandListener(new CourseVideoAudioBottomAdapter.ItemExpandListener() {
                @Override
                public void onItemExpand(int position, boolean isExpand) {
                    adapter.notifyItemChanged(position);
                }
            });
            courseDataRecycler.setAdapter(adapter);
        } else {
            bottomBijiNumText.setText("笔记");
            ArrayList<CourseFlowBaseBean> bottomDataList = new ArrayList<>();
            CourseVideoAudioBottomAdapter adapter = new CourseVideoAudioBottomAdapter(this, bottomDataList);
            courseDataRecycler.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseNotTryLearnAuthorityEvent(CourseNotTryLearnAuthorityEvent event) {
        HandleCourseExceptionHelper.showCourseTipsDialog(this, videoPlayer.isPortrait());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brightness mode is forced to manual before the layout exists, and onDestroy restores
        // the saved mode.
        disableAutoBrightness();
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        setContentView(R.layout.activity_course_video);
        // 固定输入法弹出后的布局
        AndroidBug5497Workaround.assistActivity(this);
        //关闭普通学习页
        EventBus.getDefault().post(new CloseStudyActivityEvent(1));
        titleLayout.setVisibility(View.GONE);
        // Views are bound before any listener setup, which needs them.
        bindViews();
        setupShareButton();
        // When routing did not fill lectureId, the id, trial code and name are read from the
        // intent extras.
        if (EmptyUtils.isEmpty(lectureId)) {
            this.lectureId = getIntent().getStringExtra("lectureId");
            this.trialLectureCode = getIntent().getStringExtra("trial_lecture_code");
            this.lectureName = getIntent().getStringExtra("lecture_name");
        }
        // Binding comes before starting; the service connection callback completes the page setup.
        AudioPlayerService.bindToService(this, audioServiceConnection);
        AudioPlayerService.startAudioService(this, lectureId, trialLectureCode, lectureName);
        // The receiver takes both the lecture-update and play-state broadcasts from the service.
        localReceiver = new LocalServiceBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_audio_activity_view");
        intentFilter.addAction("audio_play_state_change_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, intentFilter);
        EventBus.getDefault().register(this);
        // Tells shared state that the video page, not the audio page, is active.
        CourseStudySectionDataManage.getInstance().setAudioPage(false);
        catalogPresenter = new StudyCatalogPresenter(this, null);
        downloadListener = new DownloadInfoListener(this);
        // The download listener is removed again in onDestroy.
        CourseDownloadManager.getInstance(getApplicationContext()).addListener(downloadListener);
        observeDownloadList();
        (netWatchdog = new NetWatchdog(this)).setNetChangeListener(new NetChangeListener(this));
        // Trial learners never see the last-position dialog.
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            showLastStudyPositionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Queued callbacks on the page handler are removed before teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unbindPlayService();
        // The service is stopped in video pattern or after a play error, unless the page handed
        // off to the audio page.
        if ((videoPagePattern || playErrorFlag) && !jumpedToAudio) {
            stopService(new Intent(this, AudioPlayerService.class));
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        // The render view belongs to the service, so it is detached from this page's player before
        // the reference is dropped.
        videoPlayer.removeView(renderView);
        renderView = null;
        EventBus.getDefault().unregister(this);
        isResumed = false;
        courseDoneDialog = null;
        recordPositionDialog = null;
        CourseDownloadManager.getInstance(getApplicationContext()).removeListener(downloadListener);
        downloadListener = null;
        // The system brightness mode is restored only when disableAutoBrightness saved one.
        if (savedBrightnessMode >= 0) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, savedBrightnessMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishStudyPageEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open AI chat and consumes the key.
            if (aiChatView != null && aiChatView.isShowing()) {
                aiChatView.hideWithAnimation();
                return true;
            }
        }
        // When the player reports the key as not handled this returns false without calling super,
        // so the activity's default handling, back included, is skipped for that key.
        if (EmptyUtils.isNotEmpty(videoPlayer) && !videoPlayer.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastCourseEvent(LastCourseEvent event) {
        // While the page is in the background a dialog is shown (trial end, course tips for
        // buyers, or course done).
        if (!isResumed) {
            if (CourseStudyDataManage.getInstance().isTryLearn()) {
                if (CourseStudyDataManage.getInstance().isBuy()) {
                    HandleCourseExceptionHelper.showCourseTipsDialog(this, videoPlayer.isPortrait());
                } else {
                    showTryLearnEndDialog(event.isSequential(), event.getNextTryLearnIndex());
                }
            } else {
                showCourseDoneDialog();
            }
            return;
        }
        // In the foreground the last-lecture overlay is shown instead, marked as a user pause, and
        // the notification removed.
        videoPlayer.setLastCourseTipsViewVisibility(View.VISIBLE);
        videoPlayer.setIsClickPauseVideo(true);
        audioBinder.dismissNotification();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A reused page takes the new lecture from the intent and restarts the service with
            // it; the remaining state is updated when the service broadcasts the lecture.
            setIntent(intent);
            this.lectureId = getIntent().getStringExtra("lectureId");
            this.trialLectureCode = getIntent().getStringExtra("trial_lecture_code");
            this.lectureName = getIntent().getStringExtra("lecture_name");
            AudioPlayerService.startAudioService(this, lectureId, trialLectureCode, lectureName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        // The binder's buy-state LiveData then reaches onBuyStateChanged.
        audioBinder.notifyBuyState(true);
    }

    /**
     * 退到后台/切换到其它页面时暂停视频
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        CourseStudyBuryPointHelper.trackVideoPageDuration(this, "", resumeTime, pauseTime, lectureId);
        // Only video pattern pauses on leaving, and only when the page did not hand off to audio
        // and a render view exists; audio pattern keeps playing.
        if (videoPagePattern && EmptyUtils.isNotEmpty(videoPlayer) && !jumpedToAudio && EmptyUtils.isNotEmpty(renderView)) {
            renderView.setAutoPlay(false);
            videoPlayer.onHostPause();
            // pausedByActivity makes later player state changes re-pause through
            // VideoPlayerStateChangedListener until onResume clears it.
            pausedByActivity = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQADoneEvent(QADoneEvent event) {
        // Lectures without a question set ignore the event.
        if (currentCatalog.getQqaLectureResult() == null) {
            return;
        }
        if (currentCatalog.getQqaLectureResult().getQuestionSetId() == event.getQuestionSetId()) {
            playInfoTop.setQaDone();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing externalPageOpened lets the completion handler act again now that this page is
        // in front.
        videoPlayer.onHostResume();
        isResumed = true;
        externalPageOpened = false;
        pausedByActivity = false;
        // A pending note refresh triggers recordStudy for the current lecture.
        if (noteRefreshPending) {
            audioBinder.recordStudy(lectureId);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The record-position dialog is dismissed before the state is saved, so it is not restored
        // with the saved fragment state.
        BaseDialogFragment dialog = this.recordPositionDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.recordPositionDialog = null;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Network listening runs only between onStart and onStop.
        if (EmptyUtils.isNotEmpty(netWatchdog)) {
            netWatchdog.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EmptyUtils.isNotEmpty(netWatchdog)) {
            netWatchdog.stopListening();
        }
        if (aiChatView != null && aiChatView.isShowing()) {
            // An open chat is told that the page is inactive.
            aiChatView.sendResignActive();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyNoteStatusEvent(StudyNoteStatusEvent event) {
        // Notes are refreshed only when the event arrives while another window has focus, such as
        // the note editor.
        if (!hasWindowFocus()) {
            noteRefreshPending = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListState(CourseListSortEvent event) {
        // The sort value is ignored until a catalog exists.
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        this.sortType = event.getSortType();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Layout is re-applied when focus changes, except while the AI chat is shown.
        if (!isAiChatVisible()) {
            adjustLayoutForOrientation();
        }
    }

    public void postResumeVideo() {
        if (EmptyUtils.isNotEmpty(videoPlayer)) {
            videoPlayer.post(this::resumeVideo);
        }
    }

    public void setDialogBgVisibility(int visibility) {
        dialogBgView.setVisibility(visibility);
    }

    @Override
    public void loadData() {
    }

    /**
     * 接收服务来的广播
     */
    public class LocalServiceBroadcastReceiver extends BroadcastReceiver {

        /**
         * Handles the two actions registered in onCreate; other actions are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "update_audio_activity_view")) {
                // A new lecture closes any course-done dialog and cancels a pending notes-only
                // refresh.
                if (EmptyUtils.isNotEmpty(courseDoneDialog)) {
                    courseDoneDialog.dismiss();
                }
                noteRefreshPending = false;
                // The broadcast lecture becomes the current one; the page state is set before
                // applyCatalogBean, which reads lectureId.
                StudyCatalogBean currentSectionBean = (StudyCatalogBean) intent
                        .getParcelableExtra("study_catalog_bean");
                currentCatalog = currentSectionBean;
                lectureId = currentSectionBean.getLectureId();
                trialLectureCode = currentSectionBean.getTrialLectureCode();
                lectureName = currentSectionBean.getLectureName();
                videoPlayer.getVideoControlLayout().setVideoTitle(currentCatalog.getLectureName());
                catalogIndex = CourseDataUtils.setPlayingByLectureId(catalogList, lectureId);
                applyCatalogBean(currentSectionBean);
                //更换数据时刷新按钮状态
                videoPlayer.getVideoControlLayout().setLearningMaterialsTextViewVisibility(!TextUtils.isEmpty(currentSectionBean.getCourseSource()));
                AppLinkLgResultBean appLinkLgResultBean = currentSectionBean.getAppLinkLgResultBean();
                // The outer-course button shows only when the app-link bean exists and its access
                // flag equals "1".
                boolean noOuterCourse = EmptyUtils.isEmpty(appLinkLgResultBean) || !TextUtils.equals(appLinkLgResultBean.getLgHasAccess(), "1");
                videoPlayer.getVideoControlLayout().setOuterCourseTextViewVisibility(!noOuterCourse);
                videoPlayer.getVideoControlLayout().setAnswerSubjectTextViewVisibility(currentSectionBean.getHasQuestion() == 1);
                videoPlayer.getVideoControlLayout().setAnswerSubjectTipsVisibility(currentSectionBean.getShowQuestionScore() == 1);
                // The network check runs for each new lecture, so a mobile link may show the data
                // prompt again.
                onNetworkChanged(NetWatchdog.isMobileConnected(context));
                videoPlayer.getVideoControlLayout().setAudioIconShow(true);
                videoPlayer.setVideoPattern(videoPagePattern, CourseStudyDataManage.getInstance().getCoverImage());
                if (CourseStudyDataManage.getInstance().isTryLearn()) {
                    // Trial tips are set only for trial learners.
                    videoPlayer.setTryLearnTips(currentSectionBean.getBootDesc());
                }
                if (EmptyUtils.isNotEmpty(videoPlayer)) {
                    videoPlayer.updateWatermark();
                }
                // AI partner state is reloaded last, after currentCatalog is set.
                loadAiTeacherInfo();
            } else if (TextUtils.equals("audio_play_state_change_action", action)) {
                // The service's play flag maps to control state 1 or 0, and playing hides the
                // last-lecture overlay.
                if (intent.getBooleanExtra("is_play", false)) {
                    videoPlayer.getVideoControlLayout().setPlayState(1);
                    videoPlayer.setLastCourseTipsViewVisibility(View.GONE);
                } else {
                    videoPlayer.getVideoControlLayout().setPlayState(0);
                }
            }
        }
    }

    /**
     * Maps download callbacks to the lecture's download state: 3 on start, 2 on progress, 1 on
     * completion and 0 on error; the other callbacks do nothing.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public DownloadInfoListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private void updateDownloadState(AliyunDownloadMediaInfo info, int stateCode) {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isEmpty(activity)) {
                return;
            }
            if (EmptyUtils.isEmpty(activity.currentCatalog)) {
                return;
            }
            // Only a download for the current lecture under the same goods id updates the view.
            if (TextUtils.equals(info.getGoodsId(), activity.getPlayGoodsId())
                    && TextUtils.equals(info.getLectureId(), activity.currentCatalog.getLectureId())) {
                activity.currentCatalog.setLectureDownloadState(stateCode);
                // Progress comes from the media info, not the percent argument, and is stored as a
                // fraction, so 45 becomes 0.45; a value of 0 leaves the stored progress unchanged.
                if (info.getProgress() > 0) {
                    float progress = info.getProgress() / 100.0F;
                    activity.currentCatalog.setDownloadProgress(progress);
                }
                //更新item
                activity.playInfoTop.updateDownloadProgress(activity.currentCatalog);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            updateDownloadState(info, 3);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            updateDownloadState(info, 1);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
            updateDownloadState(info, 0);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            updateDownloadState(info, 2);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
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

    /**
     * Each callback returns early once the page has been collected.
     */
    private static class NetChangeListener implements NetWatchdog.NetChangeListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public NetChangeListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onMobileConnected() {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // The first mobile callback is skipped when no Wi-Fi or disconnect callback came
                // before it; later ones run onNetworkChanged.
                if (activity.skipNetChange) {
                    activity.skipNetChange = false;
                    return;
                }
                activity.onNetworkChanged(true);
            }
        }

        @Override
        public void onWifiConnected() {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                // A Wi-Fi connection only clears the skip flag; playback is not touched.
                activity.skipNetChange = false;
            }
        }

        @Override
        public void onNetDisconnected() {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.skipNetChange = false;
            }
        }
    }

    private static class OnPrepareListener implements IPlayer.OnPreparedListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public OnPrepareListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.onPlayerReady();
            }
        }
    }

    private static class OnInfoListener implements IPlayer.OnInfoListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public OnInfoListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            CourseVideoActivity activity = activityRef.get();
            // Only current-position events are used; the position also becomes the lecture's
            // progress, which onPlayerReady compares against the duration.
            if (EmptyUtils.isNotEmpty(activity) && infoBean.getCode() == InfoCode.CurrentPosition) {
                activity.playPosition = infoBean.getExtraValue();
                activity.videoPlayer.updatePosition(activity.playPosition);
                if (EmptyUtils.isNotEmpty(activity.currentCatalog)) {
                    activity.currentCatalog.setProgress(infoBean.getExtraValue());
                }
                //通知AI伙伴
                activity.aiChatView.sendMediaProgress(activity.playPosition);
            }
        }
    }

    private static class OnCompletionListener implements AudioPlayerService.IOnCompletionListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public OnCompletionListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean onCompletion() {
            CourseVideoActivity activity = activityRef.get();
            //页面在前台且没有打开外部页面时才处理
            if (!EmptyUtils.isEmpty(activity) && activity.isResumed && !activity.externalPageOpened) {
                //单曲循环
                if (SharedPreferenceUtil.getInt("play_mode_tag") == 1) {
                    activity.renderView.seekTo(0L, IPlayer.SeekMode.Accurate);
                    activity.renderView.start();
                } else {
                    activity.playNextOnCompletion();
                }
                return false;
            }
            return true;
        }
    }

    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public VideoPlayerStateChangedListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged(int newState) {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                try {
                    // The new state is mirrored first; while paused by leaving the page, the
                    // player is paused again.
                    activity.videoPlayer.setPlayState(newState);
                    //页面不在前台时保持暂停
                    if (activity.pausedByActivity) {
                        activity.videoPlayer.onHostPause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On an error the state view is hidden, playErrorFlag is set so onDestroy stops the service,
     * and the service's static playing flag is cleared.
     */
    public static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public VideoPlayerErrorListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                EventBus.getDefault().post(new HideStudyStateViewEvent());
                activity.playErrorFlag = true;
                AudioPlayerService.hasPlayingLecture = false;
                // Error code 30001 on the lecture id request shows a zero-duration media info
                // instead of the error overlay; other errors show the overlay with its replay
                // button.
                if (CourseStudySectionDataManage.getInstance().getRequestLectureIdErrorCode() == 30001) {
                    MediaInfo mediaInfo = activity.renderView.getMediaInfo();
                    if (EmptyUtils.isEmpty(mediaInfo)) {
                        mediaInfo = new MediaInfo();
                    }
                    mediaInfo.setDuration(0);
                    activity.videoPlayer.getVideoControlLayout().setMediaInfo(mediaInfo);
                } else {
                    activity.showNetworkTips(true);
                }
                // The screen lock is released so the user can reach the controls after an error.
                activity.videoPlayer.setScreenLocked(false);
                if (EmptyUtils.isEmpty(errorInfo)) {
                    activity.playInfoTop.reset();
                }
                activity.videoPlayer.pausePlayer();
            }
        }
    }

    private static class VideoPlayerSectionListListener implements AudioPlayerService.IOnSectionListListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public VideoPlayerSectionListListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSectionListChanged(List<StudyCatalogBean> courseList, int currentPosition, int sortType, String lectureInfo) {
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.updateCourseList(courseList, sortType, lectureInfo);
            }
        }
    }

    private static class OnPlayStateBtnClickListener implements VideoPlayerLayout.OnPlayStateBtnClickListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        OnPlayStateBtnClickListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPlayStateChanged(int playerState) {
            CourseVideoActivity activity = activityRef.get();
            // When the detail data failed, pressing play re-sends the lecture ids to the service
            // instead of toggling playback.
            if (CourseStudySectionDataManage.getInstance().isGetDetailDataError()) {
                activity.audioBinder.setLectureIds(activity.lectureId, activity.trialLectureCode);
                return;
            }
            // Error code 30001 asks for the data again through DataErrorAgainRequestEvent.
            if (CourseStudySectionDataManage.getInstance().getRequestLectureIdErrorCode() == 30001) {
                EventBus.getDefault().post(new DataErrorAgainRequestEvent());
            }
        }
    }

    private static class OnScreenBrightnessListener implements VideoPlayerLayout.OnScreenBrightnessListener {

        private final WeakReference<CourseVideoActivity> activityRef;

        public OnScreenBrightnessListener(CourseVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onBrightnessChanged(int brightness) {
            // Brightness gestures on the player change only this window's brightness.
            CourseVideoActivity activity = activityRef.get();
            if (EmptyUtils.isNotEmpty(activity)) {
                activity.setScreenBrightness(brightness);
            }
        }
    }
}
