/*
 * Binds the dialog_punchmodel_pk layout, a MagicLayout holding a close icon and two text options,
 * to typed final fields. An inflate overload builds the tree and passes it to bind, or a caller
 * may pass an already inflated tree to bind directly. bind checks the root type first, then looks
 * up the three children in a fixed order and throws on the first missing one. The container field
 * and getRoot return the same root object.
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

public final class DialogPunchmodelPkBinding implements ViewBinding {
    @NonNull
    private final MagicLayout root;

    /**
     * Same object as root; bind assigns the cast root view here instead of searching for a child.
     */
    @NonNull
    public final MagicLayout container;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDetailPunch;

    @NonNull
    public final TextView tvSimplePunch;

    /**
     * Only bind calls this, and it does so after all three lookups returned non-null views.
     */
    private DialogPunchmodelPkBinding(@NonNull MagicLayout rootView,
            @NonNull MagicLayout container, @NonNull ImageView ivClose,
            @NonNull TextView tvDetailPunch, @NonNull TextView tvSimplePunch) {
        this.root = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.tvDetailPunch = tvDetailPunch;
        this.tvSimplePunch = tvSimplePunch;
    }

    @Override
    @NonNull
    public MagicLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPunchmodelPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPunchmodelPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching is done by addView below, which
        // fails with a NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_punchmodel_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPunchmodelPkBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // A root that is not a MagicLayout throws ClassCastException here, before any child is
            // checked.
            MagicLayout container = (MagicLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // If tv_detail_punch and tv_simple_punch were both absent, only tv_detail_punch would
            // be reported, since the block exits at the first null.
            id = R.id.tv_detail_punch;
            TextView tvDetailPunch = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPunch == null) {
                break missingId;
            }

            id = R.id.tv_simple_punch;
            TextView tvSimplePunch = ViewBindings.findChildViewById(rootView, id);
            if (tvSimplePunch == null) {
                break missingId;
            }

            return new DialogPunchmodelPkBinding((MagicLayout) rootView, container, ivClose,
                    tvDetailPunch, tvSimplePunch);
        }
        // Converts the numeric id of the failing lookup into its resource name so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
