/*
 * Binds the order_info_view layout by inflating it or taking an existing root, then looking up
 * nine required child views by id and keeping them as final fields beside the root LinearLayout.
 * Both inflate overloads end in bind. bind throws a NullPointerException naming the first missing
 * id, so a returned binding never has a null field. Callers read fields such as orderNumView or
 * wxBindContainer directly to fill the layout.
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

public final class OrderInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final LinearLayout managerTimeContainer;

  @NonNull
  public final TextView managerTimeView;

  @NonNull
  public final TextView managerTitleView;

  @NonNull
  public final TextView orderNumView;

  @NonNull
  public final LinearLayout wxBindContainer;

  @NonNull
  public final TextView wxBindView;

  @NonNull
  public final TextView wxNameView;

  /**
   * Private so that bind is the only caller. It stores the references without checking them and
   * relies on bind to pass only views it found.
   */
  private OrderInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView copyView,
      @NonNull TextView createTimeView, @NonNull LinearLayout managerTimeContainer,
      @NonNull TextView managerTimeView, @NonNull TextView managerTitleView,
      @NonNull TextView orderNumView, @NonNull LinearLayout wxBindContainer,
      @NonNull TextView wxBindView, @NonNull TextView wxNameView) {
    this.rootView = rootView;
    this.copyView = copyView;
    this.createTimeView = createTimeView;
    this.managerTimeContainer = managerTimeContainer;
    this.managerTimeView = managerTimeView;
    this.managerTitleView = managerTitleView;
    this.orderNumView = orderNumView;
    this.wxBindContainer = wxBindContainer;
    this.wxBindView = wxBindView;
    this.wxNameView = wxNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent only supplies layout params and the
    // explicit addView below does the attaching. With attachToParent true, parent must therefore
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // view that failed. For example, if copy_view and create_time_view are found but
    // manager_time_container is not, the break carries that id and the six later views are never
    // looked up.
    missingId: {
      id = R.id.copy_view;
      TextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.create_time_view;
      TextView createTimeView = ViewBindings.findChildViewById(rootView, id);
      if (createTimeView == null) {
        break missingId;
      }

      id = R.id.manager_time_container;
      LinearLayout managerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerTimeContainer == null) {
        break missingId;
      }

      id = R.id.manager_time_view;
      TextView managerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (managerTimeView == null) {
        break missingId;
      }

      id = R.id.manager_title_view;
      TextView managerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (managerTitleView == null) {
        break missingId;
      }

      id = R.id.order_num_view;
      TextView orderNumView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumView == null) {
        break missingId;
      }

      id = R.id.wx_bind_container;
      LinearLayout wxBindContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxBindContainer == null) {
        break missingId;
      }

      id = R.id.wx_bind_view;
      TextView wxBindView = ViewBindings.findChildViewById(rootView, id);
      if (wxBindView == null) {
        break missingId;
      }

      id = R.id.wx_name_view;
      TextView wxNameView = ViewBindings.findChildViewById(rootView, id);
      if (wxNameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OrderInfoViewBinding((LinearLayout) rootView, copyView, createTimeView,
          managerTimeContainer, managerTimeView, managerTitleView, orderNumView, wxBindContainer,
          wxBindView, wxNameView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
