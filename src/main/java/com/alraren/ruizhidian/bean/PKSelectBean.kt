/*
 * Holds a button, title and message string for each of the ai and realPeople choices; implements
 * Serializable so Java serialization can write it.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class PKSelectBean(
    val aiGoodsId: Int = 0,
    val aiButton: String,
    val realPeopleButton: String,
    val aiButtonTitle: String,
    val realPeopleButtonTitle: String,
    val aiMessage: String,
    val realPeopleMessage: String
) : Serializable
