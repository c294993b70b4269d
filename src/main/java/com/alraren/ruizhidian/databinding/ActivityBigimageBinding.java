/*
 * Binds the activity_bigimage layout, whose root is a RelativeLayout, to four child views: a
 * FrameLayout, an ImageView, a TextView and a ViewPager2. inflate creates the tree and passes its
 * root to bind, which finds each view by id in a fixed order. bind throws on the first id it
 * cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;

/**
 * Built only through bind; the four view fields are final and set once.
 */
public final class ActivityBigimageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout backFl;

    @NonNull
    public final ImageView downLoadIv;

    @NonNull
    public final TextView imgCountTv;

    @NonNull
    public final ViewPager2 imgViewPager;

    /**
     * Field names match the ids here, backFl for R.id.backFl and so on.
     */
    private ActivityBigimageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout backFl,
            @NonNull ImageView downLoadIv, @NonNull TextView imgCountTv, @NonNull ViewPager2 imgViewPager) {
        this.rootView = rootView;
        this.backFl = backFl;
        this.downLoadIv = downLoadIv;
        this.imgCountTv = imgCountTv;
        this.imgViewPager = imgViewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBigimageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBigimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind, not the parent.
        View root = inflater.inflate(R.layout.activity_bigimage, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only descendants of rootView are searched, and a root that is not a ViewGroup fails at the
     * first id, backFl.
     */
    @NonNull
    public static ActivityBigimageBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        // id keeps the last id tried, so after a break it names the missing view. If imgCountTv is
        // absent, the message names imgCountTv and imgViewPager is never looked up.
        missingId: {
            id = R.id.backFl;
            FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
            if (backFl == null) {
                break missingId;
            }

            id = R.id.downLoadIv;
            ImageView downLoadIv = ViewBindings.findChildViewById(rootView, id);
            if (downLoadIv == null) {
                break missingId;
            }

            id = R.id.imgCountTv;
            TextView imgCountTv = ViewBindings.findChildViewById(rootView, id);
            if (imgCountTv == null) {
                break missingId;
            }

            id = R.id.imgViewPager;
            ViewPager2 imgViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imgViewPager == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new ActivityBigimageBinding((RelativeLayout) rootView, backFl, downLoadIv, imgCountTv,
                    imgViewPager);
        }
        // The message carries the resource name, not the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
