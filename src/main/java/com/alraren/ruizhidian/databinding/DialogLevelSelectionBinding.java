/*
 * Binds the dialog_level_selection layout: a ConstraintLayout root holding a BottomCropImageView,
 * an ImageView, an AiMathProgressStarsView and a RecyclerView. inflate builds the view tree, and
 * bind looks up those four children by id. If one is missing, bind throws a NullPointerException
 * naming the first id it could not find. The root is not exposed under a second field; it is
 * reached only through getRoot.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.math.widget.AiMathProgressStarsView;
import com.alraren.ruizhidian.math.widget.BottomCropImageView;

/**
 * This is the viewBinding class for the layout <code>layout/dialog_level_selection.xml</code>.
 */
public final class DialogLevelSelectionBinding implements ViewBinding {
  ///@private
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final BottomCropImageView backgroundImage;

  @NonNull public final ImageView upArrowImage;

  @NonNull public final AiMathProgressStarsView progressStarsView;

  @NonNull public final RecyclerView stagesList;

  private DialogLevelSelectionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull BottomCropImageView ivBg,
                                      @NonNull ImageView ivUpArrow,
                                      @NonNull AiMathProgressStarsView progressStarsView,
                                      @NonNull RecyclerView rvStages) {
    this.rootLayout = rootView;
    this.backgroundImage = ivBg;
    this.upArrowImage = ivUpArrow;
    this.progressStarsView = progressStarsView;
    this.stagesList = rvStages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as rootView.
    return rootLayout;
  }

  @NonNull
  public static DialogLevelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // The inflater is always told not to attach; the branch below does the attaching and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_level_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelSelectionBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById takes its generic return type from the variable, so a view with this id
      // but of another class would throw ClassCastException at this assignment.
      BottomCropImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.progress_stars_view;
      AiMathProgressStarsView progressStarsView = ViewBindings.findChildViewById(rootView, id);
      if (progressStarsView == null) {
        break missingId;
      }

      id = R.id.rv_stages;
      RecyclerView rvStages = ViewBindings.findChildViewById(rootView, id);
      if (rvStages == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new DialogLevelSelectionBinding((ConstraintLayout) rootView, ivBg, ivUpArrow,
          progressStarsView, rvStages);
    }
    // Reached only through a break, when id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
