/*
 * Maps the activity_gift_give_mine layout to typed final fields, so callers can use its views
 * without looking them up. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up each of the 25 child ids in turn and calls the private constructor
 * only after every one is found. If any view is missing, no binding is created and a
 * NullPointerException names the first missing id. After construction the object holds only these
 * references and never changes them.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

/**
 * Every public field is final and filled once in the constructor, so a maintainer adding a view to
 * the layout must add a field, a constructor parameter and a lookup step in bind, in matching
 * order.
 */
public final class ActivityGiftGiveMineBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, not View, so getRoot can return the narrower type; bind casts the
   * supplied root to this type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressDescView;

  @NonNull
  public final TextView addressEmptyDescView;

  @NonNull
  public final ImageView addressEmptyLogoView;

  @NonNull
  public final TextView addressNameView;

  @NonNull
  public final TextView addressPhoneView;

  @NonNull
  public final LinearLayout addressUserContainer;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RCImageView courseLogoView;

  @NonNull
  public final TextView courseNameView;

  @NonNull
  public final TextView defaultView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final TextView giftView;

  @NonNull
  public final ImageView invalidView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final NumTextView priceView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView sureView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView userLogoView;

  @NonNull
  public final TextView userNameView;

  private ActivityGiftGiveMineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressDescView,
      @NonNull TextView addressEmptyDescView, @NonNull ImageView addressEmptyLogoView,
      @NonNull TextView addressNameView, @NonNull TextView addressPhoneView,
      @NonNull LinearLayout addressUserContainer, @NonNull ImageView arrowView,
      @NonNull TextView countView, @NonNull RCImageView courseLogoView,
      @NonNull TextView courseNameView, @NonNull TextView defaultView, @NonNull TextView descView,
      @NonNull LinearLayout giftContainer, @NonNull TextView giftView,
      @NonNull ImageView invalidView, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout leftContainer, @NonNull NumTextView priceView,
      @NonNull LinearLayout rightContainer, @NonNull TextView stateView, @NonNull TextView sureView,
      @NonNull LinearLayout topContainer, @NonNull ImageView userLogoView,
      @NonNull TextView userNameView) {
    this.root = rootView;
    this.addressContainer = addressContainer;
    this.addressDescView = addressDescView;
    this.addressEmptyDescView = addressEmptyDescView;
    this.addressEmptyLogoView = addressEmptyLogoView;
    this.addressNameView = addressNameView;
    this.addressPhoneView = addressPhoneView;
    this.addressUserContainer = addressUserContainer;
    this.arrowView = arrowView;
    this.countView = countView;
    this.courseLogoView = courseLogoView;
    this.courseNameView = courseNameView;
    this.defaultView = defaultView;
    this.descView = descView;
    this.giftContainer = giftContainer;
    this.giftView = giftView;
    this.invalidView = invalidView;
    this.layoutContent = layoutContent;
    this.leftContainer = leftContainer;
    this.priceView = priceView;
    this.rightContainer = rightContainer;
    this.stateView = stateView;
    this.sureView = sureView;
    this.topContainer = topContainer;
    this.userLogoView = userLogoView;
    this.userNameView = userNameView;
  }

  /**
   * Returns the same RelativeLayout that bind received. For an inflated binding, this is the view
   * to hand to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters from the XML have no parent to
   * resolve against. Use the three-argument form when the root's size must follow a container.
   */
  @NonNull
  public static ActivityGiftGiveMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftGiveMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_gift_give_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws. When it is false,
    // parent only supplies layout parameters and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose children carry all 25 ids, whether inflated here or obtained
   * elsewhere. The root itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityGiftGiveMineBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The return inside this labelled block is the only normal exit. Each break jumps past it to
    // the error code below, so reaching that code means exactly one lookup failed. The label and
    // the local String share a name, which Java allows because labels have their own namespace.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed. For example, if only address_name_view is absent, the first four lookups succeed,
      // id becomes R.id.address_name_view, and that id reaches getResourceName.
      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_desc_view;
      TextView addressDescView = ViewBindings.findChildViewById(rootView, id);
      if (addressDescView == null) {
        break missingId;
      }

      id = R.id.address_empty_desc_view;
      TextView addressEmptyDescView = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyDescView == null) {
        break missingId;
      }

      id = R.id.address_empty_logo_view;
      ImageView addressEmptyLogoView = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyLogoView == null) {
        break missingId;
      }

      id = R.id.address_name_view;
      TextView addressNameView = ViewBindings.findChildViewById(rootView, id);
      if (addressNameView == null) {
        break missingId;
      }

      id = R.id.address_phone_view;
      TextView addressPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (addressPhoneView == null) {
        break missingId;
      }

      id = R.id.address_user_container;
      LinearLayout addressUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressUserContainer == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.course_logo_view;
      // findChildViewById is generic, so assigning its result to RCImageView casts it. A view with
      // this id but a different class makes the cast fail with ClassCastException rather than
      // returning null.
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

      id = R.id.gift_container;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.gift_view;
      TextView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.invalid_view;
      ImageView invalidView = ViewBindings.findChildViewById(rootView, id);
      if (invalidView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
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

      id = R.id.state_view;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.sure_view;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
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

      // Reached only after all 25 lookups return non-null. The cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new ActivityGiftGiveMineBinding((RelativeLayout) rootView, addressContainer,
          addressDescView, addressEmptyDescView, addressEmptyLogoView, addressNameView,
          addressPhoneView, addressUserContainer, arrowView, countView, courseLogoView,
          courseNameView, defaultView, descView, giftContainer, giftView, invalidView,
          layoutContent, leftContainer, priceView, rightContainer, stateView, sureView,
          topContainer, userLogoView, userNameView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number. It throws Resources.NotFoundException if the id is
    // unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
