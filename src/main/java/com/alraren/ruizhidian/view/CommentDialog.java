/*
 * Shows the comment scoring rules in a dialog whose layout comes from getLayoutId. It is made
 * through its Builder, which hands its settings to BaseDialogFragment, and initView binds the
 * inflated layout.
 */
package com.alraren.ruizhidian.view;

import android.os.Bundle;
import android.view.View;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.databinding.CommentDialogBinding;

/**
 * The comment scoring rules; "知道了" closes it.
 */
public class CommentDialog extends BaseDialogFragment {

    /**
     * An empty public constructor lets the system recreate the fragment, for example after a
     * configuration change.
     */
    public CommentDialog() {
    }

    private CommentDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_dialog;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        CommentDialogBinding binding = CommentDialogBinding.bind(contentView);
        binding.known.setOnClickListener(v -> dismiss());
    }

    /**
     * self() returns this, so BaseBuilder's chained setters keep the Builder type. build() passes
     * the builder to the private constructor.
     */
    public static class Builder extends BaseBuilder<Builder, CommentDialog> {

        @Override
        public CommentDialog build() {
            return new CommentDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
