/*
 * Binds the R.layout.item_order_goods_gift layout: a ConstraintLayout containing a logo, a name,
 * an ImageView called expendView, and two plain Views, bottomView and topView. The inflate methods
 * inflate the layout and pass it to bind. bind looks up the five children by ID, throws with the
 * name of the first missing one, and otherwise builds the binding through the private constructor.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemOrderGoodsGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ImageView expendView;

    /**
     * Refers to the same ConstraintLayout as the private root; bind fills it by casting rootView
     * rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final RCImageView logoView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final View topView;

    private ItemOrderGoodsGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomView, @NonNull ImageView expendView,
            @NonNull ConstraintLayout itemContainer, @NonNull RCImageView logoView,
            @NonNull TextView nameView, @NonNull View topView) {
        this.root = rootView;
        this.bottomView = bottomView;
        this.expendView = expendView;
        this.itemContainer = itemContainer;
        this.logoView = logoView;
        this.nameView = nameView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOrderGoodsGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderGoodsGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root, not the parent. Attaching
        // is done below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_goods_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderGoodsGiftBinding bind(@NonNull View rootView) {
        // The last looked-up ID names the missing view in the error.
        int id;
        // Each step sets id before searching, so on a break id holds the missing view's ID. If
        // expend_view and top_view are both absent, expend_view is reported.
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.expend_view;
            ImageView expendView = ViewBindings.findChildViewById(rootView, id);
            if (expendView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, but only after
            // bottom_view and expend_view have been found.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.logo_view;
            RCImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // All five lookups succeeded, so no argument is null; rootView is passed both as root
            // and as itemContainer.
            return new ItemOrderGoodsGiftBinding((ConstraintLayout) rootView, bottomView,
                    expendView, itemContainer, logoView, nameView, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
