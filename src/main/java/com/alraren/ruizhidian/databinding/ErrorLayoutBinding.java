/*
 * Gives typed access to two ViewStub placeholders, one under the network_error id and one under
 * no_content, found beneath a container view. Unlike the other bindings here, inflate adds the
 * layout's children straight into the caller's parent and then binds against that parent, so the
 * parent itself becomes the binding's root. Calling bind alone works on any view that already
 * holds both stubs.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub networkError;

  @NonNull
  public final ViewStub noContent;

  private ErrorLayoutBinding(@NonNull View rootView, @NonNull ViewStub networkError,
      @NonNull ViewStub noContent) {
    this.rootView = rootView;
    this.networkError = networkError;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The stubs are looked up in turn inside the labeled block. The first lookup that returns null
   * breaks out with id still naming that view, so only one id is reported even if both are absent.
   */
  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.network_error;
      ViewStub networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.no_content;
      ViewStub noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      return new ErrorLayoutBinding(rootView, networkError, noContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the layout is attached to it and it also serves as the
    // root. A null parent fails at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.error_layout, parent);
    return bind(parent);
  }
}
