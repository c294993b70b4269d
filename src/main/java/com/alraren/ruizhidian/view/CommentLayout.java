package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.databinding.CommentLayoutViewBinding;

/**
 * The entry to a lecture's comments, with the number of unread ones.
 */
public class CommentLayout extends FrameLayout {

    /**
     * Comments from the teacher.
     */
    public static final int TYPE_TEACHER = 0;

    private final CommentLayoutViewBinding binding;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = CommentLayoutViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setCommentType(int type) {
        if (type == TYPE_TEACHER) {
            binding.commentText.setText("老师评语");
        }
    }

    /**
     * Shows how many comments are unread; none hides the count.
     */
    public void setMsgCount(int count) {
        binding.unReadMsg.setVisibility(count > 0 ? VISIBLE : GONE);
        binding.unReadMsg.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
