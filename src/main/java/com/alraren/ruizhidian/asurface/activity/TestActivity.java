/*
 * Test screen whose like button plays a short burst of like icons, and which listens for headset
 * and Bluetooth broadcasts through HeadsetReceiver for its lifetime. audioManager is assigned in
 * onCreate before the receiver is registered, because the receiver reads it on every broadcast.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.live.chatroom.widget.PLVLCLikeIconView;
import com.alraren.ruizhidian.live.view.LiveGoodsSnapUpLayout;

public class TestActivity extends BaseActivity {
    PLVLCLikeIconView likeIconView;
    AudioManager audioManager;
    /**
     * Created during field initialization while audioManager is still null; it is only read once
     * broadcasts arrive.
     */
    private final BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

    /**
     * Posts to the main looper and caps the burst at five icons, 200 ms apart. For example, count
     * 1 adds one icon after 200 ms, and count 8 adds five icons at 200, 400, 600, 800 and 1000 ms.
     */
    private void startLikeAnimation(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                animateLikes(200, Math.min(5, count));
            }
        });
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }


    /**
     * The connection-state and headset force actions match no branch in HeadsetReceiver, but they
     * still trigger its SCO state read.
     */
    private void registerHeadsetReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction("android.bluetooth.headset.action.FORCE_ON");
        intentFilter.addAction("android.bluetooth.headset.action.FORCE_OFF");
        registerReceiver(headsetReceiver, intentFilter);
    }


    /**
     * Each step adds one icon and schedules the next with remaining minus one, so the chain ends
     * when remaining drops below 1. A null likeIconView only skips the icon, not the rest of the
     * chain.
     */
    private void animateLikes(final long delayMillis, final int remaining) {
        if (remaining >= 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (likeIconView != null) {
                        likeIconView.addLikeIcon(1);
                    }
                    animateLikes(delayMillis, remaining - 1);
                }
            }, delayMillis);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Must come before registerHeadsetReceiver, because the receiver reads this field.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        LiveGoodsSnapUpLayout goodsSnapUpLayout = findViewById(R.id.goods_layout);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        likeIconView = findViewById(R.id.likes_view);
        likeIconView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLikeAnimation(1);
            }
        });


        registerHeadsetReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no broadcast reaches the destroyed activity.
        unregisterReceiver(headsetReceiver);
    }
}
