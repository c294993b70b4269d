/*
 * Binds layout_live_abnormal, whose views are inflated straight into a parent the caller supplies
 * rather than under a root of their own. inflate adds them to that parent and then calls bind on
 * the parent. bind collects the icon, the back and refresh buttons and the message text. A missing
 * view stops binding with an exception that names its ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class LayoutLiveAbnormalBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view from the layout, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  private final View rootView;

   // 异常icon
  @NonNull
  public final ImageView icon;

   // 返回按钮
  @NonNull
  public final MaterialButton backButton;

   // 重新加载按钮
  @NonNull
  public final MaterialButton refreshButton;

   // 异常提示文本
  @NonNull
  public final TextView abnormalText;

  /**
   * The constructor is private, so instances come only from bind after all four lookups have
   * returned views.
   */
  private LayoutLiveAbnormalBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull MaterialButton backButton, @NonNull MaterialButton refreshButton,
      @NonNull TextView abnormalText) {
    this.rootView = rootView;
    this.icon = icon;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.abnormalText = abnormalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout has no root of its
    // own to attach elsewhere.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's content to parent, so bind must search parent
    // for the children. Calling this twice on one parent adds the views twice.
    inflater.inflate(R.layout.layout_live_abnormal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAbnormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_abnormal_icon;
      ImageView ivAbnormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormalIcon == null) {
        break missingId;
      }

      id = R.id.mb_back;
      MaterialButton mbBack = ViewBindings.findChildViewById(rootView, id);
      if (mbBack == null) {
        break missingId;
      }

      id = R.id.mb_refresh;
      MaterialButton mbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mbRefresh == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_text;
      TextView tvAbnormalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalText == null) {
        break missingId;
      }

      return new LayoutLiveAbnormalBinding(rootView, ivAbnormalIcon, mbBack, mbRefresh,
          tvAbnormalText);
    }
    // This is reached only after a break. For example, when mb_back is absent, id equals
    // R.id.mb_back, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
