// Part of the backend server stand-in: the study plan (taskbar): schedules, daily tasks, clock-in and study data.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** taskbar/* paths. A plan spreads chosen lectures of an owned course over dates; a lecture counts as done from the study progress. */
final class PlanApi {
    /** Review offsets (days) of an Ebbinghaus plan. */
    private static final int[] EBBINGHAUS = {0, 1, 2, 4, 7, 15, 30};

    private PlanApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("taskbar/v1/configData", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                int t = type;
                out.add(J.obj("taskbarType", type, "limitValue", 3, "actualValue", J.filter(plans(c), p -> J.i(p, "taskbarType") == t).size()));
            }
            return out;
        });
        r.put("taskbar/v1/userCourseList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : c.state.list(c.userId(), "records")) {
                for (JsonObject course : c.state.courses(c.state.goods(J.s(rec, "goodsId")))) out.add(selectCourse(course, false));
            }
            return out;
        });
        r.put("taskbar/v1/lectureList", c -> {
            JsonObject course = c.state.courseById(c.str("courseId"));
            if (course == null) course = c.state.needGoods(c.need("courseGoodsId"));
            StudyApi.access(c, course);
            return selectCourse(course, true);
        });
        r.put("taskbar/v1/generateStudyDay", c -> {
            int type = c.integer("taskbarType", 1);
            int lectures = c.integer("lectureNum", 0);
            List<LocalDate> days = type == 2 ? ebbinghaus() : weekly(c.str("weeklyStr", ""), lectures, Math.max(1, c.integer("studyNum", 1)));
            List<JsonObject> cal = new ArrayList<>();
            for (LocalDate d : days) cal.add(day(d, 1, false));
            return J.obj("configRecordId", c.state.newId(), "lectureNum", lectures, "calendarList", cal);
        });
        r.put("taskbar/v1/addTask", c -> {
            String dates = c.str("dateStr");
            if (dates == null) throw new Fail(400, "您还没安排学习日期，请选择学习日期。");
            JsonObject course = c.state.courseById(c.str("courseId"));
            if (course == null) course = c.state.needGoods(c.need("courseGoodsId"));
            StudyApi.access(c, course);
            String[] lectures = c.need("lectureIdStr").split(",");
            String[] days = dates.split(",");
            JsonArray plan = new JsonArray();
            int perDay = (int) Math.ceil(lectures.length / (double) days.length);
            for (int i = 0; i < lectures.length; i++) plan.add(J.obj("lectureId", lectures[i].trim(), "date", days[Math.min(days.length - 1, i / perDay)].trim()));
            String id = c.str("configRecordId", c.state.newId());
            List<JsonObject> plans = plans(c);
            plans.remove(J.find(plans, "configRecordId", id));
            plans.add(J.obj("configRecordId", id, "taskbarType", c.integer("taskbarType", 1), "courseGoodsId", J.s(course, "goodsId"),
                    "courseId", J.s(course, "courseId"), "plan", plan));
            return J.obj("courseGoodsId", J.s(course, "goodsId"), "courseName", J.s(course, "goodsName"), "courseGoodsCoverImg", J.s(course, "coverUrl"),
                    "sectionNum", String.valueOf(lectures.length), "lectureInfo", "共" + lectures.length + "讲",
                    "taskDate", days[0].trim() + (days.length > 1 ? " 至 " + days[days.length - 1].trim() : ""), "taskPlan", "每次学习" + perDay + "讲",
                    "quotation", "坚持就是胜利");
        });
        r.put("taskbar/v1/del", c -> {
            List<JsonObject> plans = plans(c);
            if (!plans.remove(J.find(plans, "configRecordId", c.need("configRecordId")))) throw new Fail(400, "任务不存在");
            return "";
        });
        r.put("taskbar/v1/leave", c -> {
            JsonObject p = J.find(plans(c), "configRecordId", c.need("configRecordId"));
            if (p == null) throw new Fail(400, "任务不存在");
            // Taking leave moves today's and later lectures one day on.
            String today = LocalDate.now().toString();
            for (JsonObject row : J.list(J.a(p, "plan"))) {
                if (J.s(row, "date").compareTo(today) >= 0) row.addProperty("date", LocalDate.parse(J.s(row, "date")).plusDays(1).toString());
            }
            p.addProperty("leaveDate", today);
            return "";
        });
        r.put("taskbar/v1/list", c -> {
            String date = c.str("date", LocalDate.now().toString());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : plans(c)) {
                List<JsonObject> rows = J.filter(J.list(J.a(p, "plan")), row -> date.equals(J.s(row, "date")));
                boolean leave = date.equals(J.s(p, "leaveDate"));
                if (rows.isEmpty() && !leave) continue;
                JsonObject course = c.state.goods(J.s(p, "courseGoodsId"));
                List<JsonObject> lectures = new ArrayList<>();
                int done = 0;
                for (JsonObject row : rows) {
                    JsonObject l = c.state.lecture(J.s(row, "lectureId"));
                    boolean d = done(c, J.s(row, "lectureId"));
                    if (d) done++;
                    lectures.add(J.obj("lectureId", J.s(row, "lectureId"), "lectureName", J.s(l, "lectureName"), "lectureType", J.i(l, "lectureType"),
                            "recordId", J.s(c.state.record(c.userId(), J.s(p, "courseGoodsId")), "recordId"),
                            "status", d ? 2 : date.compareTo(LocalDate.now().toString()) > 0 ? 3 : 1, "activity", 0));
                }
                out.add(J.obj("configRecordId", J.s(p, "configRecordId"), "courseGoodsId", J.s(p, "courseGoodsId"), "courseGoodsName", J.s(course, "goodsName"),
                        "courseId", J.s(p, "courseId"), "taskbarType", J.i(p, "taskbarType"), "lectureCount", rows.size(), "lectureDoneCount", done,
                        "courseStatus", leave ? 2 : 1, "lectureList", lectures, "currentDateStr", date,
                        "hasToday", date.equals(LocalDate.now().toString()) ? 1 : 0));
            }
            return out;
        });
        r.put("taskbar/v1/calendar", c -> {
            // year, month and day 0: the days from today
            LocalDate from = c.integer("year", 0) == 0 ? LocalDate.now() : LocalDate.of(c.integer("year", 0), c.integer("month", LocalDate.now().getMonthValue()),
                    Math.max(1, c.integer("day", 1)));
            int days = c.integer("interval", from.lengthOfMonth());
            // the month view (type 3) asks for its months: interval months from the first of the month
            if (c.integer("type", 0) == 3) {
                from = from.withDayOfMonth(1);
                days = (int) java.time.temporal.ChronoUnit.DAYS.between(from, from.plusMonths(days));
            }
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                LocalDate d = from.plusDays(i);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : plans(c)) rows.addAll(J.filter(J.list(J.a(p, "plan")), row -> d.toString().equals(J.s(row, "date"))));
                boolean allDone = !rows.isEmpty() && rows.stream().allMatch(row -> done(c, J.s(row, "lectureId")));
                out.add(day(d, rows.isEmpty() ? 0 : allDone ? 2 : d.isBefore(LocalDate.now()) ? 3 : 1, allDone));
            }
            return out;
        });
        r.put("taskbar/v1/learn", c -> {
            String today = LocalDate.now().toString();
            int all = 0, done = 0;
            for (JsonObject p : plans(c)) {
                for (JsonObject row : J.filter(J.list(J.a(p, "plan")), row -> today.equals(J.s(row, "date")))) {
                    all++;
                    if (done(c, J.s(row, "lectureId"))) done++;
                }
            }
            boolean clocked = J.find(c.state.list(c.userId(), "clockIns"), "date", today) != null;
            return J.obj("hasStudiedCount", done, "zckAllCount", all, "zckStudiedCount", done, "kqtAllCount", 0, "kqtStudiedCount", 0,
                    "abhsAllCount", 0, "abhsStudiedCount", 0, "clockInCount", c.state.list(c.userId(), "clockIns").size(), "hasClockIn", clocked ? 1 : 0,
                    "performance", all == 0 ? "今日无任务" : done == all ? "优秀" : "加油", "ranking", "", "hasDoneNum", String.valueOf(done),
                    "learnDuration", String.valueOf(duration(c, today) / 60));
        });
        r.put("taskbar/v1/clockIn", c -> {
            String date = c.str("date", LocalDate.now().toString());
            List<JsonObject> clocks = c.state.list(c.userId(), "clockIns");
            if (J.find(clocks, "date", date) != null) throw new Fail(400, "今日已打卡");
            // a clock-in that carries fragments takes the rewards of the steps its days had reached
            clocks.add(J.obj("date", date, "skinId", c.str("skinId"), "fragmentNum", c.integer("fragmentNum", 0),
                    "receiveActivity", c.integer("fragmentNum", 0) > 0 ? clocks.size() : 0));
            return clocks.size();
        });
        r.put("taskbar/v1/activityConfig", c -> {
            JsonObject a = J.o(c.state.seed, "clockInActivity");
            int fragments = 0, received = 0;
            List<JsonObject> clocks = c.state.list(c.userId(), "clockIns");
            for (JsonObject k : clocks) {
                fragments += J.i(k, "fragmentNum");
                received = Math.max(received, J.i(k, "receiveActivity"));
            }
            // the activity: the days clocked in; the rewards taken: the steps up to receiveActivity
            return J.with(a, "date", c.str("date"), "skinAlreadyFragmentNum", fragments, "activity", clocks.size(), "receiveActivity", received);
        });
        r.put("taskbar/v1/studyData", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                out.add(J.obj("type", type, "completeNum", String.valueOf(doneLectures(c)), "continuityNum", String.valueOf(streak(c)),
                        "cumulativeNum", String.valueOf(c.state.list(c.userId(), "clockIns").size()), "rank", String.valueOf(rank(c))));
            }
            return out;
        });
        r.put("taskbar/v2/studyData", c -> J.obj("hasDoneNum", String.valueOf(doneLectures(c)), "accumulateHasDoneNum", String.valueOf(doneLectures(c)),
                "accumulateLearnDuration", String.valueOf(duration(c, null) / 60), "clockInNum", String.valueOf(c.state.list(c.userId(), "clockIns").size()),
                "hasClockIn", J.find(c.state.list(c.userId(), "clockIns"), "date", LocalDate.now().toString()) != null ? 1 : 0, "rank", String.valueOf(rank(c))));
        r.put("taskbar/v1/studyRecordList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : c.state.list(c.userId(), "progress")) {
                JsonObject l = c.state.lecture(J.s(p, "lectureId"));
                if (l == null) continue;
                long len = Math.max(1, J.i(l, "duration"));
                // the app sends the progress in ms, the lecture's length is in seconds
                int pct = J.i(p, "hasDone") == 1 ? 100 : (int) Math.min(100, J.d(p, "progress") / 10 / len);
                out.add(0, J.obj("courseGoodsName", J.s(l, "courseName"), "lectureName", J.s(l, "lectureName"), "lectureType", J.i(l, "lectureType"),
                        "progress", String.valueOf(pct), "progressStr", pct + "%", "duration", String.valueOf((long) J.d(p, "progress") / 60000),
                        "createTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((long) (J.d(p, "time") / 1000)))));
            }
            return c.page(out);
        });
        r.put("taskbar/v1/rankList", c -> c.page(ranking(c)));
        r.put("taskbar/v2/rankList", c -> {
            List<JsonObject> all = ranking(c);
            JsonObject me = J.find(all, "nickName", J.s(c.user(), "nickName"));
            return J.with(me == null ? new JsonObject() : me, "rankList", c.page(all));
        });
    }

    private static List<JsonObject> plans(Call c) {
        return c.state.list(c.userId(), "plans");
    }

    private static boolean done(Call c, String lectureId) {
        JsonObject p = StudyApi.progress(c.state, c.userId(), lectureId);
        return p != null && J.i(p, "hasDone") == 1;
    }

    private static int doneLectures(Call c) {
        return J.filter(c.state.list(c.userId(), "progress"), p -> J.i(p, "hasDone") == 1).size();
    }

    /** Seconds studied (on a date "yyyy-MM-dd", or in all). */
    private static long duration(Call c, String date) {
        long sum = 0;
        for (JsonObject d : c.state.list(c.userId(), "durations")) {
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(parseTime(J.s(d, "time"))));
            if (date == null || date.equals(day)) sum += (long) J.d(d, "duration");
        }
        return sum;
    }

    private static long parseTime(String t) {
        try {
            return Long.parseLong(t);
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** Days in a row up to today with a clock-in. */
    private static int streak(Call c) {
        int n = 0;
        LocalDate d = LocalDate.now();
        while (J.find(c.state.list(c.userId(), "clockIns"), "date", d.toString()) != null) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /**
     * All users ranked by the minutes of their lectures' progress (ms) studied on the ranking's day (type 1), in its month (type 2)
     * or in all (type 3); the days they clocked in beside it.
     */
    private static List<JsonObject> ranking(Call c) {
        int type = c.integer("type", c.integer("dateType", 3));
        String date = c.str("date", c.str("startTime", ""));
        String period = type == 1 ? date : type == 2 ? date.substring(0, Math.min(7, date.length())) : "";
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : c.state.users.values()) {
            String uid = J.s(u, "dkaUserId");
            int done = J.filter(c.state.list(uid, "progress"), p -> J.i(p, "hasDone") == 1).size();
            long ms = 0;
            for (JsonObject p : c.state.list(uid, "progress")) {
                if (new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) (J.d(p, "time") / 1000))).startsWith(period)) ms += (long) J.d(p, "progress");
            }
            all.add(J.obj("nickName", J.s(u, "nickName"), "headImg", J.s(u, "headImg"), "completeNum", done,
                    "cumulativeNumStr", String.valueOf(c.state.list(uid, "clockIns").size()), "cumulativeProgress", String.valueOf(ms / 60000),
                    "cumulativeProgressStr", String.valueOf(ms / 60000), "hasClockIn", J.find(c.state.list(uid, "clockIns"), "date", LocalDate.now().toString()) != null ? 1 : 0));
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(J.s(b, "cumulativeProgress")), Long.parseLong(J.s(a, "cumulativeProgress"))));
        for (int i = 0; i < all.size(); i++) {
            all.get(i).addProperty("rankNum", i + 1);
            all.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        return all;
    }

    private static int rank(Call c) {
        JsonObject me = J.find(ranking(c), "nickName", J.s(c.user(), "nickName"));
        return me == null ? 0 : J.i(me, "rankNum");
    }

    private static JsonObject selectCourse(JsonObject course, boolean withLectures) {
        List<JsonObject> lectures = new ArrayList<>();
        int i = 0;
        if (withLectures) {
            for (JsonObject l : J.list(J.a(course, "lectures"))) {
                int len = J.i(l, "duration");
                lectures.add(J.obj("lectureId", J.s(l, "lectureId"), "lectureName", J.s(l, "lectureName"), "lectureType", J.i(l, "lectureType"),
                        "sectionNum", String.valueOf(++i), "lectureMediaLen", String.valueOf(len), "lectureMediaLenStr", String.format("%02d:%02d", len / 60, len % 60),
                        "lectureMediaSzie", "", "createTime", J.s(course, "createTime")));
            }
        }
        return J.obj("courseGoodsId", J.s(course, "goodsId"), "courseId", J.s(course, "courseId"), "courseName", J.s(course, "goodsName"),
                "courseGoodsCoverImg", J.s(course, "coverUrl"), "lectureInfo", "共" + J.a(course, "lectures").size() + "讲", "lectureList", lectures);
    }

    /** Study days from today on the chosen weekdays (1 Monday .. 7 Sunday) until all lectures fit. */
    private static List<LocalDate> weekly(String weeklyStr, int lectures, int perDay) {
        List<Integer> weekdays = new ArrayList<>();
        for (String w : weeklyStr.split("[,|]")) if (w.trim().matches("[1-7]")) weekdays.add(Integer.parseInt(w.trim()));
        List<LocalDate> days = new ArrayList<>();
        if (weekdays.isEmpty()) return days;
        int need = (int) Math.ceil(lectures / (double) perDay);
        for (LocalDate d = LocalDate.now(); days.size() < need; d = d.plusDays(1)) {
            if (weekdays.contains(d.getDayOfWeek().getValue())) days.add(d);
        }
        return days;
    }

    private static List<LocalDate> ebbinghaus() {
        List<LocalDate> days = new ArrayList<>();
        for (int off : EBBINGHAUS) days.add(LocalDate.now().plusDays(off));
        return days;
    }

    /** CourseCalendarDayBean; status 0 nothing, 1 planned, 2 all done, 3 a past day not all done. */
    private static JsonObject day(LocalDate d, int status, boolean done) {
        return J.obj("year", String.valueOf(d.getYear()), "month", String.valueOf(d.getMonthValue()), "day", String.valueOf(d.getDayOfMonth()),
                "week", d.getDayOfWeek() == DayOfWeek.SUNDAY ? 7 : d.getDayOfWeek().getValue(), "localDateStr", d.toString(),
                "hasToday", d.equals(LocalDate.now()) ? 1 : 0, "status", status, "done", done);
    }
}
