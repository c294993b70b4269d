/*
 * Prepares calendar and lecture data for the study-task screens. It finds or builds today's day,
 * marks selections in place, groups days into months, and pads each month with blanks up to its
 * first weekday. It also joins selected days, lectures and weekday buttons into comma-separated
 * strings. filterAvailableDays and findSelectedDay skip entries whose day is empty.
 * joinSelectedTags uses a button's tag, or its index plus 1 when there is no tag.
 */
package com.alraren.ruizhidian.utils

import android.text.TextUtils
import android.widget.TextView
import com.alraren.ruizhidian.bean.CalendarDataBean
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.bean.CourseCalendarMonthBean
import com.alraren.ruizhidian.bean.SelectLectureBean
import com.alraren.ruizhidian.bean.SelectLectureListBean
import java.util.Calendar

/**
 * 学习任务（任务栏）的日历与节次选择数据处理
 */
object TaskbarDataUtil {

    /**
     * getWeekName indexes this array with week-1 and clamps the index, so 0 gives the first name
     * and 9 gives the last.
     */
    private val WEEK_NAMES = arrayOf("一", "二", "三", "四", "五", "六", "日")

    /**
     * 今天对应的日期；列表里没有标记今天时，按手机日期生成一个
     */
    @JvmStatic
    fun findTodayDayBean(days: List<CourseCalendarDayBean>?): CourseCalendarDayBean {
        // A day flagged hasToday == 1 wins. The phone's date is used only when no day is flagged
        // or the list is null.
        days?.firstOrNull { it.hasToday == 1 }?.let { return it }
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar numbers Sunday as 1 and Saturday as 7. The formula (d+5)%7+1 maps Monday (2) to
        // 1 and Sunday (1) to 7.
        val week = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        // Month and day are zero-padded in the date string, so 3 and 5 become 03 and 05.
        return CourseCalendarDayBean(year.toString(), month.toString(), week, day.toString(),
            String.format("%d-%02d-%02d", year, month, day), 1)
    }

    /**
     * Alias of findTodayDayBean.
     */
    @JvmStatic
    fun findTodayDay(days: List<CourseCalendarDayBean>?): CourseCalendarDayBean = findTodayDayBean(days)

    /**
     * 把今天标为选中，返回同一个列表
     */
    @JvmStatic
    fun markTodaySelected(days: MutableList<CourseCalendarDayBean>): MutableList<CourseCalendarDayBean> {
        // Every day is overwritten, so any earlier selection is cleared.
        days.forEach { it.isSelect = it.hasToday == 1 }
        return days
    }

    /**
     * 按年月分组，保持原来的顺序；firstWeek为当月第一天是周几（1为周一）
     */
    @JvmStatic
    fun groupDaysByMonth(days: List<CourseCalendarDayBean>?): List<CourseCalendarMonthBean> {
        val months = ArrayList<CourseCalendarMonthBean>()
        days?.forEach { day ->
            val last = months.lastOrNull()
            // Only neighbouring days are merged, so a month that reappears after a different month
            // starts a new group.
            if (last != null && TextUtils.equals(last.year, day.year) && TextUtils.equals(last.month, day.month)) {
                (last.dateList as MutableList<CourseCalendarDayBean>).add(day)
            } else {
                months.add(CourseCalendarMonthBean(day.year, day.month, day.week, mutableListOf(day)))
            }
        }
        return months
    }

    /**
     * 每月前面补空白日期，使第一天落在它是周几的那一列
     */
    @JvmStatic
    fun padMonthFirstWeek(months: List<CourseCalendarMonthBean>): List<CourseCalendarMonthBean> {
        // firstWeek, clamped to 1..7, gives firstWeek-1 blanks: a month whose firstWeek is 3 gets
        // two blanks, and one whose firstWeek is 1 gets none.
        months.forEach { month ->
            val blanks = (1 until month.firstWeek.coerceIn(1, 7)).map { CourseCalendarDayBean() }
            // Assigns a new list instead of changing the old one; each call adds the blanks again.
            month.dateList = blanks + month.dateList
        }
        return months
    }

    /**
     * month月所在的位置，没有时为0
     */
    @JvmStatic
    fun indexOfMonth(months: List<CourseCalendarMonthBean>?, month: String?): Int {
        // Compares only the month, so when the list spans two years the first match wins. A null
        // list or no match gives 0.
        val index = months?.indexOfFirst { TextUtils.equals(it.month, month) } ?: -1
        return if (index < 0) 0 else index
    }

    /**
     * 各月中选中的日期（不含补位的空白日期）；确认日期页以 status 非 0 标记选中
     */
    @JvmStatic
    fun filterAvailableDays(months: List<CourseCalendarMonthBean>): List<CourseCalendarDayBean> =
        months.flatMap { it.dateList }.filter { it.status != 0 && !TextUtils.isEmpty(it.day) }

    /**
     * A null localDateStr becomes an empty entry; for example, a, null and b join to "a,,b".
     */
    @JvmStatic
    fun joinLocalDateStrs(days: List<CourseCalendarDayBean>): String =
        days.joinToString(",") { it.localDateStr ?: "" }

    /**
     * 各月中第一个选中的日期
     */
    @JvmStatic
    fun findSelectedDay(months: List<CourseCalendarMonthBean>): CourseCalendarDayBean? =
        months.flatMap { it.dateList }.firstOrNull { it.isSelect && !TextUtils.isEmpty(it.day) }

    /**
     * 指定年月日的日期；没有时为今天
     */
    @JvmStatic
    fun findDayByDate(days: List<CourseCalendarDayBean>, year: String?, month: String?, day: String?): CourseCalendarDayBean =
        days.firstOrNull { TextUtils.equals(it.year, year) && TextUtils.equals(it.month, month) && TextUtils.equals(it.day, day) }
            ?: findTodayDayBean(days)

    /**
     * 只选中今天，返回今天的位置（没有时为0）
     */
    @JvmStatic
    fun selectToday(bean: CalendarDataBean): Int {
        // Marks today in the bean's own day list, then returns its index. If no day is flagged
        // hasToday, nothing is selected and 0 is returned.
        markTodaySelected(bean.dayList)
        return bean.dayList.indexOfFirst { it.hasToday == 1 }.coerceAtLeast(0)
    }

    /**
     * 只选中bean指定的年月日，返回它的位置（没有时为0）
     */
    @JvmStatic
    fun selectMatchingDay(bean: CalendarDataBean): Int {
        bean.dayList.forEach {
            // Selects each day that equals the bean's year, month and day and clears all others;
            // the index of the first match is returned.
            it.isSelect = TextUtils.equals(it.year, bean.year) && TextUtils.equals(it.month, bean.month) && TextUtils.equals(it.day, bean.day)
        }
        return bean.dayList.indexOfFirst { it.isSelect }.coerceAtLeast(0)
    }

    /**
     * 周几的名称，1为周一
     */
    @JvmStatic
    fun getWeekName(week: Int): String = "周" + WEEK_NAMES[(week - 1).coerceIn(0, 6)]

    /**
     * 没有未选中的节次，即全部选中
     */
    @JvmStatic
    fun noLectureSelected(lectures: List<SelectLectureBean?>): Boolean = lectures.filterNotNull().all { it.isSelectLecture }

    /**
     * Null entries count as unselected. noLectureSelected, by contrast, skips nulls and is true
     * when every remaining lecture is selected, including for an empty list.
     */
    @JvmStatic
    fun countSelectedLectures(lectures: List<SelectLectureBean?>): Int = lectures.count { it?.isSelectLecture == true }

    /**
     * The filter keeps only non-null selected entries, so the !! never sees null; for example,
     * selected ids 3 and 7 give "3,7".
     */
    @JvmStatic
    fun joinSelectedLectureIds(lectures: List<SelectLectureBean?>): String =
        lectures.filter { it?.isSelectLecture == true }.joinToString(",") { it!!.lectureId }

    /**
     * 每次学习的节数选项：1到4节，默认每次1节
     */
    @JvmStatic
    fun buildLectureList(): MutableList<SelectLectureListBean> =
        (1..4).map { SelectLectureListBean(it == 1, "${it}节", it) }.toMutableList()

    /**
     * 选中的周几按钮数
     */
    @JvmStatic
    fun countSelectedViews(views: List<TextView>?): Int = views?.count { it.isSelected } ?: 0

    /**
     * 选中的周几（按钮的tag，没有tag时为1到7），以逗号分隔
     */
    @JvmStatic
    fun joinSelectedTags(views: List<TextView>?): String =
        views?.mapIndexedNotNull { index, view -> if (view.isSelected) (view.tag ?: (index + 1)).toString() else null }
            ?.joinToString(",") ?: ""
}
