/*
 * Shows the string as a toast, by default with the application context and a short duration.
 */
package com.alraren.ruizhidian.utils.extension

import android.content.Context
import android.widget.Toast
import com.alraren.ruizhidian.EducationApplication

fun String.showToast(
    context: Context = EducationApplication.getInstance(),
    duration: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(context, this, duration).show()
}
