/*
 * Wraps the views of the activity_setttting layout in one typed holder. inflate builds the
 * hierarchy and passes its root to bind, which finds eighteen child views by id and gives them,
 * with the root, to the private constructor. The ids, in snake case such as
 * tv_third_party_share_list, map to camelCase fields of the same words. If any id is absent, bind
 * stops at the first one and throws a NullPointerException with its resource name, so a
 * constructed binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivitySettttingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and are assigned only from lookups in bind that succeeded, so
   * callers may use them without null checks.
   */
  @NonNull
  public final LinearLayout cacheContainer;

  @NonNull
  public final TextView cacheView;

  @NonNull
  public final TextView changeModelView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final ImageView netSwitchView;

  @NonNull
  public final ImageView playerSwitchView;

  @NonNull
  public final ImageView pushSwitchView;

  @NonNull
  public final ImageView recordLastStartView;

  @NonNull
  public final TextView tvCollectedInfoList;

  @NonNull
  public final TextView tvThirdPartyShareList;

  @NonNull
  public final LinearLayout versionContainer;

  @NonNull
  public final TextView versionView;

  /**
   * Declared as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View viewPoint;

  @NonNull
  public final ImageView youngTimeArrow;

  @NonNull
  public final TextView youngUseTime;

  @NonNull
  public final LinearLayout youngUseTimeContainer;

  /**
   * Private so that only bind, after checking every lookup, can create an instance. Eighteen
   * positional arguments include runs of the same type (four ImageViews, several TextViews), so
   * the order must match the call in bind exactly; a swap compiles but binds the wrong view to a
   * field.
   */
  private ActivitySettttingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cacheContainer, @NonNull TextView cacheView,
      @NonNull TextView changeModelView, @NonNull TextView changeView,
      @NonNull LinearLayout infoContainer, @NonNull TextView logoutView,
      @NonNull ImageView netSwitchView, @NonNull ImageView playerSwitchView,
      @NonNull ImageView pushSwitchView, @NonNull ImageView recordLastStartView,
      @NonNull TextView tvCollectedInfoList, @NonNull TextView tvThirdPartyShareList,
      @NonNull LinearLayout versionContainer, @NonNull TextView versionView,
      @NonNull View viewPoint, @NonNull ImageView youngTimeArrow,
      @NonNull TextView youngUseTime, @NonNull LinearLayout youngUseTimeContainer) {
    this.rootView = rootView;
    this.cacheContainer = cacheContainer;
    this.cacheView = cacheView;
    this.changeModelView = changeModelView;
    this.changeView = changeView;
    this.infoContainer = infoContainer;
    this.logoutView = logoutView;
    this.netSwitchView = netSwitchView;
    this.playerSwitchView = playerSwitchView;
    this.pushSwitchView = pushSwitchView;
    this.recordLastStartView = recordLastStartView;
    this.tvCollectedInfoList = tvCollectedInfoList;
    this.tvThirdPartyShareList = tvThirdPartyShareList;
    this.versionContainer = versionContainer;
    this.versionView = versionView;
    this.viewPoint = viewPoint;
    this.youngTimeArrow = youngTimeArrow;
    this.youngUseTime = youngUseTime;
    this.youngUseTimeContainer = youngUseTimeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivitySettttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root instead of the parent. A
    // non-null parent still provides layout params, and attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_setttting, parent, false);
    // Asking for attachment with a null parent throws a NullPointerException from addView, so
    // callers must supply a parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere from this layout. It must be a LinearLayout,
   * because the constructor call casts it, and must contain every required id.
   */
  @NonNull
  public static ActivitySettttingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor and reaching
    // the error path with id set to the lookup that failed. Checks run top to bottom, so a layout
    // missing several views reports only the first one in this order.
    missingId: {
      id = R.id.cache_container;
      LinearLayout cacheContainer = ViewBindings.findChildViewById(rootView, id);
      if (cacheContainer == null) {
        break missingId;
      }

      id = R.id.cache_view;
      TextView cacheView = ViewBindings.findChildViewById(rootView, id);
      if (cacheView == null) {
        break missingId;
      }

      id = R.id.change_model_view;
      TextView changeModelView = ViewBindings.findChildViewById(rootView, id);
      if (changeModelView == null) {
        break missingId;
      }

      id = R.id.change_view;
      TextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.logout_view;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.net_switch_view;
      ImageView netSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (netSwitchView == null) {
        break missingId;
      }

      id = R.id.player_switch_view;
      ImageView playerSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (playerSwitchView == null) {
        break missingId;
      }

      id = R.id.push_switch_view;
      ImageView pushSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchView == null) {
        break missingId;
      }

      id = R.id.record_last_start_view;
      ImageView recordLastStartView = ViewBindings.findChildViewById(rootView, id);
      if (recordLastStartView == null) {
        break missingId;
      }

      id = R.id.tv_collected_info_list;
      TextView tvCollectedInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedInfoList == null) {
        break missingId;
      }

      id = R.id.tv_third_party_share_list;
      TextView tvThirdPartyShareList = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyShareList == null) {
        break missingId;
      }

      id = R.id.version_container;
      LinearLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = R.id.version_view;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.young_time_arrow;
      ImageView youngTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (youngTimeArrow == null) {
        break missingId;
      }

      id = R.id.young_use_time;
      TextView youngUseTime = ViewBindings.findChildViewById(rootView, id);
      if (youngUseTime == null) {
        break missingId;
      }

      id = R.id.young_use_time_container;
      LinearLayout youngUseTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (youngUseTimeContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivitySettttingBinding((LinearLayout) rootView, cacheContainer, cacheView,
          changeModelView, changeView, infoContainer, logoutView, netSwitchView, playerSwitchView,
          pushSwitchView, recordLastStartView, tvCollectedInfoList, tvThirdPartyShareList,
          versionContainer, versionView, viewPoint, youngTimeArrow, youngUseTime,
          youngUseTimeContainer);
    }
    // Example: if version_view is absent, the lookups for cache_container through
    // version_container succeed and the version_view check breaks with id equal to
    // R.id.version_view. getResourceName expands it to the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
