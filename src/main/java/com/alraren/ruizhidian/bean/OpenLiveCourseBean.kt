/*
 * Wraps a nullable list of OpenLiveCourseItem records with a nullable total count.
 */
package com.alraren.ruizhidian.bean

data class OpenLiveCourseBean(var records: List<OpenLiveCourseItem>?,
                              var total: Int?
)
