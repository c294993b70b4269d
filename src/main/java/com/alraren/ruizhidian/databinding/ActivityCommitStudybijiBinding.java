/*
 * Binds the views of layout activity_commit_studybiji to typed fields so callers avoid repeated id
 * lookups. Both inflate overloads funnel into bind, which checks that etnl_input_text and
 * rv_picture both exist under the root before it builds the object. Callers then read
 * etnlInputText and rvPicture directly, and pass getRoot() to whatever displays the layout.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.EditTextNumberLayout;

public final class ActivityCommitStudybijiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextNumberLayout etnlInputText;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * Private so that every instance comes through bind, which has already confirmed that each view
   * is non-null.
   */
  private ActivityCommitStudybijiBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextNumberLayout etnlInputText, @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.etnlInputText = etnlInputText;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitStudybijiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitStudybijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent still supply layout
    // params while attaching stays optional. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_commit_studybiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitStudybijiBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.etnl_input_text;
      EditTextNumberLayout etnlInputText = ViewBindings.findChildViewById(rootView, id);
      if (etnlInputText == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      return new ActivityCommitStudybijiBinding((ConstraintLayout) rootView, etnlInputText,
          rvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
