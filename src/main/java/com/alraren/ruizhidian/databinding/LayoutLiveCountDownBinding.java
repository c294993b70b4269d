/*
 * Binds layout_live_count_down into a parent the caller supplies. inflate attaches the content,
 * and then bind looks up two LinearLayouts and three TextViews inside that parent. The parent
 * becomes the root, and the first missing view aborts binding with its resource name in the
 * message.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutLiveCountDownBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, so getRoot hands back the caller's own container.
   */
  @NonNull
  private final View rootView;

  /**
   * Field names differ from their IDs: appointLayout comes from live_room_appoint_ll and
   * appointText from live_room_appoint_tv.
   */
  @NonNull
  public final LinearLayout appointLayout;

  @NonNull
  public final TextView appointText;

  @NonNull
  public final LinearLayout tipsLayout;

   // 时间
  @NonNull
  public final TextView time;

   // 提示
  @NonNull
  public final TextView tips;

  /**
   * The constructor is private, so a binding exists only after all five lookups in bind have
   * succeeded.
   */
  private LayoutLiveCountDownBinding(@NonNull View rootView, @NonNull LinearLayout appointLayout,
      @NonNull TextView appointText, @NonNull LinearLayout tipsLayout, @NonNull TextView time,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.appointLayout = appointLayout;
    this.appointText = appointText;
    this.tipsLayout = tipsLayout;
    this.time = time;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The layout's content is attached directly to parent, which is why bind is given parent
    // rather than an inflated root.
    inflater.inflate(R.layout.layout_live_count_down, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveCountDownBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that was not found.
    missingId: {
      id = R.id.live_room_appoint_ll;
      LinearLayout appointLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointLayout == null) {
        break missingId;
      }

      id = R.id.live_room_appoint_tv;
      TextView appointText = ViewBindings.findChildViewById(rootView, id);
      if (appointText == null) {
        break missingId;
      }

      id = R.id.ll_tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new LayoutLiveCountDownBinding(rootView, appointLayout, appointText, tipsLayout, time,
          tips);
    }
    // For example, if both appoint views are found but ll_tips_layout is missing, the message
    // names ll_tips_layout, and tv_time and tv_tips are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
