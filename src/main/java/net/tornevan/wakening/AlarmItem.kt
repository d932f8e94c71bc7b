/*
 * Holds one alarm's time, enabled flag, repeat days and wake settings, and expands the repeat days
 * into concrete upcoming start times.
 */
package net.tornevan.wakening

import java.util.Calendar

data class AlarmItem(
    var time: Time = Time(),
    var enabled: Boolean = true,
    val week_days: WeekDays = WeekDays(),
    val weekDays: WeekDays = WeekDays(),
    val wakeSettings: WakeSettings = WakeSettings()) {

    override fun toString(): String {
        return "Time: $time, Enabled: $enabled, Week days: $weekDays"
    }

    /**
     * Each enabled day gets a copy of today's start time moved to that weekday within the current
     * week; a moment already past is pushed one week ahead, so every result is at or after now,
     * and each pair carries pos unchanged.
     */
    fun getRecurrences(pos: Int): List<Pair<Calendar, Int>> {
        val currentTime = Calendar.getInstance()
        val startTime = getStartTimeCal(time, wakeSettings.transitionTime)
        val recurrences = mutableListOf<Pair<Calendar, Int>>()
        for ((enabled, dayInt) in weekDays.dayList()) {
            if (enabled) {
                val recurrence = startTime.clone() as Calendar
                recurrence.apply { set(Calendar.DAY_OF_WEEK, dayInt) }
                if (recurrence < currentTime) {
                    recurrence.apply { add(Calendar.WEEK_OF_YEAR, 1) }
                }
                recurrences.add(Pair(recurrence, pos))
            }
        }
        return recurrences
    }
}
