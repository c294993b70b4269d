/*
 * Binds the pay_select_view layout, exposing its root and the two LinearLayout children alipayView
 * and weixinView. Both inflate overloads end in bind, which finds the two children by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PaySelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayView;

  @NonNull
  public final LinearLayout weixinView;

  private PaySelectViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alipayView,
      @NonNull LinearLayout weixinView) {
    this.rootView = rootView;
    this.alipayView = alipayView;
    this.weixinView = weixinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns root itself while still using parent for
    // layout params. Adding to parent happens below only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySelectViewBinding bind(@NonNull View rootView) {
    int id;
    // alipay_view is checked before weixin_view, so when both are missing the error names
    // alipay_view. id always holds the ID whose lookup failed.
    missingId: {
      id = R.id.alipay_view;
      LinearLayout alipayView = ViewBindings.findChildViewById(rootView, id);
      if (alipayView == null) {
        break missingId;
      }

      id = R.id.weixin_view;
      LinearLayout weixinView = ViewBindings.findChildViewById(rootView, id);
      if (weixinView == null) {
        break missingId;
      }

      return new PaySelectViewBinding((LinearLayout) rootView, alipayView, weixinView);
    }
    // Reached only by a break, with id still set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
