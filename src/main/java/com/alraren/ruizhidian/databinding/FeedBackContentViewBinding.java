/*
 * Binds the feedback content form inside a ConstraintLayout root: a title, an editable text box
 * with a count label, and a second title over a RecyclerView of images. Both inflate overloads
 * make a detached root and optionally attach it before binding. bind resolves the five children by
 * id and stops at the first one that is absent, throwing with that id's resource name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FeedBackContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView imageTitle;

  /**
   * This comes from the recyclerView id, which FeedBackTypeViewBinding also uses. Each lookup is
   * confined to its own root, so the two layouts do not pick up each other's list.
   */
  @NonNull
  public final RecyclerView imageList;

  private FeedBackContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull TextView editCount, @NonNull EditText editText,
      @NonNull TextView imageTitle, @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.editCount = editCount;
    this.editText = editText;
    this.imageTitle = imageTitle;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it by hand when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_back_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment casts the found view. A view with the right id but another class throws
   * ClassCastException rather than the missing-view exception. The root is cast to
   * ConstraintLayout only after all five lookups succeed.
   */
  @NonNull
  public static FeedBackContentViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.content_title_view;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.edit_count_view;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_title_view;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      return new FeedBackContentViewBinding((ConstraintLayout) rootView, contentTitle, editCount,
          editText, imageTitle, imageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
