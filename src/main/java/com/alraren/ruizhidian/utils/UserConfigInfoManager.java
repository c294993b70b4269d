/*
 * Keeps remote configuration entries in memory behind a lazily created singleton, keyed by each
 * ConfigBean's config code. putConfig stores or replaces an entry and getConfig reads it back,
 * returning a fresh default ConfigBean when nothing is stored for the key. The string constants
 * are the codes callers pass as keys.
 */
package com.alraren.ruizhidian.utils;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.bean.ConfigBean;

import java.util.Map;

public class UserConfigInfoManager {

    public static final String QQA_TEXT_CONFIG_KEY = "QQA_TEXT_CONFIG";

    //远程辅导学习助手
    public static final String REMOTE_HELPER_STUDY_KEY = "REMOTE_HELPER_STUDY";

    public static final String GIFT_REMARK_KEY = "GIFT_REMARK";

    //用户注销流程
    public static final String CANCELLATION_KEY = "CANCELLATION";

    //用户合并中心
    public static final String USER_MERGE_SWITCH_KEY = "USER_MERGE_SWITCH";

    //意见反馈-隐藏
    public static final String FEEDBACK_BUTTON_HIDDEN_KEY = "FEEDBACK_BUTTON_HIDDEN";
    //意见反馈地址
    public static final String OPINION_FEEDBACK_LINK_KEY = "OPINION_FEEDBACK_LINK";

    public static final String TRIAL_LEARN_PLAY_DESC_SHOW_TIME_KEY =
            "TRIAL_LEARN_PLAY_DESC_SHOW_TIME";

    //HRL设置 - 生效开关
    public static final String HRL_SWITCH_KEY = "HRL_SWITCH";
    public static final String HRL_SPEED_SYCLE_KEY = "HRL_SPEED_SYCLE";
    public static final String HRL_SPEED_DURATION_KEY = "HRL_SPEED_DURATION";
    //HRL设置 - 字体大小
    public static final String HRL_FONT_SIZE_KEY = "HRL_FONT_SIZE";
    //HRL设置 - 字体颜色
    public static final String HRL_FONT_COLOR_KEY = "HRL_FONT_COLOR";

    //提前进入直播间的倒计时
    public static final String ADVANCE_LIVE_DURATION_KEY = "ADVANCE_LIVE_DURATION";

    public static final String ONLINE_DOMAIN_KEY = "ONLINE_DOMAIN";

    public static final String OSS_CONFIG_KEY = "OSS_CONFIG";

    //剧场入口
    public static final String THEATRE_ENTRANCE_KEY = "THEATRE_ENTRANCE";

    //下载开关
    public static final String DOWNLOAD_SWITCH_KEY = "DOWNLOAD_SWITCH";

    //订单开票链接
    public static final String ORDER_INVOICE_LINK_KEY = "ORDER_INVOICE_LINK";

    //学习中心的开票入口
    public static final String STUDY_INVOICE_LINK_KEY = "STUDY_INVOICE_LINK";

    //支付成功的开票入口文字
    public static final String PAY_SUCCESS_INVOICE_DESC_KEY = "PAY_SUCCESS_INVOICE_DESC";
    //支付成功的开票入口链接
    public static final String PAY_SUCCESS_INVOICE_LINK_KEY = "PAY_SUCCESS_INVOICE_LINK";

    //合同预览开关
    public static final String CONTRACT_PREVIEW_SWITCH_KEY = "CONTRACT_PREVIEW_SWITCH";

    //未成年人使用时长开关
    public static final String UNDERAGE_USE_TIME_SWITCH_KEY = "UNDERAGE_USE_TIME_SWITCH";

    //我的合同列表
    public static final String MINE_CONTRACT_SWITCH_KEY = "MINE_CONTRACT_SWITCH";

    //待签署合同列表
    public static final String WAIT_SIGN_CONTRACT_SWITCH_KEY = "WAIT_SIGN_CONTRACT_SWITCH";

    //新意见反馈-隐藏
    public static final String NEW_FEEDBACK_BUTTON_HIDDEN_KEY = "NEW_FEEDBACK_BUTTON_HIDDEN";

    private UserConfigInfoManager() {
    }

    public static UserConfigInfoManager getInstance() {
        return UserConfigInfoManagerHolder.INSTANCE;
    }

    /**
     * Backed by Android's ArrayMap with no locking around it.
     */
    private final Map<String, ConfigBean> configs = new ArrayMap<>();

    @NonNull
    public ConfigBean getConfig(String key) {
        // A missing key, or a stored bean EmptyUtils counts as empty, yields a new default bean
        // that is not stored, so a later putConfig for that key still takes effect.
        ConfigBean configBean = configs.get(key);
        if (EmptyUtils.isEmpty(configBean)) {
            configBean = new ConfigBean();
        }

        return configBean;
    }

    public void putConfig(ConfigBean config) {
        if (EmptyUtils.isEmpty(config)) {
            return;
        }

        // A second config with the same code replaces the first.
        configs.put(config.getConfigCode(), config);
    }

    private static class UserConfigInfoManagerHolder {
        /**
         * Created when the holder class first loads, on the first getInstance call.
         */
        private static final UserConfigInfoManager INSTANCE = new UserConfigInfoManager();
    }
}
