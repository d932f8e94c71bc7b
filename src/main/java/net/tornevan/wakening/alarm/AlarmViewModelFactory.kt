/*
 * Builds an AlarmViewModel for the given list position, cast to the requested type; any class that
 * AlarmViewModel cannot be assigned to gets IllegalArgumentException.
 */
package net.tornevan.wakening.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AlarmViewModelFactory(private val position: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AlarmViewModel::class.java)) {
            return AlarmViewModel(position) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
