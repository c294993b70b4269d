/*
 * Binds layout_bottom_biji_view and gives typed fields for four child views plus the root layout
 * itself. bind looks up biji_icon_rl, iv_biji, tv_bottom_biji_num_mine and tv_write_biji in that
 * order and stops at the first one that is missing. It then casts the root to RelativeLayout
 * twice, once for getRoot and once for viewBijiLayout. Both fields therefore hold the same object.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutBottomBijiViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bijiIconLayout;

  @NonNull
  public final ImageView bijiIcon;

  @NonNull
  public final TextView bottomBijiNum;

  @NonNull
  public final TextView writeBijiText;

  @NonNull
  public final RelativeLayout viewBijiLayout;

  private LayoutBottomBijiViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bijiIconRl, @NonNull ImageView ivBiji,
      @NonNull TextView tvBottomBijiNumMine, @NonNull TextView tvWriteBiji,
      @NonNull RelativeLayout viewBijiRl) {
    this.root = rootView;
    this.bijiIconLayout = bijiIconRl;
    this.bijiIcon = ivBiji;
    this.bottomBijiNum = tvBottomBijiNumMine;
    this.writeBijiText = tvWriteBiji;
    this.viewBijiLayout = viewBijiRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBottomBijiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBijiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens separately, so bind always
    // receives the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_biji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBijiViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break leaves the labeled block with id naming the
    // view that was not found, and the code after the block turns that ID into a
    // NullPointerException message.
    missingId: {
      id = R.id.biji_icon_rl;
      RelativeLayout bijiIconRl = ViewBindings.findChildViewById(rootView, id);
      if (bijiIconRl == null) {
        break missingId;
      }

      id = R.id.iv_biji;
      ImageView ivBiji = ViewBindings.findChildViewById(rootView, id);
      if (ivBiji == null) {
        break missingId;
      }

      id = R.id.tv_bottom_biji_num_mine;
      TextView tvBottomBijiNumMine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBijiNumMine == null) {
        break missingId;
      }

      id = R.id.tv_write_biji;
      TextView tvWriteBiji = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteBiji == null) {
        break missingId;
      }

      // The root view itself is the view_biji_rl layout.
      RelativeLayout viewBijiRl = (RelativeLayout) rootView;

      // The cast throws ClassCastException when the layout's top view is not a RelativeLayout,
      // after all four child lookups have already succeeded.
      return new LayoutBottomBijiViewBinding((RelativeLayout) rootView, bijiIconRl, ivBiji,
          tvBottomBijiNumMine, tvWriteBiji, viewBijiRl);
    }
    // Reached only by a break. getResourceName turns the int ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
