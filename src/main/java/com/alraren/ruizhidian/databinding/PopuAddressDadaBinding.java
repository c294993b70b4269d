/*
 * Binds the popu_address_dada layout, a LinearLayout root holding two RecyclerViews, a close
 * ImageView and an inner LinearLayout. bind resolves four children by id, exposes the root a
 * second time as container, and returns a binding whose fields never change afterwards.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuAddressDadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomView;

  @NonNull
  public final ImageView closeView;

  /**
   * Same object as the root; bind assigns it by casting rootView rather than by searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView topView;

  private PopuAddressDadaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomView, @NonNull ImageView closeView,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeView = closeView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressDadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressDadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with parent null, in which case no layout params come from a
    // container and nothing is attached.
    View root = inflater.inflate(R.layout.popu_address_dada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bottomView, close_view, layout_content, topView, and the first null stops the
   * search. For instance, with layout_content absent, the exception text ends in id/layout_content
   * and topView is never searched.
   */
  @NonNull
  public static PopuAddressDadaBinding bind(@NonNull View rootView) {
    // A missing child leaves id set to its resource and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomView;
      RecyclerView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // No lookup here, so no break: the root itself serves as container. A root that is not a
      // LinearLayout fails with ClassCastException at this cast, after bottomView and closeView
      // were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.topView;
      RecyclerView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new PopuAddressDadaBinding((LinearLayout) rootView, bottomView, closeView, container,
          layoutContent, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
