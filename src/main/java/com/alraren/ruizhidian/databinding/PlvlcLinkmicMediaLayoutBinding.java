/*
 * Gives typed access to the two required children of the plvlc_linkmic_media_layout resource. Here
 * inflate adds the layout's views straight into the supplied parent and then binds that parent, so
 * getRoot returns the caller's own container rather than a newly inflated view. bind looks up each
 * child by ID and throws on the first one absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PlvlcLinkmicMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView linkmicListRecyclerView;

  @NonNull
  public final FrameLayout linkmicRootLayout;

  private PlvlcLinkmicMediaLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView plvlcLinkMicRvLinkmicList,
      @NonNull FrameLayout plvlcLinkmicFlMediaLinkmicRoot) {
    this.rootView = rootView;
    this.linkmicListRecyclerView = plvlcLinkMicRvLinkmicList;
    this.linkmicRootLayout = plvlcLinkmicFlMediaLinkmicRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcLinkmicMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plvlc_link_mic_rv_linkmic_list;
      RecyclerView plvlcLinkMicRvLinkmicList = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicRvLinkmicList == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_fl_media_linkmic_root;
      FrameLayout plvlcLinkmicFlMediaLinkmicRoot = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicFlMediaLinkmicRoot == null) {
        break missingId;
      }

      return new PlvlcLinkmicMediaLayoutBinding(rootView, plvlcLinkMicRvLinkmicList,
          plvlcLinkmicFlMediaLinkmicRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlvlcLinkmicMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.plvlc_linkmic_media_layout, parent);
    return bind(parent);
  }
}
