/*
 * Binds the layout_study_data_item layout to three TextViews without a root view of its own: the
 * layout is inflated straight into a caller-supplied parent, and that parent becomes the binding's
 * root. Both inflate and bind end in the same id lookups. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutStudyDataItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumType;

  @NonNull
  public final TextView tvTips;

  private LayoutStudyDataItemBinding(@NonNull View rootView, @NonNull TextView tvNum,
      @NonNull TextView tvNumType, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvNumType = tvNumType;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout has no standalone root. A null parent fails here with
    // the message "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_study_data_item, parent);
    // bind runs on parent, not on the inflated content, so getRoot returns the container passed
    // in.
    return bind(parent);
  }

  @NonNull
  public static LayoutStudyDataItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumType;
      TextView tvNumType = ViewBindings.findChildViewById(rootView, id);
      if (tvNumType == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutStudyDataItemBinding(rootView, tvNum, tvNumType, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
