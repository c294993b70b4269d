/*
 * Holds typed references to the views of the activity_crreview layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout tree and hand its root to
 * bind. bind resolves thirty-two child ids in a fixed order and passes the results to the private
 * constructor. If any id is absent, bind stops at that id and throws a NullPointerException naming
 * it, so an instance exists only when every looked-up view was found. The fields are final and
 * keep the same view objects for the life of the binding; getRoot and mainLayout return the same
 * root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.chinesereading.CRStarView;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCrreviewBinding implements ViewBinding {
  /**
   * The root passed to bind. It stays private and is exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RoundConstraintLayout clReply;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWishes;

  @NonNull
  public final Group groupContent;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class with id
   * guideline_mask is accepted. The same holds for view02, view03 and view04.
   */
  @NonNull
  public final View guidelineMask;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivReplyTitleBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTop;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RoundTextView rtvWishes;

  @NonNull
  public final RoundTextView rtvZonghepingjia;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvExReply;

  @NonNull
  public final TextView tvExReplyTitle;

  @NonNull
  public final TextView tvExReplyUnit;

  @NonNull
  public final TextView tvTotalRead;

  @NonNull
  public final TextView tvTotalReadTitle;

  @NonNull
  public final TextView tvTotalReadUnit;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZonghepingjia;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  /**
   * Project view class. A child with id view_star of any other type makes the cast in bind throw
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final CRStarView viewStar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views
   * from one tree. The parameter main is stored as mainLayout.
   */
  private ActivityCrreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull RoundConstraintLayout clReply,
      @NonNull ConstraintLayout clSend, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clWishes,
      @NonNull Group groupContent, @NonNull View guidelineMask, @NonNull ImageView iv01,
      @NonNull ImageView iv02, @NonNull ImageView ivBack, @NonNull ImageView ivBtn,
      @NonNull ImageView ivLoading, @NonNull ImageView ivReplyTitleBg, @NonNull ImageView ivShare,
      @NonNull ImageView ivTop, @NonNull ConstraintLayout main,
      @NonNull RoundTextView rtvWishes, @NonNull RoundTextView rtvZonghepingjia,
      @NonNull RecyclerView rvReply, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvExReply, @NonNull TextView tvExReplyTitle,
      @NonNull TextView tvExReplyUnit, @NonNull TextView tvTotalRead,
      @NonNull TextView tvTotalReadTitle, @NonNull TextView tvTotalReadUnit,
      @NonNull TextView tvUserName, @NonNull TextView tvZonghepingjia, @NonNull View view02,
      @NonNull View view03, @NonNull View view04, @NonNull CRStarView viewStar) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clReply = clReply;
    this.clSend = clSend;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.clWishes = clWishes;
    this.groupContent = groupContent;
    this.guidelineMask = guidelineMask;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.ivBack = ivBack;
    this.ivBtn = ivBtn;
    this.ivLoading = ivLoading;
    this.ivReplyTitleBg = ivReplyTitleBg;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.mainLayout = main;
    this.rtvWishes = rtvWishes;
    this.rtvZonghepingjia = rtvZonghepingjia;
    this.rvReply = rvReply;
    this.scrollView = scrollView;
    this.tvExReply = tvExReply;
    this.tvExReplyTitle = tvExReplyTitle;
    this.tvExReplyUnit = tvExReplyUnit;
    this.tvTotalRead = tvTotalRead;
    this.tvTotalReadTitle = tvTotalReadTitle;
    this.tvTotalReadUnit = tvTotalReadUnit;
    this.tvUserName = tvUserName;
    this.tvZonghepingjia = tvZonghepingjia;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.viewStar = viewStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is returned unattached,
   * so the caller must attach it.
   */
  @NonNull
  public static ActivityCrreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. Passing attachToParent as true needs a
   * non-null parent, because the root is then added with parent.addView.
   */
  @NonNull
  public static ActivityCrreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the inflater can build
    // layout params for the root. Attaching here would make inflate return parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_crreview, parent, false);
    // Adding the root after inflation gives the same tree as attaching during it, but keeps root
    // pointing at the layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose root must be a ConstraintLayout and must contain every id
   * checked below. When several ids are missing, the first in lookup order is reported. For
   * example, if iv_share and tv_user_name were both absent, the exception names iv_share, because
   * it is checked first.
   */
  @NonNull
  public static ActivityCrreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup just
    // failed.
    int id;
    // A labeled block used as a single exit: each failed lookup breaks out to the shared error
    // path below, so the throw is not repeated for every view.
    missingId: {
      // Each step assigns id before its lookup. Swapping those two lines would make the error name
      // the previous id instead of the missing one.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cl_reply;
      RoundConstraintLayout clReply = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.cl_send;
      ConstraintLayout clSend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_wishes;
      ConstraintLayout clWishes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWishes == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.guideline_mask;
      View guidelineMask = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMask == null) {
        break missingId;
      }

      id = R.id.iv01;
      ImageView iv01 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv02;
      ImageView iv02 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_reply_title_bg;
      ImageView ivReplyTitleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReplyTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. This cast runs only after the sixteen
      // lookups above have succeeded, so a non-ConstraintLayout root throws ClassCastException at
      // this point and never reaches the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rtv_wishes;
      RoundTextView rtvWishes = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (rtvWishes == null) {
        break missingId;
      }

      id = R.id.rtv_zonghepingjia;
      RoundTextView rtvZonghepingjia = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (rtvZonghepingjia == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ex_reply;
      TextView tvExReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExReply == null) {
        break missingId;
      }

      id = R.id.tv_ex_reply_title;
      TextView tvExReplyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_ex_reply_unit;
      TextView tvExReplyUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExReplyUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_read;
      TextView tvTotalRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRead == null) {
        break missingId;
      }

      id = R.id.tv_total_read_title;
      TextView tvTotalReadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReadTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_read_unit;
      TextView tvTotalReadUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReadUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zonghepingjia;
      TextView tvZonghepingjia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZonghepingjia == null) {
        break missingId;
      }

      id = R.id.view02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view04;
      View view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.view_star;
      CRStarView viewStar = (CRStarView) ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The root is passed twice, as
      // rootView and as main.
      return new ActivityCrreviewBinding((ConstraintLayout) rootView, civAvatar, clReply, clSend,
          clTitle, clTop, clWishes, groupContent, guidelineMask, iv01, iv02, ivBack, ivBtn,
          ivLoading, ivReplyTitleBg, ivShare, ivTop, main, rtvWishes, rtvZonghepingjia, rvReply,
          scrollView, tvExReply, tvExReplyTitle, tvExReplyUnit, tvTotalRead, tvTotalReadTitle,
          tvTotalReadUnit, tvUserName, tvZonghepingjia, view02, view03, view04, viewStar);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly bound: the caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
