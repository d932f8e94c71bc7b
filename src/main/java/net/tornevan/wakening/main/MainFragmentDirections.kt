/*
 * Builds the navigation action from the main screen to the alarm screen and carries the chosen
 * list position under the bundle key "position".
 */
package net.tornevan.wakening.main

import android.os.Bundle
import androidx.navigation.NavDirections
import net.tornevan.wakening.R

class MainFragmentDirections private constructor() {
    private data class ActionMainFragmentToAlarmFragment(val position: Int) : NavDirections {
        override val actionId = R.id.action_mainFragment_to_alarmFragment

        /**
         * A custom getter, so a fresh Bundle is built each time the arguments are read.
         */
        override val arguments get() = Bundle().apply {
            putInt("position", position)
        }
    }

    companion object {
        fun actionMainFragmentToAlarmFragment(position: Int): NavDirections =
            ActionMainFragmentToAlarmFragment(position)
    }
}
