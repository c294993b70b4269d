/*
 * Binds the dialog_qigou_pk_select_grade layout, a ConstraintLayout with nine required children of
 * both platform and custom view types, to typed final fields. The inflate overloads inflate the
 * layout and call bind, and bind also accepts a tree the caller inflated. bind looks each child up
 * by id in a fixed order, throws on the first absent one, and casts the root only at the end. The
 * result only holds references, so attaching adapters, listeners or text to these views is left to
 * the caller.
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
import com.alraren.ruizhidian.view.MaxHeightRecyclerView;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class DialogQigouPkSelectGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTip;

    /**
     * Looked up like any other child through R.id.rcl_parent, so it is a descendant of the root
     * and never the root itself.
     */
    @NonNull
    public final RoundConstraintLayout rclParent;

    @NonNull
    public final RoundConstraintLayout rclTip;

    @NonNull
    public final RoundTextView rtvLeft;

    @NonNull
    public final RoundTextView rtvRight;

    /**
     * A custom RecyclerView type; bind only finds it, so setting a layout manager and adapter is
     * left to the caller.
     */
    @NonNull
    public final MaxHeightRecyclerView rvGrade;

    @NonNull
    public final TextView tvGradeDesc;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances exist only after bind has found all nine children, making every
     * argument non-null.
     */
    private DialogQigouPkSelectGradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivTip,
            @NonNull RoundConstraintLayout rclParent, @NonNull RoundConstraintLayout rclTip,
            @NonNull RoundTextView rtvLeft, @NonNull RoundTextView rtvRight,
            @NonNull MaxHeightRecyclerView rvGrade, @NonNull TextView tvGradeDesc,
            @NonNull TextView tvTip) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.ivTip = ivTip;
        this.rclParent = rclParent;
        this.rclTip = rclTip;
        this.rtvLeft = rtvLeft;
        this.rtvRight = rtvRight;
        this.rvGrade = rvGrade;
        this.tvGradeDesc = tvGradeDesc;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogQigouPkSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQigouPkSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the root is added to parent below only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_qigou_pk_select_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQigouPkSelectGradeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so if iv_tip and tv_tip were
            // both missing only iv_tip would be reported.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.rcl_parent;
            // findChildViewById returns its result typed to the receiving variable, so a view with
            // this id that is not a RoundConstraintLayout would throw ClassCastException here
            // instead of being reported as missing.
            RoundConstraintLayout rclParent = ViewBindings.findChildViewById(rootView, id);
            if (rclParent == null) {
                break missingId;
            }

            id = R.id.rcl_tip;
            RoundConstraintLayout rclTip = ViewBindings.findChildViewById(rootView, id);
            if (rclTip == null) {
                break missingId;
            }

            id = R.id.rtv_left;
            RoundTextView rtvLeft = ViewBindings.findChildViewById(rootView, id);
            if (rtvLeft == null) {
                break missingId;
            }

            id = R.id.rtv_right;
            RoundTextView rtvRight = ViewBindings.findChildViewById(rootView, id);
            if (rtvRight == null) {
                break missingId;
            }

            id = R.id.rv_grade;
            // Found by id like the others; a null result here means no descendant carries
            // rv_grade.
            MaxHeightRecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
            if (rvGrade == null) {
                break missingId;
            }

            id = R.id.tv_grade_desc;
            TextView tvGradeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeDesc == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all nine lookups, so a root of the wrong type
            // is noticed only when every child is present.
            return new DialogQigouPkSelectGradeBinding((ConstraintLayout) rootView, ivClose, ivTip,
                    rclParent, rclTip, rtvLeft, rtvRight, rvGrade, tvGradeDesc, tvTip);
        }
        // id was last set just before the failed lookup, so the message names that child in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
