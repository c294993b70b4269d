/*
 * Shows a bottom sheet listing a course's lectures, with sort order, playback mode, a back-to-top
 * button and downloads of one lecture or all of them. The Builder collects the list, sort flag,
 * current lecture id and listeners, and onCreate builds every view from it. A download click
 * passes a network check, then asks StudyCatalogPresenter for download data. Its lectureDownloads
 * LiveData feeds startDownloads, which enqueues tasks on the CourseDownloadManager singleton.
 * DownloadInfoListener turns that manager's callbacks into row states 0 to 3. The listener is
 * added in onCreate and show and removed in dismiss; sort requests return through onRecordsEmpty.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.adapter.StudyCatalogListAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.iview.ILectureSortRecordView;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.event.CourseListSortEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.presenter.CourseSortPresenter;
import com.alraren.ruizhidian.presenter.StudyCatalogPresenter;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.RecyclerViewScrollHelper;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.download.AliyunDownloadInfoListener;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;
import com.alraren.ruizhidian.view.decoration.TopBottomItemDecoration;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ILectureSortRecordView so the CourseSortPresenter created in onCreate can report the
 * sort result back through onRecordsEmpty and onRecordError.
 */
public class CourseListDialog extends Dialog implements ILectureSortRecordView {

    /**
     * Kept apart from getContext() because it is passed to the network check and the sort
     * presenter, and is cast to BaseActivity to show the traffic tips dialog.
     */
    private final Context context;
    /**
     * Shared state read by onCreate and onRecordsEmpty; its catalogList is reversed in place by
     * both, so its order always matches what the adapter shows.
     */
    private final Builder builder;
    private PlaybackModeSwitchingLayout playbackSwitchingLayout;
    private CourseSectionsSortLayout sectionsSortLayout;
    private StudyCatalogListAdapter catalogAdapter;

    /**
     * Created only when onCreate gets past the empty-list return; it stays null otherwise.
     */
    private DownloadInfoListener downloadListener;
    /**
     * Created in onCreate from builder.activity and used both to request download data and to
     * observe its result.
     */
    private StudyCatalogPresenter catalogPresenter;

    public CourseListDialog(Context context, Builder builder) {
        super(context, R.style.BottomCheckDialog);
        this.context = context;
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_list_layout);
        //设置dialog对话框的width 、height和对话框的位置
        Window window = getWindow();
        if (EmptyUtils.isNotEmpty(window)) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);//显示在底部
            window.setWindowAnimations(R.style.Dialog_Animation_Bottom);
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            //设置对话框的宽度为全屏
            lp.width = width;
            // Full screen width and a fixed 393 dp height, converted to pixels by DeviceUtils.
            lp.height = DeviceUtils.dpToPxRounded(getContext(), 393);
            window.setAttributes(lp);
        }

        TextView tvCancel = findViewById(R.id.tv_cancel);//"关闭"
        RecyclerView recyclerView = findViewById(R.id.rv_course_list);//目录list
        TextView tvNoData = findViewById(R.id.tv_no_data);//空数据
        playbackSwitchingLayout = findViewById(R.id.playback_model_switching_layout);//播放方式
        MagicLayout includeBackTop = findViewById(R.id.include_back_top);//回到顶部
        sectionsSortLayout = findViewById(R.id.course_sort_layout);//排序
        TextView tvCourseSections = findViewById(R.id.tv_course_sections);//课程目录
        TextView tvDownloadAll = findViewById(R.id.tv_download_all);//下载全部
        View space = findViewById(R.id.space);//间隔
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        TopBottomItemDecoration itemDecoration = new TopBottomItemDecoration(0, 31);
        recyclerView.addItemDecoration(itemDecoration);
        //去掉item变更动画
        if (EmptyUtils.isNotEmpty(recyclerView.getItemAnimator())) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        catalogAdapter = new StudyCatalogListAdapter(true);
        recyclerView.setAdapter(catalogAdapter);

        // When builder.activity was never set, observeLectureList returns early, so this dialog
        // does not observe the results that loadLectureDownloads produces.
        this.catalogPresenter = new StudyCatalogPresenter(builder.activity, null);

        tvCancel.setOnClickListener(this::closeDialog);
        catalogAdapter.setOnItemClickListener(this::onCatalogItemClick);
        // With no lectures only the empty label is shown and onCreate returns here, so sort setup,
        // the header text, the download listener and the download observers are all skipped.
        if (EmptyUtils.isEmpty(builder.catalogList)) {
            tvNoData.setVisibility(View.VISIBLE);
            sectionsSortLayout.setVisibility(View.GONE);
            playbackSwitchingLayout.setVisibility(View.GONE);
            tvDownloadAll.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            return;
        } else {
            // Trial learning shows the list in the order it was given: it is not reversed, and
            // sorting and download-all stay hidden.
            if (CourseStudyDataManage.getInstance().isTryLearn()) {// 试学不允许排序!
                sectionsSortLayout.setVisibility(View.GONE);
                tvDownloadAll.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            } else {
                // Reversal happens before addData, so the adapter receives the list already in
                // display order; positiveSequence defaults to false, so a builder that never calls
                // setPositiveSequence(true) gets a reversed list.
                if (!builder.positiveSequence) {
                    // 非正序时反转目录
                    Collections.reverse(builder.catalogList);
                }
                // Download-all and its spacer appear only when the DOWNLOAD_SWITCH config value is
                // exactly "1"; any other value hides them.
                String isOpen = UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue();//下载总开关
                if (TextUtils.equals("1", isOpen)) {//1为开启
                    tvDownloadAll.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                } else {
                    tvDownloadAll.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }
            }

            catalogAdapter.addData(builder.catalogList);
            playbackSwitchingLayout.setOnPlaybackModeSwitchingListener(this::onPlaybackModeChanged);
            playbackSwitchingLayout.setViewByTag("gray_icon");
            // Marks the current lecture as playing and returns its index, which is the scroll
            // target; at index 5 the list opens on row 5 with back-to-top shown, while at index 0
            // the button is not made visible here.
            int itemPosition = CourseDataUtils.setPlayingByLectureId(builder.catalogList, builder.lectureId);
            layoutManager.scrollToPosition(itemPosition);
            if (itemPosition > 0) {
                includeBackTop.setVisibility(View.VISIBLE);
            }
            includeBackTop.setOnClickListener(v -> scrollListToTop(recyclerView, v));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any downward scroll shows the button; an upward scroll, or dy of 0, hides it
                    // only once the first visible row is index 0.
                    if (dy > 0) {
                        includeBackTop.setVisibility(View.VISIBLE);
                    } else {
                        includeBackTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

        // 试学不允许排序!
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            // Sort controls are wired only outside trial learning, starting from the builder's
            // order.
            sectionsSortLayout.setSortState(builder.positiveSequence);
            CourseSortPresenter presenter = new CourseSortPresenter(context, this);
            // The presenter is captured by the lambda; the reply arrives later in onRecordsEmpty
            // or onRecordError, so the list is not reordered at click time.
            sectionsSortLayout.setOnSortClickListener(positiveSequence -> requestSort(presenter, positiveSequence));
        }
        tvCourseSections.setText(builder.sectionInfo);

        downloadListener = new DownloadInfoListener(this);
        // The listener is added before resumeWaiting so that callbacks from resumed tasks
        // already update this dialog's rows.
        CourseDownloadManager.getInstance(getContext().getApplicationContext())
                .addListener(downloadListener);
        // Called after addListener so that rows already receive callbacks from the tasks it
        // resumes.
        CourseDownloadManager.getInstance(getContext().getApplicationContext())
                .resumeWaiting();

        observeLectureList();// 注册观察者：等待 Presenter 返回下载数据
        bindDownloadAllListeners(tvDownloadAll);// 绑定点击事件：触发请求
        // The course key given here must match the one used by startDownloads and
        // updateDownloadState, or rows would not be matched to their downloads.
        CourseDownloadDataHandleHelper.observeStudyCatalogDownloads(catalogAdapter, getCurrentCourseKey());
    }

    /**
     * 绑定下载事件
     *
     */
    private void bindDownloadAllListeners(TextView tvDownloadAll) {
        // 绑定底部“下载全部”按钮
        tvDownloadAll.setOnClickListener(this::onDownloadAllClick);
        // 绑定列表项的小图标点击
        catalogAdapter.setDownloadClickListener(this::downloadSingleLecture);
    }

    /**
     * 注册观察者
     */
    private void observeLectureList() {
        // The activity is the LifecycleOwner for the observation, so without it no download data
        // reaches startDownloads.
        if (EmptyUtils.isEmpty(this.builder.activity)) {
            return;
        }
        // 观察 Presenter 返回的下载数据
        catalogPresenter.lectureDownloads.observe(this.builder.activity, this::startDownloads);
    }

    /**
     * 下载单个视频
     */
    private void downloadSingleLecture(StudyCatalogBean item) {
        // Only state 0 starts a download. DownloadInfoListener writes 0 on error, 1 on start,
        // 2 on progress and 3 on completion, so an errored item can be retried but a running or
        // finished one cannot.
        if (item.getLectureDownloadState() != 0) return;

        // 构造单个 ID
        String lectureKey = item.getLectureId() + "_" + item.getLectureType();
        // 获取当前网络状态
        boolean isMobileNetwork = NetWatchdog.isMobileConnected(context);
        // 调用统一的下载检查逻辑
        checkNetworkAndDownload(isMobileNetwork, lectureKey);
    }

    /**
     * 下载全部
     */
    private void onDownloadAllClick(View v) {
        // 1. 数据准备 (本地逻辑)
        if (EmptyUtils.isEmpty(catalogAdapter)) return;
        // Rows are read from the adapter, so the request follows the order currently on screen.
        List<StudyCatalogBean> data = catalogAdapter.getData();

        // An empty result means no row needs downloading, so the toast reports everything as
        // downloaded and no request is made.
        String lectureIdStr = CourseDownloadDataHandleHelper.buildStudyCatalogDownloadList(data);

        if (EmptyUtils.isEmpty(lectureIdStr)) {
            ToastUtils.showToast("已全部下载");
            return;
        }

        // 2. 获取当前网络状态
        boolean isMobileNetwork = NetWatchdog.isMobileConnected(context);

        // 3. 调用统一的下载检查逻辑
        checkNetworkAndDownload(isMobileNetwork, lectureIdStr);
    }

    /**
     * 网络检查逻辑
     *
     */
    private void checkNetworkAndDownload(boolean isMobileNetwork, String lectureId) {
        // Any state other than a mobile connection requests at once with no prompt.
        if (!isMobileNetwork) {
            requestCourseData(lectureId);
            return;
        }

        // --- 以下是移动网络环境 (Mobile Network) ---
        boolean isOpen = SharedPreferenceUtil.getBoolean("net_switch", false);
        // 流量总开关判断
        if (isOpen) {
            // The confirmation dialog appears only while the traffic switch is on and the user has
            // not yet chosen traffic download.
            boolean showTips = SharedPreferenceUtil.getBoolean("is_show_network_flow", true);
            if (showTips) {
                // Left button downloads over mobile data and turns the prompt off for later; right
                // button only closes it and requests nothing. The show call casts context, so this
                // path needs a BaseActivity.
                new CommonTipsDialog.Builder()
                        .setTitleText("您将使用流量下载内容")
                        .setLeftButtonText("流量下载")
                        .setRightButtonText("无线网下载")
                        .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View v, CommonTipsDialog dialog) {
                                // 不再提示流量下载
                                SharedPreferenceUtil.putBoolean("is_show_network_flow", false);
                                requestCourseData(lectureId);
                            }

                            @Override
                            public void onRightButtonClick(View v, CommonTipsDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(((BaseActivity) this.context).getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
            } else {
                // The prompt was already accepted once, so the download starts directly.
                requestCourseData(lectureId);
            }
        } else {
            // 流量开关关闭：仅首次提示正在使用流量
            boolean isShowToast = SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true);
            // With the traffic switch off the download still proceeds; the toast appears on the
            // first such download only, because the flag is cleared before it is shown.
            if (isShowToast) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", false);
                ToastUtils.showToast("当前在使用流量下载");
            }
            requestCourseData(lectureId);
        }
    }

    /**
     * 请求下载数据
     */
    private void requestCourseData(String lectureId) {
        // lectureId is either one "lectureId_lectureType" key, such as "12_1", from
        // downloadSingleLecture, or the string built for download-all; the reply arrives through
        // lectureDownloads into startDownloads.
        catalogPresenter.loadLectureDownloads(CourseStudyDataManage.getInstance().getCourseGoodsId(), lectureId);
    }

    /**
     * 开始下载
     * 将获取到的数据传递给全局下载单例
     */
    private void startDownloads(List<LectureDownloadBean> dataList) {
        // Ignores an empty reply; getContext() is needed below to reach the application-wide
        // manager.
        if (EmptyUtils.isEmpty(dataList) || getContext() == null) return;

        // Each returned lecture becomes one task, authorised by its vid and playAuth and tagged
        // with the package id, course key, lecture id, source id and lecture type.
        for (int i = 0; i < dataList.size(); i++) {
            LectureDownloadBean item = dataList.get(i);
            // 构建鉴权信息
            VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(
                    item.getVid(),
                    item.getPlayAuth()
            );
            // 提交下载任务
            CourseDownloadManager.getInstance(getContext().getApplicationContext())
                    .enqueue(vidAuth, CourseStudyDataManage.getInstance().getCoursePackageId(), getCurrentCourseKey(), item.getLectureId(), item.getSourceId(), item.getLectureType());
        }
    }

    /**
     * 获取当前课程唯一标识
     *
     */
    private String getCurrentCourseKey() {
        // Goods types 2 and 30 key downloads by course goods id and every other type by goods id;
        // with goodsType 30 the key is getCourseGoodsId().
        return (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30) ? CourseStudyDataManage.getInstance().getCourseGoodsId() : CourseStudyDataManage.getInstance().getGoodsId();
    }

    @Override
    public void dismiss() {
        // After removal no row updates arrive until show adds the listener again.
        super.dismiss();
        CourseDownloadManager.getInstance(getContext().getApplicationContext())
                .removeListener(downloadListener);
    }

    private void closeDialog(View v) {
        dismiss();
    }

    /**
     * Closes first, then forwards the click to the caller's listener, then redraws every row once
     * that handler has run.
     */
    private void onCatalogItemClick(View view, int position, StudyCatalogBean data) {
        dismiss();
        if (EmptyUtils.isNotEmpty(builder.itemClickListener)) {
            builder.itemClickListener.onItemClick(view, position, data);
        }
        catalogAdapter.notifyDataSetChanged();
    }

    private void onPlaybackModeChanged(int positionMode) {
        // A null listener means mode changes are ignored.
        if (EmptyUtils.isNotEmpty(builder.playbackSwitchingListener)) {
            builder.playbackSwitchingListener.onModeChanged(positionMode);
        }
    }

    private static void scrollListToTop(RecyclerView recyclerView, View v) {
        // Scrolls back to row 0.
        RecyclerViewScrollHelper.scrollToPosition(recyclerView, 0);
    }

    private static void requestSort(CourseSortPresenter presenter, boolean positiveSequence) {
        // The server takes 0 for positive order and 1 for reversed.
        presenter.sortCourseRecord(CourseStudyDataManage.getInstance().getCourseId(), CourseStudyDataManage.getInstance().getCoursePackageId(), positiveSequence ? 0 : 1);
    }

    @Override
    public void onRecordsEmpty() {
        // Without a builder or lectures there is nothing to reorder.
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }

        if (EmptyUtils.isEmpty(builder.catalogList)) {
            return;
        }

        // 切换排序状态
        sectionsSortLayout.toggleSortState();

        // 反转列表并更新Adapter
        Collections.reverse(builder.catalogList);
        // The adapter gets the builder's list, reversed in place, so the two stay in the same
        // order for the next sort.
        catalogAdapter.setData(builder.catalogList);

        // 发布排序事件
        EventBus.getDefault().post(new CourseListSortEvent(sectionsSortLayout.isPositiveSequence() ? 1 : 0));
    }

    @Override
    public void onRecordError(String error) {

    }

    @Override
    public void show() {
        super.show();
        // Resets the playback mode icon each time the sheet is shown.
        playbackSwitchingLayout.setViewByTag("gray_icon");
        // Registers again after a dismiss; addListener skips a null or already added listener.
        CourseDownloadManager.getInstance(getContext().getApplicationContext())
                .addListener(downloadListener);
    }

    /**
     * Returns null until onCreate has run.
     */
    public StudyCatalogListAdapter getCatalogAdapter() {
        return catalogAdapter;
    }

    /**
     * Static and holding only a WeakReference, so the manager singleton that keeps this listener
     * does not keep the dialog alive.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {
        private final WeakReference<CourseListDialog> dialogRef;

        public DownloadInfoListener(CourseListDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }


        /**
         * Does nothing once the dialog has been collected; otherwise the helper matches the media
         * info to a row using the course key and writes the given state into it.
         */
        private void updateDownloadState(AliyunDownloadMediaInfo info, int state) {
            CourseListDialog dialog = dialogRef.get();
            if (EmptyUtils.isEmpty(dialog)) return;
            CourseDownloadDataHandleHelper.updateStudyCatalogState(dialog.catalogAdapter, info, dialog.getCurrentCourseKey(), state);
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            // State 1 marks the row as started, which blocks another single download.
            updateDownloadState(mediaInfo, 1);
        }

        /**
         * A stop writes no state, so the row keeps its last value, 1 or 2.
         */
        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int progress) {
            // The progress value is not used; each progress callback writes state 2.
            updateDownloadState(mediaInfo, 2);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
            // State 3 marks the row finished.
            updateDownloadState(mediaInfo, 3);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requestId) {
            // State 0 puts the row back into a downloadable state, so the user can retry it.
            updateDownloadState(mediaInfo, 0);
        }

        /**
         * Prepared, wait, cancel, delete and finish events leave the rows unchanged.
         */
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {

        }

        @Override
        public void onWait(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onCancel(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onDeleteAll() {

        }

        @Override
        public void onFinish(AliyunDownloadMediaInfo mediaInfo) {

        }
    }

    /**
     * Collects the dialog's settings; build creates no views, since onCreate reads these fields
     * when the dialog first shows.
     */
    public static class Builder {
        /**
         * Each call to addCatalogList appends to this list, and the dialog later reverses it in
         * place.
         */
        private final List<StudyCatalogBean> catalogList = new ArrayList<>();
        /**
         * Also the LifecycleOwner that observes download data.
         */
        private BaseActivity activity; // 用于 Presenter 初始化及数据观察
        private String sectionInfo;
        private String lectureId;
        private PlaybackModeSwitchingLayout.IOnPlaybackModeSwitchingListener playbackSwitchingListener;
        private boolean positiveSequence;
        private BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean> itemClickListener;

        /**
         * Each call returns a new dialog that reads this builder's own fields and list, not a copy
         * of them.
         */
        public CourseListDialog build(@NonNull Context context) {
            return new CourseListDialog(context, this);
        }

        public Builder setActivity(BaseActivity activity){
            this.activity = activity;
            return this;
        }

        public Builder setLectureId(String lectureId) {
            this.lectureId = lectureId;
            return this;
        }

        public Builder addCatalogList(List<StudyCatalogBean> list) {
            // A null or empty list is skipped, so the builder can be chained safely without it.
            if (EmptyUtils.isEmpty(list)) {
                return this;
            }
            this.catalogList.addAll(list);
            return this;
        }

        public Builder setItemClickListener(BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean> itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setPlaybackSwitchingListener(PlaybackModeSwitchingLayout.IOnPlaybackModeSwitchingListener playbackSwitchingListener) {
            this.playbackSwitchingListener = playbackSwitchingListener;
            return this;
        }

        public Builder setPositiveSequence(boolean positiveSequence) {
            this.positiveSequence = positiveSequence;
            return this;
        }

        public Builder setSectionInfo(String sectionInfo) {
            this.sectionInfo = sectionInfo;
            return this;
        }
    }
}
