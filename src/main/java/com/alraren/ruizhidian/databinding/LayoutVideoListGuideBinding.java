/*
 * Binds layout_video_list_guide, which is merged into a caller-supplied parent and adds a single
 * required text view, tv_up_down. Because the parent becomes the root, getRoot returns that parent
 * rather than a view of the layout's own.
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

public final class LayoutVideoListGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvUpDown;

  private LayoutVideoListGuideBinding(@NonNull View rootView, @NonNull TextView tvUpDown) {
    this.rootView = rootView;
    this.tvUpDown = tvUpDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflation because the merged children need a container to be
    // added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form attaches to the parent, so the parent, not the inflated result, is what bind
    // searches.
    inflater.inflate(R.layout.layout_video_list_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoListGuideBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is written inline and the error names tv_up_down
    // directly, with no labeled block.
    TextView tvUpDown = ViewBindings.findChildViewById(rootView, R.id.tv_up_down);
    if (tvUpDown == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_up_down);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutVideoListGuideBinding(rootView, tvUpDown);
  }
}
