/*
 * Fills the two login-mode fields of a LoginCodeActivity from its launch intent, keyed
 * "is_code_login" and "is_agreement_select". When an extra is absent, the field's current value is
 * passed as the default, so the initializer value stays.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginCodeActivity substitute = (LoginCodeActivity)target;
    substitute.isCodeLogin = substitute.getIntent().getBooleanExtra("is_code_login", substitute.isCodeLogin);
    substitute.isAgreementSelect = substitute.getIntent().getBooleanExtra("is_agreement_select", substitute.isAgreementSelect);
  }
}
