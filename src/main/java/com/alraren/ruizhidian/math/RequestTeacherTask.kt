/*
 * Suspends while the view model fetches the list of AI teachers.
 */
package com.alraren.ruizhidian.math

internal class RequestTeacherTask(private val activity: AiMathActivity) {
    suspend fun run() {
        activity.aiMathViewModel.fetchAiTeachers()
    }
}
