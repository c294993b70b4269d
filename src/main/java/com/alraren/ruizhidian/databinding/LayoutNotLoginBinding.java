/*
 * Binds the layout_not_login layout, exposing its two TextViews for the not-logged-in heading and
 * its description. inflate adds the layout into a required parent and binds that parent as root,
 * and bind finds both TextViews in order, stopping at the first one that is missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * @noinspection unused
 */
public final class LayoutNotLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final TextView tvNotLoginDesc;

  private LayoutNotLoginBinding(@NonNull View rootView, @NonNull TextView tvNotLogin,
      @NonNull TextView tvNotLoginDesc) {
    this.rootView = rootView;
    this.tvNotLogin = tvNotLogin;
    this.tvNotLoginDesc = tvNotLoginDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The null check above matters because the content must land inside parent, and bind then
    // searches for both IDs starting from parent.
    inflater.inflate(R.layout.layout_not_login, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNotLoginBinding bind(@NonNull View rootView) {
    int id;
    // If tv_not_login is missing, the break leaves id at that ID and tv_not_login_desc is never
    // looked up, so the exception reports only the first gap.
    missingId: {
      id = R.id.tv_not_login;
      TextView tvNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tv_not_login_desc;
      TextView tvNotLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginDesc == null) {
        break missingId;
      }

      return new LayoutNotLoginBinding(rootView, tvNotLogin, tvNotLoginDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
