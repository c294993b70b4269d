/*
 * Gives typed, fixed access to the views of the item_coupon_history layout, whose root is a
 * MagicLayout. That root carries an explanation image and text, a status image, a price block and
 * name, price, price description and time texts. Both inflate overloads build the tree and pass
 * its root to bind, which resolves eight children by id in order and throws a NullPointerException
 * naming the first absent one. bind stores the root view both as root and as layoutContent, so the
 * two fields always point at one object.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCouponHistoryBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which narrows the ViewBinding return type to MagicLayout.
     */
    @NonNull
    private final MagicLayout root;

    @NonNull
    public final RCImageView ivCouponExplanation;

    @NonNull
    public final ImageView ivCouponStatus;

    /**
     * Not a separate child: bind fills this with the root view itself, so changes made through
     * layoutContent apply to the whole item.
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
     * Private, so only bind creates instances, after each lookup has returned non-null.
     */
    private ItemCouponHistoryBinding(@NonNull MagicLayout rootView,
                                     @NonNull RCImageView ivCouponExplanation,
                                     @NonNull ImageView ivCouponStatus,
                                     @NonNull MagicLayout layoutContent,
                                     @NonNull MagicLayout layoutPrice,
                                     @NonNull TextView tvCouponExplanation,
                                     @NonNull TextView tvCouponName, @NonNull NumTextView tvCouponPrice,
                                     @NonNull TextView tvCouponPriceDesc,
                                     @NonNull TextView tvCouponTime) {
        this.root = rootView;
        this.ivCouponExplanation = ivCouponExplanation;
        this.ivCouponStatus = ivCouponStatus;
        this.layoutContent = layoutContent;
        this.layoutPrice = layoutPrice;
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
     * Inflates with no parent, so the root receives no container layout params and stays detached.
     */
    @NonNull
    public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, which would then return parent instead of the
        // layout root that bind needs; parent is passed only so layout params are built for it.
        View root = inflater.inflate(R.layout.item_coupon_history, parent, false);
        // When true, parent must be non-null, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponHistoryBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, after a break, it names the child that was
        // not found.
        int id;
        // A break jumps past the return to the throw at the end; the return is reached only if
        // every check passes.
        missingId: {
            id = R.id.ivCouponExplanation;
            RCImageView ivCouponExplanation = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponExplanation == null) {
                break missingId;
            }

            id = R.id.ivCouponStatus;
            ImageView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponStatus == null) {
                break missingId;
            }

            // The root view itself is the content layout.
            MagicLayout layoutContent = (MagicLayout) rootView;

            // No lookup was made for layoutContent, so id still holds R.id.ivCouponStatus until
            // this assignment; it is reassigned before the next check can fail, so the message
            // names the right view.
            id = R.id.layoutPrice;
            // findChildViewById searches only beneath rootView, which is why the root's content
            // role is filled by a cast above instead of a lookup.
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

            // The cast to MagicLayout is repeated here for root; a root of any other type would
            // already have failed at the earlier cast with ClassCastException.
            return new ItemCouponHistoryBinding((MagicLayout) rootView, ivCouponExplanation,
                    ivCouponStatus, layoutContent, layoutPrice, tvCouponExplanation, tvCouponName,
                    tvCouponPrice, tvCouponPriceDesc, tvCouponTime);
        }
        // getResourceName expands the numeric id into its full resource name, e.g.
        // "com.alraren.ruizhidian:id/layoutPrice" when layoutPrice is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
