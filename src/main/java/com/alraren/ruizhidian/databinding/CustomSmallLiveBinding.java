/*
 * Holds typed references to the views of the custom_small_live layout, so callers can skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds five required descendants by id and wraps them, together with the root, in one
 * instance. A caller can also call bind directly on a tree it already inflated, as long as that
 * tree's root is a RelativeLayout. Every public field is final and set once in the private
 * constructor.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.PLVLiveLayout;

public final class CustomSmallLiveBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the incoming view to RelativeLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView livePause;

  @NonNull
  public final ImageView liveSmallScreenBack;

  @NonNull
  public final ImageView liveSmallScreenClose;

  @NonNull
  public final RelativeLayout smallLiveGestureView;

  @NonNull
  public final PLVLiveLayout smallPlvlive;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout smallPlvliveParent;

  private CustomSmallLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView livePause,
      @NonNull ImageView liveSmallScreenBack, @NonNull ImageView liveSmallScreenClose,
      @NonNull RelativeLayout smallLiveGestureView, @NonNull PLVLiveLayout smallPlvlive,
      @NonNull RelativeLayout smallPlvliveParent) {
    this.rootView = rootView;
    this.livePause = livePause;
    this.liveSmallScreenBack = liveSmallScreenBack;
    this.liveSmallScreenClose = liveSmallScreenClose;
    this.smallLiveGestureView = smallLiveGestureView;
    this.smallPlvlive = smallPlvlive;
    this.smallPlvliveParent = smallPlvliveParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSmallLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSmallLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching. Attaching happens below instead, which means attachToParent set to true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_small_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSmallLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.livePause;
      ImageView livePause = ViewBindings.findChildViewById(rootView, id);
      if (livePause == null) {
        break missingId;
      }

      id = R.id.liveSmallScreenBack;
      ImageView liveSmallScreenBack = ViewBindings.findChildViewById(rootView, id);
      if (liveSmallScreenBack == null) {
        break missingId;
      }

      id = R.id.liveSmallScreenClose;
      ImageView liveSmallScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (liveSmallScreenClose == null) {
        break missingId;
      }

      id = R.id.smallLiveGestureView;
      RelativeLayout smallLiveGestureView = ViewBindings.findChildViewById(rootView, id);
      if (smallLiveGestureView == null) {
        break missingId;
      }

      id = R.id.small_plvlive;
      PLVLiveLayout smallPlvlive = ViewBindings.findChildViewById(rootView, id);
      if (smallPlvlive == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so this reference is taken
      // from the root itself.
      RelativeLayout smallPlvliveParent = (RelativeLayout) rootView;

      return new CustomSmallLiveBinding((RelativeLayout) rootView, livePause, liveSmallScreenBack,
          liveSmallScreenClose, smallLiveGestureView, smallPlvlive, smallPlvliveParent);
    }
    // Reached only through a break. The id left by the failed lookup is turned into its full
    // resource name; for example, a missing livePause reports a name ending in :id/livePause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
