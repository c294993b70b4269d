/*
 * Binds the popup_pk_detail_task_description layout: a LinearLayout root holding a close image and
 * a description text. inflate creates the tree, optionally adds it to a parent and passes it to
 * bind. bind finds the two children by ID, throws naming the first missing one, and stores the
 * root both as the root view and as layoutContent.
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

public final class PopupPkDetailTaskDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePop;

  /**
   * Unlike the other popup holders, layoutContent here is the root itself, not a child found by
   * ID. There is no separate container field.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvPopDescription;

  private PopupPkDetailTaskDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClosePop, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvPopDescription) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.layoutContent = layoutContent;
    this.tvPopDescription = tvPopDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPkDetailTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPkDetailTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params; attaching is done by the addView below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_pk_detail_task_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPkDetailTaskDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only two lookups run, iv_close_pop then tv_pop_description. If both are missing, the
    // exception names iv_close_pop.
    missingId: {
      id = R.id.iv_close_pop;
      ImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      // Cast instead of looked up, because the child search skips the root. It runs after
      // iv_close_pop is found, so a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tv_pop_description;
      TextView tvPopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDescription == null) {
        break missingId;
      }

      // layoutContent and the root argument are the same object, so getRoot() and layoutContent
      // always agree.
      return new PopupPkDetailTaskDescriptionBinding((LinearLayout) rootView, ivClosePop,
          layoutContent, tvPopDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
