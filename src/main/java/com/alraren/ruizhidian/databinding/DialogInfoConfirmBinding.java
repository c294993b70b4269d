/*
 * Collects the five TextViews of the dialog_info_confirm layout under a LinearLayout root: title,
 * subtitle, content, and the cancel and confirm labels. The one-argument inflate inflates without
 * a parent, while the three-argument one may add the result to a parent. Both end in bind, which
 * resolves every child by id before building the object. A binding exists only when all five views
 * were found, so none of its fields is null.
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

/**
 * This is the viewBinding class for the layout <code>layout/dialog_info_confirm.xml</code>.
 * <p>No root node with an ID. We will just return the root node.
 */
public final class DialogInfoConfirmBinding implements ViewBinding {
  ///@private
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final TextView contentText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView cancelText;

  @NonNull public final TextView confirmText;

  private DialogInfoConfirmBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView infoConfirmContent,
                                   @NonNull TextView infoConfirmSubtitle,
                                   @NonNull TextView infoConfirmTitle, @NonNull TextView tvCancel,
                                   @NonNull TextView tvConfirm) {
    this.rootLayout = rootView;
    this.contentText = infoConfirmContent;
    this.subtitleText = infoConfirmSubtitle;
    this.titleText = infoConfirmTitle;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoConfirmBinding bind(@NonNull View rootView) {

    // id is overwritten before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      // The field names differ from the layout ids: infoConfirmContent becomes contentText,
      // tvCancel becomes cancelText, and so on, as mapped in the constructor.
      id = R.id.infoConfirmContent;
      TextView infoConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (infoConfirmContent == null) {
        break missingId;
      }

      id = R.id.infoConfirmSubtitle;
      TextView infoConfirmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoConfirmSubtitle == null) {
        break missingId;
      }

      id = R.id.infoConfirmTitle;
      TextView infoConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogInfoConfirmBinding((LinearLayout) rootView, infoConfirmContent,
          infoConfirmSubtitle, infoConfirmTitle, tvCancel, tvConfirm);
    }
    // Turns the numeric id into its resource name for the message; for example, if tvConfirm is
    // missing after the other four were found, the message reports that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
