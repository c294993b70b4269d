/*
 * Wraps the album-list layout without exposing any child views, so the binding holds only the root
 * View returned by getRoot. inflate loads the layout, and bind just checks the view for null and
 * stores it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class ActivityVideoAlbumListBinding implements ViewBinding {
  @NonNull
  private final View root;

  private ActivityVideoAlbumListBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAlbumListBinding bind(@NonNull View rootView) {
    // bind does no id lookups and no cast, so any non-null View is accepted whatever its type; a
    // null one fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVideoAlbumListBinding(rootView);
  }
}
