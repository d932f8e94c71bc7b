/*
 * Drives WakeActivity under Robolectric and checks the light, countdown, controls, volume keys,
 * notification Stop, snooze modes, vibration and leaving the screen. A screen is opened in one of
 * two ways: open() starts the wake audio and launches the activity with the settings and start
 * time, while fireAlarm() saves one alarm, sends its scheduled PendingIntent and launches the
 * notification's full-screen intent. Time is advanced with idle(ms), and audio is checked through
 * TestHost's players. assertStopped() is the shared check that the screen is finishing, no player
 * is playing and the vibrator is off.
 */
package net.tornevan.wakening.wake

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import net.tornevan.wakening.AlarmItem
import net.tornevan.wakening.R
import net.tornevan.wakening.TestHost
import net.tornevan.wakening.TestHost.idle
import net.tornevan.wakening.TestHost.player
import net.tornevan.wakening.Time
import net.tornevan.wakening.WakApp
import net.tornevan.wakening.WakeSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["net.tornevan.wakening"])
class WakeScreenTest {
    private val app get() = WakApp.getInstance()
    private lateinit var controller: ActivityController<WakeActivity>
    /**
     * Reads controller on each use, so after a new show() it refers to the newest activity.
     */
    private val activity get() = controller.get()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun device() = TestHost.device()

    /** Opens the wake screen as Test does: the wake audio started, then the screen. */
    private fun open(settings: WakeSettings) {
        // Passes the same start time to the audio and the screen; the transition minutes become
        // milliseconds, so 20 minutes gives 1,200,000.
        val start = System.currentTimeMillis()
        app.startWakeAudio(settings, start, (settings.transitionTime * 60000).toLong())
        show(Intent(app, WakeActivity::class.java).putExtra("wake_settings", settings).putExtra("start_time", start))
    }

    private fun show(intent: Intent) {
        // setup() takes the activity through create, start and resume before idle() runs pending
        // work.
        controller = Robolectric.buildActivity(WakeActivity::class.java, intent).setup()
        idle()
    }

    private fun brightness() = activity.window.attributes.screenBrightness
    private fun countdown() = activity.findViewById<TextView>(R.id.countdown)
    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility
    private fun vibrating() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating

    private fun assertStopped() {
        assertTrue(activity.isFinishing)
        assertTrue(TestHost.players.none { it.state == State.STARTED })
        assertFalse(vibrating())
    }

    /** Opens the wake screen as the alarm does: its broadcast, then the notification's full-screen intent. */
    private fun fireAlarm(settings: WakeSettings): Notification {
        app.updateAlarms(mutableListOf(AlarmItem(Time(7, 0), wakeSettings = settings)))
        // Sends the scheduled alarm's PendingIntent directly, as if its time had come; !! fails if
        // no alarm was scheduled.
        shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!.operation!!.send()
        idle()
        val notification = notifications.getNotification(0)
        // The saved Intent inside the full-screen PendingIntent is the one the system would
        // launch.
        show(shadowOf(notification.fullScreenIntent).savedIntent)
        return notification
    }

    @Test
    fun lightAndCountdownFollowTheClock() {
        fireAlarm(WakeSettings(brightness = 0.8f, color = Color.YELLOW))
        // Half a second in, the default 20-minute transition leaves 19m 59s and the light has
        // barely begun.
        idle(500)
        assertEquals(Color.YELLOW, (activity.findViewById<View>(R.id.wake_root).background as ColorDrawable).color)
        assertEquals(0f, brightness(), 0.01f)
        assertEquals("19m 59s", countdown().text)
        idle(10 * 60000)
        // Brightness rises in step with time: 10 of 20 minutes gives half of 0.8, so 0.4.
        assertEquals(0.4f, brightness(), 0.01f)
        assertEquals("9m 59s", countdown().text)
        idle(11 * 60000)
        assertEquals(0.8f, brightness(), 0.001f)
        // After 21 minutes the transition is over, the light holds at full, and the countdown is
        // hidden.
        assertEquals(View.INVISIBLE, countdown().visibility)
    }

    @Test
    fun controlsShowPerTheirTypeAndAct() {
        // Snooze type 0 hides both the button and the row holding the slider; stop type 1 shows a
        // plain button.
        open(WakeSettings(snoozeButtonType = 0, stopButtonType = 1))
        assertEquals(View.GONE, visibility(R.id.snooze_button))
        assertEquals(View.GONE, (activity.findViewById<View>(R.id.snooze_slider).parent as View).visibility)
        assertEquals(View.VISIBLE, visibility(R.id.stop_button))
        activity.findViewById<View>(R.id.stop_button).performClick()
        assertStopped()

        // Opens a new screen with fresh audio, since the first was stopped.
        open(WakeSettings(snoozeButtonType = 1, stopButtonType = 2))
        assertEquals(View.GONE, visibility(R.id.stop_button))
        activity.findViewById<View>(R.id.snooze_button).performClick()
        // A snooze resets the countdown to the snooze length, 5 minutes with default settings.
        assertEquals("5m 0s", countdown().text)
        activity.findViewById<Slider>(R.id.stop_slider).value = 50f
        assertFalse(activity.isFinishing)
        // Half way along the slider does nothing; only the end stops the alarm.
        activity.findViewById<Slider>(R.id.stop_slider).value = 100f
        assertStopped()
    }

    @Test
    fun volumeKeysActPerTheirAction() {
        // Action 1 snoozes and action 2 stops, as the checks below show.
        open(WakeSettings(volumeUpAction = 1, volumeDownAction = 2))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals("5m 0s", countdown().text)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertStopped()
    }

    @Test
    fun theNotificationsStopClosesTheScreen() {
        val stop = shadowOf(fireAlarm(WakeSettings()).actions[0].actionIntent).savedIntent
        // Stop delivered to the open screen closes it and clears the notification.
        controller.newIntent(stop)
        assertStopped()
        assertTrue(notifications.allNotifications.isEmpty())

        // Opened by Stop alone, with no screen to close, it stops the audio too.
        open(WakeSettings())
        // Launches a new activity with only the Stop intent, after open() started the audio.
        show(stop)
        assertStopped()
    }

    /**
     * Snoozes for 30 min with a wakening of 20 min: the wake volume 20 and 27.5 min later tells
     * where the new wakening lies (from and over), and the alarm sound comes at 30 min.
     */
    private fun snoozeInMode(mode: Int, from: Float, over: Float) {
        // Volume is the square of a level running from 0.05 to 1 over the wakening: in mode 2 at
        // 27.5 min the ratio is (27.5 - 10) / 20 = 0.875, the level 0.88125 and the volume about
        // 0.777; before from, or with no wakening, it stays at 0.05 squared, 0.0025.
        val volume = { minute: Float ->
            val ratio = if (over > 0) ((minute - from) / over).coerceIn(0f, 1f) else 0f
            (0.05f + ratio * 0.95f) * (0.05f + ratio * 0.95f)
        }
        open(WakeSettings(snoozeTime = 30f, snoozeMode = mode, snoozeLight = true))
        activity.findViewById<View>(R.id.snooze_button).performClick()
        idle(20 * 60000)
        assertEquals(volume(20f), player("waves_wake").leftVolume, 0.001f)
        // Reaches 27.5 minutes, still before the 30-minute alarm.
        idle(7 * 60000 + 30000)
        assertEquals(volume(27.5f), player("waves_wake").leftVolume, 0.001f)
        // The alarm sound has not even been loaded yet.
        assertTrue(TestHost.players.none { it.dataSource == TestHost.source("waves_alarm") })
        idle(3 * 60000)
        assertEquals(State.STARTED, player("waves_alarm").state)
    }

    @Test
    fun snoozeMode0StartsTheWakeningNow() = snoozeInMode(0, 0f, 30f)

    @Test
    fun snoozeMode1StartsItFiveMinutesBeforeTheAlarm() = snoozeInMode(1, 25f, 5f)

    @Test
    fun snoozeMode2GivesItTheAlarmsOwnWakeningTime() = snoozeInMode(2, 10f, 20f)

    @Test
    fun snoozeMode3HasNoWakening() = snoozeInMode(3, 30f, 0f)

    @Test
    fun snoozeLightOffKeepsTheScreenDarkUntilTheAlarm() {
        open(WakeSettings(snoozeTime = 10f, snoozeMode = 0))
        activity.findViewById<View>(R.id.snooze_button).performClick()
        idle(9 * 60000)
        // Without snoozeLight the screen stays at 0 during the snooze, checked exactly, while the
        // countdown still runs.
        assertEquals(0f, brightness())
        assertEquals("1m 0s", countdown().text)
        idle(61000)
        // At 10m 1s the alarm is due and brightness jumps to full.
        assertEquals(1f, brightness())
    }

    @Test
    fun vibrationStartsAtTheAlarmTime() {
        open(WakeSettings(transitionTime = 5f, vibrate = true))
        // With a 5-minute transition, vibration is still off at 4 minutes and on at 5m 1s.
        idle(4 * 60000)
        assertFalse(vibrating())
        idle(61000)
        assertTrue(vibrating())
    }

    @Test
    fun leavingTheScreenStopsTheAlarmOnlyWithOnStop1() {
        open(WakeSettings())
        controller.pause().stop()
        assertFalse(activity.isFinishing)
        // With the default action, leaving keeps the alarm going, so the audio is stopped by hand
        // before the next open().
        app.stopAudio()

        open(WakeSettings(onStopAction = 1))
        controller.pause().stop()
        assertStopped()
    }
}
