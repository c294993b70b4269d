/*
 * Gives typed access to the twelve required views of the fragment_topics_list layout, with a
 * ConstraintLayout as root. The inflate overloads create the view tree and hand it to bind, which
 * checks the children one by one in a fixed order and builds the binding only once all are found.
 * The fields are final and filled once in the constructor, so one binding stays tied to the tree
 * it was made from.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentTopicsListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return a narrower type than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout failNet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final TextView tvNetWorkErrorLabel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentTopicsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearImage, @NonNull EditText editSearch, @NonNull LinearLayout failNet,
      @NonNull ImageView image, @NonNull ImageView ivErrorIcon, @NonNull LinearLayout noContent,
      @NonNull ImageView noContentImage, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull TextView textSearch, @NonNull RelativeLayout topLayout,
      @NonNull RecyclerView topicRv, @NonNull TextView tvNetWorkErrorLabel) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.editSearch = editSearch;
    this.failNet = failNet;
    this.image = image;
    this.ivErrorIcon = ivErrorIcon;
    this.noContent = noContent;
    this.noContentImage = noContentImage;
    this.refreshLayout = refreshLayout;
    this.textSearch = textSearch;
    this.topLayout = topLayout;
    this.topicRv = topicRv;
    this.tvNetWorkErrorLabel = tvNetWorkErrorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new tree is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topics_list, parent, false);
    // Attaching after inflation, instead of through LayoutInflater, keeps root pointing at the
    // inflated layout so bind gets the right tree; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      // Field names are camelCase forms of the layout IDs, e.g. R.id.clear_image feeds clearImage
      // and R.id.topic_rv feeds topicRv.
      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.failNet;
      LinearLayout failNet = ViewBindings.findChildViewById(rootView, id);
      if (failNet == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.noContent;
      LinearLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.noContentImage;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing view is reported; if both
      // edit_search and text_search are absent, the message names edit_search.
      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      id = R.id.tvNetWorkErrorLabel;
      TextView tvNetWorkErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkErrorLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here, after all twelve children were found.
      return new FragmentTopicsListBinding((ConstraintLayout) rootView, clearImage, editSearch,
          failNet, image, ivErrorIcon, noContent, noContentImage, refreshLayout, textSearch,
          topLayout, topicRv, tvNetWorkErrorLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
