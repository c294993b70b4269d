/*
 * Binds the item_grade_item layout, whose whole tree is one TextView that serves as both the root
 * and the grade field.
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

public final class ItemGradeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView grade;

  private ItemGradeItemBinding(@NonNull TextView rootView, @NonNull TextView grade) {
    this.rootView = rootView;
    this.grade = grade;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeItemBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of child lookups, since there are no children to
    // find; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // grade and rootView are the same object; a root of any other type throws ClassCastException
    // at this cast.
    TextView grade = (TextView) rootView;
    return new ItemGradeItemBinding((TextView) rootView, grade);
  }
}
