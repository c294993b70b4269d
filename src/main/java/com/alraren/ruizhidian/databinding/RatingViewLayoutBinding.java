/*
 * Holds typed references to the five ImageView slots of the rating_view_layout layout and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, so every
 * instance comes out of bind. bind looks up each slot by id and throws instead of returning a
 * partly filled binding, which keeps all five fields non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class RatingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstRating;

  @NonNull
  public final ImageView fiveRating;

  @NonNull
  public final ImageView fourRating;

  @NonNull
  public final ImageView secondRating;

  @NonNull
  public final ImageView threeRating;

  /**
   * Private, so the only way to build an instance is through bind, after every view has been
   * found.
   */
  private RatingViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstRating,
      @NonNull ImageView fiveRating, @NonNull ImageView fourRating,
      @NonNull ImageView secondRating, @NonNull ImageView threeRating) {
    this.rootView = rootView;
    this.firstRating = firstRating;
    this.fiveRating = fiveRating;
    this.fourRating = fourRating;
    this.secondRating = secondRating;
    this.threeRating = threeRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding to it is left to the next step;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rating_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found. Views are
    // checked in field order, so with both five_rating and three_rating absent the message names
    // five_rating.
    missingId: {
      id = R.id.first_rating;
      ImageView firstRating = ViewBindings.findChildViewById(rootView, id);
      if (firstRating == null) {
        break missingId;
      }

      id = R.id.five_rating;
      ImageView fiveRating = ViewBindings.findChildViewById(rootView, id);
      if (fiveRating == null) {
        break missingId;
      }

      id = R.id.four_rating;
      ImageView fourRating = ViewBindings.findChildViewById(rootView, id);
      if (fourRating == null) {
        break missingId;
      }

      id = R.id.second_rating;
      ImageView secondRating = ViewBindings.findChildViewById(rootView, id);
      if (secondRating == null) {
        break missingId;
      }

      id = R.id.three_rating;
      ImageView threeRating = ViewBindings.findChildViewById(rootView, id);
      if (threeRating == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RatingViewLayoutBinding((LinearLayout) rootView, firstRating, fiveRating,
          fourRating, secondRating, threeRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
