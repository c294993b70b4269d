/*
 * Holds a FrameLayout root and its children: a thumbnail ImageView, an inner FrameLayout, a
 * VideoListLoadingLayout, two TextViews and a VideoControlView. Both inflate overloads reach bind.
 * bind finds six children by ID, reuses the root itself as itemRoot, and throws a
 * NullPointerException naming the first missing ID. Callers can reach the root through getRoot or
 * the public itemRoot field, which point to the same view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.videoflow.VideoControlView;
import com.alraren.ruizhidian.videoflow.VideoListLoadingLayout;

public final class LayoutListPlayerRecyclerviewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is assigned to itemRoot.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView imgThumb;

  /**
   * An inner container found by R.id.list_player_root, distinct from the root.
   */
  @NonNull
  public final FrameLayout listPlayerRoot;

  @NonNull
  public final VideoListLoadingLayout loadingLayout;

  /**
   * Set from the root view rather than a lookup, so it is always identical to getRoot().
   */
  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final TextView tvExceptionTips;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final VideoControlView videoListControl;

  private LayoutListPlayerRecyclerviewItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView imgThumb, @NonNull FrameLayout listPlayerRoot,
      @NonNull VideoListLoadingLayout loadingLayout, @NonNull FrameLayout itemRoot,
      @NonNull TextView tvExceptionTips, @NonNull TextView tvFullScreen,
      @NonNull VideoControlView videoListControl) {
    this.rootLayout = rootLayout;
    this.imgThumb = imgThumb;
    this.listPlayerRoot = listPlayerRoot;
    this.loadingLayout = loadingLayout;
    this.itemRoot = itemRoot;
    this.tvExceptionTips = tvExceptionTips;
    this.tvFullScreen = tvFullScreen;
    this.videoListControl = videoListControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the layout root is returned and added below.
    // With a null parent and attachToParent true, addView fails.
    View root = inflater.inflate(R.layout.layout_list_player_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.list_player_root;
      FrameLayout listPlayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerRoot == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      VideoListLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout. id keeps
      // R.id.loading_layout because nothing is looked up here.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.tv_exception_tips;
      TextView tvExceptionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionTips == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.video_list_control;
      VideoControlView videoListControl = ViewBindings.findChildViewById(rootView, id);
      if (videoListControl == null) {
        break missingId;
      }

      return new LayoutListPlayerRecyclerviewItemBinding((FrameLayout) rootView, imgThumb,
          listPlayerRoot, loadingLayout, itemRoot, tvExceptionTips, tvFullScreen, videoListControl);
    }
    // Only reached through a break, so id always holds the ID of a failed lookup, never one for
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
