/*
 * One playback thread drains a shared queue into a streaming AudioTrack. The thread field acts as
 * ownership: a thread keeps playing only while it is still the one stored there. stop clears that
 * field and the queue, so the old thread leaves at its next check without firing a callback. start
 * and finish share one monitor, so a start that arrives while the thread is about to end either
 * keeps that thread running or launches a new one. The helper registers itself with the owner's
 * lifecycle and stops on destroy.
 */
package com.alraren.ruizhidian.chinesereading.websocket

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 流式播放 TTS 返回的 PCM（16 位单声道 24000 Hz）：start 后按到达顺序播放 enqueuePcm 的数据，
 * markEndOfStream 后把已收到的数据播完即结束。回调在播放线程上执行。
 */
class AudioTrackHelper(
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    interface Callback {
        fun onPlayStart()
        fun onPlayEnd()
        fun onError(e: Exception)
    }

    /**
     * Unbounded, so enqueuePcm never blocks; stop clears it, dropping any audio not yet written.
     */
    private val queue = LinkedBlockingQueue<ByteArray>()

    /**
     * Every start resets this flag, so markEndOfStream has to come after start for the current
     * round, or playback never ends.
     */
    @Volatile private var endOfStream = false

    /**
     * 当前的播放线程；stop 后置空，旧线程据此退出
     */
    @Volatile private var thread: Thread? = null
    private var callback: Callback? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setCallback(cb: Callback?) {
        callback = cb
    }

    fun enqueuePcm(data: ByteArray) {
        queue.offer(data)
    }

    @Synchronized
    fun start() {
        endOfStream = false
        // A live thread is reused: start then only clears endOfStream, and the new round plays on
        // the same thread.
        if (thread != null) return
        // set before the thread runs: play() checks it first
        val t = Thread { play() }
        thread = t
        t.start()
    }

    fun markEndOfStream() {
        endOfStream = true
    }

    @Synchronized
    fun stop() {
        // The interrupt wakes a thread blocked in poll. A thread busy in write leaves at the next
        // loop check, because thread no longer points to it.
        thread?.interrupt()
        thread = null
        queue.clear()
    }

    private fun play() {
        val self = Thread.currentThread()
        var track: AudioTrack? = null
        try {
            // Uses the device minimum buffer but at least MIN_BUFFER bytes; a negative error code
            // from getMinBufferSize also becomes 4096.
            val bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
            track = AudioTrack(
                AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize.coerceAtLeast(MIN_BUFFER), AudioTrack.MODE_STREAM
            )
            track.play()
            var started = false
            var ended = false
            while (thread === self) {
                val chunk = queue.poll(POLL_MS, TimeUnit.MILLISECONDS)
                if (chunk == null) {
                    // An empty poll ends playback only when finish confirms it under the lock;
                    // otherwise the loop polls again after another 100 ms.
                    if (endOfStream && finish(self, true)) {
                        ended = true
                        break
                    }
                    continue
                }
                // Fires on the first chunk rather than at track.play(), and only once per thread,
                // so a round that reuses a running thread gets no second onPlayStart.
                if (!started) {
                    started = true
                    callback?.onPlayStart()
                }
                track.write(chunk, 0, chunk.size)
            }
            if (ended) {
                callback?.onPlayEnd()
            }
        } catch (e: InterruptedException) {
            // stop() 打断播放，不回调
        } catch (e: Exception) {
            // Reports the error only if this thread still owns playback, and clears thread so the
            // next start creates a fresh one.
            if (finish(self, false)) {
                callback?.onError(e)
            }
        } finally {
            // Runs on every exit path, stop included, so each thread frees its own track.
            track?.release()
        }
    }

    /**
     * 播放线程结束时清掉 thread；ended 为 true 时只在数据已收完且播完时结束（与 start 互斥，新一轮不会被漏播）
     */
    @Synchronized
    private fun finish(self: Thread, ended: Boolean): Boolean {
        if (thread !== self) return false
        // Example: a new start reset endOfStream, or a chunk arrived after the empty poll; either
        // case keeps the thread playing.
        if (ended && (!endOfStream || queue.isNotEmpty())) return false
        thread = null
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stop()
        callback = null
        // Unregistering here keeps the lifecycle from holding this helper after destroy.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    companion object {
        private const val SAMPLE_RATE = 24000
        private const val MIN_BUFFER = 4096
        private const val POLL_MS = 100L
    }
}
