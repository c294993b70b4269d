/*
 * Builds and holds the views of layout activity_honor_poster_share. The inflate overloads create
 * the view tree and hand its root to bind, which looks up fifteen required children by id in a
 * fixed order and passes them, with the RelativeLayout root, to the private constructor. Each
 * lookup that comes back null stops the sequence and turns into a NullPointerException that names
 * the missing id. A returned binding therefore holds a non-null reference in every public field
 * for as long as it lives.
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

/**
 * Field names follow the ids in camelCase, so snake_case ids such as friend_container, save_local
 * and wx_container appear as friendContainer, saveLocal and wxContainer.
 */
public final class ActivityHonorPosterShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomShareLl;

  @NonNull
  public final TextView cancelSharePosterTv;

  /**
   * This is a separate view from cancelSharePosterTv, bound from the id cancleHonorPosterTv with
   * that spelling, so code must use this exact name to reach it.
   */
  @NonNull
  public final TextView cancleHonorPosterTv;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final RelativeLayout honorFirstParent;

  @NonNull
  public final TextView honorPosterBottomDesc;

  @NonNull
  public final ImageView honorPosterIv;

  @NonNull
  public final ImageView honorQrCodeIv;

  @NonNull
  public final TextView posterHonorNameTv;

  @NonNull
  public final TextView posterHonorTimeTv;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final TextView sharePosterTv;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * passed a null check before it arrives here. The argument order must match the call at the end
   * of bind, because several parameters share a type and a swap would still compile.
   */
  private ActivityHonorPosterShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomShareLl, @NonNull TextView cancelSharePosterTv,
      @NonNull TextView cancleHonorPosterTv, @NonNull LinearLayout friendContainer,
      @NonNull RelativeLayout honorFirstParent, @NonNull TextView honorPosterBottomDesc,
      @NonNull ImageView honorPosterIv, @NonNull ImageView honorQrCodeIv,
      @NonNull TextView posterHonorNameTv, @NonNull TextView posterHonorTimeTv,
      @NonNull LinearLayout saveLocal, @NonNull TextView sharePosterTv,
      @NonNull ImageView userHeadIv, @NonNull TextView userNameTv,
      @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.bottomShareLl = bottomShareLl;
    this.cancelSharePosterTv = cancelSharePosterTv;
    this.cancleHonorPosterTv = cancleHonorPosterTv;
    this.friendContainer = friendContainer;
    this.honorFirstParent = honorFirstParent;
    this.honorPosterBottomDesc = honorPosterBottomDesc;
    this.honorPosterIv = honorPosterIv;
    this.honorQrCodeIv = honorQrCodeIv;
    this.posterHonorNameTv = posterHonorNameTv;
    this.posterHonorTimeTv = posterHonorTimeTv;
    this.saveLocal = saveLocal;
    this.sharePosterTv = sharePosterTv;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHonorPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHonorPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so parent only provides layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_honor_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, and the first missing one ends the search, so later
   * ids are never looked up. For example, if bottomShareLl is found but cancelSharePosterTv is
   * not, the exception names cancelSharePosterTv and the remaining thirteen lookups are skipped.
   */
  @NonNull
  public static ActivityHonorPosterShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomShareLl;
      // findChildViewById is generic, so the cast to the declared type is applied at this
      // assignment; a view with the right id but the wrong class throws ClassCastException rather
      // than taking the null branch.
      LinearLayout bottomShareLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLl == null) {
        break missingId;
      }

      id = R.id.cancelSharePosterTv;
      TextView cancelSharePosterTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSharePosterTv == null) {
        break missingId;
      }

      id = R.id.cancleHonorPosterTv;
      TextView cancleHonorPosterTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleHonorPosterTv == null) {
        break missingId;
      }

      // The id is friend_container while the local variable and field are friendContainer;
      // wx_container and save_local below follow the same mapping.
      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.honorFirstParent;
      RelativeLayout honorFirstParent = ViewBindings.findChildViewById(rootView, id);
      if (honorFirstParent == null) {
        break missingId;
      }

      id = R.id.honorPosterBottomDesc;
      TextView honorPosterBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (honorPosterBottomDesc == null) {
        break missingId;
      }

      id = R.id.honorPosterIv;
      ImageView honorPosterIv = ViewBindings.findChildViewById(rootView, id);
      if (honorPosterIv == null) {
        break missingId;
      }

      id = R.id.honorQrCodeIv;
      ImageView honorQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (honorQrCodeIv == null) {
        break missingId;
      }

      id = R.id.posterHonorNameTv;
      TextView posterHonorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (posterHonorNameTv == null) {
        break missingId;
      }

      id = R.id.posterHonorTimeTv;
      TextView posterHonorTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (posterHonorTimeTv == null) {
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

      // Reaching this line means all fifteen lookups succeeded. The cast requires a RelativeLayout
      // root, and any other type throws ClassCastException.
      return new ActivityHonorPosterShareBinding((RelativeLayout) rootView, bottomShareLl,
          cancelSharePosterTv, cancleHonorPosterTv, friendContainer, honorFirstParent,
          honorPosterBottomDesc, honorPosterIv, honorQrCodeIv, posterHonorNameTv,
          posterHonorTimeTv, saveLocal, sharePosterTv, userHeadIv, userNameTv, wxContainer);
    }
    // id still holds the last id that was tried, which is the first one that failed, and this
    // gives the message its exact view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
