/*
 * Binds the twelve descendant views of the activity_capture layout to final public fields, and
 * keeps the RelativeLayout root private behind getRoot. The views include a SurfaceView, six
 * ImageViews, a TextView, a FrameLayout and three RelativeLayouts. The inflate overloads create
 * the tree and delegate to bind, which finds each view by id in a fixed order and only then calls
 * the private constructor. Because construction stops at the first missing id, a binding object
 * always has every field filled.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final FrameLayout flBackCapture;

  @NonNull
  public final ImageView ivBackCapture;

  @NonNull
  public final TextView scanDesTv;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve lookups have
   * returned non-null views; the arguments are stored without further checks.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
      @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull FrameLayout flBackCapture, @NonNull ImageView ivBackCapture,
      @NonNull TextView scanDesTv, @NonNull RelativeLayout titleRl) {
    this.root = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.flBackCapture = flBackCapture;
    this.ivBackCapture = ivBackCapture;
    this.scanDesTv = scanDesTv;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the returned root
    // has no parent and the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that the inflater always returns the
    // layout's root. Had true been passed here, the inflater would return parent, and bind would
    // receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten just before each
    // search, so after a break it still holds the failing id. If only capture_preview is absent,
    // the six earlier lookups succeed, the seventh breaks, and the error names capture_preview.
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.fl_back_capture;
      FrameLayout flBackCapture = ViewBindings.findChildViewById(rootView, id);
      if (flBackCapture == null) {
        break missingId;
      }

      id = R.id.iv_back_capture;
      ImageView ivBackCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCapture == null) {
        break missingId;
      }

      id = R.id.scan_des_tv;
      TextView scanDesTv = ViewBindings.findChildViewById(rootView, id);
      if (scanDesTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast needs the inflated root to be a
      // RelativeLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      return new ActivityCaptureBinding((RelativeLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop, capturePreview,
          captureScanLine, flBackCapture, ivBackCapture, scanDesTv, titleRl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
