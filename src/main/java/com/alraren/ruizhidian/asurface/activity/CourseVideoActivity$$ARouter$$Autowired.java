/*
 * Copies the lectureId, trial_lecture_code and lecture_name string extras of the launching intent
 * into the matching fields of CourseVideoActivity when ARouter calls inject on it.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseVideoActivity substitute = (CourseVideoActivity)target;
    // With no extras bundle, or with a key absent, the field keeps the value it already held; the
    // key here is camel case while the other two are snake case, so senders must match each
    // spelling exactly.
    substitute.lectureId = substitute.getIntent().getExtras() == null ? substitute.lectureId : substitute.getIntent().getExtras().getString("lectureId", substitute.lectureId);
    substitute.trialLectureCode = substitute.getIntent().getExtras() == null ? substitute.trialLectureCode : substitute.getIntent().getExtras().getString("trial_lecture_code", substitute.trialLectureCode);
    substitute.lectureName = substitute.getIntent().getExtras() == null ? substitute.lectureName : substitute.getIntent().getExtras().getString("lecture_name", substitute.lectureName);
  }
}
