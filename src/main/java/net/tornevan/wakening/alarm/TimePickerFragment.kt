/*
 * Shows a time picker preset to the given time, in the device's 12- or 24-hour format, and hands
 * the chosen hour and minute back to the parent fragment.
 */
package net.tornevan.wakening.alarm

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import net.tornevan.wakening.Time

class TimePickerFragment(private val time : Time = Time()) :
    DialogFragment(), TimePickerDialog.OnTimeSetListener{

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TimePickerDialog(activity, this, time.hour, time.minute,
            DateFormat.is24HourFormat(activity))
    }

    /**
     * This fragment must be shown as a child of an AlarmFragment; otherwise the cast throws
     * ClassCastException.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        (requireParentFragment() as AlarmFragment).updateTime(Time(hourOfDay, minute))
    }

}
