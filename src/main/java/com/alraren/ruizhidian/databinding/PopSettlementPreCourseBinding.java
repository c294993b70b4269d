/*
 * Holds direct references to the four children of the pop_settlement_pre_course layout and to its
 * LinearLayout root. Creation goes through bind, either directly on an existing tree or after one
 * of the inflate overloads builds one. bind fails fast with a NullPointerException naming the
 * first id it cannot find. Unlike the pkpre binding it has no tvCurrentGrade, so its bind makes
 * four lookups instead of five.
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
import com.alraren.ruizhidian.view.BottomSheetRecyclerView;

public final class PopSettlementPreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetRecyclerView RecyclerViewPreCourse;

  @NonNull
  public final ImageView ivPreCourseClose;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvThinkAgain;

  private PopSettlementPreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetRecyclerView RecyclerViewPreCourse, @NonNull ImageView ivPreCourseClose,
      @NonNull TextView tvGoPay, @NonNull TextView tvThinkAgain) {
    this.rootView = rootView;
    this.RecyclerViewPreCourse = RecyclerViewPreCourse;
    this.ivPreCourseClose = ivPreCourseClose;
    this.tvGoPay = tvGoPay;
    this.tvThinkAgain = tvThinkAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSettlementPreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSettlementPreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // still returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.pop_settlement_pre_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if a layout lacks ivPreCourseClose, the RecyclerView check passes and id holds
   * R.id.ivPreCourseClose when the break happens. getResourceName turns that id into the message
   * text, and later views such as tvGoPay are never looked up.
   */
  @NonNull
  public static PopSettlementPreCourseBinding bind(@NonNull View rootView) {
    // A missing child leaves id set to its resource and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.RecyclerViewPreCourse;
      BottomSheetRecyclerView RecyclerViewPreCourse = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewPreCourse == null) {
        break missingId;
      }

      id = R.id.ivPreCourseClose;
      ImageView ivPreCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCourseClose == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvThinkAgain;
      TextView tvThinkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkAgain == null) {
        break missingId;
      }

      return new PopSettlementPreCourseBinding((LinearLayout) rootView, RecyclerViewPreCourse,
          ivPreCourseClose, tvGoPay, tvThinkAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
