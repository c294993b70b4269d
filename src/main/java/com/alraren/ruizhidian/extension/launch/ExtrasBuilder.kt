/*
 * Wraps one Bundle with typed put methods that each forward straight to it. startActivity hands
 * this bundle to the Intent after the extras lambda runs.
 */
package com.alraren.ruizhidian.extension.launch

import android.os.Bundle
import android.os.Parcelable

class ExtrasBuilder {
    /**
     * Putting the same key twice keeps only the last value.
     */
    val bundle = Bundle()

    fun putBoolean(key: String, value: Boolean) {
        bundle.putBoolean(key, value)
    }

    fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
    }

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putParcelable(key: String, value: Parcelable) {
        bundle.putParcelable(key, value)
    }
}
