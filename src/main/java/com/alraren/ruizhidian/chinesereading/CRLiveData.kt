/*
 * Subclasses UnPeekLiveData with no added members, under a package-local name.
 */
package com.alraren.ruizhidian.chinesereading

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CRLiveData<T> : UnPeekLiveData<T>() {
}
