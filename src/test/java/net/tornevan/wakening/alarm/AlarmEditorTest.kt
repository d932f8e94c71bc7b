/*
 * Tests the alarm editor screen under Robolectric. Each test first saves one weekday alarm, opens
 * MainActivity and navigates to the editor fragment for a list position. It then works through the
 * editor's views, its dialogs and its data-bound view model. Position 0 edits the saved alarm, and
 * position 1, one past the end, opens a new alarm with defaults. Clicks and dialog choices are
 * followed by idle so the main looper runs the posted work before anything is asserted. The
 * Documents provider answers the content query for a picked sound file, and the default locale is
 * put back after each test because one test changes it.
 */
package net.tornevan.wakening.alarm

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.google.android.material.slider.Slider
import java.io.File
import java.util.Locale
import net.tornevan.wakening.AlarmItem
import net.tornevan.wakening.R
import net.tornevan.wakening.TestHost
import net.tornevan.wakening.TestHost.dialog
import net.tornevan.wakening.TestHost.dialogTitle
import net.tornevan.wakening.TestHost.idle
import net.tornevan.wakening.Time
import net.tornevan.wakening.WakApp
import net.tornevan.wakening.WakeSettings
import net.tornevan.wakening.WeekDays
import net.tornevan.wakening.getStartTime
import net.tornevan.wakening.databinding.FragmentAlarmBinding
import net.tornevan.wakening.main.MainActivity
import net.tornevan.wakening.wake.WakeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AlarmEditorTest {
    private val app get() = WakApp.getInstance()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var binding: FragmentAlarmBinding
    /**
     * This is the view model bound to the editor layout, and it can only be read after open has
     * found the binding.
     */
    private val model get() = binding.alarmViewModel!!
    /**
     * The locale is captured when the test instance is built, so restoreLocale can undo the UK
     * locale set by the week-start test.
     */
    private val defaultLocale = Locale.getDefault()

    /** The document picker's answer: one audio file named birds.ogg. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        // Every query returns one row holding only a display name, and that name is what the
        // editor uses for the copied file, birds.ogg.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("birds.ogg")) }
        override fun getType(uri: Uri) = "audio/ogg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun saveAnAlarm() {
        TestHost.device()
        // The saved alarm rings Monday to Friday at 06:30, with soundTheme 3, snoozeMode 2 and a
        // slider to stop it. The card texts checked below are these values as the editor shows
        // them.
        app.updateAlarms(mutableListOf(AlarmItem(Time(6, 30), weekDays = WeekDays(sat = false, sun = false),
            wakeSettings = WakeSettings(name = "Work", soundTheme = 3, snoozeMode = 2, stopButtonType = 2))))
    }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * The position goes to the editor as a navigation argument, and idle lets the fragment come up
     * before its binding is looked up under the main layout.
     */
    private fun open(position: Int) {
        controller = TestHost.startMain()
        controller.get().findNavController(R.id.myNavHostFragment)
            .navigate(R.id.action_mainFragment_to_alarmFragment, bundleOf("position" to position))
        idle()
        binding = DataBindingUtil.findBinding(controller.get().findViewById(R.id.main))!!
    }

    private fun text(id: Int) = controller.get().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        controller.get().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * This selects a row in the latest list dialog and then presses one of its buttons, so
     * choosing and confirming are separate steps as they are for a user.
     */
    private fun choose(position: Int, button: Int) {
        dialog().listView.performItemClick(null, position, position.toLong())
        dialog().getButton(button).performClick()
        idle()
    }

    /**
     * This is the id of the destination now showing, which tells whether save or cancel left the
     * editor.
     */
    private fun destination() = controller.get().findNavController(R.id.myNavHostFragment).currentDestination!!.id

    @Test
    fun cardsShowTheSavedAlarm() {
        open(0)
        assertEquals(Time(6, 30).toString(), text(R.id.time_text))
        // The start is 20 minutes, the default wakening, before 06:30, which gives 06:10.
        assertEquals("Starts Mon, Tue, Wed, Thu, Fri at " + Time(6, 10), text(R.id.start_time_text))
        assertEquals("Work", text(R.id.name_subtitle))
        assertEquals("Wakening Time: 20 min", text(R.id.transition_time_text))
        assertEquals("Volume: 5", text(R.id.volume_text))
        assertEquals("Brightness: 100%", text(R.id.brightness_text))
        assertEquals("Snooze Time: 5 min", text(R.id.snooze_time_text))
        assertEquals("Alarm rings on specified days", text(R.id.repeat_subtitle))
        assertEquals("Rain Storm", text(R.id.sound_theme_subtitle))
        assertEquals("Reset and start Wakening with same time as defined in alarm settings", text(R.id.snooze_mode_subtitle))
        assertEquals("Button", text(R.id.snooze_button_subtitle))
        assertEquals("Slider", text(R.id.stop_button_subtitle))
        assertEquals("None", text(R.id.volume_up_subtitle))
        assertEquals("Do Nothing", text(R.id.on_stop_subtitle))
        // The wake sound card stays hidden because theme 3 is not the Custom theme at position 0.
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.wake_sound_card).visibility)
        // The volume slider reaches the alarm stream's maximum.
        assertEquals(7f, controller.get().findViewById<Slider>(R.id.volume_slider).valueTo)
    }

    @Test
    fun newAlarmShowsTheDefaults() {
        // Position 1 is past the single saved alarm, so the editor starts a new alarm.
        open(1)
        // The expected start comes from getStartTime with the model's time and 20 minutes, so the
        // test does not depend on the default alarm time.
        assertEquals("Starts every day at " + getStartTime(model.alarmTime.value!!, 20f), text(R.id.start_time_text))
        assertEquals("Ocean Waves", text(R.id.sound_theme_subtitle))
        assertEquals("Reset and start Wakening immediately", text(R.id.snooze_mode_subtitle))
    }

    @Test
    fun timeCardOpensAPickerAndShowsTheChosenTime() {
        open(0)
        click(R.id.time_card)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Setting the time and pressing the positive button is the path a user takes to choose
        // 05:45, and the start moves with it to 05:25.
        picker.updateTime(5, 45)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Time(5, 45).toString(), text(R.id.time_text))
        assertEquals("Starts Mon, Tue, Wed, Thu, Fri at " + Time(5, 25), text(R.id.start_time_text))
    }

    @Test
    fun timePickerOutlivesARotation() {
        open(0)
        click(R.id.time_card)
        // recreate destroys and rebuilds the activity, so the picker found afterwards must be the
        // restored one, not one the test opened.
        controller.recreate()
        idle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(5, 45)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Time(5, 45).toString(), text(R.id.time_text))
    }

    @Test
    fun choiceDialogsWriteOnOkOnly() {
        open(0)
        click(R.id.repeat_card)
        assertEquals("Repeat Mode", dialogTitle())
        // OK writes the choice into the model. The Cancel further down, on the snooze button type,
        // leaves the model at 1.
        choose(1, AlertDialog.BUTTON_POSITIVE)
        assertEquals(1, model.repeatMode.value)
        assertEquals("Alarm is disabled after ringing once", text(R.id.repeat_subtitle))

        click(R.id.snooze_button_card)
        choose(2, AlertDialog.BUTTON_NEGATIVE)
        assertEquals(1, model.snoozeButtonType.value)

        click(R.id.name_card)
        assertEquals("Alarm Name", dialogTitle())
    }

    @Test
    fun onStopChoiceAsksForCautionFirst() {
        open(0)
        click(R.id.on_stop_card)
        // Choosing stop-on-leave (1) first opens a Caution dialog, and the model stays at 0 until
        // that dialog is confirmed.
        choose(1, AlertDialog.BUTTON_POSITIVE)
        assertEquals("Caution", dialogTitle())
        assertEquals(0, model.onStopAction.value)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, model.onStopAction.value)
        assertEquals("Stop alarm when power button pressed or navigating away from app", text(R.id.on_stop_subtitle))
    }

    @Test
    fun customThemeShowsSoundCardsAndCopiesThePickedFile() {
        // The provider is registered under the authority docs, so the URI below resolves to it,
        // and the registered stream supplies the file body "chirp".
        Robolectric.setupContentProvider(Documents::class.java, "docs")
        val uri = Uri.parse("content://docs/birds")
        shadowOf(app.contentResolver).registerInputStream(uri, "chirp".byteInputStream())
        open(0)
        click(R.id.sound_theme_card)
        choose(0, AlertDialog.BUTTON_POSITIVE)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.wake_sound_card).visibility)

        click(R.id.wake_sound_card)
        val shadow = shadowOf(controller.get())
        // receiveResult hands the picked URI back as a picker result, and the editor copies its
        // bytes into filesDir under the queried name.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        assertEquals("chirp", File(app.filesDir, "birds.ogg").readText())
        assertEquals("Wake Sound: birds.ogg", text(R.id.wake_sound_text))

        // No file picked clears the sound; a theme other than Custom clears both.
        model.alarmSound.value = "birds.ogg"
        click(R.id.wake_sound_card)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("", model.wakeSound.value)
        // Position 5 is a theme other than Custom, so it empties the alarm sound set above and
        // hides that sound's card.
        click(R.id.sound_theme_card)
        choose(5, AlertDialog.BUTTON_POSITIVE)
        assertEquals("", model.alarmSound.value)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.alarm_sound_card).visibility)
    }

    @Test
    fun controlsWriteBackToTheViewModel() {
        open(0)
        // day_sun_l is the Sunday toggle at the start of the row, used when the week starts on
        // Sunday. Each click flips a day, so Sunday turns on and Monday turns off.
        click(R.id.day_sun_l)
        click(R.id.day_mon)
        click(R.id.vibrate)
        click(R.id.snooze_light)
        click(R.id.alarm_enabled)
        // Setting a slider's value directly fires its change listeners, which update the model.
        controller.get().findViewById<Slider>(R.id.transition_time_slider).value = 30f
        controller.get().findViewById<Slider>(R.id.brightness_slider).value = 0.5f
        val picker = controller.get().findViewById<View>(R.id.color)
        val time = SystemClock.uptimeMillis()
        // A single ACTION_DOWN a third of the way across the top edge of the colour picker is
        // enough to pick a colour.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, picker.width / 3f, 0f, 0))
        idle()
        assertTrue(model.sun.value!!)
        assertFalse(model.mon.value!!)
        assertTrue(model.vibrate.value!!)
        assertTrue(model.snoozeLight.value!!)
        assertFalse(model.alarm.enabled)
        assertEquals(30f, model.transitionTime.value)
        assertEquals("Brightness: 50%", text(R.id.brightness_text))
        // A third of the way across at the top is hue 120 at full saturation: green.
        assertEquals(0xFF00FF00.toInt(), model.color.value)
        // The wakening was raised to 30 minutes, so the start moves to 06:00, and the days now run
        // Sunday and Tuesday to Friday.
        assertEquals("Starts Sun, Tue, Wed, Thu, Fri at " + Time(6, 0), text(R.id.start_time_text))
    }

    @Test
    fun weekStartingOnMondayShowsTheRightSunday() {
        // In the UK locale the week starts on Monday, so Sunday's toggle is the one at the right
        // end of the row.
        Locale.setDefault(Locale.UK)
        open(0)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.day_sun_l).visibility)
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.day_sun_r).visibility)
        click(R.id.day_sun_r)
        assertEquals("Starts Mon, Tue, Wed, Thu, Fri, Sun at " + Time(6, 10), text(R.id.start_time_text))
    }

    @Test
    fun startTextForNoDays() {
        open(0)
        // Turning off all five saved days leaves no day selected.
        listOf(R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu, R.id.day_fri).forEach { click(it) }
        assertEquals("Alarm disabled - No days selected", text(R.id.start_time_text))
    }

    @Test
    fun saveWithNoWayToStopWarnsAndSavesNothing() {
        open(0)
        // Stop control type 0 offers no stop button or slider, so saving is refused and the editor
        // stays open.
        model.stopButtonType.value = 0
        model.name.value = "Unstoppable"
        click(R.id.alarm_save)
        assertEquals("Warning", dialogTitle())
        assertEquals(R.id.alarmFragment, destination())
        // The stored alarm keeps its old name, so nothing was written.
        assertEquals("Work", app.getAlarms()[0].wakeSettings.name)
    }

    @Test
    fun saveWithNoDaysWarnsAndSaves() {
        open(0)
        listOf(R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu, R.id.day_fri).forEach { click(it) }
        click(R.id.alarm_save)
        assertEquals("Warning", dialogTitle())
        // Unlike the no-stop case, this warning still lets the save go through.
        assertFalse(app.getAlarms()[0].weekDays.mon)
    }

    @Test
    fun saveStoresEveryFieldAndDeletesUnusedSounds() {
        // This file is not used by the alarm, so saving is expected to delete it from filesDir.
        File(app.filesDir, "old.ogg").writeText("old")
        open(0)
        click(R.id.name_card)
        (dialog().findViewById<ViewGroup>(R.id.custom)!!.getChildAt(0) as EditText).setText("Early")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Early", text(R.id.name_subtitle))
        controller.get().findViewById<Slider>(R.id.snooze_time_slider).value = 10f
        click(R.id.day_sun_l)
        click(R.id.alarm_save)

        // A successful save navigates back to the main list.
        assertEquals(R.id.mainFragment, destination())
        val saved = app.getAlarms()[0]
        assertEquals("Early", saved.wakeSettings.name)
        assertEquals(10f, saved.wakeSettings.snoozeTime)
        assertTrue(saved.weekDays.sun)
        assertEquals(2, saved.wakeSettings.stopButtonType)
        assertFalse(File(app.filesDir, "old.ogg").exists())
    }

    @Test
    fun cancelReturnsWithoutSaving() {
        open(0)
        model.name.value = "Changed"
        click(R.id.alarm_cancel)
        assertEquals(R.id.mainFragment, destination())
        // Edits made in the model are dropped on cancel.
        assertEquals("Work", app.getAlarms()[0].wakeSettings.name)
    }

    @Test
    fun testAndQuickTestOpenTheWakeScreenWithTheWakeSoundPlaying() {
        open(0)
        click(R.id.alarm_test)
        assertEquals("Test Alarm", dialogTitle())
        // The negative button of the Test dialog runs the quick test, whose intent carries a
        // wakening of 1/6 minute (10 seconds). The positive button further down sends the full 20
        // minutes.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WakeActivity::class.java.name, started.component!!.className)
        val settings = IntentCompat.getParcelableExtra(started, "wake_settings", WakeSettings::class.java)!!
        assertEquals(1f / 6, settings.transitionTime)
        // start_time has to be present, because WakeActivity otherwise falls back to its own
        // current time.
        assertNotEquals(0L, started.getLongExtra("start_time", 0))
        assertEquals(ShadowMediaPlayer.State.STARTED, TestHost.player("rain_wake").state)
        // This stops the quick test's audio before the full test starts its own.
        app.stopAudio()

        click(R.id.alarm_test)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val full = shadowOf(controller.get()).nextStartedActivity
        assertEquals(20f, IntentCompat.getParcelableExtra(full, "wake_settings", WakeSettings::class.java)!!.transitionTime)
    }
}
