/*
 * Turns the fragment_pk_partake_person layout into an object whose final fields hold five of its
 * child views, each found once by id. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. bind either returns a complete binding or throws, so no
 * field is ever left null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentPkPartakePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView pkCategoryNodata;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPartakePerson;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStudentSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPkPartakePersonBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView pkCategoryNodata, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPartakePerson, @NonNull TextView tvNoData,
      @NonNull TextView tvStudentSize) {
    this.rootView = rootView;
    this.pkCategoryNodata = pkCategoryNodata;
    this.refreshLayout = refreshLayout;
    this.rvPartakePerson = rvPartakePerson;
    this.tvNoData = tvNoData;
    this.tvStudentSize = tvStudentSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkPartakePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkPartakePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. attachToRoot stays
    // false so that inflate returns the layout root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_pk_partake_person, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkPartakePersonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.pk_category_nodata;
      NestedScrollView pkCategoryNodata = ViewBindings.findChildViewById(rootView, id);
      if (pkCategoryNodata == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_partake_person;
      RecyclerView rvPartakePerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPartakePerson == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_student_size;
      TextView tvStudentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentPkPartakePersonBinding((LinearLayout) rootView, pkCategoryNodata,
          refreshLayout, rvPartakePerson, tvNoData, tvStudentSize);
    }
    // Reached only through a break. getResourceName gives the name in package:type/entry form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
