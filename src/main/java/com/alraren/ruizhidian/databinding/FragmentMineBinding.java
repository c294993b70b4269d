/*
 * Binds the fragment_mine layout, a NestedScrollView root holding one MineInfoView, fourteen
 * MineItemLayout entries and one ImageView, to typed fields. Both inflate overloads build the tree
 * and pass its root to bind, which checks 15 ids in a fixed order. The private constructor runs
 * only after every check passes, so every field of an existing binding is non-null. A failed
 * lookup raises a NullPointerException carrying the resource name of the first id not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MineInfoView;
import com.alraren.ruizhidian.view.MineItemLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind requires the view it is given to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MineInfoView infoView;

  @NonNull
  public final MineItemLayout itemAboutMe;

  @NonNull
  public final MineItemLayout itemComplaint;

  @NonNull
  public final MineItemLayout itemCourseGive;

  @NonNull
  public final MineItemLayout itemCourseService;

  @NonNull
  public final MineItemLayout itemFeedBack;

  @NonNull
  public final MineItemLayout itemMyCourseEvaluate;

  @NonNull
  public final MineItemLayout itemMyStudyBiji;

  @NonNull
  public final MineItemLayout itemOfflineDownload;

  @NonNull
  public final MineItemLayout itemOpenLive;

  /**
   * Filled from R.id.item_remote_xuexiji; each item_ id becomes the camel-case field name with the
   * underscores removed.
   */
  @NonNull
  public final MineItemLayout itemRemoteXuexiji;

  @NonNull
  public final MineItemLayout itemSetting;

  @NonNull
  public final MineItemLayout itemSmallTheater;

  /**
   * R.id.llContract has no underscores, so the field keeps the id's name; its type is
   * MineItemLayout like the item_ entries.
   */
  @NonNull
  public final MineItemLayout llContract;

  @NonNull
  public final ImageView workView;

  /**
   * Private: only bind constructs instances, after confirming each argument is non-null.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull MineInfoView infoView,
      @NonNull MineItemLayout itemAboutMe, @NonNull MineItemLayout itemComplaint,
      @NonNull MineItemLayout itemCourseGive, @NonNull MineItemLayout itemCourseService,
      @NonNull MineItemLayout itemFeedBack, @NonNull MineItemLayout itemMyCourseEvaluate,
      @NonNull MineItemLayout itemMyStudyBiji, @NonNull MineItemLayout itemOfflineDownload,
      @NonNull MineItemLayout itemOpenLive, @NonNull MineItemLayout itemRemoteXuexiji,
      @NonNull MineItemLayout itemSetting, @NonNull MineItemLayout itemSmallTheater,
      @NonNull MineItemLayout llContract, @NonNull ImageView workView) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.itemAboutMe = itemAboutMe;
    this.itemComplaint = itemComplaint;
    this.itemCourseGive = itemCourseGive;
    this.itemCourseService = itemCourseService;
    this.itemFeedBack = itemFeedBack;
    this.itemMyCourseEvaluate = itemMyCourseEvaluate;
    this.itemMyStudyBiji = itemMyStudyBiji;
    this.itemOfflineDownload = itemOfflineDownload;
    this.itemOpenLive = itemOpenLive;
    this.itemRemoteXuexiji = itemRemoteXuexiji;
    this.itemSetting = itemSetting;
    this.itemSmallTheater = itemSmallTheater;
    this.llContract = llContract;
    this.workView = workView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the inflated root and not the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Every break comes after id is assigned, so the code after the block always sees the id of
    // the failed lookup. Example: if item_setting, the 12th lookup, is missing, id is
    // R.id.item_setting and the last 3 lookups are skipped.
    missingId: {
      id = R.id.info_view;
      MineInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.item_about_me;
      MineItemLayout itemAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutMe == null) {
        break missingId;
      }

      id = R.id.item_complaint;
      MineItemLayout itemComplaint = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaint == null) {
        break missingId;
      }

      id = R.id.item_course_give;
      MineItemLayout itemCourseGive = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseGive == null) {
        break missingId;
      }

      id = R.id.item_course_service;
      MineItemLayout itemCourseService = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseService == null) {
        break missingId;
      }

      id = R.id.item_feed_back;
      MineItemLayout itemFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedBack == null) {
        break missingId;
      }

      id = R.id.item_my_course_evaluate;
      MineItemLayout itemMyCourseEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCourseEvaluate == null) {
        break missingId;
      }

      id = R.id.item_my_study_biji;
      MineItemLayout itemMyStudyBiji = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStudyBiji == null) {
        break missingId;
      }

      id = R.id.item_offline_download;
      MineItemLayout itemOfflineDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineDownload == null) {
        break missingId;
      }

      id = R.id.item_open_live;
      MineItemLayout itemOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenLive == null) {
        break missingId;
      }

      id = R.id.item_remote_xuexiji;
      MineItemLayout itemRemoteXuexiji = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoteXuexiji == null) {
        break missingId;
      }

      id = R.id.item_setting;
      MineItemLayout itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_small_theater;
      MineItemLayout itemSmallTheater = ViewBindings.findChildViewById(rootView, id);
      if (itemSmallTheater == null) {
        break missingId;
      }

      id = R.id.llContract;
      MineItemLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.work_view;
      ImageView workView = ViewBindings.findChildViewById(rootView, id);
      if (workView == null) {
        break missingId;
      }

      // Runs only if all 15 views were found.
      return new FragmentMineBinding((NestedScrollView) rootView, infoView, itemAboutMe,
          itemComplaint, itemCourseGive, itemCourseService, itemFeedBack, itemMyCourseEvaluate,
          itemMyStudyBiji, itemOfflineDownload, itemOpenLive, itemRemoteXuexiji, itemSetting,
          itemSmallTheater, llContract, workView);
    }
    // Reached only through a break. For a missing info_view, the message ends with
    // "com.alraren.ruizhidian:id/info_view".
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
