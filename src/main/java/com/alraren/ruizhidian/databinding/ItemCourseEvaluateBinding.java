/*
 * Binds the item_course_evaluate layout: a ConstraintLayout root with eleven child views. These
 * are a user avatar and name, content text, a see-full text, a time, a tag container, two
 * icon-and-text pairs and a bottom line. inflate builds the tree, and bind looks up every child by
 * id in a fixed order, throwing with the first missing id, then passes them to the private
 * constructor. Several fields are named differently from their ids, so the constructor's
 * parameter-to-field assignments are where to check that mapping when editing.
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
import com.alraren.ruizhidian.view.NoSpaceTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCourseEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup is plain View, so a view of any class with the id view_bottom_line binds here.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView evaluateContent;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView repostText;

  @NonNull
  public final TextView seeFullText;

  /**
   * A LinearLayout container; its own children are not bound by this class.
   */
  @NonNull
  public final LinearLayout tagView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RCImageView userHead;

  /**
   * The lookup in bind is typed NoSpaceTextView too. A view of another class under tv_user_name
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final NoSpaceTextView userName;

  @NonNull
  public final ImageView repostIcon;

  /**
   * Parameters keep their id-based names and are assigned to differently named fields. ivDianzan
   * goes to likeIcon, ivZhuanfa to repostIcon, tvDianzan to likeText, tvSeeQuanwen to seeFullText,
   * tvZhuanfa to repostText and viewBottomLine to bottomLine. The positional call in bind must
   * keep this order.
   */
  private ItemCourseEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDianzan,
      @NonNull RCImageView ivUserHead, @NonNull ImageView ivZhuanfa,
      @NonNull LinearLayout tagView, @NonNull TextView tvDianzan,
      @NonNull TextView tvEvaluateContent, @NonNull TextView tvSeeQuanwen,
      @NonNull TextView tvTime, @NonNull NoSpaceTextView tvUserName, @NonNull TextView tvZhuanfa,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.likeIcon = ivDianzan;
    this.userHead = ivUserHead;
    this.repostIcon = ivZhuanfa;
    this.tagView = tagView;
    this.likeText = tvDianzan;
    this.evaluateContent = tvEvaluateContent;
    this.seeFullText = tvSeeQuanwen;
    this.time = tvTime;
    this.userName = tvUserName;
    this.repostText = tvZhuanfa;
    this.bottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind needs; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, not screen order. If iv_user_head and tv_time are
      // both missing, the message names iv_user_head because it is checked first, and nothing
      // after it is searched.
      id = R.id.iv_dianzan;
      ImageView ivDianzan = ViewBindings.findChildViewById(rootView, id);
      if (ivDianzan == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RCImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_zhuanfa;
      ImageView ivZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanfa == null) {
        break missingId;
      }

      id = R.id.tag_view;
      LinearLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_see_quanwen;
      TextView tvSeeQuanwen = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeQuanwen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      NoSpaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zhuanfa;
      TextView tvZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanfa == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to ConstraintLayout can still
      // throw if the root is of another type.
      return new ItemCourseEvaluateBinding((ConstraintLayout) rootView, ivDianzan, ivUserHead,
          ivZhuanfa, tagView, tvDianzan, tvEvaluateContent, tvSeeQuanwen, tvTime, tvUserName,
          tvZhuanfa, viewBottomLine);
    }
    // Resolves the id to its resource name so that the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
