/*
 * Holds the action strings under which this app's broadcasts are sent and registered; a sender and
 * a receiver only match when both use the same constant. SMS_RECEIVED_ACTION is the platform's
 * incoming-SMS action, while the rest are app-defined names without a package prefix.
 */
package com.alraren.ruizhidian.utils;

/**
 * 功能描述：广播类
 */
public class BroadCastReceiverUtil {
    /**
     * 变灰的广播
     */
    public static final String GRAY_ACTION = "gray";
    /**
     * 显示播放架的广播
     */
    public static final String AUDIO_BOTTOM_SHOW_ACTION = "audio_bottom_show_action";
    /**
     * 音频项目中播放暂停的广播
     */
    public static final String AUDIO_PLAY_STATE_CHANGE_ACTION = "audio_play_state_change_action";
    /**
     * 全局底部播放条点击事件
     */
    public static final String BOTTOM_VIEW_CLICK_ACTION = "bottom_view_click_action";
    /**
     * 短信广播
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    public static final String NO_ORDER_FROM_PRE_ACTION = "no_order_from_pre";
    /**
     * 更新音频详情界面的view内容
     */
    public static final String UPDATE_AUDIO_ACTIVITY_VIEW_ACTION = "update_audio_activity_view";

    /**
     * 播放前一个音频
     */
    public static final String PLAY_AUDIO_PRE_ACTION = "play_audio_pre_action";
    /**
     * 播放下一个音频
     */
    public static final String PLAY_AUDIO_NEXT_ACTION = "play_audio_next_action";
    /**
     * 关闭通知的广播
     */
    public static final String CLOSE_NOTIFICATION_ACTION = "close_notification_action";
}
