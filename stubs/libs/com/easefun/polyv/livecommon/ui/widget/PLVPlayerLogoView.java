// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): a view of the link-mic item layout.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVPlayerLogoView extends FrameLayout {
    public PLVPlayerLogoView(Context context) {
        super(context);
    }

    public PLVPlayerLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
