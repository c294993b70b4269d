/*
 * Binds dialog_live_appoint_tips, whose MagicLayout root is also exposed as containerLayout,
 * together with four TextViews for title, content, live time and confirm. Both inflate overloads
 * produce the tree and pass it to bind. bind resolves each TextView by id in a fixed order and
 * throws with the resource name of the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

/**
 * This is the viewBinding class for the layout <code>layout/dialog_live_appoint_tips.xml</code>.
 * <p>Has a root node with an ID. We will take it and use this.
 */
public final class DialogLiveAppointTipsBinding implements ViewBinding {
  ///@private
  @NonNull private final MagicLayout rootLayout;

  ///@public
  @NonNull public final MagicLayout containerLayout;

  @NonNull public final TextView confirmText;

  @NonNull public final TextView contentText;

  @NonNull public final TextView liveTimeText;

  @NonNull public final TextView titleText;

  private DialogLiveAppointTipsBinding(@NonNull MagicLayout rootView, @NonNull MagicLayout container,
                                       @NonNull TextView tvComfirm, @NonNull TextView tvContent,
                                       @NonNull TextView tvLiveTime, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.containerLayout = container;
    // The layout id is tv_comfirm and the constructor parameter keeps that spelling; the public
    // field is confirmText.
    this.confirmText = tvComfirm;
    this.contentText = tvContent;
    this.liveTimeText = tvLiveTime;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLiveAppointTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAppointTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // The parent is given only for layout parameters; attaching, if requested, happens next and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_appoint_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAppointTipsBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // rootView is cast to MagicLayout before any lookup, so a root of another type throws
      // ClassCastException first. The same reference later fills both rootLayout and
      // containerLayout.
      MagicLayout container = (MagicLayout) rootView;

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLiveAppointTipsBinding((MagicLayout) rootView, container, tvComfirm,
          tvContent, tvLiveTime, tvTitle);
    }
    // For example, if tv_content and tv_title are both absent, id stopped at tv_content, and that
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
