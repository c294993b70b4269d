/*
 * Binds the item_course_date layout: a LinearLayout root holding a state frame, a done icon,
 * number and supplement texts, and a dot view. bind looks up five children by id and reuses the
 * root itself as content, so content and getRoot() are the same LinearLayout. Any of the five
 * missing makes bind throw, naming the first missing id. Instances come only from inflate or bind.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCourseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the cast root rather than from an id lookup; this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final TextView num;

  @NonNull
  public final FrameLayout stateFrame;

  @NonNull
  public final TextView supplement;

  @NonNull
  public final View dot;

  /**
   * Parameters arrive in a different order from the field declarations and are assigned by name
   * below. bind's positional call must stay in step with this order.
   */
  private ItemCourseDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ImageView ivDone, @NonNull TextView tvNum, @NonNull FrameLayout flState,
      @NonNull TextView tvSupplement, @NonNull View viewDot) {
    this.rootView = rootView;
    this.content = llContent;
    this.doneIcon = ivDone;
    this.num = tvNum;
    this.stateFrame = flState;
    this.supplement = tvSupplement;
    this.dot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_course_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // flState is checked first and ivDone second, so if both are missing the message names
      // flState.
      id = R.id.flState;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it cannot yield null, but it throws ClassCastException when
      // the root is not a LinearLayout. That happens before tvNum, tvSupplement and viewDot are
      // searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSupplement;
      TextView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.viewDot;
      // The lookup is typed as plain View, so a view of any class with this id satisfies it.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new ItemCourseDateBinding((LinearLayout) rootView, llContent, ivDone, tvNum, flState,
          tvSupplement, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
