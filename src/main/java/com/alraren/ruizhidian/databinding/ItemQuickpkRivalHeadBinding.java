/*
 * Wraps the item_quickpk_rival_head layout, whose whole tree is a single RCImageView. bind has no
 * children to look up: it only checks for null and casts the view, so rootView and ivRivalHead are
 * the same object. inflate creates that view, optionally attaches it to a non-null parent, and
 * passes it to bind.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemQuickpkRivalHeadBinding implements ViewBinding {
  @NonNull
  private final RCImageView rootView;

  @NonNull
  public final RCImageView ivRivalHead;

  private ItemQuickpkRivalHeadBinding(@NonNull RCImageView rootView,
      @NonNull RCImageView ivRivalHead) {
    this.rootView = rootView;
    this.ivRivalHead = ivRivalHead;
  }

  @Override
  @NonNull
  public RCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickpkRivalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpkRivalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quickpk_rival_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpkRivalHeadBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException named "rootView"
    // before the cast. Without it, casting null would succeed and the binding would hold null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an RCImageView fails here with ClassCastException.
    RCImageView ivRivalHead = (RCImageView) rootView;

    return new ItemQuickpkRivalHeadBinding((RCImageView) rootView, ivRivalHead);
  }
}
