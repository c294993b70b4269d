/*
 * Binds the views of the item_home_recommend layout to typed fields for one recommended entry. The
 * inflate methods build the layout and pass its root to bind. bind looks up six required children
 * in order and then constructs the holder. A missing child stops bind with an exception naming
 * that child's id. Unlike some sibling layouts, here the inner ConstraintLayout is a looked-up
 * child and the root is a MagicLayout.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  /**
   * A child found by id, not the root. It is a different object from the MagicLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final RCImageView recommendIcon;

  @NonNull
  public final NumTextView recommendActualPrice;

  @NonNull
  public final TextView recommendDesc;

  @NonNull
  public final NumTextView recommendOriginalPrice;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Private; only bind calls it, and only after all six views are found.
   */
  private ItemHomeRecommendBinding(@NonNull MagicLayout rootView,
      @NonNull ConstraintLayout clRecommendLayout, @NonNull RCImageView ivRecommendIcon,
      @NonNull NumTextView tvRecommendActual, @NonNull TextView tvRecommendDesc,
      @NonNull NumTextView tvRecommendOriginal, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.recommendLayout = clRecommendLayout;
    this.recommendIcon = ivRecommendIcon;
    this.recommendActualPrice = tvRecommendActual;
    this.recommendDesc = tvRecommendDesc;
    this.recommendOriginalPrice = tvRecommendOriginal;
    this.recommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater make fitting layout params and still
    // return the item root for bind.
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Each id is set just before its lookup, so a break carries the failing id out of the block.
    // Example: if clRecommendLayout and ivRecommendIcon are found but tvRecommendActual is null,
    // id is R.id.tvRecommendActual and the remaining three lookups are skipped.
    missingId: {
      id = R.id.clRecommendLayout;
      ConstraintLayout clRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendLayout == null) {
        break missingId;
      }

      id = R.id.ivRecommendIcon;
      RCImageView ivRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendIcon == null) {
        break missingId;
      }

      id = R.id.tvRecommendActual;
      NumTextView tvRecommendActual = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendActual == null) {
        break missingId;
      }

      id = R.id.tvRecommendDesc;
      TextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tvRecommendOriginal;
      NumTextView tvRecommendOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendOriginal == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a MagicLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemHomeRecommendBinding((MagicLayout) rootView, clRecommendLayout, ivRecommendIcon,
          tvRecommendActual, tvRecommendDesc, tvRecommendOriginal, tvRecommendTitle);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
