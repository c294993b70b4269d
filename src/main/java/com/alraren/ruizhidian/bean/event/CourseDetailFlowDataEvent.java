/*
 * Bundles a StudyFlowBean, an int code and a ResponseBean typed on StudyFlowBean into one object.
 * The constructor sets all three, and each can be replaced through its setter. No getter replaces
 * null, so a receiver must check bean and responseBean itself.
 */
package com.alraren.ruizhidian.bean.event;

import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

/**
 * @ClassName CourseDetailFlowDataEvent
 * Description:课程流程
 */
public class CourseDetailFlowDataEvent {
    private StudyFlowBean bean;
    private int code;
    private ResponseBean<StudyFlowBean> responseBean;

    public CourseDetailFlowDataEvent(int code, StudyFlowBean bean, ResponseBean<StudyFlowBean> responseBean) {
        this.code = code;
        this.bean = bean;
        this.responseBean = responseBean;
    }

    public StudyFlowBean getBean() {
        return bean;
    }

    public int getCode() {
        return code;
    }

    public ResponseBean<StudyFlowBean> getResponseBean() {
        return responseBean;
    }

    public void setBean(StudyFlowBean bean) {
        this.bean = bean;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponseBean(ResponseBean<StudyFlowBean> responseBean) {
        this.responseBean = responseBean;
    }
}
