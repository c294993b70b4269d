/*
 * Runs one second after a HeadsetReceiver broadcast, logs whether A2DP is on, and writes the SCO
 * state back into that receiver's bluetoothScoOn field.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alraren.ruizhidian.utils.XLog;

class ScoStateCheckTask implements Runnable {
    final HeadsetReceiver receiver;

    ScoStateCheckTask(HeadsetReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        XLog.logError("11111111::headphone111aa" + this.receiver.activity.audioManager.isBluetoothA2dpOn());
        this.receiver.bluetoothScoOn = this.receiver.activity.audioManager.isBluetoothScoOn();
    }
}
