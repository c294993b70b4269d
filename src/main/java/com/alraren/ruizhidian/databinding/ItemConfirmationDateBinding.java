/*
 * Wraps the item_confirmation_date layout, whose root is itself the only view, a TextView. The
 * binding's root and tvNum are therefore one object, and bind looks up no child ids.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class ItemConfirmationDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNum;

  private ItemConfirmationDateBinding(@NonNull TextView rootView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemConfirmationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_confirmation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmationDateBinding bind(@NonNull View rootView) {
    // There is no child id to report, so a null root is named by its parameter instead of by a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast, not a lookup: a root that is not a TextView throws ClassCastException.
    TextView tvNum = (TextView) rootView;

    return new ItemConfirmationDateBinding((TextView) rootView, tvNum);
  }
}
