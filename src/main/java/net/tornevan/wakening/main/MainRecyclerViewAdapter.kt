/*
 * Shows each alarm as a list row and turns row interactions into edits of the shared values list.
 * Rows are inflated with one of two Sunday buttons hidden according to the locale's first weekday.
 * Binding copies an item's enabled flag, label, start time and day flags into the row. Clicks go
 * back to the owning fragment: tapping the row calls onClickItem, the switch writes enabled back
 * into the item, and delete removes the item after confirmation. Both edits then call updateAlarms
 * so the fragment acts on the changed list.
 */
package net.tornevan.wakening.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Calendar
import net.tornevan.wakening.AlarmItem
import net.tornevan.wakening.R
import net.tornevan.wakening.getStartTime

class MainRecyclerViewAdapter(
    private val fragment: MainFragment,
    var values: MutableList<AlarmItem>
) : RecyclerView.Adapter<MainRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_main_item, parent, false)

        // Adjust the positions of the days for different first days of the week.

        val cal = Calendar.getInstance()
        // The layout holds Sunday at both ends of the row. A Monday-first week hides the left copy
        // so Sunday comes last; any other first day hides the right copy.
        if (cal.firstDayOfWeek == Calendar.MONDAY) {
            view.findViewById<MaterialButton>(R.id.day_sun_l).visibility = View.GONE
        } else {
            view.findViewById<MaterialButton>(R.id.day_sun_r).visibility = View.GONE
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.enabled.isChecked = item.enabled
        // An item named "Work" at time 7:00 shows "Work - 7:00". An empty name shows only the
        // time.
        holder.time.text = (if (item.wakeSettings.name != "")
            "${item.wakeSettings.name} - " else "") + item.time
        // The wake time is worked out from the alarm time and the item's transition time.
        holder.startTime.text = "Wake at ${getStartTime(item.time, item.wakeSettings.transitionTime)}"
        // Both Sunday buttons take the same flag, so whichever one is visible shows the right
        // state.
        holder.sunL.isChecked = item.weekDays.sun
        holder.mon.isChecked = item.weekDays.mon
        holder.tue.isChecked = item.weekDays.tue
        holder.wed.isChecked = item.weekDays.wed
        holder.thu.isChecked = item.weekDays.thu
        holder.fri.isChecked = item.weekDays.fri
        holder.sat.isChecked = item.weekDays.sat
        holder.sunR.isChecked = item.weekDays.sun
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val enabled: SwitchMaterial = view.findViewById(R.id.enabled)
        val time: TextView = view.findViewById(R.id.time)
        val startTime: TextView = view.findViewById(R.id.start_time)

        val sunL: MaterialButton = view.findViewById(R.id.day_sun_l)
        val mon: MaterialButton = view.findViewById(R.id.day_mon)
        val tue: MaterialButton = view.findViewById(R.id.day_tue)
        val wed: MaterialButton = view.findViewById(R.id.day_wed)
        val thu: MaterialButton = view.findViewById(R.id.day_thu)
        val fri: MaterialButton = view.findViewById(R.id.day_fri)
        val sat: MaterialButton = view.findViewById(R.id.day_sat)
        val sunR: MaterialButton = view.findViewById(R.id.day_sun_r)

        init {
            view.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in the adapter.
                fragment.onClickItem(view, bindingAdapterPosition)
            }
            enabled.apply {
                setOnClickListener {
                    val item = values[bindingAdapterPosition]
                    // By the time this listener runs, the switch has already toggled, so isChecked
                    // is the new state.
                    item.enabled = isChecked
                    fragment.updateAlarms()
                    // The warning appears only when the alarm is being turned on with no day
                    // selected. The alarm stays enabled and saved either way.
                    if (!item.weekDays.mon && !item.weekDays.tue && !item.weekDays.wed
                        && !item.weekDays.thu && !item.weekDays.fri && !item.weekDays.sat
                        && !item.weekDays.sun && item.enabled
                    ) {
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        builder.setTitle("Warning")
                            .setMessage("No days of the week are selected, so this alarm will never go off.")
                            .setPositiveButton("Ok", null)
                        builder.create().show()
                    }
                }
            }
            view.findViewById<ImageView>(R.id.delete).apply {
                setOnClickListener {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle("Delete Alarm?")
                        .setPositiveButton("Delete") { _, _ ->
                            values.removeAt(bindingAdapterPosition)
                            notifyItemRemoved(bindingAdapterPosition)
                            fragment.updateAlarms()
                        }
                        .setNegativeButton("Cancel", null)
                    builder.create().show()
                }
            }
        }

        /**
         * Adds the row's current label text in quotes to the default description.
         */
        override fun toString(): String {
            return super.toString() + " '" + time.text + "'"
        }
    }

}
