package net.tornevan.wakening

/**
 * A time of day as AlarmItem stores it (Gson writes hour and minute). toString gives the time in
 * the device's 12/24-hour format.
 */
data class Time(var hour: Int = 7, var minute: Int = 0) {
    override fun toString(): String {
        return formatTimeString(this)
    }
}
