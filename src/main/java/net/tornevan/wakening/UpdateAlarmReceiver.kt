package net.tornevan.wakening

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Re-arms the next alarm after the device boots; WakApp enables this receiver only while an alarm
 * is enabled.
 */
class UpdateAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val application = WakApp.getInstance()
            application.wakLog("Boot completed: setting next alarm")
            application.recalculateNextAlarmRecurrence()
            application.setSystemAlarm()
        }
    }
}
