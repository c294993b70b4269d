/*
 * Exposes the single text view of layout_view_footer_bottom, whose root is a LinearLayout. inflate
 * creates the tree, attaches it if asked, and passes the root to bind. bind finds the text view by
 * id, or throws with that id's resource name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutViewFooterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMoreDataText;

  private LayoutViewFooterBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noMoreDataText) {
    this.rootView = rootView;
    this.noMoreDataText = noMoreDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewFooterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewFooterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always gets the layout's own root rather than
    // the parent; attaching follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_view_footer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewFooterBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noMoreDataText;
      TextView noMoreDataText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataText == null) {
        break missingId;
      }

      // With one required child, the block is left either by this return or by the single break
      // above, which always means noMoreDataText was absent.
      return new LayoutViewFooterBottomBinding((LinearLayout) rootView, noMoreDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
