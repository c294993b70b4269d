/*
 * Fills the activity's three routed String fields from its launch intent extras, under the keys
 * lectureId, lecture_name and trial_lecture_code. A field keeps its current value when the intent
 * has no extras bundle or the bundle lacks that key.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseImageTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseImageTextActivity substitute = (CourseImageTextActivity)target;
    // Each field reads getExtras() again, so a missing bundle and a missing key both fall back to
    // the value already in the field.
    substitute.lectureId = substitute.getIntent().getExtras() == null ? substitute.lectureId : substitute.getIntent().getExtras().getString("lectureId", substitute.lectureId);
    substitute.lectureName = substitute.getIntent().getExtras() == null ? substitute.lectureName : substitute.getIntent().getExtras().getString("lecture_name", substitute.lectureName);
    substitute.trialLectureCode = substitute.getIntent().getExtras() == null ? substitute.trialLectureCode : substitute.getIntent().getExtras().getString("trial_lecture_code", substitute.trialLectureCode);
  }
}
