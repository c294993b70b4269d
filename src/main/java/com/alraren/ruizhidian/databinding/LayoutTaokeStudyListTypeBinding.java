/*
 * Binds layout_taoke_study_list_type, a LinearLayout root holding a title TextView and a
 * RecyclerView. Inflating goes through bind, which finds both children by id or throws, naming the
 * first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutTaokeStudyListTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final RecyclerView typeRv;

  private LayoutTaokeStudyListTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListTitle, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.tvListTitle = tvListTitle;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaokeStudyListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaokeStudyListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so when attachToParent is true the root is added
    // exactly once, by addView.
    View root = inflater.inflate(R.layout.layout_taoke_study_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaokeStudyListTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tv_list_title;
      // The title is checked first, so if both views are missing, only tv_list_title is reported.
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once both children exist. Another root type
      // throws ClassCastException at this point.
      return new LayoutTaokeStudyListTypeBinding((LinearLayout) rootView, tvListTitle, typeRv);
    }
    // Only reachable by break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
