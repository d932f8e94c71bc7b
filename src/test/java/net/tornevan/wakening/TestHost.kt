package net.tornevan.wakening

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import net.tornevan.wakening.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Device state and helpers that the tests share: what a phone gives the app, and a user's view. */
object TestHost {
    /** The data sources that MediaPlayers were given, in order. */
    val played = mutableListOf<DataSource>()

    /** The "alarms and reminders" permission granted, and every sound playable for 10 s. */
    fun device() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        played.clear()
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(10000, 0) }
    }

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
