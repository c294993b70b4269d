/*
 * Carries the StudyCatalogBean for the section now playing, fixed at construction. The getter
 * returns it as passed, so it may be null.
 */
package com.alraren.ruizhidian.bean.event;

import com.alraren.ruizhidian.bean.StudyCatalogBean;

/**
 * @ClassName MediaPlaySectionChangedEvent
 * Description:当前节播放切换/修改
 */
public class MediaPlaySectionChangedEvent {

    private final StudyCatalogBean studyCatalogBean;

    public MediaPlaySectionChangedEvent(StudyCatalogBean studyCatalogBean) {
        this.studyCatalogBean = studyCatalogBean;
    }

    public StudyCatalogBean getStudyCatalogBean() {
        return studyCatalogBean;
    }
}
