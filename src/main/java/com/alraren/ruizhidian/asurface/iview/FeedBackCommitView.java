/*
 * Receives feedback config beans, type beans tagged with their enumCode, an Integer result on
 * commit, and two separate code-plus-message failure callbacks.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.FeedBackConfigBean;
import com.alraren.ruizhidian.bean.FeedBackTypeBean;

import java.util.List;

public interface FeedBackCommitView {
    void onConfigLoaded(List<FeedBackConfigBean> configs);

    void onTypesLoaded(String enumCode, List<FeedBackTypeBean> types);

    void onCommitError(int code, String message);

    void onCommitSuccess(Integer result);

    void onFail(int code, String message);
}
