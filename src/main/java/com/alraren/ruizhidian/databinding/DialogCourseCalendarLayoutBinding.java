/*
 * Binds the dialog_course_calendar_layout tree: a LinearLayout root with a RecyclerView for months
 * and three TextViews for the date and the cancel and OK actions. inflate creates the tree and
 * passes its root to bind, which resolves the four children in order and either builds the binding
 * or throws naming the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogCourseCalendarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast makes a non-LinearLayout root fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOk;

  private DialogCourseCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMonth, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view as the layout root,
    // which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_course_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseCalendarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Once all four lookups return non-null, the block reaches the return. Any null exits at once
    // with id holding that lookup's id, so, say, a missing tvDate leaves tvOk unsearched and the
    // exception names tvDate.
    missingId: {
      // These ids are camelCase (rvMonth, tvCancel, tvDate, tvOk) and are distinct resources from
      // snake_case ids such as tv_cancel used by other bindings. The layout must declare exactly
      // these names, or bind throws.
      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogCourseCalendarLayoutBinding((LinearLayout) rootView, rvMonth, tvCancel,
          tvDate, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
