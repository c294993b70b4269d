/*
 * Binds the popu_user_avater layout: a LinearLayout root holding four text views and a content
 * layout. Both inflate overloads end in bind, which finds each child by resource ID in a fixed
 * order. bind throws on the first one that is absent and otherwise returns the holder with all
 * references set. getRoot exposes the root, which is also stored as container.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuUserAvaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraView;

  @NonNull
  public final TextView cancelView;

  /**
   * Same instance as rootView, since bind takes it from the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final TextView tvTitle;

  private PopuUserAvaterBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraView,
      @NonNull TextView cancelView, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutContent, @NonNull TextView selectView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cancelView = cancelView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.selectView = selectView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuUserAvaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the popup's root carries no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuUserAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a true value is handled only by the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popu_user_avater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuUserAvaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Children are checked as camera_view, cancel_view, layout_content, select_view, tv_title. For
    // example, if select_view is missing, tv_title is never searched and the message names
    // select_view.
    missingId: {
      id = R.id.camera_view;
      TextView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // The root is not matched by the child search, so it is cast here. A root of another type
      // throws ClassCastException after camera_view and cancel_view have been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.select_view;
      TextView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopuUserAvaterBinding((LinearLayout) rootView, cameraView, cancelView, container,
          layoutContent, selectView, tvTitle);
    }
    // Converts the remembered ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
