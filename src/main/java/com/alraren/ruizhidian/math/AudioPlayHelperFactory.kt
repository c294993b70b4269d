/*
 * Creates a new AudioPlayHelper each time this function object is invoked.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.chinesereading.AudioPlayHelper

internal object AudioPlayHelperFactory : () -> AudioPlayHelper {
    override fun invoke(): AudioPlayHelper = AudioPlayHelper()
}
