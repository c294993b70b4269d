/*
 * Binds the item_pay_goods sibling layout item_pay_mode: an icon, a text view and the LinearLayout
 * root. inflate builds the tree and hands it to bind, which checks the two child ids and throws if
 * either is absent. The root is exposed twice, as getRoot and as payItemLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemPayModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView payIconView;

  @NonNull
  public final LinearLayout payItemLayout;

  @NonNull
  public final TextView playModeTextView;

  /**
   * Field names differ from the layout ids: payIconView comes from iv_pay_icon, payItemLayout is
   * the root, and playModeTextView comes from tv_play_mode_text.
   */
  private ItemPayModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayIcon,
      @NonNull LinearLayout llPayItem, @NonNull TextView tvPlayModeText) {
    this.root = rootView;
    this.payIconView = ivPayIcon;
    this.payItemLayout = llPayItem;
    this.playModeTextView = tvPlayModeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayModeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      // The root itself serves as payItemLayout, so no id is checked for it.
      LinearLayout llPayItem = (LinearLayout) rootView;

      id = R.id.tv_play_mode_text;
      TextView tvPlayModeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModeText == null) {
        break missingId;
      }

      return new ItemPayModeBinding((LinearLayout) rootView, ivPayIcon, llPayItem, tvPlayModeText);
    }
    // id is the first of iv_pay_icon or tv_play_mode_text whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
