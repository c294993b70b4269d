/*
 * Binds a feedback type section: a ConstraintLayout root holding a title TextView and a
 * RecyclerView exposed as typeList. The inflate overloads create the root, attach it only when
 * asked, and pass it to bind. bind finds both children by id and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FeedBackTypeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView typeTitle;

  private FeedBackTypeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView typeList, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.typeList = typeList;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    // Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.feed_back_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackTypeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      // This uses the same recyclerView id as the image list in FeedBackContentViewBinding. The
      // lookup is limited to this root, so each layout gets its own list.
      id = R.id.recyclerView;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.type_title_view;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a missing child is reported before a wrong root
      // type would be.
      return new FeedBackTypeViewBinding((ConstraintLayout) rootView, typeList, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
