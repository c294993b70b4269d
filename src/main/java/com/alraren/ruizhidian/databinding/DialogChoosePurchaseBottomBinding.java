/*
 * Gives typed access to a layout whose root is a single ViewPager2. Either inflate overload loads
 * the layout and passes its root to bind, which checks it for null and casts it. bind also works
 * on a root that was inflated elsewhere.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;

public final class DialogChoosePurchaseBottomBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 choosePurchaseVp;

  private DialogChoosePurchaseBottomBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 choosePurchaseVp) {
    this.rootView = rootView;
    this.choosePurchaseVp = choosePurchaseVp;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePurchaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePurchaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it without being attached yet;
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_choose_purchase_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePurchaseBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a ViewPager2.
    ViewPager2 choosePurchaseVp = (ViewPager2) rootView;

    return new DialogChoosePurchaseBottomBinding((ViewPager2) rootView, choosePurchaseVp);
  }
}
