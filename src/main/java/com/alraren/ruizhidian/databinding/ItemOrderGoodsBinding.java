/*
 * Binds the R.layout.item_order_goods layout: a ConstraintLayout holding name, logo, price and tag
 * views, plus two RecyclerViews, giftView and levelView. As with the other item bindings, the
 * inflate methods inflate the layout and then call bind. bind looks up each required child by ID
 * in a fixed order, throws on the first absent one, and otherwise passes every view to the private
 * constructor. Instances hold only these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemOrderGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView campTimeView;

    @NonNull
    public final RecyclerView giftView;

    /**
     * The same object as the private root: bind casts rootView to fill this field instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final RecyclerView levelView;

    /**
     * Bound from the ID llMemberPrice, so searching the layout for this field's name will not find
     * it.
     */
    @NonNull
    public final LinearLayout memberPriceContainer;

    @NonNull
    public final RCImageView logoView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView originalPriceSymbolView;

    @NonNull
    public final NumTextView originalPriceView;

    @NonNull
    public final NumTextView pkMemberPrice;

    @NonNull
    public final NumTextView pkOriginPrice;

    @NonNull
    public final ConstraintLayout pkPriceParent;

    @NonNull
    public final NumTextView presentPriceView;

    @NonNull
    public final TextView sellStateView;

    /**
     * Bound from tv_taoke_tag. Like zoneTagView, which is bound from tv_zone_tag, the field drops
     * the tv prefix of its ID.
     */
    @NonNull
    public final TextView taokeTagView;

    @NonNull
    public final TextView zoneTagView;

    /**
     * The parameters llMemberPrice, tvTaokeTag and tvZoneTag keep the layout ID names, while the
     * fields that store them do not. The positional order must match the call in bind, where
     * NumTextView or TextView arguments could be swapped without a compile error.
     */
    private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
            @NonNull TextView campTimeView, @NonNull RecyclerView giftView,
            @NonNull ConstraintLayout itemContainer, @NonNull RecyclerView levelView,
            @NonNull LinearLayout llMemberPrice, @NonNull RCImageView logoView,
            @NonNull TextView nameView, @NonNull TextView originalPriceSymbolView,
            @NonNull NumTextView originalPriceView, @NonNull NumTextView pkMemberPrice,
            @NonNull NumTextView pkOriginPrice, @NonNull ConstraintLayout pkPriceParent,
            @NonNull NumTextView presentPriceView, @NonNull TextView sellStateView,
            @NonNull TextView tvTaokeTag, @NonNull TextView tvZoneTag) {
        this.root = rootView;
        this.bottomView = bottomView;
        this.campTimeView = campTimeView;
        this.giftView = giftView;
        this.itemContainer = itemContainer;
        this.levelView = levelView;
        this.memberPriceContainer = llMemberPrice;
        this.logoView = logoView;
        this.nameView = nameView;
        this.originalPriceSymbolView = originalPriceSymbolView;
        this.originalPriceView = originalPriceView;
        this.pkMemberPrice = pkMemberPrice;
        this.pkOriginPrice = pkOriginPrice;
        this.pkPriceParent = pkPriceParent;
        this.presentPriceView = presentPriceView;
        this.sellStateView = sellStateView;
        this.taokeTagView = tvTaokeTag;
        this.zoneTagView = tvZoneTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent to the inflater lets the root's XML layout parameters be built for that
     * container even when the root is not attached. If attachToParent is true, the parent must not
     * be null, or the call fails at addView.
     */
    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent; bind
        // must search the root.
        View root = inflater.inflate(R.layout.item_order_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
        // The last looked-up ID names the missing view in the error.
        int id;
        // A failed lookup breaks out of the block to the error below. The return inside the block
        // is the only way to succeed.
        missingId: {
            // Lookup order decides the message: if bottom_view and logo_view are both absent, id
            // still holds bottom_view when the break happens, so that ID is reported.
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.camp_time_view;
            TextView campTimeView = ViewBindings.findChildViewById(rootView, id);
            if (campTimeView == null) {
                break missingId;
            }

            id = R.id.gift_view;
            RecyclerView giftView = ViewBindings.findChildViewById(rootView, id);
            if (giftView == null) {
                break missingId;
            }

            // This cast runs after three lookups. A missing bottom_view, camp_time_view or
            // gift_view is therefore reported before a root of the wrong type would throw
            // ClassCastException.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.level_view;
            RecyclerView levelView = ViewBindings.findChildViewById(rootView, id);
            if (levelView == null) {
                break missingId;
            }

            id = R.id.llMemberPrice;
            LinearLayout memberPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceContainer == null) {
                break missingId;
            }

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

            id = R.id.original_price_symbol_view;
            TextView originalPriceSymbolView = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceSymbolView == null) {
                break missingId;
            }

            id = R.id.original_price_view;
            NumTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceView == null) {
                break missingId;
            }

            id = R.id.pk_member_price;
            NumTextView pkMemberPrice = ViewBindings.findChildViewById(rootView, id);
            if (pkMemberPrice == null) {
                break missingId;
            }

            id = R.id.pk_origin_price;
            NumTextView pkOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (pkOriginPrice == null) {
                break missingId;
            }

            id = R.id.pk_price_parent;
            ConstraintLayout pkPriceParent = ViewBindings.findChildViewById(rootView, id);
            if (pkPriceParent == null) {
                break missingId;
            }

            id = R.id.present_price_view;
            NumTextView presentPriceView = ViewBindings.findChildViewById(rootView, id);
            if (presentPriceView == null) {
                break missingId;
            }

            id = R.id.sell_state_view;
            TextView sellStateView = ViewBindings.findChildViewById(rootView, id);
            if (sellStateView == null) {
                break missingId;
            }

            id = R.id.tv_taoke_tag;
            TextView taokeTagView = ViewBindings.findChildViewById(rootView, id);
            if (taokeTagView == null) {
                break missingId;
            }

            id = R.id.tv_zone_tag;
            TextView zoneTagView = ViewBindings.findChildViewById(rootView, id);
            if (zoneTagView == null) {
                break missingId;
            }

            // Reached only after all 16 lookups succeed. rootView fills both root and
            // itemContainer.
            return new ItemOrderGoodsBinding((ConstraintLayout) rootView, bottomView, campTimeView,
                    giftView, itemContainer, levelView, memberPriceContainer, logoView, nameView,
                    originalPriceSymbolView, originalPriceView, pkMemberPrice, pkOriginPrice,
                    pkPriceParent, presentPriceView, sellStateView, taokeTagView, zoneTagView);
        }
        // Converts the numeric ID into its resource name, so the message shows which layout entry
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
