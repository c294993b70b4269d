/*
 * Binds the group-number input dialog layout, rooted at a MagicLayout, to an EditText, a close
 * icon and four text views. inflate creates the view tree and passes it to bind. bind takes the
 * root as container, looks up the six children one by one, and builds the binding only if none is
 * missing. The EditText is only exposed here; reading, filtering or checking its text is left to
 * whoever holds the binding.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogPkInputGroupnumBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  /**
   * The same view as rootView, because bind fills it from the root rather than from a child
   * lookup. Changing it changes the whole dialog's root.
   */
  @NonNull
  public final MagicLayout container;

  @NonNull
  public final EditText etGroupnum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after its null checks; callers cannot pass views of
   * their own.
   */
  private DialogPkInputGroupnumBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull EditText etGroupnum, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.etGroupnum = etGroupnum;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInputGroupnumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container-derived layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInputGroupnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached to here. addView attaches the root only
    // when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pk_input_groupnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInputGroupnumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast has no null check and happens before any lookup, so a root of another type throws
      // ClassCastException before any missing child is reported.
      MagicLayout container = (MagicLayout) rootView;

      id = R.id.et_groupnum;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this id that is not an EditText would throw here rather than being reported as missing.
      EditText etGroupnum = ViewBindings.findChildViewById(rootView, id);
      if (etGroupnum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root is passed twice, as
      // rootView and as container.
      return new DialogPkInputGroupnumBinding((MagicLayout) rootView, container, etGroupnum,
          ivClose, tvContent, tvLeft, tvRight, tvTitle);
    }
    // id still holds the lookup that broke out of the block, so the message names the first absent
    // view, for example one ending in id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
