/*
 * Maps the activity_gift_give_other layout to typed final fields. Either inflate method builds the
 * tree from that resource and passes the root to bind. bind resolves 18 child ids in a fixed order
 * and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding keeps only these view references,
 * and they never change after construction.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityGiftGiveOtherBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns that type; bind casts the root it receives to match.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout copyContainer;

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
  public final LinearLayout downContainer;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final EditText giftView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final NumTextView priceView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView userLogoView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument is
   * non-null.
   */
  private ActivityGiftGiveOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout copyContainer,
      @NonNull TextView countView, @NonNull RCImageView courseLogoView,
      @NonNull TextView courseNameView, @NonNull TextView defaultView, @NonNull TextView descView,
      @NonNull LinearLayout downContainer, @NonNull LinearLayout giftContainer,
      @NonNull EditText giftView, @NonNull LinearLayout leftContainer,
      @NonNull NumTextView priceView, @NonNull LinearLayout rightContainer,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout topContainer,
      @NonNull ImageView userLogoView, @NonNull TextView userNameView,
      @NonNull LinearLayout wxContainer) {
    this.root = rootView;
    this.bottomContainer = bottomContainer;
    this.copyContainer = copyContainer;
    this.countView = countView;
    this.courseLogoView = courseLogoView;
    this.courseNameView = courseNameView;
    this.defaultView = defaultView;
    this.descView = descView;
    this.downContainer = downContainer;
    this.giftContainer = giftContainer;
    this.giftView = giftView;
    this.leftContainer = leftContainer;
    this.priceView = priceView;
    this.rightContainer = rightContainer;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
    this.userLogoView = userLogoView;
    this.userNameView = userNameView;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGiftGiveOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation. Attaching is done
   * separately with addView so that bind still receives the inflated root and not the parent.
   */
  @NonNull
  public static ActivityGiftGiveOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_give_other, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout and must contain all 18 ids below it.
   */
  @NonNull
  public static ActivityGiftGiveOtherBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any break skips the return and goes straight to the error code after the block, so that code
    // runs only when a lookup returned null.
    missingId: {
      // id always holds the id currently being looked up. For example, if bottom_container and
      // copy_container are found but count_view is not, the break leaves id equal to
      // R.id.count_view.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.copy_container;
      LinearLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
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

      id = R.id.gift_container;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.gift_view;
      // Here gift_view is read as an EditText. The generic lookup casts to that type, so in this
      // layout the view must be an EditText, or the assignment throws ClassCastException.
      EditText giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only after all 18 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityGiftGiveOtherBinding((LinearLayout) rootView, bottomContainer,
          copyContainer, countView, courseLogoView, courseNameView, defaultView, descView,
          downContainer, giftContainer, giftView, leftContainer, priceView, rightContainer,
          scrollView, topContainer, userLogoView, userNameView, wxContainer);
    }
    // Converts the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
