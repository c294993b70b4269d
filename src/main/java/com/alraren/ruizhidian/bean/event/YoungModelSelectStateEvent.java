/*
 * Holds one boolean isNoTip flag, false by default, read and written through plain accessors.
 */
package com.alraren.ruizhidian.bean.event;

public class YoungModelSelectStateEvent {
    public boolean isNoTip() {
        return isNoTip;
    }

    public void setNoTip(boolean noTip) {
        isNoTip = noTip;
    }

    private boolean isNoTip;


}
