/*
 * Binds the video-list layout, whose root is a SlidingMenu. bind locates the back button, the list
 * player, the exception-tips container with its text, and the video-off label, then builds the
 * binding. The same SlidingMenu object is stored both as root and as menuView, so the two fields
 * refer to one view. Any missing child makes bind throw, naming that view's id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.videoflow.AliyunListPlayerView;
import com.alraren.ruizhidian.videoflow.SlidingMenu;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final SlidingMenu root;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final AliyunListPlayerView listPlayerView;

  @NonNull
  public final LinearLayout exceptionTipsLayout;

  @NonNull
  public final SlidingMenu menuView;

  @NonNull
  public final TextView exceptionTextView;

  @NonNull
  public final TextView videoOffView;

  /**
   * Parameters keep the layout's id-based names while the fields use other names: ivBack goes into
   * backView, llExceptionTips into exceptionTipsLayout, smMenu into menuView, and so on.
   */
  private ActivityVideoListBinding(@NonNull SlidingMenu rootView, @NonNull ImageView ivBack,
      @NonNull AliyunListPlayerView listPlayerView, @NonNull LinearLayout llExceptionTips,
      @NonNull SlidingMenu smMenu, @NonNull TextView tvExceptionText,
      @NonNull TextView tvVideoOff) {
    this.root = rootView;
    this.backView = ivBack;
    this.listPlayerView = listPlayerView;
    this.exceptionTipsLayout = llExceptionTips;
    this.menuView = smMenu;
    this.exceptionTextView = tvExceptionText;
    this.videoOffView = tvVideoOff;
  }

  @Override
  @NonNull
  public SlidingMenu getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the SlidingMenu itself; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_player_view;
      AliyunListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
        break missingId;
      }

      id = R.id.ll_exception_tips;
      LinearLayout llExceptionTips = ViewBindings.findChildViewById(rootView, id);
      if (llExceptionTips == null) {
        break missingId;
      }

      // The menu is the root itself. ViewBindings.findChildViewById searches only below the root,
      // so the menu is taken by casting rather than looked up, and it can never trigger the
      // missing-id path. A root of another type throws ClassCastException.
      SlidingMenu smMenu = (SlidingMenu) rootView;

      id = R.id.tv_exception_text;
      TextView tvExceptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionText == null) {
        break missingId;
      }

      id = R.id.tv_video_off;
      TextView tvVideoOff = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOff == null) {
        break missingId;
      }

      // rootView is passed again here as smMenu, so getRoot() and menuView return the same
      // instance.
      return new ActivityVideoListBinding((SlidingMenu) rootView, ivBack, listPlayerView,
          llExceptionTips, smMenu, tvExceptionText, tvVideoOff);
    }
    // id still holds the lookup that failed; for example, a missing tv_video_off gives a message
    // ending in id/tv_video_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
