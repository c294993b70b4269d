/*
 * Tracks whether wired or Bluetooth headphones are connected for a BaseActivity and reports 0
 * (connected) or 1 (not connected) to a listener. The constructor registers the helper as a
 * lifecycle observer. On ON_CREATE it polls the state once through getHeadphoneState, reports it,
 * and registers a broadcast receiver for plug and Bluetooth events; ON_DESTROY unregisters that
 * receiver. The receiver keeps its own wired and Bluetooth flags from events and combines them
 * with a fresh poll before each callback. setListener must be called before ON_CREATE for the
 * first report to reach the listener.
 */
package com.alraren.ruizhidian.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alraren.ruizhidian.comm.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 耳机监听辅助类
 *
 */
public class HeadphoneStateHelper implements LifecycleObserver {

    /**
     * Held weakly so the helper does not keep the activity alive; each entry point reads it again
     * and returns early if the activity is gone.
     */
    private final WeakReference<BaseActivity> activityRef;
    /**
     * Stays null until onCreate runs, and is replaced on each ON_CREATE.
     */
    private HeadphoneStateBroadcastReceiver receiver;
    private IHeadphoneStateListener listener;

    public HeadphoneStateHelper(BaseActivity baseActivity) {
        this.activityRef = new WeakReference<>(baseActivity);
        this.registerLifecycle();
    }

    /**
     * 获取耳机连接状态
     *
     * @return 1表示有线耳机已连接,2表示蓝牙设备已连接,-1表示无法获取,-2表示未连接
     */
    private int getHeadphoneState() {
        BaseActivity baseActivity = activityRef.get();
        // -1 means the state cannot be read because the activity has been collected.
        if (EmptyUtils.isEmpty(baseActivity)) return -1;

        //分别为有线连接 蓝牙连接
        AudioManager audioManager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
        //检测有线耳机是否连接
        if (audioManager.isWiredHeadsetOn()) {
            // The HEADSET profile constant (1) is reused as the code for a wired headset, and the
            // A2DP constant (2) is reused as the code for a Bluetooth connection.
            return BluetoothProfile.HEADSET;
            //检测蓝牙耳机是否连接
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // -1 on devices that have no Bluetooth adapter.
            if (bluetoothAdapter == null) return -1;
            // The -2 default is kept when the adapter is switched off or no profile is connected.
            int headSetState = -2;
            if (bluetoothAdapter.isEnabled()) {
                try {
                    //分别检测连接状态
                    int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                    int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                    int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
                    //查看是否蓝牙是否连接到三种设备的一种，以此来判断是否处于连接状态还是打开并没有连接的状态
                    int flag = -1;
                    // The profiles are checked in a fixed order and the first connected one sets
                    // flag; only whether flag left -1 matters afterwards.
                    if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                        flag = a2dp;
                    } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                        flag = headset;
                    } else if (health == BluetoothProfile.STATE_CONNECTED) {
                        flag = health;
                    }
                    if (flag != -1) {
                        // Any of the three profiles maps to the A2DP code. Example: A2DP
                        // disconnected and HEADSET connected gives a flag of 2, so the method
                        // returns 2.
                        headSetState = BluetoothProfile.A2DP;
                    }
                } catch (SecurityException e) {
                    // 部分系统处于安全考虑，限制应用程序读取蓝牙设备的连接状态
                    headSetState = -2;
                }
            }
            return headSetState;
        }
    }

    /**
     * 注册生命周期监听
     */
    private void registerLifecycle() {
        // If the activity is already gone, no observer is added, so onCreate never runs and no
        // receiver is registered.
        if (EmptyUtils.isNotEmpty(activityRef) && EmptyUtils.isNotEmpty(activityRef.get())) {
            activityRef.get().getLifecycle().addObserver(this);
        }
    }

    /**
     * 查询耳机连接状态
     *
     * @return 0表示已连接耳机,1表示未连接耳机
     */
    public int queryHeadphoneStatus() {
        int headphoneState = getHeadphoneState();
        // 是否连接了耳机
        boolean isHeadphoneConnected = headphoneState == BluetoothProfile.HEADSET
                || headphoneState == BluetoothProfile.A2DP;
        // Both failure codes collapse to 1. Example: adapter off and no wired headset gives -2,
        // which is not 1 or 2, so the method returns 1.
        return isHeadphoneConnected ? 0 : 1;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(IHeadphoneStateListener listener) {
        this.listener = listener;
    }

    /**
     * The initial report comes from polling alone, because the receiver does not exist yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        BaseActivity baseActivity = activityRef.get();
        if (EmptyUtils.isEmpty(baseActivity)) return;
        int currentState = getHeadphoneState();
        boolean isHeadphoneConnected = currentState == BluetoothProfile.HEADSET
                || currentState == BluetoothProfile.A2DP;
        // The listener is optional here; without one the report is skipped, but the receiver is
        // still registered.
        if (EmptyUtils.isNotEmpty(listener)) {
            // 是否连接耳机，连接耳机返回0
            listener.onHeadphoneStateChanged(isHeadphoneConnected ? 0 : 1);
        }
        // 进行广播注册
        receiver = new HeadphoneStateBroadcastReceiver(this);
        // Covers wired plug events, adapter on/off, profile connection changes, and low-level link
        // connect and disconnect for any Bluetooth device.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        baseActivity.registerReceiver(receiver, intentFilter);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (EmptyUtils.isNotEmpty(activityRef.get())) {
            // Unregisters only while the activity is still reachable.
            activityRef.get().unregisterReceiver(receiver);
        }
    }


    /**
     * Static, with a weak reference to the helper, so the receiver held by the activity does not
     * keep the helper strongly reachable.
     */
    public static class HeadphoneStateBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<HeadphoneStateHelper> helperRef;

        private AudioManager audioManager;
        /**
         * The two flags start false and persist across broadcasts for the lifetime of this
         * receiver instance.
         */
        private boolean bluetoothConnected;
        private boolean wiredConnected = false;

        public HeadphoneStateBroadcastReceiver(HeadphoneStateHelper helper) {
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            HeadphoneStateHelper helper = helperRef.get();
            // Returns before any flag is updated, so events that arrive while no listener is set
            // are not recorded.
            if (EmptyUtils.isEmpty(helper) || EmptyUtils.isEmpty(helper.listener))
                return;
            WeakReference<BaseActivity> activityRef = helper.activityRef;
            if (EmptyUtils.isEmpty(activityRef) || EmptyUtils.isEmpty(activityRef.get()))
                return;

            BaseActivity baseActivity = activityRef.get();
            if (EmptyUtils.isEmpty(baseActivity)) return;

            if (EmptyUtils.isEmpty(audioManager)) {
                audioManager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
            }
            // 获取当前动作
            String action = intent.getAction();
            // 耳机插拔
            if (TextUtils.equals(action, Intent.ACTION_HEADSET_PLUG)) {
                // The plug broadcast's "state" extra is 0 for unplugged and 1 for plugged; a
                // missing extra or any other value leaves wiredConnected unchanged.
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    // 耳机拔掉
                    if (state == 0) {
                        wiredConnected = false;
                        XLog.debug("11111111::headphone耳机断开");
                        // 插入耳机
                    } else if (state == 1) {
                        wiredConnected = true;
                        XLog.debug("11111111::headphone耳机链接");
                    }
                }
                // 连接蓝牙设备
            } else if (TextUtils.equals(action, BluetoothDevice.ACTION_ACL_CONNECTED)) {
                XLog.debug("11111111::headphone111蓝牙设备链接");
                // ACL events fire for any Bluetooth device, so only audio devices set the flag.
                // Connection and state-change broadcasts set no flag but still trigger the
                // recompute below.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothClass bluetoothClass = device == null ? null : device.getBluetoothClass();
                if (bluetoothClass != null
                        && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                    bluetoothConnected = true;
                }
                // 断开蓝牙设备
            } else if (TextUtils.equals(action, BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                XLog.debug("11111111::headphone111蓝牙设备断开");
                // Cleared on any device's disconnect, without checking its class, unlike the
                // connect branch.
                bluetoothConnected = false;
            }
            // 获取当前耳机连接状态（可能会有延时情况）
            int headphoneState = helper.getHeadphoneState();
            // 是否连接了耳机
            boolean isHeadphoneConnected = headphoneState == BluetoothProfile.HEADSET
                    || headphoneState == BluetoothProfile.A2DP;
            // True only when the wired flag, the Bluetooth flag and the polled state all say
            // nothing is connected. Example: headphones unplugged while an audio ACL link is up gives
            // false, so the callback gets 0.
            boolean isDisconnected = !bluetoothConnected && !wiredConnected && !isHeadphoneConnected;
            // 回调耳机连接状态，全部未连接时为1，否则为0
            helper.listener.onHeadphoneStateChanged(isDisconnected ? 1 : 0);
        }
    }

    /**
     * 监听耳机连接状态
     * <p>
     * 耳机连接状态（0->连接 1->断开）
     */
    public interface IHeadphoneStateListener {
        /**
         * Called with 0 for connected and 1 for disconnected, both from onCreate and from every
         * broadcast that passes the receiver's checks.
         */
        void onHeadphoneStateChanged(int state);
    }
}
