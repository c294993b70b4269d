/*
 * Holds the integer codes that tag messages in the question-and-answer flow: joining a knowledge
 * channel, matching, submitting answers, fetching questions, exiting, rival status and replay
 * checks. From 10001 to 10018 the codes come in pairs, where the odd value is sent and the next
 * even value is its response. The codes from 11001 up are only received, as notifications. The
 * class holds no state, and callers only send or compare these constants.
 */
package com.alraren.ruizhidian.bean

class QACodeBean {

    /**
     * These are compile-time const vals, so each use is inlined, and changing a value means
     * rebuilding the code that uses it.
     */
    companion object {
        /**
         * CODE and SID are both 1, so a lookup by value alone cannot tell them apart.
         */
        const val CODE = 1

        /**
         * 业务SID
         */
        const val SID = 1

        /**
         * 加入knowledge channel code
         */
        const val JOIN_CODE = 10001

        /**
         * 接收加入knowledge channel 数据通知code
         */
        const val JOIN_RESPONSE_CODE = 10002

        /**
         * 发送开始匹配通知code
         */
        const val START_MATCH_CODE = 10003

        /**
         * 接收开始匹配通知
         */
        const val START_MATCH_RESPONSE_CODE = 10004

        /**
         * 发送提交答案code
         */
        const val COMMIT_ANSWER_CODE = 10005

        /**
         * 接收提交答案code
         */
        const val COMMIT_ANSWER_RESPONSE_CODE = 10006

        /**
         * 发送单人匹配时，催促对方完成情况的code
         */
        const val TIP_PERSON_CODE = 10009

        /**
         * 接收单人匹配时，催促对方完成情况的code
         */
        const val TIP_PERSON_RESPONSE_CODE = 10010

        /**
         * 获取问题 code
         */
        const val GET_QUESTION_CODE = 10011

        /**
         * 获取问题响应 code
         */
        const val GET_QUESTION_RESPONSE_CODE = 10012

        /**
         * 退出问答 code
         */
        const val EXIT_QA_CODE = 10013

        /**
         * 退出问答响应 code
         */
        const val EXIT_QA_RESPONSE_CODE = 10014

        /**
         * 查询对手状态 code
         */
        const val QUERY_RIVAL_DONE_CODE = 10015

        /**
         * 查询对手状态响应 code
         */
        const val QUERY_RIVAL_DONE_RESPONSE_CODE = 10016

        /**
         *  是否可以复盘 code
         */
        const val QUERY_CAN_REPLAY_CODE = 10017

        /**
         * 是否可以复盘响应 code
         */
        const val QUERY_CAN_REPLAY_RESPONSE_CODE = 10018

        /**
         * This code sits outside the odd/even pairing, because no response code for 10019 is
         * defined next to it.
         */
        const val QA_WENDA_TEMP_CODE = 10019

        /**
         * 接收匹配成功通知code
         */
        const val MATCH_SUCCESS_CODE = 11001

        /**
         * 接收抢提示通知 code
         */
        const val RECEIVE_TIP_CODE = 11003

        /**
         * 接收对面进度 code
         */
        const val RECEIVE_PROGRESS_CODE = 11004

        /**
         * 接收对方答完通知 code
         */
        const val RIVAL_ANSWER_DONE_CODE = 11005
    }
}
