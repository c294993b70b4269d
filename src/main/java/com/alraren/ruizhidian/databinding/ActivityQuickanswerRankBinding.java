/*
 * Binds the views of the activity_quickanswer_rank layout to typed fields: a LinearLayout root and
 * twenty-six children, mostly TextViews, plus a RecyclerView, a MagicIndicator tab strip and a
 * CustomSmartRefreshLayout. inflate and inflateWithParent inflate the layout and always finish in
 * bind. bind does all the lookups and either returns a complete binding or throws naming the first
 * missing id. The field list, the constructor parameters and the final constructor call in bind
 * share one order, and every reference is final once built.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityQuickanswerRankBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnStartFight;

  /**
   * ivFirstFloor, ivSecondFloor and ivThirdFloor each have a persons and a rightnum TextView
   * below; the matching name fields are tvFirstFloorName, tvTwoFloorName and tvThreeFloorName,
   * bound from ids tv_first_floor_name, tv_two_floor_name and tv_three_floor_name.
   */
  @NonNull
  public final ImageView ivFirstFloor;

  @NonNull
  public final RCImageView ivMineRankhead;

  @NonNull
  public final ImageView ivMineRanknum;

  @NonNull
  public final ImageView ivSecondFloor;

  @NonNull
  public final ImageView ivThirdFloor;

  @NonNull
  public final LinearLayout llMedalInfoParent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llRankParent;

  /**
   * Type comes from the net.lucode.hackware.magicindicator library; the field name equals the id
   * pkListTab because that id is already camelCase, as are recycleView and refreshLayout, while
   * snake_case ids such as tv_rank_title become camelCase fields.
   */
  @NonNull
  public final MagicIndicator pkListTab;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A CustomSmartRefreshLayout from this project's view package; bind only finds and casts it, and
   * nothing here configures it.
   */
  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFirstFloorName;

  @NonNull
  public final TextView tvFirstFloorPersons;

  @NonNull
  public final TextView tvFirstFloorRightnum;

  @NonNull
  public final TextView tvMineRankname;

  @NonNull
  public final TextView tvMineRanknum;

  @NonNull
  public final TextView tvMineRightnum;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvSecondFloorPersons;

  @NonNull
  public final TextView tvSecondFloorRightnum;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvThirdFloorPersons;

  @NonNull
  public final TextView tvThirdFloorRightnum;

  @NonNull
  public final TextView tvThreeFloorName;

  @NonNull
  public final TextView tvTwoFloorName;

  /**
   * Takes the root plus twenty-six views in the same order as the fields. Many neighbouring
   * parameters are TextViews, so a swap in the call at the end of bind would still compile but
   * bind the wrong views; keep both lists aligned.
   */
  private ActivityQuickanswerRankBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnStartFight, @NonNull ImageView ivFirstFloor,
      @NonNull RCImageView ivMineRankhead, @NonNull ImageView ivMineRanknum,
      @NonNull ImageView ivSecondFloor, @NonNull ImageView ivThirdFloor,
      @NonNull LinearLayout llMedalInfoParent, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llRankParent, @NonNull MagicIndicator pkListTab,
      @NonNull RecyclerView recycleView, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull TextView tvFirstFloorName, @NonNull TextView tvFirstFloorPersons,
      @NonNull TextView tvFirstFloorRightnum, @NonNull TextView tvMineRankname,
      @NonNull TextView tvMineRanknum, @NonNull TextView tvMineRightnum, @NonNull TextView tvRankTitle,
      @NonNull TextView tvSecondFloorPersons, @NonNull TextView tvSecondFloorRightnum,
      @NonNull TextView tvStart, @NonNull TextView tvThirdFloorPersons,
      @NonNull TextView tvThirdFloorRightnum, @NonNull TextView tvThreeFloorName,
      @NonNull TextView tvTwoFloorName) {
    this.rootView = rootView;
    this.btnStartFight = btnStartFight;
    this.ivFirstFloor = ivFirstFloor;
    this.ivMineRankhead = ivMineRankhead;
    this.ivMineRanknum = ivMineRanknum;
    this.ivSecondFloor = ivSecondFloor;
    this.ivThirdFloor = ivThirdFloor;
    this.llMedalInfoParent = llMedalInfoParent;
    this.llNoData = llNoData;
    this.llRankParent = llRankParent;
    this.pkListTab = pkListTab;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvFirstFloorName = tvFirstFloorName;
    this.tvFirstFloorPersons = tvFirstFloorPersons;
    this.tvFirstFloorRightnum = tvFirstFloorRightnum;
    this.tvMineRankname = tvMineRankname;
    this.tvMineRanknum = tvMineRanknum;
    this.tvMineRightnum = tvMineRightnum;
    this.tvRankTitle = tvRankTitle;
    this.tvSecondFloorPersons = tvSecondFloorPersons;
    this.tvSecondFloorRightnum = tvSecondFloorRightnum;
    this.tvStart = tvStart;
    this.tvThirdFloorPersons = tvThirdFloorPersons;
    this.tvThirdFloorRightnum = tvThirdFloorRightnum;
    this.tvThreeFloorName = tvThreeFloorName;
    this.tvTwoFloorName = tvTwoFloorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickanswerRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes are not resolved against any parent,
    // and the caller must attach getRoot() itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickanswerRankBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view is added by addView below only when asked;
    // with attachToParent true a null parent makes addView throw NullPointerException.
    View view = inflater.inflate(R.layout.activity_quickanswer_rank, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityQuickanswerRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this labeled block leaves id
    // set to the first view not found; with twenty-six lookups in a fixed order, only one missing
    // id is ever reported per call.
    missingId: {
      // Order matters for the error message: if both ll_no_data and tv_start were absent,
      // ll_no_data is reported because it is searched first.
      id = R.id.btn_start_fight;
      CardView btnStartFight = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFight == null) {
        break missingId;
      }

      id = R.id.iv_first_floor;
      ImageView ivFirstFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFloor == null) {
        break missingId;
      }

      id = R.id.iv_mine_rankhead;
      RCImageView ivMineRankhead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineRankhead == null) {
        break missingId;
      }

      id = R.id.iv_mine_ranknum;
      ImageView ivMineRanknum = ViewBindings.findChildViewById(rootView, id);
      if (ivMineRanknum == null) {
        break missingId;
      }

      id = R.id.iv_second_floor;
      ImageView ivSecondFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFloor == null) {
        break missingId;
      }

      id = R.id.iv_third_floor;
      ImageView ivThirdFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdFloor == null) {
        break missingId;
      }

      id = R.id.ll_medal_info_parent;
      LinearLayout llMedalInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llMedalInfoParent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_rank_parent;
      LinearLayout llRankParent = ViewBindings.findChildViewById(rootView, id);
      if (llRankParent == null) {
        break missingId;
      }

      // The casts here are unchecked generic returns, so a view with this id of another type would
      // throw ClassCastException at this assignment rather than reach the missing-id message.
      id = R.id.pkListTab;
      MagicIndicator pkListTab = ViewBindings.findChildViewById(rootView, id);
      if (pkListTab == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // CustomSmartRefreshLayout must be the exact class or a subclass at this id for the
      // assignment to succeed.
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_floor_name;
      TextView tvFirstFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFloorName == null) {
        break missingId;
      }

      id = R.id.tv_first_floor_persons;
      TextView tvFirstFloorPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFloorPersons == null) {
        break missingId;
      }

      id = R.id.tv_first_floor_rightnum;
      TextView tvFirstFloorRightnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFloorRightnum == null) {
        break missingId;
      }

      id = R.id.tv_mine_rankname;
      TextView tvMineRankname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRankname == null) {
        break missingId;
      }

      id = R.id.tv_mine_ranknum;
      TextView tvMineRanknum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRanknum == null) {
        break missingId;
      }

      id = R.id.tv_mine_rightnum;
      TextView tvMineRightnum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRightnum == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_floor_persons;
      TextView tvSecondFloorPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFloorPersons == null) {
        break missingId;
      }

      id = R.id.tv_second_floor_rightnum;
      TextView tvSecondFloorRightnum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFloorRightnum == null) {
        break missingId;
      }

      // tv_start is looked up separately from btn_start_fight; both must exist for bind to return.
      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_third_floor_persons;
      TextView tvThirdFloorPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdFloorPersons == null) {
        break missingId;
      }

      id = R.id.tv_third_floor_rightnum;
      TextView tvThirdFloorRightnum = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdFloorRightnum == null) {
        break missingId;
      }

      id = R.id.tv_three_floor_name;
      TextView tvThreeFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFloorName == null) {
        break missingId;
      }

      id = R.id.tv_two_floor_name;
      TextView tvTwoFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoFloorName == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups found their views; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityQuickanswerRankBinding((LinearLayout) rootView, btnStartFight, ivFirstFloor,
          ivMineRankhead, ivMineRanknum, ivSecondFloor, ivThirdFloor, llMedalInfoParent, llNoData,
          llRankParent, pkListTab, recycleView, refreshLayout, tvFirstFloorName,
          tvFirstFloorPersons, tvFirstFloorRightnum, tvMineRankname, tvMineRanknum, tvMineRightnum,
          tvRankTitle, tvSecondFloorPersons, tvSecondFloorRightnum, tvStart, tvThirdFloorPersons,
          tvThirdFloorRightnum, tvThreeFloorName, tvTwoFloorName);
    }
    // Example: if every view up to tv_mine_rightnum is found but tv_rank_title is not, id holds
    // R.id.tv_rank_title and the message ends with the package:id/tv_rank_title form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
