/*
 * Copies the "TrialCode" and "lectureShareChannel" string extras from the launching Intent into a
 * TransitPageActivity's public fields. Each field keeps its current value when the intent has no
 * extras Bundle or lacks that key.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransitPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransitPageActivity substitute = (TransitPageActivity)target;
    // The extra key is "TrialCode", not the field name, matching the name given in the field's
    // @Autowired annotation.
    substitute.trialCode = substitute.getIntent().getExtras() == null ? substitute.trialCode : substitute.getIntent().getExtras().getString("TrialCode", substitute.trialCode);
    substitute.lectureShareChannel = substitute.getIntent().getExtras() == null ? substitute.lectureShareChannel : substitute.getIntent().getExtras().getString("lectureShareChannel", substitute.lectureShareChannel);
  }
}
