/*
 * Queues popup windows per screen and dispatches them one at a time for the screen class set most
 * recently, through one process-wide instance. A caller sets the class with withClassName and then
 * calls showCurrent. showCurrent maps the class to a key through the PopConfig mapping and has a
 * DialogProviderPresenter fetch the window lists. onWindowListLoaded stores the map and dispatches
 * the head of the list for that key, and onWindowHandled removes a finished window and may
 * dispatch the next head. addDialogPop inserts a locally built dialog into a key's list, and
 * showingWindow tells it whether a window is still out.
 */
package com.alraren.ruizhidian.utils.pop;

import android.content.Context;

import com.alraren.ruizhidian.bean.ProtocolPopInfoBean;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.XLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一管理Activity弹窗相关
 */
public class PopManagerProvider implements IProviderInterface {

    /**
     * Read without a lock first and assigned under the lock in getInstance; volatile lets the
     * unlocked read see a fully constructed object.
     */
    private static volatile PopManagerProvider instance;

    /**
     * Fetched from PopConfig once, when the singleton is built; every lookup from class name to
     * key below goes through it.
     */
    private final Map<String, String> classMapping = PopConfig.getClassMapping();
    // 需要显示弹窗的具体类
    private String pendingClassName;
    // 当前类在mapping中对应的key
    private String currentMappedKey;
    // 当前的windowMap
    private volatile Map<String, List<WindowTypeInfoBean>> windowTypeMap = new HashMap<>();
    // 服务器及本地弹窗数据拉取
    private DialogProviderPresenter dialogPresenter;
    // 已派发但尚未处理完的窗口
    private WindowTypeInfoBean showingWindow;

    private PopManagerProvider() {
    }

    public static PopManagerProvider getInstance() {
        if (instance == null) {
            // The lock object is the PopConfig class, not this class.
            synchronized (PopConfig.class) {
                if (instance == null) {
                    instance = new PopManagerProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Removes at most one entry, the first whose id and type both equal those of item, so it
     * matches by value rather than by position; an empty list or item leaves everything as is.
     */
    private void removeWindowType(List<WindowTypeInfoBean> windowTypeInfoList, WindowTypeInfoBean item) {
        if (EmptyUtils.isEmpty(windowTypeInfoList) || EmptyUtils.isEmpty(item)) return;

        for (int index = 0; index < windowTypeInfoList.size(); index++) {
            WindowTypeInfoBean temp = windowTypeInfoList.get(index);
            if (temp.getWindowShowId() == item.getWindowShowId() && temp.getWindowShowType() == item.getWindowShowType()) {
                windowTypeInfoList.remove(index);
                break;
            }
        }

    }

    /**
     * 展示列表中第一个窗口
     */
    private void showFirstWindow() {
        // The head of the list is only dispatched here, not removed; it stays first until
        // onWindowHandled removes it, so a second call without a handled callback dispatches the
        // same window again.
        if (EmptyUtils.isEmpty(classMapping) || EmptyUtils.isEmpty(windowTypeMap)) {
            return;
        }
        List<WindowTypeInfoBean> list = windowTypeMap.get(currentMappedKey);
        if (EmptyUtils.isEmpty(list) || list.isEmpty()) {
            XLog.logVerbose("pop=当前本地配置类存在，但是服务器未下发或者本地已经展示完毕：：" + pendingClassName);
            return;
        }
        // Recorded before dispatch so addDialogPop can tell that a window is still out and not
        // dispatch another.
        showingWindow = list.get(0);
        dialogPresenter.dispatchWindow(list.get(0));
    }

    /**
     * 弹窗拉取完毕后的回调,
     *
     * @param item       当前处理的项目
     * @param isShowNext true展示下一个，false，不同展示;
     */
    @Override
    public void onWindowHandled(WindowTypeInfoBean item, boolean isShowNext) {
        // Cleared first so that an addDialogPop arriving after this point may dispatch straight
        // away.
        showingWindow = null;
        List<WindowTypeInfoBean> list = windowTypeMap.get(currentMappedKey);
        removeWindowType(list, item);
        // With isShowNext false the rest of the list stays queued; a later onWindowListLoaded, or
        // an addDialogPop for the current key, dispatches it.
        if (isShowNext) {
            if (!EmptyUtils.isEmpty(list) && !list.isEmpty()) {
                showFirstWindow();
            }
        }
    }

    @Override
    public void onWindowListLoaded(Map<String, List<WindowTypeInfoBean>> windowTypeMap) {
        // Replaces the whole map, so dialogs added earlier through addDialogPop are not carried
        // into it.
        this.windowTypeMap = windowTypeMap;
        showFirstWindow();
    }

    /**
     * 添加弹窗
     */
    public void addDialogPop(String className, String title, String message) {
        // Nothing is added unless the class maps to a key whose list EmptyUtils counts as
        // non-empty, so a dialog only joins a key that already has windows queued.
        String targetKey = classMapping.get(className);
        List<WindowTypeInfoBean> windowTypeList = windowTypeMap.get(targetKey);
        if (EmptyUtils.isEmpty(windowTypeList)) return;
        WindowTypeInfoBean bean = new WindowTypeInfoBean();
        // Type 10 is what the loop below looks for to spot a dialog that is already queued, and
        // the pair id -1 with type 10 is what removeWindowType matches when this dialog is
        // handled.
        bean.setWindowShowType(10);

        bean.setWindowShowId(-1);
        ProtocolPopInfoBean dialogInfo = new ProtocolPopInfoBean();
        dialogInfo.setPopupContent(message);
        dialogInfo.setPopupTitle(title);
        bean.setShowContent(dialogInfo);

        boolean isExist = false;
        int targetIndex = 0;
        // Counts every entry of type 2 or less anywhere in the list, not only a leading run, and
        // notes any existing type 10; for types [1, 5, 2] targetIndex becomes 2 and the list turns
        // into [1, 5, 10, 2].
        for (int i = 0; i < windowTypeList.size(); i++) {
            WindowTypeInfoBean item = windowTypeList.get(i);
            // 类型不大于2的弹窗排在本弹窗之前
            if (item.getWindowShowType() <= 2) {
                targetIndex = targetIndex + 1;
            } else if (item.getWindowShowType() == 10) {
                isExist = true;
            }
        }

        // When a type 10 dialog is already queued, the new title and message are dropped, so at
        // most one such dialog waits in each list.
        if (!isExist) {
            windowTypeList.add(targetIndex, bean);
            // Dispatches index 0 only for the current class and only when no window is showing.
            // Otherwise the new dialog is reached from onWindowHandled.
            if (targetKey != null && targetKey.equals(currentMappedKey) && showingWindow == null) {
                showFirstWindow();
            }
        }
    }

    /**
     * Needs no prior withClassName; returns true only when the class maps to a key whose list in
     * the current map has entries.
     */
    public boolean hasWindows(String className) {
        String mappedKey = classMapping.get(className);
        if (EmptyUtils.isEmpty(mappedKey)) return false;
        List<WindowTypeInfoBean> wirespeedList = windowTypeMap.get(mappedKey);
        if (EmptyUtils.isNotEmpty(wirespeedList) && !wirespeedList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 开始真正的调用处
     * 当目标类存在时，请求服务器、本地窗口类
     * 当本地不存在时，请求会直接被拦截
     *
     * @param context
     */
    public void showCurrent(Context context) {
        // Requires withClassName first; pendingClassName is kept between calls, so repeated calls
        // refetch for the same class.
        if (EmptyUtils.isEmpty(classMapping) || EmptyUtils.isEmpty(pendingClassName)) return;

        XLog.logVerbose("pop=当前类：" + pendingClassName);

        if (EmptyUtils.isEmpty(classMapping.get(pendingClassName))) {
            XLog.logVerbose("pop=当前类再Mapping中暂不存在：" + pendingClassName);
            return;
        }
        // 当mapping存在时，继续执行展示的相关逻辑
        currentMappedKey = classMapping.get(pendingClassName);
        // The presenter is created once, with this object as its callback, and then reused; only
        // its context is refreshed on each call.
        if (EmptyUtils.isEmpty(dialogPresenter)) {
            dialogPresenter = new DialogProviderPresenter(this);
        }
        dialogPresenter.attachContext(context);
        // The result arrives through onWindowListLoaded, which dispatches the first window for
        // currentMappedKey.
        dialogPresenter.fetchWindowList();
    }

    /**
     * Returns this so that calls chain, as in
     * getInstance().withClassName(name).showCurrent(context).
     */
    public PopManagerProvider withClassName(String className) {
        pendingClassName = className;
        return this;
    }

}
