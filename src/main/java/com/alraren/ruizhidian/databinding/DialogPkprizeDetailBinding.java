/*
 * Binds the dialog_pkprize_detail layout, a RelativeLayout holding a close icon, a prize image and
 * three prize text views, to typed final fields. The inflate overloads create the tree from the
 * layout resource and pass it to bind. bind finds each child by id in a set order and fails on the
 * first one it cannot find, and it may also wrap a tree the caller already inflated. Because only
 * bind reaches the private constructor, no field is null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class DialogPkprizeDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivClose;

    /**
     * Looked up by R.id.iv_prizeicon, and the three text fields below are likewise bound to
     * tv_prizedes, tv_prizename and tv_prizeprice, so search the layout by those ids rather than
     * by field name.
     */
    @NonNull
    public final RCImageView prizeIcon;

    @NonNull
    public final TextView prizeDesc;

    @NonNull
    public final TextView prizeName;

    @NonNull
    public final TextView prizePrice;

    private DialogPkprizeDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RCImageView prizeIcon, @NonNull TextView prizeDesc,
            @NonNull TextView prizeName, @NonNull TextView prizePrice) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.prizeIcon = prizeIcon;
        this.prizeDesc = prizeDesc;
        this.prizeName = prizeName;
        this.prizePrice = prizePrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPkprizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkprizeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root joins it solely through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pkprize_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkprizeDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Checking stops at the first failure, so if iv_close and tv_prizename were both
            // missing only iv_close would be reported.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_prizeicon;
            RCImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizeIcon == null) {
                break missingId;
            }

            id = R.id.tv_prizedes;
            TextView prizeDesc = ViewBindings.findChildViewById(rootView, id);
            if (prizeDesc == null) {
                break missingId;
            }

            id = R.id.tv_prizename;
            TextView prizeName = ViewBindings.findChildViewById(rootView, id);
            if (prizeName == null) {
                break missingId;
            }

            id = R.id.tv_prizeprice;
            TextView prizePrice = ViewBindings.findChildViewById(rootView, id);
            if (prizePrice == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all five children were found, so a root
            // of the wrong type throws ClassCastException at this point, not earlier.
            return new DialogPkprizeDetailBinding((RelativeLayout) rootView, ivClose, prizeIcon,
                    prizeDesc, prizeName, prizePrice);
        }
        // Reached only through a break, with id naming the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
