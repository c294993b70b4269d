/*
 * Shows one course's lecture catalogue as a list and keeps it in step with study progress,
 * playback and downloads. initView reads the two beans from the arguments, builds the list, and
 * asks the presenter for the cached catalogue. showCatalog then orders and marks the rows, and the
 * offline cache is used when loading fails. Downloads go from a row or the bulk button through a
 * mobile-data check to the presenter, whose LiveData enqueues them with the download manager;
 * manager callbacks then write each row's state. EventBus events and later resumes refresh done
 * flags, the playing row and the order of the rows in the one list that catalogList and the
 * adapter share.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.QuickAnswerRankActivity;
import com.alraren.ruizhidian.asurface.activity.StudyCatalogActivity;
import com.alraren.ruizhidian.asurface.adapter.StudyCatalogListAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.iview.ILectureSortRecordView;
import com.alraren.ruizhidian.asurface.iview.StudyCatalogView;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.CatalogCommentBean;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.event.AgainStudyEvent;
import com.alraren.ruizhidian.bean.event.CourseListSortEvent;
import com.alraren.ruizhidian.bean.event.HideStudyStateViewEvent;
import com.alraren.ruizhidian.bean.event.LectureDoneEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.CourseSortPresenter;
import com.alraren.ruizhidian.presenter.StudyCatalogPresenter;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;
import com.alraren.ruizhidian.utils.download.AliyunDownloadInfoListener;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCatalogFragment extends BaseFragment implements StudyCatalogView, BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean>, ILectureSortRecordView, StudyCatalogListAdapter.IClickQAViewListener {

    private TextView catalogText;
    private TextView downloadAllView;
    private RecyclerView recyclerView;
    private StudyCatalogListAdapter catalogAdapter;

    private NestedScrollView emptyView;
    private CourseSectionsSortLayout sortLayout;
    private List<StudyCatalogBean> catalogList;
    private StudyCatalogPresenter presenter;

    public StudyCenterBean studyCenterBean;
    public StudyCourseBean studyCourseBean;

    private String packageGoodsId, goodsId;
    /**
     * The first onResume skips the reload because initView has already requested the cached
     * catalogue; each later resume refetches it.
     */
    private boolean isFirstResume = true;

    /**
     * Called for MediaPlaySectionChangedEvent. Only the first row whose lecture id matches is
     * marked playing and reported to the host, which must be a StudyCatalogActivity for the cast
     * to succeed; an unknown id changes nothing.
     */
    private void selectLectureById(String lectureId) {
        if (EmptyUtils.isEmpty(catalogAdapter)) {
            return;
        }
        List<StudyCatalogBean> list = catalogAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            StudyCatalogBean bean = list.get(i);
            if (TextUtils.equals(bean.getLectureId(), lectureId)) {
                setPlayingPosition(i);
                ((StudyCatalogActivity) getContext()).selectLecture(bean, i);
                break;
            }
        }
    }

    /**
     * Only the first row with the event's lecture id is updated, and only that position is
     * redrawn. The adapter is assumed to exist, since initView creates it before the fragment
     * registers for events.
     */
    private void updateLectureDone(LectureDoneEvent event) {
        List<StudyCatalogBean> listData = catalogAdapter.getData();
        for (int i = 0; i < listData.size(); i++) {
            StudyCatalogBean gridListBean = listData.get(i);
            if (TextUtils.equals(gridListBean.getLectureId(), event.getLectureId())) {
                gridListBean.setHasDone(event.getHasDone());
                catalogAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Both the cached and the refreshed catalogue pass through here, and so does the offline-cache
     * fallback. A finishing or detached host makes it return without touching any view.
     */
    private void showCatalog(StudyCatalogResponse response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (EmptyUtils.isEmpty(response)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // The lecture info text is set before the list check, so it still shows when the list
        // itself is empty.
        catalogText.setText(response.getLectureInfo());
        if (EmptyUtils.isEmpty(response.getLectureResultList())) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // catalogList holds the response's own list, so the reversal below and later reversals all
        // act on the list the adapter shows.
        this.catalogList = response.getLectureResultList();
        // A sort type of 0 reverses the server order in place. The sort toggle below is set to the
        // opposite state, selected only when the type is 1.
        if (response.getSortType() == 0) {
            Collections.reverse(catalogList);
        }

        // Marks the row of the lecture in studyCourseBean as playing; only the first match is
        // marked, and if none matches no row is marked.
        for (int i = 0, size = response.getLectureResultList().size(); i < size; i++) {
            StudyCatalogBean catalogBean = catalogList.get(i);
            if (TextUtils.equals(studyCourseBean.getLectureId(), catalogBean.getLectureId())) {
                catalogBean.setPlaying(true);
                break;
            }
        }
        catalogAdapter.setData(catalogList);

        sortLayout.setVisibility(View.VISIBLE);
        sortLayout.setSortState(response.getSortType() == 1);
        // Once rows exist, waiting downloads are resumed and the rows are bound to the stored
        // download states for goodsId.
        CourseDownloadManager.getInstance(getContext().getApplicationContext()).resumeWaiting();
        CourseDownloadDataHandleHelper.observeStudyCatalogDownloads(catalogAdapter, goodsId);

        ((StudyCatalogActivity) getContext()).showCatalog(response);
    }

    /**
     * On a non-mobile connection the request goes out at once. On mobile data with the
     * "net_switch" preference on, a dialog asks first. Tapping its left button stores false under
     * "is_show_network_flow", so for example the first mobile download shows the dialog and every
     * later one goes straight to the presenter. The right button only dismisses the dialog and
     * sends nothing. With the switch off, the download always proceeds, and a toast appears only
     * the first time.
     */
    private void downloadWithNetworkCheck(boolean isMobileNetWork, String lectureIds) {
        if (!isMobileNetWork) {
            presenter.loadLectureDownloads(goodsId, lectureIds);
            return;
        }
        if (SharedPreferenceUtil.getBoolean("net_switch", false)) {
            boolean showNetworkFlowDialog = SharedPreferenceUtil.getBoolean("is_show_network_flow", true);
            if (showNetworkFlowDialog) {
                new CommonTipsDialog.Builder()
                        .setTitleText("您将使用流量下载内容")
                        .setLeftButtonText("流量下载")
                        .setRightButtonText("无线网下载")
                        .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View v, CommonTipsDialog dialog) {
                                SharedPreferenceUtil.putBoolean("is_show_network_flow", Boolean.FALSE);
                                presenter.loadLectureDownloads(goodsId, lectureIds);
                            }

                            @Override
                            public void onRightButtonClick(View v, CommonTipsDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build().show(((StudyCatalogActivity) getContext()).getSupportFragmentManager(), StudyCatalogFragment.class.getSimpleName());
            } else {
                presenter.loadLectureDownloads(goodsId, lectureIds);
            }
        } else {
            boolean needShowToast = SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true);
            if (needShowToast) {
                SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", Boolean.FALSE);
                ToastUtils.showToast("当前在使用流量下载");
            }
            presenter.loadLectureDownloads(goodsId, lectureIds);
        }
    }


    /**
     * Sets the playing flag on exactly one row and clears it on all others. Because several rows
     * change, the whole list is redrawn.
     */
    private void setPlayingPosition(int position) {
        for (int i = 0; i < this.catalogAdapter.getItemCount(); i++) {
            this.catalogAdapter.getData().get(i).setPlaying(i == position);
        }
        this.catalogAdapter.notifyDataSetChanged();
    }

    /**
     * Kept in a field so onDestroyView can remove the same instance it added to the manager.
     */
    private DownloadInfoListener downloadListener;

    private void registerDownloadListener() {
        downloadListener = new DownloadInfoListener(this);
        CourseDownloadManager.getInstance(getContext().getApplicationContext()).addListener(downloadListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_catalog;
    }

    /**
     * The keys must match those written in newInstance. A missing argument leaves the bean null,
     * and initViews would then fail on studyCenterBean.
     */
    private void readArguments() {
        studyCenterBean = getArguments().getParcelable("study_center_bean");
        studyCourseBean = getArguments().getParcelable("study_course_bean");
    }

    /**
     * The adapter gets studyCenterBean's goods id. For package goods types this differs from the
     * goodsId field that downloads and the cache use.
     */
    private void initViews(View contentView) {
        catalogText = contentView.findViewById(R.id.tv_catalog);
        downloadAllView = contentView.findViewById(R.id.tv_download_all);
        sortLayout = contentView.findViewById(R.id.course_sort_layout);
        recyclerView = contentView.findViewById(R.id.recycleView);
        emptyView = contentView.findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        catalogAdapter = new StudyCatalogListAdapter(false);
        catalogAdapter.setQaLayoutShown(true);
        catalogAdapter.setHasDoneTagVisible(true);
        catalogAdapter.setGoodsId(studyCenterBean.getGoodsId());
        catalogAdapter.setOnItemClickListener(this);
        catalogAdapter.setQaViewListener(this);
        recyclerView.setAdapter(catalogAdapter);
        // A zero change duration makes the frequent per-row redraws from download progress happen
        // without an animation.
        if (EmptyUtils.isNotEmpty(recyclerView.getItemAnimator())) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        sortLayout.setHorizontalStyle();
        bindListeners();
        updateDownloadButtonVisibility();
    }

    @Override
    public void initView(View contentView) {
        // The order matters. bindListeners uses the presenter's LiveData, initViews needs the
        // arguments, and the download listener writes into the adapter that initViews creates.
        presenter = new StudyCatalogPresenter(getContext(), this);
        EventBus.getDefault().register(this);
        readArguments();
        initViews(contentView);
        registerDownloadListener();
        // goods types 2 and 30 are packages: the course's own goods id is used for loading
        if (studyCenterBean.getGoodsType() == 2 || studyCenterBean.getGoodsType() == 30) {
            packageGoodsId = studyCenterBean.getGoodsId();
            goodsId = studyCourseBean.getGoodsId();
        } else {
            packageGoodsId = "";
            goodsId = studyCenterBean.getGoodsId();
        }
        presenter.loadCachedStudyCatalog(studyCourseBean.getCourseId(), studyCenterBean.getRecordId(), packageGoodsId, goodsId);
    }

    /**
     * A selected toggle sends sort type 0 and an unselected one sends 1. The reply arrives through
     * onRecordsEmpty or onRecordError.
     */
    private void sortCatalog(CourseSortPresenter presenter, boolean state) {
        presenter.sortCourseRecord(studyCourseBean.getCourseId(), studyCenterBean.getRecordId(), state ? 0 : 1);
    }

    /**
     * The helper turns the rows still to be fetched into one id string. An empty result shows a
     * toast and sends no request, whatever the network.
     */
    private void downloadAll(View v) {
        String lectureIds = CourseDownloadDataHandleHelper.buildStudyCatalogDownloadList(catalogAdapter.getData());
        if (EmptyUtils.isEmpty(lectureIds)) {
            ToastUtils.showToast("已全部下载");
            return;
        }
        boolean isMobileNetWork = NetWatchdog.isMobileConnected(getContext());
        downloadWithNetworkCheck(isMobileNetWork, lectureIds);
    }

    /**
     * Only rows in download state 0 react to a click. The request id joins lecture id and type
     * with an underscore, for example lecture "12" of type 3 gives "12_3".
     */
    private void downloadLecture(StudyCatalogBean studyCatalogBean) {
        if (studyCatalogBean.getLectureDownloadState() != 0) {
            return;
        }
        String lectureInfo = studyCatalogBean.getLectureId() + "_" + studyCatalogBean.getLectureType();
        boolean isMobileNetWork = NetWatchdog.isMobileConnected(getContext());
        downloadWithNetworkCheck(isMobileNetWork, lectureInfo);
    }

    /**
     * Runs each time the presenter's lectureDownloads LiveData emits. Each entry becomes a VidAuth
     * built from its vid and play auth, and is enqueued under the record id and the goodsId chosen
     * in initView.
     */
    private void downloadLectures(List<LectureDownloadBean> lectures) {
        if (EmptyUtils.isEmpty(lectures)) {
            return;
        }
        for (int i = 0; i < lectures.size(); i++) {
            LectureDownloadBean bean = lectures.get(i);
            VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(bean.getVid(), bean.getPlayAuth());
            CourseDownloadManager.getInstance(getContext().getApplicationContext()).enqueue(vidAuth, studyCenterBean.getRecordId(),
                    goodsId, bean.getLectureId(), bean.getSourceId(), bean.getLectureType());
        }
    }

    @Override
    public void onError(String errorMsg) {
        // When loading fails, the catalogue stored offline for goodsId is shown through the same
        // showCatalog path, and the error message is not used.
        OfflineCacheManager.getInstance().queryLectureList(goodsId, this::showCatalog);
    }

    @Override
    public void onRecordError(String errorMsg) {
    }

    @Override
    public void onRecordsEmpty() {
        // Reverses the rows already shown instead of reloading them after the sort request.
        reverseCatalogOrder();
    }

    /**
     * A position of -1 or a missing adapter does nothing. Before navigating, the goods and course
     * context from both beans is copied onto the row, and the row is stored in
     * CourseStudyDataManage for the opened screen to read.
     */
    public void openLecture(int position) {
        if (position == -1) {
            return;
        }

        if (null == catalogAdapter) {
            return;
        }

        StudyCatalogBean catalogBean = catalogAdapter.getData().get(position);
        catalogBean.setCoursePackageId(studyCenterBean.getRecordId());
        catalogBean.setGoodsId(studyCenterBean.getGoodsId());
        catalogBean.setGoodsType(studyCenterBean.getGoodsType());
        catalogBean.setGoodsName(studyCenterBean.getGoodsName());
        catalogBean.setCourseGoodsImage(studyCenterBean.getGoodsCoverImage());
        // For package goods types the course's own goods id is stored as the course goods id, and
        // the package id stays in goodsId.
        if (studyCenterBean.getGoodsType() == 2 || studyCenterBean.getGoodsType() == 30) {
            catalogBean.setCourseGoodsId(studyCourseBean.getGoodsId());
        } else {
            catalogBean.setCourseGoodsId(studyCenterBean.getGoodsId());
        }
        catalogBean.setGoodsCoverImage(studyCourseBean.getGoodsCoverImage());
        catalogBean.setSectionNum(studyCourseBean.getSectionNum());
        catalogBean.setGoodsCourseName(studyCourseBean.getGoodsName());
        // The route path is resolved for every type but used only in the final branch for types
        // without a dedicated screen.
        String path = LectureType.fromValue(catalogBean.getLectureType()).getRoutePath();
        CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
        if (catalogBean.getLectureType() == LectureType.CHINESE_READING.getValue()) {
            CRDetailActivity.Companion.start(hostContext, catalogBean.getGoodsId(), catalogBean.getLectureId());
        } else if (catalogBean.getLectureType() == LectureType.LIVE.getValue()) {
            // A live row without live data shows a toast and returns early, so no click is tracked
            // for it.
            if (catalogBean.getLiveLectureResult() == null) {
                ToastUtils.showToast("该直播不存在");
                return;
            }

            String playUrl;
            // A live session with playback opens its play URL; every other status opens the live
            // H5 page.
            if (catalogBean.getLiveLectureResult().getNewLiveStatus() == LiveStatusLayout.Status.WITH_PLAYBACK.getValue()) {
                playUrl = catalogBean.getLiveLectureResult().getPlayUrl();
            } else {
                playUrl = catalogBean.getLiveLectureResult().getLiveH5Url();
            }

            WebViewLauncher
                    .create(getContext())
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity.class)
                    .setUrl(playUrl).start();
        } else if (catalogBean.getLectureType() == LectureType.AI_MATH.getValue()) {
            AiMathActivity.Companion.start(hostContext, goodsId, catalogBean.getLectureId());
        } else if (catalogBean.getLectureType() == LectureType.BIG_CHINESE.getValue()) {
            BigChineseActivity.Companion.start(hostContext, goodsId,catalogBean.getLectureId());
        } else if (catalogBean.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) {
            AiMathPreviewActivity.Companion.start(hostContext, goodsId,catalogBean.getLectureId());
        }  else {
            CourseStudyJumpHelper.navigateToLecture(path, catalogBean.getLectureId());
        }
        // The last argument tells the tracker whether the goods are one of the package types.
        CourseStudyBuryPointHelper.trackCatalogItemClick(getContext(), catalogBean, studyCenterBean.getGoodsType() == 2 || studyCenterBean.getGoodsType() == 30);
    }

    /**
     * The bundle keys here must match those read in readArguments.
     */
    public static StudyCatalogFragment newInstance(StudyCenterBean recordBean, StudyCourseBean studyCourseBean) {
        StudyCatalogFragment fragment = new StudyCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("study_center_bean", recordBean);
        bundle.putParcelable("study_course_bean", studyCourseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Merges done flags and quick-answer data into rows already shown instead of replacing the
     * list, so the order and playing marks stay as they are. It returns if either list is empty,
     * and every incoming row is compared with every shown row.
     */
    @Override
    public void onCatalogLoaded(StudyCatalogResponse catalogBean) {
        if (EmptyUtils.isEmpty(catalogBean.getLectureResultList())) {
            return;
        }
        if (EmptyUtils.isEmpty(this.catalogAdapter.getData())) {
            return;
        }
        for (StudyCatalogBean bean : catalogBean.getLectureResultList()) {
            for (StudyCatalogBean studyCatalogBean : this.catalogAdapter.getData()) {
                if (studyCatalogBean.getLectureId().equals(bean.getLectureId())) {
                    studyCatalogBean.setHasDone(bean.getHasDone());
                    studyCatalogBean.setQqaLectureResult(bean.getQqaLectureResult());
                }
            }
        }
        this.catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View itemView, int position, StudyCatalogBean item) {
        openLecture(position);
    }

    @Override
    public void onCatalogRefreshed(StudyCatalogResponse catalogBean) {
        showCatalog(catalogBean);
    }

    @Override
    public void onCommentLoaded(CatalogCommentBean catalogCommentBean) {
    }

    @Override
    public void onCommentError(String errorMsg) {
    }

    /**
     * The bulk download button is shown only when the DOWNLOAD_SWITCH config value is exactly "1".
     */
    private void updateDownloadButtonVisibility() {
        boolean isDownloadButtonVisible = TextUtils.equals("1", UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue());
        if (isDownloadButtonVisible) {
            downloadAllView.setVisibility(View.VISIBLE);
        } else {
            downloadAllView.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the registrations made in initView so that neither EventBus nor the download manager
     * calls into a destroyed view.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        CourseDownloadManager.getInstance(getContext().getApplicationContext()).removeListener(downloadListener);
        downloadListener = null;
        super.onDestroyView();
    }

    private void bindListeners() {
        // The sort presenter lives only in the toggle's lambda, with this fragment as its view.
        CourseSortPresenter courseSortPresenter = new CourseSortPresenter(getContext(), this);
        this.sortLayout.setOnSortClickListener(selected -> sortCatalog(courseSortPresenter, selected));
        this.downloadAllView.setOnClickListener(v -> downloadAll(v));
        this.catalogAdapter.setDownloadClickListener(this::downloadLecture);
        // The observer is tied to the fragment's lifecycle, so emissions stop after it is
        // destroyed.
        presenter.lectureDownloads.observe(this, this::downloadLectures);
    }

    /**
     * Nothing in the data changes; every row is redrawn so that it reflects state read elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainStudyEvent(AgainStudyEvent event) {
        this.catalogAdapter.notifyDataSetChanged();
    }

    /**
     * The event goes to the host activity first, which must be a BaseActivity, and then every row
     * is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideStudyStateViewEvent(HideStudyStateViewEvent event) {
        ((BaseActivity) getContext()).onHideStudyStateViewEvent(event);
        this.catalogAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListState(CourseListSortEvent event) {
        reverseCatalogOrder();
    }

    /**
     * An empty or missing list leaves both the toggle and the rows unchanged. Otherwise the toggle
     * flips and the shared list is reversed in place and given to the adapter again.
     */
    private void reverseCatalogOrder() {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        sortLayout.toggleSortState();
        Collections.reverse(catalogList);
        catalogAdapter.setData(catalogList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLectureDoneEvent(LectureDoneEvent event) {
        updateLectureDone(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaySectionChangedEvent(MediaPlaySectionChangedEvent event) {
        selectLectureById(event.getStudyCatalogBean().getLectureId());
    }

    /**
     * The course and lecture ids are parsed as longs, so a non-numeric id throws
     * NumberFormatException. The row's quick-answer result must be present.
     */
    @Override
    public void onQaItemClick(StudyCatalogBean catalogBean) {
        QuickAnswerRankActivity.Companion.start(getContext(), Long.parseLong(catalogBean.getCourseId()), Long.parseLong(catalogBean.getLectureId()), catalogBean.getQqaLectureResult().getQuestionSetId());
    }

    /**
     * Holds the fragment only weakly, so the long-lived download manager does not keep a destroyed
     * fragment alive. Each callback that writes a state returns quietly once the fragment has been
     * collected. Stop, wait, cancel, delete and finish events leave the rows unchanged.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {

        private final WeakReference<StudyCatalogFragment> fragmentReference;

        public DownloadInfoListener(StudyCatalogFragment fragment) {
            this.fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> downloadMediaInfos) {
        }

        /**
         * Each callback writes a row state: start is 1, progress is 2, completion is 3 and error
         * is 0. downloadLecture only acts on rows in state 0, so an error makes a row clickable
         * for download again.
         */
        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            StudyCatalogFragment fragment = fragmentReference.get();
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }

            CourseDownloadDataHandleHelper.updateStudyCatalogState(fragment.catalogAdapter, info, fragment.goodsId, 1);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            StudyCatalogFragment fragment = fragmentReference.get();
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }

            CourseDownloadDataHandleHelper.updateStudyCatalogState(fragment.catalogAdapter, info, fragment.goodsId, 2);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            StudyCatalogFragment fragment = fragmentReference.get();
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }

            CourseDownloadDataHandleHelper.updateStudyCatalogState(fragment.catalogAdapter, info, fragment.goodsId, 3);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode errorCode, String msg, String requestId) {
            StudyCatalogFragment fragment = fragmentReference.get();
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }

            CourseDownloadDataHandleHelper.updateStudyCatalogState(fragment.catalogAdapter, info, fragment.goodsId, 0);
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
     * The reload uses the same course, record and goods ids that initView used for the cached
     * load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume) {
            presenter.loadStudyCatalog(studyCourseBean.getCourseId(), studyCenterBean.getRecordId(), packageGoodsId, goodsId);
        }
        isFirstResume = false;
    }
}
