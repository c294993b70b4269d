/*
 * Binds the head section of the layout_pk_detail_head layout, collecting sixteen child views into
 * typed fields: a header image, grade-select and method-switch views, price, tag and countdown
 * containers, a task list, and labels for title, time, counts, expiry and prices. inflate places
 * the layout's content inside a required parent and hands that parent to bind as the root. bind
 * resolves the sixteen IDs one after another in a fixed order and either builds the binding with
 * all of them or throws a NullPointerException naming the first ID it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.groupBuy.widget.PkGroupBuyGradeSelectView;
import com.alraren.ruizhidian.groupBuy.widget.PkMethodSwitchView;
import com.alraren.ruizhidian.view.TagFullLinearLayout;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.util.Objects;

/**
 * @noinspection unused
 */
public final class LayoutPkDetailHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPkDetailHead;

  /**
   * Found by ID ll_group_buy_grade_select and typed as PkGroupBuyGradeSelectView; the lookup's
   * generic result is cast to that type at the assignment, so a view of another class under that
   * ID fails with ClassCastException.
   */
  @NonNull
  public final PkGroupBuyGradeSelectView groupBuyGradeSelect;

  /**
   * Holds the view with ID ll_pk_detail_price.
   */
  @NonNull
  public final LinearLayout pkDetailPriceLayout;

  /**
   * Holds the TagFullLinearLayout with ID ll_pk_detail_tag.
   */
  @NonNull
  public final TagFullLinearLayout pkDetailTagLayout;

  /**
   * Holds the view with ID ll_pk_head_countdown_time.
   */
  @NonNull
  public final LinearLayout pkHeadCountdownLayout;

  @NonNull
  public final PkMethodSwitchView pkMethodSwitch;

  /**
   * Holds the RecyclerView with ID rv_pk_detail_tasks.
   */
  @NonNull
  public final RecyclerView pkDetailTaskList;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvPkDetailTime;

  @NonNull
  public final TextView tvPkDetailTitle;

  /**
   * Fed from tv_pk_head_expireday, and the next field from tv_pk_head_expiredesc; the field names
   * capitalise Day and Desc while the IDs do not.
   */
  @NonNull
  public final TextView tvPkHeadExpireDay;

  @NonNull
  public final TextView tvPkHeadExpireDesc;

  /**
   * Member and origin prices both use NumTextView rather than a plain TextView, so their IDs must
   * point at that class in the layout.
   */
  @NonNull
  public final NumTextView tvPkMemberPrice;

  @NonNull
  public final TextView tvPkMemberTitle;

  @NonNull
  public final NumTextView tvPkOriginPrice;

  @NonNull
  public final TextView tvPkPersonMark;

  /**
   * Parameters follow the lookup order in bind, and several are named after layout IDs rather than
   * the fields they fill; keep the two lists aligned when adding a view, since many share the
   * TextView type and a swap would still compile.
   */
  private LayoutPkDetailHeadBinding(@NonNull View rootView, @NonNull ImageView ivPkDetailHead,
      @NonNull PkGroupBuyGradeSelectView llGroupBuyGradeSelect,
      @NonNull LinearLayout llPkDetailPrice, @NonNull TagFullLinearLayout llPkDetailTag,
      @NonNull LinearLayout llPkHeadCountdownTime, @NonNull PkMethodSwitchView pkMethodSwitch,
      @NonNull RecyclerView rvPkDetailTasks, @NonNull TextView tvLeftCount,
      @NonNull TextView tvPkDetailTime, @NonNull TextView tvPkDetailTitle,
      @NonNull TextView tvPkHeadExpireday, @NonNull TextView tvPkHeadExpiredesc,
      @NonNull NumTextView tvPkMemberPrice, @NonNull TextView tvPkMemberTitle,
      @NonNull NumTextView tvPkOriginPrice, @NonNull TextView tvPkPersonMark) {
    this.rootView = rootView;
    this.ivPkDetailHead = ivPkDetailHead;
    this.groupBuyGradeSelect = llGroupBuyGradeSelect;
    this.pkDetailPriceLayout = llPkDetailPrice;
    this.pkDetailTagLayout = llPkDetailTag;
    this.pkHeadCountdownLayout = llPkHeadCountdownTime;
    this.pkMethodSwitch = pkMethodSwitch;
    this.pkDetailTaskList = rvPkDetailTasks;
    this.tvLeftCount = tvLeftCount;
    this.tvPkDetailTime = tvPkDetailTime;
    this.tvPkDetailTitle = tvPkDetailTitle;
    this.tvPkHeadExpireDay = tvPkHeadExpireday;
    this.tvPkHeadExpireDesc = tvPkHeadExpiredesc;
    this.tvPkMemberPrice = tvPkMemberPrice;
    this.tvPkMemberTitle = tvPkMemberTitle;
    this.tvPkOriginPrice = tvPkOriginPrice;
    this.tvPkPersonMark = tvPkPersonMark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The content goes under parent and parent is passed to bind, so getRoot returns the caller's
    // container.
    inflater.inflate(R.layout.layout_pk_detail_head, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPkDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the sixteen lookups and a break leaves it on the failed ID;
    // for example when pk_method_switch is absent, the five views before it were found, id equals
    // R.id.pk_method_switch and the ten lookups after it are skipped.
    missingId: {
      id = R.id.iv_pk_detail_head;
      ImageView ivPkDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPkDetailHead == null) {
        break missingId;
      }

      id = R.id.ll_group_buy_grade_select;
      PkGroupBuyGradeSelectView llGroupBuyGradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGroupBuyGradeSelect == null) {
        break missingId;
      }

      id = R.id.ll_pk_detail_price;
      LinearLayout llPkDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPkDetailPrice == null) {
        break missingId;
      }

      id = R.id.ll_pk_detail_tag;
      TagFullLinearLayout llPkDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (llPkDetailTag == null) {
        break missingId;
      }

      id = R.id.ll_pk_head_countdown_time;
      LinearLayout llPkHeadCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (llPkHeadCountdownTime == null) {
        break missingId;
      }

      id = R.id.pk_method_switch;
      PkMethodSwitchView pkMethodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pkMethodSwitch == null) {
        break missingId;
      }

      id = R.id.rv_pk_detail_tasks;
      RecyclerView rvPkDetailTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvPkDetailTasks == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_time;
      TextView tvPkDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_detail_title;
      TextView tvPkDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_pk_head_expireday;
      TextView tvPkHeadExpireday = ViewBindings.findChildViewById(rootView, id);
      if (tvPkHeadExpireday == null) {
        break missingId;
      }

      id = R.id.tv_pk_head_expiredesc;
      TextView tvPkHeadExpiredesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPkHeadExpiredesc == null) {
        break missingId;
      }

      id = R.id.tv_pk_member_price;
      // Typed as NumTextView, like tv_pk_origin_price below, so both assignments cast to that
      // class.
      NumTextView tvPkMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPkMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_pk_member_title;
      TextView tvPkMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_pk_origin_price;
      NumTextView tvPkOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPkOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_pk_person_mark;
      TextView tvPkPersonMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPkPersonMark == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded, keeping every @NonNull field filled.
      return new LayoutPkDetailHeadBinding(rootView, ivPkDetailHead, llGroupBuyGradeSelect,
          llPkDetailPrice, llPkDetailTag, llPkHeadCountdownTime, pkMethodSwitch, rvPkDetailTasks,
          tvLeftCount, tvPkDetailTime, tvPkDetailTitle, tvPkHeadExpireday, tvPkHeadExpiredesc,
          tvPkMemberPrice, tvPkMemberTitle, tvPkOriginPrice, tvPkPersonMark);
    }
    // Turns the failed ID into its resource name for the message; the failure surfaces as a
    // NullPointerException rather than a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
