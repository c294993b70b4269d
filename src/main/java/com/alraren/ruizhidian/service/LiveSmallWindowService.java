/*
 * Plays a live stream in an overlay window drawn above other apps. onStartCommand reads the
 * session id and orientation from the intent, then starts a login to the live SDK using
 * credentials from LiveDataManage. Only after the login succeeds is the window built on the main
 * thread, shown and started playing. The user can drag the window, double-tap to switch between a
 * small and a large size, or single-tap to toggle controls. The layout's callbacks close the
 * window or reopen the full live activity. The service stops itself when login fails, the live
 * ends or close is pressed, and onDestroy tears the window down.
 */
package com.alraren.ruizhidian.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.LiveCloudClassActivity;
import com.alraren.ruizhidian.bean.LivePlvInfoBean;
import com.alraren.ruizhidian.bean.LiveRoomBean;
import com.alraren.ruizhidian.bean.LiveSmallScreenEvent;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.LiveDataManage;
import com.alraren.ruizhidian.view.live.LiveSmallLayout;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮窗口播放实时直播
 */
public class LiveSmallWindowService extends Service implements IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>,
        LiveSmallLayout.OnGestureViewClickListener {

    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    View windowView;
    LiveSmallLayout smallLayout;
    private IPLVSceneLoginManager loginManager;
    private LivePlvInfoBean plvInfo;
    private LiveRoomBean roomBean;
    /**
     * Raw screen coordinates of the current gesture. last and cur drive the drag one move event at
     * a time; down and up decide whether the release counts as a tap.
     */
    private int lastX, lastY, curX, curY, downX, downY, upX, upY;
    /**
     * Records which of the two sizes is showing, so a double tap knows which way to switch.
     */
    private boolean isSmallWindow = true;
    /**
     * Reset on each press and set on a release that was a drag; the touch listener returns it.
     */
    private boolean hasMoved;
    private String sessionId;
    /**
     * Orientation from the start intent; it decides which screen dimension sets the window's
     * starting x.
     */
    private int orient;

    /**
     * 0 until the first tap, so the first tap can never be taken as a double tap.
     */
    private long lastClickTime = 0;//记录上次点击的时间

    private void showWindow() {
        // A window from an earlier login is stopped, destroyed and removed before a new one is
        // made, so repeated starts do not stack overlays.
        if (smallLayout != null) {
            smallLayout.stop();
            smallLayout.destroy();
            windowManager.removeView(windowView);
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowView = LayoutInflater.from(this).inflate(R.layout.window_small_live, null);
        smallLayout = windowView.findViewById(R.id.live_small_video_layout);
        smallLayout.setOnGestureViewClickListener(this);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = DeviceUtils.dpToPx(this, 180);
        layoutParams.height = DeviceUtils.dpToPx(this, 102);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;   //调整悬浮窗口至左侧
        //计算悬浮窗口的位置
        if (orient == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Puts the window's right edge 20dp from the screen edge: x is the screen width minus
            // the 180dp window width plus the 20dp margin. With 200dp as 600px, a 1080px-wide
            // screen gives x = 480.
            layoutParams.x = DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(this, 20 + 180);
        } else {
            // In any other orientation, the screen height is used as the horizontal extent
            // instead.
            layoutParams.x = DeviceUtils.getScreenHeight(this) - DeviceUtils.dpToPx(this, 20 + 180);
        }
        layoutParams.y = DeviceUtils.dpToPx(this, 30);//y轴位置
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach whatever lies beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;   //设置悬浮窗不获取焦点不影响返回键的响应

        layoutParams.format = PixelFormat.TRANSLUCENT;
        // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Listeners are attached before the view is added and playback starts.
        setupListeners(this);
        windowManager.addView(windowView, layoutParams);
        smallLayout.play();
        // This flag stays true while the overlay exists and is cleared again in onDestroy.
        EducationApplication.splashShown = true;
        EventBus.getDefault().post(new LiveSmallScreenEvent());        // 发送小窗播放事件
    }

    private void setupListeners(Context context) {
        smallLayout.getPlvLiveLayout().setOnNoLiveAtPresentListener(new IPLVLiveListenerEvent.OnNoLiveAtPresentListener() {
            @Override
            public void onNoLiveAtPresent() {
            }

            @Override
            public void onLiveEnd() {
                // When the live ends the service stops, and onDestroy then removes the window.
                stopSelf();
            }
        });

        smallLayout.getPlvLiveLayout().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Once smallLayout is null, the listener consumes every event.
                if (smallLayout != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            hasMoved = false;
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            curX = (int) event.getRawX();
                            curY = (int) event.getRawY();
                            // Moves the window by the finger's movement since the previous move
                            // event, so the window follows the finger without jumping.
                            layoutParams.x += curX - lastX;
                            layoutParams.y += curY - lastY;
                            windowManager.updateViewLayout(windowView, layoutParams);
                            lastX = curX;
                            lastY = curY;
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            upX = (int) event.getRawX();
                            upY = (int) event.getRawY();
                            // A release within 15px of the press on both axes counts as a tap. For
                            // example, pressing at (100,100) and releasing at (110,95) is a tap;
                            // releasing at (120,100) is a drag.
                            if (Math.abs(downX - upX) < 15 && Math.abs(downY - upY) < 15) {
                                onWindowTapped();
                            } else {
                                hasMoved = true;
                            }
                            break;
                        }
                    }
                    // A press, or a release after a tap, returns false so the view's own touch
                    // handling still sees it; a release after a drag returns true and consumes it.
                    return hasMoved;
                }
                return true;
            }
        });
    }

    /**
     * LiveDataManage must already hold both the room and the credential data. The result arrives
     * at this service through onLoginSuccess or onLoginFailed.
     */
    private void loginLive() {
        loginManager = new PLVSceneLoginManager();
        roomBean = LiveDataManage.INSTANCE.getLiveRoom();
        plvInfo = LiveDataManage.INSTANCE.getLivePlvInfo();
        loginManager.loginLiveNew(plvInfo.getAppId(),
                plvInfo.getAppSecret(),
                plvInfo.getUserId(),
                roomBean.getAppSession().getChannelId(), this);
    }

    private void onWindowTapped() {
        long nowTime = Calendar.getInstance().getTimeInMillis();
        //如果两次点击间隔小于200毫秒，切换视图大小
        if (nowTime - lastClickTime < 200) {
            // A double tap switches between 180×102dp and 335×191dp. x and y stay the same, so the
            // window grows and shrinks from its top-left corner.
            if (isSmallWindow) {   //放大悬浮窗口
                isSmallWindow = false;
                layoutParams.width = DeviceUtils.dpToPx(this, 335);
                layoutParams.height = DeviceUtils.dpToPx(this, 191);
                windowManager.updateViewLayout(windowView, layoutParams);
            } else {   //缩小悬浮窗口
                isSmallWindow = true;
                layoutParams.width = DeviceUtils.dpToPx(this, 180);
                layoutParams.height = DeviceUtils.dpToPx(this, 102);
                windowManager.updateViewLayout(windowView, layoutParams);
            }
        } else {
            // A single tap only toggles the controls. Because it also sets lastClickTime, a second
            // tap within 200ms resizes the window; the first tap of that pair has already toggled
            // the controls.
            smallLayout.toggleControls();
        }
        //记录此次时间为上次点击时间
        lastClickTime = nowTime;
    }

    @Override
    public void onLoginSuccess(PLVLiveLoginResult loginResult) {
        // The window work is posted to the main looper, so showWindow runs on the UI thread
        // whatever thread delivers the login result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showWindow();
            }
        });
    }

    @Override
    public void onLoginFailed(String errorMessage, Throwable errorThrowable) {
        // A failed login ends the service without ever showing a window.
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed only if one was created, that is, only after a successful login.
        EducationApplication.splashShown = false;
        if (smallLayout != null) {
            smallLayout.stop();
            smallLayout.destroy();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(windowView);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // This is a started service only; binding returns no interface.
        return null;
    }

    @Override
    public void onCloseClick() {
        stopSelf();
    }

    @Override
    public void onBackClick() {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. The stored
        // session id is passed along, and the overlay keeps running.
        Intent intent = new Intent(this, LiveCloudClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("live_session_id", sessionId);
        startActivity(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Orientation defaults to portrait when the intent has no orient extra.
        sessionId = intent.getStringExtra("live_session_id");
        orient = intent.getIntExtra("orient", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loginLive();
        // START_REDELIVER_INTENT has the system redeliver the last intent if the process is
        // killed, so these extras are present again on restart.
        return Service.START_REDELIVER_INTENT;
    }
}
