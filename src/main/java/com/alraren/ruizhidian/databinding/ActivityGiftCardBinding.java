/*
 * Gives typed access to the nineteen required child views of the activity_gift_card layout. The
 * root is a LinearLayout holding nested containers, such as the ConstraintLayout with id
 * layout_content. inflate builds the layout and passes the root to bind. bind checks the children
 * in alphabetical order of their ids and either returns a binding whose fields never change or
 * throws a NullPointerException naming the first missing id. Callers then read the public final
 * fields directly, and getRoot returns the LinearLayout that bind received.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancelView;

  /**
   * Typed ImageView here, while the forget-password binding types a view with the same id name as
   * TextView. Ids with equal names share one R constant, so the expected type is fixed per layout
   * by each binding class.
   */
  @NonNull
  public final ImageView codeView;

  /**
   * Assigned from a generic lookup, so a view of a class other than RCImageView under this id
   * makes bind throw ClassCastException instead of returning null.
   */
  @NonNull
  public final RCImageView courseLogoView;

  @NonNull
  public final TextView courseNameView;

  @NonNull
  public final TextView defaultView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final LinearLayout downContainer;

  @NonNull
  public final TextView giftView;

  /**
   * A nested ConstraintLayout inside the LinearLayout root, unlike the feed bindings where a
   * ConstraintLayout is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final View lineView;

  /**
   * Typed as NumTextView, so the same ClassCastException rule applies if the layout uses another
   * class under price_view.
   */
  @NonNull
  public final NumTextView priceView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView userLogoView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Takes the twenty views in the same order bind finds them, root first. It is private so every
   * instance comes from bind with all nineteen children checked.
   */
  private ActivityGiftCardBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView cancelView, @NonNull ImageView codeView,
      @NonNull RCImageView courseLogoView, @NonNull TextView courseNameView,
      @NonNull TextView defaultView, @NonNull TextView descView,
      @NonNull LinearLayout downContainer, @NonNull TextView giftView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout leftContainer,
      @NonNull View lineView, @NonNull NumTextView priceView,
      @NonNull LinearLayout rightContainer, @NonNull TextView timeView,
      @NonNull LinearLayout topContainer, @NonNull ImageView userLogoView,
      @NonNull TextView userNameView, @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelView = cancelView;
    this.codeView = codeView;
    this.courseLogoView = courseLogoView;
    this.courseNameView = courseNameView;
    this.defaultView = defaultView;
    this.descView = descView;
    this.downContainer = downContainer;
    this.giftView = giftView;
    this.layoutContent = layoutContent;
    this.leftContainer = leftContainer;
    this.lineView = lineView;
    this.priceView = priceView;
    this.rightContainer = rightContainer;
    this.timeView = timeView;
    this.topContainer = topContainer;
    this.userLogoView = userLogoView;
    this.userNameView = userNameView;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, reaches bind; passing
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    // A true attachToParent needs a non-null parent; the view is added before bind and stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With nineteen lookups, an id absent from the layout fails here when binding, not at first
    // use, and only the earliest missing id in this order is reported.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.code_view;
      ImageView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.course_logo_view;
      RCImageView courseLogoView = ViewBindings.findChildViewById(rootView, id);
      if (courseLogoView == null) {
        break missingId;
      }

      id = R.id.course_name_view;
      TextView courseNameView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameView == null) {
        break missingId;
      }

      id = R.id.default_view;
      TextView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.down_container;
      LinearLayout downContainer = ViewBindings.findChildViewById(rootView, id);
      if (downContainer == null) {
        break missingId;
      }

      id = R.id.gift_view;
      TextView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Containers such as left_container are found below the root just like leaf views, so how
      // deeply a view is nested does not change how bind finds it.
      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.price_view;
      NumTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.user_logo_view;
      ImageView userLogoView = ViewBindings.findChildViewById(rootView, id);
      if (userLogoView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // nineteen lookups succeed.
      return new ActivityGiftCardBinding((LinearLayout) rootView, bottomView, cancelView, codeView,
          courseLogoView, courseNameView, defaultView, descView, downContainer, giftView,
          layoutContent, leftContainer, lineView, priceView, rightContainer, timeView, topContainer,
          userLogoView, userNameView, wxContainer);
    }
    // Example: if only wx_container is missing, all eighteen earlier lookups succeed and their
    // results are discarded. id holds R.id.wx_container, and the message ends with
    // id/wx_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
