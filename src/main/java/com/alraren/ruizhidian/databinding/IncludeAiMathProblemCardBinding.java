/*
 * Binds a layout that is merged into a caller-supplied parent: inflate inflates the layout
 * resource straight into that parent and then binds the parent itself. bind resolves ten child
 * views, four ConstraintLayout areas, five TextViews and one DakaWebView, one after another, and
 * builds the binding only once all ten are found. At the first id that cannot be found it throws a
 * NullPointerException carrying that id's resource name, and the views after it are never looked
 * up.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.web.DakaWebView;

import java.util.Objects;

public final class IncludeAiMathProblemCardBinding implements ViewBinding {
  /**
   * After inflate this is the container the caller supplied, so getRoot hands back that parent
   * rather than a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clFooterBar;

  @NonNull
  public final ConstraintLayout clImageArea;

  @NonNull
  public final ConstraintLayout clTipsStrip;

  @NonNull
  public final ConstraintLayout clWhiteCard;

  @NonNull
  public final TextView tvAiHint;

  @NonNull
  public final TextView tvFooterCenter;

  @NonNull
  public final TextView tvFoundStatus;

  @NonNull
  public final TextView tvTipsDesc;

  @NonNull
  public final TextView tvTipsLabel;

  /**
   * Typed as DakaWebView, so the view under web_legacy must be that class; the generic result of
   * findChildViewById is cast on assignment, and a view of another type fails with
   * ClassCastException.
   */
  @NonNull
  public final DakaWebView webLegacy;

  private IncludeAiMathProblemCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clFooterBar, @NonNull ConstraintLayout clImageArea,
      @NonNull ConstraintLayout clTipsStrip, @NonNull ConstraintLayout clWhiteCard,
      @NonNull TextView tvAiHint, @NonNull TextView tvFooterCenter, @NonNull TextView tvFoundStatus,
      @NonNull TextView tvTipsDesc, @NonNull TextView tvTipsLabel, @NonNull DakaWebView webLegacy) {
    this.rootView = rootView;
    this.clFooterBar = clFooterBar;
    this.clImageArea = clImageArea;
    this.clTipsStrip = clTipsStrip;
    this.clWhiteCard = clWhiteCard;
    this.tvAiHint = tvAiHint;
    this.tvFooterCenter = tvFooterCenter;
    this.tvFoundStatus = tvFoundStatus;
    this.tvTipsDesc = tvTipsDesc;
    this.tvTipsLabel = tvTipsLabel;
    this.webLegacy = webLegacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiMathProblemCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly: the two-argument inflate attaches to it and bind searches it,
    // so this method cannot work without one.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_ai_math_problem_card, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAiMathProblemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves the failing id in place; e.g. if
    // tv_ai_hint is absent, the four containers are found, the break happens at the fifth step,
    // and the message names tv_ai_hint.
    missingId: {
      id = R.id.cl_footer_bar;
      ConstraintLayout clFooterBar = ViewBindings.findChildViewById(rootView, id);
      if (clFooterBar == null) {
        break missingId;
      }

      id = R.id.cl_image_area;
      ConstraintLayout clImageArea = ViewBindings.findChildViewById(rootView, id);
      if (clImageArea == null) {
        break missingId;
      }

      id = R.id.cl_tips_strip;
      ConstraintLayout clTipsStrip = ViewBindings.findChildViewById(rootView, id);
      if (clTipsStrip == null) {
        break missingId;
      }

      id = R.id.cl_white_card;
      ConstraintLayout clWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (clWhiteCard == null) {
        break missingId;
      }

      id = R.id.tv_ai_hint;
      TextView tvAiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHint == null) {
        break missingId;
      }

      id = R.id.tv_footer_center;
      TextView tvFooterCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterCenter == null) {
        break missingId;
      }

      id = R.id.tv_found_status;
      TextView tvFoundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips_desc;
      TextView tvTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips_label;
      TextView tvTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLabel == null) {
        break missingId;
      }

      id = R.id.web_legacy;
      DakaWebView webLegacy = ViewBindings.findChildViewById(rootView, id);
      if (webLegacy == null) {
        break missingId;
      }

      return new IncludeAiMathProblemCardBinding(rootView, clFooterBar, clImageArea, clTipsStrip,
          clWhiteCard, tvAiHint, tvFooterCenter, tvFoundStatus, tvTipsDesc, tvTipsLabel, webLegacy);
    }
    // getResourceName yields the package-qualified name instead of the bare number, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
