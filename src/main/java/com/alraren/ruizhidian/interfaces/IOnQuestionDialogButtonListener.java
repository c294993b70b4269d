/*
 * Callback for a three-button question dialog. Each button receives the list of
 * QuestionFeedbackBean items plus a caller-supplied extra, and only the first button also gets the
 * clicked view.
 */
package com.alraren.ruizhidian.interfaces;

import android.view.View;

import com.alraren.ruizhidian.bean.QuestionFeedbackBean;

import java.util.List;

public interface IOnQuestionDialogButtonListener<T> {
    void onFirstButtonClick(View view,List<QuestionFeedbackBean> questionFeedbackBeanList,T extra);
    void onSecondButtonClick(List<QuestionFeedbackBean> questionFeedbackBeanList,T extra);
    void onThirdButtonClick(List<QuestionFeedbackBean> questionFeedbackBeanList,T extra);
}
