/*
 * Binds the pay_success_together_dialog layout, whose root is a MagicLayout, and exposes its close
 * image, RecyclerView and title. Either inflate overload ends in bind. bind looks up the three
 * children by ID in the order closeImage, recyclerView, title and stops at the first one missing.
 * The result is either a binding holding all three views or a NullPointerException naming the
 * missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class PaySuccessTogetherDialogBinding implements ViewBinding {
  /**
   * Typed as MagicLayout because bind casts the root to it. Calling bind on a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private PaySuccessTogetherDialogBinding(@NonNull MagicLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessTogetherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySuccessTogetherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params from parent and returns
    // root itself. An attachToParent of true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.pay_success_together_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySuccessTogetherDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PaySuccessTogetherDialogBinding((MagicLayout) rootView, closeImage, recyclerView,
          title);
    }
    // Reachable only through a break. For example, with closeImage present but recyclerView
    // absent, id still equals R.id.recyclerView and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
