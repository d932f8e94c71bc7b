package net.tornevan.wakening.wake

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.google.android.material.slider.Slider
import net.tornevan.wakening.AlarmReceiver
import net.tornevan.wakening.R
import net.tornevan.wakening.WakApp
import net.tornevan.wakening.WakeSettings
import net.tornevan.wakening.minSecString
import kotlin.math.max

/**
 * The wake screen, opened by the alarm (and by Test) once the wake audio has started. The light
 * rises with the wake sound, a countdown shows the time to the alarm sound, and the controls and
 * volume keys snooze or stop as the alarm's settings say.
 */
class WakeActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var settings: WakeSettings

    // The light rises over lightTime ms from lightStart; before lightStart the screen is dark.
    private var lightStart = 0L
    private var lightTime = 0L
    // When the alarm sound is due: the countdown runs to it, and vibration starts at it.
    private var alarmTime = 0L
    private var vibrating = false

    private lateinit var root: View
    private lateinit var countdown: TextView

    private val tick = object : Runnable {
        override fun run() {
            update(System.currentTimeMillis())
            handler.postDelayed(this, 250)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val wakeSettings = IntentCompat.getParcelableExtra(intent, "wake_settings", WakeSettings::class.java)
        if (intent.action == "stop" || wakeSettings == null) {
            stopAlarm()
            return
        }
        settings = wakeSettings
        setContentView(R.layout.activity_wake)
        root = findViewById(R.id.wake_root)
        countdown = findViewById(R.id.countdown)

        lightStart = intent.getLongExtra("start_time", System.currentTimeMillis())
        lightTime = minutesToMillis(settings.transitionTime)
        alarmTime = lightStart + lightTime

        setupControl(findViewById(R.id.snooze_button), findViewById(R.id.snooze_slider),
            settings.snoozeButtonType) { snooze() }
        setupControl(findViewById(R.id.stop_button), findViewById(R.id.stop_slider),
            settings.stopButtonType) { stopAlarm() }
        handler.post(tick)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The notification's Stop reaches an open wake screen here.
        if (intent.action == "stop") {
            stopAlarm()
        }
    }

    override fun onStop() {
        super.onStop()
        // On-stop action 1: the power button or leaving the app stops the alarm.
        if (::settings.isInitialized && settings.onStopAction == 1 && !isFinishing) {
            stopAlarm()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val action = when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> settings.volumeUpAction
            KeyEvent.KEYCODE_VOLUME_DOWN -> settings.volumeDownAction
            else -> 0
        }
        // Actions as getButtonActions lists them: 0 none, 1 snooze, 2 stop.
        when (action) {
            1 -> snooze()
            2 -> stopAlarm()
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }

    /** Button types as getButtonTypes lists them: 0 none, 1 a button, 2 a slider slid to its end. */
    private fun setupControl(button: View, slider: Slider, type: Int, action: () -> Unit) {
        button.visibility = if (type == 1) View.VISIBLE else View.GONE
        // The slider stands in a box with its label.
        (slider.parent as View).visibility = if (type == 2) View.VISIBLE else View.GONE
        button.setOnClickListener { action() }
        slider.addOnChangeListener { s, value, _ ->
            if (value >= s.valueTo) {
                s.value = s.valueFrom
                action()
            }
        }
    }

    private fun update(now: Long) {
        val dark = now < lightStart
        val ratio = if (lightTime > 0) ((now - lightStart).toFloat() / lightTime).coerceIn(0f, 1f) else 1f
        root.setBackgroundColor(if (dark) Color.BLACK else settings.color)
        window.attributes = window.attributes.apply {
            screenBrightness = if (dark) 0f else ratio * settings.brightness
        }
        if (now < alarmTime) {
            countdown.text = minSecString(alarmTime - now)
            countdown.visibility = View.VISIBLE
        } else {
            countdown.visibility = View.INVISIBLE
            if (settings.vibrate && !vibrating) {
                startVibration()
            }
        }
    }

    /** The alarm sound comes again snoozeTime minutes from now, after the wakening of snoozeMode. */
    private fun snooze() {
        val now = System.currentTimeMillis()
        val newAlarm = now + minutesToMillis(settings.snoozeTime)
        // Snooze modes as getSnoozeModes lists them.
        val start = when (settings.snoozeMode) {
            0 -> now
            1 -> max(now, newAlarm - 5 * 60000L)
            2 -> max(now, newAlarm - minutesToMillis(settings.transitionTime))
            else -> newAlarm
        }
        val application = WakApp.getInstance()
        application.stopAudio()
        stopVibration()
        application.startWakeAudio(settings, start, newAlarm - start)
        alarmTime = newAlarm
        lightStart = if (settings.snoozeLight) start else newAlarm
        lightTime = if (settings.snoozeLight) newAlarm - start else 0
        update(now)
    }

    private fun stopAlarm() {
        WakApp.getInstance().stopAudio()
        stopVibration()
        AlarmReceiver.releaseWakeLock()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(0)
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    private fun startVibration() {
        val pattern = longArrayOf(0, 800, 800)
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, 0)
        }
        vibrating = true
    }

    private fun stopVibration() {
        if (vibrating) {
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
            vibrating = false
        }
    }

    private fun minutesToMillis(minutes: Float): Long = (minutes * 60000).toLong()
}
