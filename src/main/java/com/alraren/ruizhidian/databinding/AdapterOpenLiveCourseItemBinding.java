/*
 * Binds the adapter_open_live_course_item layout, whose root is a CardView, to typed fields for
 * its arrow, icon, time texts, time row, special text, title and a nested start/end section.
 * inflate builds the tree and hands its root to bind, which resolves the children in a fixed
 * order. For the nested section it delegates to LiveTimeStardEndBinding.bind, so that section gets
 * its own typed binding instead of a plain view. The result holds everything a caller needs to
 * fill one item. A missing child or a mismatched root type makes binding fail instead of returning
 * a partial object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterOpenLiveCourseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ShapeableImageView imageIcon;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final LinearLayout liveTimeLayout;

  @NonNull
  public final TextView special;

  /**
   * Holds the binding built by LiveTimeStardEndBinding.bind from the view with ID
   * start_end_layout, not that view itself.
   */
  @NonNull
  public final LiveTimeStardEndBinding startEndLayout;

  @NonNull
  public final AppCompatTextView title;

  private AdapterOpenLiveCourseItemBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowRight, @NonNull ShapeableImageView imageIcon,
      @NonNull TextView liveTime, @NonNull LinearLayout liveTimeLayout,
      @NonNull TextView special, @NonNull LiveTimeStardEndBinding startEndLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.imageIcon = imageIcon;
    this.liveTime = liveTime;
    this.liveTimeLayout = liveTimeLayout;
    this.special = special;
    this.startEndLayout = startEndLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenLiveCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenLiveCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams for the root; attaching is done separately
    // below, so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.adapter_open_live_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenLiveCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ShapeableImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveTimeLayout;
      LinearLayout liveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeLayout == null) {
        break missingId;
      }

      id = R.id.special;
      TextView special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      id = R.id.start_end_layout;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // resolves its children.
      View startEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (startEndLayout == null) {
        break missingId;
      }
      // Runs before title is looked up, so if the nested bind throws, that exception propagates
      // from here before title is checked.
      LiveTimeStardEndBinding binding_startEndLayout = LiveTimeStardEndBinding.bind(startEndLayout);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterOpenLiveCourseItemBinding((CardView) rootView, arrowRight, imageIcon,
          liveTime, liveTimeLayout, special, binding_startEndLayout, title);
    }
    // Reached only through a break; id then holds the first child in the order above that was not
    // found, e.g. liveTimeLayout when the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
