/*
 * Checks under Robolectric that the process runs the app's WakApp class, and that MainActivity,
 * once built, reaches the resumed state with its alarm list inflated.
 */
package net.tornevan.wakening

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import net.tornevan.wakening.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsOnTheMainScreen() {
        assertEquals(WakApp::class.java, RuntimeEnvironment.getApplication().javaClass)
        // setup() takes the activity through create, start and resume in one call.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        assertNotNull(controller.get().findViewById<RecyclerView>(R.id.alarm_list))
    }
}
