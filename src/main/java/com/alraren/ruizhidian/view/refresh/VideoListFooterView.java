/*
 * A load-more footer with the same state handling as FooterView, but inflated from
 * layout_video_list_refresh_footer and with no setter for the no-more-data text.
 * CustomSmartRefreshLayout installs it when layoutStyle is 1. onStateChanged updates the title and
 * the spinner while pulling and loading, onFinish shows the result, and setNoMoreData replaces the
 * title with the no-more-data view.
 */
package com.alraren.ruizhidian.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 视频列表 刷新 footer
 */
@Deprecated
public class VideoListFooterView extends LinearLayout implements RefreshFooter {

    private ProgressBar progressBar;
    private TextView titleText;
    private View noMoreView;
    /**
     * Holds the last value passed to setNoMoreData.
     */
    protected boolean noMoreData = false;

    public VideoListFooterView(Context context) {
        this(context,null);
    }

    public VideoListFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoListFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout must contain these ids, or the fields stay null and the callbacks that use
        // them throw.
        View view = View.inflate(context, R.layout.layout_video_list_refresh_footer, this);
        progressBar = view.findViewById(R.id.refreshProgress);
        titleText = view.findViewById(R.id.tvRefreshTitle);
        noMoreView=view.findViewById(R.id.noMoreBottomView);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The spinner is hidden whether loading succeeded or failed.
        progressBar.setVisibility(View.GONE);
        titleText.setText(success ? "加载成功" : "加载失败");
        // Returning 0 lets the layout close the footer at once, with no delay for the result text.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The check only avoids rewriting an equal value. The views below are updated on every
        // call.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
        }
        // The progress bar is hidden only when turning no-more-data on. Turning it off brings back
        // the title and leaves the spinner to onStateChanged.
        if(noMoreData){
            titleText.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            noMoreView.setVisibility(VISIBLE);
        }else{
            noMoreView.setVisibility(GONE);
            titleText.setVisibility(VISIBLE);
        }
        // Returning true tells the layout that this footer shows the no-more-data state itself.
        return true;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // There is no break after None, so it also sets the pull-up prompt from the next case.
            case None:
                progressBar.setVisibility(GONE);
            case PullUpToLoad:
                progressBar.setVisibility(GONE);
                titleText.setText("上拉加载更多");
                break;
            // Both the loading and the released-to-load states show the spinner with the loading
            // text. Unlisted states change nothing.
            case Loading:
            case LoadReleased:
                progressBar.setVisibility(VISIBLE);
                titleText.setText("正在载入数据中");
                break;
            case ReleaseToLoad:
                progressBar.setVisibility(GONE);
                titleText.setText("松开载入更多");
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The footer stays fixed behind the content as the content is dragged up over it.
        return SpinnerStyle.FixedBehind;
    }

}
