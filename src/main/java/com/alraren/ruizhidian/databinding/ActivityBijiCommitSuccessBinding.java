/*
 * Binds the activity_biji_commit_success layout. Its root is a LinearLayout and it holds one
 * required TextView, back_view. inflate creates the tree and hands the root to bind, which throws
 * if that view is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * 笔记提交成功
 */
public final class ActivityBijiCommitSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backView;

    /**
     * Private; bind is the only caller.
     */
    private ActivityBijiCommitSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView backView) {
        this.rootView = rootView;
        this.backView = backView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBijiCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBijiCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root for bind; a non-null parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_biji_commit_success, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the children of rootView are searched, so the lookup fails if back_view is the root
     * itself.
     */
    @NonNull
    public static ActivityBijiCommitSuccessBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.back_view;
            TextView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ActivityBijiCommitSuccessBinding((LinearLayout) rootView, backView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
