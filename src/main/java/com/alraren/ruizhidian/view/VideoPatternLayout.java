/*
 * Panel showing a sharp course cover over a blurred copy of the same image, with tip and pattern
 * texts and a button that callers get through getVideoBtn. loadCover fetches both images.
 * setLayoutParams(boolean) resizes the cover, margins and text for vertical or horizontal
 * presentation. Both methods set the top block's visibility, so whichever runs last decides it.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoPatternLayout extends FrameLayout {

    private ImageView coverImage;
    private TextView tipsText;
    private TextView patternText;
    private FrameLayout contentLayout;
    private MagicLayout videoBtn;
    private ConstraintLayout topParentLayout;

    public VideoPatternLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoPatternLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPatternLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With a non-null root, inflate attaches the layout and returns this view, so the lookups
        // search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_pattern, this);
        contentLayout = view.findViewById(R.id.fl_content);
        coverImage = view.findViewById(R.id.iv_course_picture);
        tipsText = view.findViewById(R.id.tv_tips);
        patternText = view.findViewById(R.id.tv_video_pattern_text);
        videoBtn = view.findViewById(R.id.ml_video_btn);
        topParentLayout = view.findViewById(R.id.video_pattern_top_parent);
    }

    public void loadCover(String url, boolean isVertical) {
        // The top block is shown only for horizontal presentation.
        if (isVertical) {
            topParentLayout.setVisibility(GONE);
        } else {
            topParentLayout.setVisibility(VISIBLE);
        }
        // The plain cover and the blurred background are two separate requests for the same URL,
        // so either one can fail on its own.
        GlideUtil.loadImageWithContext(getContext(), url, coverImage, R.mipmap.default_133_100);
        // Blurred cover as the background of the content area
        Glide.with(this)
                .load(GlideUtil.toGlideUrl(url))
                .error(R.mipmap.default_133_100)
                .placeholder(R.mipmap.default_133_100)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The error drawable passed in goes unused; the default image resource is
                        // set directly.
                        contentLayout.setBackgroundResource(R.mipmap.default_133_100);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        contentLayout.setBackground(resource);
                    }
                });
    }

    public MagicLayout getVideoBtn() {
        return videoBtn;
    }

    /**
     * This overloads View.setLayoutParams rather than overriding it, and the casts require all
     * three views to sit in a ConstraintLayout. Vertical mode gives a 76x68 dp cover, 8 dp left
     * margins and 12 sp text. Horizontal mode gives a 109x99 dp cover, 26 dp left margins and 16
     * sp text.
     */
    public void setLayoutParams(boolean isVertical) {
        ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        ConstraintLayout.LayoutParams tipsParams = (ConstraintLayout.LayoutParams) tipsText.getLayoutParams();
        ConstraintLayout.LayoutParams btnParams = (ConstraintLayout.LayoutParams) videoBtn.getLayoutParams();
        if (isVertical) {
            coverParams.width = DeviceUtils.dpToPxRounded(getContext(), 76);
            coverParams.height = DeviceUtils.dpToPxRounded(getContext(), 68);
            tipsParams.leftMargin = DeviceUtils.dpToPxRounded(getContext(), 8);
            tipsParams.topMargin = DeviceUtils.dpToPxRounded(getContext(), 8);
            tipsText.setTextSize(12);
            btnParams.leftMargin = DeviceUtils.dpToPxRounded(getContext(), 8);
            btnParams.topMargin = DeviceUtils.dpToPxRounded(getContext(), 12);
            patternText.setTextSize(12);
            topParentLayout.setVisibility(GONE);
        } else {
            coverParams.width = DeviceUtils.dpToPxRounded(getContext(), 109);
            coverParams.height = DeviceUtils.dpToPxRounded(getContext(), 99);
            tipsParams.leftMargin = DeviceUtils.dpToPxRounded(getContext(), 26);
            tipsParams.topMargin = DeviceUtils.dpToPxRounded(getContext(), 12);
            tipsText.setTextSize(16);
            btnParams.leftMargin = DeviceUtils.dpToPxRounded(getContext(), 26);
            btnParams.topMargin = DeviceUtils.dpToPxRounded(getContext(), 20);
            patternText.setTextSize(16);
            topParentLayout.setVisibility(VISIBLE);
        }
        // Writing the params back requests a new layout so that the new sizes take effect.
        coverImage.setLayoutParams(coverParams);
        tipsText.setLayoutParams(tipsParams);
        videoBtn.setLayoutParams(btnParams);
    }

}
