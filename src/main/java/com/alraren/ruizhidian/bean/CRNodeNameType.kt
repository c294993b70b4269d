/*
 * Lists node names, each value carrying its literal text in type.
 */
package com.alraren.ruizhidian.bean

enum class CRNodeNameType(val type: String) {
    TYPE_TEACHER("teacher"),
    TYPE_STUDENT_A("student_A"),
    TYPE_STUDENT_B("student_B"),
    TYPE_STUDENT_C("student_C"),
    TYPE_PROGRESS("progress"),
    TYPE_RATING("rating"),
    TYPE_BOOK_CARD("book_card")
}
