package com.alraren.ruizhidian.view.ppt.util;

/**
 * State of the PPT pages on screen: OPENING while a lecture's pages are being loaded, FINISH once
 * loading has ended.
 */
public class PageFactory {

    public enum Status {
        OPENING, FINISH
    }

    public static Status pageStatus = Status.FINISH;
}
