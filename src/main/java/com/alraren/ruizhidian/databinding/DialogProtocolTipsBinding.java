/*
 * Binds the dialog_protocol_tips layout to typed fields: a MagicLayout root with title, content
 * and three action text views. The inflate overloads turn the layout resource into a tree and then
 * call bind. bind verifies the root type first and then looks up each child by id, throwing on the
 * first one it cannot find. The root is reachable both through getRoot and through the container
 * field, which refer to the same object.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogProtocolTipsBinding implements ViewBinding {
    @NonNull
    private final MagicLayout root;

    /**
     * Not a separate child but the root view itself, cast in bind, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final MagicLayout container;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvGlanceOver;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reachable only from bind, which passes the root twice: once as rootView and once as
     * container.
     */
    private DialogProtocolTipsBinding(@NonNull MagicLayout rootView, @NonNull MagicLayout container,
            @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvExit,
            @NonNull TextView tvGlanceOver, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.container = container;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvExit = tvExit;
        this.tvGlanceOver = tvGlanceOver;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MagicLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogProtocolTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides later where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProtocolTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded to the inflater; the root is added to
        // parent by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_protocol_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProtocolTipsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a MagicLayout fails with
            // ClassCastException even if every child is present.
            MagicLayout container = (MagicLayout) rootView;

            // Order decides the error: if tv_agree and tv_exit were both missing, only tv_agree
            // would be named.
            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            // The underscore id tv_glance_over maps to the camelCase field tvGlanceOver.
            id = R.id.tv_glance_over;
            TextView tvGlanceOver = ViewBindings.findChildViewById(rootView, id);
            if (tvGlanceOver == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogProtocolTipsBinding((MagicLayout) rootView, container, tvAgree,
                    tvContent, tvExit, tvGlanceOver, tvTitle);
        }
        // id holds the last id assigned before the break, so the message names exactly the child
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
