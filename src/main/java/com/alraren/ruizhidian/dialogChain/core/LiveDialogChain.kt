/*
 * Combines DialogChain with DefaultLifecycleObserver so a chain can receive lifecycle callbacks.
 * Each override only calls the default implementation, which does nothing, so subclasses can
 * override single callbacks.
 */
package com.alraren.ruizhidian.dialogChain.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 可告知生命的对话框
 * */
abstract class LiveDialogChain : DialogChain, DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
