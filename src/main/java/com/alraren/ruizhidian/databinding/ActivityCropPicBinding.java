/*
 * Holds typed references to the views of the activity_crop_pic layout, whose top view is a
 * RelativeLayout. Inflating hands the tree to bind, which looks up the UCropView and the
 * FrameLayout by id and throws a NullPointerException naming the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.crop.view.UCropView;

public final class ActivityCropPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final FrameLayout cropFrame;

  /**
   * Same object as rootView: bind passes the root cast to RelativeLayout for both, so getRoot and
   * this field return one view.
   */
  @NonNull
  public final RelativeLayout cropPhotobox;

  /**
   * Parameter names follow the layout ids while the fields use the crop prefix; the mapping is by
   * position only.
   */
  private ActivityCropPicBinding(@NonNull RelativeLayout rootView, @NonNull UCropView ucrop,
      @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.cropView = ucrop;
    this.cropFrame = ucropFrame;
    this.cropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it cannot be missing, though the cast
      // fails if the root is another class.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new ActivityCropPicBinding((RelativeLayout) rootView, ucrop, ucropFrame,
          ucropPhotobox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
