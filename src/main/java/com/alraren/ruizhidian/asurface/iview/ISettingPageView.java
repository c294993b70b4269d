/*
 * Adds an UpdateInfoBean callback and an error message callback to ILoading's show and hide.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.UpdateInfoBean;

public interface ISettingPageView extends ILoading {
    void onSettingError(String message);

    void onUpdateInfoLoaded(UpdateInfoBean updateInfo);
}
