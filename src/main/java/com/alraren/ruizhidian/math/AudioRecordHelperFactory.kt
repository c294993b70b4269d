/*
 * Creates a new AudioRecordHelper on every invocation, usable wherever a no-argument factory
 * function is expected.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.chinesereading.AudioRecordHelper

internal object AudioRecordHelperFactory : () -> AudioRecordHelper {
    override fun invoke(): AudioRecordHelper = AudioRecordHelper()
}
