/*
 * Copies the three route arguments from the launching intent into StudyCatalogActivity's fields.
 * The two beans are read as parcelables, and activity_from keeps the field's current value when
 * the intent has no extras or lacks that key.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyCatalogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyCatalogActivity substitute = (StudyCatalogActivity)target;
    substitute.studyCenterBean = substitute.getIntent().getParcelableExtra("study_center_bean");
    substitute.studyCourseBean = substitute.getIntent().getParcelableExtra("study_course_bean");
    substitute.activityFrom = substitute.getIntent().getExtras() == null ? substitute.activityFrom : substitute.getIntent().getExtras().getString("activity_from", substitute.activityFrom);
  }
}
