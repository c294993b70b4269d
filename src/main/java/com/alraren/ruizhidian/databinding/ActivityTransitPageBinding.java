/*
 * Binds activity_transit_page, a ConstraintLayout with four text views, a button and an image
 * view, to typed final fields. inflate creates the tree and bind resolves six ids in order. bind
 * returns a binding only when every id is found and otherwise throws with the name of the first
 * absent one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityTransitPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.autoText.
   */
  @NonNull
  public final TextView autoTextView;

  /**
   * Resolved from R.id.fail; failButton comes from R.id.failBtn.
   */
  @NonNull
  public final TextView failView;

  @NonNull
  public final Button failButton;

  /**
   * Resolved from R.id.noOpenClass.
   */
  @NonNull
  public final ImageView noOpenClassView;

  /**
   * Resolved from R.id.opentext, written in lower case in the resources.
   */
  @NonNull
  public final TextView openTextView;

  /**
   * Resolved from R.id.time.
   */
  @NonNull
  public final TextView timeView;

  private ActivityTransitPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTextView, @NonNull TextView failView, @NonNull Button failButton,
      @NonNull ImageView noOpenClassView, @NonNull TextView openTextView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.autoTextView = autoTextView;
    this.failView = failView;
    this.failButton = failButton;
    this.noOpenClassView = noOpenClassView;
    this.openTextView = openTextView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached by the inflater. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transit_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is autoText, fail, failBtn, noOpenClass, opentext, time. A layout lacking both fail
    // and time reports fail, since the lookups stop at the second id.
    missingId: {
      id = R.id.autoText;
      TextView autoTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoTextView == null) {
        break missingId;
      }

      id = R.id.fail;
      TextView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.failBtn;
      Button failButton = ViewBindings.findChildViewById(rootView, id);
      if (failButton == null) {
        break missingId;
      }

      id = R.id.noOpenClass;
      ImageView noOpenClassView = ViewBindings.findChildViewById(rootView, id);
      if (noOpenClassView == null) {
        break missingId;
      }

      id = R.id.opentext;
      TextView openTextView = ViewBindings.findChildViewById(rootView, id);
      if (openTextView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The four TextViews share a type, so their order here must match the constructor parameters
      // exactly or fields would silently hold the wrong views.
      return new ActivityTransitPageBinding((ConstraintLayout) rootView, autoTextView, failView,
          failButton, noOpenClassView, openTextView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
