/*
 * Shows a course package's lecture catalog and sends each tap on to trial learning, purchase, a
 * contract check, a lecture page or a download. Package data from the arguments or from
 * updatePackageData drives a presenter catalog request. Its LiveData result fills the adapter, the
 * course info text, the download-all button and the last-study bar, and is cached offline. Catalog
 * taps on a bought package, the last-study bar and download clicks first store their intent in
 * requestMode, plus pendingDownloadKey or selectedCatalogItem, and then ask for a contract check.
 * handleContractCheck later reads those fields to resume the right action, so they must be set
 * before the request. Download events come back through a weakly held listener that initView
 * registers with the download manager and onDestroyView removes.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseImageTextActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePPTActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.adapter.CourseSectionAdapter;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.download.AliyunDownloadInfoListener;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.DownloadStateLayout;
import com.alraren.ruizhidian.view.LastStudyLayout;
import com.alraren.ruizhidian.view.media.NetWatchdog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseBuyDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class CourseCatalogListFragment extends BaseLoadFragment {

    /**目录数据列表**/
    private List<CourseCatalogInfoBean> catalogList;

    //视图
    private LastStudyLayout lastStudyLayout;
    private TextView courseInfoView;
    private TextView downloadAllView;
    private CourseSectionAdapter sectionAdapter;

    /**
     * Created in initView before the arguments are read, because updatePackageData returns without
     * effect while this is null.
     */
    private CourseDetailPresenter courseDetailPresenter;

    //课程包数据
    private CoursePackageDetailResponse packageDetail;
    /**
     * When empty, taps on an unbought package lead to per-lecture trial or purchase; when set,
     * they open a package buy dialog instead.
     */
    private String packageGoodsId;
    /**
     * Shown in the buy dialog in place of packageDetail when the package's saleStatus is 0 or its
     * saleType is 2.
     */
    private CoursePackageDetailResponse packageGoodsInfo;

    //历史记录数据
    private StudyCenterBean historyRecord;

    //下载信息监听
    private DownloadInfoListener downloadInfoListener;

    //请求播放模式; 0:下载  1:最后学习  2:点击目录列表
    private int requestMode = 0;

    /**
     * Holds either one lecture as lectureId_mediaType, e.g. lecture 101 with media type 1 gives
     * "101_1", or the helper-built key for the whole catalog. It is consumed when a contract check
     * resolves with requestMode 0.
     */
    private String pendingDownloadKey;                //待下载的节次标识
    /**
     * Read by openCurrentLecture once the contract answer arrives, so a catalog tap must set it
     * before requesting the check.
     */
    private CourseCatalogInfoBean selectedCatalogItem;      //点击目录列表,记录点击的对象
    /**
     * Set to true only by checkPlayableLectures; the adapter uses it to decide whether rows show a
     * download icon.
     */
    private boolean hasPlayableLecture = false;             //标记目录中是否存在已上线的图文、PPT、直播等类型节次

    /**
     * Stores both package objects as Serializable and the goods id as a string under fixed keys
     * that initView reads back, so the values survive fragment recreation.
     */
    public static CourseCatalogListFragment newInstance(CoursePackageDetailResponse packageDetail,
                                                        String packageGoodsId, CoursePackageDetailResponse packageGoodsInfo) {
        CourseCatalogListFragment fragment = new CourseCatalogListFragment();
        Bundle args = new Bundle();
        args.putSerializable("course_package_detail_response", packageDetail);
        args.putSerializable("course_package_goods_info", packageGoodsInfo);
        args.putString("COURSE_PACKAGE_GOODS_ID", packageGoodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalog_list;
    }

    @Override
    public void initView(View rootView) {
        RecyclerView courseCatalogListView = rootView.findViewById(R.id.rv_course_catalog_list);
        lastStudyLayout = rootView.findViewById(R.id.last_layout);
        lastStudyLayout.setMagicLayoutBg(R.color.white);
        courseInfoView = rootView.findViewById(R.id.tv_course_info);
        downloadAllView = rootView.findViewById(R.id.tv_download_all);
        // Unlike the other views, the adapter is created in code; click listeners are attached to
        // it later in bindListeners.
        sectionAdapter = new CourseSectionAdapter();
        courseCatalogListView.setAdapter(sectionAdapter);

        // Zero change duration makes the frequent per-row download updates redraw in place instead
        // of crossfading.
        if (EmptyUtils.isNotEmpty(courseCatalogListView.getItemAnimator())) {
            courseCatalogListView.getItemAnimator().setChangeDuration(0L);
        }

        courseDetailPresenter = new CourseDetailPresenter(rootView.getContext());


        Bundle bundle = getArguments();
        if (EmptyUtils.isNotEmpty(bundle)) {
            packageDetail = (CoursePackageDetailResponse) bundle.getSerializable("course_package_detail_response");
            packageGoodsId = bundle.getString("COURSE_PACKAGE_GOODS_ID");
            packageGoodsInfo = (CoursePackageDetailResponse) bundle.getSerializable("course_package_goods_info");
            // Starts the first catalog request before the observers are attached; LiveData hands
            // its latest value to a newly active observer, so an early result is still delivered.
            updatePackageData(packageDetail, packageGoodsId, packageGoodsInfo);
        }


        observeViewModel();
        bindListeners();
        // The manager is looked up with the application context, and the listener holds this
        // fragment only weakly.
        if (EmptyUtils.isNotEmpty(getContext())) {
            downloadInfoListener = new DownloadInfoListener(this);
            CourseDownloadManager.getInstance(getContext().getApplicationContext()).addListener(downloadInfoListener);
        }

    }

    /**
     * 更新课程包数据并重新请求目录
     */
    public void updatePackageData(CoursePackageDetailResponse packageDetail,
                                  String packageGoodsId, CoursePackageDetailResponse packageGoodsInfo) {
        // Before initView, or with a null package, nothing changes. Otherwise all three package
        // fields are replaced, even when the goods id or goods info passed in is null.
        if (EmptyUtils.isEmpty(courseDetailPresenter)) {
            return;
        }

        if (EmptyUtils.isEmpty(packageDetail)) {
            return;
        }

        this.packageDetail = packageDetail;
        this.packageGoodsId = packageGoodsId;
        this.packageGoodsInfo = packageGoodsInfo;

        //商品状态为 3 时视为已购买
        sectionAdapter.setBuy(packageDetail.getGoodsStatus() == 3);

        // Any exception from the request is caught and dropped, so the catalog already on screen
        // stays as it is.
        try{
            courseDetailPresenter.loadCourseCatalog(packageGoodsId, packageDetail.getGoodsId(), packageDetail.getMatId());
        }catch (Exception e){}
    }

    /**
     * 各种的模型间的观察,监听
     */
    private void observeViewModel() {
        // The fragment itself is the lifecycle owner, so callbacks arrive only while it is at
        // least started.
        courseDetailPresenter.catalogLiveData.observe(this, new Observer<CourseCatalogResponse>() {
            @Override
            public void onChanged(@Nullable CourseCatalogResponse courseCatalogResponse) {
                onCatalogLoaded(courseCatalogResponse);
            }
        });

        courseDetailPresenter.lectureDownloadLiveData.observe(this, new Observer<List<LectureDownloadBean>>() {
            @Override
            public void onChanged(List<LectureDownloadBean> downloadList) {
                startDownloadTasks(downloadList);
            }
        });

        /** 合同业务返回数据逻辑 **/
        courseDetailPresenter.contractCheckLiveData.observe(this, new Observer<ContractCheckBean>() {
            @Override
            public void onChanged(@Nullable ContractCheckBean contractCheckBean) {
                handleContractCheck(contractCheckBean);
            }
        });

    }

    /**
     * 目录数据回调
     **/
    private void onCatalogLoaded(CourseCatalogResponse catalogResponse) {
        // catalogList and historyRecord are assigned first because every step below reads these
        // fields rather than the response.
        catalogList = catalogResponse.getInfo();
        historyRecord = catalogResponse.getHistoryLecture();

        // Must run before refreshCatalogList, which passes hasPlayableLecture to the adapter.
        checkPlayableLectures();
        refreshCatalogList();

        setCourseInfo(catalogResponse.getLectureInfo());

        //下载开关打开且已购买时显示全部下载按钮
        downloadAllView.setVisibility(
                TextUtils.equals("1",
                        UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue()) ?
                        packageDetail.getGoodsStatus() == 3 ? View.VISIBLE : View.GONE : View.GONE);

        //未购买时不展示上次学习
        if (packageDetail != null && packageDetail.getGoodsStatus() != 3) {
            // An unbought package hides the bar through the empty string. A bought package, or a
            // null packageDetail, shows the name of the history lecture, if one matches. The
            // download-all button above is visible only when config DOWNLOAD_SWITCH is "1" and
            // goodsStatus is 3.
            setLastStudySection("");
        } else {
            setLastStudySection(findCurrentLectureName());
        }

        // Caching runs last, after the screen has been filled from the same response.
        cacheCatalogOffline(catalogResponse);

    }


    /**
     * 记录到离线数据库
     */
    private void cacheCatalogOffline(CourseCatalogResponse catalogResponse) {
        // 保存离线进度
        if (EmptyUtils.isNotEmpty(historyRecord)) {
            // Progress is queued only when the response carried a history record; the catalog is
            // stored under the package goods id and the history record is saved as it is.
            OfflineCacheManager.getInstance().queueLectureProgress(historyRecord.getRecordId(), historyRecord.getLectureId(), historyRecord.getGoodsId(), historyRecord.getCourseGoodsId(), packageDetail.getGoodsType());
        }

        // 保存目录
        OfflineCacheManager.getInstance().saveCourseCatalog(catalogResponse, packageDetail.getGoodsId());

        // 保存历史数据
        OfflineCacheManager.getInstance().saveStudyCenterCache(historyRecord);
    }

    /**
     * Each lambda only forwards its arguments to the matching handler below.
     */
    private void bindListeners() {
        /** 试学按钮 **/
        sectionAdapter.setTryLearnClickListener((v, trialLearnInfo, isFreeTryLearn) -> handleTrialLearnClick(v, trialLearnInfo, isFreeTryLearn));

        sectionAdapter.setOnItemClickListener((itemView, position, data) -> onCatalogItemClick(itemView, position, data));

        lastStudyLayout.setOnClickListener(v -> onLastStudyClick(v));

        downloadAllView.setOnClickListener(v -> onDownloadAllClick(v));

        sectionAdapter.setDownloadClickListener((lectureDownloadView, data) -> onLectureDownloadClick(lectureDownloadView, data));

    }

    /** 试学按钮的点击监听回调处理 **/
    private void handleTrialLearnClick(View v, TrialLearnInfoBean trialLearnInfo, boolean isFreeTryLearn) {
        // A free trial opens the share dialog only when the host context is CourseDetailActivity;
        // in any other host the tap does nothing.
        if (isFreeTryLearn) {
            Context ctx = getContext();
            if (ctx instanceof CourseDetailActivity) {
                ((CourseDetailActivity) ctx).showShareDialog();
            }
        } else {
            // A paid trial opens the lecture directly with the package goods id and an empty last
            // argument.
            CourseStudyJumpHelper.startTrialLearn(trialLearnInfo, packageDetail, packageDetail.getGoodsId(), "");
        }

    }

    /** 点击目录列表 **/
    private void onCatalogItemClick(View itemView, int position, CourseCatalogInfoBean data) {
        // Stored before any check so that openCurrentLecture can find the tapped row when the
        // contract answer comes back.
        selectedCatalogItem = data;                //记录选中的数据

        //判断是否已登录
        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            //跳转到登录界面
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        } else {
            if (EmptyUtils.isEmpty(packageDetail)) {
                return;
            }

            //已购买
            if (packageDetail.getGoodsStatus() == 3) { // 先校验合同
                //已下线判断
                if (data.getOnlineState() == 4) {
                    ToastUtils.showToast("节次已下线");
                } else {
                    // Mode 2 tells handleContractCheck to open selectedCatalogItem. The record id
                    // must parse as a long; if historyRecord is null or the id is not numeric, the
                    // exception is caught and no check is requested.
                    requestMode = 2;
                    try{
                        courseDetailPresenter.loadContractCheck(Long.parseLong(historyRecord.getRecordId()));
                    }catch (Exception e){}
                }
            } else {
                if (EmptyUtils.isEmpty(packageGoodsId)) {
                    // The free-trial label's visibility in the tapped row chooses between trial
                    // learning and the buy path, so the row layout must contain tv_try_learn.
                    boolean isFreeTryLearn = itemView.findViewById(R.id.tv_try_learn).getVisibility() == View.VISIBLE;
                    startLectureLearn(data, isFreeTryLearn);
                } else {
                    // Example: saleStatus 0 or saleType 2 offers packageGoodsInfo, while
                    // saleStatus 1 with saleType 1 offers packageDetail itself.
                    if (packageDetail.getSaleStatus() == 0 || packageDetail.getSaleType() == 2) {
                        showBuyDialog(this.packageGoodsInfo);
                    } else {
                        showBuyDialog(packageDetail);
                    }
                }
            }
        }
    }

    private void onLastStudyClick(View v) {
        // Mode 1 resumes with the history record itself once the contract check passes; a parse
        // failure is dropped in the same way as for catalog taps.
        requestMode = 1;
        try{
            courseDetailPresenter.loadContractCheck(Long.parseLong(historyRecord.getRecordId()));
        }catch (Exception e){}
    }

    /** 下载全部点击 **/
    private void onDownloadAllClick(View v) {
        if (EmptyUtils.isEmpty(sectionAdapter)) {
            return;
        }
        // The helper builds one key for all rows of the adapter's data; an empty result means
        // there is nothing left to download.
        pendingDownloadKey = CourseDownloadDataHandleHelper.buildCourseCatalogDownloadList(sectionAdapter.getData());
        if (EmptyUtils.isEmpty(pendingDownloadKey)) {
            ToastUtils.showToast("已全部下载");
            return;
        }

        // Mode 0 makes a passing contract check start the download of pendingDownloadKey.
        requestMode = 0;
        //下载前先校验合同
        try{courseDetailPresenter.loadContractCheck(Long.parseLong(historyRecord.getRecordId()));
        }catch (Exception e){}

    }

    /** 点击下载开关 **/
    private void onLectureDownloadClick(DownloadStateLayout v, CourseCatalogInfoBean data) {
        // Only state 0, which the download listener also writes back after an error, accepts a
        // tap; any other state ignores it.
        if (data.getLectureDownloadState() != 0) {
            return;
        }

        // Set together with requestMode before the check, because handleContractCheck reads both
        // when the answer arrives.
        pendingDownloadKey = data.getLectureId()+"_"+data.getLectureMediaType();
        requestMode = 0;
        //下载前先校验合同
        try{courseDetailPresenter.loadContractCheck(Long.parseLong(historyRecord.getRecordId()));
        }catch (Exception e){}
    }

    /** 点击购买 **/
    private void buyCourseGoods(CoursePackageDetailResponse coursePackage, View v, CourseBuyDialog dialog) {
        // The view and dialog arguments are not used; purchase goes through the helper with the
        // host activity, the package chosen by showBuyDialog and a fixed 1L.
        CourseGoodsBuyHelper.buyCoursePackage(getActivity(), coursePackage, 1L);
    }


    /**
     * 刷新目录列表,也就是之前的设置数据
     **/
    private void refreshCatalogList() {
        // A null or empty list leaves the adapter showing its previous rows.
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        // The icon flag is set before setData so that rows are built with it.
        sectionAdapter.setHaveDownloadIcon(hasPlayableLecture);
        // setData must come before the helper call below, which syncs each row's download state
        // for this package's goods id.
        sectionAdapter.setData(catalogList);
        if (EmptyUtils.isNotEmpty(getContext())) {
            // Waiting downloads are resumed on every catalog refresh, not only the first one.
            CourseDownloadManager.getInstance(getContext().getApplicationContext()).resumeWaiting();
        }
        //更新下当前所有目录节次的状态
        CourseDownloadDataHandleHelper.observeCourseSectionDownloads(sectionAdapter, packageDetail.getGoodsId());
    }

    /** 设置课程说明信息 **/
    private void setCourseInfo(String value) {
        if (EmptyUtils.isEmpty(courseInfoView)) {
            return;
        }
        // Null or empty text hides the view instead of leaving a blank line.
        if (EmptyUtils.isEmpty(value)) {
            courseInfoView.setVisibility(View.GONE);
        } else {
            courseInfoView.setVisibility(View.VISIBLE);
            courseInfoView.setText(value);
        }
    }

    /**根据上次学习数据,决定是否显示,如果有就显示上次学习节次名称**/
    private void setLastStudySection(String section) {
        // The caller passes "" to hide the bar, both for unbought packages and when no lecture
        // name is found.
        if (EmptyUtils.isEmpty(section)) {
            lastStudyLayout.setVisibility(View.GONE);
        } else {
            lastStudyLayout.setVisibility(View.VISIBLE);
            lastStudyLayout.setSectionName(section);
        }
    }

    /**
     * 弹出购买界面
     **/
    private void showBuyDialog(final CoursePackageDetailResponse packageDetail) {
        // The parameter shadows the field, so the dialog always shows whichever package the caller
        // passed, which may be packageGoodsInfo.
        if (EmptyUtils.isEmpty(packageDetail)) {
            return;
        }

        // The dialog goes to the parent fragment manager, tagged with this class's simple name;
        // its buy button leads to buyCourseGoods.
        new CourseBuyDialog.Builder()
                .setImageUrl(packageDetail.getCoverUrl())
                .setGoodsName(packageDetail.getGoodsName())
                .setGoodsPrice(packageDetail.getPrice())
                .setGoodsType(packageDetail.getGoodsType())
                .setListener((v, d) -> buyCourseGoods(packageDetail, v, d))
                .build().show(getParentFragmentManager(), CourseCatalogListFragment.class.getSimpleName());

    }

    /** 获取上次学习的节次名字 **/
    private String findCurrentLectureName() {

        // Example: history lecture "L2" with catalog rows L1, L2 returns L2's name. A missing
        // history record, an empty catalog, a history record without a lecture id or no match all
        // return "".
        if (EmptyUtils.isEmpty(historyRecord) || EmptyUtils.isEmpty(catalogList)) {
            return "";
        }

        String _lectureId = historyRecord.getLectureId();

        if (EmptyUtils.isEmpty(_lectureId)) {
            return "";
        }

        int size = catalogList.size();

        // A linear scan returns the first row whose lecture id matches.
        for (int i = 0; i < size; i++) {
            CourseCatalogInfoBean item = catalogList.get(i);
            if (TextUtils.equals(item.getLectureId(), _lectureId)) {
                return item.getLectureName();
            }
        }

        return "";
    }

    /**
     * 已购买时,检查目录中是否有已上线的下列类型节次
     **/
    private void checkPlayableLectures() {
        // Runs only for bought packages (goodsStatus 3). The first row with onlineState 5 and one
        // of the listed media types sets the flag and ends the loop; video and audio rows alone
        // never set it.
        if (packageDetail.getGoodsStatus() == 3 && catalogList != null) {
            for (CourseCatalogInfoBean item : catalogList) {
                if ((item.getOnlineState() == 5)
                        && LectureType.matchesAny(item.getLectureMediaType(),
                        LectureType.IMAGE,
                        LectureType.PPT,
                        LectureType.PPT_WEBVIEW,
                        LectureType.CHINESE_READING,
                        LectureType.LIVE, //直播
                        LectureType.AI_MATH,
                        LectureType.BIG_CHINESE,
                        LectureType.AI_MATH_PREVIEW)) {
                    hasPlayableLecture = true;
                    break;
                }
            }
        }
    }

    /** 选择未购买的课程包,选中课程节次 **/
    private void startLectureLearn(CourseCatalogInfoBean data, boolean isTryLearnVisible) {
        // Copies the row's media type into its trial info before the jump, so the trial opens the
        // matching page; the row must carry trial info here.
        if (isTryLearnVisible) {
            TrialLearnInfoBean learnInfo = data.getTrialLearnInfo();
            learnInfo.setLectureMediaType(data.getLectureMediaType());
            CourseStudyJumpHelper.startTrialLearn(learnInfo, packageDetail, packageDetail.getGoodsId(), "");
        } else {
            // Example: saleStatus 0 shows the stop-sale toast; otherwise saleType 1 opens the buy
            // dialog for packageDetail, and any other saleType shows the tip that the lecture is
            // sold only within its package.
            if (packageDetail.getSaleStatus() == 0) {
                ToastUtils.showToast("课程暂时停售，看看其他课程吧");
            } else {
                if (packageDetail.getSaleType() == 1) {
                    showBuyDialog(packageDetail);
                } else {
                    new CommonTipsDialog.Builder()
                            .setContentText("该课程不支持单独售卖\n请在所属课程包中进行购买")
                            .setRightButtonText("知道了")
                            .build()
                            .show(getParentFragmentManager(), CourseCatalogListFragment.class.getSimpleName());
                }
            }
        }
    }

    /**
     * 合同业务代码处理
     **/
    private void handleContractCheck(ContractCheckBean contract) {
        // A null answer, or one arriving after the fragment has detached, is ignored, and
        // requestMode and the pending fields are left as they are.
        if (EmptyUtils.isEmpty(contract) || EmptyUtils.isEmpty(getContext())) {
            return;
        }

        // An info value below 3, e.g. 0, 1 or 2, lets the stored action resume; 3 or more shows
        // the signing prompt and does not resume the action afterwards.
        if (contract.getInfo() < 3) {
            // 无需签署合同，继续原来的操作
            if (requestMode == 0) { // 点击下载的按钮
                // isMobileConnected is passed as the connected flag, so true here means a mobile
                // data connection.
                startDownloadWithNetworkCheck(NetWatchdog.isMobileConnected(getContext()), pendingDownloadKey);
            } else if (requestMode == 1) { // 最后学习
                openLectureByType(historyRecord);
            } else { // 目录
                openCurrentLecture();
            }

        } else { // 需要签署合同，弹出合同签署提示
            // The left button only closes the prompt through the dialog itself; the right button
            // navigates to the contract route.
            new CommonTipsDialog.Builder()
                    .setContentText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                    .setLeftButtonText("稍后签署")
                    .setRightButtonText("立即签署")
                    .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                        @Override
                        public void onLeftButtonClick(View v, CommonTipsDialog d) {
                        }

                        @Override
                        public void onRightButtonClick(View v, CommonTipsDialog d) {
                            //跳转到合同签署页面
                            ARouter.getInstance().build("/dkzs/contract").navigation();
                        }
                    })
                    .build()
                    .show(((FragmentActivity) getContext()).getSupportFragmentManager(), StudyFragment.class.getSimpleName());
        }
    }


    /**
     * 加载下载的课程节次回调的处理
     */
    private void startDownloadTasks(List<LectureDownloadBean> videoInfoList) {
        // Nothing is queued without a list or while the fragment has no activity.
        if (EmptyUtils.isEmpty(videoInfoList) || getActivity() == null) {
            return;
        }

        for (int i = 0; i < videoInfoList.size(); i++) {
            LectureDownloadBean dataInfoBean = videoInfoList.get(i);
            VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(dataInfoBean.getVid(),dataInfoBean.getPlayAuth());

            // Every task is tagged with the current history record's record id and the package
            // goods id, so historyRecord must already be loaded; the video id and play auth of
            // each entry become its VidAuth.
            CourseDownloadManager.getInstance(getActivity().getApplicationContext()).enqueue(vidAuth,
                    historyRecord.getRecordId(), packageDetail.getGoodsId(), dataInfoBean.getLectureId(),
                    dataInfoBean.getSourceId(), dataInfoBean.getLectureType());
        }
    }

    /**
     * 根据网络类型和流量设置,决定是否提示后再下载
     */
    private void startDownloadWithNetworkCheck(boolean connected, String downloadKey) {
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        // Without mobile data, the download request goes straight to the presenter.
        if (!connected) {
            //非流量网络,直接下载
            courseDetailPresenter.loadLectureDownloads(packageDetail.getGoodsId(), downloadKey);
        } else {
            // net_switch defaults to false; in that case a mobile download proceeds after a toast
            // that is shown at most once.
            boolean isOpenFlow = SharedPreferenceUtil.getBoolean("net_switch", false);
            if (isOpenFlow) {
                // The prompt keeps appearing until the user picks mobile download once; that
                // choice writes false, so later mobile downloads start directly.
                boolean isShowflow = SharedPreferenceUtil.getBoolean("is_show_network_flow", true);
                if (isShowflow) {
                    //选择流量下载或无线网下载
                    new CommonTipsDialog.Builder()
                            .setContentText("您将使用流量下载内容")
                            .setLeftButtonText("流量下载")
                            .setRightButtonText("无线网下载")
                            .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                                @Override
                                public void onLeftButtonClick(View v, CommonTipsDialog d) {
                                    SharedPreferenceUtil.putBoolean("is_show_network_flow", Boolean.FALSE);
                                    // 使用流量，则直接下载
                                    courseDetailPresenter.loadLectureDownloads(packageDetail.getGoodsId(), downloadKey);
                                }

                                @Override
                                public void onRightButtonClick(View v, CommonTipsDialog d) {
                                    // Choosing Wi-Fi only dismisses the prompt; nothing is queued,
                                    // and pendingDownloadKey stays set until the next download
                                    // click replaces it.
                                    d.dismiss();
                                }
                            })
                            .build()
                            .show(((FragmentActivity) getContext()).getSupportFragmentManager(), CourseAudioPlayActivity.class.getSimpleName());
                } else {
                    // 使用流量，则直接下载
                    courseDetailPresenter.loadLectureDownloads(packageDetail.getGoodsId(), downloadKey);
                }
            } else {
                // The flag is cleared on first use, so the toast shows only once while the
                // download still starts every time.
                if (SharedPreferenceUtil.getBoolean("is_show_network_flow_toast", true)) {
                    SharedPreferenceUtil.putBoolean("is_show_network_flow_toast", Boolean.FALSE);
                    ToastUtils.showToast("当前在使用流量下载");
                }
                courseDetailPresenter.loadLectureDownloads(packageDetail.getGoodsId(), downloadKey);
            }
        }
    }

    /**
     * 打开目录中点击的节次
     */
    private void openCurrentLecture() {
        // Tapping the same lecture as the history record opens that record unchanged, keeping its
        // stored progress details.
        if (EmptyUtils.isNotEmpty(historyRecord) && TextUtils.equals(historyRecord.getLectureId(), selectedCatalogItem.getLectureId())) {
            openLectureByType(historyRecord);
        } else {
            try {
                // For another lecture, the history record is cloned and only lecture type, name
                // and id are replaced from the tapped row, so record, goods and course ids carry
                // over. Any exception, including a null historyRecord, is caught and nothing
                // opens.
                StudyCenterBean trial = historyRecord.clone();
                trial.setLectureType(selectedCatalogItem.getLectureMediaType());
                trial.setLectureName(selectedCatalogItem.getLectureName());
                trial.setLectureId(selectedCatalogItem.getLectureId());
                openLectureByType(trial);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 根据不同的类型跳转到不同的页面
     **/
    private void openLectureByType(StudyCenterBean historyRecord) {
        // The parameter shadows the historyRecord field; every read below uses the parameter
        // except the live-room record id.
        if (EmptyUtils.isEmpty(historyRecord)) {
            return;
        }

        StudyCatalogBean catalogBean = new StudyCatalogBean();
        catalogBean.setCoursePackageId(historyRecord.getRecordId());
        catalogBean.setCourseId(historyRecord.getCourseId()); //课程
        catalogBean.setGoodsId(historyRecord.getGoodsId()); //goodsId
        catalogBean.setLectureId(historyRecord.getLectureId());
        catalogBean.setLectureName(historyRecord.getLectureName());
        catalogBean.setGoodsCoverImage(historyRecord.getCourseCoverUrl());
        catalogBean.setCourseGoodsImage(historyRecord.getGoodsCoverImage());
        catalogBean.setGoodsName(historyRecord.getGoodsName()); //课程包名
        catalogBean.setGoodsCourseName(historyRecord.getCourseName()); //课程名
        // Goods type 1 takes the course goods id from the displayed package; other types keep the
        // record's own.
        if (historyRecord.getGoodsType() == 1) {
            catalogBean.setCourseGoodsId(packageDetail.getGoodsId());
        } else {
            catalogBean.setCourseGoodsId(historyRecord.getCourseGoodsId()); //课程包id
        }

        catalogBean.setGoodsType(historyRecord.getGoodsType());

        int lectureType = historyRecord.getLectureType();

        // 需要根据商品类型来传值
        String tmpGoodsId;
        // Example: goodsType 2 or 30 passes the record's courseGoodsId to the id-based pages
        // below; goodsType 1 passes its goodsId.
        if(historyRecord.getGoodsType() == 2 || historyRecord.getGoodsType() == 30){
            tmpGoodsId = historyRecord.getCourseGoodsId();
        }else{
            tmpGoodsId = historyRecord.getGoodsId();
        }

        // Video, audio, image-text and PPT open their activities directly. The remaining types
        // first store catalogBean in CourseStudyDataManage and mark it as coming from goods
        // detail, since those pages are given only ids. A type that matches no branch opens
        // nothing.
        if (lectureType == LectureType.VIDEO.getValue()) {
            CourseVideoActivity.openCourseVideo(catalogBean, true);
        } else if (lectureType == LectureType.AUDIO.getValue()) {
            CourseAudioPlayActivity.start(catalogBean, true);
        } else if (lectureType == LectureType.IMAGE.getValue()) {
            CourseImageTextActivity.start(catalogBean, true);
        } else if (lectureType == LectureType.PPT.getValue()) {
            CoursePPTActivity.start(catalogBean, true);
        } else if (lectureType == LectureType.PPT_WEBVIEW.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            ARouter.getInstance().build("/dkzs/courseWebPPT").withString("lectureId", catalogBean.getLectureId()).navigation();
        } else if (lectureType == LectureType.CHINESE_READING.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            CRDetailActivity.Companion.start(hostContext, tmpGoodsId, catalogBean.getLectureId());
        } else if (lectureType == LectureType.LIVE.getValue()) {
            // 跳转直播间
            CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            // The live room gets the field historyRecord's record id, an empty URL and an empty
            // third id, along with tmpGoodsId and the course id.
            WebViewLauncher.create(hostContext)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity.class)
                    .setUrl("")
                    .setLectureAndGoodsIds(catalogBean.getLectureId(), this.historyRecord.getRecordId(), "", tmpGoodsId,
                            catalogBean.getCourseId())
                    .start();
        } else if (lectureType == LectureType.AI_MATH.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            AiMathActivity.Companion.start(hostContext, tmpGoodsId, catalogBean.getLectureId());
        } else if (lectureType == LectureType.BIG_CHINESE.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            BigChineseActivity.Companion.start(hostContext, tmpGoodsId, catalogBean.getLectureId());
        } else if (lectureType == LectureType.AI_MATH_PREVIEW.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            AiMathPreviewActivity.Companion.start(hostContext, tmpGoodsId, catalogBean.getLectureId());
        }
    }

    /**
     * 移除下载信息监听
     */
    @Override
    public void onDestroyView() {
        // The listener is removed only while a context is still attached; without one it stays
        // registered, but its weak reference stops it from holding the fragment.
        super.onDestroyView();
        if (EmptyUtils.isNotEmpty(getContext())) {
            CourseDownloadManager.getInstance(getContext().getApplicationContext()).removeListener(downloadInfoListener);
            downloadInfoListener = null;
        }
    }

    /**
     * Static, holding the fragment through a WeakReference, so a listener left in the download
     * manager cannot keep a destroyed fragment in memory; events after the fragment is collected
     * are ignored.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {

        private final WeakReference<CourseCatalogListFragment> fragmentRef;

        public DownloadInfoListener(CourseCatalogListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Pushes a row state for this package's goods id: start 1, progress 2, completion 3, error
         * 0. The events with empty bodies below leave the rows untouched.
         */
        private void notifyDownloadState(AliyunDownloadMediaInfo mediaInfo, int downloadStatus) {
            CourseCatalogListFragment fragment = fragmentRef.get();
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }
            CourseDownloadDataHandleHelper.updateCourseSectionState(fragment.sectionAdapter, mediaInfo,
                    fragment.packageDetail.getGoodsId(), downloadStatus);

        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            notifyDownloadState(mediaInfo, 1);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int i) {
            // Every progress tick resends state 2; the progress value itself is not passed on.
            notifyDownloadState(mediaInfo, 2);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
            notifyDownloadState(mediaInfo, 3);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode errorCode, String msg, String requestId) {
            // An error puts the row back to 0, the only state in which onLectureDownloadClick
            // accepts a new tap.
            notifyDownloadState(mediaInfo, 0);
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


}
