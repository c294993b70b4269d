/*
 * Receives a loaded batch of videos with its direction flag, or an error message with a type code.
 */
package com.alraren.ruizhidian.videoflow;

import com.alraren.ruizhidian.asurface.iview.ILoading;
import com.alraren.ruizhidian.bean.VideoListBean;

import java.util.List;

public interface IVideoListView extends ILoading {
    void showVideoList(List<VideoListBean> data,int upDown);

    void showError(String msg, int type);
}
