/*
 * Speaks markdown text by joining a BiTtsWsHelper socket to an AudioTrackHelper player. Text is
 * rendered to plain text and stripped of supplementary-plane characters. It is then sent whole
 * through speak, or piece by piece through speakPlain between startSynthesis and endInput. Socket
 * audio is queued into the player, which starts with the session and is ended by a usage report or
 * an error, and player events go to the caller's callback. As a lifecycle observer it reconnects
 * on resume and stops on stop and destroy.
 */
package com.alraren.ruizhidian.chinesereading.websocket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alraren.ruizhidian.EducationApplication
import io.noties.markwon.Markwon
import java.util.UUID

/**
 * 所有文本（speak / speakPlain）都先经 Markwon 解析成纯文本后再发送给 TTS。
 */
class TtsPlayer constructor(
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * The listener refers to audioTrackHelper, which is declared below; it is only read when a
     * callback runs, not while this property is built.
     */
    private val wsHelper = BiTtsWsHelper(lifecycleOwner).apply {
        setListener(object : BiTtsWsHelper.Listener {
            override fun onAudio(data: ByteArray) = audioTrackHelper.enqueuePcm(data)
            override fun onSentence(text: String) {}
            override fun onText(text: String) {}
            // Playback starts with the session, and audio chunks are played as they arrive.
            override fun onSessionStarted() {
                audioTrackHelper.start()
            }

            // The usage report closes a finished session, so the audio already queued is the last.
            override fun onUsage(usage: Int?) {
                audioTrackHelper.markEndOfStream()
            }

            // The caller hears of the error first; stop() then halts the player and cancels the
            // session.
            override fun onError(code: Int, msg: String) {
                callback?.onError(Exception(msg))
                audioTrackHelper.markEndOfStream()
                stop()
            }
        })
    }
    private val audioTrackHelper = AudioTrackHelper(lifecycleOwner).apply {
        setCallback(object : AudioTrackHelper.Callback {
            override fun onPlayStart() {
                callback?.onPlayStart()
            }

            override fun onPlayEnd() {
                callback?.onPlayEnd()
            }

            override fun onError(e: Exception) {
                callback?.onError(e)
                stop()
            }
        })
    }

    private val markwon: Markwon by lazy {
        Markwon.create(EducationApplication.getInstance())
    }

    /**
     * Every use is a safe call, so events are dropped while this is null.
     */
    private var callback: AudioTrackHelper.Callback? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // Init blocks run after the property initializers above, so both helpers and their
        // listeners exist before the socket connects.
        wsHelper.connect()
    }

    // ── 内部工具 ──────────────────────────────────────────────────────────────

    private fun markdownToText(md: String): String {
        val node = markwon.parse(md)
        val rendered = markwon.render(node).toString()
        return stripSupplementaryChars(rendered)
    }

    /** 去掉补充平面字符（如 emoji）。 */
    private fun stripSupplementaryChars(text: String): String {
        val sb = StringBuilder()
        var i = 0
        while (i < text.length) {
            // Walks by code point: for "好😀" i goes from 0 to 1, the pair at 1 is skipped with
            // charCount 2, and i ends at 3, giving "好".
            val cp = Character.codePointAt(text, i)
            if (!Character.isSupplementaryCodePoint(cp)) {
                // A non-supplementary code point is one char, so text[i] is the whole character; a
                // lone surrogate is kept.
                sb.append(text[i])
            }
            i += Character.charCount(cp)
        }
        return sb.toString()
    }

    // ── 公开 API ─────────────────────────────────────────────────────────────

    /** 非流式全量合成：入参为 markdown，先抽纯文本再发送。 */
    fun speak(content: String?, speaker: String, speechRate: Int = 0) {
        // Any exception from rendering or sending is caught and dropped, so the caller's callback
        // hears nothing of it.
        try {
            if (content.isNullOrBlank()) return
            val plainText = markdownToText(content)
            if (plainText.isBlank()) return
            wsHelper.speak(speaker, plainText, speechRate)
        } catch (e: Exception) {
        }
    }

    /** 流式分句发送：入参当前段，Markwon 解析后发送。 */
    fun speakPlain(content: String?) {
        if (content.isNullOrBlank()) return
        try {
            val plainText = markdownToText(content)
            if (plainText.isBlank()) return
            wsHelper.queueText(plainText.replace("*", ""))
        } catch (e: Exception) {
        }
    }

    fun pause() {
        wsHelper.cancel()
    }

    fun cancelSynthesis() {
        wsHelper.cancel()
    }

    fun startSynthesis(speaker: String, speechRate: Int = 0) {
        val sessionId = UUID.randomUUID().toString()
        wsHelper.startSession(sessionId, speaker, speechRate)
    }

    /** 流式输入结束：已发送的文本合成完后本轮播放结束。 */
    fun endInput() {
        wsHelper.finishIfActive()
    }

    fun setCallback(cb: AudioTrackHelper.Callback?) {
        this.callback = cb
    }

    fun stop() {
        audioTrackHelper.stop()
        // The session is cancelled but the socket stays open; onResume reconnects it if it closed.
        wsHelper.cancel()
    }

    // ── 生命周期 ─────────────────────────────────────────────────────────────

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        wsHelper.ensureConnected()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The callback is cleared before stop() so nothing raised while stopping reaches the
        // caller.
        this.setCallback(null)
        stop()
        this.callback = null
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
