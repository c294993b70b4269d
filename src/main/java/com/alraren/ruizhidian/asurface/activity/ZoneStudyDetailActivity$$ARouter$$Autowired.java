/*
 * Fills the target activity's study_center_bean field from the launching Intent's Parcelable extra
 * of the same key, after looking up ARouter's SerializationService.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.StudyCenterBean;

public class ZoneStudyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZoneStudyDetailActivity substitute = (ZoneStudyDetailActivity)target;
    // A missing extra leaves the field null.
    substitute.studyCenterBean = substitute.getIntent().getParcelableExtra("study_center_bean");
  }
}
