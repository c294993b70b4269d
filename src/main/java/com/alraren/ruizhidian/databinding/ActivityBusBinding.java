/*
 * Binds the activity_bus layout, whose root is a RelativeLayout, to nine child views, including
 * containers, text views, a RecyclerView, a refresh layout and a NumTextView. inflate creates the
 * tree from the layout and hands its root to bind. bind finds each view by id in a fixed order and
 * passes them all to the private constructor. The first absent id raises an exception naming it,
 * so a returned binding never holds a null view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

/**
 * Instances come only from bind; every field is final and assigned once in the constructor.
 */
public final class ActivityBusBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout allSelectContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final TextView deleteView;

    /**
     * Field names here are the camel-case forms of the ids, such as empty_container for this field
     * and total_price_view for totalPriceView.
     */
    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final CustomSmartRefreshLayout refreshLayout;

    @NonNull
    public final NumTextView totalPriceView;

    @NonNull
    public final TextView totalView;

    /**
     * Arguments arrive in the same order as the lookups in bind, and each is stored unchanged.
     */
    private ActivityBusBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allSelectContainer,
            @NonNull ConstraintLayout bottomContainer, @NonNull TextView deleteView,
            @NonNull LinearLayout emptyContainer, @NonNull TextView emptyView, @NonNull RecyclerView recycleView,
            @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull NumTextView totalPriceView,
            @NonNull TextView totalView) {
        this.rootView = rootView;
        this.allSelectContainer = allSelectContainer;
        this.bottomContainer = bottomContainer;
        this.deleteView = deleteView;
        this.emptyContainer = emptyContainer;
        this.emptyView = emptyView;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.totalPriceView = totalPriceView;
        this.totalView = totalView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off, so the returned tree is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params. attachToRoot is false so that inflate
        // returns the layout root; with true it would return the parent, and bind would look up
        // ids under the wrong view.
        View root = inflater.inflate(R.layout.activity_bus, parent, false);
        if (attachToParent) {
            // Attaching is manual and dereferences parent, so attachToParent set to true must come
            // with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById looks only below rootView, so none of these ids may sit on the root
     * itself.
     */
    @NonNull
    public static ActivityBusBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        // Each break leaves id at the lookup that failed. For example, if the first four views
        // exist but empty_view does not, id was set to R.id.empty_view and the later four ids are
        // not searched.
        missingId: {
            id = R.id.all_select_container;
            LinearLayout allSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (allSelectContainer == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.delete_view;
            TextView deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }

            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // A view under refreshLayout whose class is not CustomSmartRefreshLayout throws
            // ClassCastException at this assignment instead of taking the missing-view path.
            CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.total_price_view;
            NumTextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceView == null) {
                break missingId;
            }

            id = R.id.total_view;
            TextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast fails if the top element
            // is not a RelativeLayout.
            return new ActivityBusBinding((RelativeLayout) rootView, allSelectContainer, bottomContainer, deleteView,
                    emptyContainer, emptyView, recycleView, refreshLayout, totalPriceView, totalView);
        }
        // Converts the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
