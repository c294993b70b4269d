/*
 * Binds the item_gift_course layout and exposes eleven views. They are six TextViews (address,
 * gift, receive, state, time, title), the ImageView invalidIcon, a plain View line, an RCImageView
 * logo, a LinearLayout manager container, and the root ConstraintLayout again as itemContainer.
 * inflate produces the tree, and bind resolves the ten child ids in a fixed order, stopping at the
 * first missing one and throwing with its resource name. On success every public field is non-null
 * and tied to that single tree.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemGiftCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView gift;

  @NonNull
  public final ImageView invalidIcon;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries line_view.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RCImageView logo;

  @NonNull
  public final LinearLayout managerContainer;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemGiftCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView gift, @NonNull ImageView invalidIcon,
      @NonNull ConstraintLayout itemContainer, @NonNull View line, @NonNull RCImageView logo,
      @NonNull LinearLayout managerContainer, @NonNull TextView receive, @NonNull TextView state,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.gift = gift;
    this.invalidIcon = invalidIcon;
    this.itemContainer = itemContainer;
    this.line = line;
    this.logo = logo;
    this.managerContainer = managerContainer;
    this.receive = receive;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false. When it is true, parent must
   * be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemGiftCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Ten lookups share this block, and id holds the id of the lookup in progress, so any break
    // leaves the right id for the message below. For example, with every view present except
    // state_view, the first seven checks pass, the eighth breaks, and the exception names
    // state_view.
    missingId: {
      id = R.id.address_view;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.gift_view;
      TextView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.invalid_view;
      ImageView invalidIcon = ViewBindings.findChildViewById(rootView, id);
      if (invalidIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup or id assignment, so it cannot trigger the
      // missing-view path; a root that is not a ConstraintLayout fails with ClassCastException
      // instead.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.line_view;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo_view;
      RCImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.manager_container;
      LinearLayout managerContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerContainer == null) {
        break missingId;
      }

      id = R.id.receive_view;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.state_view;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGiftCourseBinding((ConstraintLayout) rootView, address, gift, invalidIcon,
          itemContainer, line, logo, managerContainer, receive, state, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
