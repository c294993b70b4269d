/*
 * Binds the plvlc_linkmic_controller_layout, which holds the camera and microphone buttons, a ring
 * action button, the button row, a request tip text, a portrait floating container and a
 * background ConstraintLayout. inflate requires a parent, inflates the layout into it and binds
 * the parent, so the root is the caller's container typed as View. bind checks seven ids, in an
 * order that differs from both the field and the constructor order, and throws for the first one
 * missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.linkmic.widget.PLVLCLinkMicRingButton;

public final class PlvlcLinkmicControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton cameraOpenButton;

  @NonNull
  public final LinearLayout controlBarContainer;

  @NonNull
  public final FrameLayout floatingViewPortraitRoot;

  @NonNull
  public final ConstraintLayout liveLinkMicControlerBg;

  @NonNull
  public final AppCompatButton microphoneOpenButton;

  @NonNull
  public final TextView requestTipView;

  @NonNull
  public final PLVLCLinkMicRingButton ringActionButton;

  private PlvlcLinkmicControllerLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatButton cameraOpenButton, @NonNull LinearLayout controlBarContainer,
      @NonNull FrameLayout floatingViewPortraitRoot,
      @NonNull ConstraintLayout liveLinkMicControlerBg,
      @NonNull AppCompatButton microphoneOpenButton, @NonNull TextView requestTipView,
      @NonNull PLVLCLinkMicRingButton ringActionButton) {
    this.rootView = rootView;
    this.cameraOpenButton = cameraOpenButton;
    this.controlBarContainer = controlBarContainer;
    this.floatingViewPortraitRoot = floatingViewPortraitRoot;
    this.liveLinkMicControlerBg = liveLinkMicControlerBg;
    this.microphoneOpenButton = microphoneOpenButton;
    this.requestTipView = requestTipView;
    this.ringActionButton = ringActionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcLinkmicControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation alone does not stop a null at runtime, so a null parent is rejected
    // here with a NullPointerException naming parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's content is attached to parent, and parent, not the inflated result, is handed
    // to bind. The lookups therefore search the caller's container, which may also hold other
    // children.
    inflater.inflate(R.layout.plvlc_linkmic_controller_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvlcLinkmicControllerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Lookup starts with the background view. If both live_link_mic_controler_bg and the camera
    // button are missing, the message names live_link_mic_controler_bg, and no later id is
    // checked.
    missingId: {
      id = R.id.live_link_mic_controler_bg;
      ConstraintLayout liveLinkMicControlerBg = ViewBindings.findChildViewById(rootView, id);
      if (liveLinkMicControlerBg == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_controlBar_btn_camera_open;
      AppCompatButton cameraOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraOpenButton == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_controlBar_btn_microphone_open;
      AppCompatButton microphoneOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneOpenButton == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_controlBar_btn_ring_action;
      PLVLCLinkMicRingButton ringActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ringActionButton == null) {
        break missingId;
      }

      // The button row is looked up after the buttons it contains, so a missing row is reported
      // only when every button was found.
      id = R.id.plvlc_linkmic_controlBar_ll_4_btn_parent;
      LinearLayout controlBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlBarContainer == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_controlBar_tv_request_tip;
      TextView requestTipView = ViewBindings.findChildViewById(rootView, id);
      if (requestTipView == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_controller_floating_view_portrait_root;
      FrameLayout floatingViewPortraitRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatingViewPortraitRoot == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order. A new view's
      // argument must go where the constructor signature places it, whatever position its lookup
      // takes above.
      return new PlvlcLinkmicControllerLayoutBinding(rootView, cameraOpenButton, controlBarContainer,
          floatingViewPortraitRoot, liveLinkMicControlerBg, microphoneOpenButton, requestTipView,
          ringActionButton);
    }
    // The id left by the last failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
