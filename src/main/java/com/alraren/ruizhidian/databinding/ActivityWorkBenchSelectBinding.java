/*
 * Binds the work bench select layout, whose root is a RecyclerView that is also exposed as
 * rvWorkBench, so both fields point to one view; inflate creates the tree, optionally attaches it
 * and calls bind, which checks for null and casts.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

/**
 * A view binding for {@code activity_work_bench_select.xml} layout.
 */
public final class ActivityWorkBenchSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  /**
   * Same object as root, returned under the list's own name.
   */
  @NonNull
  public final RecyclerView rvWorkBench;

  private ActivityWorkBenchSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvWorkBench) {
    this.root = rootView;
    this.rvWorkBench = rvWorkBench;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkBenchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkBenchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_bench_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkBenchSelectBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list.
    RecyclerView rvWorkBench = (RecyclerView) rootView;

    // A root of any other class fails this cast with ClassCastException.
    return new ActivityWorkBenchSelectBinding((RecyclerView) rootView, rvWorkBench);
  }
}
