/*
 * Binds the item_quickpk_answer layout: a FrameLayout root with one text view. inflate builds the
 * tree and hands it to bind. bind exposes the root both through getRoot and as flAnswerParent, and
 * requires the tv_answer_desc child. With only one lookup, the missing-view error is built inline
 * instead of through a stored id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemQuickpkanswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnswerParent;

  @NonNull
  public final TextView tvAnswerDesc;

  private ItemQuickpkanswerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAnswerParent, @NonNull TextView tvAnswerDesc) {
    this.rootView = rootView;
    this.flAnswerParent = flAnswerParent;
    this.tvAnswerDesc = tvAnswerDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickpkanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpkanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the FrameLayout itself. When attachToParent is true,
    // the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.item_quickpkanswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpkanswerBinding bind(@NonNull View rootView) {
    // The root is cast before the child lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when the text view is present.
    FrameLayout flAnswerParent = (FrameLayout) rootView;

    TextView tvAnswerDesc = ViewBindings.findChildViewById(rootView, R.id.tv_answer_desc);
    if (tvAnswerDesc == null) {
      // The message uses the same constant as the lookup, so it always names tv_answer_desc.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_answer_desc)));
    }

    return new ItemQuickpkanswerBinding((FrameLayout) rootView, flAnswerParent, tvAnswerDesc);
  }
}
