/*
 * Supplies the option labels for alarm settings, maps a settings object's soundTheme index to a
 * playable sound Uri, and turns Calendar and Time values into display strings. The index ties
 * getSoundThemes to the three Uri builders: index 0 reads a file name stored in the settings from
 * the app's private files, indices 1 to 12 pick bundled raw resources, and any other value yields
 * Uri.EMPTY. getStartTimeCal moves an alarm time back by a transition length in minutes, and
 * getStartTime reduces that moment to an hour and minute.
 */
package net.tornevan.wakening

import android.net.Uri
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getRepeatModes(): Array<String> {
    return arrayOf(
        "Alarm rings on specified days",
        "Alarm is disabled after ringing once")
}

fun getSnoozeModes(): Array<String> {
    return arrayOf(
        "Reset and start Wakening immediately",
        "Reset and start Wakening five minutes before alarm",
        "Reset and start Wakening with same time as defined in alarm settings",
        "No Wakening before alarm")
}

/**
 * Each name's position is the soundTheme value that the Uri builders switch on, e.g. index 2 "Tea
 * Kettle" selects kettle_wake, kettle_bridge and kettle_alarm, so reordering or inserting entries
 * changes which sound plays.
 */
fun getSoundThemes(): Array<String> {
    return arrayOf(
        "Custom",
        "Ocean Waves",
        "Tea Kettle",
        "Rain Storm",
        "Analog Alarm Clock",
        "Faucet",
        "Grandfather Clock",
        "White Noise",
        "Orchestra",
        "Train",
        "Viking Hall",
        "Waterfall",
        "Morning Birds")
}

fun getButtonTypes(): Array<String> {
    return arrayOf(
        "No Button",
        "Button",
        "Slider")
}

fun getButtonActions(): Array<String> {
    return arrayOf(
        "None",
        "Snooze",
        "Stop")
}

fun getOnStopActions(): Array<String> {
    return arrayOf(
        "Do Nothing",
        "Stop alarm when power button pressed or navigating away from app"
    )
}

/**
 * A custom theme with an empty wakeSound gives Uri.EMPTY instead of a path; otherwise
 * getFileStreamPath resolves the name inside the app's private files directory.
 */
fun getWakeUri(settings: WakeSettings): Uri {
    return when(settings.soundTheme) {
        0 -> if (settings.wakeSound == "") Uri.EMPTY else Uri.fromFile(
            WakApp.getInstance().getFileStreamPath(settings.wakeSound)
        )
        1 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/waves_wake")
        2 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/kettle_wake")
        3 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/rain_wake")
        4 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/alarm_clock_wake")
        5 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/faucet_wake")
        6 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/grandfather_wake")
        7 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/noise")
        8 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/orchestra_wake")
        9 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/train_wake")
        10 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/viking_hall_wake")
        11 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/waterfall_wake")
        12 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/morning_birds_wake")
        else -> Uri.EMPTY
    }
}

/**
 * Only themes 2, 8 and 11 have a bridge sound; every other index returns Uri.EMPTY, which
 * AlarmPlayer treats as no bridge and starts directly on the loop sound.
 */
fun getBridgeUri(settings: WakeSettings): Uri {
    return when(settings.soundTheme) {
        2 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/kettle_bridge")
        8 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/orchestra_bridge")
        11 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/waterfall_bridge")
        else -> Uri.EMPTY
    }
}

/**
 * Mirrors getWakeUri but uses the alarmSound file name and the *_alarm resources, with theme 7
 * sharing the same noise resource.
 */
fun getAlarmUri(settings: WakeSettings): Uri {
    return when(settings.soundTheme) {
        0 -> if (settings.alarmSound == "") Uri.EMPTY else Uri.fromFile(
            WakApp.getInstance().getFileStreamPath(settings.alarmSound)
        )
        1 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/waves_alarm")
        2 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/kettle_alarm")
        3 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/rain_alarm")
        4 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/alarm_clock_alarm")
        5 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/faucet_alarm")
        6 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/grandfather_alarm")
        7 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/noise")
        8 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/orchestra_alarm")
        9 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/train_alarm")
        10 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/viking_hall_alarm")
        11 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/waterfall_alarm")
        12 -> Uri.parse("android.resource://" + WakApp.getInstance().packageName + "/raw/morning_birds_alarm")
        else -> Uri.EMPTY
    }
}

internal fun formatTimeString(time: Time): String {
    // Only hour and minute are replaced; the date and seconds stay those of now, which is harmless
    // because only the time of day is formatted.
    val cal = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, time.hour)
        set(Calendar.MINUTE, time.minute)
    }
    return timeString(cal)
}

fun timeString(cal: Calendar?): String {
    if (cal == null) {
        return ""
    }
    // Follows the device's 12- or 24-hour preference.
    val formatter = DateFormat.getTimeFormat(WakApp.getInstance())
    return formatter.format(cal.timeInMillis)
}

fun timeFromNowString(cal: Calendar): String {
    // Integer division drops partial units, e.g. 90061 seconds gives "1 d  1 h  1 m" (90061 /
    // 86400 = 1, 3661 / 3600 = 1, 61 / 60 = 1).
    val secondsUntil = (cal.timeInMillis - Calendar.getInstance().timeInMillis) / 1000
    val dayString = if (secondsUntil >= 86400) { "${secondsUntil / 86400} d  " } else { "" }
    val hoursStr = "${(secondsUntil % 86400) / 3600} h  "
    val minutesStr = "${(secondsUntil % 3600) / 60} m"
    return dayString + hoursStr + minutesStr
}

fun minSecString(millis: Long): String {
    // Minutes are not wrapped at 60, e.g. 3725000 ms gives "62m 5s".
    return "${millis / 60000}m ${(millis / 1000) % 60}s"
}

fun dayTimeString(cal: Calendar, intuitiveDay: Boolean = true): String {
    // Weekday and month names use a fixed Canadian English locale, while the time part follows the
    // device setting.
    val weekDay = SimpleDateFormat("EEEE", Locale.CANADA).format(cal.time)
    val dateTxt = SimpleDateFormat("MMMM d", Locale.CANADA).format(cal.time)
    val timeTxt = timeString(cal)
    val today = Calendar.getInstance()
    val dayOfYearDiff = cal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
    // A negative difference means the date falls in the following year
    val daysUntil = if (dayOfYearDiff >= 0) {
        dayOfYearDiff
    } else {
        // Example: today is day 360 of a 365-day year and cal is day 3, so -357 + 365 = 8 days.
        dayOfYearDiff + today.getActualMaximum(Calendar.DAY_OF_YEAR)
    }
    if (intuitiveDay) {
        if (daysUntil == 0) {
            return "Today at $timeTxt"
        } else if (daysUntil == 1) {
            return "Tomorrow at $timeTxt"
        } else if (daysUntil <= 6) {
            return "$weekDay at $timeTxt"
        } else if (daysUntil <= 13) {
            return "Next $weekDay at $timeTxt"
        }
        return "$dateTxt at $timeTxt"
    }
    return "$weekDay at $timeTxt"
}

fun getStartTimeCal(alarmTime: Time, transitionTime: Float): Calendar {
    val cal = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, alarmTime.hour)
        set(Calendar.MINUTE, alarmTime.minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // Subtracting milliseconds lets the start cross midnight, e.g. 00:10 with 30 minutes gives
    // 23:40 of the previous day, and 07:00 with 12.5 gives 06:47:30.
    cal.timeInMillis -= (transitionTime*60000).toLong()
    return cal
}

fun getStartTime(alarmTime: Time, transitionTime: Float): Time {
    val startTimeCal = getStartTimeCal(alarmTime, transitionTime)
    // Seconds are dropped, so 06:47:30 becomes hour 6, minute 47.
    return Time(
        startTimeCal.get(Calendar.HOUR_OF_DAY),
        startTimeCal.get(Calendar.MINUTE))
}
