/*
 * Sets LoginVerifyCodeActivity's passwordLogin from the launching intent's is_password_login
 * extra, and keeps the field's current value when the extra is absent; ARouter calls inject with
 * the activity as target.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginVerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginVerifyCodeActivity substitute = (LoginVerifyCodeActivity)target;
    substitute.passwordLogin = substitute.getIntent().getBooleanExtra("is_password_login", substitute.passwordLogin);
  }
}
