/*
 * Gives typed access to the views of the dialog_cr_read_card layout. inflate builds the tree, and
 * bind resolves a nested ConstraintLayout, a Guideline, three images, a RecyclerView and seven
 * text views by ID before calling the private constructor. The root is exposed both through
 * getRoot and as clParent. A missing child makes bind throw an error naming the first absent ID,
 * so a returned binding always has every field set.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogCrReadCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the mixed-case ID cl_Button, as declared in the layout.
   */
  @NonNull
  public final ConstraintLayout clButton;

  /**
   * The same object as rootView, exposed again under this name.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A Guideline draws nothing, but bind still treats it as required and throws if it is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Only the view is bound here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvRead;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorTitle;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNamerTitle;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvPublishTitle;

  @NonNull
  public final TextView tvRead;

  /**
   * Private, so instances exist only after bind has found all thirteen children.
   */
  private DialogCrReadCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clParent,
      @NonNull Guideline guideline2, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull RecyclerView rvRead, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorTitle, @NonNull TextView tvBookName,
      @NonNull TextView tvBookNamerTitle, @NonNull TextView tvPublish,
      @NonNull TextView tvPublishTitle, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.clParent = clParent;
    this.guideline2 = guideline2;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.rvRead = rvRead;
    this.tvAuthor = tvAuthor;
    this.tvAuthorTitle = tvAuthorTitle;
    this.tvBookName = tvBookName;
    this.tvBookNamerTitle = tvBookNamerTitle;
    this.tvPublish = tvPublish;
    this.tvPublishTitle = tvPublishTitle;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root itself, which is the value bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_cr_read_card, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrReadCardBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the failure path can name the view that was
    // missing.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing cl_Button is reported even if the
      // root is not a ConstraintLayout.
      id = R.id.cl_Button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      // If the root is of another type, the cast throws ClassCastException here, after cl_Button
      // has been found but before the other lookups.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      // Like cl_Button, the Guideline must be a descendant of the root, since findChildViewById
      // never matches the root itself.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_read;
      RecyclerView rvRead = ViewBindings.findChildViewById(rootView, id);
      if (rvRead == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_title;
      TextView tvAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_namer_title;
      TextView tvBookNamerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNamerTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_publish_title;
      TextView tvPublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTitle == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and clParent refer to the same
      // object.
      return new DialogCrReadCardBinding((ConstraintLayout) rootView, clButton, clParent, guideline2,
          ivBg, ivClose, ivTitle, rvRead, tvAuthor, tvAuthorTitle, tvBookName, tvBookNamerTitle,
          tvPublish, tvPublishTitle, tvRead);
    }
    // For example, if tv_publish exists but tv_publish_title does not, id is R.id.tv_publish_title
    // at the break, and the message ends with "…:id/tv_publish_title". tv_read is never checked in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
