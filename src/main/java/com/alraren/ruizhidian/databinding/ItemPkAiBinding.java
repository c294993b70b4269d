/*
 * Binds the item_pk_ai layout: a ConstraintLayout root with a RoundTextView and two TextViews.
 * inflate creates the tree, bind resolves the three child ids in order, and the private
 * constructor stores them. Callers reach the root through getRoot.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemPkAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under rtv_ai. Likewise stateView comes from tv_state and titleView from tv_title.
   */
  @NonNull
  public final RoundTextView aiTextView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView titleView;

  /**
   * Constructor parameters keep the layout id names, while the public fields use other names, so
   * match them by position.
   */
  private ItemPkAiBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView rtvAi,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.aiTextView = rtvAi;
    this.stateView = tvState;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPkAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The explicit addView below runs only for attachToParent true
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pk_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkAiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // rtv_ai is checked first, so it is reported even when all three views are absent.
      id = R.id.rtv_ai;
      RoundTextView rtvAi = ViewBindings.findChildViewById(rootView, id);
      if (rtvAi == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when rtv_ai, tv_state and tv_title were all found.
      return new ItemPkAiBinding((ConstraintLayout) rootView, rtvAi, tvState, tvTitle);
    }
    // id holds the last id assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
