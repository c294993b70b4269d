/*
 * Binds the views of the dialog_pkgrade_tips layout to typed fields, so callers reach them without
 * doing their own lookups. Either inflate overload builds the view tree from the layout and hands
 * it to bind. bind checks that every required child exists before it creates the object, and it
 * can also be called on a tree inflated elsewhere. The MagicLayout root is exposed twice, through
 * getRoot and the container field, and both point at the same instance. The binding only holds
 * final references, so it reflects the tree it was given and never looks views up again.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogPkgradeTipsBinding implements ViewBinding {
    @NonNull
    private final MagicLayout root;

    /**
     * Same instance as root, because bind casts the root view itself instead of searching for a
     * child, so changes made through this field affect the dialog's top-level view.
     */
    @NonNull
    public final MagicLayout container;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMiddle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded, which is why
     * each argument is non-null.
     */
    private DialogPkgradeTipsBinding(@NonNull MagicLayout rootView, @NonNull MagicLayout container,
            @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvGrade,
            @NonNull TextView tvLeft, @NonNull TextView tvMiddle, @NonNull TextView tvRight,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvGrade = tvGrade;
        this.tvLeft = tvLeft;
        this.tvMiddle = tvMiddle;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MagicLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPkgradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root receives no layout params from a parent and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params, while
        // attaching is always left to the check below, so attachToParent alone decides whether the
        // root joins parent.
        View root = inflater.inflate(R.layout.dialog_pkgrade_tips, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkgradeTipsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Throws ClassCastException before any child lookup if the root view is not a
            // MagicLayout.
            MagicLayout container = (MagicLayout) rootView;

            // Lookups run in this fixed order and stop at the first absent id, so if both tv_grade
            // and tv_title were missing the error would name only tv_grade.
            id = R.id.iv_close;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view carries the id.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_middle;
            TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPkgradeTipsBinding((MagicLayout) rootView, container, ivClose,
                    tvContent, tvGrade, tvLeft, tvMiddle, tvRight, tvTitle);
        }
        // id still holds the value assigned just before the failing lookup, so getResourceName
        // reports that view in package:type/entry form; this local and the block label share a
        // name but live in separate Java namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
