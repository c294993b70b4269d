/*
 * Binds the R.layout.item_order_empty layout, whose LinearLayout root must contain one child,
 * buyView. The inflate methods build the tree and pass it to bind. bind looks up buyView and
 * either returns a binding or throws with the name of the missing ID.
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

public final class ItemOrderEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView buyView;

    private ItemOrderEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyView) {
        this.root = rootView;
        this.buyView = buyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent by addView, not by the inflater, so that bind receives
        // the new root. When attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_order_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderEmptyBinding bind(@NonNull View rootView) {
        // The last looked-up ID names the missing view in the error.
        int id;
        // With only one lookup, the error can name no ID other than buy_view.
        missingId: {
            id = R.id.buy_view;
            TextView buyView = ViewBindings.findChildViewById(rootView, id);
            if (buyView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a LinearLayout; this check runs
            // only after buy_view has been found.
            return new ItemOrderEmptyBinding((LinearLayout) rootView, buyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
