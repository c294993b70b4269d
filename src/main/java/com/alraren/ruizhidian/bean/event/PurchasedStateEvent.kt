/*
 * Immutable data class holding one integer activity state; equality compares only that value.
 */
package com.alraren.ruizhidian.bean.event

data class PurchasedStateEvent (val activityState:Int)
