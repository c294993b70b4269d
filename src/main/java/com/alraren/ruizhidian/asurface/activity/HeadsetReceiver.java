/*
 * Reacts to wired-headset plug and Bluetooth link broadcasts for TestActivity by showing a toast,
 * logging, and tracking whether a wired headset is plugged in. After every broadcast, whatever its
 * action, it reads the Bluetooth SCO state from the activity's audioManager into bluetoothScoOn.
 * It then posts a ScoStateCheckTask to read that state again one second later. The activity's
 * audioManager must be set before any broadcast arrives, since every call reads it.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alraren.ruizhidian.utils.XLog;

class HeadsetReceiver extends BroadcastReceiver {
    final TestActivity activity;
    private boolean headsetPlugged = false;
    boolean bluetoothScoOn = false;

    HeadsetReceiver(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // 耳机变化
        if (TextUtils.equals(action, AudioManager.ACTION_HEADSET_PLUG)) {
            // The state extra is 0 for unplugged and 1 for plugged; any other value leaves
            // headsetPlugged unchanged.
            if (intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                if (state == 0) {
                    headsetPlugged = false;
                    Toast.makeText(context, "耳机断开", Toast.LENGTH_LONG).show();
                    XLog.logError("11111111::headphone耳机断开");
                } else if (state == 1) {
                    headsetPlugged = true;
                    Toast.makeText(context, "耳机链接", Toast.LENGTH_LONG).show();
                    XLog.logError("11111111::headphone耳机链接");
                }
            }
        } else if (TextUtils.equals(action, BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Toast.makeText(context, "蓝牙设备链接", Toast.LENGTH_LONG).show();
            XLog.logError("11111111::headphone111蓝牙设备链接");
        } else if (TextUtils.equals(action, BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            Toast.makeText(context, "蓝牙设备断开", Toast.LENGTH_LONG).show();
            XLog.logError("11111111::headphone111蓝牙设备断开");
        }

        // Runs for every received action, including the filtered ones with no branch above, such
        // as the Bluetooth connection-state change.
        bluetoothScoOn = this.activity.audioManager.isBluetoothScoOn();
        this.activity.audioManager.isBluetoothA2dpOn();
        // 一秒后再次读取蓝牙音频状态
        new Handler().postDelayed(new ScoStateCheckTask(this), 1000);
    }
}
