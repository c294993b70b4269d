/*
 * Gives typed, fixed access to the views of the item_coupon_discount_use layout, whose root is a
 * ConstraintLayout holding a check image, a price block and content, name, price, price
 * description and time texts. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only bind calls the private constructor, so every instance
 * holds the root plus seven non-null child references in final fields.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class ItemCouponDiscountUseBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView coupContent;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final TextView tvCouponName;

    /**
     * Typed as NumTextView, so the view with this id must be of that class, or the assignment in
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final NumTextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponPriceDesc;

    @NonNull
    public final TextView tvCouponTime;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null; the
     * constructor stores the references without checking them.
     */
    private ItemCouponDiscountUseBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView coupContent, @NonNull ImageView ivCheck,
                                         @NonNull RelativeLayout layoutPrice, @NonNull TextView tvCouponName,
                                         @NonNull NumTextView tvCouponPrice,
                                         @NonNull TextView tvCouponPriceDesc,
                                         @NonNull TextView tvCouponTime) {
        this.root = rootView;
        this.coupContent = coupContent;
        this.ivCheck = ivCheck;
        this.layoutPrice = layoutPrice;
        this.tvCouponName = tvCouponName;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponPriceDesc = tvCouponPriceDesc;
        this.tvCouponTime = tvCouponTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until a caller adds it somewhere.
     */
    @NonNull
    public static ItemCouponDiscountUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponDiscountUseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than
        // parent; parent is still passed so the root's layout params are built for that container.
        View root = inflater.inflate(R.layout.item_coupon_discount_use, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponDiscountUseBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after any break it holds the id of the view that
        // was not found.
        int id;
        // Every break leaves this labeled block and falls through to the throw; only a run where
        // all seven lookups succeed reaches the return.
        missingId: {
            id = R.id.coup_content;
            // findChildViewById searches the views beneath rootView and gives null when none
            // carries the id.
            TextView coupContent = ViewBindings.findChildViewById(rootView, id);
            if (coupContent == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.layoutPrice;
            RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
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

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // raises ClassCastException here.
            return new ItemCouponDiscountUseBinding((ConstraintLayout) rootView, coupContent,
                    ivCheck, layoutPrice, tvCouponName, tvCouponPrice, tvCouponPriceDesc, tvCouponTime);
        }
        // getResourceName turns the numeric id into its full name, so a missing tvCouponTime
        // yields a message ending in "com.alraren.ruizhidian:id/tvCouponTime".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
