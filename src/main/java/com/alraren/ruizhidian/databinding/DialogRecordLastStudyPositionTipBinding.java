/*
 * Binds the dialog_record_last_study_position_tip layout, a LinearLayout with one checkbox and
 * four text views, to typed final fields. The inflate overloads inflate the layout and pass the
 * result to bind. bind finds each child by id in a fixed order, throws on the first absent one,
 * and casts the root after all lookups succeed. Unlike the underscore ids in the other dialogs,
 * these ids are camelCase and match the field names exactly.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogRecordLastStudyPositionTipBinding implements ViewBinding {
    /**
     * The layout's top LinearLayout, returned by getRoot for the caller to install as content.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up by R.id.cbNoTip; bind only finds the checkbox, and its checked state is read or
     * set by the caller.
     */
    @NonNull
    public final CheckBox cbNoTip;

    @NonNull
    public final TextView infoConfirmTitle;

    @NonNull
    public final TextView tvGoSetting;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvTipContent;

    /**
     * Private, so only bind creates instances, and it does so after every child has been found.
     */
    private DialogRecordLastStudyPositionTipBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbNoTip, @NonNull TextView infoConfirmTitle,
            @NonNull TextView tvGoSetting, @NonNull TextView tvKnow,
            @NonNull TextView tvTipContent) {
        this.root = rootView;
        this.cbNoTip = cbNoTip;
        this.infoConfirmTitle = infoConfirmTitle;
        this.tvGoSetting = tvGoSetting;
        this.tvKnow = tvKnow;
        this.tvTipContent = tvTipContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRecordLastStudyPositionTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordLastStudyPositionTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; when attachToParent is true the root is added to
        // parent below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_record_last_study_position_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecordLastStudyPositionTipBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Checks run top to bottom and exit at the first null, so if cbNoTip and tvKnow were
            // both missing only cbNoTip would be named.
            id = R.id.cbNoTip;
            // A view with this id that is not a CheckBox would throw ClassCastException on this
            // assignment instead of taking the missing-view path.
            CheckBox cbNoTip = ViewBindings.findChildViewById(rootView, id);
            if (cbNoTip == null) {
                break missingId;
            }

            id = R.id.infoConfirmTitle;
            TextView infoConfirmTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoConfirmTitle == null) {
                break missingId;
            }

            id = R.id.tvGoSetting;
            TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvGoSetting == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tvTipContent;
            TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipContent == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails with ClassCastException here, which can only
            // happen after all five children were found.
            return new DialogRecordLastStudyPositionTipBinding((LinearLayout) rootView, cbNoTip,
                    infoConfirmTitle, tvGoSetting, tvKnow, tvTipContent);
        }
        // id still holds the failing lookup's value, so getResourceName names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
