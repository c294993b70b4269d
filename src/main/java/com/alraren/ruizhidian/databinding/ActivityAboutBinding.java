/*
 * Inflates the activity_about layout, or takes a view already inflated from it, and resolves ten
 * required child views by ID into public final fields, so callers reach them without further
 * lookups. Both inflate overloads funnel into bind, the single place where views are looked up.
 * bind either returns a fully populated instance or throws, so no field of a constructed instance
 * is ever null. getRoot hands back the LinearLayout at the top of the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the passed view to LinearLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsImg;

  @NonNull
  public final TextView aboutUsTitle;

  @NonNull
  public final LinearLayout childProtectionContainer;

  @NonNull
  public final LinearLayout collectedInfoContainer;

  @NonNull
  public final LinearLayout companyContainer;

  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final LinearLayout thirdPartyShareContainer;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final LinearLayout wisdomContainer;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutUsImg,
      @NonNull TextView aboutUsTitle, @NonNull LinearLayout childProtectionContainer,
      @NonNull LinearLayout collectedInfoContainer, @NonNull LinearLayout companyContainer,
      @NonNull LinearLayout privacyContainer, @NonNull LinearLayout serviceContainer,
      @NonNull LinearLayout thirdPartyShareContainer, @NonNull LinearLayout userContainer,
      @NonNull LinearLayout wisdomContainer) {
    this.rootView = rootView;
    this.aboutUsImg = aboutUsImg;
    this.aboutUsTitle = aboutUsTitle;
    this.childProtectionContainer = childProtectionContainer;
    this.collectedInfoContainer = collectedInfoContainer;
    this.companyContainer = companyContainer;
    this.privacyContainer = privacyContainer;
    this.serviceContainer = serviceContainer;
    this.thirdPartyShareContainer = thirdPartyShareContainer;
    this.userContainer = userContainer;
    this.wisdomContainer = wisdomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // false and done by hand below, which keeps the returned view the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.aboutUsImg;
      // The result is cast to the declared local type, so a view of another class under this ID
      // throws ClassCastException instead of yielding null.
      ImageView aboutUsImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImg == null) {
        break missingId;
      }

      id = R.id.aboutUsTitle;
      TextView aboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTitle == null) {
        break missingId;
      }

      id = R.id.child_protection_container;
      LinearLayout childProtectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (childProtectionContainer == null) {
        break missingId;
      }

      id = R.id.collected_info_container;
      LinearLayout collectedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectedInfoContainer == null) {
        break missingId;
      }

      id = R.id.company_container;
      LinearLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.service_container;
      LinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.third_party_share_container;
      LinearLayout thirdPartyShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyShareContainer == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.wisdom_container;
      LinearLayout wisdomContainer = ViewBindings.findChildViewById(rootView, id);
      if (wisdomContainer == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutUsImg, aboutUsTitle,
          childProtectionContainer, collectedInfoContainer, companyContainer, privacyContainer,
          serviceContainer, thirdPartyShareContainer, userContainer, wisdomContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing title is
    // reported by its entry name aboutUsTitle rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
