/*
 * Gives typed, fixed access to the views of the item_coupon_use layout: a MagicLayout root holding
 * a check image, a price block and name, price, price description and time texts. Both inflate
 * overloads build the tree and pass its root to bind, which looks up six children by id in a fixed
 * order and throws a NullPointerException naming the first missing one. The root is stored both as
 * root and as layoutContent, so those fields share one object.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ItemCouponUseBinding implements ViewBinding {
    /**
     * Returned by getRoot, which narrows the ViewBinding return type to MagicLayout.
     */
    @NonNull
    private final MagicLayout root;

    @NonNull
    public final ImageView ivCheck;

    /**
     * Filled from the root view in bind with no lookup, so it is the same object getRoot returns.
     */
    @NonNull
    public final MagicLayout layoutContent;

    @NonNull
    public final MagicLayout layoutPrice;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final NumTextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponPriceDesc;

    @NonNull
    public final TextView tvCouponTime;

    /**
     * Private; only bind creates instances, once all six lookups have returned non-null.
     */
    private ItemCouponUseBinding(@NonNull MagicLayout rootView, @NonNull ImageView ivCheck,
                                 @NonNull MagicLayout layoutContent, @NonNull MagicLayout layoutPrice,
                                 @NonNull TextView tvCouponName, @NonNull NumTextView tvCouponPrice,
                                 @NonNull TextView tvCouponPriceDesc, @NonNull TextView tvCouponTime) {
        this.root = rootView;
        this.ivCheck = ivCheck;
        this.layoutContent = layoutContent;
        this.layoutPrice = layoutPrice;
        this.tvCouponName = tvCouponName;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponPriceDesc = tvCouponPriceDesc;
        this.tvCouponTime = tvCouponTime;
    }

    @NonNull
    @Override
    public MagicLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container layout params.
     */
    @NonNull
    public static ItemCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponUseBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, which would otherwise return parent instead of
        // the item root bind needs; parent is passed only so layout params fit it.
        View root = inflater.inflate(R.layout.item_coupon_use, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponUseBinding bind(@NonNull View rootView) {
        // Tracks the id of the latest lookup so that, after a break, it names the missing view.
        int id;
        // A break leaves this labeled block for the throw; the return runs only if every check
        // passes.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            // The root view itself is the content layout.
            MagicLayout layoutContent = (MagicLayout) rootView;

            // id still holds R.id.ivCheck after the layoutContent step and is advanced only here.
            id = R.id.layoutPrice;
            MagicLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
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

            // The cast to MagicLayout matches the earlier one, so a wrong root type has already
            // failed there.
            return new ItemCouponUseBinding((MagicLayout) rootView, ivCheck, layoutContent,
                    layoutPrice, tvCouponName, tvCouponPrice, tvCouponPriceDesc, tvCouponTime);
        }
        // getResourceName turns the id into its full name, e.g.
        // "com.alraren.ruizhidian:id/ivCheck" when ivCheck is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
