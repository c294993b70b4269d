/*
 * Two data kinds, StudyFlowBean and StudyCatalogBean, each have one callback for the bare bean and
 * another for the whole ResponseBean wrapping it.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

public interface ICourseDetailView {
    void onFlowLoaded(StudyFlowBean studyFlow);

    void onFlowResponse(ResponseBean<StudyFlowBean> response);

    void onCatalogBeanLoaded(StudyCatalogBean studyCatalog);

    void onCatalogResponse(ResponseBean<StudyCatalogBean> response);
}
