/*
 * Binds the activity_camp_baoming layout, whose root is a LinearLayout, to a RecyclerView and a
 * TextView. inflate creates the tree and hands the root to bind, which looks up the two views by
 * id in order. bind throws with the resource name of the first one it cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * Constructed only through bind, with all fields final.
 */
public final class ActivityCampBaomingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view with id rv_baoming, and commit holds tvCommit.
     */
    @NonNull
    public final RecyclerView baomingList;

    @NonNull
    public final TextView commit;

    /**
     * The parameters keep the id-based names while the fields use shorter names; they are stored
     * in the same order.
     */
    private ActivityCampBaomingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBaoming,
            @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.baomingList = rvBaoming;
        this.commit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCampBaomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCampBaomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value as the layout root for bind. Attaching is done by hand
        // below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camp_baoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampBaomingBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        // If rv_baoming is absent, id still holds it at the break and tvCommit is never searched.
        // Only the children of rootView are checked.
        missingId: {
            id = R.id.rv_baoming;
            RecyclerView rvBaoming = ViewBindings.findChildViewById(rootView, id);
            if (rvBaoming == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityCampBaomingBinding((LinearLayout) rootView, rvBaoming, tvCommit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
