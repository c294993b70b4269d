/*
 * Binds the popu_address_tianmao layout: a LinearLayout root holding two RecyclerViews, a content
 * LinearLayout and a line view. The inflate overloads create the tree and delegate to bind. bind
 * resolves each child by id and fails with NullPointerException naming the first one it can't
 * find. The object only holds final references set in the constructor.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuAddressTianmaoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as container, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomView;

  /**
   * Not found by id: bind takes it from the root view itself, so container == getRoot() always
   * holds.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView topView;

  private PopuAddressTianmaoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomView, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutContent, @NonNull View lineView, @NonNull RecyclerView topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.lineView = lineView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressTianmaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressTianmaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.popu_address_tianmao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddressTianmaoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottomView, layout_content, line_view, topView. If both line_view
    // and topView are absent, the message names line_view, because id is overwritten only on
    // lookups that are reached.
    missingId: {
      id = R.id.bottomView;
      RecyclerView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Needs no lookup and can't come back null. A root that isn't a LinearLayout throws
      // ClassCastException here, before the remaining ids are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.topView;
      RecyclerView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new PopuAddressTianmaoBinding((LinearLayout) rootView, bottomView, container,
          layoutContent, lineView, topView);
    }
    // Reached only through a break, when id still names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
