/*
 * Static access to the app's default SharedPreferences, with the key names that callers use. Each
 * getter and setter goes through getPreferences, which fetches the preferences from the
 * application instance on first use and keeps them in a static field. Writes use apply(), so a
 * value can be read back at once while the disk write happens in the background. clearUserData
 * resets the in-memory user object and blanks the stored login and settings entries.
 */
package com.alraren.ruizhidian.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.UserInformation;

public class SharedPreferenceUtil {
    /**
     * Null until the first read or write, and the same object after that.
     */
    private static SharedPreferences cachedPreferences;
    /**
     * Each key constant is a plain string. Two constants with the same value would share one
     * stored entry.
     */
    public static final String IS_FIRST_COMMENT_DETAIL_DIALOG = "is_first_comment_detail_dialog";
    public static final String CUSTOMER_SERVICE = "CUSTOMER_SERVICE";
    public static final String CHILD_PROTECT = "CHILD_PROTECT";
    public static final String ANDROID_AUDIT = "ANDROID_AUDIT";
    public static final String XIAOMI_AUDIT = "XIAOMI__AUDIT";
    public static final String TOTAL_SIZE = "totalSize";
    public static final String PROTOCOL_VERSION = "protocolVersion";
    public static final String PROTOCOL_USER = "PROTOCOL_USER";
    public static final String PROTOCOL_PROFILE = "PROTOCOL_PROFILE";
    public static final String PROTOCOL_COURSE = "PROTOCOL_COURSE";
    public static final String PROTOCOL_PRIVACY = "PROTOCOL_PRIVACY";
    /**
     * 弹窗标识
     */
    public static final String PROTOCOL_GLANCE_OVER_MODEL = "protocolGlanceOverModel";
    /**
     * 协议内容
     */
    public static final String PROTOCOL_CONTENT = "protocolContent";
    public static final String LOCATION_PERMISSION = "LOCATION_PERMISSION";
    public static final String SHARE_DOMAIN = "SHARE_DOMAIN";
    public static final String CHANGE_SKIN_START_TIME = "CHANGE_SKIN_START_TIME";
    public static final String CHANGE_SKIN_END_TIME = "CHANGE_SKIN_END_TIME";
    public static final String BURY_POINT_TRIGGER_TIME = "BURY_POINT_TRIGGER_TIME";
    public static final String BURY_POINT_TRIGGER_NUM = "BURY_POINT_TRIGGER_NUM";
    public static String IS_FIRST_OPEN = "is_first_open";
    public static final String AGREEMENT_SWITCH = "AGREEMENT_SWITCH";
    public static final String NEED_SHOW_PROTOCOL = "need_show_protocol";
    public static final String NEW_CONTRACT_SWITCH = "NEW_CONTRACT_SWITCH";
    public static final String AGREEMENT_LOGIN_REMIND = "agreement_login_remind";
    public static final String AGREEMENT_PAY_REMIND = "agreement_pay_remind";
    public static final String IS_SHOW_NETWORK_FLOW = "is_show_network_flow";
    public static final String IS_SHOW_NETWORK_FLOW_TOAST = "is_show_network_flow_toast";
    public static final String STATISTICS_NATIVE_COUNT = "statisticsNativeCount";
    public static final String STATISTICS_FIRST_TIME = "statisticsFirstTime";
    public static final String ORDER_AGREEMENT_TIP = "order_agreement_tip";

    public static final String LOCATION = "location";
    public static final String REMEMBER_NUMBER = "remember_number";
    public static final String DEVICE_ID = "deviceId";
    public static final String TOKEN = "token";
    public static final String IS_SHOW_BACK = "isShowBack";
   
    public static final String USER_ID = "userId";
    public static final String CURRENT_APP_ENV2_3_3 = "current_app_env2.3.3";
    
    public static final String TATISTICS_CATCH = "tatistics_catch";
    /**
     * 首页数据保存
     */
    public static final String HOME_DATA_INFO = "HOME_DATA_INFO";
    /**
     * 课程列表指引
     */
    public static final String IS_SHOW_VIDEO_LIST_GUIDE = "is_show_video_list_guide";

    public static final String USER_INFO = "userInfo";
    /**
     * 向导提示
     */
    public static final String IS_SHOW_VIDEO_STUDY_GUIDE = "is_show_video_study_guide";

    public static final String IS_WEIXIN_LOGIN = "is_weixin_login";
    public static final String MEDIA_RATE = "media_rate";
    public static final String CODE_LOGIN_TAG = "code_login_tag";
    public static final String VIDEO_PAGE_PATTERN = "video_page_pattern";
    public static final String SETTING = "setting";
    
    public static final String STUDY_CENTER_DATA_SORT = "study_center_data_sort";
    public static final String PUSH_SWITCH = "push_switch";
    public static final String IS_SET_PASSWORD = "is_set_password";
    public static final String NET_SWITCH = "net_switch";
    public static final String PLAY_MODE_TAG = "play_mode_tag";
    public static final String PLAYER_SWITCH = "player_switch";
    public static final String IS_LOGGED_IN = "is_logged_in";
    public static final String CHANGE_LOGO = "change_logo";
    public static final String IS_ACCOUNT_MERGE = "is_account_merge";
    public static final String CHANGE_LOGO_TYPE = "change_logo_type";
    public static final String MERGE_RECORD_ID = "merge_record_id";
    public static final String IS_MAIN_EXIT = "is_main_exit";
    public static final String CONTRACT_ID = "CONTRACT_ID";
    public static final String APP_CONFIG_JSON = "app_config_json";
    public static final String SKIN_BEAN = "skin_bean";
    public static final String FLOATING_LIVE_WINDOW_NUM = "floating_live_window_num";
    public static final String CODE_REMAINDER_TIME = "code_remainder_time";
    public static final String STUDY_CENTER_CACHE_RECORD_ID = "study_center_cache_record_id";
    public static final String CODE_EXIT_TIME = "code_exit_time";
    public static final String COURSE_SEARCH_WORD = "course_search_word";
    public static final String SELECT_ALIPAY = "select_alipay";
    public static final String DOWNLOAD_CHANNEL_NUM = "download_channel_num";
    public static final String NATIVE_PIC_FILE_URL = "native_pic_file_url";
    public static final String STUDY_CENTER_SEARCH_WORD = "study_center_search_word";
    public static final String IS_SHOWED_GUAID_1 = "isShowedGuaid_1";
    public static final String RECORD_LAST_STUDY_START_POSITION = "record_last_study_start_position";
    public static final String SET_GRAY = "set_gray";
    public static final String NO_TIP_LAST_STUDY_START_AGAIN = "no_tip_last_study_start_again";
    public static final String NO_TIP_YOUNG_MODEL_SELECT_AGAIN = "no_tip_young_model_select_again";
    public static final String CURRENT_YOUNG_MODEL_SELECT = "current_young_model_select";
    public static final String PROTOCOL_WISDOM_LIFE = "PROTOCOL_WISDOM_LIFE";
    public static final String AGREEMENT_INFO = "agreement_info";
    public static final String AI_SPEED_RATE = "AI_SPEED_RATE";
    public static final String AI_NICK_NAME = "AI_NICK_NAME";

    /**
     * Returns defValue when the key is missing. As with every SharedPreferences getter, reading a
     * key stored under another type throws ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    /**
     * The first call needs EducationApplication.getInstance() to return the application. Later
     * calls skip the lookup and return the cached object.
     */
    private static SharedPreferences getPreferences() {
        if (cachedPreferences == null) {
            synchronized (SharedPreferenceUtil.class) {
                cachedPreferences = PreferenceManager.getDefaultSharedPreferences(EducationApplication.getInstance());
            }
        }
        return cachedPreferences;
    }

    /**
     * A missing key reads as 0, as in getLong; getString returns "" instead.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    /**
     * Returns the given default only when the key is missing, not when its stored value is 0.
     */
    public static int getIntWithDefault(String key, int defaultIntValue) {
        return getPreferences().getInt(key, defaultIntValue);
    }

    public static long getLong(String key) {
        return getPreferences().getLong(key, 0);
    }

    /**
     * Returns the given default only when the key is missing.
     */
    public static long getLongWithDefault(String key, long defaultIntValue) {
        return getPreferences().getLong(key, defaultIntValue);
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * A key blanked by clearUserData holds "", so this returns "" rather than defaultString for
     * those keys.
     */
    public static String getStringWithDefault(String key, String defaultString) {
        return getPreferences().getString(key, defaultString);
    }

    /**
     * 清除SP中存储的信息
     */
    public static void clearUserData() {
        // The in-memory user object is cleared first. The four entries are then overwritten with
        // "" rather than removed, so getString reads them the same as keys that were never set.
        UserInformation.getInstance().clear();
        putString(SharedPreferenceUtil.USER_INFO, "");
        putString(SharedPreferenceUtil.TOKEN, "");
        putString(SharedPreferenceUtil.USER_ID, "");
        putString(SharedPreferenceUtil.SETTING, "");
    }

    public static void printAll() {
        // Prints every stored key and value to standard output.
        System.out.println(getPreferences().getAll());
    }

    public static void putBoolean(String key, Boolean value) {
        // The value is a boxed Boolean, so passing null throws a NullPointerException when it is
        // unboxed.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        // Each put opens its own editor and applies it, so several puts in a row are separate
        // writes.
        getPreferences().edit().putFloat(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * After removal, every getter returns its default for this key.
     */
    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
