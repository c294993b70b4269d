/*
 * Binds the course_package_detail_info layout to twenty-five typed fields covering text, image and
 * container views and several custom view classes; its ConstraintLayout root also serves as
 * infoContainer. A caller gets an instance through inflate, which inflates the layout without
 * attaching it and hands the root to bind, or by passing an existing root to bind. bind resolves
 * twenty-four child views by id in the order the fields are declared and takes infoContainer
 * directly from the root. It throws a NullPointerException naming the first id it cannot find.
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * views it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.OuterCourseLayout;
import com.alraren.ruizhidian.view.TagLinearLayout;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class CoursePackageDetailInfoBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and it is also stored as infoContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final TextView courseAgeView;

  @NonNull
  public final TextView courseGradeView;

  @NonNull
  public final TextView courseTimeView;

  @NonNull
  public final ConstraintLayout descContainer;

  @NonNull
  public final ImageView descExpendView;

  @NonNull
  public final LinearLayout descRootContainer;

  @NonNull
  public final TextView descView;

  @NonNull
  public final OuterCourseLayout enjoyLearningLayout;

  /**
   * Holds the same object as rootView; no lookup produces it.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final RCImageView logoView;

  @NonNull
  public final View middleView;

  @NonNull
  public final NumTextView priceOriginalView;

  @NonNull
  public final NumTextView pricePresentView;

  @NonNull
  public final LinearLayout serviceMoreContainer;

  @NonNull
  public final TextView serviceTagView;

  @NonNull
  public final TextView serviceTimeView;

  @NonNull
  public final OuterCourseLayout smallTheater;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TagLinearLayout tagContainer;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvSendFriends;

  /**
   * Private: instances come only from bind, after all twenty-four lookups succeeded, so no field
   * is ever null.
   */
  private CoursePackageDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView active, @NonNull LinearLayout ageContainer, @NonNull ImageView collectView,
      @NonNull TextView courseAgeView, @NonNull TextView courseGradeView,
      @NonNull TextView courseTimeView, @NonNull ConstraintLayout descContainer,
      @NonNull ImageView descExpendView, @NonNull LinearLayout descRootContainer,
      @NonNull TextView descView, @NonNull OuterCourseLayout enjoyLearningLayout,
      @NonNull ConstraintLayout infoContainer, @NonNull RCImageView logoView,
      @NonNull View middleView, @NonNull NumTextView priceOriginalView,
      @NonNull NumTextView pricePresentView, @NonNull LinearLayout serviceMoreContainer,
      @NonNull TextView serviceTagView, @NonNull TextView serviceTimeView,
      @NonNull OuterCourseLayout smallTheater, @NonNull View spaceView,
      @NonNull TagLinearLayout tagContainer, @NonNull LinearLayout timeContainer,
      @NonNull TextView titleView, @NonNull TextView tvSendFriends) {
    this.rootView = rootView;
    this.active = active;
    this.ageContainer = ageContainer;
    this.collectView = collectView;
    this.courseAgeView = courseAgeView;
    this.courseGradeView = courseGradeView;
    this.courseTimeView = courseTimeView;
    this.descContainer = descContainer;
    this.descExpendView = descExpendView;
    this.descRootContainer = descRootContainer;
    this.descView = descView;
    this.enjoyLearningLayout = enjoyLearningLayout;
    this.infoContainer = infoContainer;
    this.logoView = logoView;
    this.middleView = middleView;
    this.priceOriginalView = priceOriginalView;
    this.pricePresentView = pricePresentView;
    this.serviceMoreContainer = serviceMoreContainer;
    this.serviceTagView = serviceTagView;
    this.serviceTimeView = serviceTimeView;
    this.smallTheater = smallTheater;
    this.spaceView = spaceView;
    this.tagContainer = tagContainer;
    this.timeContainer = timeContainer;
    this.titleView = titleView;
    this.tvSendFriends = tvSendFriends;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root's layout type without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackageDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout_ attributes are ignored, and the view
    // comes back unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackageDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because the root is added with
    // addView afterwards. With attachToParent true, a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.course_package_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout root that has all twenty-four ids among its descendants.
   */
  @NonNull
  public static CoursePackageDetailInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each lookup writes its id first, and a null result breaks out of this block to the throw
    // below with id naming that view. Example: if logo_view and tag_container are both absent, the
    // eleven lookups before logo_view pass and the break leaves id at R.id.logo_view.
    // tag_container is never checked, so only logo_view appears in the message.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.age_container;
      LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.collect_view;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.course_age_view;
      TextView courseAgeView = ViewBindings.findChildViewById(rootView, id);
      if (courseAgeView == null) {
        break missingId;
      }

      id = R.id.course_grade_view;
      TextView courseGradeView = ViewBindings.findChildViewById(rootView, id);
      if (courseGradeView == null) {
        break missingId;
      }

      id = R.id.course_time_view;
      TextView courseTimeView = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeView == null) {
        break missingId;
      }

      id = R.id.desc_container;
      ConstraintLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.desc_expend_view;
      ImageView descExpendView = ViewBindings.findChildViewById(rootView, id);
      if (descExpendView == null) {
        break missingId;
      }

      id = R.id.desc_root_container;
      LinearLayout descRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (descRootContainer == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.enjoy_learning_layout;
      // The found view is cast to the assigned type, so a view of some other class under this id
      // throws ClassCastException instead of breaking out. The same holds for the custom types
      // below.
      OuterCourseLayout enjoyLearningLayout = ViewBindings.findChildViewById(rootView, id);
      if (enjoyLearningLayout == null) {
        break missingId;
      }

      // infoContainer is the root, so it is cast rather than looked up and can never be reported
      // missing; id keeps its previous value. If the root is not a ConstraintLayout, this throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout infoContainer = (ConstraintLayout) rootView;

      id = R.id.logo_view;
      RCImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.price_original_view;
      NumTextView priceOriginalView = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginalView == null) {
        break missingId;
      }

      id = R.id.price_present_view;
      NumTextView pricePresentView = ViewBindings.findChildViewById(rootView, id);
      if (pricePresentView == null) {
        break missingId;
      }

      id = R.id.service_more_container;
      LinearLayout serviceMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceMoreContainer == null) {
        break missingId;
      }

      id = R.id.service_tag_view;
      TextView serviceTagView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTagView == null) {
        break missingId;
      }

      id = R.id.service_time_view;
      TextView serviceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeView == null) {
        break missingId;
      }

      id = R.id.small_theater;
      OuterCourseLayout smallTheater = ViewBindings.findChildViewById(rootView, id);
      if (smallTheater == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagLinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_send_friends;
      TextView tvSendFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFriends == null) {
        break missingId;
      }

      // Only reached once every lookup has returned non-null. The root is passed twice, once as
      // rootView and once as infoContainer.
      return new CoursePackageDetailInfoBinding((ConstraintLayout) rootView, active, ageContainer,
          collectView, courseAgeView, courseGradeView, courseTimeView, descContainer,
          descExpendView, descRootContainer, descView, enjoyLearningLayout, infoContainer, logoView,
          middleView, priceOriginalView, pricePresentView, serviceMoreContainer, serviceTagView,
          serviceTimeView, smallTheater, spaceView, tagContainer, timeContainer, titleView,
          tvSendFriends);
    }
    // The stored id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
