/*
 * Copies up to three intent extras ("lectureId", "trial_lecture_code", "lecture_name") into the
 * matching public fields of a CourseAudioPlayActivity. It implements ARouter's ISyringe, so
 * ARouter's autowiring calls inject with the activity as target.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseAudioPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseAudioPlayActivity substitute = (CourseAudioPlayActivity)target;
    // When the intent has no extras, or a key is absent, each field keeps the value it already
    // held rather than becoming null.
    substitute.lectureId = substitute.getIntent().getExtras() == null ? substitute.lectureId : substitute.getIntent().getExtras().getString("lectureId", substitute.lectureId);
    substitute.trialLectureCode = substitute.getIntent().getExtras() == null ? substitute.trialLectureCode : substitute.getIntent().getExtras().getString("trial_lecture_code", substitute.trialLectureCode);
    substitute.lectureName = substitute.getIntent().getExtras() == null ? substitute.lectureName : substitute.getIntent().getExtras().getString("lecture_name", substitute.lectureName);
  }
}
