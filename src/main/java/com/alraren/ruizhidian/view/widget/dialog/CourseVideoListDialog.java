/*
 * Shows a course's lecture catalog in a fullscreen-flagged side panel, 371dp wide, anchored
 * bottom-end, where the user can pick a lecture to play, flip the sort order and download
 * lectures. The Builder collects the catalog, the current lecture id and the callbacks, and
 * onCreate wires the views. Download requests go from a click to StudyCatalogPresenter, whose
 * lectureDownloads data is observed and turned into queued jobs in CourseDownloadManager.
 * DownloadInfoListener writes the job progress back into the adapter's entries. Sort clicks go to
 * CourseSortPresenter, which answers through the ILectureSortRecordView callbacks.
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
import com.alraren.ruizhidian.asurface.adapter.StudyCatalogListAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.iview.ILectureSortRecordView;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseSortPresenter;
import com.alraren.ruizhidian.presenter.StudyCatalogPresenter;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.RecyclerViewScrollHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.download.AliyunDownloadInfoListener;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;
import com.alraren.ruizhidian.view.decoration.TopBottomItemDecoration;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseVideoListDialog extends Dialog implements ILectureSortRecordView {
    private final Builder builder;
    private final Context context;
    private PlaybackModeSwitchingLayout playbackSwitchLayout;
    private CourseSectionsSortLayout sortLayout;
    private StudyCatalogPresenter catalogPresenter;
    private StudyCatalogListAdapter catalogAdapter;
    private DownloadInfoListener downloadListener;

    public CourseVideoListDialog(Context context, Builder builder) {
        super(context, R.style.BottomCheckDialog);
        this.builder = builder;
        this.context = context;
    }

    /**
     * Each value posted to lectureDownloads is queued by downloadLectures. The observer is tied to
     * the activity's lifecycle, so without an activity nothing is observed and download clicks
     * never queue anything.
     */
    private void observeLectures() {
        if (EmptyUtils.isEmpty(builder.activity)) return;
        catalogPresenter.lectureDownloads.observe(builder.activity, this::downloadLectures);
    }

    /**
     * Picks the id that downloads are grouped under: the course goods id when the goods type is 2
     * or 30, otherwise the goods id. The same key is used when queuing jobs and when matching job
     * events back to catalog entries.
     */
    private String getStudyKey() {
        return CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30 ?
                CourseStudyDataManage.getInstance().getCourseGoodsId() :
                CourseStudyDataManage.getInstance().getGoodsId();
    }

    /**
     * Queues one download job per returned lecture, each authorised by a VidAuth built from its
     * vid and playAuth. An empty list, or no context, queues nothing.
     */
    private void downloadLectures(List<LectureDownloadBean> lectureDownloads) {
        if (EmptyUtils.isEmpty(lectureDownloads) || getContext() == null) return;

        for (int i = 0; i < lectureDownloads.size(); i++) {
            LectureDownloadBean downloadBean = lectureDownloads.get(i);
            VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(downloadBean.getVid(), downloadBean.getPlayAuth());
            CourseDownloadManager.getInstance(getContext().getApplicationContext())
                    .enqueue(vidAuth, CourseStudyDataManage.getInstance().getCoursePackageId(), getStudyKey(),
                            downloadBean.getLectureId(), downloadBean.getSourceId(), downloadBean.getLectureType());
        }
    }

    /**
     * The panel closes before the caller's listener runs, so the listener can open another view
     * without the dialog still on top.
     */
    private void onCatalogItemClick(View view, int position, StudyCatalogBean catalog) {
        dismiss();
        if (builder.itemClickListener != null) {
            builder.itemClickListener.onItemClick(view, position, catalog);
        }
    }

    private static void scrollToTop(RecyclerView recyclerView, View v) {
        RecyclerViewScrollHelper.scrollToPosition(recyclerView, 0);
    }

    private void onPlaybackModeChanged(int mode) {
        if (EmptyUtils.isNotEmpty(builder.playbackSwitchListener)) {
            builder.playbackSwitchListener.onModeChanged(mode);
        }
    }

    /**
     * The sort direction is sent as 0 for positive order and 1 for reverse. The presenter's answer
     * arrives in onRecordsEmpty or onRecordError.
     */
    private static void requestSort(CourseSortPresenter presenter, boolean isPositive) {
        presenter.sortCourseRecord(CourseStudyDataManage.getInstance().getCourseId(),
                CourseStudyDataManage.getInstance().getCoursePackageId(),
                isPositive ? 0 : 1);
    }

    /**
     * The helper turns the adapter's entries into one id string for the lectures still to
     * download. An empty string means there is nothing left, so the user gets a toast instead of a
     * request.
     */
    private void onDownloadAllClick(View v) {
        if (EmptyUtils.isEmpty(catalogAdapter)) return;

        String downloadIds = CourseDownloadDataHandleHelper.buildStudyCatalogDownloadList(catalogAdapter.getData());
        if (EmptyUtils.isEmpty(downloadIds)) {
            ToastUtils.showToast("已全部下载");
        } else {
            catalogPresenter.loadLectureDownloads(CourseStudyDataManage.getInstance().getCourseGoodsId(), downloadIds);
        }
    }

    /**
     * Forwards download events from the manager into the catalog list. It holds the dialog only
     * weakly, so registering it with the manager does not keep the dialog reachable; once the
     * dialog is gone, events are ignored.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {
        private final WeakReference<CourseVideoListDialog> dialogRef;

        public DownloadInfoListener(CourseVideoListDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        /**
         * Writes a state code into the matching catalog entry: 1 on start, 2 on progress, 3 on
         * completion, 0 on error. onDownloadClick acts only on state 0.
         */
        private void notifyDownloadState(AliyunDownloadMediaInfo info, int state) {
            // After the dialog has been collected this is null, and the event is dropped.
            CourseVideoListDialog dialog = dialogRef.get();
            if (EmptyUtils.isEmpty(dialog)) return;
            CourseDownloadDataHandleHelper.updateStudyCatalogState(dialog.catalogAdapter, info,
                    dialog.getStudyKey(), state);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> downloadMediaInfos) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo downloadMediaInfo) {
            notifyDownloadState(downloadMediaInfo, 1);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo downloadMediaInfo, int percentage) {
            notifyDownloadState(downloadMediaInfo, 2);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo downloadMediaInfo) {
            notifyDownloadState(downloadMediaInfo, 3);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onError(AliyunDownloadMediaInfo downloadMediaInfo, ErrorCode code, String msg, String requestId) {
            notifyDownloadState(downloadMediaInfo, 0);
        }

        @Override
        public void onCancel(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onFinish(AliyunDownloadMediaInfo downloadMediaInfo) {

        }

        @Override
        public void onDeleteAll() {

        }

    }


    /**
     * Only entries in state 0 can start a download, which covers an entry whose last attempt
     * failed. The request id joins lecture id and type with an underscore, so lecture "88" of type
     * 2 gives "88_2", the same form used for the download-all list.
     */
    private void onDownloadClick(StudyCatalogBean catalog) {
        if (catalog.getLectureDownloadState() != 0) return;

        String downloadId = catalog.getLectureId() + "_" + catalog.getLectureType();

        catalogPresenter.loadLectureDownloads(CourseStudyDataManage.getInstance().getCourseGoodsId(), downloadId);
    }


    private void bindDownloadAll(TextView tvDownloadAllView) {
        tvDownloadAllView.setOnClickListener(this::onDownloadAllClick);
        catalogAdapter.setDownloadClickListener(this::onDownloadClick);
    }

    /**
     * The listener is unregistered here so the manager stops updating a list that is no longer
     * shown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        CourseDownloadManager.getInstance(getContext().getApplicationContext()).removeListener(downloadListener);
        downloadListener = null;
    }

    /**
     * Runs when the sort request finds no records. The order is then flipped in the dialog itself:
     * the icon toggles, the builder's list is reversed in place and reloaded, and the caller hears
     * the new direction.
     */
    @Override
    public void onRecordsEmpty() {
        if (EmptyUtils.isEmpty(builder) || EmptyUtils.isEmpty(builder.catalogs)) return;

        sortLayout.toggleSortState();
        Collections.reverse(builder.catalogs);
        catalogAdapter.setData(builder.catalogs);

        if (EmptyUtils.isNotEmpty(builder.sortClickListener)) {
            builder.sortClickListener.onSortClick(sortLayout.isPositiveSequence());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_video_list_layout);

        // 获取对话框所在的窗体
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // The window is fullscreen with no dim, so the content behind the panel stays fully
            // visible.
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.END | Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Dialog_Animation_Right);
            params.width = DeviceUtils.dpToPxRounded(getContext(), 371);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setDimAmount(0f);
            dialogWindow.setAttributes(params);
        }

        RecyclerView rvCourseListView = findViewById(R.id.rv_course_list);
        rvCourseListView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        TextView tvNoData = findViewById(R.id.tv_no_data);
        playbackSwitchLayout = findViewById(R.id.playback_model_switching_layout);
        MagicLayout backTopLayout = findViewById(R.id.include_back_top);
        TextView tvCourseSections = findViewById(R.id.tv_course_sections);
        sortLayout = findViewById(R.id.course_sort_layout);
        TextView tvDownloadAllView = findViewById(R.id.tv_download_all);
        View spaceView = findViewById(R.id.space);

        // The presenter needs the Builder's activity, because observeLectures uses it as the
        // lifecycle owner.
        catalogPresenter = new StudyCatalogPresenter(builder.activity, null);

        LinearLayoutManager manager;
        rvCourseListView.setLayoutManager(manager = new LinearLayoutManager(getContext()));
        rvCourseListView.addItemDecoration(new TopBottomItemDecoration(0, 30));

        // A zero change duration shows item updates, such as download state changes, without a
        // change animation.
        if (EmptyUtils.isNotEmpty(rvCourseListView.getItemAnimator())) {
            rvCourseListView.getItemAnimator().setChangeDuration(0);
        }

        rvCourseListView.setAdapter(catalogAdapter = new StudyCatalogListAdapter(true, true));
        catalogAdapter.setOnItemClickListener(this::onCatalogItemClick);

        // With no catalog, only the empty hint is shown: no listeners, download wiring or sort
        // controls are set up.
        if (builder.catalogs == null || builder.catalogs.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.GONE);

        } else {
            // The builder's own copy of the list is reversed, not the caller's list.
            // Trial-learning mode always keeps the order as given.
            if (!builder.positiveSequence && !CourseStudyDataManage.getInstance().isTryLearn())
                Collections.reverse(builder.catalogs);

            if (CourseStudyDataManage.getInstance().isTryLearn()) {
                tvDownloadAllView.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            } else {
                // Download-all is shown only when the DOWNLOAD_SWITCH config value is exactly "1".
                if (TextUtils.equals("1", UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue())) {
                    tvDownloadAllView.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.VISIBLE);
                } else {
                    tvDownloadAllView.setVisibility(View.GONE);
                    spaceView.setVisibility(View.GONE);
                }
            }

            catalogAdapter.addData(builder.catalogs);
            backTopLayout.setLayoutBackground(getContext().getResources().getColor(R.color.rgbe6ffffff));
            // The helper marks the lecture matching lectureId as playing and returns its index.
            // The list opens scrolled to that index, and the back-to-top button starts visible
            // when it is past the first row.
            int position = CourseDataUtils.setPlayingByLectureId(builder.catalogs, builder.lectureId);
            manager.scrollToPosition(position);
            if (position > 0) backTopLayout.setVisibility(View.VISIBLE);
            backTopLayout.setOnClickListener(v -> scrollToTop(rvCourseListView, v));
            rvCourseListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling down always shows the back-to-top button. Otherwise the first
                    // visible index decides: 0, or -1 when no row is visible, hides it.
                    if (dy > 0) {
                        backTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        int index = manager.findFirstVisibleItemPosition();
                        backTopLayout.setVisibility(index <= 0 ? View.GONE : View.VISIBLE);
                    }
                }
            });
            playbackSwitchLayout.setOnPlaybackModeSwitchingListener(this::onPlaybackModeChanged);

            if (CourseStudyDataManage.getInstance().isTryLearn()) {
                sortLayout.setVisibility(View.GONE);
            } else {
                sortLayout.setWhiteIcon(true);
                sortLayout.setSortState(builder.positiveSequence);
                CourseSortPresenter sortPresenter = new CourseSortPresenter(context, this);
                sortLayout.setOnSortClickListener(flag -> requestSort(sortPresenter, flag));
            }

            tvCourseSections.setText(builder.sectionInfo);

            // The listener is registered before waiting jobs resume, so their start and progress
            // events reach this list.
            downloadListener = new DownloadInfoListener(this);
            CourseDownloadManager.getInstance(getContext().getApplicationContext()).addListener(downloadListener);
            CourseDownloadManager.getInstance(getContext().getApplicationContext()).resumeWaiting();

            observeLectures();
            bindDownloadAll(tvDownloadAllView);

            // Uses the same goods type rule as getStudyKey, so existing downloads are matched
            // under the same key as new ones.
            String goodsId = CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30 ?
                    CourseStudyDataManage.getInstance().getCourseGoodsId() :
                    CourseStudyDataManage.getInstance().getGoodsId();
            CourseDownloadDataHandleHelper.observeStudyCatalogDownloads(catalogAdapter, goodsId);
        }
    }

    @Override
    public void onRecordError(String msg) {

    }

    /**
     * On the first show, super.show() runs onCreate, which assigns playbackSwitchLayout. Calling
     * setViewByTag before it would meet a null field.
     */
    @Override
    public void show() {
        super.show();
        playbackSwitchLayout.setViewByTag("white_icon");
    }

    /**
     * Gathers the dialog's inputs. The dialog reads these fields directly and reverses catalogs in
     * place.
     */
    public static class Builder {

        private final List<StudyCatalogBean> catalogs = new ArrayList<>();
        private String lectureId;
        private BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean> itemClickListener;
        private PlaybackModeSwitchingLayout.IOnPlaybackModeSwitchingListener playbackSwitchListener;
        private CourseSectionsSortLayout.IOnSortClickListener sortClickListener;
        private boolean positiveSequence;
        private String sectionInfo;
        private BaseActivity activity;

        public CourseVideoListDialog build(Context context) {
            return new CourseVideoListDialog(context, this);
        }

        public Builder setActivity(BaseActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setLectureId(String lectureId) {
            this.lectureId = lectureId;
            return this;
        }

        /**
         * Copies the entries into the builder's own list and ignores an empty argument. Repeated
         * calls append rather than replace.
         */
        public Builder setCatalogs(List<StudyCatalogBean> catalogs) {
            if (EmptyUtils.isEmpty(catalogs)) return this;

            this.catalogs.addAll(catalogs);
            return this;
        }

        public Builder setItemClickListener(BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean> itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setPlaybackSwitchListener(PlaybackModeSwitchingLayout.IOnPlaybackModeSwitchingListener playbackSwitchListener) {
            this.playbackSwitchListener = playbackSwitchListener;
            return this;
        }

        public Builder setSortClickListener(CourseSectionsSortLayout.IOnSortClickListener sortClickListener) {
            this.sortClickListener = sortClickListener;
            return this;
        }

        /**
         * Defaults to false, so without this call the catalog is shown reversed, except in
         * trial-learning mode.
         */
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
