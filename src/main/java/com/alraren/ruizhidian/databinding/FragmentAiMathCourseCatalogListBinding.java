/*
 * Gives typed access to a course catalog layout whose root is a NestedScrollView holding a
 * last-study layout, a RecyclerView and two text views. The inflate overloads create the tree and
 * pass it to bind. bind finds the four children by id in order and either builds an instance
 * holding all of them or throws, naming the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.LastStudyLayout;

public final class FragmentAiMathCourseCatalogListBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, so callers get the scroll container without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LastStudyLayout lastLayout;

  @NonNull
  public final RecyclerView rvCourseCatalogList;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvDownloadAll;

  private FragmentAiMathCourseCatalogListBinding(@NonNull NestedScrollView rootView,
      @NonNull LastStudyLayout lastLayout, @NonNull RecyclerView rvCourseCatalogList,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvDownloadAll) {
    this.rootView = rootView;
    this.lastLayout = lastLayout;
    this.rvCourseCatalogList = rvCourseCatalogList;
    this.tvCourseInfo = tvCourseInfo;
    this.tvDownloadAll = tvDownloadAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiMathCourseCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiMathCourseCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens below, so bind always receives the
    // inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_math_course_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiMathCourseCatalogListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // With last_layout present and rv_course_catalog_list absent, the message names
    // rv_course_catalog_list.
    missingId: {
      id = R.id.last_layout;
      LastStudyLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_catalog_list;
      RecyclerView rvCourseCatalogList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCatalogList == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root element must be a NestedScrollView for
      // the cast.
      return new FragmentAiMathCourseCatalogListBinding((NestedScrollView) rootView, lastLayout,
          rvCourseCatalogList, tvCourseInfo, tvDownloadAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
