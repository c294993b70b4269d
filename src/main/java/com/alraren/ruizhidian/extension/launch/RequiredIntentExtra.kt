/*
 * Property delegate that fetches a named Intent extra on every read and treats its absence as an
 * error.
 */
package com.alraren.ruizhidian.extension.launch

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// 必需的 Intent 参数委托类
class RequiredIntentExtra<T : Any>(
    private val key: String
) : ReadOnlyProperty<Activity, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val intent = thisRef.intent
        // Null extras or a missing key throws IllegalStateException naming the key, so a missing
        // argument fails on first read.
        val value = intent.extras?.get(key)
            ?: throw IllegalStateException("Missing required intent extra: $key")
        return value as T
    }
}
