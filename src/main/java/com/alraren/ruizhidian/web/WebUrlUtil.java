package com.alraren.ruizhidian.web;

public class WebUrlUtil {

    public static final String KEY_URL = "PARAMETER_URL";
    public static final String KEY_TITLE = "PARAMETER_TITLE";
    public static final String KEY_TITLE_BAR_STATUS = "PARAMETER_TITLE_BAR_STATUS";
    public static final String KEY_CONTRACT_EXIST = "PARAMETER_CONTRACT_EXIST";
    public static final String KEY_PAGE_BURY_POINT_TAG = "PAGE_BURY_POINT_TAG";
    public static final String KEY_SHOW_AUDIO_CONTROL_VIEW = "is_show_audio_control_view";
    public static final String KEY_ALLOW_LONG_PRESS_SAVE_PICTURE = "is_allow_long_press_save_picture";
    public static final String KEY_JSON_PARAMS = "json_params";


}
