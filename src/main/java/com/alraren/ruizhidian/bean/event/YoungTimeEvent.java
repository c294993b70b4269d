/*
 * Holds a limit duration as an unparsed String, null until setLimitDuration is called.
 */
package com.alraren.ruizhidian.bean.event;

public class YoungTimeEvent {

    public String getLimitDuration() {
        return limitDuration;
    }

    public void setLimitDuration(String limitDuration) {
        this.limitDuration = limitDuration;
    }

    private String limitDuration;
    
    
}
