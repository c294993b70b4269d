/*
 * Binds the dialog_course_done layout, a LinearLayout root with a close container, two close
 * images, title and tip texts, a study-again action and a background view. inflate builds the tree
 * and hands the root to bind. bind looks up all seven children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws with the first missing resource
 * name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * <pre>
 * Describe:课程完成布局文件
 */
public final class DialogCourseDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCloseContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from the view with id iv_close1 through the constructor parameter ivClose1. The field
   * name does not match the id, so changing either side means updating bind and the constructor
   * together.
   */
  @NonNull
  public final ImageView ivCloseAlt;

  @NonNull
  public final TextView tvDoneTips;

  @NonNull
  public final TextView tvStudyAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class carrying view_bg satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewBg;

  /**
   * Each argument is stored unchanged; only bind calls this, after null-checking every view.
   */
  private DialogCourseDoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCloseContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull TextView tvDoneTips, @NonNull TextView tvStudyAgain,
      @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flCloseContent = flCloseContent;
    this.ivClose = ivClose;
    this.ivCloseAlt = ivClose1;
    this.tvDoneTips = tvDoneTips;
    this.tvStudyAgain = tvStudyAgain;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind needs, hence inflating detached and adding
    // separately. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so the break reports the right view. For example, if
    // fl_close_content and iv_close are found but iv_close1 is not, the exception names iv_close1
    // and the last four ids are never searched.
    missingId: {
      id = R.id.fl_close_content;
      FrameLayout flCloseContent = ViewBindings.findChildViewById(rootView, id);
      if (flCloseContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivCloseAlt = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAlt == null) {
        break missingId;
      }

      id = R.id.tv_done_tips;
      TextView tvDoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTips == null) {
        break missingId;
      }

      id = R.id.tv_study_again;
      TextView tvStudyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogCourseDoneBinding((LinearLayout) rootView, flCloseContent, ivClose,
          ivCloseAlt, tvDoneTips, tvStudyAgain, tvTitle, viewBg);
    }
    // Turns the integer id into its full resource name for the exception text; the exception type
    // is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
