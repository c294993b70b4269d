/*
 * Plays text through the AiTTSUtil singleton and ties playback to a lifecycle. play cuts the text
 * into byte-limited TTsPlayBean segments with splitText, then hands them to playList with a
 * callback that relays each event to whatever listener is set at that moment. Stopping the owner
 * cancels playback, and destroying it drops the listener.
 */
package com.alraren.ruizhidian.chinesereading

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.bean.TTsPlayBean
import com.alraren.ruizhidian.utils.Md5Util
import java.nio.charset.Charset

class AudioPlayHelper :DefaultLifecycleObserver{
    var listener: ITTSStateListener? = null
    fun play(content:String){
        AiTTSUtil.getInstance(EducationApplication.getInstance())
            .playList(splitText(content), object : ITTSStateListener {
                override fun onPlayStart() {
                    listener?.onPlayStart()
                }

                override fun onFinish(code: Int) {
                    listener?.onFinish(code)
                }

                override fun onDownloadComplete() {
                    listener?.onDownloadComplete()
                }

                override fun onRequestStart() {
                    listener?.onRequestStart()
                }
            })
    }

    /**
     * 按字节长度切分文本
     * @param text 原始文本
     * @param maxBytes 最大字节数（默认950）
     * @param charset 字符编码（默认UTF-8）
     * @return 切分后的文本列表
     */
    fun splitText(
        text: String,
        maxBytes: Int = 950,
        charset: Charset = Charsets.UTF_8
    ): List<TTsPlayBean> {
        val result = mutableListOf<TTsPlayBean>()
        var currentIndex = 0

        while (currentIndex < text.length) {
            var byteCount = 0
            var endIndex = currentIndex

            // 计算当前分段的实际字符结束位置
            while (endIndex < text.length) {
                val nextChar = text.substring(endIndex, endIndex + 1)
                val charBytes = nextChar.toByteArray(charset)
                // Ends the segment before the character that would pass maxBytes; with 3-byte
                // UTF-8 Chinese characters, 316 make 948 bytes and the 317th would make 951, so
                // the segment holds 316.
                if (byteCount + charBytes.size > maxBytes) {
                    break
                }
                byteCount += charBytes.size
                endIndex++
            }

            // 截取当前分段（避免截断中文字符）
            val validText = text.substring(currentIndex, endIndex)
            result.add(TTsPlayBean().apply {
                tts = validText
                // The MD5 hex of the segment text is its target file name, so identical segments
                // get the same name.
                dstFileName= Md5Util.md5Hex(validText)
            })

            // The next segment starts where this one ended; an empty text gives an empty list.
            currentIndex = endIndex
        }

        return result
    }
    fun stop(){
        AiTTSUtil.getInstance(EducationApplication.getInstance()).cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        listener = null
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stop()
    }
}
