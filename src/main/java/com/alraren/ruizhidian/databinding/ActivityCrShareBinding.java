/*
 * Holds typed references to the views of the activity_cr_share layout so callers can reach them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id and hands them all, plus the root cast to
 * ConstraintLayout, to the private constructor. A binding can only be created through bind, so
 * every public field is set once and is non-null. If any child is absent, bind throws before any
 * object is built, naming the first id it failed to find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.chinesereading.CRStarView;
import com.alraren.ruizhidian.view.round.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code can ask for the root through getRoot. The class and all its
 * fields are final, so a binding never changes which views it points to after construction.
 */
public final class ActivityCrShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as ConstraintLayout. It is the
   * same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancleHonorPosterTv;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * A ConstraintLayout separate from rootView, found below the root by its own id.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RoundTextView rtvZonghepingjia;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final ScrollView scrollView;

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
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view05;

  @NonNull
  public final View view06;

  @NonNull
  public final CRStarView viewStar;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Private so that only bind can create a binding, which means every argument has already passed
   * bind's null checks. The parameters follow the order of bind's lookups, with the root first.
   */
  private ActivityCrShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancleHonorPosterTv,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout friendContainer, @NonNull ImageView iv01, @NonNull ImageView iv02,
      @NonNull ImageView iv03, @NonNull ImageView ivCode, @NonNull ImageView ivTop,
      @NonNull LinearLayout llShare, @NonNull RoundTextView rtvZonghepingjia,
      @NonNull LinearLayout saveLocal, @NonNull ScrollView scrollView, @NonNull TextView tvExReply,
      @NonNull TextView tvExReplyTitle, @NonNull TextView tvExReplyUnit,
      @NonNull TextView tvTotalRead, @NonNull TextView tvTotalReadTitle,
      @NonNull TextView tvTotalReadUnit, @NonNull TextView tvUserName,
      @NonNull TextView tvZonghepingjia, @NonNull View view01, @NonNull View view02,
      @NonNull View view05, @NonNull View view06, @NonNull CRStarView viewStar,
      @NonNull LinearLayout wxContainer) {
    // Plain stores with no checks; the non-null guarantee rests on bind having rejected nulls
    // first.
    this.rootView = rootView;
    this.cancleHonorPosterTv = cancleHonorPosterTv;
    this.civAvatar = civAvatar;
    this.clTop = clTop;
    this.friendContainer = friendContainer;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.ivCode = ivCode;
    this.ivTop = ivTop;
    this.llShare = llShare;
    this.rtvZonghepingjia = rtvZonghepingjia;
    this.saveLocal = saveLocal;
    this.scrollView = scrollView;
    this.tvExReply = tvExReply;
    this.tvExReplyTitle = tvExReplyTitle;
    this.tvExReplyUnit = tvExReplyUnit;
    this.tvTotalRead = tvTotalRead;
    this.tvTotalReadTitle = tvTotalReadTitle;
    this.tvTotalReadUnit = tvTotalReadUnit;
    this.tvUserName = tvUserName;
    this.tvZonghepingjia = tvZonghepingjia;
    this.view01 = view01;
    this.view02 = view02;
    this.view05 = view05;
    this.view06 = view06;
    this.viewStar = viewStar;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own top view rather than the parent. The parent is still used to work
    // out the root's layout params.
    View root = inflater.inflate(R.layout.activity_cr_share, parent, false);
    // Attaching is done here by hand instead; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id in id before searching, so when a null result breaks out of this
    // labeled block, id still names the missing view. For example, if cl_top is absent, the first
    // two lookups succeed, the third returns null, and id holds R.id.cl_top when the message below
    // is built.
    missingId: {
      id = R.id.cancleHonorPosterTv;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // there is none. The result is assigned to the declared type, so a view of another class
      // carrying the same id fails with ClassCastException rather than null.
      TextView cancleHonorPosterTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleHonorPosterTv == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.iv01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv03;
      ImageView iv03 = ViewBindings.findChildViewById(rootView, id);
      if (iv03 == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rtv_zonghepingjia;
      RoundTextView rtvZonghepingjia = ViewBindings.findChildViewById(rootView, id);
      if (rtvZonghepingjia == null) {
        break missingId;
      }

      id = R.id.save_local;
      LinearLayout saveLocal = ViewBindings.findChildViewById(rootView, id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ex_reply;
      TextView tvExReply = ViewBindings.findChildViewById(rootView, id);
      if (tvExReply == null) {
        break missingId;
      }

      id = R.id.tv_ex_reply_title;
      TextView tvExReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_ex_reply_unit;
      TextView tvExReplyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExReplyUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_read;
      TextView tvTotalRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRead == null) {
        break missingId;
      }

      id = R.id.tv_total_read_title;
      TextView tvTotalReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReadTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_read_unit;
      TextView tvTotalReadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReadUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zonghepingjia;
      TextView tvZonghepingjia = ViewBindings.findChildViewById(rootView, id);
      if (tvZonghepingjia == null) {
        break missingId;
      }

      id = R.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view05;
      View view05 = ViewBindings.findChildViewById(rootView, id);
      if (view05 == null) {
        break missingId;
      }

      id = R.id.view06;
      View view06 = ViewBindings.findChildViewById(rootView, id);
      if (view06 == null) {
        break missingId;
      }

      id = R.id.view_star;
      // Custom view classes are found the same way as platform ones; only the id and the declared
      // type matter.
      CRStarView viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      id = R.id.wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The root is not looked up but cast,
      // so a layout whose top view is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityCrShareBinding((ConstraintLayout) rootView, cancleHonorPosterTv,
          civAvatar, clTop, friendContainer, iv01, iv02, iv03, ivCode, ivTop, llShare,
          rtvZonghepingjia, saveLocal, scrollView, tvExReply, tvExReplyTitle, tvExReplyUnit,
          tvTotalRead, tvTotalReadTitle, tvTotalReadUnit, tvUserName, tvZonghepingjia, view01,
          view02, view05, view06, viewStar, wxContainer);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the view. The local String may reuse the block label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
