/*
 * Runs one app-wide countdown and reports it over EventBus. startCountDown cancels any running
 * timer, records the chosen option position and either posts a finish event at once for zero or
 * negative millis or starts a StudyCountDown that ticks each second. Each tick posts a
 * StudyCountDownEvent with flag 0 and the remaining time; when the timer ends it calls
 * startCountDown(0, 1, 0), which resets the position and posts flag 1. cancel stops the timer and
 * resets the position without posting anything.
 */
package com.alraren.ruizhidian.utils;

import android.os.CountDownTimer;

import com.alraren.ruizhidian.bean.event.StudyCountDownEvent;

import org.greenrobot.eventbus.EventBus;

public class StudyCountDownHelper {

    /**
     * Index of the last entry of COUNT_DOWN_OPTIONS_JSON, counting from 0.
     */
    public static final int CLOSE_AFTER_PLAY_INDEX = 5;

    /**
     * Option list for the countdown picker; countDownTime is in milliseconds, e.g. 900000 ms is 15
     * minutes. Entries 0 and 5 both hold 0, so only their position tells them apart.
     */
    public static final String COUNT_DOWN_OPTIONS_JSON =
            "[\n"
                    + "    {\n"
                    + "        \"title\": \"不启用\",\n"
                    + "        \"countDownTime\": 0,\n"
                    + "        \"isSelect\": false,\n"
                    + "        \"toastTips\": \"\"\n"
                    + "    },\n"
                    + "    {\n"
                    + "        \"title\": \"15分钟后\",\n"
                    + "        \"countDownTime\": 900000,\n"
                    + "        \"isSelect\": false,\n"
                    + "        \"toastTips\": \"设置成功，15分钟后关闭\"\n"
                    + "    },\n"
                    + "    {\n"
                    + "        \"title\": \"30分钟后\",\n"
                    + "        \"countDownTime\": 1800000,\n"
                    + "        \"isSelect\": false,\n"
                    + "        \"toastTips\": \"设置成功，30分钟后关闭\"\n"
                    + "    },\n"
                    + "    {\n"
                    + "        \"title\": \"60分钟后\",\n"
                    + "        \"countDownTime\": 3600000,\n"
                    + "        \"isSelect\": false,\n"
                    + "        \"toastTips\": \"设置成功，60分钟后关闭\"\n"
                    + "    },\n"
                    + "    {\n"
                    + "        \"title\": \"90分钟后\",\n"
                    + "        \"countDownTime\": 5400000,\n"
                    + "        \"isSelect\": false,\n"
                    + "        \"toastTips\": \"设置成功，90分钟后关闭\"\n"
                    + "    },\n"
                    + "    {\n"
                    + "        \"title\": \"播完当前关闭\",\n"
                    + "        \"countDownTime\": 0,\n"
                    + "        \"isSelect\": false,\n"
                    + "        \"toastTips\": "
                    + "\"设置成功，播完当前内容后关闭\"\n"
                    + "    }\n"
                    + "]";

    /**
     * Index of the selected option; back to 0 after cancel or after a timer finishes.
     */
    private int position = 0;

    private StudyCountDownHelper() {
    }

    /**
     * The holder class loads on first call, so the instance is created lazily and JVM class
     * initialization creates it once.
     */
    public static StudyCountDownHelper getInstance() {
        return StudyCountDownHelperHolder.INSTANCE;
    }

    public int getPosition() {
        return position;
    }

    private static class StudyCountDownHelperHolder {
        private static final StudyCountDownHelper INSTANCE = new StudyCountDownHelper();
    }

    /**
     * Null whenever no timer is running.
     */
    private StudyCountDown countDown;

    public void cancel() {
        if (EmptyUtils.isNotEmpty(countDown)) {
            countDown.cancel();
            countDown = null;
        }

        position = 0;
    }

    /**
     * flag is posted only on the immediate path; a started timer's ticks always post 0 and its
     * finish posts 1. Calling again with the same position restarts from the full millis.
     */
    public void startCountDown(int position, int flag, long millis) {
        this.position = position;

        if (EmptyUtils.isNotEmpty(countDown)) {
            countDown.cancel();
            countDown = null;
        }

        if (millis <= 0) {
            StudyCountDownEvent event = new StudyCountDownEvent();
            event.setFlag(flag);
            EventBus.getDefault().post(event);
        } else {
            // CountDownTimer needs a thread with a Looper; here it calls onTick every 1000 ms
            // until millis have passed.
            countDown = new StudyCountDown(millis, 1000);
            countDown.start();
        }
    }

    private static class StudyCountDown extends CountDownTimer {

        /**
         * One event object is reused for every tick, so a subscriber that keeps it sees its fields
         * overwritten by later ticks.
         */
        private final StudyCountDownEvent event = new StudyCountDownEvent();

        public StudyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Going back through startCountDown with 0 millis drops this finished timer, resets
            // position to 0 and posts a flag 1 event.
            StudyCountDownHelper.getInstance().startCountDown(0, 1, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            event.setCurrentTime(millisUntilFinished);
            event.setFlag(0);

            EventBus.getDefault().post(event);
        }
    }
}
