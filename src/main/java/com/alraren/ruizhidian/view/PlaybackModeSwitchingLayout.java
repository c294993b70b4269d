/*
 * A tappable play-mode toggle that cycles through sequential play, single-section loop and list
 * loop. The current mode lives only in SharedPreferences under "play_mode_tag", so every instance
 * reads and writes the same value. A click stores the next mode, setViewByTag redraws from the
 * stored value, and then the listener receives the new mode. setViewByTag must be called once
 * after construction, since the constructor does not draw the mode and the inflated layout's
 * defaults show until then. The icon tag picks the tint and decides whether the text is updated.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class PlaybackModeSwitchingLayout extends LinearLayout {
    /**
     * 顺序播放
     */
    public static final int MODE_SEQUENTIAL = 0;
    /**
     * 单节循环
     */
    public static final int MODE_SINGLE_LOOP = 1;
    /**
     * 列表循环
     */
    public static final int MODE_LIST_LOOP = 2;
    /**
     * These are the values setViewByTag expects; any string other than the black and white tags
     * gets the gray styling.
     */
    public static final String BLACK_ICON_TAG = "black_icon";
    public static final String GRAY_ICON_TAG = "gray_icon";
    public static final String WHITE_ICON_TAG = "white_icon";
    private ImageView ivModeIcon;
    private TextView tvModeText;
    private IOnPlaybackModeSwitchingListener listener;
    /**
     * Defaults to black, whose styling tints the icon but leaves the text view untouched.
     */
    private String iconTag = BLACK_ICON_TAG;

    public PlaybackModeSwitchingLayout(Context context) {
        this(context, null);
    }

    public PlaybackModeSwitchingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackModeSwitchingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_playback_mode_switching, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivModeIcon = findViewById(R.id.iv_play_mode);
        tvModeText = findViewById(R.id.tv_play_mode_text);
        // The whole layout receives the click, not just the icon.
        setOnClickListener(view -> onModeClicked(view));
    }

    private void onModeClicked(View view) {

        // Stays sequential unless a branch below changes it, so a stored list-loop value, or any
        // value outside 0 to 2, wraps back to sequential. For example, a stored 1 writes 2 and
        // reports MODE_LIST_LOOP.
        int newPlayMode = MODE_SEQUENTIAL;

        // 从 SharedPreferences 中获取缓存的播放模式
        int playMode = SharedPreferenceUtil.getIntWithDefault("play_mode_tag", 0);

        if (playMode == MODE_SEQUENTIAL){
            // 顺序播放，切换到单节循环，并将状态存到 SharedPreferences 中
            SharedPreferenceUtil.putInt("play_mode_tag", 1);
            newPlayMode = MODE_SINGLE_LOOP;
        } else if (playMode == MODE_SINGLE_LOOP){
            // 单节循环，切换到列表循环，并将状态存到 SharedPreferences 中
            SharedPreferenceUtil.putInt("play_mode_tag", 2);
            newPlayMode = MODE_LIST_LOOP;
        } else {
            // 列表循环，切换到顺序播放
            SharedPreferenceUtil.putInt("play_mode_tag", 0);
        }

        // 从 SharedPreferences 中取值并显示图标和文字
        setViewByTag(iconTag);

        // The listener is told only after the view has been redrawn.
        if (EmptyUtils.isNotEmpty(listener)){
            listener.onModeChanged(newPlayMode);
        }
    }

    /**
     * 更新图标和文本
     */
    private void updateIconAndText(String text, int imageId){
        ivModeIcon.setImageResource(imageId);
        // Black only recolours the icon, while white and gray also set the text and its colour.
        // With the black tag the text therefore keeps whatever it held before.
        if (TextUtils.equals(iconTag, BLACK_ICON_TAG)) {
            ivModeIcon.setColorFilter(Color.parseColor("#000000"));
        } else if (TextUtils.equals(iconTag, WHITE_ICON_TAG)) {
            ivModeIcon.setColorFilter(Color.parseColor("#ffffff"));
            tvModeText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvModeText.setText(text);
        } else {
            ivModeIcon.setColorFilter(Color.parseColor("#444444"));
            tvModeText.setTextColor(ContextCompat.getColor(getContext(), R.color.rgb6a6c70));
            tvModeText.setText(text);
        }
    }

    /**
     * 设置图标尺寸
     */
    public void setIconSizeParams(int dpIconSize){
        // The cast requires the icon's parent in the inflated layout to be a LinearLayout. Width
        // and height get the same rounded pixel size, so the icon stays square.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) ivModeIcon.getLayoutParams();
        layoutParams.width = DeviceUtils.dpToPxRounded(getContext(), dpIconSize);
        layoutParams.height = DeviceUtils.dpToPxRounded(getContext(), dpIconSize);
        ivModeIcon.setLayoutParams(layoutParams);
    }

    /**
     * 设置播放模式切换监听
     */
    public void setOnPlaybackModeSwitchingListener(IOnPlaybackModeSwitchingListener listener) {
        this.listener = listener;
    }

    /**
     * 设置文字控件的可见性
     */
    public void setTextVisibility(int visibility){
        tvModeText.setVisibility(visibility);
    }

    /**
     * 根据 iconTag 展示图标
     */
    public void setViewByTag(String iconTag){
        // The tag is stored first so that later clicks reuse it. A stored mode outside 0 to 2
        // matches no branch and leaves the icon and text as they were.
        this.iconTag = iconTag;

        // 从 SharedPreferences 中取值并显示图标和文字
        int playMode = SharedPreferenceUtil.getIntWithDefault("play_mode_tag", 0);
        if (playMode == MODE_SEQUENTIAL){
            updateIconAndText("顺序播放", R.mipmap.icon_sequential_play);
        } else if (playMode == MODE_SINGLE_LOOP){
            updateIconAndText("单节循环", R.mipmap.icon_single_tune);
        } else if (playMode == MODE_LIST_LOOP){
            updateIconAndText("列表循环", R.mipmap.icon_list_loop);
        }
    }

    public interface IOnPlaybackModeSwitchingListener{
        /**
         * Receives one of the MODE_ constants after each click.
         */
        void onModeChanged(int mode);
    }


}
