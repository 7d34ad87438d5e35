/*
 * Formats, parses and compares timestamps. The formatting functions take seconds since the epoch
 * and multiply by 1000. Parsing returns milliseconds, which getDiffTime divides back to seconds.
 * The helpers use the device's default time zone.
 */
package com.ralvotro.trunk.base.functional

import com.ralvotro.trunk.modules.common.TimeModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Returns milliseconds. Text that doesn't match the format throws a ParseException.
 */
fun getTimeStamp(time: String, format: String): Long {
    val formatter = SimpleDateFormat(format)
    val date = formatter.parse(time)
    return date.time
}

@JvmName("getTimeStampOf")
fun String.getTimeStamp(format: String): Long = getTimeStamp(this, format)

fun getTimeString(time: Long, diff: Long): String? {
    // Gives a result only when time is more than one whole minute after diff. For example, 150 s
    // later gives 2 minutes and a string, while 119 s gives 1 minute and null.
    return if (getDateDiff(time, diff) > 1) {
        if (isToday(time)) {
            getDateTimeToH(time)
        } else {
            getDateTimeToY(time)
        }
    } else null
}

fun getTimeString(time: Long): String {
    return if (isToday(time)) {
        getDateTimeToH(time)
    } else {
        getDateTimeToY(time)
    }
}

/**
 * The return inside the block returns from the function directly.
 */
fun getDateTime(time: Long?, format: String = "yyyy-MM-dd"): String {
    return if (time != null) {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(time * 1000L)
    } else ""
}

fun Long.getDateTime(format: String = "yyyy-MM-dd"): String = getDateTime(this, format)

fun getDateTimeToM(time: Long, format: String = "MM月dd日 HH:mm"): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(time * 1000L)
}

fun getDateTimeToY(time: Long, format: String = "yyyy年MM月dd日 HH:mm"): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(time * 1000L)
}

fun getDateTimeToH(time: Long, format: String = "HH:mm"): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(time * 1000L)
}

fun getDate(time: Long): String {
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return sdf.format(time * 1000L)
}

fun getToday(): String {
    val calendar = Calendar.getInstance()
    // Adding 0 days leaves the calendar at now.
    calendar.add(Calendar.DAY_OF_YEAR, 0)
    val todayDate = calendar.time
    return SimpleDateFormat("yyyyMMdd").format(todayDate)
}

fun getTomorrow(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    val todayDate = calendar.time
    return SimpleDateFormat("yyyyMMdd").format(todayDate)
}

fun isToday(time: Long): Boolean {
    val today = getToday()
    // Compares day strings, so a time in seconds counts as today when it falls on the current
    // local calendar date.
    return getDate(time) == today
}

// time1 - time2 in minutes
fun getDateDiff(time1: Long, time2: Long): Int {
    // Integer division truncates toward zero. For example, 150 s gives 2 and -150 s gives -2.
    val minutes = (time1 - time2) / 60L
    val days = minutes / 60L / 24
    return minutes.toInt()
}

// time - now in minutes
fun getDateDiff(time: Long): Int {
    // Converts now to seconds to match time.
    val diff = time - System.currentTimeMillis() / 1000
    val minutes = diff / 60L
    val days = minutes / 60L / 24
    return minutes.toInt()
}

/*
 * 得到距离当前时间描述
 */
fun getDistanceTimeString(time: Long?): String {
    var retime = ""
    if (time != null) {
        // For example, a time 7200 s in the past gives minutes 120 and hours 2, so the result is
        // "2小时前". A future time makes diff negative and returns "".
        val diff = System.currentTimeMillis() / 1000L - time
        val minutes = diff / 60L
        val hours = minutes / 60L
        val day = hours / 24L
        retime = when {
            day >= 1L -> "${day}天前"
            hours >= 1L -> "${hours}小时前"
            minutes >= 1L -> "${minutes}分钟前"
            diff > 0L -> "${diff}秒前"
            diff == 0L -> "现在"
            else -> ""
        }
    }
    return retime
}

@JvmName("getDistanceTimeStringOf")
fun Long?.getDistanceTimeString(): String = getDistanceTimeString(this)

/**
 * Each field holds the whole gap in its own unit, not a remainder. For example, a 90-minute gap
 * gives hour 1, minute 90 and second 5400. The gap is time2 minus time1, so it goes negative when
 * time2 comes earlier.
 */
fun getDiffTime(time1: String?, time2: String?): TimeModel? {
    return if (time1 != null && time2 != null) {
        val _time1 = getTimeStamp(time1, "yyyy-MM-dd HH:mm:ss") / 1000L
        val _time2 = getTimeStamp(time2, "yyyy-MM-dd HH:mm:ss") / 1000L
        val time = _time2 - _time1
        val minutes = time / 60L
        val hours = minutes / 60L
        val days = hours / 24L
        val model = TimeModel()
        model.day = days
        model.hour = hours
        model.minute = minutes
        model.second = time
        model
    } else null
}
