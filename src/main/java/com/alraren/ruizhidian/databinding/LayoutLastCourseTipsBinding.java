/*
 * Binds a one-view layout that is inflated straight into a caller's parent. The parent becomes the
 * root, and bind finds the single text view inside it.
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

public final class LayoutLastCourseTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAgainPlay;

  private LayoutLastCourseTipsBinding(@NonNull View rootView, @NonNull TextView tvAgainPlay) {
    this.rootView = rootView;
    this.tvAgainPlay = tvAgainPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastCourseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_last_course_tips, parent);
    // Binds against parent, since the inflated views were added to it rather than returned as a
    // separate root.
    return bind(parent);
  }

  @NonNull
  public static LayoutLastCourseTipsBinding bind(@NonNull View rootView) {
    // With only one view, the ID is used directly instead of being tracked through a labeled
    // block. If the view is absent, a NullPointerException names tv_again_play's resource ID.
    TextView tvAgainPlay = ViewBindings.findChildViewById(rootView, R.id.tv_again_play);
    if (tvAgainPlay == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_again_play)));
    }
    return new LayoutLastCourseTipsBinding(rootView, tvAgainPlay);
  }
}
