/*
 * Lists session phases, each paired with its string value.
 */
package com.alraren.ruizhidian.math.status

enum class Stage(val value: String) {

    TEAM_UP("team_up"),
    /*** 初始化 */
    INIT("stage"),
    /*** 题目答题中 */
    PLAYING("PLAYING"),
    /*** 结算 */
    SETTLEMENT("SETTLEMENT");

}
