/*
 * Binds the item_crhr_student layout, whose ConstraintLayout root holds one required
 * RoundTextView. The inflate overloads build the tree and pass it to bind, which returns the
 * holder or throws if that child is missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemCrhrStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView contentView;

  /**
   * rtv_content is stored as contentView.
   */
  private ItemCrhrStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvContent) {
    this.rootView = rootView;
    this.contentView = rtvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrhrStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrhrStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind. addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crhr_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrhrStudentBinding bind(@NonNull View rootView) {
    // id keeps the one id looked up, so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCrhrStudentBinding((ConstraintLayout) rootView, rtvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
