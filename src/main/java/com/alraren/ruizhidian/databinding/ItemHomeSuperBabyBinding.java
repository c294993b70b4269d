/*
 * Binds the views of the item_home_super_baby layout, one video card with an icon, a title and a
 * time label, to typed fields. The inflate methods build the layout and pass its root to bind.
 * bind casts the root to ConstraintLayout, looks up three children in order, and builds the holder
 * only if all are present. A missing child makes bind throw, naming the first absent id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemHomeSuperBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout superBabyLayout;

  @NonNull
  public final RCImageView superBabyIcon;

  @NonNull
  public final TextView superBabyTitle;

  @NonNull
  public final TextView superBabyVideoTime;

  /**
   * Private; bind is the only caller, after its null checks.
   */
  private ItemHomeSuperBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSuperBaby, @NonNull RCImageView ivSuperBabyIcon,
      @NonNull TextView tvSuperBabyTitle, @NonNull TextView tvSuperBabyVideoTime) {
    this.rootView = rootView;
    this.superBabyLayout = clSuperBaby;
    this.superBabyIcon = ivSuperBabyIcon;
    this.superBabyTitle = tvSuperBabyTitle;
    this.superBabyVideoTime = tvSuperBabyVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSuperBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSuperBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately, so root stays
    // the item view.
    View root = inflater.inflate(R.layout.item_home_super_baby, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSuperBabyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrongly typed root fails with ClassCastException
      // even before id is assigned.
      ConstraintLayout clSuperBaby = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup. For example, a null title leaves the block
      // with id equal to R.id.tvSuperBabyTitle, and the video time view is not looked up.
      id = R.id.ivSuperBabyIcon;
      RCImageView ivSuperBabyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperBabyIcon == null) {
        break missingId;
      }

      id = R.id.tvSuperBabyTitle;
      TextView tvSuperBabyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperBabyTitle == null) {
        break missingId;
      }

      id = R.id.tvSuperBabyVideoTime;
      TextView tvSuperBabyVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperBabyVideoTime == null) {
        break missingId;
      }

      return new ItemHomeSuperBabyBinding((ConstraintLayout) rootView, clSuperBaby, ivSuperBabyIcon,
          tvSuperBabyTitle, tvSuperBabyVideoTime);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
