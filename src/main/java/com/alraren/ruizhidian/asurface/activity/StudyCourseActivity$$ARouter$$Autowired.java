/*
 * Fills StudyCourseActivity's studyCenterBean from the launching Intent's parcelable extra
 * "study_center_bean" when ARouter injection runs. The target must be a StudyCourseActivity, or
 * the cast fails.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.StudyCenterBean;

public class StudyCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyCourseActivity substitute = (StudyCourseActivity)target;
    // The field stays null when the Intent carries no extra under that key.
    substitute.studyCenterBean = (StudyCenterBean) substitute.getIntent().getParcelableExtra("study_center_bean");
  }
}
