/*
 * Because the interface is sealed, a when over these four singleton events needs no else branch.
 */
package com.alraren.ruizhidian.bean

sealed interface QiGouEvent {
    object NextStep : QiGouEvent
    object PreStep : QiGouEvent
    object DismissDialog : QiGouEvent
    object AddToCard : QiGouEvent
}
