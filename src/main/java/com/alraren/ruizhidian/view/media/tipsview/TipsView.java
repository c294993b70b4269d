/*
 * A semi-transparent layer that takes all touches over the player and holds a hidden notice with
 * continue and stop buttons, plus a back button in the top start corner. Button clicks go to the
 * tip and back listeners, when they are set. Callers set the notice text through getNetChangeView
 * and show the notice with showNetChangeTipView.
 */
package com.alraren.ruizhidian.view.media.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Layer over the player for a notice that needs an answer, such as "playing on mobile data": the
 * notice with a continue and a stop button, and a back button.
 */
public class TipsView extends FrameLayout {

    /**
     * What the viewer chose. Each screen overrides the choices its notices offer.
     */
    public interface OnTipClickListener {

        /**
         * Every method does nothing by default; this class itself calls only onContinuePlay,
         * onStopPlay and onExit.
         */
        default void onContinuePlay() {
        }

        default void onStopPlay() {
        }

        default void onRetryPlay(int errorCode) {
        }

        default void onReplay() {
        }

        default void onRefresh() {
        }

        default void onRefreshSts() {
        }

        default void onWait() {
        }

        default void onExit() {
        }

        default void onCancel() {
        }
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }

    /**
     * The notice: its text, and the continue and stop buttons.
     */
    public static class NetChangeView extends LinearLayout {

        /**
         * Empty until a caller sets text on it through getTipsView.
         */
        private final TextView tipsView;
        private final TextView continuePlayTextView;
        private final TextView stopPlayTextView;

        public NetChangeView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            tipsView = new TextView(context);
            tipsView.setTextColor(Color.WHITE);
            tipsView.setGravity(Gravity.CENTER);
            addView(tipsView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.CENTER);
            continuePlayTextView = button(context, "继续播放");
            stopPlayTextView = button(context, "停止播放");
            buttons.addView(continuePlayTextView);
            buttons.addView(stopPlayTextView);
            addView(buttons);
        }

        /**
         * Static so that TipsView builds its back button the same way.
         */
        private static TextView button(Context context, String text) {
            TextView button = new TextView(context);
            // 12dp turned into pixels for this display, for example 24 px at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            button.setPadding(padding, padding, padding, padding);
            button.setTextColor(Color.WHITE);
            button.setText(text);
            return button;
        }

        public TextView getTipsView() {
            return tipsView;
        }

        public TextView getContinuePlayTextView() {
            return continuePlayTextView;
        }

        public TextView getStopPlayTextView() {
            return stopPlayTextView;
        }
    }

    private final NetChangeView netChangeView;
    private final TextView backView;
    private OnTipClickListener tipClickListener;
    private OnTipsViewBackClickListener backClickListener;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black over the player.
        setBackgroundColor(0xCC000000);
        // The notice covers the player, so touches stop here.
        setClickable(true);
        netChangeView = new NetChangeView(context);
        // Hidden until showNetChangeTipView is called; nothing in this class hides it again.
        netChangeView.setVisibility(GONE);
        addView(netChangeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backView = NetChangeView.button(context, "返回");
        // Added after the notice, so the back button draws on top of it.
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        // Clicks made before a listener is set are dropped.
        netChangeView.getContinuePlayTextView().setOnClickListener(v -> {
            if (tipClickListener != null) {
                tipClickListener.onContinuePlay();
            }
        });
        netChangeView.getStopPlayTextView().setOnClickListener(v -> {
            if (tipClickListener != null) {
                // Screens answer stopping under one name or the other; each leaves the player.
                tipClickListener.onStopPlay();
                tipClickListener.onExit();
            }
        });
        backView.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.onBackClick();
            }
        });
    }

    /**
     * Shows the mobile-data notice.
     */
    public void showNetChangeTipView() {
        // Only the notice is switched on; the TipsView itself stays as visible as its parent left
        // it.
        netChangeView.setVisibility(VISIBLE);
    }

    public NetChangeView getNetChangeView() {
        return netChangeView;
    }

    /**
     * One listener at a time; a new one replaces the last.
     */
    public void setOnTipClickListener(OnTipClickListener listener) {
        tipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        backClickListener = listener;
    }
}
