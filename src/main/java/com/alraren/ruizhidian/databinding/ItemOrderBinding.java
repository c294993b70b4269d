/*
 * Holds typed references to the views of the R.layout.item_order layout, so callers reach them
 * through fields instead of repeated ID lookups. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and hand the new tree to bind, or they call bind
 * directly on a tree they already have. bind looks up each required child by ID, throws if any is
 * absent, and otherwise passes every view to the private constructor. As a result, an instance
 * always has all of its fields set and keeps no other state.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxRecyclerView;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class ItemOrderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object as itemContainer.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final TextView buyView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView copyView;

    @NonNull
    public final TextView deleteView;

    @NonNull
    public final TextView deliveryView;

    @NonNull
    public final TextView giftTagView;

    /**
     * Not found by lookup: bind assigns the root view itself here, so this field can never cause a
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView moreView;

    @NonNull
    public final TextView numView;

    @NonNull
    public final LinearLayout paidContainer;

    @NonNull
    public final TextView paidTitleView;

    @NonNull
    public final NumTextView paidView;

    @NonNull
    public final TextView payView;

    @NonNull
    public final TextView receiveView;

    /**
     * Bound from the ID recycleView, which is camel case unlike the other IDs here; the field name
     * follows that ID as written.
     */
    @NonNull
    public final MaxRecyclerView recycleView;

    @NonNull
    public final LinearLayout stateContainer;

    @NonNull
    public final TextView stateView;

    @NonNull
    public final TextView totalView;

    /**
     * Private, so that only bind can create an instance, and only after every lookup has
     * succeeded. The argument order must match the call in bind: most arguments share the type
     * TextView, so a swap would still compile but wire the wrong views.
     */
    private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressView,
            @NonNull LinearLayout btnContainer, @NonNull TextView buyView,
            @NonNull TextView cancelView, @NonNull TextView copyView,
            @NonNull TextView deleteView, @NonNull TextView deliveryView,
            @NonNull TextView giftTagView, @NonNull ConstraintLayout itemContainer,
            @NonNull View lineView, @NonNull TextView moreView, @NonNull TextView numView,
            @NonNull LinearLayout paidContainer, @NonNull TextView paidTitleView,
            @NonNull NumTextView paidView, @NonNull TextView payView,
            @NonNull TextView receiveView, @NonNull MaxRecyclerView recycleView,
            @NonNull LinearLayout stateContainer, @NonNull TextView stateView,
            @NonNull TextView totalView) {
        this.root = rootView;
        this.addressView = addressView;
        this.btnContainer = btnContainer;
        this.buyView = buyView;
        this.cancelView = cancelView;
        this.copyView = copyView;
        this.deleteView = deleteView;
        this.deliveryView = deliveryView;
        this.giftTagView = giftTagView;
        this.itemContainer = itemContainer;
        this.lineView = lineView;
        this.moreView = moreView;
        this.numView = numView;
        this.paidContainer = paidContainer;
        this.paidTitleView = paidTitleView;
        this.paidView = paidView;
        this.payView = payView;
        this.receiveView = receiveView;
        this.recycleView = recycleView;
        this.stateContainer = stateContainer;
        this.stateView = stateView;
        this.totalView = totalView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as a
     * layout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from XML are not resolved against
     * any container, and the result is detached.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves two purposes: the inflater uses it to build suitable layout parameters for
     * the root, and attaching is done separately by addView. When attachToParent is true the
     * parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. With true, inflate would return the parent
        // instead of the new root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated. It throws NullPointerException naming the first
     * absent ID. If the earlier lookups succeed but rootView is not a ConstraintLayout, the cast
     * below throws ClassCastException instead.
     */
    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // The last looked-up ID names the missing view in the error.
        int id;
        // A failed lookup breaks out of this labeled block to the error path below. The return
        // inside the block is the only way to succeed.
        missingId: {
            // Lookups run in field order, so if both address_view and total_view are absent, the
            // error names address_view.
            id = R.id.address_view;
            // findChildViewById searches the descendants of rootView and returns null, rather than
            // throwing, when the ID is not found.
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.btn_container;
            LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.buy_view;
            TextView buyView = ViewBindings.findChildViewById(rootView, id);
            if (buyView == null) {
                break missingId;
            }

            id = R.id.cancel_view;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.copy_view;
            TextView copyView = ViewBindings.findChildViewById(rootView, id);
            if (copyView == null) {
                break missingId;
            }

            id = R.id.delete_view;
            TextView deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }

            id = R.id.delivery_view;
            TextView deliveryView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryView == null) {
                break missingId;
            }

            id = R.id.gift_tag_view;
            TextView giftTagView = ViewBindings.findChildViewById(rootView, id);
            if (giftTagView == null) {
                break missingId;
            }

            // Reached only after the eight lookups above succeed, so a missing earlier view is
            // reported before a wrong root type would be.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.more_view;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.num_view;
            TextView numView = ViewBindings.findChildViewById(rootView, id);
            if (numView == null) {
                break missingId;
            }

            id = R.id.paid_container;
            LinearLayout paidContainer = ViewBindings.findChildViewById(rootView, id);
            if (paidContainer == null) {
                break missingId;
            }

            id = R.id.paid_title_view;
            TextView paidTitleView = ViewBindings.findChildViewById(rootView, id);
            if (paidTitleView == null) {
                break missingId;
            }

            id = R.id.paid_view;
            NumTextView paidView = ViewBindings.findChildViewById(rootView, id);
            if (paidView == null) {
                break missingId;
            }

            id = R.id.pay_view;
            TextView payView = ViewBindings.findChildViewById(rootView, id);
            if (payView == null) {
                break missingId;
            }

            id = R.id.receive_view;
            TextView receiveView = ViewBindings.findChildViewById(rootView, id);
            if (receiveView == null) {
                break missingId;
            }

            id = R.id.recycleView;
            MaxRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.state_container;
            LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
            if (stateContainer == null) {
                break missingId;
            }

            id = R.id.state_view;
            TextView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.total_view;
            TextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }

            // Reached only when all 20 lookups have found their views, so no argument is null.
            // rootView is passed twice, as root and as itemContainer.
            return new ItemOrderBinding((ConstraintLayout) rootView, addressView, btnContainer,
                    buyView, cancelView, copyView, deleteView, deliveryView, giftTagView,
                    itemContainer, lineView, moreView, numView, paidContainer, paidTitleView,
                    paidView, payView, receiveView, recycleView, stateContainer, stateView,
                    totalView);
        }
        // getResourceName turns the integer ID into a name of the form package:id/entry, so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
