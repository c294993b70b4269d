/*
 * Holds typed references to the views of the activity_pk_punch_poster_share layout, whose root is
 * a RelativeLayout, so callers read fields instead of searching by id. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. A caller that already has the
 * inflated view can call bind directly. bind looks up all twenty-five child views and calls the
 * private constructor only when every one is found; otherwise it throws, naming the first missing
 * id. The references are final and are set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityPkPunchPosterShareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the given view to RelativeLayout, so
   * a layout with another root type fails there with a ClassCastException, but only after all
   * twenty-five lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomShareLl;

  @NonNull
  public final TextView cancelSharePosterTv;

  @NonNull
  public final TextView canclePosterTv;

  @NonNull
  public final TextView currentPkPunchSizeTv;

  @NonNull
  public final TextView currentPkSizeTv;

  /**
   * Filled from R.id.friend_container. Where an id uses underscores, as ll_currentpk, ll_total_pk,
   * save_local and wx_container do, the field takes the camel-case form, so search for the
   * underscore spelling when tracing a field into the layout.
   */
  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final TextView kuakuaContentTv;

  @NonNull
  public final ImageView kuakuaIv;

  @NonNull
  public final LinearLayout llCurrentpk;

  @NonNull
  public final LinearLayout llTotalPk;

  @NonNull
  public final RelativeLayout posterFirstParent;

  @NonNull
  public final ImageView posterQrCodeIv;

  @NonNull
  public final TextView prizeDescTv;

  /**
   * This is the one field of the project's RCImageView type. The lookup in bind is generic, so the
   * cast happens on assignment. If a view of another class sits under prizeIconIv, bind throws a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final RCImageView prizeIconIv;

  @NonNull
  public final RelativeLayout prizeParentRl;

  @NonNull
  public final ImageView prizeTypeIv;

  @NonNull
  public final TextView punchTimeTv;

  @NonNull
  public final TextView relationCourseNameTv;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final TextView sharePosterTv;

  @NonNull
  public final TextView totalPkSizeTv;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout wxContainer;

  private ActivityPkPunchPosterShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomShareLl, @NonNull TextView cancelSharePosterTv,
      @NonNull TextView canclePosterTv, @NonNull TextView currentPkPunchSizeTv,
      @NonNull TextView currentPkSizeTv, @NonNull LinearLayout friendContainer,
      @NonNull ImageView iconTitle, @NonNull TextView kuakuaContentTv, @NonNull ImageView kuakuaIv,
      @NonNull LinearLayout llCurrentpk, @NonNull LinearLayout llTotalPk,
      @NonNull RelativeLayout posterFirstParent, @NonNull ImageView posterQrCodeIv,
      @NonNull TextView prizeDescTv, @NonNull RCImageView prizeIconIv,
      @NonNull RelativeLayout prizeParentRl, @NonNull ImageView prizeTypeIv,
      @NonNull TextView punchTimeTv, @NonNull TextView relationCourseNameTv,
      @NonNull LinearLayout saveLocal, @NonNull TextView sharePosterTv,
      @NonNull TextView totalPkSizeTv, @NonNull ImageView userHeadIv,
      @NonNull TextView userNameTv, @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.bottomShareLl = bottomShareLl;
    this.cancelSharePosterTv = cancelSharePosterTv;
    this.canclePosterTv = canclePosterTv;
    this.currentPkPunchSizeTv = currentPkPunchSizeTv;
    this.currentPkSizeTv = currentPkSizeTv;
    this.friendContainer = friendContainer;
    this.iconTitle = iconTitle;
    this.kuakuaContentTv = kuakuaContentTv;
    this.kuakuaIv = kuakuaIv;
    this.llCurrentpk = llCurrentpk;
    this.llTotalPk = llTotalPk;
    this.posterFirstParent = posterFirstParent;
    this.posterQrCodeIv = posterQrCodeIv;
    this.prizeDescTv = prizeDescTv;
    this.prizeIconIv = prizeIconIv;
    this.prizeParentRl = prizeParentRl;
    this.prizeTypeIv = prizeTypeIv;
    this.punchTimeTv = punchTimeTv;
    this.relationCourseNameTv = relationCourseNameTv;
    this.saveLocal = saveLocal;
    this.sharePosterTv = sharePosterTv;
    this.totalPkSizeTv = totalPkSizeTv;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
    this.wxContainer = wxContainer;
  }

  /**
   * Returns the exact view that bind received, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into container layout
   * params, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPkPunchPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkPunchPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching is done in the next step, so bind always gets the layout root and never
    // parent itself, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_pk_punch_poster_share, parent, false);
    // Passing true for attachToParent together with a null parent throws a NullPointerException at
    // addView, so that pairing must be avoided.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each child id in a fixed order and stops at the first one that
   * comes back null. No later id is checked after that.
   */
  @NonNull
  public static ActivityPkPunchPosterShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends either at the return at its bottom or at a break. Only a break
    // reaches the error path below, and at that point id still holds the lookup that failed.
    missingId: {
      id = R.id.bottomShareLl;
      LinearLayout bottomShareLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLl == null) {
        break missingId;
      }

      id = R.id.cancelSharePosterTv;
      TextView cancelSharePosterTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSharePosterTv == null) {
        break missingId;
      }

      id = R.id.canclePosterTv;
      TextView canclePosterTv = ViewBindings.findChildViewById(rootView, id);
      if (canclePosterTv == null) {
        break missingId;
      }

      id = R.id.currentPkPunchSizeTv;
      TextView currentPkPunchSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPkPunchSizeTv == null) {
        break missingId;
      }

      id = R.id.currentPkSizeTv;
      TextView currentPkSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPkSizeTv == null) {
        break missingId;
      }

      // For example, suppose the first five lookups succeed and this one returns null. Then id
      // keeps R.id.friend_container, the later nineteen ids are never searched, and the thrown
      // message names friend_container.
      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.kuakuaContentTv;
      TextView kuakuaContentTv = ViewBindings.findChildViewById(rootView, id);
      if (kuakuaContentTv == null) {
        break missingId;
      }

      id = R.id.kuakuaIv;
      ImageView kuakuaIv = ViewBindings.findChildViewById(rootView, id);
      if (kuakuaIv == null) {
        break missingId;
      }

      id = R.id.ll_currentpk;
      LinearLayout llCurrentpk = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentpk == null) {
        break missingId;
      }

      id = R.id.ll_total_pk;
      LinearLayout llTotalPk = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPk == null) {
        break missingId;
      }

      id = R.id.posterFirstParent;
      RelativeLayout posterFirstParent = ViewBindings.findChildViewById(rootView, id);
      if (posterFirstParent == null) {
        break missingId;
      }

      id = R.id.posterQrCodeIv;
      ImageView posterQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (posterQrCodeIv == null) {
        break missingId;
      }

      id = R.id.prizeDescTv;
      TextView prizeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescTv == null) {
        break missingId;
      }

      id = R.id.prizeIconIv;
      RCImageView prizeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (prizeIconIv == null) {
        break missingId;
      }

      id = R.id.prizeParentRl;
      RelativeLayout prizeParentRl = ViewBindings.findChildViewById(rootView, id);
      if (prizeParentRl == null) {
        break missingId;
      }

      id = R.id.prizeTypeIv;
      ImageView prizeTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (prizeTypeIv == null) {
        break missingId;
      }

      id = R.id.punchTimeTv;
      TextView punchTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (punchTimeTv == null) {
        break missingId;
      }

      id = R.id.relationCourseNameTv;
      TextView relationCourseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relationCourseNameTv == null) {
        break missingId;
      }

      id = R.id.save_local;
      LinearLayout saveLocal = ViewBindings.findChildViewById(rootView, id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.sharePosterTv;
      TextView sharePosterTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterTv == null) {
        break missingId;
      }

      id = R.id.totalPkSizeTv;
      TextView totalPkSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPkSizeTv == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The cast assumes rootView is the
      // RelativeLayout at the top of the layout.
      return new ActivityPkPunchPosterShareBinding((RelativeLayout) rootView, bottomShareLl,
          cancelSharePosterTv, canclePosterTv, currentPkPunchSizeTv, currentPkSizeTv,
          friendContainer, iconTitle, kuakuaContentTv, kuakuaIv, llCurrentpk, llTotalPk,
          posterFirstParent, posterQrCodeIv, prizeDescTv, prizeIconIv, prizeParentRl, prizeTypeIv,
          punchTimeTv, relationCourseNameTv, saveLocal, sharePosterTv, totalPkSizeTv, userHeadIv,
          userNameTv, wxContainer);
    }
    // getResourceName turns the numeric id back into its full resource name, package and type
    // included, using rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever gets a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
