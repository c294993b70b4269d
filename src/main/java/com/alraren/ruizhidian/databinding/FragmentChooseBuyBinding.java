/*
 * Binds the fragment_choose_buy layout to a LinearLayout-rooted holder with eight child views: a
 * select-all container, a RecyclerView, an ImageView and five TextViews. inflate inflates the
 * layout, optionally attaches it to a parent, then defers to bind. bind checks the eight ids in a
 * fixed order and stops at the first one it cannot find. Fields are set once in the private
 * constructor and never reassigned, so every reference in one holder comes from the same inflated
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentChooseBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allSelectContainerLl;

  /**
   * Filled from the chooseGoodsRv id. The field name differs from the id, so search the layout for
   * chooseGoodsRv, not for this name.
   */
  @NonNull
  public final RecyclerView chooseGoodsRecyclerView;

  @NonNull
  public final TextView chooseGoodsTipTv;

  @NonNull
  public final ImageView closeChooseIv;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final TextView goBackTv;

  @NonNull
  public final TextView goodsGroupNameTv;

  @NonNull
  public final TextView pageNumTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentChooseBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allSelectContainerLl, @NonNull RecyclerView chooseGoodsRv,
      @NonNull TextView chooseGoodsTipTv, @NonNull ImageView closeChooseIv,
      @NonNull TextView continueTv, @NonNull TextView goBackTv, @NonNull TextView goodsGroupNameTv,
      @NonNull TextView pageNumTv) {
    this.rootView = rootView;
    this.allSelectContainerLl = allSelectContainerLl;
    this.chooseGoodsRecyclerView = chooseGoodsRv;
    this.chooseGoodsTipTv = chooseGoodsTipTv;
    this.closeChooseIv = closeChooseIv;
    this.continueTv = continueTv;
    this.goBackTv = goBackTv;
    this.goodsGroupNameTv = goodsGroupNameTv;
    this.pageNumTv = pageNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches the root at most once. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBuyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The id is recorded before each lookup so the code after the block can name it if the
      // lookup fails. Example: if allSelectContainerLl is found but chooseGoodsRv is not, id holds
      // R.id.chooseGoodsRv when the break fires, and the six later ids are never looked up.
      id = R.id.allSelectContainerLl;
      LinearLayout allSelectContainerLl = ViewBindings.findChildViewById(rootView, R.id.allSelectContainerLl);
      if (allSelectContainerLl == null) {
        break missingId;
      }

      id = R.id.chooseGoodsRv;
      RecyclerView chooseGoodsRv = ViewBindings.findChildViewById(rootView, R.id.chooseGoodsRv);
      if (chooseGoodsRv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsTipTv;
      TextView chooseGoodsTipTv = ViewBindings.findChildViewById(rootView, R.id.chooseGoodsTipTv);
      if (chooseGoodsTipTv == null) {
        break missingId;
      }

      id = R.id.closeChooseIv;
      ImageView closeChooseIv = ViewBindings.findChildViewById(rootView, R.id.closeChooseIv);
      if (closeChooseIv == null) {
        break missingId;
      }

      id = R.id.continueTv;
      TextView continueTv = ViewBindings.findChildViewById(rootView, R.id.continueTv);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.goBackTv;
      TextView goBackTv = ViewBindings.findChildViewById(rootView, R.id.goBackTv);
      if (goBackTv == null) {
        break missingId;
      }

      id = R.id.goodsGroupNameTv;
      TextView goodsGroupNameTv = ViewBindings.findChildViewById(rootView, R.id.goodsGroupNameTv);
      if (goodsGroupNameTv == null) {
        break missingId;
      }

      id = R.id.pageNumTv;
      TextView pageNumTv = ViewBindings.findChildViewById(rootView, R.id.pageNumTv);
      if (pageNumTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout. A layout with a different root type fails here with
      // ClassCastException even though all eight children were found.
      return new FragmentChooseBuyBinding((LinearLayout) rootView, allSelectContainerLl,
          chooseGoodsRv, chooseGoodsTipTv, closeChooseIv, continueTv, goBackTv, goodsGroupNameTv,
          pageNumTv);
    }
    // Only a failed lookup reaches this line; the successful path returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
