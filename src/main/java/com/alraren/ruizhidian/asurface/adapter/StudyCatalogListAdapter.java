/*
 * Binds one StudyCatalogBean per row of a lesson catalog list, used both on the study page and in
 * a course-switching dialog, as the constructor flags choose. For each row, convert first resets
 * views that earlier binds may have changed. It then fills, in order, the optional quiz sub-row,
 * the kind label and logo picked by lecture type, the lock and download controls, the offline
 * marker, the playing highlight, the date and the done mark, so later steps can override earlier
 * ones. The playing highlight goes through applyPlayingState. In the dialog it also depends on
 * shared player state read from CourseStudySectionDataManage, CourseStudyDataManage,
 * AudioPlayerService and a stored preference. Owners configure the adapter through setters and
 * receive quiz and download taps through the two listener interfaces.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.DownloadStateLayout;
import com.alraren.ruizhidian.view.LiveStatusLayout;

import java.util.ArrayList;

import kotlin.Unit;

public class StudyCatalogListAdapter extends BaseRecyclerAdapter<StudyCatalogBean> {

    /**
     * Receives the row's bean when its quiz sub-row is tapped; it is only wired for rows whose
     * bean has a quiz result while qaLayoutShown is on.
     */
    public interface IClickQAViewListener {
        void onQaItemClick(StudyCatalogBean bean);
    }

    /**
     * Receives the row's bean when its download control is tapped; it is only wired for
     * downloadable kinds when not in trial mode and the download switch config is on.
     */
    public interface IDownloadClickListener {
        void onDownloadClick(StudyCatalogBean bean);
    }

    /**
     * When on, rows whose bean has hasDone 1 show the done mark; when off, the mark is hidden on
     * every row.
     */
    private boolean hasDoneTagVisible = false;  // 是否支持显示完成界面。

    /**
     * Fixed at construction; when true, a row is highlighted by its own isPlaying flag alone, when
     * false it must also match the lesson the shared player holds.
     */
    private final boolean studyPage; // 是否学习页面

    /**
     * When true, titles and times get the dialog colours and the idle logo tint is white instead
     * of grey.
     */
    private final boolean videoDialog; // 是否切换课程弹窗

    private boolean qaLayoutShown = false; // 是否显示测验

    private IClickQAViewListener qaViewListener;

    private IDownloadClickListener downloadClickListener;

    /**
     * Goods id of the list being shown; in the dialog a row is highlighted only when this equals
     * the goods id in CourseStudyDataManage, and two nulls count as equal under TextUtils.equals.
     */
    private String goodsId;

    /**
     * Shorthand for a non-dialog adapter.
     */
    public StudyCatalogListAdapter(boolean studyPage) {
        this(studyPage, false);
    }

    public StudyCatalogListAdapter(boolean studyPage, boolean videoDialog) {
        // Starts with an empty list; convert reads rows from the inherited data list by position.
        super(new ArrayList<>());
        this.studyPage = studyPage;
        this.videoDialog = videoDialog;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_study_catalog_list;
    }

    /**
     * Returns Unit (as null) so it can be the body of the Kotlin function-typed listener set in
     * bindDownloadState; the tap is dropped when no download listener is set.
     */
    private Unit notifyDownloadClick(StudyCatalogBean studyCatalogBean) {
        if (EmptyUtils.isNotEmpty(downloadClickListener)) {
            downloadClickListener.onDownloadClick(studyCatalogBean);
        }
        return null;
    }

    // Stores the layout's own left margin of tvDate on first bind, and puts it back on later binds.
    private void restoreDateLeftMargin(TextView tvDate) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvDate.getLayoutParams();
        // The tag under R.id.tv_date holds the margin in pixels as first seen; it lives on the
        // view, so each recycled row view keeps its own copy.
        Object saved = tvDate.getTag(R.id.tv_date);
        // First bind of this view: record the margin and leave it, since nothing has changed it
        // yet. convert calls this before the BIG_CHINESE branch sets the margin to 0, so the
        // recorded value is the layout's own and not 0.
        if (saved == null) {
            tvDate.setTag(R.id.tv_date, params.leftMargin);
            return;
        }
        // Later binds undo a 0 margin left by an earlier BIG_CHINESE row; for example, a stored 24
        // px margin is put back before this row's kind is applied.
        params.leftMargin = (Integer) saved;
        tvDate.setLayoutParams(params);
    }

    private void bindDownloadState(DownloadStateLayout downloadStateLayout, StudyCatalogBean bean) {
        // hasDown 0 is the same test convert uses for an available row, so unavailable rows never
        // show the download control.
        boolean visible = bean.getHasDown() == 0;
        if (visible) {
            // Kinds listed here get no download control; for example, an AUDIO or VIDEO row isn't
            // listed, so it shows its stored download state and progress.
            boolean supportDown = LectureType.matchesNone(bean.getLectureType(), LectureType.IMAGE, LectureType.PPT, LectureType.PPT_WEBVIEW, LectureType.CHINESE_READING, LectureType.LIVE,LectureType.AI_MATH,LectureType.BIG_CHINESE,LectureType.AI_MATH_PREVIEW);
            if (supportDown) {
                downloadStateLayout.setDownloadState(bean.getLectureDownloadState(), bean.getDownloadProgress());
                // Set again on each bind so a recycled control reports the bean of the row it now
                // shows.
                downloadStateLayout.setDownloadClickListener(() -> notifyDownloadClick(bean));
            } else {
                downloadStateLayout.setVisibility(View.GONE);
            }
        } else {
            downloadStateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemViewType) {
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        TextView tvLastView = holder.getView(R.id.tv_last_view);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivAudioPlayingIcon = holder.getView(R.id.iv_audio_playing_icon);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvOffline = holder.getView(R.id.tv_offline);
        TextView tvDate = holder.getView(R.id.tv_date);
        DownloadStateLayout downloadStateLayout = holder.getView(R.id.download_state_layout);
        ImageView ivCourseHasStudy = holder.getView(R.id.iv_course_hasstudy_item);
        RelativeLayout qaItemLayout = holder.getView(R.id.qa_item_layout);
        TextView question_num = holder.getView(R.id.qa_question_num);
        TextView go_qa = holder.getView(R.id.qa_go_fight);
        TextView tvQATitle = holder.getView(R.id.tv_qa_title);
        LiveStatusLayout liveStatusLayout = holder.getView(R.id.ll_live_status);
        // Row bean by adapter position; position must be inside the data list.
        StudyCatalogBean bean = data.get(position);

        // Quiz sub-row: hidden when the feature is off or the bean has no quiz result, otherwise
        // it shows the set name, the question count text and a done or answer label.
        if (qaLayoutShown) {
            if (bean.getQqaLectureResult() == null) {
                qaItemLayout.setVisibility(View.GONE);
            } else {
                qaItemLayout.setVisibility(View.VISIBLE);
                // qqaHasDone 1 shows 完成, and any other value shows 答题.
                if (bean.getQqaLectureResult().getQqaHasDone() == 1) {
                    go_qa.setText("完成");
                } else {
                    go_qa.setText("答题");
                }
                tvQATitle.setText(bean.getQqaLectureResult().getQuestionSetName());
                question_num.setText(bean.getQqaLectureResult().getQuestionNumText());
                // The listener field is read at tap time, so a listener set after binding still
                // receives the click.
                qaItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qaViewListener != null) {
                            qaViewListener.onQaItemClick(bean);
                        }
                    }
                });
            }
        } else {
            qaItemLayout.setVisibility(View.GONE);
        }

        tvTitle.setText(bean.getLectureName());

        // Dialog colours are only applied, never reset, since videoDialog is fixed for the
        // adapter's life and every row gets the same colours.
        if (videoDialog) {
            tvTitle.setTextColor(ContextCompat.getColorStateList(tvTitle.getContext(), R.color.seffffffffnoffff5871));
            tvTime.setTextColor(ContextCompat.getColor(tvTime.getContext(), R.color.rgbd3d3d3));
        }
        int lectureType = bean.getLectureType();
        String mediaLen = "";
        // A null or empty length string shows 暂无; for example, an audio row with no length reads
        // 音频时长 暂无.
        if (TextUtils.isEmpty(bean.getLectureMediaLenStr())) {
            mediaLen = "暂无";
        } else {
            mediaLen = bean.getLectureMediaLenStr();
        }
        // Reset views that some kinds change (LIVE hides the logo and shows the live status,
        // BIG_CHINESE hides the time and zeroes the date margin), so a recycled row doesn't keep
        // them.
        ivLogo.setVisibility(View.VISIBLE);
        liveStatusLayout.setVisibility(View.INVISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        restoreDateLeftMargin(tvDate);
        // Kind label and logo by lecture type; any value not listed here, including VIDEO, falls
        // to the video label and icon.
        if (lectureType == LectureType.IMAGE.getValue()) {
            tvTime.setText("图文阅读");
            ivLogo.setImageResource(R.mipmap.icon_picture_course);
        } else if (lectureType == LectureType.PPT.getValue()) {
            tvTime.setText("图文阅读");
            ivLogo.setImageResource(R.mipmap.icon_ppt_course);
        } else if (lectureType == LectureType.PPT_WEBVIEW.getValue()) {
            tvTime.setText("图文阅读");
            ivLogo.setImageResource(R.mipmap.icon_ppt_course);
        } else if (lectureType == LectureType.AUDIO.getValue()) {
            tvTime.setText("音频时长 " + mediaLen);
            ivLogo.setImageResource(R.mipmap.icon_audio_course);
        } else if (lectureType == LectureType.CHINESE_READING.getValue()) {
            tvTime.setText("中文精读");
            ivLogo.setImageResource(R.mipmap.icon_ai_reading);
        } else if (lectureType == LectureType.AI_MATH.getValue()) {
            tvTime.setText("AI数学");
            ivLogo.setImageResource(R.mipmap.icon_ai_reading);
        } else if (lectureType == LectureType.BIG_CHINESE.getValue()) {
            // BIG_CHINESE has no time text; the date is moved flush left with a 0 dp margin, which
            // restoreDateLeftMargin undoes on the next bind.
            tvTime.setVisibility(View.GONE);
            setTimeLeftMargin(tvDate, 0);
            ivLogo.setImageResource(R.mipmap.icon_ai_reading);
        } else if (lectureType == LectureType.AI_MATH_PREVIEW.getValue()) {
            tvTime.setText("AI数学预习");
            ivLogo.setImageResource(R.mipmap.icon_ai_reading);
        } else if (lectureType == LectureType.LIVE.getValue()) {
            ivLogo.setVisibility(View.GONE);
            liveStatusLayout.setVisibility(View.VISIBLE);
            if (bean.getLiveLectureResult() != null) {
                tvTime.setText("直播时间");
                liveStatusLayout.setStatus(LiveStatusLayout.Companion.fromValue(bean.getLiveLectureResult().getNewLiveStatus()));
            } else {
                tvTime.setText("");
                liveStatusLayout.refreshStatusView();
            }
        } else {
            tvTime.setText("视频时长 " + mediaLen);
            ivLogo.setImageResource(R.mipmap.icon_video_course);
        }
        // Tint for the idle logo; on the study page the playing branch later replaces it with the
        // highlight red.
        ivLogo.setColorFilter(Color.parseColor(videoDialog ? "#ffffff" : "#646464")); // 默认学习页面需要显示灰色

        // In trial mode the download control is always hidden and locked rows get the lock icon;
        // otherwise downloads show only when the DOWNLOAD_SWITCH config value is exactly "1".
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            // hasLock 1 marks a locked row; the playing branches below restore the kind icon only
            // when hasLock isn't 1, so a locked playing row keeps the lock icon.
            boolean lock = 1 == bean.getHasLock();
            if (lock) {
                ivLogo.setImageResource(R.mipmap.icon_lock);
            }
            tvTitle.setEnabled(!lock);
            downloadStateLayout.setVisibility(View.GONE);
        } else {
            boolean switchOpen = TextUtils.equals("1", UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue());
            if (switchOpen) {
                bindDownloadState(downloadStateLayout, bean);
            } else {
                downloadStateLayout.setVisibility(View.GONE);
            }
        }
        // hasDown 0 means available: the offline label is hidden and the title and row are
        // enabled. For example, hasDown 1 shows the offline label and disables the row.
        boolean available = bean.getHasDown() == 0;
        tvOffline.setVisibility(available ? View.GONE : View.VISIBLE);
        tvTitle.setEnabled(available);
        holder.itemView.setEnabled(available);

        // Playing highlight. On the study page the bean's isPlaying flag alone decides; in the
        // dialog the row must also match the lesson and goods held by the shared player state.
        if (bean.isPlaying()) {
            if (studyPage) {
                // 如果是学习页面，播放的课节设置选中
                if (lectureType == LectureType.AUDIO.getValue()) {
                    // AUDIO and most other kinds swap the logo for the playing icon; IMAGE, PPT
                    // and PPT_WEBVIEW keep the logo visible and show no playing icon.
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    // Resets the kind icon, because the lock step may have replaced it; locked
                    // rows keep the lock icon.
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_audio_course);
                    }
                } else if (lectureType == LectureType.IMAGE.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.GONE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_picture_course);
                    }
                } else if (lectureType == LectureType.PPT.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.GONE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_ppt_course);
                    }
                } else if (lectureType == LectureType.PPT_WEBVIEW.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.GONE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_ppt_course);
                    }
                } else if (lectureType == LectureType.VIDEO.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_video_course);
                    }
                } else if (lectureType == LectureType.CHINESE_READING.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_ai_reading);
                    }
                } else if (lectureType == LectureType.AI_MATH.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_ai_reading);
                    }
                } else if (lectureType == LectureType.BIG_CHINESE.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_ai_reading);
                    }
                } else if (lectureType == LectureType.AI_MATH_PREVIEW.getValue()) {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    if (bean.getHasLock() != 1) {
                        ivLogo.setImageResource(R.mipmap.icon_ai_reading);
                    }
                } else if (lectureType == LectureType.LIVE.getValue()) {
                    // LIVE: applyPlayingState has already hidden the logo, and the live status
                    // view is shown in its place.
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                    ivLogo.setVisibility(View.GONE);
                    liveStatusLayout.setVisibility(View.VISIBLE);
                }
                // Red tint for the playing row on the study page, applied after every kind branch
                // above.
                ivLogo.setColorFilter(Color.parseColor("#FF5871"));
            } else {
                // 如果是切换课程弹窗 正在播放音频则设置选中
                if (CourseStudySectionDataManage.getInstance().isPlaying() && AudioPlayerService.hasPlayingLecture) {
                    // Requires both the section manager's playing flag and
                    // AudioPlayerService.hasPlayingLecture; an AUDIO row then matches by lecture
                    // id and goods id.
                    if (lectureType == LectureType.AUDIO.getValue() && TextUtils.equals(bean.getLectureId(), CourseStudySectionDataManage.getInstance().getLectureId()) && TextUtils.equals(goodsId, CourseStudyDataManage.getInstance().getGoodsId())) {
                        applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                        ivLogo.setImageResource(R.mipmap.icon_audio_course);
                        ivLogo.setColorFilter(Color.parseColor("#FF5871"));
                    } else if (lectureType == LectureType.VIDEO.getValue() && !SharedPreferenceUtil.getBoolean("video_page_pattern", true) && TextUtils.equals(bean.getLectureId(), CourseStudySectionDataManage.getInstance().getLectureId()) && TextUtils.equals(goodsId, CourseStudyDataManage.getInstance().getGoodsId())) {
                        applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, true, 0, View.VISIBLE);
                        ivLogo.setImageResource(R.mipmap.icon_video_course);
                        ivLogo.setColorFilter(Color.parseColor("#FF5871"));
                    } else {
                        // Not the playing lesson: show the last-view text, an unselected title, a
                        // 10 dp time margin and no playing icon.
                        applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.VISIBLE, false, 10, View.GONE);
                        // applyPlayingState made the logo visible, so LIVE rows hide it again and
                        // show the live status view instead.
                        if (lectureType == LectureType.LIVE.getValue()) {
                            ivLogo.setVisibility(View.GONE);
                            liveStatusLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.VISIBLE, false, 10, View.GONE);
                    if (lectureType == LectureType.LIVE.getValue()) {
                        ivLogo.setVisibility(View.GONE);
                        liveStatusLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Idle row: no last-view text, a 0 dp time margin and the logo shown; LIVE rows again
            // trade the logo for the status view.
            applyPlayingState(ivLogo, tvLastView, tvTitle, ivAudioPlayingIcon, tvTime, View.GONE, false, 0, View.GONE);
            if (lectureType == LectureType.LIVE.getValue()) {
                ivLogo.setVisibility(View.GONE);
                liveStatusLayout.setVisibility(View.VISIBLE);
            }
        }

        // LIVE rows show the live start time, or empty text when there are no live details; other
        // kinds show the creation time.
        if (lectureType == LectureType.LIVE.getValue()) {
            if (bean.getLiveLectureResult() != null) {
                tvDate.setText(bean.getLiveLectureResult().getStartTime());
            } else {
                tvDate.setText("");
            }
        } else {
            tvDate.setText(bean.getCreateTime());
        }

        // The done mark needs both the adapter flag and hasDone 1.
        if (hasDoneTagVisible) {
            if (bean.getHasDone() == 1) {
                ivCourseHasStudy.setVisibility(View.VISIBLE);
            } else {
                ivCourseHasStudy.setVisibility(View.GONE);
            }
        } else {
            ivCourseHasStudy.setVisibility(View.GONE);
        }

    }

    // 设置课节的播放选中状态
    private void applyPlayingState(
            ImageView iv_logo,  // 课节图标
            TextView tv_last_view, // 最少观看时长文案
            TextView tv_title, // 课节名称文案
            ImageView iv_audio_playing_icon, // 课节播放图标
            TextView tv_time, // 课节图标下方文案
            int isVisibleTvLastView,  // 最少观看文案是否显示,View.GONE为隐藏
            boolean isSelected,  // 课节文案是否选中
            int marginLeft, // tv_time 的左间距(dp)
            int isVisibleAudioPlayingIcon // 播放图标是否显示,显示时隐藏课节图标
    ) {
        tv_last_view.setVisibility(isVisibleTvLastView);
        tv_title.setSelected(isSelected);
        // marginLeft is in dp; setTimeLeftMargin converts it to pixels.
        setTimeLeftMargin(tv_time, marginLeft);
        iv_audio_playing_icon.setVisibility(isVisibleAudioPlayingIcon);
        // Showing the playing icon hides the logo and loads icon_playing through Glide; hiding the
        // icon always makes the logo visible, which callers undo for LIVE rows.
        if (isVisibleAudioPlayingIcon == View.VISIBLE) {
            Glide.with(iv_audio_playing_icon.getContext()).load(R.mipmap.icon_playing).into(iv_audio_playing_icon);
            iv_logo.setVisibility(View.GONE);
        } else {
            iv_logo.setVisibility(View.VISIBLE);
        }
    }

    // 设置文本的左间距
    private void setTimeLeftMargin(TextView tv_time, int marginLeft) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_time.getLayoutParams();
        // Converts dp to pixels with DeviceUtils.dp2px; the BIG_CHINESE branch also applies this
        // to tvDate.
        params.leftMargin = DeviceUtils.dp2px(tv_time.getContext(), marginLeft);
        // setLayoutParams is needed so the view is laid out again with the new margin.
        tv_time.setLayoutParams(params);
    }

    /**
     * Affects rows bound after the call; this setter doesn't refresh rows already shown.
     */
    public void setHasDoneTagVisible(boolean visibility) {
        hasDoneTagVisible = visibility;
    }

    public void setQaViewListener(IClickQAViewListener listener) {
        qaViewListener = listener;
    }

    public void setDownloadClickListener(IDownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    /**
     * Affects only later binds; rows already on screen keep their highlight until rebound.
     */
    public void setGoodsId(String currentGoodsId) {
        this.goodsId = currentGoodsId;
    }

    /**
     * Affects rows bound after the call; this setter doesn't refresh rows already shown.
     */
    public void setQaLayoutShown(boolean isShowQaLayout) {
        qaLayoutShown = isShowQaLayout;
    }
}
