/*
 * Binds layout_course_consultant, giving typed access to three image views, two LinearLayouts and
 * five TextViews. Inflation yields a detached root that may then be added to a parent. bind looks
 * up the ten children in a fixed order and only then casts the root to ConstraintLayout. Any
 * missing child stops the lookup and raises a NullPointerException naming that child's ID, so the
 * binding is never built partly filled.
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
import com.alraren.ruizhidian.view.RoundImageView;

public final class LayoutCourseConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView anchorImage;

  @NonNull
  public final RoundImageView wechatQrcode;

  @NonNull
  public final ImageView wechatQrcodeFrame;

  @NonNull
  public final LinearLayout securityLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final TextView addFinishText;

  @NonNull
  public final TextView addLaterText;

  @NonNull
  public final TextView openWechatText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wechatNumText;

  private LayoutCourseConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchor, @NonNull RoundImageView ivWechatQrcode,
      @NonNull ImageView ivWechatQrcodeFrame, @NonNull LinearLayout llSecurity,
      @NonNull LinearLayout llWechat, @NonNull TextView tvAddFinish, @NonNull TextView tvAddLater,
      @NonNull TextView tvOpenWechat, @NonNull TextView tvTitle, @NonNull TextView tvWechatNum) {
    this.root = rootView;
    this.anchorImage = ivAnchor;
    this.wechatQrcode = ivWechatQrcode;
    this.wechatQrcodeFrame = ivWechatQrcodeFrame;
    this.securityLayout = llSecurity;
    this.wechatLayout = llWechat;
    this.addFinishText = tvAddFinish;
    this.addLaterText = tvAddLater;
    this.openWechatText = tvOpenWechat;
    this.titleText = tvTitle;
    this.wechatNumText = tvWechatNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCourseConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. With no parent, the root's layout_ attributes have
    // no ViewGroup to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be generated; false keeps the result as the
    // inflated root instead of the parent.
    View root = inflater.inflate(R.layout.layout_course_consultant, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps bind working on the inflated root. A null parent combined
      // with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseConsultantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup. A failed lookup breaks with id still naming the missing
      // view, and the checks follow field order from iv_anchor to tv_wechat_num.
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qrcode;
      // RoundImageView is checked only by the assignment cast. A different view type under
      // iv_wechat_qrcode throws ClassCastException instead of the missing-view exception.
      RoundImageView ivWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrcode == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qrcode_frame;
      ImageView ivWechatQrcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrcodeFrame == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_add_finish;
      TextView tvAddFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFinish == null) {
        break missingId;
      }

      id = R.id.tv_add_later;
      TextView tvAddLater = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLater == null) {
        break missingId;
      }

      id = R.id.tv_open_wechat;
      TextView tvOpenWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_num;
      TextView tvWechatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNum == null) {
        break missingId;
      }

      // The argument order must match the constructor. Five TextViews and two LinearLayouts share
      // types, so a swap would compile but bind the wrong views. The root cast runs only after all
      // ten lookups succeed.
      return new LayoutCourseConsultantBinding((ConstraintLayout) rootView, ivAnchor, ivWechatQrcode,
          ivWechatQrcodeFrame, llSecurity, llWechat, tvAddFinish, tvAddLater, tvOpenWechat,
          tvTitle, tvWechatNum);
    }
    // Reached only through a break. The missing view's resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
