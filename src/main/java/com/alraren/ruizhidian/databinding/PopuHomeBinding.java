/*
 * Binds the popu_home layout, whose root LinearLayout holds a content LinearLayout plus four
 * RecyclerView and title TextView pairs. The inflate overloads inflate the tree and hand it to
 * bind. bind resolves every child by id before calling the private constructor. The root itself is
 * exposed twice, through getRoot and through container.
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

public final class PopuHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout or the casts in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root view itself in bind, so container and rootView are the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The four recycle and four title fields correspond by ordinal in their names. Nothing in this
   * class links a list to its title.
   */
  @NonNull
  public final RecyclerView recycleFirstView;

  @NonNull
  public final RecyclerView recycleFourthView;

  @NonNull
  public final RecyclerView recycleSecondView;

  @NonNull
  public final RecyclerView recycleThirdView;

  @NonNull
  public final TextView titleFirstView;

  @NonNull
  public final TextView titleFourthView;

  @NonNull
  public final TextView titleSecondView;

  @NonNull
  public final TextView titleThirdView;

  /**
   * Parameters are ordered alphabetically by id, first, fourth, second, third, not numerically.
   * Four RecyclerViews and four TextViews share types, so a reordered call still compiles but
   * mixes them up.
   */
  private PopuHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recycleFirstView,
      @NonNull RecyclerView recycleFourthView, @NonNull RecyclerView recycleSecondView,
      @NonNull RecyclerView recycleThirdView, @NonNull TextView titleFirstView,
      @NonNull TextView titleFourthView, @NonNull TextView titleSecondView,
      @NonNull TextView titleThirdView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.recycleFirstView = recycleFirstView;
    this.recycleFourthView = recycleFourthView;
    this.recycleSecondView = recycleSecondView;
    this.recycleThirdView = recycleThirdView;
    this.titleFirstView = titleFirstView;
    this.titleFourthView = titleFourthView;
    this.titleSecondView = titleSecondView;
    this.titleThirdView = titleThirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed to the inflater. Attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHomeBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup skip straight to the exception with id still set to
    // the child that was missing.
    missingId: {
      // Needs no lookup, so it sits ahead of the first id assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order. If recycle_second_view and recycle_fourth_view are
      // both absent, fourth is reported, because it is checked first.
      id = R.id.recycle_first_view;
      RecyclerView recycleFirstView = ViewBindings.findChildViewById(rootView, id);
      if (recycleFirstView == null) {
        break missingId;
      }

      id = R.id.recycle_fourth_view;
      RecyclerView recycleFourthView = ViewBindings.findChildViewById(rootView, id);
      if (recycleFourthView == null) {
        break missingId;
      }

      id = R.id.recycle_second_view;
      RecyclerView recycleSecondView = ViewBindings.findChildViewById(rootView, id);
      if (recycleSecondView == null) {
        break missingId;
      }

      id = R.id.recycle_third_view;
      RecyclerView recycleThirdView = ViewBindings.findChildViewById(rootView, id);
      if (recycleThirdView == null) {
        break missingId;
      }

      id = R.id.title_first_view;
      TextView titleFirstView = ViewBindings.findChildViewById(rootView, id);
      if (titleFirstView == null) {
        break missingId;
      }

      id = R.id.title_fourth_view;
      TextView titleFourthView = ViewBindings.findChildViewById(rootView, id);
      if (titleFourthView == null) {
        break missingId;
      }

      id = R.id.title_second_view;
      TextView titleSecondView = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondView == null) {
        break missingId;
      }

      id = R.id.title_third_view;
      TextView titleThirdView = ViewBindings.findChildViewById(rootView, id);
      if (titleThirdView == null) {
        break missingId;
      }

      // Built only after all nine lookups have succeeded. Argument order mirrors the constructor's
      // alphabetical parameter list.
      return new PopuHomeBinding((LinearLayout) rootView, container, layoutContent,
          recycleFirstView, recycleFourthView, recycleSecondView, recycleThirdView, titleFirstView,
          titleFourthView, titleSecondView, titleThirdView);
    }
    // Converts id to its resource name. A layout missing any one of the nine bound children yields
    // no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
