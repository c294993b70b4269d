/*
 * Gives typed access to the views of the dialog_course_video_list_layout resource. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind, and both paths end in bind. bind looks up each required child by ID and wraps the included
 * back-to-top section in its own nested binding. It then hands everything to the private
 * constructor. If a required view is missing, bind throws instead of returning a partial object,
 * so every public field of an existing binding refers to a real view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;

/**
 * 课程视频列表
 */
public final class DialogCourseVideoListLayoutBinding implements ViewBinding {
    /**
     * The same View that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CourseSectionsSortLayout courseSortLayout;

    /**
     * This is a nested binding rather than a raw View, so the included section's children are
     * reached through this object's own fields.
     */
    @NonNull
    public final LayoutBackTopBinding includeBackTop;

    /**
     * Looked up under the ID playback_model_switching_layout, which is not the same spelling as
     * this field's name.
     */
    @NonNull
    public final PlaybackModeSwitchingLayout playbackModeSwitchingLayout;

    @NonNull
    public final RecyclerView rvCourseList;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvCourseSections;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvDownloadAll;

    @NonNull
    public final TextView tvNoData;

    /**
     * Private, so an instance only comes from bind, which has already checked every reference
     * before calling this.
     */
    private DialogCourseVideoListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CourseSectionsSortLayout courseSortLayout,
            @NonNull LayoutBackTopBinding includeBackTop,
            @NonNull PlaybackModeSwitchingLayout playbackModelSwitchingLayout,
            @NonNull RecyclerView rvCourseList, @NonNull Space space,
            @NonNull TextView tvCourseSections, @NonNull TextView tvCourseTitle,
            @NonNull TextView tvDownloadAll, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.courseSortLayout = courseSortLayout;
        this.includeBackTop = includeBackTop;
        this.playbackModeSwitchingLayout = playbackModelSwitchingLayout;
        this.rvCourseList = rvCourseList;
        this.space = space;
        this.tvCourseSections = tvCourseSections;
        this.tvCourseTitle = tvCourseTitle;
        this.tvDownloadAll = tvDownloadAll;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCourseVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and it is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, and parent is passed only so
        // layout params fit it. Attaching by hand below keeps the layout's own root, not the
        // parent, as the value handed to bind.
        View root = inflater.inflate(R.layout.dialog_course_video_list_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourseVideoListLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the labeled block is left early it still holds the
        // ID that failed. Only the first missing view, in this lookup order, is reported.
        int id;
        missingId: {
            id = R.id.course_sort_layout;
            // findChildViewById searches below rootView, so the root itself is never matched here.
            CourseSectionsSortLayout courseSortLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseSortLayout == null) {
                break missingId;
            }

            id = R.id.include_back_top;
            View includeBackTop = ViewBindings.findChildViewById(rootView, id);
            if (includeBackTop == null) {
                break missingId;
            }
            // The included layout is found as a plain View first, and then
            // LayoutBackTopBinding.bind builds the nested binding from that subtree.
            LayoutBackTopBinding binding_includeBackTop = LayoutBackTopBinding.bind(includeBackTop);

            id = R.id.playback_model_switching_layout;
            PlaybackModeSwitchingLayout playbackModeSwitchingLayout = ViewBindings.findChildViewById(rootView, id);
            if (playbackModeSwitchingLayout == null) {
                break missingId;
            }

            id = R.id.rv_course_list;
            RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseList == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_course_sections;
            TextView tvCourseSections = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseSections == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_download_all;
            TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadAll == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view error.
            return new DialogCourseVideoListLayoutBinding((ConstraintLayout) rootView, courseSortLayout, binding_includeBackTop, playbackModeSwitchingLayout, rvCourseList, space, tvCourseSections, tvCourseTitle, tvDownloadAll, tvNoData);
        }
        // Reached only through a break. For example, if rv_course_list is found but space is not,
        // id still equals R.id.space, and the message ends with that entry's full resource name,
        // such as "…:id/space", even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
