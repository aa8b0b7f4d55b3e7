/*
 * Date helpers built on Calendar and SimpleDateFormat, both in the default time zone. parseDate
 * turns text into epoch milliseconds by trying several patterns, and daysBetweenStrings and
 * formatDateString chain it into daysBetween and formatTime. formatTime can also append a today,
 * tomorrow or day-after-tomorrow label, measured from the start of the current day.
 */
@file:JvmName("DateUtils")

package app.util

import app.auth.CalendarResetUtils
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A null time counts as 0. Only the calendar day is compared, so the time of day is ignored:
 * 23:59 and 00:01 the next day give 1.
 */
fun daysBetween(start: Long?, stop: Long?): Int {
    val calStart = Calendar.getInstance()
    val calStop = Calendar.getInstance()
    calStart.timeInMillis = start ?: 0L
    calStop.timeInMillis = stop ?: 0L
    val startDay = calStart.get(Calendar.DAY_OF_YEAR)
    var endDay = calStop.get(Calendar.DAY_OF_YEAR)
    // While start lies in an earlier year, that year's length is added to endDay and start moves
    // up a year. Example: from day 365 of a 365-day year to day 1 of the next gives 1 + 365 - 365
    // = 1.
    while (calStart.get(Calendar.YEAR) < calStop.get(Calendar.YEAR)) {
        endDay += calStart.getActualMaximum(Calendar.DAY_OF_YEAR)
        calStart.add(Calendar.YEAR, 1)
    }
    // In the mirror case, where stop lies in an earlier year, year lengths are subtracted instead,
    // so the result is negative.
    while (calStop.get(Calendar.YEAR) < calStart.get(Calendar.YEAR)) {
        endDay -= calStop.getActualMaximum(Calendar.DAY_OF_YEAR)
        calStop.add(Calendar.YEAR, 1)
    }
    return (endDay - startDay)
}

fun daysBetweenStrings(start: String?, stop: String?): Int {
    // Text that no pattern can parse becomes null, and daysBetween then counts it as 0.
    return daysBetween(parseDate(start), parseDate(stop))
}

fun formatTime(time: Long?, plat: String = "yyyy-MM-dd HH:mm:ss", timestamp: Boolean = false): String =
        if (time != null) {
            var ts = SimpleDateFormat(plat).format(time)
            if (timestamp) {
                val cl = Calendar.getInstance()
                // The three windows start at midnight today, are each one day long and are
                // half-open. A time before today, or three or more days ahead, gets no label.
                CalendarResetUtils.resetToDayStart(cl)
                val today = cl.timeInMillis
                cl.add(Calendar.DAY_OF_YEAR, 1)
                val tomorrow = cl.timeInMillis
                cl.add(Calendar.DAY_OF_YEAR, 1)
                val theDayAfterTomorrow = cl.timeInMillis
                cl.add(Calendar.DAY_OF_YEAR, 1)
                val afterThreeDays = cl.timeInMillis

                val afterTimes = when {
                    today <= time && tomorrow > time -> R.string.today
                    tomorrow <= time && theDayAfterTomorrow > time -> R.string.tomorrow
                    theDayAfterTomorrow <= time && afterThreeDays > time -> R.string.theDayAfterTomorrow
                    else -> -1
                }

                if (-1 != afterTimes) ts += "  " + AppApplication.appContext.getString(afterTimes)
            }
            ts
        } else {
            ""
        }

fun parseDate(time: String?): Long? = time?.let {
    // Order matters. parse accepts a matching prefix and ignores the rest, so longer patterns must
    // come first or the time part would be dropped.
    val availableFormats = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm")
    var dateFormat = SimpleDateFormat.getDateTimeInstance() as SimpleDateFormat
    (0 until availableFormats.size).forEach {
        dateFormat.applyPattern(availableFormats[it])
        try {
            val date = dateFormat.parse(time)
            // The first pattern that parses wins and returns from the let. A value that matches
            // only HH:mm lands on the epoch day.
            if (date != null) return@let date.time
        } catch(e: ParseException) {
            // try the next pattern
        }
    }
    // Reached only when every pattern fails, or when the input is null.
    null
}

fun formatDateString(time: String?, target: String): String = formatTime(parseDate(time), target)

fun formatDuration(start: Long?, end: Long?): String {
    // Both arguments must be non-null. The difference is cut to whole seconds, then split into
    // hours and leftover minutes; for example, 9,000,000 ms gives 2 hours 30 minutes.
    val duration = (end!! - start!!) / 1000
    val h = duration / 60 / 60
    val m = duration / 60 % 60

    return "${h}小时${m}分"
}
