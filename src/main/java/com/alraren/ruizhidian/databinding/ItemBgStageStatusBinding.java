/*
 * Binds the item_bg_stage_status layout: a ConstraintLayout root with a Group, a RoundTextView and
 * a TextView. inflate loads the resource, optionally attaches it, and passes the root to bind.
 * bind looks up the three ids in the order group_cur_stage, rtv_status, tv_stage_name and builds
 * the binding only if all exist; the first missing one is named in a NullPointerException.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemBgStageStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility changes
   * the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupCurStage;

  @NonNull
  public final RoundTextView rtvStatus;

  @NonNull
  public final TextView tvStageName;

  private ItemBgStageStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCurStage, @NonNull RoundTextView rtvStatus,
      @NonNull TextView tvStageName) {
    this.rootView = rootView;
    this.groupCurStage = groupCurStage;
    this.rtvStatus = rtvStatus;
    this.tvStageName = tvStageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgStageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgStageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, while layout params still
    // come from the parent when one is given.
    View root = inflater.inflate(R.layout.item_bg_stage_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgStageStatusBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // If the Group is missing, the check fails here before rtv_status and tv_stage_name are
      // looked up, so the message names group_cur_stage even if they are absent too.
      id = R.id.group_cur_stage;
      Group groupCurStage = ViewBindings.findChildViewById(rootView, id);
      if (groupCurStage == null) {
        break missingId;
      }

      id = R.id.rtv_status;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new ItemBgStageStatusBinding((ConstraintLayout) rootView, groupCurStage, rtvStatus,
          tvStageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
