/*
 * Binds the activity_open_live_course layout, whose root must be a ConstraintLayout, to twenty
 * typed child references. inflate builds the tree from R.layout.activity_open_live_course,
 * attaches it to a parent only on request, and always ends in bind. bind finds each required child
 * by id in a fixed order and calls the private constructor only once all twenty are present. The
 * first id that cannot be found is turned into a resource name and thrown as a
 * NullPointerException. Instances share no state; each successful bind returns a new object
 * holding final references into the given tree.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.RecyclerViewAtViewPager2;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

/**
 * The references are resolved once, when bind runs, and stay pointing at those same view objects
 * for the life of the instance.
 */
public final class ActivityOpenLiveCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, so after inflate it is the freshly inflated
   * layout root that callers attach or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and non-null on any built instance, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final TextView allLive;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final ImageView allTimeStatus;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout failNet;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final LinearLayout liveStatusPop;

  @NonNull
  public final LinearLayout liveTime;

  @NonNull
  public final LinearLayout liveTimePop;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final RecyclerView popStatusLive;

  @NonNull
  public final RecyclerView popTimeLive;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 rv;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final TextView tvNetWorkErrorLabel;

  /**
   * Only bind calls this. Argument positions must match the new expression in bind, because many
   * parameters share a type (seven LinearLayout, five ImageView and three TextView), so a swap
   * would still compile.
   */
  private ActivityOpenLiveCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allLive, @NonNull TextView allTime, @NonNull ImageView allTimeStatus,
      @NonNull ImageView back, @NonNull LinearLayout failNet, @NonNull ImageView ivErrorIcon,
      @NonNull LinearLayout live, @NonNull LinearLayout liveStatusPop,
      @NonNull LinearLayout liveTime, @NonNull LinearLayout liveTimePop,
      @NonNull LinearLayout noContent, @NonNull ImageView noContentImage,
      @NonNull RecyclerView popStatusLive, @NonNull RecyclerView popTimeLive,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerViewAtViewPager2 rv,
      @NonNull LinearLayout time, @NonNull RelativeLayout topLayout, @NonNull ImageView triangle,
      @NonNull TextView tvNetWorkErrorLabel) {
    this.rootView = rootView;
    this.allLive = allLive;
    this.allTime = allTime;
    this.allTimeStatus = allTimeStatus;
    this.back = back;
    this.failNet = failNet;
    this.ivErrorIcon = ivErrorIcon;
    this.live = live;
    this.liveStatusPop = liveStatusPop;
    this.liveTime = liveTime;
    this.liveTimePop = liveTimePop;
    this.noContent = noContent;
    this.noContentImage = noContentImage;
    this.popStatusLive = popStatusLive;
    this.popTimeLive = popTimeLive;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.time = time;
    this.topLayout = topLayout;
    this.triangle = triangle;
    this.tvNetWorkErrorLabel = tvNetWorkErrorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root carries no
   * LayoutParams derived from a parent.
   */
  @NonNull
  public static ActivityOpenLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind needs; parent only supplies LayoutParams when present.
    View root = inflater.inflate(R.layout.activity_open_live_course, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenLiveCourseBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, with allLive, allTime and allTimeStatus present but back absent, the
    // block exits at the fourth lookup and the message reports R.id.back by name.
    missingId: {
      id = R.id.allLive;
      TextView allLive = ViewBindings.findChildViewById(rootView, id);
      if (allLive == null) {
        break missingId;
      }

      id = R.id.allTime;
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.allTimeStatus;
      ImageView allTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (allTimeStatus == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.failNet;
      LinearLayout failNet = ViewBindings.findChildViewById(rootView, id);
      if (failNet == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.liveStatusPop;
      LinearLayout liveStatusPop = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusPop == null) {
        break missingId;
      }

      // This id is written live_time, while the neighbouring liveTimePop and liveStatusPop ids are
      // camel case; they are separate resources, so the layout must define live_time itself for
      // this lookup to succeed.
      id = R.id.live_time;
      LinearLayout liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveTimePop;
      LinearLayout liveTimePop = ViewBindings.findChildViewById(rootView, id);
      if (liveTimePop == null) {
        break missingId;
      }

      id = R.id.noContent;
      LinearLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.noContentImage;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.pop_status_live;
      RecyclerView popStatusLive = ViewBindings.findChildViewById(rootView, id);
      if (popStatusLive == null) {
        break missingId;
      }

      id = R.id.pop_time_live;
      RecyclerView popTimeLive = ViewBindings.findChildViewById(rootView, id);
      if (popTimeLive == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerViewAtViewPager2 rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tvNetWorkErrorLabel;
      TextView tvNetWorkErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkErrorLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout, whatever children were found.
      return new ActivityOpenLiveCourseBinding((ConstraintLayout) rootView, allLive, allTime,
          allTimeStatus, back, failNet, ivErrorIcon, live, liveStatusPop, liveTime, liveTimePop,
          noContent, noContentImage, popStatusLive, popTimeLive, refreshLayout, rv, time, topLayout,
          triangle, tvNetWorkErrorLabel);
    }
    // getResourceName maps the stored id to its full package:type/entry name, so the message
    // identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
