/*
 * Property delegate that reads an Intent extra on every access and falls back to a given default.
 */
package com.alraren.ruizhidian.extension.launch

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// 可选的 Intent 参数委托类
class OptionalIntentExtra<T : Any>(
    private val key: String,
    private val defaultValue: T
) : ReadOnlyProperty<Activity, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val intent = thisRef.intent
        // Null extras or a missing key both yield defaultValue.
        return intent.extras?.get(key) as? T ?: defaultValue
    }
}
