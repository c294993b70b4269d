/*
 * Binds item_course_recommend_inner_item, a LinearLayout row, to an image view and a name label,
 * and also exposes the root itself as recommendParentLayout. bind performs two child lookups and
 * throws, naming the id, if either is absent. Both inflate overloads end in bind.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCourseRecommendInnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView recommendPicIcon;

  /**
   * This is the same object as rootView, because bind assigns the root itself here. This field and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout recommendParentLayout;

  @NonNull
  public final TextView recommendNameText;

  private ItemCourseRecommendInnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView recommendPicIcon, @NonNull LinearLayout recommendParentLayout,
      @NonNull TextView recommendNameText) {
    this.rootView = rootView;
    this.recommendPicIcon = recommendPicIcon;
    this.recommendParentLayout = recommendParentLayout;
    this.recommendNameText = recommendNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecommendInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecommendInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item. The parent is used only for layout
    // params, and addView attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_recommend_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecommendInnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_course_recommend_pic;
      RCImageView recommendPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendPicIcon == null) {
        break missingId;
      }

      // No lookup happens for this view and id is not updated. A failure in this method can only
      // come from the two child lookups, and a non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout recommendParentLayout = (LinearLayout) rootView;

      id = R.id.tv_course_recommend_name;
      TextView recommendNameText = ViewBindings.findChildViewById(rootView, id);
      if (recommendNameText == null) {
        break missingId;
      }

      return new ItemCourseRecommendInnerItemBinding((LinearLayout) rootView, recommendPicIcon,
          recommendParentLayout, recommendNameText);
    }
    // id is either R.id.iv_course_recommend_pic or R.id.tv_course_recommend_name, whichever lookup
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
