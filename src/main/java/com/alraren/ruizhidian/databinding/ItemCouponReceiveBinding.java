/*
 * Gives typed, fixed access to the views of the item_coupon_receive layout, whose root is a
 * MagicLayout. That root holds an explanation image and text, a price block, an action container
 * with its text, and name, price, price description and time texts. Both inflate overloads build
 * the tree and pass its root to bind, which looks up nine children by id in a fixed order and
 * throws a NullPointerException naming the first one missing. The root is stored twice, as root
 * and as layoutContent, so both fields refer to the same MagicLayout.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCouponReceiveBinding implements ViewBinding {
    /**
     * Returned by getRoot, which narrows the ViewBinding return type to MagicLayout.
     */
    @NonNull
    private final MagicLayout root;

    @NonNull
    public final RCImageView ivCouponExplanation;

    /**
     * Set from the root view rather than from a child lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final MagicLayout layoutContent;

    @NonNull
    public final MagicLayout layoutPrice;

    /**
     * Required like every other child; bind looks it up before tvAction, so if both are absent the
     * error names magicLayoutAction.
     */
    @NonNull
    public final MagicLayout magicLayoutAction;

    @NonNull
    public final TextView tvAction;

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
     * Private; instances come only from bind once every required child has been found.
     */
    private ItemCouponReceiveBinding(@NonNull MagicLayout rootView,
                                     @NonNull RCImageView ivCouponExplanation,
                                     @NonNull MagicLayout layoutContent,
                                     @NonNull MagicLayout layoutPrice,
                                     @NonNull MagicLayout magicLayoutAction, @NonNull TextView tvAction,
                                     @NonNull TextView tvCouponExplanation,
                                     @NonNull TextView tvCouponName, @NonNull NumTextView tvCouponPrice,
                                     @NonNull TextView tvCouponPriceDesc,
                                     @NonNull TextView tvCouponTime) {
        this.root = rootView;
        this.ivCouponExplanation = ivCouponExplanation;
        this.layoutContent = layoutContent;
        this.layoutPrice = layoutPrice;
        this.magicLayoutAction = magicLayoutAction;
        this.tvAction = tvAction;
        this.tvCouponExplanation = tvCouponExplanation;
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
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always asked not to attach, because attaching would make it return
        // parent, not the item root bind expects; parent is still given so the root gets that
        // container's layout params.
        View root = inflater.inflate(R.layout.item_coupon_receive, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponReceiveBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it identifies the missing view.
        int id;
        // Each break exits this labeled block to the throw below; the return runs only when all
        // nine lookups succeed.
        missingId: {
            id = R.id.ivCouponExplanation;
            RCImageView ivCouponExplanation = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponExplanation == null) {
                break missingId;
            }

            // The root view itself is the content layout.
            MagicLayout layoutContent = (MagicLayout) rootView;

            // The layoutContent step did no lookup, so id still held R.id.ivCouponExplanation and
            // is only now advanced.
            id = R.id.layoutPrice;
            MagicLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.magicLayoutAction;
            MagicLayout magicLayoutAction = ViewBindings.findChildViewById(rootView, id);
            if (magicLayoutAction == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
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

            // The root is cast to MagicLayout again here; a root of another type would have thrown
            // ClassCastException at the earlier cast.
            return new ItemCouponReceiveBinding((MagicLayout) rootView, ivCouponExplanation,
                    layoutContent, layoutPrice, magicLayoutAction, tvAction, tvCouponExplanation,
                    tvCouponName, tvCouponPrice, tvCouponPriceDesc, tvCouponTime);
        }
        // getResourceName gives the full resource name of the id, e.g.
        // "com.alraren.ruizhidian:id/tvAction" when tvAction is absent, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
