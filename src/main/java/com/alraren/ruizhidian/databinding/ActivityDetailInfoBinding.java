/*
 * Binds the activity_detail_info layout, exposing a RecyclerView, a MagicLayout and a TextView
 * under a LinearLayout root. Both inflate overloads lead into bind, which checks recycleView,
 * topLayout and tvTopTips in that order. It builds the binding only when all three are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent id.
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
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ActivityDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final MagicLayout topLayout;

  @NonNull
  public final TextView tvTopTips;

  private ActivityDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull MagicLayout topLayout,
      @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.topLayout = topLayout;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The view is attached afterwards if
    // asked, and passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // The cast assumes the view with id topLayout is a MagicLayout; a view of another class
      // throws ClassCastException rather than the missing-id exception.
      MagicLayout topLayout = (MagicLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // The three views go in constructor order, and the root cast requires a LinearLayout.
      return new ActivityDetailInfoBinding((LinearLayout) rootView, recycleView, topLayout,
          tvTopTips);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
