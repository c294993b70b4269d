/*
 * Implements ARouter's ISyringe for CoursePPTActivity: inject casts its target to that class and
 * copies the string extras lectureId, lecture_name and trial_lecture_code into the matching
 * fields.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursePPTActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and the fields it writes must stay
    // visible to this package.
    CoursePPTActivity substitute = (CoursePPTActivity)target;
    // Each field keeps its current value when the intent has no extras or lacks the key.
    substitute.lectureId = substitute.getIntent().getExtras() == null ? substitute.lectureId : substitute.getIntent().getExtras().getString("lectureId", substitute.lectureId);
    substitute.lectureName = substitute.getIntent().getExtras() == null ? substitute.lectureName : substitute.getIntent().getExtras().getString("lecture_name", substitute.lectureName);
    substitute.trialLectureCode = substitute.getIntent().getExtras() == null ? substitute.trialLectureCode : substitute.getIntent().getExtras().getString("trial_lecture_code", substitute.trialLectureCode);
  }
}
