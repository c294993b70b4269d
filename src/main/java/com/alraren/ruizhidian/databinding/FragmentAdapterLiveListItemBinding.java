/*
 * Connects a live-list item layout, whose root is a CardView, to typed references for its twelve
 * children, one of which is itself a nested binding. Either inflate overload builds the view tree
 * and passes it to bind. bind looks each child up by id in a fixed order and hands them all to the
 * private constructor. The first id not found stops the lookups and is reported by resource name
 * in a NullPointerException, so a returned instance has every field filled.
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

public final class FragmentAdapterLiveListItemBinding implements ViewBinding {
  /**
   * The card that bind received; getRoot hands it out typed as CardView rather than as a plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ShapeableImageView imageIcon;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final TextView liveAppoint;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final LinearLayout liveTimeLayout;

  @NonNull
  public final TextView special;

  @NonNull
  public final TextView specialName;

  /**
   * Holds a binding for the included time layout rather than a view; reach that layout's own views
   * through this object.
   */
  @NonNull
  public final LiveTimeStardEndBinding startEndLayout;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView teacherTitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentAdapterLiveListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowRight, @NonNull ShapeableImageView imageIcon,
      @NonNull LinearLayout layoutLock, @NonNull TextView liveAppoint, @NonNull TextView liveTime,
      @NonNull LinearLayout liveTimeLayout, @NonNull TextView special,
      @NonNull TextView specialName, @NonNull LiveTimeStardEndBinding startEndLayout,
      @NonNull TextView teacher, @NonNull TextView teacherTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.imageIcon = imageIcon;
    this.layoutLock = layoutLock;
    this.liveAppoint = liveAppoint;
    this.liveTime = liveTime;
    this.liveTimeLayout = liveTimeLayout;
    this.special = special;
    this.specialName = specialName;
    this.startEndLayout = startEndLayout;
    this.teacher = teacher;
    this.teacherTitle = teacherTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdapterLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdapterLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to take layout params from it, with attaching always off here.
    // Attaching is done by hand below, so bind receives the inflated root and not the parent. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_adapter_live_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdapterLiveListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view not found. For example, if arrow_right is found but image_icon is not, id stays
    // at R.id.image_icon and the message names that resource.
    missingId: {
      id = R.id.arrow_right;
      // findChildViewById searches below rootView, not rootView itself.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ShapeableImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layoutLock;
      LinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.live_appoint;
      TextView liveAppoint = ViewBindings.findChildViewById(rootView, id);
      if (liveAppoint == null) {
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

      id = R.id.specialName;
      TextView specialName = ViewBindings.findChildViewById(rootView, id);
      if (specialName == null) {
        break missingId;
      }

      id = R.id.start_end_layout;
      View startEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (startEndLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding straight away, before the remaining lookups run.
      LiveTimeStardEndBinding binding_startEndLayout = LiveTimeStardEndBinding.bind(startEndLayout);

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacherTitle;
      TextView teacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast, which runs only after all twelve
      // children were found.
      return new FragmentAdapterLiveListItemBinding((CardView) rootView, arrowRight, imageIcon,
          layoutLock, liveAppoint, liveTime, liveTimeLayout, special, specialName,
          binding_startEndLayout, teacher, teacherTitle, title);
    }
    // Turns the stored id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
