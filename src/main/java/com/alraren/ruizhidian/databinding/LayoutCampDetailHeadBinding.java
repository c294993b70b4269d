/*
 * Binds layout_camp_detail_head, whose views are inflated straight into a caller-supplied parent.
 * inflate adds the views to parent and then binds against parent, so getRoot returns that parent
 * rather than a new view. bind looks up eleven child views in a fixed order, from
 * iv_camp_detail_head to tv_camp_head_shijian. The binding is built only when all eleven are
 * found; the first absent view aborts the lookup with its resource name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TagFullLinearLayout;

import java.util.Objects;

public final class LayoutCampDetailHeadBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView campDetailHeadImage;

  @NonNull
  public final TagFullLinearLayout campDetailTag;

  @NonNull
  public final LinearLayout campNianjiLayout;

  @NonNull
  public final LinearLayout campNianlingLayout;

  @NonNull
  public final LinearLayout campShijianLayout;

  @NonNull
  public final TextView campDesc;

  @NonNull
  public final TextView campDetailMoney;

  @NonNull
  public final TextView campDetailTitle;

  @NonNull
  public final TextView campHeadNianji;

  @NonNull
  public final TextView campHeadNianling;

  @NonNull
  public final TextView campHeadShijian;

  private LayoutCampDetailHeadBinding(@NonNull View rootView, @NonNull ImageView ivCampDetailHead,
      @NonNull TagFullLinearLayout llCampDetailTag, @NonNull LinearLayout llCampNianji,
      @NonNull LinearLayout llCampNianling, @NonNull LinearLayout llCampShijian,
      @NonNull TextView tvCampDesc, @NonNull TextView tvCampDetailMoney,
      @NonNull TextView tvCampDetailTitle, @NonNull TextView tvCampHeadNianji,
      @NonNull TextView tvCampHeadNianling, @NonNull TextView tvCampHeadShijian) {
    // root is whatever view was passed to bind; when the binding comes from inflate, that is the
    // caller's parent ViewGroup.
    this.root = rootView;
    this.campDetailHeadImage = ivCampDetailHead;
    this.campDetailTag = llCampDetailTag;
    this.campNianjiLayout = llCampNianji;
    this.campNianlingLayout = llCampNianling;
    this.campShijianLayout = llCampShijian;
    this.campDesc = tvCampDesc;
    this.campDetailMoney = tvCampDetailMoney;
    this.campDetailTitle = tvCampDetailTitle;
    this.campHeadNianji = tvCampHeadNianji;
    this.campHeadNianling = tvCampHeadNianling;
    this.campHeadShijian = tvCampHeadShijian;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCampDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation. The inflated views are attached to parent and bound through it, so nothing can be
    // bound without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate call attaches the inflated views to parent directly, with no
    // separate addView step.
    inflater.inflate(R.layout.layout_camp_detail_head, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCampDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a failed lookup breaks out with id holding the ID
    // that was missing. The checks run in field order, so the earliest missing view is the one
    // reported.
    missingId: {
      id = R.id.iv_camp_detail_head;
      ImageView ivCampDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCampDetailHead == null) {
        break missingId;
      }

      id = R.id.ll_camp_detail_tag;
      // The lookup's generic result is checked only by the cast at assignment. A view of another
      // type under ll_camp_detail_tag throws ClassCastException here, not the missing-view
      // exception.
      TagFullLinearLayout llCampDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (llCampDetailTag == null) {
        break missingId;
      }

      id = R.id.ll_camp_nianji;
      LinearLayout llCampNianji = ViewBindings.findChildViewById(rootView, id);
      if (llCampNianji == null) {
        break missingId;
      }

      id = R.id.ll_camp_nianling;
      LinearLayout llCampNianling = ViewBindings.findChildViewById(rootView, id);
      if (llCampNianling == null) {
        break missingId;
      }

      id = R.id.ll_camp_shijian;
      LinearLayout llCampShijian = ViewBindings.findChildViewById(rootView, id);
      if (llCampShijian == null) {
        break missingId;
      }

      id = R.id.tv_camp_desc;
      TextView tvCampDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCampDesc == null) {
        break missingId;
      }

      id = R.id.tv_camp_detail_money;
      TextView tvCampDetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCampDetailMoney == null) {
        break missingId;
      }

      id = R.id.tv_camp_detail_title;
      TextView tvCampDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_camp_head_nianji;
      TextView tvCampHeadNianji = ViewBindings.findChildViewById(rootView, id);
      if (tvCampHeadNianji == null) {
        break missingId;
      }

      id = R.id.tv_camp_head_nianling;
      TextView tvCampHeadNianling = ViewBindings.findChildViewById(rootView, id);
      if (tvCampHeadNianling == null) {
        break missingId;
      }

      id = R.id.tv_camp_head_shijian;
      TextView tvCampHeadShijian = ViewBindings.findChildViewById(rootView, id);
      if (tvCampHeadShijian == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three LinearLayouts and six
      // TextViews share types, so swapping two of them would still compile but would bind the
      // wrong views.
      return new LayoutCampDetailHeadBinding(rootView, ivCampDetailHead, llCampDetailTag,
          llCampNianji, llCampNianling, llCampShijian, tvCampDesc, tvCampDetailMoney,
          tvCampDetailTitle, tvCampHeadNianji, tvCampHeadNianling, tvCampHeadShijian);
    }
    // Reached only by a break out of the labeled block. The message uses the resource name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
