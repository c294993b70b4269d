/*
 * Holds typed references to the eight child views of the activity_audio_subject_play layout, along
 * with its root ConstraintLayout. inflate builds the view tree from the layout and hands the root
 * to bind. bind looks up each child by id and passes them to the private constructor, and it can
 * also be called on its own for a tree that is already inflated. If any lookup finds nothing,
 * construction stops and an exception names that id, so a returned binding has every field set.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CustomTextSliderMergeSeekBar;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

/**
 * 专题音频播放页面
 */
public final class ActivityAudioSubjectPlayBinding implements ViewBinding {
    /**
     * The same object that was given to bind. getRoot returns it, and the layout's top element
     * must be a ConstraintLayout or the cast in bind fails.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names drop the type prefix of their ids: this field holds iv_audio_forward, progress
     * holds sb_progress and courseTitle holds tv_course_title.
     */
    @NonNull
    public final ImageView audioForward;

    @NonNull
    public final ImageView audioRewind;

    @NonNull
    public final RCImageView coursePicture;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ImageView pre;

    @NonNull
    public final CustomTextSliderMergeSeekBar progress;

    @NonNull
    public final TextView courseTitle;

    /**
     * Private, so bind is the only way to build an instance; each argument is stored once in a
     * final field.
     */
    private ActivityAudioSubjectPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudioForward,
            @NonNull ImageView ivAudioRewind, @NonNull RCImageView ivCoursePicture, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay, @NonNull ImageView ivPre, @NonNull CustomTextSliderMergeSeekBar sbProgress,
            @NonNull TextView tvCourseTitle) {
        this.rootView = rootView;
        this.audioForward = ivAudioForward;
        this.audioRewind = ivAudioRewind;
        this.coursePicture = ivCoursePicture;
        this.next = ivNext;
        this.play = ivPlay;
        this.pre = ivPre;
        this.progress = sbProgress;
        this.courseTitle = tvCourseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioSubjectPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioSubjectPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params for the root.
        // attachToRoot stays false because inflate would otherwise return the parent, and bind
        // needs the layout root.
        View root = inflater.inflate(R.layout.activity_audio_subject_play, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, and parent is dereferenced here, so
            // attachToParent set to true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only the children of rootView, so the root's own id never
     * matches, and a root that is not a ViewGroup yields null for the first id.
     */
    @NonNull
    public static ActivityAudioSubjectPlayBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        // A break jumps past the return to the throw below while id still names the failed lookup.
        // For example, if iv_audio_rewind is absent, id was already set to R.id.iv_audio_rewind,
        // so the message names that view and the later ids are never searched.
        missingId: {
            id = R.id.iv_audio_forward;
            // The result is cast to the declared type, so a view of another class under this id
            // throws ClassCastException here instead of taking the missing-view path.
            ImageView ivAudioForward = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioForward == null) {
                break missingId;
            }

            id = R.id.iv_audio_rewind;
            ImageView ivAudioRewind = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioRewind == null) {
                break missingId;
            }

            id = R.id.iv_course_picture;
            RCImageView ivCoursePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivCoursePicture == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_pre;
            ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            CustomTextSliderMergeSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new ActivityAudioSubjectPlayBinding((ConstraintLayout) rootView, ivAudioForward, ivAudioRewind,
                    ivCoursePicture, ivNext, ivPlay, ivPre, sbProgress, tvCourseTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
