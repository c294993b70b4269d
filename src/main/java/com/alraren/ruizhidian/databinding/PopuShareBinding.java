/*
 * Holds the views of the popu_share layout: a cancel text and six LinearLayout containers under a
 * LinearLayout root. inflate creates the tree and can optionally attach it to a parent, then
 * passes it to bind. bind resolves seven children by ID, one after another, and fails on the first
 * that is missing. The constructor then stores them together with the root. Callers reach
 * individual containers through the public final fields after binding.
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

public final class PopuShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  /**
   * Filled from the root rather than from an ID, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llGeneratePoster;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final LinearLayout wxContainer;

  private PopuShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull LinearLayout container, @NonNull LinearLayout copyContainer,
      @NonNull LinearLayout friendContainer, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout llGeneratePoster, @NonNull LinearLayout saveLocal,
      @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.container = container;
    this.copyContainer = copyContainer;
    this.friendContainer = friendContainer;
    this.layoutContent = layoutContent;
    this.llGeneratePoster = llGeneratePoster;
    this.saveLocal = saveLocal;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the popup's root unattached with no parent layout params. Whoever
    // displays it must supply a host.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured only through the addView call below. Passing true with a null
    // parent throws NullPointerException there before bind is reached.
    View root = inflater.inflate(R.layout.popu_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Seven lookups run in the order cancel_view, copy_container, friend_container,
    // layout_content, ll_generate_poster, save_local, wx_container. For example, if
    // ll_generate_poster is absent, the block exits with id on that entry, and save_local and
    // wx_container are never searched.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root's own entry cannot be found by ID and is
      // cast here instead. A non-LinearLayout root throws ClassCastException at this point, once
      // cancel_view has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.copy_container;
      LinearLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_generate_poster;
      LinearLayout llGeneratePoster = ViewBindings.findChildViewById(rootView, id);
      if (llGeneratePoster == null) {
        break missingId;
      }

      id = R.id.save_local;
      LinearLayout saveLocal = ViewBindings.findChildViewById(rootView, id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so none of the @NonNull fields can be
      // null.
      return new PopuShareBinding((LinearLayout) rootView, cancelView, container, copyContainer,
          friendContainer, layoutContent, llGeneratePoster, saveLocal, wxContainer);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
