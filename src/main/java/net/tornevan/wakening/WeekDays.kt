/*
 * Records which of the seven weekdays are enabled, all on by default, and pairs each flag with its
 * java.util.Calendar day constant.
 */
package net.tornevan.wakening

import java.util.Calendar

@Suppress("MemberVisibilityCanBePrivate")
data class WeekDays(
    var mon: Boolean = true,
    var tue: Boolean = true,
    var wed: Boolean = true,
    var thu: Boolean = true,
    var fri: Boolean = true,
    var sat: Boolean = true,
    var sun: Boolean = true
) {

    /**
     * The list runs Monday to Sunday, so a list index is not the Calendar value; Sunday is last
     * here, but Calendar.SUNDAY is 1.
     */
    fun dayList(): List<Pair<Boolean, Int>> {
        return listOf(
            Pair(mon, Calendar.MONDAY),
            Pair(tue, Calendar.TUESDAY),
            Pair(wed, Calendar.WEDNESDAY),
            Pair(thu, Calendar.THURSDAY),
            Pair(fri, Calendar.FRIDAY),
            Pair(sat, Calendar.SATURDAY),
            Pair(sun, Calendar.SUNDAY)
        )
    }
}
