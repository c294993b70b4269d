/*
 * Holds typed references to the views of the dialog_small layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads end in bind, which fetches each
 * required child by id and either builds the holder or throws naming the first absent id. The root
 * LinearLayout is stored twice: privately as rootView for getRoot, and publicly as container.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final ImageView loadingLogo;

  private DialogSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout contentContainer, @NonNull TextView loadingDesc,
      @NonNull ImageView loadingLogo) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.loadingDesc = loadingDesc;
    this.loadingLogo = loadingLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so a non-null parent only supplies
    // layout params. Attaching happens below, and only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be missing. A root that
      // is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loading_desc;
      TextView loadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (loadingDesc == null) {
        break missingId;
      }

      id = R.id.loading_logo;
      ImageView loadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogo == null) {
        break missingId;
      }

      return new DialogSmallBinding((LinearLayout) rootView, container, contentContainer,
          loadingDesc, loadingLogo);
    }
    // Example: if loading_desc is absent, the chain stops there, loading_logo is never checked,
    // and the message ends with the full resource name of loading_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
