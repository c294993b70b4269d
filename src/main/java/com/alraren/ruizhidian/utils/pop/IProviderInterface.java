/*
 * Callback contract through which DialogProviderPresenter hands the loaded window map to its
 * caller and reports when each window is done, with a flag saying whether to continue.
 */
package com.alraren.ruizhidian.utils.pop;

import com.alraren.ruizhidian.bean.WindowTypeInfoBean;

import java.util.List;
import java.util.Map;

public interface IProviderInterface {


    /**
     * 请求数据回调
     */
    void onWindowListLoaded(Map<String, List<WindowTypeInfoBean>> windowDataMap);


    /**
     * 弹框处理完成回调
     *
     * @param windowTypeInfoBea 当前对象
     * @param isChecked         true：检测下一个，false：停止检测
     */
    void onWindowHandled(WindowTypeInfoBean windowTypeInfoBea, boolean isChecked);
}
