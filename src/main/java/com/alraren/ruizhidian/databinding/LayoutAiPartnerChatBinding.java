/*
 * Binds the partner-chat layout, whose ConstraintLayout root doubles as the main layout and
 * contains a FrameLayout used as the web container. inflate creates the tree, attaches it when
 * asked, and calls bind, which needs only one lookup.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * AI 伙伴对话布局（含网页容器）
 */
public final class LayoutAiPartnerChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so getRoot and mainLayout return one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout webContainer;

  private LayoutAiPartnerChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.mainLayout = clMain;
    this.webContainer = flWebContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPartnerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPartnerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_ai_partner_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPartnerChatBinding bind(@NonNull View rootView) {
    // The root itself is the main layout; only the web container must be looked up.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException
      // without the web container ever being checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      return new LayoutAiPartnerChatBinding((ConstraintLayout) rootView, clMain, flWebContainer);
    }
    // Only fl_web_container can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
