/*
 * Plays course lectures in one background player view, shows a media notification for them, and
 * reacts to play/pause, next/previous, headset, audio-focus and phone-call signals. Pages bind
 * through AudioPlayerBinder to register listeners and hand over lecture ids. updateLectureIds asks
 * StudyRecordPresenter for lecture data, and its callbacks lead to startPlayback and
 * setCurrentCatalog, which prepare a new source only when the lecture, goods or course has
 * changed. Player callbacks return through static listener classes that hold the service weakly,
 * update the shared CourseStudySectionDataManage state, and forward to the page listeners. Play
 * and pause mostly travel as local "audio_play_state_change_action" broadcasts that this service
 * also receives, while progress ticks are queued into the offline cache.
 */
package com.alraren.ruizhidian.service;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.ImageTextDisplayActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.iview.ICatalogByCourseListView;
import com.alraren.ruizhidian.asurface.iview.ICourseDetailView;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AgainPlayEvent;
import com.alraren.ruizhidian.bean.event.AgainStudyEvent;
import com.alraren.ruizhidian.bean.event.CloseNotifyEvent;
import com.alraren.ruizhidian.bean.event.CourseDetailFlowDataEvent;
import com.alraren.ruizhidian.bean.event.CourseListSortEvent;
import com.alraren.ruizhidian.bean.event.CourseNotTryLearnAuthorityEvent;
import com.alraren.ruizhidian.bean.event.DataErrorAgainRequestEvent;
import com.alraren.ruizhidian.bean.event.FinishStudyPageEvent;
import com.alraren.ruizhidian.bean.event.HideStudyStateViewEvent;
import com.alraren.ruizhidian.bean.event.LastCourseEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.MediaPlayProgressEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bean.event.MediaPlayStateChangedEvent;
import com.alraren.ruizhidian.bean.event.StudyCountDownEvent;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyRecordPresenter;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DateUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.StudyCountDownHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;
import com.alraren.ruizhidian.utils.download.GlobalPlayerConfig;
import com.alraren.ruizhidian.view.media.AliyunRenderView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放服务
 */
public class AudioPlayerService extends Service implements ICourseDetailView, ICatalogByCourseListView {
    /**
     * Looks up a locally cached media file for the current lectureId before playing, so
     * playCatalog gets the file path, or an empty one, and prepareAndPlay can prefer the local
     * file over the network source.
     */
    @Override
    public void onCatalogBeanLoaded(StudyCatalogBean studyCatalogBean) {
        OfflineCacheManager.getInstance().queryLectureFilePath(lectureId, filePath -> {
            playCatalog(studyCatalogBean, filePath);
        });

    }

    /**
     * The presenter's catalog list takes the same path as the offline list used in onCatalogError,
     * so both sources fill catalogList and currentIndex the same way.
     */
    @Override
    public void onCatalogsLoaded(StudyCatalogResponse studyCatalogResponse) {
        handleCatalogList(studyCatalogResponse);
    }


    /**
     * Holds the service only weakly, so a page that keeps the binder after the service ends does
     * not keep the service alive. Every method fetches the service first and does nothing when it
     * is gone. After release() the reference points at null, so later calls are quiet no-ops.
     */
    public static class AudioPlayerBinder extends Binder {

        private WeakReference<AudioPlayerService> weakReference;

        public AudioPlayerBinder(AudioPlayerService service) {
            weakReference = new WeakReference<>(service);
        }

        /**
         * Reports only when playback has started and a positive position is known. The position is
         * written into the current bean first, so the next onPrepared seeks back to it, and then
         * the presenter records the lecture.
         */
        public void saveProgress() {
            AudioPlayerService service = weakReference.get();
            if (service != null && service.currentPosition > 0 && service.playbackStarted) {
                if (EmptyUtils.isNotEmpty(service.currentCatalogBean)) {
                    service.currentCatalogBean.setProgress(service.currentPosition);
                }
                service.studyRecordPresenter.playLecture(service.lectureId, service.trialLectureCode);
            }
        }

        /**
         * Called from onDestroy. The field is swapped for an empty reference rather than set to
         * null, so the other methods, which call weakReference.get() without a null check, still
         * work and return nothing.
         */
        void release() {
            if (weakReference != null) {
                weakReference.clear();
                weakReference = new WeakReference<>(null);
            }

        }

        /**
         * 获取视频的 view
         */
        public AliyunRenderView getRenderView() {
            // Returns null once the service has gone, so callers must check before attaching the
            // view.
            AudioPlayerService service = weakReference.get();
            return service != null ? service.playerView : null;
        }

        /**
         * 通知学习流程中购买状态
         *
         * @param isBuy 学习流程中购买状态
         */
        public void notifyBuyState(boolean isBuy) {
            // The presenter's answer is delivered through the LiveData that getBuyStateLiveData
            // returns.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.studyRecordPresenter.loadGoodsBuyState(isBuy);
            }
        }

        /**
         * 对应页面可以通过该 livedata 获取
         * GoodsBuyStateResponse 数据，方便自己改变
         * 发起 {@link #notifyBuyState(boolean)} 后的刷新界面
         */
        public MutableLiveData<GoodsBuyStateResponse> getBuyStateLiveData() {
            // Returns null when the service is gone, so observers must check before observing.
            AudioPlayerService service = weakReference.get();
            return service != null ? service.studyRecordPresenter.goodsBuyStateLiveData : null;

        }

        /**
         * 手动切换课节前把播放器状态恢复为初始状态
         */
        public void resetPlayState() {
            // Setting idle stops onPlayToggled from treating the next play as a restart after
            // completion, which would otherwise seek back to 0.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.playState = IPlayer.idle;
            }
        }

        /**
         * 请求课节的学习流程数据
         */
        public void recordStudy(String lectureId) {
            // The result comes back through onFlowLoaded or onFlowResponse and is re-posted as a
            // CourseDetailFlowDataEvent.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.requestStudyRecord(lectureId);
            }
        }

        /**
         * 刷新播放通知
         */
        public void refreshNotification() {
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                // Uses the service itself as the context, so the notification belongs to this
                // service.
                MediaPlayNotificationUtils.getInstance().showPlaceholderNotification(service);
            }

        }

        /**
         * 播放指定地址的媒体，有本地缓存文件时优先播放本地文件
         *
         * @param mediaUrl 媒体的 url
         */
        public void playMediaUrl(String mediaUrl) {
            // The cache lookup is asynchronous. When no file is cached, prepareAndPlay reads the
            // video id and play auth from currentCatalogBean, so a lecture must already be set
            // before this is called.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.playFromCache(mediaUrl);
            }

        }

        /**
         * 设置当前播放的 lectureId 和 trialLectureCode，并请求对应课节数据
         *
         * @param lectureId 当前播放课节的 lectureId
         */
        public void setLectureIds(String lectureId, String trialLectureCode) {
            // Only stores the ids and starts the data request. Playback begins later, when the
            // presenter calls back with lecture data.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.updateLectureIds(lectureId, trialLectureCode);
            }
        }

        /**
         * 上报每段音频文件播放结束的时间
         */
        public void reportPlayEnd(long endTime) {
            // The reported segment runs from segmentStartPosition, which is set on prepare and on
            // each resume, up to the given end time.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                CourseStudyBuryPointHelper.trackAudioPlayDuration(service, service.segmentStartPosition, endTime, service.lectureId);
            }
        }

        /**
         * 添加播放完成的监听
         */
        public void setCompletionListener(IOnCompletionListener onCompletionListener) {
            // Each setter replaces the single stored listener, so only the most recently bound
            // page is told. All of these listeners are cleared in onDestroy.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.completionListener = onCompletionListener;
            }
        }

        /**
         * 添加播放出错的监听
         */
        public void setErrorListener(IPlayer.OnErrorListener onErrorListener) {
            // When set, VideoPlayerErrorListener also broadcasts the error and retries; without
            // it, player errors get no handling here.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.errorListener = onErrorListener;
            }

        }

        /**
         * 添加获取音频文件进度的监听
         */
        public void setInfoListener(IPlayer.OnInfoListener onInfoListener) {
            // Receives every player info event after handleProgressInfo has updated
            // currentPosition.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.infoListener = onInfoListener;
            }
        }

        /**
         * 添加音频文件加载完成即将开始播放的监听
         */
        public void setPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
            // Without this listener, VideoPlayerPreparedListener skips the resume seek and the
            // progress setup, and autoplay starts from the beginning.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.preparedListener = onPreparedListener;
            }
        }

        /**
         * 添加获取当前课程列表信息的监听
         */
        public void setSectionListListener(IOnSectionListListener onSectionListListener) {
            // Called on each catalog load and before acting on a completion.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.sectionListListener = onSectionListListener;
            }
        }

        /**
         * 添加当前播放器状态变化的监听
         */
        public void setStateChangedListener(IPlayer.OnStateChangedListener onStateChangedListener) {
            // Not called while the notification is dismissed or while suppressStateChange swallows
            // a change.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.stateChangedListener = onStateChangedListener;
            }
        }

        /**
         * 上报当前播放进度
         */
        public void reportProgress() {
            // Same report as reportPlayEnd, using the latest CurrentPosition tick as the end.
            AudioPlayerService service = weakReference.get();
            if (service != null) {
                CourseStudyBuryPointHelper.trackAudioPlayDuration(service, service.segmentStartPosition,
                        service.currentPosition, service.lectureId);

            }
        }

        /**
         * 移除前台通知
         */
        public void dismissNotification() {
            // stopForeground(true) removes the notification together with the foreground state.
            if (weakReference == null) {
                return;
            }

            AudioPlayerService service = weakReference.get();
            if (service != null) {
                service.stopForeground(true);
            }

        }

    }


    /**
     * 广播接收器
     */
    public class PlayControlBroadcastReceiver extends BroadcastReceiver {

        /**
         * Registered through LocalBroadcastManager, so it hears sendPlayStateBroadcast from this
         * service as well as broadcasts from pages. Each local play-state broadcast the service
         * sends is therefore turned back into a player start or pause here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            if (EmptyUtils.isEmpty(intent)) {
                return;
            }

            String action = intent.getAction();
            // A missing is_play reads as false, so a broadcast carrying only is_play_error, as
            // VideoPlayerErrorListener sends, pauses playback.
            if (TextUtils.equals(action, "audio_play_state_change_action")) {
                boolean isPlay = intent.getBooleanExtra("is_play", false);
                boolean isDrag = intent.getBooleanExtra("is_drag", false);
                onPlayToggled(isPlay, isDrag);
            } else if (TextUtils.equals(action, "bottom_view_click_action")) {
                // The flag makes the next startPlayback clear the boot description. Audio lectures
                // reopen the audio page with the current bean, so currentCatalogBean must be set
                // before this branch runs.
                openedFromBottomView = true;
                if (currentLectureType == LectureType.AUDIO.getValue()) {
                    CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseAudioPlay", currentCatalogBean.getLectureId(),
                            currentCatalogBean.getTrialLectureCode(), currentCatalogBean.getLectureName());
                } else {
                    // For other types only the id and trial code are copied into a fresh bean. The
                    // route follows currentLectureType, and LIVE maps to an empty route.
                    StudyCatalogBean bean = new StudyCatalogBean();
                    bean.setLectureId(lectureId);
                    bean.setTrialLectureCode(trialLectureCode);

                    CourseStudyJumpHelper.navigateToTrialLecture(
                            (currentLectureType == LectureType.PPT.getValue() ? "/dkzs/coursePPT" :
                                    currentLectureType == LectureType.PPT_WEBVIEW.getValue() ? "/dkzs/courseWebPPT" :
                                            currentLectureType == LectureType.LIVE.getValue() ? "" :
                                                    currentLectureType == LectureType.IMAGE.getValue() ? "/dkzs/imageText" :
                                                            "/dkzs/courseVideo"), bean.getLectureId(), bean.getTrialLectureCode(),
                            bean.getLectureName());

                    // Unless the sender marks the lecture as audio, the service stops once the
                    // page has been opened.
                    boolean isAudio = intent.getBooleanExtra("is_audio", false);
                    if (!isAudio) {
                        stopSelf();
                    }
                }

            }

        }
    }


    /**
     * Registered with CourseStudyDataManage in onCreate and removed in onDestroy. When the shared
     * catalog changes to another goods or another lecture, it records the lecture this service was
     * playing. A change to the same goods and the same lecture is ignored.
     */
    private static class StudySectionChangeListenerImpl implements CourseStudyDataManage.IStudySectionChangeListener {

        private final WeakReference<AudioPlayerService> serviceRef;

        public StudySectionChangeListenerImpl(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onCatalogChanged(StudyCatalogBean newStudyCatalogBean) {

            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isEmpty(service)) {
                return;
            }

            if (EmptyUtils.isEmpty(newStudyCatalogBean)) {
                return;
            }

            if (TextUtils.equals(newStudyCatalogBean.getGoodsId(), CourseStudyDataManage.getInstance().getGoodsId()) &&
                    TextUtils.equals(service.lectureId, newStudyCatalogBean.getLectureId())) {
                return;
            }
            service.studyRecordPresenter.playLecture(service.lectureId, service.trialLectureCode);
        }
    }

    /**
     * 定制-系统广播接收器
     */
    public class SystemBroadcastReceiver extends BroadcastReceiver {

        /**
         * Registered with the context rather than LocalBroadcastManager, so it only receives
         * global broadcasts. It mostly acts by sending local play-state broadcasts that
         * PlayControlBroadcastReceiver then applies.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            if (EmptyUtils.isEmpty(intent)) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_HEADSET_PLUG)) {
                // The headset plug broadcast is sticky, so registering delivers its current value
                // at once. onCreate raises this flag so that first, non-user event is skipped.
                if (skipNextHeadsetEvent) {
                    skipNextHeadsetEvent = false;
                    return;
                }


                // State 0 sends is_play false and any other value sends true. For example,
                // unplugging delivers 0, and the resulting local broadcast pauses the player.
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    sendPlayStateBroadcast(state == 0 ? false : true);
                }
            } else if (TextUtils.equals(action, "audio_play_state_change_action")) {
                // After a player error, the next global play-state broadcast reloads the lecture
                // data instead of toggling, because the failed source can't simply be resumed.
                if (retryAfterError) {
                    retryAfterError = false;
                    updateLectureIds(lectureId, trialLectureCode);
                } else {
                    boolean isPlay = intent.getBooleanExtra("is_play", false);
                    sendPlayStateBroadcast(isPlay);
                }
            } else if (TextUtils.equals(action, "play_audio_pre_action")) {
                // Manual navigation: auto is false, so playCatalogAt records the outgoing lecture
                // and opens pages directly.
                playPrevious();
            } else if (TextUtils.equals(action, "play_audio_next_action")) {
                playNext(false);
            } else if (TextUtils.equals(action, "close_notification_action")) {
                // Unlike the binder's dismissNotification, this also pauses, and it raises
                // notificationDismissed so the next state change shows the notification again only
                // when playing resumes. Needs playerView to exist.
                stopForeground(true);
                notificationDismissed = true;
                playerView.pause();
                EventBus.getDefault().post(new CloseNotifyEvent());
            }
        }
    }


    /**
     * 音频焦点的监听器.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        // A permanent loss pauses and gives up focus. A transient loss remembers whether playback
        // was running, and a later gain resumes only in that case. resumeOnFocusGain is shared
        // with the call listener.
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                sendPlayStateBroadcast(false);
                audioManager.abandonAudioFocus(audioFocusListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                resumeOnFocusGain = playerView.isPlaying();
                sendPlayStateBroadcast(false);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                sendPlayStateBroadcast(resumeOnFocusGain);
            }
        }
    };


    /**
     * 电话监听.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // Ringing pauses the player directly rather than by broadcast and remembers whether it was
        // playing. Returning to idle resumes only if it was. The off-hook state changes nothing.
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (EmptyUtils.isNotEmpty(playerView)) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        resumeOnFocusGain = playerView.isPlaying();
                        playerView.pause();
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (resumeOnFocusGain) {
                            playerView.start();
                        }
                        break;
                    default:
                        break;
                }
            }

            super.onCallStateChanged(state, incomingNumber);
        }
    };


    /**
     * 播放器播放完成监听
     */
    private static class VideoPlayerCompletionListener implements IPlayer.OnCompletionListener {

        /**
         * Completion handler. It records the lecture first in every case. In close-after-play
         * countdown mode it starts the countdown, marks restartOnStart so the next onStartCommand
         * for this lecture seeks to 0, and stops there.
         */
        private final WeakReference<AudioPlayerService> serviceRef;

        public VideoPlayerCompletionListener(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onCompletion() {

            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isEmpty(service)) {
                return;

            }

            service.studyRecordPresenter.playLecture(service.lectureId, service.trialLectureCode);

            if (StudyCountDownHelper.getInstance().getPosition() == StudyCountDownHelper.CLOSE_AFTER_PLAY_INDEX) {
                StudyCountDownHelper.getInstance().startCountDown(0, 1, 0L);
                service.restartOnStart = true;
                return;
            }


            // Without a page completion listener nothing advances. The page's boolean return
            // decides whether the service continues. play_mode_tag 1 replays the same lecture from
            // 0; any other mode re-finds the index by lectureId and advances automatically.
            if (EmptyUtils.isNotEmpty(service.completionListener)) {
                if (EmptyUtils.isNotEmpty(service.sectionListListener)) {
                    service.sectionListListener.onSectionListChanged(service.catalogList, service.currentIndex
                            , service.sortType, service.lectureInfo);
                }

                if (service.completionListener.onCompletion()) {
                    if (SharedPreferenceUtil.getInt("play_mode_tag") == 1) {
                        service.playerView.seekTo(0, IPlayer.SeekMode.Accurate);
                        service.playerView.start();

                    } else {
                        service.currentIndex = CourseDataUtils.setPlayingByLectureId(service.catalogList, service.lectureId);
                        service.playNext(true);

                    }
                }
            }
        }
    }

    /**
     * 播放器错误监听
     */
    private static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {

        /**
         * Error handler. It acts only when a page has registered an errorListener. After
         * forwarding, it clears lastLectureId so the next setCurrentCatalog prepares a source
         * again even for the same lecture, and it raises retryAfterError for
         * SystemBroadcastReceiver.
         */
        private final WeakReference<AudioPlayerService> serviceRef;

        public VideoPlayerErrorListener(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isNotEmpty(service)) {
                if (EmptyUtils.isNotEmpty(service.errorListener)) {
                    service.errorListener.onError(errorInfo);

                    service.lastLectureId = "";
                    service.retryAfterError = true;

                    // The local broadcast carries no is_play, so PlayControlBroadcastReceiver
                    // reads false and pauses.
                    Intent intent = new Intent();
                    intent.setAction("audio_play_state_change_action");
                    intent.putExtra("is_play_error", true);
                    LocalBroadcastManager.getInstance(service).sendBroadcast(intent);

                    // The retry goes through startPlayback with an empty path, so it uses the
                    // network source. setReTryCount() is called before each retry, and retries
                    // stop once getReTryCount() exceeds 3.
                    if (EmptyUtils.isNotEmpty(errorInfo) && EmptyUtils.isNotEmpty(service.currentCatalogBean) &&
                            service.currentCatalogBean.getReTryCount() <= 3) {
                        service.currentCatalogBean.setReTryCount();
                        service.startPlayback(service.currentCatalogBean, "");
                    }
                }
            }

        }
    }

    /**
     * 播放器状态变化回调监听.
     */
    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        /**
         * State handler. A pause records the lecture before the suppression check, so progress is
         * still saved for a suppressed pause.
         */
        private final WeakReference<AudioPlayerService> serviceRef;

        public VideoPlayerStateChangedListener(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onStateChanged(int newState) {
            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isNotEmpty(service)) {
                if (newState == IPlayer.paused) {
                    service.studyRecordPresenter.playLecture(service.lectureId, service.trialLectureCode);
                }

                // suppressStateChange is raised in openNonMediaLecture just before its pause
                // broadcast, so the pause that broadcast causes is swallowed here and does not
                // re-show the notification.
                if (service.suppressStateChange) {
                    // 刚切换到非音视频课节，忽略这一次状态变化
                    service.suppressStateChange = false;
                    return;
                }

                service.playState = newState;

                CourseStudySectionDataManage.getInstance().setPlayState(newState);
                // After the notification was closed, only a return to started shows it again. Page
                // listeners and the state event are skipped for this one change.
                if (service.notificationDismissed) {
                    service.notificationDismissed = false;
                    if (newState == IPlayer.started) {
                        service.updateNotification(newState);
                    }
                    service.sendPlayStateBroadcast(newState == IPlayer.started);
                    return;
                }

                service.updateNotification(newState);
                if (EmptyUtils.isNotEmpty(service.stateChangedListener)) {
                    service.stateChangedListener.onStateChanged(newState);
                }
                EventBus.getDefault().post(new MediaPlayStateChangedEvent(newState));
            }

        }
    }

    /**
     * Forwards every info event to handleProgressInfo, which keeps only CurrentPosition ticks.
     */
    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {

        private final WeakReference<AudioPlayerService> serviceRef;


        public VideoPlayerInfoListener(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isNotEmpty(service)) {
                service.handleProgressInfo(infoBean);
            }
        }
    }

    /**
     * A failed track change reloads the current source; a successful change needs nothing.
     */
    private static class VideoPlayerTrackChangedListener implements IPlayer.OnTrackChangedListener {
        private final WeakReference<AudioPlayerService> serviceRef;

        public VideoPlayerTrackChangedListener(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {

        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isNotEmpty(service)) {
                if (EmptyUtils.isNotEmpty(service.playerView)) {
                    service.playerView.reload();
                }
            }

        }
    }


    /**
     * Prepared handler. It needs currentCatalogBean, which setCurrentCatalog assigns before
     * prepare. Resetting lastProgressTimeMillis makes the first progress tick count a 0 ms
     * interval, and the saved progress becomes the start of the first reported segment.
     */
    public static class VideoPlayerPreparedListener implements IPlayer.OnPreparedListener {
        private final WeakReference<AudioPlayerService> serviceRef;

        public VideoPlayerPreparedListener(AudioPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }


        @Override
        public void onPrepared() {

            if (StudyCountDownHelper.getInstance().getPosition() == StudyCountDownHelper.CLOSE_AFTER_PLAY_INDEX) {
                StudyCountDownHelper.getInstance().startCountDown(0, 0, 0L);
            }

            AudioPlayerService service = serviceRef.get();
            if (EmptyUtils.isNotEmpty(service)) {

                if (EmptyUtils.isNotEmpty(service.preparedListener)) {
                    long duration = service.playerView.getDuration();
                    long progress = service.currentCatalogBean.getProgress();
                    service.lastProgressTimeMillis = 0;
                    service.startTimeText = DateUtil.formatTimestamp(Calendar.getInstance().getTimeInMillis());

                    service.segmentStartPosition = progress;

                    // When trial time is limited, total progress comes from the trial total and
                    // the media duration is kept as the trial duration.
                    if (CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
                        CourseStudySectionDataManage.getInstance().setTotalProgress(CourseStudySectionDataManage.getInstance().getTryTotalProgress());
                        CourseStudySectionDataManage.getInstance().setTryLearnDuration(duration);
                    } else {
                        CourseStudySectionDataManage.getInstance().setTotalProgress(duration);
                    }


                    // Resumes at the saved progress only if at least 3000 ms remain and
                    // record_last_study_start_position (default true) is on. For example, with
                    // duration 600000 and progress 598500 only 1500 ms remain, so progress is
                    // reset to 0 and playback starts from the beginning.
                    long maxValue = duration - progress;
                    if (maxValue >= 3 * 1000) {
                        if (SharedPreferenceUtil.getBoolean("record_last_study_start_position",
                                true)) {
                            service.playerView.seekTo(progress, IPlayer.SeekMode.Accurate);
                        } else {
                            CourseStudySectionDataManage.getInstance().setCurrentProgress(0);
                        }
                    } else {
                        CourseStudySectionDataManage.getInstance().setCurrentProgress(0);
                    }


                    service.preparedListener.onPrepared();

                    service.studyRecordPresenter.playLecture(service.lectureId, service.trialLectureCode);
                    // The bottom player bar is shown for every lecture except video in video-page
                    // pattern, where the video page has its own controls.
                    if (!(service.currentCatalogBean.getLectureType() == LectureType.VIDEO.getValue() && SharedPreferenceUtil.getBoolean(
                            "video_page_pattern", true))) {

                        Intent intent = new Intent();
                        intent.setAction("audio_bottom_show_action");
                        intent.putExtra("is_play", true);
                        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
                    }
                }
            }
        }
    }


    /**
     * 完成回调
     */
    public interface IOnCompletionListener {
        /**
         * 当完成的时候会返回true，否则返回false.
         */
        boolean onCompletion();
    }

    /**
     * 章节列表改变的监听
     */
    public interface IOnSectionListListener {
        /**
         * 列表数据
         */
        void onSectionListChanged(List<StudyCatalogBean> sectionList, int completeIndex, int sortType, String lectureInfo);
    }

    /**
     * Goods and course ids that were current when a source was last prepared. setCurrentCatalog
     * and isCurrentSourceLoaded compare them with the live values in CourseStudyDataManage.
     */
    private String courseId;
    private String goodsId;

    /**
     * The lecture being played or requested. The binder, onStartCommand, setCurrentCatalog and
     * playCatalogAt all overwrite it, sometimes before that lecture's data arrives.
     */
    private String lectureId;
    private String trialLectureCode;
    private String lectureName;
    /**
     * Static so other code can read it without binding. setCurrentCatalog and playCatalogAt set
     * it, and onDestroy leaves it unchanged.
     */
    public static int currentLectureType;

    /**
     * 是否由底部视图点击打开
     */
    private boolean openedFromBottomView;

    /**
     * 云播放器视图.
     */
    private AliyunRenderView playerView;


    /**
     * 刚切换到非音视频课节，需要忽略下一次播放状态变化
     */
    private boolean suppressStateChange = false;

    /**
     * 播放器状态
     */
    private int playState = 0;

    /**
     * hasPlayingLecture is set in startPlayback and cleared in onDestroy. switchedToOtherPage is
     * set when a lecture moves to another page and cleared on every onStartCommand.
     */
    public static boolean hasPlayingLecture;
    public static boolean switchedToOtherPage;

    /**
     * 音频播放器Binder.
     */
    private AudioPlayerBinder binder;

    /**
     * Null until the first catalog load. The previous and next methods read it after an emptiness
     * check, but playCatalogAt reads it by index without one.
     */
    private List<StudyCatalogBean> catalogList;

    /**
     * Position of lectureId in catalogList as found by setPlayingByLectureId. The previous and
     * next methods move it temporarily while searching.
     */
    private int currentIndex;

    private int sortType;

    private String lectureInfo;

    /**
     * 当前课节信息.
     */
    private StudyCatalogBean currentCatalogBean;


    /**
     * Page callbacks set through the binder, one of each kind. They are all null until a page
     * binds and again after onDestroy.
     */
    private IPlayer.OnInfoListener infoListener;

    private IPlayer.OnPreparedListener preparedListener;

    private IOnCompletionListener completionListener;

    private IPlayer.OnErrorListener errorListener;

    private IPlayer.OnStateChangedListener stateChangedListener;

    private IOnSectionListListener sectionListListener;

    private SystemBroadcastReceiver systemReceiver;

    private PlayControlBroadcastReceiver playControlReceiver;


    private AudioManager audioManager;

    /**
     * 通知栏是否被关闭
     */
    private boolean notificationDismissed = false;
    /**
     * 播放出错后，下一次播放状态广播时重新请求课节数据
     */
    private boolean retryAfterError = false;

    /**
     * 已设置到播放器的课节id，相同则不重新设置播放源
     */
    private String lastLectureId;


    /**
     * 失去音频焦点或来电前是否正在播放，用于之后恢复播放
     */
    private boolean resumeOnFocusGain;

    /**
     * 当前播放进度
     */
    private long currentPosition;

    /**
     * 忽略注册广播后收到的第一次耳机插拔广播
     */
    private boolean skipNextHeadsetEvent = false;
    /**
     * 播放记录
     */
    private StudyRecordPresenter studyRecordPresenter;

    /**
     * Wall-clock time of the previous CurrentPosition tick. Zero means no tick since the last
     * prepare.
     */
    private long lastProgressTimeMillis = 0;

    /**
     * 记录每段音频文件播放的开始位置，作为分段记录的段首
     */
    public long segmentStartPosition;
    /**
     * 记录本次播放的开始时间
     */
    private String startTimeText;


    /**
     * Creates the binder on first bind, and every later bind gets the same instance until
     * onDestroy releases it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new AudioPlayerBinder(this);
        }

        return binder;
    }


    /**
     * An exception while building the player is swallowed and leaves playerView null, so
     * onStartCommand then skips loading lectures.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            initPlayerView();
        } catch (Exception e) {

        }

        // Set before registering, so the sticky headset broadcast delivered on registration is
        // ignored.
        skipNextHeadsetEvent = true;

        // Local receiver: play-state broadcasts from pages and from this service, plus bottom-view
        // clicks.
        playControlReceiver = new PlayControlBroadcastReceiver();
        IntentFilter playControlFilter = new IntentFilter();
        playControlFilter.addAction("audio_play_state_change_action");
        playControlFilter.addAction("bottom_view_click_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(playControlReceiver, playControlFilter);


        // Global receiver: headset events and the play, previous, next and close actions sent as
        // system broadcasts.
        systemReceiver = new SystemBroadcastReceiver();
        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        systemFilter.addAction("audio_play_state_change_action");
        systemFilter.addAction("play_audio_pre_action");
        systemFilter.addAction("play_audio_next_action");
        systemFilter.addAction("close_notification_action");
        registerReceiver(systemReceiver, systemFilter);


        // The service itself is handed to the presenter, so presenter results arrive in this
        // service's view callbacks.
        studyRecordPresenter = new StudyRecordPresenter(this, this, this);
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);


        // Must be undone in onDestroy, which passes null, so the shared manager does not keep
        // calling into a dead service.
        CourseStudyDataManage.getInstance().setSectionChangeListener(new StudySectionChangeListenerImpl(this));

    }

    /**
     * Reads the extras written by startAudioService and requests that lecture's data. If the
     * player already holds this lecture, it resumes at once without waiting for the data.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if (EmptyUtils.isNotEmpty(intent) && EmptyUtils.isNotEmpty(playerView)) {

            lectureId = intent.getStringExtra("lectureId");
            lectureName = intent.getStringExtra("lecture_name");
            trialLectureCode = intent.getStringExtra("trial_lecture_code");

            updateLectureIds(lectureId, trialLectureCode);


            if (TextUtils.equals(lectureId, lastLectureId)) {

                // restartOnStart comes from a close-after-play completion, and a completed section
                // also seeks to 0, so a finished lecture starts over instead of staying at its
                // end.
                if (restartOnStart) {
                    restartOnStart = false;
                    playerView.seekTo(0, IPlayer.SeekMode.Accurate);
                }

                if (CourseStudySectionDataManage.getInstance().isPlayCompleted()) {
                    playerView.seekTo(0, IPlayer.SeekMode.Accurate);
                }

                playerView.start();
                updateNotification(IPlayer.started);
            }


            // The catalog list is reloaded on every start, whether or not the lecture changed.
            studyRecordPresenter.loadCatalogByMode();

            // Transient focus is requested, so other apps may duck or pause rather than stop for
            // good.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            //注册电话监听
            TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

            // Trial learning skips loading the study course.
            if (!CourseStudyDataManage.getInstance().isTryLearn()) {
                studyRecordPresenter.loadStudyCourse();
            }
        }

        switchedToOtherPage = false;
        // Runs on every start, even with a null intent or no player. Android requires a service
        // started with startForegroundService to enter the foreground shortly afterwards.
        MediaPlayNotificationUtils.getInstance().showPlaceholderNotification(this);
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * If the player is still playing, the open segment is reported before it is released. The
     * binder is then detached, so clients holding it get no-ops, and the page listeners are
     * dropped before receivers, EventBus, audio focus and the call listener are unregistered.
     */
    @Override
    public void onDestroy() {

        SharedPreferenceUtil.getString("userId");

        if (EmptyUtils.isNotEmpty(playerView)) {

            if (playerView.isPlaying() && EmptyUtils.isNotEmpty(currentCatalogBean)) {
                CourseStudyBuryPointHelper.trackAudioPageDuration(this, currentCatalogBean.getLectureType() ==
                                LectureType.VIDEO.getValue() ? "durationVideoTime" : "durationAudioTime",
                        segmentStartPosition, currentPosition, lectureId);
            }

            playerView.release();
            playerView = null;
        }



        if (binder != null) {
            binder.release();
            binder = null;

        }

        preparedListener = null;
        infoListener = null;
        completionListener = null;
        errorListener = null;
        sectionListListener = null;
        stateChangedListener = null;

        EventBus.getDefault().post(new HideStudyStateViewEvent());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playControlReceiver);
        hasPlayingLecture = false;
        playState = IPlayer.stopped;
        unregisterReceiver(systemReceiver);
        EventBus.getDefault().unregister(this);
        stopForeground(true);
        audioManager.abandonAudioFocus(audioFocusListener);
        ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);


        // Ends a pending close-after-play countdown, mirroring the call in onPrepared.
        if (StudyCountDownHelper.getInstance().getPosition() == StudyCountDownHelper.CLOSE_AFTER_PLAY_INDEX) {
            StudyCountDownHelper.getInstance().startCountDown(0, 0, 0L);
        }

        // The shared section state and the change listener are reset last, after all playback has
        // stopped.
        CourseStudySectionDataManage.getInstance().reset();
        CourseStudyDataManage.getInstance().setSectionChangeListener(null);

        super.onDestroy();
    }


    /**
     * Success is posted with code 200 and the bean. Other responses carry their own code and the
     * raw response, with no bean.
     */
    @Override
    public void onFlowLoaded(StudyFlowBean studyFlowBean) {
        EventBus.getDefault().post(new CourseDetailFlowDataEvent(200, studyFlowBean, null));
    }

    @Override
    public void onFlowResponse(ResponseBean<StudyFlowBean> responseBean) {
        EventBus.getDefault().post(new CourseDetailFlowDataEvent(responseBean.getCode(), null, responseBean));
    }

    /**
     * On catalog failure, the catalog list cached offline is used. Its key is getCourseGoodsId() or getGoodsId(),
     * depending on getGoodsType().
     */
    @Override
    public void onCatalogError(String response) {

        // Goods types 2 and 30 key the offline list by course goods id; any other type uses goods
        // id.
        String goodsId = (CourseStudyDataManage.getInstance().getGoodsType() == 2
                || CourseStudyDataManage.getInstance().getGoodsType() == 30)
                ? CourseStudyDataManage.getInstance().getCourseGoodsId() : CourseStudyDataManage.getInstance().getGoodsId();
        OfflineCacheManager.getInstance().queryLectureList(goodsId, catalogResponse -> {
            handleCatalogList(catalogResponse);

        });

    }

    @Override
    public void onCatalogResponse(ResponseBean<StudyCatalogBean> responseBean) {

        // A 406 response does not play: playbackStarted is cleared so the binder's saveProgress
        // stops reporting, and the study flow is requested instead.
        if (responseBean.getCode() == 406) {
            playbackStarted = false;
            requestStudyRecord(lectureId);
            return;
        }



        // Any other response handed here looks for a cached local file for the lecture before
        // giving up.
        OfflineCacheManager.getInstance().queryLectureFilePath(lectureId, filePath -> {
            playOfflineOrFail(responseBean, filePath);
        });

    }

    /**
     * 课节接口失败时，有本地缓存文件则播放离线数据，否则提示错误
     */
    private void playOfflineOrFail(ResponseBean<StudyCatalogBean> responseBean, String filePath) {
        // With no cached file, the server message is shown if present and the page error listener
        // receives a null ErrorInfo, so listeners must accept null.
        if (EmptyUtils.isEmpty(filePath)) {
            if (EmptyUtils.isNotEmpty(responseBean.getMsg())) {
                ToastUtils.showToast(responseBean.getMsg());
            }
            if (EmptyUtils.isNotEmpty(errorListener)) {
                errorListener.onError(null);
            }
            requestStudyRecord(lectureId);
            return;
        }

        // With a cached file, the lecture bean stored alongside it is loaded and played from the
        // local path.
        OfflineCacheManager.getInstance().queryLectureDataListener(lectureId, cachedBean -> {
            playOfflineCatalog(filePath, cachedBean);
        });
    }

    private void playOfflineCatalog(String filePath, StudyCatalogBean cachedBean) {
        // The cached bean goes through the same processing as catalog data before playback.
        CourseDataUtils.processCatalogBean(cachedBean);
        startPlayback(cachedBean, filePath);
    }

    /**
     * A null response changes nothing. Otherwise the list, the current index, the sort type and
     * the info text are replaced together and passed to the section listener.
     */
    public void handleCatalogList(StudyCatalogResponse response) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }
        catalogList = response.getLectureResultList();
        currentIndex = CourseDataUtils.setPlayingByLectureId(catalogList, lectureId);
        sortType = response.getSortType();
        lectureInfo = response.getLectureInfo();
        if (EmptyUtils.isNotEmpty(sectionListListener)) {
            sectionListListener.onSectionListChanged(catalogList, currentIndex, sortType, lectureInfo);
        }
    }

    /**
     * Sort changes are ignored until a list is loaded. Only the stored sort type changes; the list
     * itself is not reordered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListState(CourseListSortEvent event) {

        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        sortType = event.getSortType();

    }


    /**
     * Priority 100 runs this before lower-priority subscribers, so the lecture is recorded while
     * the login data should still be in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onLoginEvent(LoginEvent event) {

        if (TextUtils.equals(LoginEvent.LOGOUT, event.getLoginState())) {
            studyRecordPresenter.playLecture(lectureId, trialLectureCode);
            stopForeground(true);
            stopSelf();

            CourseStudySectionDataManage.getInstance().reset();
        }
    }


    /**
     * Repeats the requests onStartCommand makes: the lecture data and the catalog list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataErrorAgainRequestEvent(DataErrorAgainRequestEvent event) {

        updateLectureIds(lectureId, trialLectureCode);
        studyRecordPresenter.loadCatalogByMode();
    }

    /**
     * Makes the next setCurrentCatalog prepare the source again, even for the lecture already
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlayEvent(AgainPlayEvent event) {

        replayRequested = true;
    }

    /**
     * Only flag 1 pauses. The pause broadcast also updates any page showing the play state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyCountDownEvent(StudyCountDownEvent event) {
        if (event.getFlag() == 1) {
            if (EmptyUtils.isNotEmpty(playerView)) {
                playerView.pause();
                sendPlayStateBroadcast(false);
            }

        }
    }

    /**
     * Pauses right away and removes the notification 1200 ms later. Handler() binds to the main
     * looper because EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseNotTryLearnAuthorityEvent(CourseNotTryLearnAuthorityEvent event) {
        playerView.pause();
        new Handler().postDelayed(() -> dismissNotification(), 1200L);

    }

    private void dismissNotification() {
        stopForeground(true);
    }

    /**
     * replayRequested is set by AgainPlayEvent and used once in setCurrentCatalog. restartOnStart
     * is set on close-after-play completion and used once in onStartCommand.
     */
    private boolean replayRequested = false;
    private boolean restartOnStart = false;

    /**
     * Set in startPlayback and cleared on a 406 response. The binder's saveProgress reports only
     * while it is true.
     */
    private boolean playbackStarted = false;


    private void playCatalog(StudyCatalogBean catalog, String path) {

        startPlayback(catalog, path);
    }


    private void playAudioSource(String url, String path) {


        prepareAndPlay(url, path);
    }

    /**
     * The cached-file lookup is asynchronous, and the callback plays through the captured service.
     */
    private void playFromCache(String url) {


        AudioPlayerService service = AudioPlayerService.this;

        OfflineCacheManager.getInstance().queryLectureFilePath(lectureId, filePath -> {


            service.playAudioSource(url, filePath);


        });

    }

    /**
     * The referrer is set on the player config before the source. A non-empty local path always
     * wins. Otherwise a bean with both a video id and play auth plays by VidAuth in the configured
     * region, and anything else plays the URL. Autoplay means onPrepared follows prepare() and
     * playback starts without start().
     */
    private void prepareAndPlay(String url, String path) {

        if (EmptyUtils.isEmpty(playerView)) {
            return;
        }
        PlayerConfig playerConfig = playerView.getPlayerConfig();
        playerConfig.mReferrer = "*.course-host.example";


        playerView.setPlayerConfig(playerConfig);
        playerView.setAutoPlay(true);


        if (EmptyUtils.isEmpty(path)) {

            if (EmptyUtils.isEmpty(currentCatalogBean.getVideoId()) || EmptyUtils.isEmpty(currentCatalogBean.getPlayAuth())) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url);
                playerView.setDataSource(urlSource);

            } else {
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(currentCatalogBean.getVideoId());
                vidAuth.setPlayAuth(currentCatalogBean.getPlayAuth());
                vidAuth.setRegion(GlobalPlayerConfig.region);
                playerView.setDataSource(vidAuth);
            }


        } else {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(path);
            playerView.setDataSource(urlSource);
        }


        playerView.prepare();
    }


    /**
     * A null bean shows nothing. Audio updates the notification on pause, start and completion.
     * Video does the same only outside video-page pattern. Any other type, or video in video-page
     * pattern, removes the foreground notification.
     */
    private void updateNotification(int newState) {
        if (EmptyUtils.isEmpty(currentCatalogBean)) {
            return;
        }
        if (currentCatalogBean.getLectureType() == LectureType.AUDIO.getValue()) {
            if (IPlayer.paused == newState || IPlayer.started == newState || IPlayer.completion == newState) {
                MediaPlayNotificationUtils.getInstance().showNotification(this, currentCatalogBean, newState == IPlayer.started);
            }
        } else if (currentCatalogBean.getLectureType() == LectureType.VIDEO.getValue()) {

            boolean videoPagePattern = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
            if (!videoPagePattern) {
                if (IPlayer.paused == newState || IPlayer.started == newState || IPlayer.completion == newState) {
                    MediaPlayNotificationUtils.getInstance().showNotification(this, currentCatalogBean, newState == IPlayer.started);
                }
            } else {
                stopForeground(true);
            }

        } else {
            stopForeground(true);
        }

    }


    /**
     * Trial learning moves between lectures that can be tried; full access moves between playable
     * lectures.
     */
    private void playNext(boolean auto) {

        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            playNextInCourse(auto);
        } else {
            playNextInCatalog(auto);
        }
    }

    /**
     * For example, with 5 lectures and currentIndex 4 it goes straight to playNextOrFinish. With
     * currentIndex 2 and no playable lecture from index 3 on, the index returns to 2 after
     * playNextOrFinish. Otherwise currentIndex stays one past the old lecture until
     * setCurrentCatalog re-derives it from lectureId.
     */
    private void playNextInCatalog(boolean auto) {

        if (EmptyUtils.isEmpty(catalogList) || currentIndex == catalogList.size() - 1) {
            playNextOrFinish(auto);
            return;
        }
        currentIndex++;
        int nextIndex = CourseDataUtils.getNextPlayableIndex(catalogList, currentIndex);
        if (nextIndex == -1) {
            playNextOrFinish(auto);
            currentIndex--;
            return;
        }


        playCatalogAt(nextIndex, auto);


    }

    /**
     * The local currentIndex shadows the field. The field is advanced first and stepped back when
     * getNextTryLearnIndex returns -1.
     */
    private void playNextInCourse(boolean auto) {

        currentIndex++;

        int currentIndex = CourseDataUtils.getNextTryLearnIndex(catalogList, this.currentIndex);
        boolean isSequentialOrderMode = SharedPreferenceUtil.getInt("play_mode_tag") == 0;

        if (currentIndex == -1) {
            this.currentIndex--;
        }

        // Automatic advance only posts LastCourseEvent with the play mode and the found index,
        // which is -1 at the end. Subscribers decide what to play, and nothing starts here.
        if (auto) {
            LastCourseEvent event = new LastCourseEvent();
            event.setSequential(isSequentialOrderMode);
            event.setNextTryLearnIndex(currentIndex);
            EventBus.getDefault().post(event);

        } else {

            if (currentIndex == -1) {

                // At the end, sequential mode (play_mode_tag 0), or a list with no lecture to try,
                // shows a toast. Other modes wrap to the first index getNextTryLearnIndex finds.
                int firstIndex = CourseDataUtils.getNextTryLearnIndex(catalogList, 0);
                if (isSequentialOrderMode || firstIndex == -1) {
                    ToastUtils.showToast("已经是最后一节了");
                } else {
                    playCatalogAt(firstIndex, false);
                }
                return;


            }


            playCatalogAt(currentIndex, false);


        }

    }

    private void playNextOrFinish(boolean auto) {

        // Mode 2 wraps to the first playable lecture when there is one. Otherwise automatic
        // advance pauses and posts LastCourseEvent, while manual advance shows a toast.
        int firstIndex = EmptyUtils.isEmpty(catalogList) ? -1 : CourseDataUtils.getNextPlayableIndex(catalogList, 0);
        // play_mode_tag 2 with a playable first lecture wraps to it and keeps the caller's auto
        // flag.
        if (SharedPreferenceUtil.getInt("play_mode_tag") == 2 && firstIndex != -1) {
            playCatalogAt(firstIndex, auto);
        } else {
            if (auto) {
                // The pause broadcast runs before the event, so pages already see playback stopped
                // when they handle the end of the list.
                sendPlayStateBroadcast(false);
                EventBus.getDefault().post(new LastCourseEvent());
            } else {
                ToastUtils.showToast("已经是最后一节了");
            }

        }

    }


    /**
     * Previous is always manual, so playCatalogAt gets auto false.
     */
    private void playPrevious() {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            playPreviousInCourse();
        } else {

            playPreviousInCatalog();

        }
    }

    /**
     * From index 0 it wraps to the last playable lecture, searching back from the end. Otherwise
     * it steps back and searches, wrapping when nothing playable lies earlier. For example, with 4
     * lectures and currentIndex 0 the search starts at index 3.
     */
    private void playPreviousInCatalog() {

        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        int previousIndex;
        if (currentIndex == 0) {
            previousIndex = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogList.size() - 1);


        } else {
            currentIndex--;
            previousIndex = CourseDataUtils.getPreviousPlayableIndex(catalogList, currentIndex);
            if (previousIndex == -1) {
                previousIndex = CourseDataUtils.getPreviousPlayableIndex(catalogList, catalogList.size() - 1);

            }

        }
        playCatalogAt(previousIndex, false);


    }

    private void playPreviousInCourse() {

        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }

        int previousIndex;
        // Same wrap rule as playPreviousInCatalog, using getPreviousTryLearnIndex for the search.
        if (currentIndex == 0) {
            previousIndex = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogList.size() - 1);


        } else {
            currentIndex--;
            previousIndex = CourseDataUtils.getPreviousTryLearnIndex(catalogList, currentIndex);
            if (previousIndex == -1) {
                previousIndex = CourseDataUtils.getPreviousTryLearnIndex(catalogList, catalogList.size() - 1);

            }

        }
        playCatalogAt(previousIndex, false);


    }


    /**
     * A null catalog is ignored. The lecture ids always move to the new bean and its saved
     * progress is published, but a new source is prepared only if the section completed, a replay
     * was requested, the detail load failed, or the lecture, goods or course differs from what was
     * last prepared. Otherwise the running source keeps playing.
     */
    private void setCurrentCatalog(StudyCatalogBean catalog, String path) {
        if (EmptyUtils.isEmpty(catalog)) {
            return;
        }
        currentCatalogBean = catalog;
        lectureId = catalog.getLectureId();
        trialLectureCode = currentCatalogBean.getTrialLectureCode();

        CourseStudySectionDataManage.getInstance().setCurrentProgress(catalog.getProgress());

        if (CourseStudySectionDataManage.getInstance().isPlayCompleted() || replayRequested ||
                !TextUtils.equals(lectureId, lastLectureId)
                || !TextUtils.equals(CourseStudyDataManage.getInstance().getGoodsId(), goodsId)
                || CourseStudySectionDataManage.getInstance().isGetDetailDataError()
                || !TextUtils.equals(CourseStudyDataManage.getInstance().getCourseGoodsId(), courseId)) {

            // The error and replay flags are cleared and the ids recorded first, so the same
            // catalog arriving again does not prepare twice.
            CourseStudySectionDataManage.getInstance().setGetDetailDataError(false);
            replayRequested = false;
            lastLectureId = lectureId;
            goodsId = CourseStudyDataManage.getInstance().getGoodsId();
            courseId = CourseStudyDataManage.getInstance().getCourseGoodsId();

            StudyCatalogBean.SourceUrlResultBean sourceUrl = currentCatalogBean.getSourceUrlResult();
            if (EmptyUtils.isNotEmpty(sourceUrl)) {
                // A source URL result takes precedence over the lecture media URL and gets the
                // user id appended as a dkaUserId parameter. A local path passed along still
                // overrides both in prepareAndPlay.
                prepareAndPlay(sourceUrl.getPlayUrl() + "&dkaUserId=" + UserInformation.getInstance().getDkaUserId(),
                        path);

            } else {
                prepareAndPlay(catalog.getLectureMediaUrl(), path);
            }
        }
        // currentIndex and the static type are refreshed even when no new source was prepared.
        currentIndex = CourseDataUtils.setPlayingByLectureId(catalogList, lectureId);
        currentLectureType = catalog.getLectureType();


    }


    /**
     * Only stores the ids and starts the request. onCatalogBeanLoaded or onCatalogResponse
     * continue the playback later.
     */
    private void updateLectureIds(String lectureId, String trialLectureCode) {
        this.lectureId = lectureId;
        this.trialLectureCode = trialLectureCode;

        studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);

    }


    /**
     * The main play and pause channel. PlayControlBroadcastReceiver receives this local broadcast
     * and starts or pauses the player, and pages hear it as well.
     */
    private void sendPlayStateBroadcast(boolean isPlay) {

        Intent intent = new Intent();
        intent.setAction("audio_play_state_change_action");


        // For video in video-page pattern the broadcast also hides the bottom view.
        if (EmptyUtils.isNotEmpty(currentCatalogBean) && currentCatalogBean.getLectureType() == LectureType.VIDEO.getValue()) {

            boolean videoPagePattern = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
            // 视频页模式下不在底部视图显示
            if (videoPagePattern) {
                intent.putExtra("is_show_bottom_view", false);

            }

        }

        intent.putExtra("is_play", isPlay);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }


    /**
     * The action name is chosen by the caller, and the bean rides along as the study_catalog_bean
     * extra.
     */
    private void sendCatalogBroadcast(String catalogBeanName, StudyCatalogBean bean) {

        Intent intent = new Intent();
        intent.setAction(catalogBeanName);
        intent.putExtra("study_catalog_bean", bean);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


    }


    /**
     * Every player listener holds the service weakly, so the native player does not keep a
     * destroyed service alive.
     */
    private void initPlayerView() {
        playerView = new AliyunRenderView(this);
        playerView.setOnPreparedListener(new VideoPlayerPreparedListener(this));
        playerView.setOnErrorListener(new VideoPlayerErrorListener(this));
        playerView.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        playerView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
        playerView.setOnInfoListener(new VideoPlayerInfoListener(this));
        playerView.setOnTrackChangedListener(new VideoPlayerTrackChangedListener(this));

        // On rendering start, playback pauses if no user id is present.
        playerView.setOnRenderingStartListener(this::pauseIfNotLoggedIn);

    }

    /**
     * Play after completion marks the state started and seeks to 0. Focus is requested again
     * because a permanent loss gives it up. The new segment starts at the current position.
     */
    private void onPlayToggled(boolean isPlay, boolean isDrag) {
        if (isPlay) {
            if (playState == IPlayer.completion) {
                playState = IPlayer.started;

                playerView.seekTo(0, IPlayer.SeekMode.Accurate);
            }

            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            playerView.start();
            segmentStartPosition = currentPosition;
            // A drag does not send the spend event. Its end argument is the wall-clock time, not a
            // position.
            if (!isDrag && EmptyUtils.isNotEmpty(currentCatalogBean)) {
                CourseStudyBuryPointHelper.trackAudioPageDuration(this,
                        currentCatalogBean.getLectureType() == LectureType.VIDEO.getValue() ? "videoCourseSpend" : "audioCourseSpend",
                        segmentStartPosition, System.currentTimeMillis() , lectureId);


            }

        } else {
            // Pausing closes the segment from segmentStartPosition to the last tick's position.
            playerView.pause();
            long pausePosition = currentPosition;
            if (EmptyUtils.isNotEmpty(currentCatalogBean)) {
                CourseStudyBuryPointHelper.trackAudioPageDuration(this,
                        currentCatalogBean.getLectureType() == LectureType.VIDEO.getValue() ? "durationVideoTime" :
                                "durationAudioTime", segmentStartPosition, pausePosition, lectureId);
            }
        }
    }

    private void requestStudyRecord(String lectureId) {
        studyRecordPresenter.loadStudyFlow(lectureId);
    }

    /**
     * First closes the outgoing lecture's segment. A manual switch also records the outgoing
     * lecture, which on automatic advance the completion handler already did. The ids then move to
     * the target, so an out-of-range index fails at catalogList.get.
     */
    private void playCatalogAt(int index, boolean auto) {

        long currPosition = currentPosition;
        if (EmptyUtils.isNotEmpty(currentCatalogBean)) {
            CourseStudyBuryPointHelper.trackAudioPageDuration(this,
                    currentCatalogBean.getLectureType() == LectureType.VIDEO.getValue() ? "durationVideoTime" :
                            "durationAudioTime", segmentStartPosition, currPosition, lectureId);
        }

        if (!auto) {
            studyRecordPresenter.playLecture(lectureId, trialLectureCode);
        }

        StudyCatalogBean catalog = catalogList.get(index);
        currentLectureType = catalog.getLectureType();
        lectureId = catalog.getLectureId();
        trialLectureCode = catalog.getTrialLectureCode();
        // Under full access the target lecture is fetched ahead of time; trial learning skips
        // this.
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            studyRecordPresenter.prefetchLecture(catalog.getLectureId());
        }

        // The route depends on the activity on top and on whether the switch is automatic.
        Activity topActivity = EducationApplication.getInstance().getCurrentActivity();
        // On automatic advance from an image-text page, or a web page where isShowAudioControlView() holds,
        // openNonMediaLecture handles the switch.
        if (auto) {
            // On automatic advance, an image-text page, or a web page showing audio controls, is
            // handed to openNonMediaLecture.
            if (topActivity instanceof ImageTextDisplayActivity) {
                openNonMediaLecture(catalog);
                return;

            }
            else if (topActivity instanceof WebActivity) {
                if (((WebActivity) topActivity).isShowAudioControlView()) {
                    openNonMediaLecture(catalog);
                    return;
                }
            }
            // An audio target keeps playing in the service by loading its data.
            if (currentLectureType == LectureType.AUDIO.getValue()) {

                updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());
            } else if (currentLectureType == LectureType.VIDEO.getValue()) {
                boolean videoPagePattern = SharedPreferenceUtil.getBoolean("video_page_pattern", true);

                // A video in video-page pattern leaves the service: the broadcast stops playback
                // and marks audio as unsupported, AgainStudyEvent lets subscribers open the
                // lecture, and the notification is removed 1200 ms later.
                if (videoPagePattern) {

                    CourseStudySectionDataManage.getInstance().getCatalogBean().setLectureName(catalog.getLectureName());

                    Intent intent = new Intent();
                    intent.setAction("audio_play_state_change_action");
                    intent.putExtra("is_play", false);
                    intent.putExtra("is_support_audio", false);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    switchedToOtherPage = true;

                    EventBus.getDefault().post(new AgainStudyEvent());

                    new Handler().postDelayed(() -> stopForegroundDelayed(), 1200L);
                    return;
                }
                updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());

            } else {

                // Other types play the cue sound for image and PPT lectures, pause, and post
                // AgainStudyEvent. The notification is removed 1200 ms later.
                if (catalog.getLectureType() == LectureType.IMAGE.getValue()) {
                    playCueSound();

                }


                if (catalog.getLectureType() == LectureType.PPT.getValue()) {
                    playCueSound();
                }
                CourseStudySectionDataManage.getInstance().getCatalogBean().setLectureName(catalog.getLectureName());
                sendPlayStateBroadcast(false);
                switchedToOtherPage = true;
                EventBus.getDefault().post(new AgainStudyEvent());


                new Handler().postDelayed(() -> stopForegroundAfterPrepare(), 1200L);

            }

        } else {
            // Manual switch from the audio page. Audio stays here, and other types open their own
            // page and stop the service.
            if (topActivity instanceof CourseAudioPlayActivity) {
                if (currentLectureType == LectureType.AUDIO.getValue()) {
                    updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());
                } else {
                    // The video page opens either way, but the service stops only in video-page
                    // pattern. Otherwise it survives to play the video as audio.
                    if (currentLectureType == LectureType.VIDEO.getValue()) {
                        boolean yes = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
                        if (yes) {
                            stopSelf();
                        }
                        CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseVideo", catalog.getLectureId(), catalog.getTrialLectureCode(), catalog.getLectureName());
                        EventBus.getDefault().post(new FinishStudyPageEvent());
                        return;


                    } else if (currentLectureType == LectureType.PPT.getValue()) {
                        openPptPage(catalog);
                    } else if (currentLectureType == LectureType.PPT_WEBVIEW.getValue()) {
                        openWebPptPage(catalog);
                    } else if (currentLectureType != LectureType.LIVE.getValue()) {
                        openImageTextPage(catalog);
                    }

                    EventBus.getDefault().post(new FinishStudyPageEvent());
                    stopSelf();
                }
            } else if (topActivity instanceof CourseVideoActivity) {
                if (currentLectureType == LectureType.VIDEO.getValue()) {
                    updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());
                } else {
                    if (currentLectureType == LectureType.IMAGE.getValue()) {
                        openImageTextPage(catalog);

                        stopSelf();
                    } else if (currentLectureType == LectureType.PPT.getValue()) {
                        openPptPage(catalog);


                        stopSelf();
                    } else if (currentLectureType == LectureType.PPT_WEBVIEW.getValue()) {
                        openWebPptPage(catalog);

                        stopSelf();
                    } else if (currentLectureType != LectureType.LIVE.getValue()) {

                        CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseAudioPlay", catalog.getLectureId(),
                                catalog.getTrialLectureCode(), catalog.getLectureName());

                    }
                    EventBus.getDefault().post(new FinishStudyPageEvent());


                }
            } else if (topActivity instanceof ImageTextDisplayActivity) {
                openNonMediaLecture(catalog);

            } else {

                // Any other page. A web page showing audio controls is treated like an image-text
                // page.
                if (topActivity instanceof WebActivity) {
                    if (((WebActivity) topActivity).isShowAudioControlView()) {
                        openNonMediaLecture(catalog);
                        return;
                    }
                }

                if (currentLectureType == LectureType.AUDIO.getValue()) {

                    updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());

                } else if (currentLectureType == LectureType.VIDEO.getValue()) {

                    // In video-page pattern the video page opens while the service keeps running;
                    // otherwise the video plays here as audio.
                    boolean yes = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
                    if (yes) {
                        CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseVideo", catalog.getLectureId(), catalog.getTrialLectureCode(),
                                catalog.getLectureName());

                    } else {

                        updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());
                    }


                } else if (currentLectureType == LectureType.IMAGE.getValue()) {

                    openImageTextPage(catalog);

                    stopSelf();

                    EventBus.getDefault().post(new FinishStudyPageEvent());

                } else if (currentLectureType == LectureType.PPT.getValue()) {

                    openPptPage(catalog);

                    stopSelf();
                    EventBus.getDefault().post(new FinishStudyPageEvent());

                } else if (currentLectureType == LectureType.PPT_WEBVIEW.getValue()) {


                    openWebPptPage(catalog);
                    stopSelf();

                    EventBus.getDefault().post(new FinishStudyPageEvent());
                } else if (currentLectureType != LectureType.LIVE.getValue()) {

                }


            }

        }

    }

    /**
     * Audio targets, and video outside video-page pattern, keep playing in the service: the study
     * page is finished for audio when the current page is not the audio page, and for video when
     * it is.
     */
    private void openNonMediaLecture(StudyCatalogBean catalog) {

        if (currentLectureType == LectureType.AUDIO.getValue()) {

            if (!CourseStudySectionDataManage.getInstance().isAudioPage()) {
                EventBus.getDefault().post(new FinishStudyPageEvent());
            }


            updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());
            return;
        } else if (currentLectureType == LectureType.VIDEO.getValue()) {
            boolean videoPagePattern = SharedPreferenceUtil.getBoolean("video_page_pattern", true);
            if (!videoPagePattern) {
                // 视频不使用视频页模式时，按音频方式在服务中播放
                if (CourseStudySectionDataManage.getInstance().isAudioPage()) {
                    EventBus.getDefault().post(new FinishStudyPageEvent());

                }


                updateLectureIds(catalog.getLectureId(), catalog.getTrialLectureCode());
                return;
            }

        }

        // Image, PPT and web PPT targets announce the switch with the cue sound.
        if (catalog.getLectureType() == LectureType.IMAGE.getValue()) {
            // 播放提示音
            playCueSound();

        } else if (catalog.getLectureType() == LectureType.PPT.getValue()) {

            // 播放提示音
            playCueSound();

        } else if (catalog.getLectureType() == LectureType.PPT_WEBVIEW.getValue()) {


            // 播放提示音
            playCueSound();

        }
        // The order matters: suppressStateChange is raised before the pause broadcast, so the
        // pause it triggers is swallowed by VideoPlayerStateChangedListener and does not bring the
        // notification back.
        switchedToOtherPage = true;

        EventBus.getDefault().post(new FinishStudyPageEvent());

        stopForeground(true);

        // 跳过下一次播放状态变化回调
        suppressStateChange = true;

        CourseStudySectionDataManage.getInstance().setLectureName(catalog.getLectureName());

        sendPlayStateBroadcast(false);
    }

    /**
     * A null response shows a toast and gives the page error listener a null ErrorInfo.
     */
    private void startPlayback(StudyCatalogBean response, String path) {
        if (EmptyUtils.isEmpty(response)) {
            ToastUtils.showToast("播放失败");
            if (EmptyUtils.isNotEmpty(errorListener)) {
                errorListener.onError(null);
            }


            return;

        }

        // In trial learning the goods cover from the response is copied into the shared catalog
        // bean.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            CourseStudyDataManage.getInstance().getCatalogBean().setGoodsCoverImage(response.getGoodsUrl());
        }

        playbackStarted = true;


        // The boot description is cleared once after a bottom-view reopen, then the flag is
        // lowered.
        if (openedFromBottomView) {
            response.setBootDesc("");
            openedFromBottomView = false;
        }


        // Done before the broadcasts, so receivers see the new currentCatalogBean and lectureId.
        setCurrentCatalog(response, path);

        hasPlayingLecture = true;

        sendCatalogBroadcast("update_audio_activity_view", currentCatalogBean);
        // Because PlayControlBroadcastReceiver listens locally, this broadcast also calls
        // onPlayToggled(true) on the player.
        sendPlayStateBroadcast(true);


        CourseStudySectionDataManage.getInstance().setCatalogBean(response);
        EventBus.getDefault().post(new MediaPlaySectionChangedEvent(response));
        // Under full access the lecture is queued as the last one studied for its goods and
        // course.
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            OfflineCacheManager.getInstance().queueLastStudyLecture(CourseStudyDataManage.getInstance().getGoodsId(), CourseStudyDataManage.getInstance().getCourseGoodsId(), lectureId);
        }


    }


    /**
     * Each call creates a separate MediaPlayer that releases itself on completion, so overlapping
     * cues don't share state.
     */
    private void playCueSound() {
        MediaPlayer player = MediaPlayer.create(this, R.raw.background_play);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    private void openImageTextPage(StudyCatalogBean catalog) {


        playCueSound();


        CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/imageText", catalog.getLectureId(), catalog.getTrialLectureCode(),
                catalog.getLectureName());
    }


    private void openPptPage(StudyCatalogBean catalog) {


        playCueSound();


        CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/coursePPT", catalog.getLectureId(), catalog.getTrialLectureCode(),
                catalog.getLectureName());

    }


    private void openWebPptPage(StudyCatalogBean catalog) {

        // 播放提示音
        playCueSound();

        CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseWebPPT", catalog.getLectureId(), catalog.getTrialLectureCode(),
                catalog.getLectureName());
    }

    /**
     * Run 1200 ms after the switch to the video page.
     */
    private void stopForegroundDelayed() {

        stopForeground(true);
    }

    /**
     * Run 1200 ms after an automatic switch to a non-media lecture.
     */
    private void stopForegroundAfterPrepare() {


        stopForeground(true);
    }

    /**
     * Reads the user id when rendering starts; an empty id pauses playback.
     */
    private void pauseIfNotLoggedIn() {
        String userId = UserInformation.getInstance().getDkaUserId();

        if (TextUtils.isEmpty(userId)) {
            playerView.pause();
        }
    }

    /**
     * Acts on CurrentPosition ticks only. Each tick updates currentPosition, the page listener,
     * the shared progress and MediaPlayProgressEvent, and under full access queues the progress
     * offline.
     */
    private void handleProgressInfo(InfoBean info) {

        if (info.getCode() == InfoCode.CurrentPosition) {
            // On the first tick after prepare, lastProgressTimeMillis is set to now, so that
            // tick's interval is 0 ms.
            if (lastProgressTimeMillis == 0) {
                lastProgressTimeMillis = Calendar.getInstance().getTimeInMillis();
            }
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            currentPosition = info.getExtraValue();
            if (EmptyUtils.isNotEmpty(infoListener)) {
                infoListener.onInfo(info);
            }
            // 记录当前位置 并通过 EventBus 通知
            CourseStudySectionDataManage.getInstance().setCurrentProgress(currentPosition);
            EventBus.getDefault().post(new MediaPlayProgressEvent());

            if (!CourseStudyDataManage.getInstance().isTryLearn()) {

                // 保存到本地SQLite
                boolean isFinished = playerView.getDuration() - 3L * 1000 <= currentPosition;
                OfflineCacheManager.getInstance().queueStudyProgress(CourseStudyDataManage.getInstance().getCoursePackageId(), lectureId, CourseStudyDataManage.getInstance().getGoodsId(),
                        CourseStudyDataManage.getInstance().getCourseGoodsId(), currentPosition, isFinished ? 1 : 0);

                // Study time is written only for ticks at most 2000 ms after the previous one, so
                // gaps from pausing, buffering or a stalled process are not counted. The tick must
                // also belong to the loaded source, and playerView.isPlaying() must hold.
                long intervalMs = currentTimeMillis - lastProgressTimeMillis;
                // For example, ticks 1000 ms apart each add 1000 ms. After a 5000 ms pause the
                // first tick is not written, but the next one counts again because the time is
                // updated below either way.
                boolean tooLong = (intervalMs > 2000);
                if (!tooLong && currentCatalogBean != null && isCurrentSourceLoaded() && playerView.isPlaying()) {

                    OfflineCacheManager.getInstance().queueStudyDuration(CourseStudyDataManage.getInstance().getCoursePackageId(), lectureId, CourseStudyDataManage.getInstance().getGoodsId(),
                        CourseStudyDataManage.getInstance().getCourseGoodsId(), currentCatalogBean.getGoodsType(),  currentPosition, isFinished ? 1 : 0, intervalMs, startTimeText, DateUtil.formatTimestamp(currentTimeMillis));
                }



            }
            // Updated on every tick, including skipped ones, so one long gap excludes only that
            // single interval.
            lastProgressTimeMillis = currentTimeMillis;

        }

    }

    /**
     * True only while lecture, goods and course all match the values recorded when the source was
     * last prepared. The error handler clears lastLectureId, which makes this false until a new
     * source is set.
     */
    private boolean isCurrentSourceLoaded() {
        return TextUtils.equals(lectureId, lastLectureId)
                && TextUtils.equals(CourseStudyDataManage.getInstance().getGoodsId(), goodsId)
                && TextUtils.equals(CourseStudyDataManage.getInstance().getCourseGoodsId(), courseId);
    }

    /**
     * 启动音频播放服务并播放指定课节
     */
    public static void startAudioService(Context context, String lectureId,
                                         String trialLectureCode, String lectureName) {
        // The extra keys must match those read in onStartCommand.
        Intent audio = new Intent(context, AudioPlayerService.class);
        audio.putExtra("lectureId", lectureId);
        audio.putExtra("trial_lecture_code", trialLectureCode);

        audio.putExtra("lecture_name", lectureName);

        //如果版本大于等于Android O，开启前台服务，否则开启后台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and newer the service is started as a foreground service, which must
            // then call startForeground soon.
            context.startForegroundService(audio);
        } else {
            context.startService(audio);
        }
    }

    //绑定音频播放服务
    public static void bindToService(Context context, ServiceConnection connection) {
        Intent audio = new Intent(context, AudioPlayerService.class);
        // BIND_AUTO_CREATE creates the service if it isn't running. The connection then receives
        // the shared AudioPlayerBinder.
        context.bindService(audio, connection, Context.BIND_AUTO_CREATE);
    }
}
