// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): a container of the link-mic item layout.
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVRoundRectLayout extends FrameLayout {
    public PLVRoundRectLayout(Context context) {
        super(context);
    }

    public PLVRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
