/*
 * Gives typed access to the views of the item_ai_pk_associate_title layout. Both inflate overloads
 * build the view tree from that resource and hand its root to bind, which finds the rtv_line
 * RoundTextView and the tvTitle TextView beneath it and keeps them in final fields, with the root
 * cast to ConstraintLayout. bind can also be called directly on a view inflated elsewhere, so a
 * layout missing either id always fails there with a NullPointerException naming that resource.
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

public final class ItemAiPkAssociateTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvLine;

  @NonNull
  public final TextView tvTitle;

  private ItemAiPkAssociateTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvLine = rtvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPkAssociateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPkAssociateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives this layout's own root and not the parent. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_ai_pk_associate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPkAssociateTitleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The lines after this labelled block are reached only through a break, so they always run
    // with id set to the lookup that returned null.
    missingId: {
      id = R.id.rtv_line;
      RoundTextView rtvLine = ViewBindings.findChildViewById(rootView, id);
      if (rtvLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemAiPkAssociateTitleBinding((ConstraintLayout) rootView, rtvLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
