/*
 * Binds the item_work_bench_select layout, whose one required child is an ImageView with id
 * ivWorkBankImage, exposed as bankImage. Both inflate overloads pass their root to bind, which
 * either returns a complete binding or throws, naming the missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemWorkBenchSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankImage;

  private ItemWorkBenchSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankImage) {
    this.rootView = rootView;
    this.bankImage = bankImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBenchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-generated layout parameters and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBenchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_bench_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBenchSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    missingId: {
      // The field bankImage maps to the id ivWorkBankImage; renaming that id in the layout makes
      // this lookup fail.
      id = R.id.ivWorkBankImage;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWorkBenchSelectBinding((ConstraintLayout) rootView, bankImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
