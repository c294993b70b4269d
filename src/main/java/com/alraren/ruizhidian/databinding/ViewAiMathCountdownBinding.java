/*
 * Binds the two RoundTextView digits of the view_ai_math_countdown layout inside a container the
 * caller supplies. inflate adds the layout's views straight into that parent and binds the parent,
 * so the binding's root is the caller's own view. bind looks up tv_time_digit_1 and then
 * tv_time_digit_2, and throws naming the first one it cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ViewAiMathCountdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundTextView tvTimeDigit1;

  @NonNull
  public final RoundTextView tvTimeDigit2;

  private ViewAiMathCountdownBinding(@NonNull View rootView,
      @NonNull RoundTextView tvTimeDigit1, @NonNull RoundTextView tvTimeDigit2) {
    this.rootView = rootView;
    this.tvTimeDigit1 = tvTimeDigit1;
    this.tvTimeDigit2 = tvTimeDigit2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiMathCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required; null fails here with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_math_countdown, parent);
    // The parent becomes the root, so both digits must be found among its descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewAiMathCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so the exception names the missing digit; with both absent it
      // names tv_time_digit_1.
      id = R.id.tv_time_digit_1;
      RoundTextView tvTimeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDigit1 == null) {
        break missingId;
      }

      id = R.id.tv_time_digit_2;
      RoundTextView tvTimeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDigit2 == null) {
        break missingId;
      }

      return new ViewAiMathCountdownBinding(rootView, tvTimeDigit1, tvTimeDigit2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
