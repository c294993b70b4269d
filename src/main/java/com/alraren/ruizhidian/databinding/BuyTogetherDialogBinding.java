/*
 * Binds the buy_together_dialog layout, whose root is a MagicLayout holding a close image, a
 * RecyclerView and a title. inflate creates the view tree and passes its root to bind. bind finds
 * the three children by id, in that order, and builds the object only when all three are present.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class BuyTogetherDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to MagicLayout.
   */
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private BuyTogetherDialogBinding(@NonNull MagicLayout rootView, @NonNull ImageView closeImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTogetherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTogetherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the dialog root itself. The parent, when given, only
    // shapes the root's layout params, and addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.buy_together_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTogetherDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is set before each search. If recyclerView is missing, the break happens with id holding
    // R.id.recyclerView and title is never searched.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a MagicLayout and throws ClassCastException otherwise.
      return new BuyTogetherDialogBinding((MagicLayout) rootView, closeImage, recyclerView, title);
    }
    // Puts the resource name of the missing view into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
