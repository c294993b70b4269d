/*
 * Binds layout_live_exception into a parent the caller supplies. inflate attaches the layout
 * content to that parent, and bind then finds the back icon, the refresh icon, the refresh row,
 * the exception message and the refresh text inside it. The parent serves as the binding's root.
 * If any of the five views is missing, binding stops with an exception naming the first one not
 * found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutLiveExceptionBinding implements ViewBinding {
  /**
   * This is the container passed to inflate, not a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView refreshIcon;

   // 刷新布局
  @NonNull
  public final LinearLayout refreshLayout;

   // 异常信息
  @NonNull
  public final TextView exceptionContent;

   // 刷新文本
  @NonNull
  public final TextView refreshText;

  /**
   * The constructor is private, so instances come only from bind once every lookup has returned a
   * view.
   */
  private LayoutLiveExceptionBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView refreshIcon, @NonNull LinearLayout refreshLayout,
      @NonNull TextView exceptionContent, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.back = back;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.exceptionContent = exceptionContent;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout's views must be
    // attached to some container.
    Objects.requireNonNull(parent, "parent");
    // This attaches the content to parent, so bind searches parent's children and their
    // descendants for the five IDs.
    inflater.inflate(R.layout.layout_live_exception, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveExceptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from iv_back through tv_refresh in this order. A null from any of them breaks
    // out and skips the remaining searches.
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_exception_content;
      TextView exceptionContent = ViewBindings.findChildViewById(rootView, id);
      if (exceptionContent == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      return new LayoutLiveExceptionBinding(rootView, back, refreshIcon, refreshLayout,
          exceptionContent, refreshText);
    }
    // For example, when iv_back, iv_refresh_icon and ll_refresh are found but tv_exception_content
    // is not, id is R.id.tv_exception_content and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
