/*
 * Gives typed, fixed access to the views of the item_coupon_unuse layout, whose root is a
 * LinearLayout. Beneath it sit an item title, a content block, an explanation image and text, a
 * price block and name, price, price description and time texts. Both inflate overloads build the
 * tree and pass its root to bind, which finds nine children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. Here layoutContent is a child found by id, so
 * it is a different view from the LinearLayout root.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCouponUnuseBinding implements ViewBinding {
    /**
     * Returned by getRoot, which narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RCImageView ivCouponExplanation;

    /**
     * A child view found by id, not the root; the root is the LinearLayout held in root.
     */
    @NonNull
    public final MagicLayout layoutContent;

    @NonNull
    public final MagicLayout layoutPrice;

    @NonNull
    public final TextView tvCouponExplanation;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final NumTextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponPriceDesc;

    @NonNull
    public final TextView tvCouponTime;

    /**
     * The last lookup in bind, so its absence is reported only after all other children were
     * found.
     */
    @NonNull
    public final TextView tvItemTitle;

    /**
     * Private; only bind constructs instances, after every child lookup has returned non-null.
     */
    private ItemCouponUnuseBinding(@NonNull LinearLayout rootView,
                                   @NonNull RCImageView ivCouponExplanation,
                                   @NonNull MagicLayout layoutContent, @NonNull MagicLayout layoutPrice,
                                   @NonNull TextView tvCouponExplanation, @NonNull TextView tvCouponName,
                                   @NonNull NumTextView tvCouponPrice, @NonNull TextView tvCouponPriceDesc,
                                   @NonNull TextView tvCouponTime, @NonNull TextView tvItemTitle) {
        this.root = rootView;
        this.ivCouponExplanation = ivCouponExplanation;
        this.layoutContent = layoutContent;
        this.layoutPrice = layoutPrice;
        this.tvCouponExplanation = tvCouponExplanation;
        this.tvCouponName = tvCouponName;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponPriceDesc = tvCouponPriceDesc;
        this.tvCouponTime = tvCouponTime;
        this.tvItemTitle = tvItemTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given container layout
     * params.
     */
    @NonNull
    public static ItemCouponUnuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponUnuseBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, since attaching would make it return parent rather
        // than the LinearLayout root that bind casts; parent is passed only for layout params.
        View root = inflater.inflate(R.layout.item_coupon_unuse, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponUnuseBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it is the id of the missing view.
        int id;
        // Any break skips the return and reaches the throw; all nine lookups must succeed to
        // construct the binding.
        missingId: {
            id = R.id.ivCouponExplanation;
            RCImageView ivCouponExplanation = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponExplanation == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            // findChildViewById searches only beneath rootView, so layoutContent must be a
            // descendant of the root, not the root itself.
            MagicLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutPrice;
            MagicLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.tvCouponExplanation;
            TextView tvCouponExplanation = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponExplanation == null) {
                break missingId;
            }

            id = R.id.tvCouponName;
            TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tvCouponPrice;
            NumTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tvCouponPriceDesc;
            TextView tvCouponPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPriceDesc == null) {
                break missingId;
            }

            id = R.id.tvCouponTime;
            TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tvItemTitle;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown here even after all lookups succeeded.
            return new ItemCouponUnuseBinding((LinearLayout) rootView, ivCouponExplanation,
                    layoutContent, layoutPrice, tvCouponExplanation, tvCouponName, tvCouponPrice,
                    tvCouponPriceDesc, tvCouponTime, tvItemTitle);
        }
        // getResourceName expands the id to its full name, e.g.
        // "com.alraren.ruizhidian:id/tvItemTitle" if the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
