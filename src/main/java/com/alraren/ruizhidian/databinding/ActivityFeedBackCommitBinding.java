/*
 * Binds the activity_feed_back_commit layout: a LinearLayout root whose children include project
 * views for type, content and training-camp input, an observable scroll view, a text view and a
 * plain bottom view. Both inflate overloads produce the tree and call bind. bind resolves the six
 * ids in a fixed order and stops at the first absent one with a NullPointerException carrying its
 * resource name. Only a tree with all six views present yields an instance.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.ObservableScrollView;
import com.alraren.ruizhidian.view.feed.FeedBackContentView;
import com.alraren.ruizhidian.view.feed.FeedBackTrainingCampView;
import com.alraren.ruizhidian.view.feed.FeedBackTypeView;

public final class ActivityFeedBackCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View because bind applies no cast, so any view type with id bottom_view is
   * accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final FeedBackContentView contentView;

  /**
   * Looked up by id scroll_view and cast to ObservableScrollView, so a view of any other class
   * under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final FeedBackTrainingCampView trainView;

  @NonNull
  public final FeedBackTypeView typeView;

  private ActivityFeedBackCommitBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull TextView commitView,
      @NonNull FeedBackContentView contentView, @NonNull ObservableScrollView scrollView,
      @NonNull FeedBackTrainingCampView trainView, @NonNull FeedBackTypeView typeView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commitView = commitView;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.trainView = trainView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attachment, if requested, happens on the next lines, so bind
    // receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_feed_back_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackCommitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing;
      // bottom_view is checked first.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.commit_view;
      TextView commitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.content_view;
      FeedBackContentView contentView = (FeedBackContentView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.train_view;
      FeedBackTrainingCampView trainView = (FeedBackTrainingCampView) ViewBindings.findChildViewById(rootView, id);
      if (trainView == null) {
        break missingId;
      }

      id = R.id.type_view;
      FeedBackTypeView typeView = (FeedBackTypeView) ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout for the cast.
      return new ActivityFeedBackCommitBinding((LinearLayout) rootView, bottomView, commitView,
          contentView, scrollView, trainView, typeView);
    }
    // id still holds the id from the lookup that broke out of the block, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
