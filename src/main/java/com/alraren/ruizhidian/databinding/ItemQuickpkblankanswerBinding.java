/*
 * Binds the item_quickpkblankanswer layout: a FrameLayout root containing one EditText. inflate
 * creates the tree and delegates to bind. bind requires the et_answer_desc child, throws with its
 * resource name if it is absent, and otherwise returns a binding whose flAnswerParent is the same
 * object as the root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemQuickpkblankanswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAnswerDesc;

  @NonNull
  public final FrameLayout flAnswerParent;

  private ItemQuickpkblankanswerBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etAnswerDesc, @NonNull FrameLayout flAnswerParent) {
    this.rootView = rootView;
    this.etAnswerDesc = etAnswerDesc;
    this.flAnswerParent = flAnswerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickpkblankanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpkblankanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the root through addView
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quickpkblankanswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpkblankanswerBinding bind(@NonNull View rootView) {
    // The lookup only searches views below the root, so the EditText has to be a descendant of the
    // FrameLayout, not the root itself.
    EditText etAnswerDesc = ViewBindings.findChildViewById(rootView, R.id.et_answer_desc);
    if (etAnswerDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.et_answer_desc)));
    }

    // This cast comes after the lookup. If the EditText is missing, that is reported before a
    // wrong root type would be, and the ClassCastException appears only once the child was found.
    FrameLayout flAnswerParent = (FrameLayout) rootView;

    // The root appears twice, as the private root returned by getRoot and as the public
    // flAnswerParent.
    return new ItemQuickpkblankanswerBinding((FrameLayout) rootView, etAnswerDesc, flAnswerParent);
  }
}
