/*
 * Binds the eight required children of the activity_study_biji layout, whose root is a
 * LinearLayout, to public final fields. The inflate overloads build the tree and call bind, which
 * looks up every child by id in a fixed order before constructing the binding. If any lookup finds
 * nothing, bind throws with the resource name of that id rather than returning a partial binding.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityStudyBijiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final RelativeLayout noDataRl;

  @NonNull
  public final RadioButton rbStudybijiHot;

  @NonNull
  public final RadioButton rbStudybijiNew;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgStudybijiGroup;

  @NonNull
  public final RecyclerView rvStudyBiji;

  @NonNull
  public final TextView tvStudybijiTitle;

  /**
   * Private, so only bind creates instances, after each view has passed its null check.
   */
  private ActivityStudyBijiBinding(@NonNull LinearLayout rootView, @NonNull ImageView noDataIv,
      @NonNull RelativeLayout noDataRl, @NonNull RadioButton rbStudybijiHot,
      @NonNull RadioButton rbStudybijiNew, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgStudybijiGroup, @NonNull RecyclerView rvStudyBiji,
      @NonNull TextView tvStudybijiTitle) {
    this.rootView = rootView;
    this.noDataIv = noDataIv;
    this.noDataRl = noDataRl;
    this.rbStudybijiHot = rbStudybijiHot;
    this.rbStudybijiNew = rbStudybijiNew;
    this.refreshLayout = refreshLayout;
    this.rgStudybijiGroup = rgStudybijiGroup;
    this.rvStudyBiji = rvStudyBiji;
    this.tvStudybijiTitle = tvStudybijiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes are not resolved against a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityStudyBijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_biji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBijiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id holding that lookup's id. For example, if
    // rb_studybiji_new is absent, the first three lookups pass, the fourth breaks, and the
    // remaining four views are never searched.
    missingId: {
      id = R.id.no_data_iv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.no_data_rl;
      RelativeLayout noDataRl = ViewBindings.findChildViewById(rootView, id);
      if (noDataRl == null) {
        break missingId;
      }

      id = R.id.rb_studybiji_hot;
      RadioButton rbStudybijiHot = ViewBindings.findChildViewById(rootView, id);
      if (rbStudybijiHot == null) {
        break missingId;
      }

      id = R.id.rb_studybiji_new;
      RadioButton rbStudybijiNew = ViewBindings.findChildViewById(rootView, id);
      if (rbStudybijiNew == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_studybiji_group;
      RadioGroup rgStudybijiGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgStudybijiGroup == null) {
        break missingId;
      }

      id = R.id.rv_study_biji;
      RecyclerView rvStudyBiji = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyBiji == null) {
        break missingId;
      }

      id = R.id.tv_studybiji_title;
      TextView tvStudybijiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudybijiTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivityStudyBijiBinding((LinearLayout) rootView, noDataIv, noDataRl,
          rbStudybijiHot, rbStudybijiNew, refreshLayout, rgStudybijiGroup, rvStudyBiji,
          tvStudybijiTitle);
    }
    // The numeric id is converted to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
