/*
 * Binds layout_live_control into a parent the caller supplies. inflate adds the layout content to
 * the parent, and then bind searches that parent for the back, change-screen and small-screen
 * icons, the title row and the title text. All five must exist. The parent is kept as the root and
 * is what getRoot returns.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutLiveControlBinding implements ViewBinding {
  /**
   * This is the container the layout was inflated into, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeScreen;

  @NonNull
  public final ImageView smallScreen;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView liveTitle;

  /**
   * The constructor is reached only from bind once each lookup has returned a view, so every
   * public field is non-null.
   */
  private LayoutLiveControlBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView changeScreen, @NonNull ImageView smallScreen,
      @NonNull LinearLayout titleLayout, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.back = back;
    this.changeScreen = changeScreen;
    this.smallScreen = smallScreen;
    this.titleLayout = titleLayout;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the layout needs a container to
    // attach to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_live_control, parent);
    // Binding the parent works because findChildViewById searches the parent's children and their
    // descendants, where the attached views now sit.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveControlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The five lookups run in the order the fields are declared, and the first missing view ends
    // the search.
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_change_screen;
      ImageView changeScreen = ViewBindings.findChildViewById(rootView, id);
      if (changeScreen == null) {
        break missingId;
      }

      id = R.id.iv_small_screen;
      ImageView smallScreen = ViewBindings.findChildViewById(rootView, id);
      if (smallScreen == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      return new LayoutLiveControlBinding(rootView, back, changeScreen, smallScreen, titleLayout,
          liveTitle);
    }
    // id keeps the value of the failed lookup. For example, if only tv_live_title is absent, the
    // four earlier lookups pass and the message names tv_live_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
