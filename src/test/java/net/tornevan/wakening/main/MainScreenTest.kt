/*
 * Drives the main screen under Robolectric against two saved alarms, a named 7:30 alarm without
 * weekend days and a disabled 9:00 one, and checks the list rows, the enable switch, deletion,
 * opening the editor and the drawer. Each test goes through item() or start(), which launch a
 * fresh MainActivity showing whatever alarms the app holds at that moment, so a second item() call
 * sees what the first click changed. Rescheduling is read from the shadow AlarmManager's next
 * scheduled alarm. Clicks that open a dialog or navigate are followed by idle() before their
 * result is read.
 */
package net.tornevan.wakening.main

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A getter, so every use asks WakApp.getInstance() again instead of keeping one instance from
     * construction.
     */
    private val app get() = WakApp.getInstance()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Captured when the test instance is built, before any test changes it, so restoreLocale can
     * put it back.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun saveTwoAlarms() {
        TestHost.device()
        // The second alarm sets only the last two of its seven day flags; listShowsEachAlarm shows
        // these are Saturday and Sunday.
        app.updateAlarms(mutableListOf(
            AlarmItem(Time(7, 30), weekDays = WeekDays(sat = false, sun = false),
                wakeSettings = WakeSettings(name = "Work")),
            AlarmItem(Time(9, 0), enabled = false, weekDays = WeekDays(false, false, false, false, false, true, true))))
    }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Sets controller, which destination() reads, so destination() is only valid after start() or
     * item() has run.
     */
    private fun start(): MainActivity {
        controller = TestHost.startMain()
        return controller.get()
    }

    /**
     * Starts a new activity on every call; the !! fails the test if the row at that position has
     * not been laid out.
     */
    private fun item(position: Int): View =
        start().findViewById<RecyclerView>(R.id.alarm_list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Null when nothing is scheduled, which the tests read as every alarm being off.
     */
    private fun nextAlarm() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()

    private fun destination() = controller.get().findNavController(R.id.myNavHostFragment).currentDestination!!.id

    @Test
    fun listShowsEachAlarm() {
        val first = item(0)
        assertEquals("Work - " + Time(7, 30), first.findViewById<TextView>(R.id.time).text)
        // The wake start is 20 minutes before the alarm with default settings: 7:30 minus 20 gives
        // 7:10.
        assertEquals("Wake at " + Time(7, 10), first.findViewById<TextView>(R.id.start_time).text)
        assertTrue(first.findViewById<SwitchMaterial>(R.id.enabled).isChecked)
        assertTrue(first.findViewById<MaterialButton>(R.id.day_fri).isChecked)
        assertFalse(first.findViewById<MaterialButton>(R.id.day_sat).isChecked)
        // en-US weeks start on Sunday: the left Sunday button shows.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.day_sun_l).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.day_sun_r).visibility)

        val second = item(1)
        // With no name the row shows only the time, without the "Name - " prefix.
        assertEquals(Time(9, 0).toString(), second.findViewById<TextView>(R.id.time).text)
        assertFalse(second.findViewById<SwitchMaterial>(R.id.enabled).isChecked)
        assertTrue(second.findViewById<MaterialButton>(R.id.day_sun_l).isChecked)
        assertFalse(second.findViewById<MaterialButton>(R.id.day_mon).isChecked)
    }

    @Test
    fun weekStartingOnMondayShowsTheRightSunday() {
        // UK weeks start on Monday, so Sunday moves to the right end of the row; restoreLocale
        // undoes this for the other tests.
        Locale.setDefault(Locale.UK)
        val first = item(0)
        assertEquals(View.GONE, first.findViewById<View>(R.id.day_sun_l).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.day_sun_r).visibility)
    }

    @Test
    fun switchTurnsAnAlarmOffAndOnAndReschedules() {
        item(0).findViewById<SwitchMaterial>(R.id.enabled).performClick()
        assertFalse(app.getAlarms()[0].enabled)
        // Alarm 1 is already disabled, so turning off alarm 0 leaves nothing to schedule.
        assertNull(nextAlarm())

        // item(0) starts a fresh activity, so this switch reflects the off state saved by the
        // first click.
        item(0).findViewById<SwitchMaterial>(R.id.enabled).performClick()
        assertTrue(app.getAlarms()[0].enabled)
        assertNotNull(nextAlarm())
    }

    @Test
    fun turningOnAnAlarmWithNoDaysWarns() {
        // Replaces alarm 1 with one that has no days set before the screen is started.
        app.updateAlarm(1, AlarmItem(Time(9, 0), enabled = false, weekDays = WeekDays(false, false, false, false, false, false, false)))
        item(1).findViewById<SwitchMaterial>(R.id.enabled).performClick()
        idle()
        // The alarm is still turned on; the dialog only warns.
        assertTrue(app.getAlarms()[1].enabled)
        assertEquals("Warning", dialogTitle())
    }

    @Test
    fun deleteAsksThenRemovesOrKeeps() {
        item(1).findViewById<View>(R.id.delete).performClick()
        idle()
        assertEquals("Delete Alarm?", dialogTitle())
        // Cancel keeps both alarms.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(2, app.getAlarms().size)

        item(0).findViewById<View>(R.id.delete).performClick()
        idle()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Deleting alarm 0 through the confirm button leaves only the 9:00 alarm.
        assertEquals(listOf(Time(9, 0)), app.getAlarms().map { it.time })
        // The one alarm left is disabled, so nothing is scheduled any more.
        assertNull(nextAlarm())
    }

    @Test
    fun tappingAnAlarmOpensTheEditorOnIt() {
        item(1).performClick()
        idle()
        assertEquals(R.id.alarmFragment, destination())
        // The editor opens on the tapped row's alarm, shown by its 9:00 time.
        assertEquals(Time(9, 0).toString(),
            controller.get().findViewById<TextView>(R.id.time_text).text.toString())
    }

    @Test
    fun addOpensTheEditorOnANewAlarmAndSaveAddsIt() {
        start().findViewById<View>(R.id.add_alarm).performClick()
        idle()
        assertEquals(R.id.alarmFragment, destination())
        // Saving the new alarm without changes returns to the main screen and appends it as a
        // third alarm.
        controller.get().findViewById<View>(R.id.alarm_save).performClick()
        idle()
        assertEquals(R.id.mainFragment, destination())
        assertEquals(3, app.getAlarms().size)
        // Checks the list on the same activity, so the adapter must refresh without a restart.
        assertEquals(3, controller.get().findViewById<RecyclerView>(R.id.alarm_list).adapter!!.itemCount)
    }

    @Test
    fun drawerOpensOnTheMainScreenOnlyAndShowsAbout() {
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(android.view.Gravity.START))

        // Opens About through the drawer's menu item, as a tap on it would.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.aboutFragment, 0)
        idle()
        assertEquals(R.id.aboutFragment, destination())
        // Away from the main screen the drawer is locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(android.view.Gravity.START))
        assertEquals("Version 1.7.11", activity.findViewById<TextView>(R.id.version_text).text)
    }
}
