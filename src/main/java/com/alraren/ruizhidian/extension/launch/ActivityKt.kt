/*
 * Starts an Activity of the reified type T from any Context, and provides property-delegate
 * factories that read that Activity's extras back. The caller configures flags and extras through
 * builder lambdas, and these are applied into a single Intent.
 */
package com.alraren.ruizhidian.extension.launch

import android.app.Activity
import android.content.Context
import android.content.Intent

// 启动 Activity 的扩展函数
inline fun <reified T : Activity> Context.startActivity(
    options: ActivityOptions.() -> Unit = {},
    extras: ExtrasBuilder.() -> Unit
) {
    val optionsBuilder = ActivityOptions().apply(options)
    val extrasBuilder = ExtrasBuilder().apply(extras)
    // With no options lambda, flags stay 0, so addFlags adds nothing.
    val intent = Intent(this, T::class.java).apply {
        addFlags(optionsBuilder.flags)
        putExtras(extrasBuilder.bundle)
    }
    startActivity(intent)
}

// 委托属性 - 必需的 Intent 参数
fun <T: Any> Activity.requiredExtra( key: String) =
    RequiredIntentExtra<T>(key)

// 委托属性 - 可选的 Intent 参数（带默认值）
fun <T: Any> Activity.optionalExtra(key: String, defaultValue: T) =
    OptionalIntentExtra(key, defaultValue)
