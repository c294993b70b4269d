/*
 * A frame whose bottom-centre heart TextView is the like button. addLikeIcon adds more heart
 * TextViews at that same spot, animates each one upward, sideways and to full transparency, and
 * removes it when its animation ends. The button and the floating hearts are all built by heart
 * and differ only in colour. Clicks are not handled here: setOnButtonClickListener hands the
 * listener straight to the button.
 */
package com.alraren.ruizhidian.live.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞按钮：点击交给按钮监听；每个点赞（自己的或别人的）从按钮上方飘起一颗心并淡出。
 */
public class PLVLCLikeIconView extends FrameLayout {

    private static final int[] COLORS = {0xFFFF5871, 0xFFFF9025, 0xFFFFC93C, 0xFF5AC8FA, 0xFF7ED321};

    private final TextView button;
    private final Random random = new Random();

    public PLVLCLikeIconView(Context context) {
        this(context, null);
    }

    public PLVLCLikeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Floating hearts move above the frame's own bounds, and without this their drawing would
        // be cut off at the frame's edge.
        setClipChildren(false);
        button = heart(0xFFFF5871);
        addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private TextView heart(int color) {
        TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(color);
        return heart;
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * Lets count hearts float up from the button.
     */
    public void addLikeIcon(int count) {
        // A count of zero or less adds nothing.
        for (int i = 0; i < count; i++) {
            TextView heart = heart(COLORS[random.nextInt(COLORS.length)]);
            addView(heart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // Hearts rise at least 300 px, and further on a taller frame: a height of 200 gives
            // -300 and a height of 500 gives -500. Width and height are read at call time, so
            // before layout hearts rise 300 px with no sideways drift.
            float rise = -Math.max(getHeight(), 300);
            // Sideways drift falls in [-width/2, width/2). Each heart starts 150 ms after the one
            // before it, so a count of 3 starts at 0, 150 and 300 ms, and each lasts 1500 ms. The
            // end action removes the heart so finished hearts do not pile up.
            heart.animate()
                    .translationY(rise)
                    .translationX((random.nextFloat() - 0.5f) * getWidth())
                    .alpha(0f)
                    .setStartDelay(i * 150L)
                    .setDuration(1500)
                    .withEndAction(() -> removeView(heart))
                    .start();
        }
    }
}
