package net.tornevan.wakening

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import java.time.Instant
import net.tornevan.wakening.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Device state and helpers that the tests share: what a phone gives the app, and a user's view. */
object TestHost {
    /** The MediaPlayers that the app created, in order. */
    val players = mutableListOf<ShadowMediaPlayer>()

    /**
     * The "alarms and reminders" permission granted, every sound playable for an hour, and the
     * device's clock set to the real time: test classes that instrument the app's package see it
     * in System.currentTimeMillis, and it moves on as the main looper idles.
     */
    fun device() {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        players.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3600000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
    }

    fun source(sound: String): DataSource = DataSource.toDataSource(RuntimeEnvironment.getApplication(),
        Uri.parse("android.resource://net.tornevan.wakening/raw/$sound"))

    /** The player that plays a raw sound now, by the sound's resource name. */
    fun player(sound: String) = players.last { it.dataSource == source(sound) && it.state == ShadowMediaPlayer.State.STARTED }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun startMain(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        idle()
        return controller
    }

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    fun dialogTitle() = dialog().findViewById<TextView>(R.id.alertTitle)!!.text.toString()
}
