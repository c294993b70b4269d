// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): an anchor whose view (its first child) can be
// swapped with another anchor's; its listener hears before the view goes elsewhere and after it comes back.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PLVSwitchViewAnchorLayout extends FrameLayout {
    public abstract static class IPLVSwitchViewAnchorLayoutListener {
        public void onSwitchElsewhereBefore() {
        }

        public void onSwitchBackAfter() {
        }
    }

    private IPLVSwitchViewAnchorLayoutListener listener;
    private View switchView;
    private boolean switched;

    public PLVSwitchViewAnchorLayout(Context context) {
        super(context);
    }

    public PLVSwitchViewAnchorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchListener(IPLVSwitchViewAnchorLayoutListener listener) {
        this.listener = listener;
    }

    /** This anchor's own view, wherever it is shown now. */
    public View getSwitchView() {
        if (switchView == null && !switched && getChildCount() > 0) {
            switchView = getChildAt(0);
        }
        return switchView;
    }

    /** Shows each anchor's view in the other one; called again, puts them back. */
    public void swapWith(PLVSwitchViewAnchorLayout other) {
        boolean back = switched;
        getSwitchView();
        other.getSwitchView();
        if (!back) {
            notifyElsewhereBefore();
            other.notifyElsewhereBefore();
        }
        View mine = getChildCount() > 0 ? getChildAt(0) : null;
        View theirs = other.getChildCount() > 0 ? other.getChildAt(0) : null;
        if (mine != null) {
            removeView(mine);
        }
        if (theirs != null) {
            other.removeView(theirs);
            addView(theirs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mine != null) {
            other.addView(mine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        switched = !back;
        other.switched = !back;
        if (back) {
            notifyBackAfter();
            other.notifyBackAfter();
        }
    }

    private void notifyElsewhereBefore() {
        if (listener != null) {
            listener.onSwitchElsewhereBefore();
        }
    }

    private void notifyBackAfter() {
        if (listener != null) {
            listener.onSwitchBackAfter();
        }
    }
}
