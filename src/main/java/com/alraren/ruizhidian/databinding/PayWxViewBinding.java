/*
 * Binds the pay_wx_view layout: a LinearLayout root with seven required descendants. These form a
 * bind group (description text, a ConstraintLayout container and a logo image) and a wx group
 * (container, bind, name and title texts). The inflate overloads and bind share one path: inflate
 * the layout, then resolve each child by ID, and build the binding only if all seven are found. A
 * missing child aborts with a NullPointerException carrying that child's resource name. A layout
 * edit that drops or renames one of these IDs therefore fails here at bind time.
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

public final class PayWxViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindDescView;

  @NonNull
  public final ConstraintLayout bindRootContainer;

  @NonNull
  public final ImageView bindRootLogoView;

  @NonNull
  public final LinearLayout wxBindContainer;

  @NonNull
  public final TextView wxBindView;

  @NonNull
  public final TextView wxNameView;

  @NonNull
  public final TextView wxTitleView;

  private PayWxViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bindDescView,
      @NonNull ConstraintLayout bindRootContainer, @NonNull ImageView bindRootLogoView,
      @NonNull LinearLayout wxBindContainer, @NonNull TextView wxBindView,
      @NonNull TextView wxNameView, @NonNull TextView wxTitleView) {
    this.rootView = rootView;
    this.bindDescView = bindDescView;
    this.bindRootContainer = bindRootContainer;
    this.bindRootLogoView = bindRootLogoView;
    this.wxBindContainer = wxBindContainer;
    this.wxBindView = wxBindView;
    this.wxNameView = wxNameView;
    this.wxTitleView = wxTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives root its layout params from parent and
    // returns root, not parent. The manual addView below runs only for attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_wx_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWxViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: bind_desc_view, bind_root_container, bind_root_logo_view,
    // wx_bind_container, wx_bind_view, wx_name_view, wx_title_view. The first null ends the block,
    // so if wx_bind_view and wx_title_view are both gone, the message names only wx_bind_view.
    missingId: {
      id = R.id.bind_desc_view;
      TextView bindDescView = ViewBindings.findChildViewById(rootView, id);
      if (bindDescView == null) {
        break missingId;
      }

      id = R.id.bind_root_container;
      ConstraintLayout bindRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindRootContainer == null) {
        break missingId;
      }

      id = R.id.bind_root_logo_view;
      ImageView bindRootLogoView = ViewBindings.findChildViewById(rootView, id);
      if (bindRootLogoView == null) {
        break missingId;
      }

      id = R.id.wx_bind_container;
      LinearLayout wxBindContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxBindContainer == null) {
        break missingId;
      }

      id = R.id.wx_bind_view;
      TextView wxBindView = ViewBindings.findChildViewById(rootView, id);
      if (wxBindView == null) {
        break missingId;
      }

      id = R.id.wx_name_view;
      TextView wxNameView = ViewBindings.findChildViewById(rootView, id);
      if (wxNameView == null) {
        break missingId;
      }

      id = R.id.wx_title_view;
      TextView wxTitleView = ViewBindings.findChildViewById(rootView, id);
      if (wxTitleView == null) {
        break missingId;
      }

      // All seven lookups passed. The root must be a LinearLayout for this cast to succeed.
      return new PayWxViewBinding((LinearLayout) rootView, bindDescView, bindRootContainer,
          bindRootLogoView, wxBindContainer, wxBindView, wxNameView, wxTitleView);
    }
    // Only reached after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
