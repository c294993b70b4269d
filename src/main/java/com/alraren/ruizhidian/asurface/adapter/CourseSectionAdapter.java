/*
 * Binds course catalog entries into rows that share one layout. Each row shows the lecture's
 * title, a date or live-broadcast status, a try-learn or share button and a download control.
 * convert reads the row's bean from data by position and hands the work to helpers: bindTryLearn
 * for the button, setLiveStatusText for live lectures, and the download branch for
 * DownloadStateLayout. The isBuy and haveDownloadIcon flags are set by the host through setters
 * and read on every bind, so changing them only affects rows bound afterwards. Clicks go to the
 * two listener interfaces, and either listener may be left unset.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.DownloadStateLayout;
import com.alraren.ruizhidian.view.LiveStatusLayout;

import java.util.ArrayList;

import kotlin.Unit;

public class CourseSectionAdapter extends BaseRecyclerAdapter<CourseCatalogInfoBean> {
    /**
     * Receives download-control clicks; while it is null those clicks are ignored.
     */
    private IDownloadClickListener downloadListener;
    /**
     * Whether the course is purchased. It switches the button between share and trial labels and
     * colours, is passed on to the try-learn listener, and is required before a download control
     * is shown.
     */
    private boolean isBuy;
    /**
     * When true, rows that can't download keep the control's space as INVISIBLE; when false the
     * control is removed and the button's right margin is reset.
     */
    private boolean haveDownloadIcon = false;

    private IOnTryLearnClickListener tryLearnListener;

    /**
     * Starts with no rows.
     */
    public CourseSectionAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Empty trial info hides the button. Otherwise trial time type 1 picks the whole-section label
     * and any other value picks the fragment label, using the share wording when purchased and the
     * trial wording when not; text colour and background follow isBuy the same way.
     */
    private void bindTryLearn(CourseCatalogInfoBean bean, TextView tvTryLearn) {
        TrialLearnInfoBean trialLearnInfo = bean.getTrialLearnInfo();
        if (EmptyUtils.isEmpty(trialLearnInfo)) {
            tvTryLearn.setVisibility(View.GONE);
        } else {
            tvTryLearn.setVisibility(View.VISIBLE);
            if (isBuy) {
                tvTryLearn.setText(trialLearnInfo.getTrialTimeType() == 1 ? "分享整节" : "分享片段");
            } else {
                tvTryLearn.setText(trialLearnInfo.getTrialTimeType() == 1 ? "试学整节" : "试学片段");
            }
            tvTryLearn.setTextColor(ContextCompat.getColor(tvTryLearn.getContext(), isBuy ? R.color.rgbff5871 : R.color.white));
            tvTryLearn.setBackground(ResourcesCompat.getDrawable(tvTryLearn.getResources(), isBuy ? R.drawable.stff5871ra10w1 : R.drawable.shape_try_learn_text_bg, tvTryLearn.getContext().getTheme()));
            tvTryLearn.setOnClickListener(v -> notifyTryLearnClick(trialLearnInfo, bean, v));
        }
    }

    /**
     * Declared to return Unit so the download layout's click lambda can call it directly; nothing
     * happens when no download listener is set.
     */
    private Unit notifyDownloadClick(DownloadStateLayout layout, CourseCatalogInfoBean bean) {

        if (EmptyUtils.isNotEmpty(downloadListener)) {
            downloadListener.onDownloadClick(layout, bean);
        }

        return null;
    }

    /**
     * Copies the catalog entry's media type onto the trial info before calling back, so the
     * listener receives it with the trial data; without a listener the bean is not touched.
     */
    private void notifyTryLearnClick(TrialLearnInfoBean trialLearnInfo, CourseCatalogInfoBean catalogBean, View view) {
        if (EmptyUtils.isNotEmpty(tryLearnListener)) {
            trialLearnInfo.setLectureMediaType(catalogBean.getLectureMediaType());
            tryLearnListener.onTryLearnClick(view, trialLearnInfo, isBuy);
        }
    }

    /**
     * The cast requires the button to sit in a ConstraintLayout. With the download control GONE,
     * the button gets a 10 dp right margin, rounded to whole pixels.
     */
    private void hideDownloadAndResetMargin(DownloadStateLayout downloadStateLayout, TextView tvTryLearn) {
        downloadStateLayout.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTryLearn.getLayoutParams();
        layoutParams.rightMargin = DeviceUtils.dpToPxRounded(tvTryLearn.getContext(), 10);
        tvTryLearn.setLayoutParams(layoutParams);
    }

    /**
     * Each of the five known statuses sets text, text colour and background together; any other
     * status leaves the view as its previous bind left it.
     */
    private void setLiveStatusText(TextView textView, int statusInt) {
        LiveStatusLayout.Status status = LiveStatusLayout.Companion.fromValue(statusInt);
        switch (status) {
            case NOT_STARTED -> {
                textView.setTextColor(Color.parseColor("#FF5D73"));
                textView.setText("直播课·未开始");
                textView.setBackgroundResource(R.drawable.bg_live_not_started);
            }
            case PLAYING -> {
                textView.setTextColor(Color.WHITE);
                textView.setText("直播课·直播中");
                textView.setBackgroundResource(R.drawable.bg_live_playing);
            }
            case ENDED -> {
                textView.setTextColor(Color.parseColor("#9F9EA8"));
                textView.setText("直播课·已结束");
                textView.setBackgroundResource(R.drawable.bg_live_end);
            }
            case CANCELED -> {
                textView.setTextColor(Color.parseColor("#9F9EA8"));
                textView.setText("直播课·已取消");
                textView.setBackgroundResource(R.drawable.bg_live_end);
            }
            case WITH_PLAYBACK -> {
                textView.setTextColor(Color.WHITE);
                textView.setText("直播课·看回放");
                textView.setBackgroundResource(R.drawable.bg_live_with_playback);
            }
            default -> {
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        TextView titleView = (TextView) holder.getView(R.id.title_view);
        TextView liveStatusView = (TextView) holder.getView(R.id.tv_live_status);
        TextView dateView = (TextView) holder.getView(R.id.tv_date);
        TextView tvTryLearn = (TextView) holder.getView(R.id.tv_try_learn);
        View topLineView = holder.getView(R.id.top_line_view);
        View bottomLineView = holder.getView(R.id.bottom_line_view);
        View bottomView = holder.getView(R.id.bottom_view);
        DownloadStateLayout downloadStateLayout = (DownloadStateLayout) holder.getView(R.id.download_state_layout);
        // Made visible first because a recycled row may have been hidden by an earlier bind;
        // bindTryLearn then decides the final state.
        tvTryLearn.setVisibility(View.VISIBLE);
        CourseCatalogInfoBean bean = data.get(position);
        titleView.setText(bean.getLectureName());
        if (bean.getLectureMediaType() == LectureType.LIVE.getValue()) {
            // A live lecture without live data clears the date and hides the status view.
            if (bean.getLiveLectureResult() != null) {
                liveStatusView.setVisibility(View.VISIBLE);
                setLiveStatusText(liveStatusView, bean.getLiveLectureResult().getNewLiveStatus());
                // The date line combines the live-time label with the start time exactly as
                // returned.
                dateView.setText("直播时间 " + bean.getLiveLectureResult().getStartTime());
            } else {
                liveStatusView.setVisibility(View.GONE);
                dateView.setText("");
            }
        } else {
            liveStatusView.setVisibility(View.GONE);
            // Non-live lectures show their creation time and never a live status.
            dateView.setText(bean.getCreateTime());
        }

        // The first row hides its top connector line but keeps its space (INVISIBLE), so its
        // content stays aligned with the other rows.
        if (position == 0) {
            topLineView.setVisibility(View.INVISIBLE);
        } else {
            topLineView.setVisibility(View.VISIBLE);
        }
        // The last row drops its bottom line and bottom spacer entirely; in a one-item list both
        // this rule and the first-row rule apply to the same row.
        if (position == getItemCount() - 1) {
            bottomLineView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            bottomLineView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        }
        bindTryLearn(bean, tvTryLearn);
        // Downloads are offered only when the config value DOWNLOAD_SWITCH equals "1"; any other
        // value hides the control and resets the margin.
        if (TextUtils.equals("1", UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue())) {
            int mediaType = bean.getLectureMediaType();
            // A control is shown only for purchased courses whose online state is 5 and whose
            // media type is none of the eight excluded types, live lectures among them.
            if (isBuy && bean.getOnlineState() == 5 && mediaType != LectureType.IMAGE.getValue() && mediaType != LectureType.PPT.getValue() && mediaType != LectureType.PPT_WEBVIEW.getValue() && mediaType != LectureType.CHINESE_READING.getValue() && mediaType != LectureType.LIVE.getValue() && mediaType != LectureType.AI_MATH.getValue() && mediaType != LectureType.BIG_CHINESE.getValue() && mediaType != LectureType.AI_MATH_PREVIEW.getValue()) {
                // Applies this lecture's saved state and progress, so a recycled row never shows
                // another lecture's download state.
                downloadStateLayout.setDownloadState(bean.getLectureDownloadState(), bean.getDownloadProgress());
                downloadStateLayout.setDownloadClickListener(() -> notifyDownloadClick(downloadStateLayout, bean));
            } else {
                if (haveDownloadIcon) {
                    downloadStateLayout.setVisibility(View.INVISIBLE);
                } else {
                    hideDownloadAndResetMargin(downloadStateLayout, tvTryLearn);
                }
            }
        } else {
            hideDownloadAndResetMargin(downloadStateLayout, tvTryLearn);

        }
    }

    /**
     * Every row uses the same layout whatever the view type.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.course_detail_catalog_item;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setDownloadClickListener(IDownloadClickListener listener) {
        downloadListener = listener;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setHaveDownloadIcon(boolean mIsHaveDownloadIcon) {
        this.haveDownloadIcon = mIsHaveDownloadIcon;
    }

    public void setTryLearnClickListener(IOnTryLearnClickListener tryLearnClickListener) {
        this.tryLearnListener = tryLearnClickListener;
    }

    /**
     * Implemented by the host; it receives the clicked control together with the lecture's bean.
     */
    public interface IDownloadClickListener {
        void onDownloadClick(DownloadStateLayout downloadStateLayout, CourseCatalogInfoBean bean);
    }

    /**
     * Called with trial info that already carries the lecture's media type, plus the purchase flag
     * as it was at click time.
     */
    public interface IOnTryLearnClickListener {
        /**
         * @param isBuy 是否已购买。
         */
        void onTryLearnClick(View view, TrialLearnInfoBean trialLearnInfoBean, boolean isBuy);
    }
}
