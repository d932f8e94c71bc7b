/*
 * Handles a fired alarm broadcast. It looks up the alarm by index through the app singleton, holds
 * a partial wake lock, disables one-shot alarms, reschedules the next system alarm, starts the
 * wake audio and posts a high-priority notification whose full-screen intent opens WakeActivity.
 * The wake lock lives in the companion object so WakeActivity can release it through
 * releaseWakeLock.
 */
package net.tornevan.wakening

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import net.tornevan.wakening.wake.WakeActivity

class AlarmReceiver() : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra falls back to index 0, so the first alarm is used.
        val alarmIndex = intent.getIntExtra("alarm_index", 0)

        val application = WakApp.getInstance()
        val alarm = application.getAlarm(alarmIndex)
        val wakeSettings = alarm.wakeSettings

        application.wakLog("AlarmReceiver called for " + wakeSettings.name)

        synchronized(AlarmReceiver::class.java) {
            // The lock is created once per process and reused by later broadcasts. It is not
            // reference counted, so repeated acquire calls do not stack and one release frees it.
            if (staticWakeLock == null) {
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                staticWakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "Wakening::AlarmReceiverStaticWakeLock"
                )
                staticWakeLock?.setReferenceCounted(false)
            }
        }
        // The timeout releases the lock on its own after 60000 ms, even if releaseWakeLock is
        // never called.
        staticWakeLock?.acquire(60 * 1000L /*1 minute*/)
        application.wakLog("Static WakeLock acquired.")

        // one-shot alarm to be disabled:
        if (wakeSettings.repeatMode == 1) {
            // Repeat mode 1 is treated as one-shot. The alarm is saved as disabled before the
            // recurrence is recalculated below, so that step sees it disabled.
            alarm.enabled = false
            application.updateAlarm(alarmIndex, alarm)
        }

        application.recalculateNextAlarmRecurrence()
        application.alarmTriggered()
        application.setSystemAlarm()

        // start wake audio
        val startTime = System.currentTimeMillis()
        // transitionTime is in minutes. For example, 15 gives 15*60*1000 = 900000 ms, computed as
        // an Int and then widened.
        val transitionTimeMillis = (wakeSettings.transitionTime * 60 * 1000).toLong()
        application.startWakeAudio(wakeSettings, startTime, transitionTimeMillis)

        // show notification with fullscreen intent
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val fullScreenIntent = Intent(application, WakeActivity::class.java)
        fullScreenIntent.putExtra("wake_settings", wakeSettings)
        // This is the same startTime passed to the wake audio, so the activity and the audio share
        // one start point.
        fullScreenIntent.putExtra("start_time", startTime)
        // The receiver has no activity context, so the activity must start in a new task.
        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val fullScreenPendingIntent =
            PendingIntent.getActivity(application, 0, fullScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        // build stop PendingIntent for the notification action
        val stopIntent = Intent(application, WakeActivity::class.java)
        // Both PendingIntents use request code 0 and the same activity. The differing action keeps
        // them distinct.
        stopIntent.action = "stop"
        val stopPendingIntent = PendingIntent.getActivity(application, 0, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val expandedView = RemoteViews(context.packageName, R.layout.notification)
        expandedView.setTextViewText(R.id.body, "Alarm at " + alarm.time)

        val builder = NotificationCompat.Builder(application, "wake_channel_id")
            .setSmallIcon(R.drawable.ic_wakicon_black)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(expandedView)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .addAction(0, "Stop", stopPendingIntent)

        // The fixed id 0 means each new alarm notification replaces the previous one.
        notificationManager.notify(0, builder.build())
        application.wakLog("Notification posted for " + wakeSettings.name)

    }

    companion object {
        private var staticWakeLock: PowerManager.WakeLock? = null

        /** Called by WakeActivity to release the static wake lock */
        fun releaseWakeLock() {
            synchronized(this) {
                // The isHeld check skips release when the lock has already timed out or was never
                // acquired.
                if (staticWakeLock != null && staticWakeLock!!.isHeld) {
                    WakApp.getInstance().wakLog("Static WakeLock released by WakeActivity.")
                    staticWakeLock?.release()
                }
            }
        }
    }
}
