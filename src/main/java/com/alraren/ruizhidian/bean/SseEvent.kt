/*
 * Pairs a node name with a message, both defaulting to empty values.
 */
package com.alraren.ruizhidian.bean

data class SseEvent(
    var node_name: String = "",
    var message: Message = Message()
) {
    // 教师节点且 motion 非空白
    val isTeacherMotion: Boolean
        get() {
            // Recomputed on every read, and a null motion counts as blank.
            return (node_name == CRNodeNameType.TYPE_TEACHER.type
                    && !message.motion.isNullOrBlank())
        }
}
