/*
 * Inflates the image view and the overlay from its layout into itself and links them: whenever the
 * overlay recomputes its frame, the image is refitted to cover it. The getters give the activity
 * both views.
 */
package com.alraren.ruizhidian.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alraren.ruizhidian.databinding.UcropViewBinding;

/**
 * The cropping area: the image (GestureCropImageView) under the frame (OverlayView); the image
 * follows the frame as it is laid out.
 */
public class UCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        UcropViewBinding binding = UcropViewBinding.inflate(LayoutInflater.from(context), this);
        cropImageView = binding.imageViewCrop;
        overlayView = binding.viewOverlay;
        // Registered in the constructor, before any layout, so the first frame computed already
        // reaches the image.
        overlayView.setOnCropRectChanged(() -> cropImageView.setCropRect(overlayView.getCropViewRect()));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
