/*
 * Copies the "album_id" and "album_title" extras of the launching intent into the matching public
 * fields of the VideoAlbumListActivity passed to inject.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoAlbumListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoAlbumListActivity substitute = (VideoAlbumListActivity)target;
    // When the intent has no extras or lacks the key, the field keeps its current value.
    substitute.albumId = substitute.getIntent().getExtras() == null ? substitute.albumId : substitute.getIntent().getExtras().getString("album_id", substitute.albumId);
    substitute.albumTitle = substitute.getIntent().getExtras() == null ? substitute.albumTitle : substitute.getIntent().getExtras().getString("album_title", substitute.albumTitle);
  }
}
