/*
 * Carries an answer content string for the medal animation. It is stored and returned as given,
 * null included.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName QAMedalEvent
 * Description:问答界面奖杯动画
 */
public class QAMedalEvent {

    private String content;  //答案内容

    public QAMedalEvent(String contentStr) {
        content = contentStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
