/*
 * Copies intent extras into the public fields of an ImageTextDisplayActivity passed to inject,
 * using the names from its @Autowired annotations as keys.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageTextDisplayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageTextDisplayActivity substitute = (ImageTextDisplayActivity)target;
    // Each string field keeps its current value when the intent has no extras bundle or the key is
    // absent.
    substitute.imageTextData = substitute.getIntent().getExtras() == null ? substitute.imageTextData : substitute.getIntent().getExtras().getString("image_text_data", substitute.imageTextData);
    substitute.imageTextTitle = substitute.getIntent().getExtras() == null ? substitute.imageTextTitle : substitute.getIntent().getExtras().getString("image_text_title", substitute.imageTextTitle);
    // The boolean is read straight from the intent, with the field's current value as the default,
    // so a missing extra leaves it unchanged.
    substitute.isAudioPageJump = substitute.getIntent().getBooleanExtra("is_audio_page_jump", substitute.isAudioPageJump);
    substitute.lectureId = substitute.getIntent().getExtras() == null ? substitute.lectureId : substitute.getIntent().getExtras().getString("lectureId", substitute.lectureId);
  }
}
