/*
 * Implements ARouter's ISyringe for TaoKeStudyDetailActivity, filling its @Autowired studyBean
 * from the launching intent's "study_center_bean" Parcelable extra. The target must be that
 * activity. If the extra is absent, studyBean is set to null.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.StudyCenterBean;

public class TaoKeStudyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaoKeStudyDetailActivity substitute = (TaoKeStudyDetailActivity)target;
    substitute.studyBean = substitute.getIntent().getParcelableExtra("study_center_bean");
  }
}
