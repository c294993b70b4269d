/*
 * Binds the dialog_qa_wait_other_answer layout, a LinearLayout with four text views, to typed
 * final fields. An inflate overload creates the tree from the layout resource and forwards it to
 * bind. bind can also wrap a tree inflated elsewhere, and it finds each child by id in the order
 * listed, stopping at the first absent one. The root type is checked only after all children are
 * found, so a missing child is reported before a wrong root type.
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

public final class DialogQaWaitOtherAnswerBinding implements ViewBinding {
    /**
     * The top-level view of the layout, handed back by getRoot for the caller to place in a window
     * or parent.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvHasUrger;

    @NonNull
    public final TextView tvUrge;

    @NonNull
    public final TextView waitOtherTitle;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * is non-null.
     */
    private DialogQaWaitOtherAnswerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCountdown, @NonNull TextView tvHasUrger, @NonNull TextView tvUrge,
            @NonNull TextView waitOtherTitle) {
        this.root = rootView;
        this.tvCountdown = tvCountdown;
        this.tvHasUrger = tvHasUrger;
        this.tvUrge = tvUrge;
        this.waitOtherTitle = waitOtherTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogQaWaitOtherAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaWaitOtherAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true the root is
        // added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_qa_wait_other_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQaWaitOtherAnswerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // With tv_countdown and wait_other_title both missing, only tv_countdown would appear
            // in the error, because checks run top to bottom and stop at the first failure.
            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_has_urger;
            TextView tvHasUrger = ViewBindings.findChildViewById(rootView, id);
            if (tvHasUrger == null) {
                break missingId;
            }

            id = R.id.tv_urge;
            TextView tvUrge = ViewBindings.findChildViewById(rootView, id);
            if (tvUrge == null) {
                break missingId;
            }

            id = R.id.wait_other_title;
            TextView waitOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (waitOtherTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a root of another type throws ClassCastException
            // only after all four lookups succeed.
            return new DialogQaWaitOtherAnswerBinding((LinearLayout) rootView, tvCountdown,
                    tvHasUrger, tvUrge, waitOtherTitle);
        }
        // id still holds the value of the failed lookup, so the resource name identifies that
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
