/*
 * Binds layout_bg_stage_status and exposes its RecyclerView as stageList. Inflation returns a
 * detached root, which is added to a parent afterwards only if asked. bind locates rv_stage and
 * then casts the root to ConstraintLayout, so a root of another type throws ClassCastException.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutBgStageStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView stageList;

  private LayoutBgStageStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStage) {
    this.root = rootView;
    this.stageList = rvStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBgStageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgStageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the false flag keeps the result as the inflated
    // root, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bg_stage_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgStageStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_stage;
      RecyclerView rvStage = ViewBindings.findChildViewById(rootView, id);
      if (rvStage == null) {
        break missingId;
      }

      return new LayoutBgStageStatusBinding((ConstraintLayout) rootView, rvStage);
    }
    // Reached only through the break, with id still equal to rv_stage; its resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
