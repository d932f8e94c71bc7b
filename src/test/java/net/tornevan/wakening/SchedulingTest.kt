/*
 * Tests WakApp's alarm scheduling under Robolectric. Each test saves alarms through updateAlarms,
 * then reads back what the shadow AlarmManager, PackageManager, toast, notification and media
 * player shadows recorded. The Before step resets the shared device state from TestHost, so the
 * clock, the exact-alarm permission and the player list start fresh for each test. alarmIn builds
 * alarms relative to the current wall clock, so expected trigger times come from the same Calendar
 * arithmetic rather than fixed dates. Instrumenting the app's package lets its own
 * System.currentTimeMillis calls see the shadow clock, which idle moves on.
 */
package net.tornevan.wakening

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Calendar
import net.tornevan.wakening.TestHost.idle
import net.tornevan.wakening.TestHost.player
import net.tornevan.wakening.main.MainActivity
import net.tornevan.wakening.wake.WakeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["net.tornevan.wakening"])
class SchedulingTest {
    /**
     * These are getters rather than stored values, so each access reads the application and
     * services of the running test environment.
     */
    private val app get() = WakApp.getInstance()
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * This is the soonest alarm the shadow AlarmManager holds, or null when none is set.
     */
    private fun scheduled() = shadowOf(alarmManager).peekNextScheduledAlarm()
    /**
     * This reads the enabled state of the UpdateAlarmReceiver component, which updateAlarms
     * switches on and off as the boot receiver test checks.
     */
    private fun bootReceiverState() =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, UpdateAlarmReceiver::class.java))

    @Before
    fun device() = TestHost.device()

    /** An alarm at the given offset from now (to the minute), and the millisecond its wakening of 20 min starts. */
    private fun alarmIn(minutes: Int, days: WeekDays = WeekDays(), enabled: Boolean = true,
                        settings: WakeSettings = WakeSettings()): Pair<AlarmItem, Long> {
        // Seconds and milliseconds are zeroed to match an alarm stored to the minute. For example,
        // 90 minutes on from 07:12:34.567 gives 08:42:00.000, and the expected start is then
        // 08:22:00.000.
        val at = Calendar.getInstance().apply {
            add(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val time = Time(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        // The expected trigger is the start of the 20-minute wakening, not the moment the alarm
        // sound is due.
        return Pair(AlarmItem(time, enabled, weekDays = days, wakeSettings = settings), at.timeInMillis - 20 * 60000)
    }

    /**
     * Only the current weekday is set, so an alarm whose start has already passed today has no
     * other day to fall on this week.
     */
    private fun today(): WeekDays {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return WeekDays(day == Calendar.MONDAY, day == Calendar.TUESDAY, day == Calendar.WEDNESDAY,
            day == Calendar.THURSDAY, day == Calendar.FRIDAY, day == Calendar.SATURDAY, day == Calendar.SUNDAY)
    }

    @Test
    fun savingSetsOneAlarmClockAtTheEarliestEnabledStart() {
        val later = alarmIn(180)
        // The alarms are listed out of time order with the earliest second, so the single
        // scheduled alarm must come from a search, not from list position. The disabled alarm
        // starts sooner still and must be skipped.
        val earliest = alarmIn(120)
        val disabled = alarmIn(60, enabled = false)
        app.updateAlarms(mutableListOf(later.first, earliest.first, disabled.first))
        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)
        assertEquals(earliest.second, scheduled()!!.triggerAtTime)
        val operation = shadowOf(scheduled()!!.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, operation.component!!.className)
        // The receiver learns which list entry fired by its index, and the earliest alarm sits at
        // index 1.
        assertEquals(1, operation.getIntExtra("alarm_index", -1))
        // Tapping the alarm in the system's clock UI opens the app; it does not ring the alarm.
        scheduled()!!.alarmClockInfo!!.showIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A start already past today comes a week later.
        val past = alarmIn(-60, today())
        app.updateAlarms(mutableListOf(past.first))
        // An hour ago today on a today-only alarm means the next start is the same weekday next
        // week, 7 × 24 × 3600000 = 604800000 ms later.
        assertEquals(past.second + 7 * 24 * 3600000L, scheduled()!!.triggerAtTime)
    }

    @Test
    fun theBootReceiverIsEnabledOnlyWhileAnAlarmIs() {
        app.updateAlarms(mutableListOf(alarmIn(60).first))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState())

        // Replacing the list with one disabled alarm leaves nothing to schedule, so the system
        // alarm is cleared and the boot receiver is turned off.
        app.updateAlarms(mutableListOf(alarmIn(60, enabled = false).first))
        assertNull(scheduled())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState())
    }

    @Test
    fun withoutThePermissionNothingIsSet() {
        // Without the exact-alarm permission, updateAlarms shows a toast and sets no alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        app.updateAlarms(mutableListOf(alarmIn(60).first))
        assertEquals("Wakening Error: Set Alarm permission required", ShadowToast.getTextOfLatestToast())
        assertNull(scheduled())
    }

    @Test
    fun theAlarmGoesOff() {
        // repeatMode 1 is the mode the editor describes as disabled after ringing once, and
        // soundTheme 2 selects the kettle sounds asserted below.
        val oneShot = alarmIn(60, settings = WakeSettings(repeatMode = 1, soundTheme = 2))
        val next = alarmIn(120)
        app.updateAlarms(mutableListOf(oneShot.first, next.first))
        // Sending the scheduled PendingIntent acts as the system firing it, and idle lets the work
        // the receiver posts run.
        scheduled()!!.operation!!.send()
        idle()

        // After firing, the one-shot alarm is switched off and the next enabled alarm is scheduled
        // in its place.
        assertFalse(app.getAlarms()[0].enabled)
        assertEquals(next.second, scheduled()!!.triggerAtTime)

        val wake = player("kettle_wake")
        assertEquals(State.STARTED, wake.state)
        // The wake sound starts almost silent and rises, so after 10 of its 20 minutes its volume
        // is above 0.2.
        assertTrue(wake.leftVolume < 0.01f)
        idle(10 * 60000)
        assertTrue(wake.leftVolume > 0.2f)
        // Until the wakening ends, only the wake sound plays.
        assertEquals(listOf(wake), TestHost.players.filter { it.state == State.STARTED })
        // At the 20-minute mark the wakening ends and the bridge sound plays.
        idle(10 * 60000)
        assertEquals(State.STARTED, player("kettle_bridge").state)
        // The alarm sound is queued to loop after the bridge.
        assertEquals(TestHost.source("kettle_alarm"), TestHost.players.last().dataSource)

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        // The notification's custom RemoteViews are inflated into a throwaway FrameLayout so the
        // body text can be read.
        val body = notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.body)
        assertEquals("Alarm at " + oneShot.first.time, body.text)
        assertEquals(WakeActivity::class.java.name, shadowOf(notification.fullScreenIntent).savedIntent.component!!.className)
        assertEquals("Stop", notification.actions[0].title)
        assertEquals("stop", shadowOf(notification.actions[0].actionIntent).savedIntent.action)
    }

    @Test
    fun bootReArmsTheNextAlarm() {
        val alarm = alarmIn(60)
        app.updateAlarms(mutableListOf(alarm.first))
        // Cancelling the PendingIntent leaves no system alarm, as after a reboot.
        alarmManager.cancel(scheduled()!!.operation)
        assertNull(scheduled())

        // The boot broadcast reaches the receiver that updateAlarms enabled, and that receiver
        // must set the same start again.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(alarm.second, scheduled()!!.triggerAtTime)
    }

    @Test
    fun oldAlarmsMoveTheirDaysOnceAndKeepTheUsersDaysAfterARestart() {
        // Stored before version 10711: the days are in week_days only.
        app.getSharedPreferences("example.wakening.prefs", Context.MODE_PRIVATE).edit()
            .putInt("latest_version", 0)
            .putString("alarm_list", """[{"time":{"hour":6,"minute":0},"enabled":true,"week_days":{"mon":false,"tue":true,"wed":true,"thu":true,"fri":true,"sat":true,"sun":true}}]""")
            .commit()
        // Calling onCreate again makes the app reload the stored list as it would at a fresh
        // start.
        app.onCreate()
        assertFalse(app.getAlarms()[0].weekDays.mon)

        val alarm = app.getAlarm(0)
        alarm.weekDays.mon = true
        alarm.weekDays.sun = false
        // The second onCreate after saving must leave the days alone, so the user's Monday-on,
        // Sunday-off choice survives.
        app.updateAlarm(0, alarm)
        app.onCreate()
        assertTrue(app.getAlarms()[0].weekDays.mon)
        assertFalse(app.getAlarms()[0].weekDays.sun)
    }
}
