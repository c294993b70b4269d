/*
 * Reduces raw AppBarLayout offsets to three states: EXPANDED at offset 0, COLLAPSED once the
 * absolute offset reaches the total scroll range, and IDLE in between. Subclasses receive every
 * new offset through onOffsetUpdated, and onStateChanged only when the state changes.
 */
package com.alraren.ruizhidian.view;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State state = State.IDLE;

    /**
     * Starting at -1 means a first offset of -1 is treated as a repeat and ignored.
     */
    private int lastOffset = -1;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Example with a scroll range of 300: 0 gives EXPANDED, -150 gives IDLE and -300 gives
        // COLLAPSED. Repeating -150 returns here with no callbacks.
        if (lastOffset == offset) {
            return;
        }
        lastOffset = offset;
        this.onOffsetUpdated(appBarLayout, offset);
        // The state starts as IDLE, so a first offset that lands in the middle of the range fires
        // no onStateChanged.
        if (offset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    /**
     * Notifies listeners, if there is a change in the state
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * Called for each distinct offset, before any state callback for that same offset.
     */
    public abstract void onOffsetUpdated(AppBarLayout appBarLayout, int offset);
}
