/*
 * Binds the fragment_live_list layout to typed fields so callers reach its views without repeated
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up 18 child ids in a fixed order and stops at the first one it cannot find. Only bind
 * calls the private constructor, and only after every lookup has returned a view, so any
 * FragmentLiveListBinding that exists holds a non-null reference in every field. A missing id ends
 * in a NullPointerException naming that id, never in a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentLiveListBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind casts the view it was
   * given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allLive;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final ImageView allTimeStatus;

  @NonNull
  public final LinearLayout failNet;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout live;

  /**
   * Filled from R.id.live_list_rv; underscored ids become camel-case field names, so live_time
   * maps to liveTime and pop_status_live to popStatusLive.
   */
  @NonNull
  public final RecyclerView liveListRv;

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
  public final LinearLayout time;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final TextView tvNetWorkErrorLabel;

  /**
   * Private, so bind is the only caller; it receives views that bind has already checked for null
   * and stores them unchanged.
   */
  private FragmentLiveListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allLive,
      @NonNull TextView allTime, @NonNull ImageView allTimeStatus, @NonNull LinearLayout failNet,
      @NonNull ImageView ivErrorIcon, @NonNull LinearLayout live, @NonNull RecyclerView liveListRv,
      @NonNull LinearLayout liveStatusPop, @NonNull LinearLayout liveTime,
      @NonNull LinearLayout liveTimePop, @NonNull LinearLayout noContent,
      @NonNull ImageView noContentImage, @NonNull RecyclerView popStatusLive,
      @NonNull RecyclerView popTimeLive, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull LinearLayout time, @NonNull ImageView triangle,
      @NonNull TextView tvNetWorkErrorLabel) {
    this.rootView = rootView;
    this.allLive = allLive;
    this.allTime = allTime;
    this.allTimeStatus = allTimeStatus;
    this.failNet = failNet;
    this.ivErrorIcon = ivErrorIcon;
    this.live = live;
    this.liveListRv = liveListRv;
    this.liveStatusPop = liveStatusPop;
    this.liveTime = liveTime;
    this.liveTimePop = liveTimePop;
    this.noContent = noContent;
    this.noContentImage = noContentImage;
    this.popStatusLive = popStatusLive;
    this.popTimeLive = popTimeLive;
    this.refreshLayout = refreshLayout;
    this.time = time;
    this.triangle = triangle;
    this.tvNetWorkErrorLabel = tvNetWorkErrorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root comes back detached and the caller
    // decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent, if given, still supplies
    // LayoutParams for the root, and with false inflate returns the inflated root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    // Attaching is done by hand here; with attachToParent true, parent must not be null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Labelled block: any break skips the return and drops to the throw, and every break follows
    // an assignment to id, so id always names the lookup that failed. Example: if allTime is found
    // but allTimeStatus is not, id holds R.id.allTimeStatus and the remaining 15 lookups never
    // run.
    missingId: {
      id = R.id.allLive;
      // findChildViewById is generic, so if the view with this id has a different class, the
      // assignment throws ClassCastException instead of the missing-view NullPointerException.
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

      id = R.id.live_list_rv;
      RecyclerView liveListRv = ViewBindings.findChildViewById(rootView, id);
      if (liveListRv == null) {
        break missingId;
      }

      id = R.id.liveStatusPop;
      LinearLayout liveStatusPop = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusPop == null) {
        break missingId;
      }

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

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Reached only when all 18 lookups returned non-null views.
      return new FragmentLiveListBinding((ConstraintLayout) rootView, allLive, allTime,
          allTimeStatus, failNet, ivErrorIcon, live, liveListRv, liveStatusPop, liveTime,
          liveTimePop, noContent, noContentImage, popStatusLive, popTimeLive, refreshLayout, time,
          triangle, tvNetWorkErrorLabel);
    }
    // Only reached after a break. getResourceName gives the full name, e.g.
    // "com.alraren.ruizhidian:id/allLive" when the first lookup fails, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null result, so bind and both inflate overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
