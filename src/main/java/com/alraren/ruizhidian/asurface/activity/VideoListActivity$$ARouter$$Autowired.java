/*
 * Fills VideoListActivity's routed fields from the Intent that started it. The video_list extra is
 * a string that is parsed into a bean list through a SerializationService fetched from ARouter; if
 * that service is absent, the list is left untouched and an error is logged. Every other field
 * keeps its current value when its extra is missing.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.VideoListBean;

import java.util.List;

public class VideoListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoListActivity substitute = (VideoListActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries the full generic type
            // List<VideoListBean>, so the parser builds a list of beans rather than untyped
            // objects.
            substitute.videoList = serializationService.parseObject(substitute.getIntent().getStringExtra("video_list"), new TypeWrapper<List<VideoListBean>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mExternalList' in class 'VideoListActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.videoPosition = substitute.getIntent().getIntExtra("position", substitute.videoPosition);
        // A string field reads the extras bundle only when that bundle exists, and passes its own
        // current value as the default, so an absent key leaves the field as it was.
        substitute.videoId = substitute.getIntent().getExtras() == null ? substitute.videoId : substitute.getIntent().getExtras().getString("video_id", substitute.videoId);
        substitute.albumId = substitute.getIntent().getExtras() == null ? substitute.albumId : substitute.getIntent().getExtras().getString("album_id", substitute.albumId);
        substitute.albumTitle = substitute.getIntent().getExtras() == null ? substitute.albumTitle : substitute.getIntent().getExtras().getString("album_title", substitute.albumTitle);
    }
}
