/*
 * Copies string extras from the launching intent into the four @Autowired fields of
 * CoursePosterShareActivity when ARouter calls inject with that activity as target.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursePosterShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursePosterShareActivity substitute = (CoursePosterShareActivity)target;
    // Each field keeps its current value when the intent has no extras bundle, and
    // Bundle.getString returns that same value as the default when the key is absent or mapped to
    // null.
    substitute.detailUrl = substitute.getIntent().getExtras() == null ? substitute.detailUrl : substitute.getIntent().getExtras().getString("detail_url", substitute.detailUrl);
    substitute.goodsName = substitute.getIntent().getExtras() == null ? substitute.goodsName : substitute.getIntent().getExtras().getString("goods_name", substitute.goodsName);
    substitute.goodsExplain = substitute.getIntent().getExtras() == null ? substitute.goodsExplain : substitute.getIntent().getExtras().getString("goods_explain", substitute.goodsExplain);
    substitute.shareShortLink = substitute.getIntent().getExtras() == null ? substitute.shareShortLink : substitute.getIntent().getExtras().getString("share_short_link", substitute.shareShortLink);
  }
}
