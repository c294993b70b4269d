/*
 * Binds one row layout of the folder popup: a LinearLayout holding a logo, a title, a count, a
 * selectedLogo image and a bottom line view. The inflate overloads create the row detached, attach
 * it only on request, and bind it. bind checks five ids in a fixed order and reports the first one
 * missing by resource name. The fields then stay fixed for that one row view.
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

public final class FolderPopuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, so any widget with the bottom_line id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView selectedLogo;

  @NonNull
  public final TextView titleView;

  private FolderPopuItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView countView, @NonNull ImageView logo, @NonNull ImageView selectedLogo,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.countView = countView;
    this.logo = logo;
    this.selectedLogo = selectedLogo;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderPopuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderPopuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    // Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.folder_popu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from bottom_line to title. For example, if logo and title are both missing,
   * logo is reached first and is the one named. A found view of the wrong class throws
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public static FolderPopuItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The layout ids count, title and seleted_logo differ from the field names, and these
      // lookups must use the ids exactly as the layout declares them.
      id = R.id.count;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.seleted_logo;
      ImageView selectedLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectedLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found.
      return new FolderPopuItemBinding((LinearLayout) rootView, bottomLine, countView, logo,
          selectedLogo, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
