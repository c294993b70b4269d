/*
 * Binds the activity_pk_discount_detail_list layout: a FrameLayout root containing a RecyclerView
 * whose layout ID is rv_list and whose field is named recyclerView. The inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and delegate to bind. bind throws if the
 * list is missing, so callers can use recyclerView without null checks.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityPkDiscountDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from the layout ID; bind finds this view through R.id.rv_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPkDiscountDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkDiscountDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkDiscountDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so getRoot returns the
    // FrameLayout itself and never the parent.
    View root = inflater.inflate(R.layout.activity_pk_discount_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkDiscountDetailListBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by resource name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after the list was
      // already found.
      return new ActivityPkDiscountDetailListBinding((FrameLayout) rootView, recyclerView);
    }
    // Only one lookup exists, so the message always names the rv_list entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
