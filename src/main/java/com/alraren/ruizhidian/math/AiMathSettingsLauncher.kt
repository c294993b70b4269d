/*
 * Fetches the current lecture content once, then opens the settings dialog with its study count, a
 * speed config built from the character index, and the activity as the speed-change listener.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.bean.SpeedConfig
import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog

/**
 * 打开设置对话框。
 */
private suspend fun AiMathActivity.showAiMathSettings() {
    val vm = peekAiMathViewModel()
    val currentContent = vm.fetchContentByLectureIdOnce(peekLectureId().toLong(), peekGoodsId().toLong())
    // Falls back to the locally held count when the fetch returns null or the content's count is
    // null.
    val count = currentContent?.aiMathStudyCount ?: peekStudyCount()
    AiMathSettingsDialog.newInstance()
        .setCount(count)
        .setSpeedConfig(SpeedConfig(characterIndex = peekCharacterIndex()))
        .setOnSpeedChangeListener(this)
        .show(supportFragmentManager, "settings")
}
